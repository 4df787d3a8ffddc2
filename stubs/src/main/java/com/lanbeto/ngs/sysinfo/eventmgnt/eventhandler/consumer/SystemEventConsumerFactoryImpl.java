package com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.consumer;

import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.interfaces.SystemEventConsumer;
import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.interfaces.SystemEventConsumerFactory;
import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.interfaces.SystemEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the system-event manager's client library (not served): connects to the event
 * manager of this VM ({@link SystemEventManagerStandIn}); closing the connection removes the
 * listeners of its consumers.
 */
public class SystemEventConsumerFactoryImpl implements SystemEventConsumerFactory {

    private final List<SystemEventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean connected = false;

    @Override
    public synchronized void startConnection() {
        connected = true;
    }

    @Override
    public synchronized SystemEventConsumer createSystemEventConsumer(String languageCode) {
        if (!connected) {
            throw new IllegalStateException("Connection not started");
        }
        return new SystemEventConsumer() {
            @Override
            public void addEventListener(SystemEventListener listener) {
                listeners.add(listener);
                SystemEventManagerStandIn.getInstance().addListener(listener);
            }

            @Override
            public void removeEventListener(SystemEventListener listener) {
                listeners.remove(listener);
                SystemEventManagerStandIn.getInstance().removeListener(listener);
            }
        };
    }

    @Override
    public synchronized void closeConnection() {
        for (SystemEventListener listener : listeners) {
            SystemEventManagerStandIn.getInstance().removeListener(listener);
        }
        listeners.clear();
        connected = false;
    }
}
