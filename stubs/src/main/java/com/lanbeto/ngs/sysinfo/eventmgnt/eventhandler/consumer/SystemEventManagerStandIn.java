package com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.consumer;

import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.dto.ConfiguredEventDto;
import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.dto.SystemEventDto;
import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.interfaces.SystemEventListener;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plain stand-in for the system-event manager, a program of its own that is not part of this
 * project: inside this VM it takes the system events producers publish and hands each, configured
 * for its consumers, to the listeners of the open consumers. It has no message catalogue: the
 * message text is the message id followed by the event's parameters, whatever the language. It
 * keeps the last {@link #HISTORY_SIZE} events it published as its archive.
 */
public final class SystemEventManagerStandIn {

    private static final SystemEventManagerStandIn INSTANCE = new SystemEventManagerStandIn();

    /** Number of published events kept as the archive. */
    public static final int HISTORY_SIZE = 20000;

    private final List<SystemEventListener> listeners = new CopyOnWriteArrayList<>();
    private final Deque<ConfiguredEventDto> history = new ArrayDeque<>();

    private SystemEventManagerStandIn() {
    }

    public static SystemEventManagerStandIn getInstance() {
        return INSTANCE;
    }

    void addListener(SystemEventListener listener) {
        listeners.add(listener);
    }

    void removeListener(SystemEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Publishes a system event to the listeners of all open consumers.
     */
    public void publish(SystemEventDto event) {
        ConfiguredEventDto configured = new ConfiguredEventDto();
        configured.setMessageId(Integer.toString(event.getMessageId()));
        configured.setOriginalTimestamp(event.getOriginalTimestamp());
        configured.setSystemTimestamp(event.getSystemTimestamp());
        configured.setJobId(event.getJobId());
        configured.setObjectId(event.getObjectId());
        if (event.getCategory() != null) {
            configured.setCategoryId(event.getCategory().toString());
        }
        if (event.getDegree() != null) {
            configured.setDegreeId(event.getDegree().toString());
        }
        Map<String, String> parameters = new TreeMap<>(event.getEventParameterMap());
        configured.getMessageTextParameters().putAll(parameters);
        StringBuilder text = new StringBuilder("Message ").append(event.getMessageId());
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            text.append(' ').append(parameter.getKey()).append('=').append(parameter.getValue());
        }
        configured.setMessageText(text.toString());
        synchronized (history) {
            history.addLast(configured);
            if (history.size() > HISTORY_SIZE) {
                history.removeFirst();
            }
        }
        for (SystemEventListener listener : listeners) {
            listener.onEvent(configured);
        }
    }

    /**
     * @return the archived events whose system time lies in the range (milliseconds, both ends
     *         included), in the order they were published
     */
    public List<ConfiguredEventDto> getEvents(long from, long until) {
        List<ConfiguredEventDto> events = new ArrayList<>();
        synchronized (history) {
            for (ConfiguredEventDto event : history) {
                long time = event.getSystemTimestamp() == null ? 0 : event.getSystemTimestamp().getTime();
                if (from <= time && time <= until) {
                    events.add(event);
                }
            }
        }
        return events;
    }
}
