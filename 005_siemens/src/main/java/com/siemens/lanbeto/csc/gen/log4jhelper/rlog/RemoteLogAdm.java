/*
 * Contract the panel uses to list loggers and set a logger's level.
 */
package com.siemens.lanbeto.csc.gen.log4jhelper.rlog;

import org.apache.logging.log4j.Level;

public interface RemoteLogAdm
{
    public LoggerInfo[] getLoggers();
    public void setLevel(final String loggerName, final Level lvl);
}
