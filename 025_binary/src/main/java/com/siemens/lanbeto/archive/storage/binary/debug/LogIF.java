package com.siemens.lanbeto.archive.storage.binary.debug;

/**
 * Abstract logging of StorageFactory.verify().
 *
 */
public interface LogIF {

    /**
     * Log a message with some severity.
     *
     * @param logLevel the severity of the message
     * @param msg the message to log
     */
    void log(LogLevel logLevel, String msg);
    
}
