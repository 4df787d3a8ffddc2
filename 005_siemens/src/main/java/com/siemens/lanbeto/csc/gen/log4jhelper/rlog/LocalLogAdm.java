package com.siemens.lanbeto.csc.gen.log4jhelper.rlog;

import java.util.ArrayList;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.jmx.Server;

/** Log administration acting on the log4j configuration of the local VM.
 */
public class LocalLogAdm implements RemoteLogAdm {

	private static final LoggerInfo[] EMPTY_LOGGERINFO = new LoggerInfo[] {};

	@Override
	public LoggerInfo[] getLoggers() {
		ArrayList<LoggerInfo> loggerInfos = new ArrayList<>();
		// The cast requires the log4j-core implementation and fails with another backend.
		LoggerContext logContext = (LoggerContext) LogManager.getContext(false);
		Configuration l4jConfig = logContext.getConfiguration();

		// Add ROOT logger first
		Logger rootLogger = LogManager.getRootLogger();
		// The root is listed first with an empty name, which setLevel also treats as root.
		loggerInfos.add(new LoggerInfo("", rootLogger.getLevel()));

		// Add configured Loggers (name = name of logger).
		for (LoggerConfig l4jLoggerCfg : l4jConfig.getLoggers().values()) {
			// The configured level, which can be null when the config inherits its level.
			loggerInfos.add(new LoggerInfo(l4jLoggerCfg.getName(), l4jLoggerCfg.getLevel()));
		}

		// Add loggers without an own configuration, without level
		for (Logger logger : logContext.getLoggers()) {
			// getLoggerConfig returns the nearest configured ancestor. A name mismatch means the
			// logger has no config of its own, so it is listed with a null level.
			LoggerConfig l4jloggerCfg = l4jConfig.getLoggerConfig(logger.getName());
			if (!l4jloggerCfg.getName().equals(logger.getName())) {
				loggerInfos.add(new LoggerInfo(logger.getName(), null));
			}
		}
		return loggerInfos.toArray(EMPTY_LOGGERINFO);
	}

	/**
	 * Set the level of the given logger or of the root logger if
	 * no logger is given. A null level removes the configuration of the given logger.
	 *
	 * @param loggerName name of the logger to set or null/empty if
	 * 	the root logger shall be set.
	 * @param level new level or null
	 */
	@Override
	public void setLevel(String loggerName, Level level) {
		// The final JMX re-registration runs on every path, including a null level with a null or
		// empty name, which changes nothing else.
		if (level != null) {
			if(loggerName != null && loggerName.length() > 0){
				Configurator.setLevel(loggerName, level);
			}else{
				Configurator.setRootLevel(level);
			}
		} else if (loggerName != null && loggerName.length() > 0) {
			// Remove the logger
			LoggerContext context = (LoggerContext) LogManager.getContext(false);
			Configuration configuration = context.getConfiguration();
			// Removes only the named config, so its loggers fall back to the nearest ancestor.
			// updateLoggers must follow to apply the change to existing loggers.
			configuration.removeLogger(loggerName);
			// Update all loggers to inherits from root in case of child
			context.updateLoggers();
		}
		// Update JMX
		Server.reregisterMBeansAfterReconfigure();
	}

}
