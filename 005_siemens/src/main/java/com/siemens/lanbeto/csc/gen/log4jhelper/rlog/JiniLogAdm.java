/*
 * Remote log administration entry point that forwards each call unchanged to its own LocalLogAdm,
 * so remote callers read and change this VM's log4j loggers.
 */
package com.siemens.lanbeto.csc.gen.log4jhelper.rlog;

import org.apache.logging.log4j.Level;

/**
 * Implementation of the remote log administration service.
 */
public class JiniLogAdm implements RemoteLogAdm  {

	private LocalLogAdm m_logAdm = new LocalLogAdm();

	@Override
	public LoggerInfo[] getLoggers() {
		return m_logAdm.getLoggers();
	}

	@Override
	public void setLevel(String name, Level level) {
			m_logAdm.setLevel(name, level);
	}

}
