/*
 * Wraps a Log4j 2 Logger and forwards every call to it unchanged, adding only startlog and always,
 * which log at the custom levels. getLogger makes a new wrapper on each call, but LogManager
 * returns the same Logger for the same name. So wrappers for one name share that logger and its
 * configuration.
 */
package com.siemens.lanbeto.ws.helper;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Logger of the web services. InstanceLoggerHelper names one per class and subsystem
 * ("class.subsystem"), so each subsystem can write its own file; startlog and always write the
 * start-up steps whatever the level.
 */
public class InstanceLogger
{
    /** Levels that pass every level a logger is set to, as OFF does; they name the start-up steps and the notes. */
    private static final Level STARTLOG = Level.forName("STARTLOG", 0);
    private static final Level ALWAYS = Level.forName("ALWAYS", 0);

    private final Logger m_Logger;

    private InstanceLogger(Logger logger)
    {
        m_Logger = logger;
    }

    public static InstanceLogger getLogger(String strName)
    {
        // No caching here: each call allocates a new wrapper, which holds nothing but the Logger
        // reference.
        return new InstanceLogger(LogManager.getLogger(strName));
    }

    public void startlog(Object message)
    {
        m_Logger.log(STARTLOG, message);
    }

    public void always(Object message)
    {
        m_Logger.log(ALWAYS, message);
    }

    /**
     * Lets callers skip building a costly message, since the debug overloads receive the message
     * already built.
     */
    public boolean isDebugEnabled()
    {
        return m_Logger.isDebugEnabled();
    }

    public void debug(Object message)
    {
        m_Logger.debug(message);
    }

    public void debug(Object message, Throwable t)
    {
        m_Logger.debug(message, t);
    }

    public void info(Object message)
    {
        m_Logger.info(message);
    }

    public void warn(Object message)
    {
        m_Logger.warn(message);
    }

    public void error(Object message)
    {
        m_Logger.error(message);
    }

    public void error(Object message, Throwable t)
    {
        m_Logger.error(message, t);
    }

    public void fatal(Object message)
    {
        m_Logger.fatal(message);
    }

    public void fatal(Object message, Throwable t)
    {
        m_Logger.fatal(message, t);
    }
}
