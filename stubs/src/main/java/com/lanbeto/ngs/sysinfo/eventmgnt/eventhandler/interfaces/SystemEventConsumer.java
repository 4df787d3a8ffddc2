package com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.interfaces;

/**
 * Stand-in for the system-event manager's client library (not served): a subscription to the
 * system events, handing each to its listeners.
 */
public interface SystemEventConsumer {

    void addEventListener(SystemEventListener listener) throws Exception;

    void removeEventListener(SystemEventListener listener) throws Exception;
}
