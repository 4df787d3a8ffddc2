package com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.interfaces;

/**
 * Stand-in for the system-event manager's client library (not served): the connection to the
 * event manager and its consumers.
 */
public interface SystemEventConsumerFactory {

    void startConnection() throws Exception;

    /**
     * @param languageCode language of the message texts the consumer gets
     */
    SystemEventConsumer createSystemEventConsumer(String languageCode) throws Exception;

    void closeConnection() throws Exception;
}
