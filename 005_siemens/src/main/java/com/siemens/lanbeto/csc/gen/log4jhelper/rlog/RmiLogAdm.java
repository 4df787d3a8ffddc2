/*
 * Provides a RemoteLogAdm that reports no loggers and ignores level changes.
 */
package com.siemens.lanbeto.csc.gen.log4jhelper.rlog;

import org.apache.logging.log4j.Level;

public class RmiLogAdm implements RemoteLogAdm {

	@Override
	public LoggerInfo[] getLoggers() {
		return new LoggerInfo[] {};
	}

	@Override
	public void setLevel(String name, Level level) {	}
}
