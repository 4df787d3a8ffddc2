/*
 * Reads the system events of a time range from the system-event manager and keeps those whose
 * message id matches a requested identifier name. It then orders them by system timestamp and
 * passes at most MAX_OBJECTS of them to the subclass through addResult. The base reader drives
 * read and records what setError marks.
 */
package com.siemens.lanbeto.external.sem;

import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.consumer.SystemEventManagerStandIn;
import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.dto.ConfiguredEventDto;
import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.external.archive.AbstractArchiveReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Archive reader of the system events (operating messages) the system-event manager keeps: the
 * events of the range, by system time, of the requested message ids (none: all), at most
 * {@link #MAX_OBJECTS} of them.
 *
 * @param <T> the archived object type of the external interface
 * @param <R> the response type of the external interface
 */
public abstract class SemArchiveReader<T, R> extends AbstractArchiveReader<T, R> {

    /** Hands the events read to the subclass, which turns them into the interface's objects. */
    protected abstract void addResult(Collection<ConfiguredEventDto> events);

    @Override
    protected void read(long from, long until, ObjectIdentifier[] lookupIds) {
        // Only the names of the identifiers count, so duplicate names filter once. An empty
        // lookupIds leaves the set empty, which lets every event of the range through.
        Set<String> messageIds = new HashSet<String>();
        for (ObjectIdentifier id : lookupIds) {
            messageIds.add(id.getName());
        }
        List<ConfiguredEventDto> events = new ArrayList<ConfiguredEventDto>();
        for (ConfiguredEventDto event : SystemEventManagerStandIn.getInstance().getEvents(from, until)) {
            if (messageIds.isEmpty() || messageIds.contains(event.getMessageId())) {
                events.add(event);
            }
        }
        // Sorting before the cut keeps the earliest events. Null timestamps come first, and equal
        // timestamps keep the manager's order because List.sort is stable.
        events.sort(Comparator.comparing(ConfiguredEventDto::getSystemTimestamp, Comparator.nullsFirst(Comparator.naturalOrder())));
        if (events.size() > MAX_OBJECTS) {
            setError(ErrorType.TOO_MANY_OBJECTS, "More than " + MAX_OBJECTS + " operating messages, the first are sent.");
            // This is a view of the first MAX_OBJECTS events, and the error set just above travels
            // alongside this shortened result.
            events = events.subList(0, MAX_OBJECTS);
        }
        addResult(events);
    }
}
