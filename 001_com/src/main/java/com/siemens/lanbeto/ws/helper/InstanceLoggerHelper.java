package com.siemens.lanbeto.ws.helper;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.components.logger.LogFactory;
import org.apache.commons.logging.Log;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.Layout;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.FileAppender;
import org.apache.logging.log4j.core.appender.FileManager;
import org.apache.logging.log4j.core.appender.RollingFileAppender;
import org.apache.logging.log4j.core.appender.rolling.CompositeTriggeringPolicy;
import org.apache.logging.log4j.core.appender.rolling.DefaultRolloverStrategy;
import org.apache.logging.log4j.core.appender.rolling.DirectWriteRolloverStrategy;
import org.apache.logging.log4j.core.appender.rolling.NoOpTriggeringPolicy;
import org.apache.logging.log4j.core.appender.rolling.OnStartupTriggeringPolicy;
import org.apache.logging.log4j.core.appender.rolling.RollingFileManager;
import org.apache.logging.log4j.core.appender.rolling.RolloverStrategy;
import org.apache.logging.log4j.core.appender.rolling.SizeBasedTriggeringPolicy;
import org.apache.logging.log4j.core.appender.rolling.TimeBasedTriggeringPolicy;
import org.apache.logging.log4j.core.appender.rolling.TriggeringPolicy;
import org.apache.logging.log4j.core.config.AppenderRef;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.jmx.Server;
import org.apache.logging.log4j.core.layout.PatternLayout;

/** class InstanceLoggerHelper:
 * Helper for InstanceLogging, must be initialized with sub-system name
 */
public class InstanceLoggerHelper
{
	/** hashLogger */
	protected Map<String, InstanceLogger> hashLogger = new HashMap<String, InstanceLogger>();

	/** singleton instance */
	protected static InstanceLoggerHelper sm_InstanceLoggerHelper = null;

	/** field SubsystemShortname */
	private String m_SubsystemShortname;

	/** log field */
	private static Log logInstanceLoggerHelper = LogFactory
	        .getLog(InstanceLoggerHelper.class.getName());

	/** method getInstance() */
	public static InstanceLoggerHelper getInstance()
	{
		// Lazy creation without synchronization. This instance has no subsystem name, so the
		// one-argument getLogger returns null on it.
		if (sm_InstanceLoggerHelper == null)
		{
			sm_InstanceLoggerHelper = new InstanceLoggerHelper();
		}
		return sm_InstanceLoggerHelper;
	}

	/** constructor InstanceLoggerHelper */
	private InstanceLoggerHelper()
	{
		// do nothing
	}

	/** constructor InstanceLoggerHelper */
	public InstanceLoggerHelper(String strSubsystemShortname)
	{
		// A helper built here fills in this subsystem name on every one-argument getLogger call.
		this.m_SubsystemShortname = strSubsystemShortname;
	}

	/** method getLogger with subsystem shortname */
	public InstanceLogger getLogger(String strClassname)
	{
		// Only the private constructor leaves the name null.
		if (this.m_SubsystemShortname == null)
		{
			logInstanceLoggerHelper.error(
			    "getLogger() No \"SubsystemShortname\" found! Use different Constructor or getLogger() Method");
			return null;
		}
		return getLogger(strClassname, this.m_SubsystemShortname);
	}

	/**
	 * method getLogger with subsystem shortname.
	 * The logger returned by this method extends the logger for the strClassName,
	 * but writes the logging also into a special file with Log4j RollingFileAppender
	 * for InstanceLogger with _Original.Name last part
	 *
	 * @param strClassName - classname which will be used to look for existing logger to the class
	 * @param strSubsystemShortname - e.g. TMC1, RWS2 ...
	 * @return InstanceLogger getLogger
	 */
	public synchronized InstanceLogger getLogger(final String strClassName, final String strSubsystemShortname)
	{
		// The key is also the log4j logger name, e.g. "a.b.Foo" + "TMC1" gives "a.b.Foo.TMC1".
		// That makes it a child of the class logger, so with additivity its events still reach the
		// class appenders.
		final String strLoggerHashKey = strClassName + "." + strSubsystemShortname;
		InstanceLogger newLogger = this.hashLogger.get(strLoggerHashKey);
		if (newLogger != null)
		{
			return newLogger; // I found this Logger in my Hash, return it...
		}

		Logger log4jClassLogger = (Logger) LogManager.getLogger(strClassName);

		Appender classAppender = null;
		// Walk up the hierarchy until a logger has a file-based appender. If none does, the loop
		// ends with log4jClassLogger null and no instance appender is set up.
		while ((log4jClassLogger != null) && (classAppender == null)) {
			for (final Appender appender : log4jClassLogger.getAppenders().values()) {
				// In log4j 2, RollingFileAppender does not extend FileAppender, so both types are
				// tested.
				if ((appender instanceof RollingFileAppender) || (appender instanceof FileAppender)) {
					classAppender = appender;
					break;
				}
			}
			if (classAppender == null) {
				log4jClassLogger = log4jClassLogger.getParent();
			}
		}

		if (classAppender != null) { //only if there is an appender for the class' logger we will set the requested InstanceLogger
			// Appender names are shared per class appender and subsystem. Classes that log to the
			// same file therefore also share one instance file.
			final String instanceAppenderName = classAppender.getName() + "_" + strSubsystemShortname;
			final LoggerContext context = (LoggerContext) LogManager.getContext(false);
			final Configuration config = context.getConfiguration();
			Appender instanceAppender = null;
			// The rolling type is tested first. The FileAppender branch is only reached for plain
			// files.
			if (classAppender instanceof RollingFileAppender) { //appender with timestamp
				RollingFileAppender instanceFileAppender = null;
				// An appender already registered under this name is reused, not rebuilt.
				instanceFileAppender = config.getAppender(instanceAppenderName);
				if (instanceFileAppender == null) {
					final Layout<?> classLayout = classAppender.getLayout();
					// This default is used only when the class layout is not a PatternLayout.
					PatternLayout instanceLayout = PatternLayout.createDefaultLayout();
					if (classLayout instanceof PatternLayout) {
						instanceLayout = PatternLayout.newBuilder().withPattern(((PatternLayout) classLayout).getConversionPattern()).build();
					}
					final RollingFileManager classManager = ((RollingFileAppender) classAppender).getManager();
					// clonePolicy and cloneStrategy return null for types they do not handle.
					final TriggeringPolicy policy = clonePolicy(((RollingFileAppender) classAppender).getTriggeringPolicy()); //clone the Triggering Policy
					final RolloverStrategy strategy = cloneStrategy(config, classManager.getRolloverStrategy()); //clone the Rollover Strategy
					instanceFileAppender = RollingFileAppender.newBuilder()
							.setLayout(instanceLayout)
							.setName(instanceAppenderName)
							.withAppend(classManager.isAppend())
							.withFileName(createInstancePath(classManager.getFileName(), strSubsystemShortname))
							.withFilePattern(createInstancePath(classManager.getPatternProcessor().getPattern(), strSubsystemShortname))
							.withPolicy(policy != null ? policy : NoOpTriggeringPolicy.createPolicy())
							.withStrategy(strategy)
							.build();
					// The appender is started before it is added, so it is ready when loggers are
					// updated.
					instanceFileAppender.start();
					config.addAppender(instanceFileAppender);
				}
				instanceAppender = instanceFileAppender;
			}else if (classAppender instanceof FileAppender) { //appender with simple name
				FileAppender instanceFileAppender = null;
				instanceFileAppender = config.getAppender(instanceAppenderName);
				if (instanceFileAppender == null) {
					instanceFileAppender = FileAppender.newBuilder()
							.setLayout(classAppender.getLayout())
							.setName(instanceAppenderName)
							.withFileName(createInstancePath(((FileAppender) classAppender).getManager().getFileName(), strSubsystemShortname))
							.build();
					instanceFileAppender.start();
					config.addAppender(instanceFileAppender);
				}
				instanceAppender = instanceFileAppender;

			}
			AppenderRef ref = AppenderRef.createAppenderRef(instanceAppender.getName(), null, null);
			AppenderRef[] refs = {ref};
			// The level comes from the logger where the appender was found, which may be an
			// ancestor. Additivity "true" passes events on to the class logger's appenders as
			// well.
			final LoggerConfig loggerConfig = LoggerConfig.createLogger(false, log4jClassLogger.getLevel(), strLoggerHashKey, "true", refs, null, config, null);
			loggerConfig.addAppender(instanceAppender, null, null);
			config.addLogger(strLoggerHashKey, loggerConfig);
			// Pushes the changed configuration to loggers that already exist.
			context.updateLoggers();
			Server.reregisterMBeansAfterReconfigure();
		}

		// Loggers are cached even when no file appender was found. In that case the logger writes
		// only through the normal hierarchy.
		newLogger = InstanceLogger.getLogger(strLoggerHashKey);
		this.hashLogger.put(strLoggerHashKey, newLogger);
		return newLogger;
	}


	/** method cloneStrategy() */
	private RolloverStrategy cloneStrategy(final Configuration config, final RolloverStrategy originStrategy)
	{
		Object o = null; //object for the cloned strategy
		// Only the max index is copied. Other settings take the builder defaults.
		if (originStrategy instanceof DefaultRolloverStrategy) {
			o = DefaultRolloverStrategy.newBuilder()
					.withConfig(config)
					.withMax(Integer.toString(((DefaultRolloverStrategy) originStrategy).getMaxIndex()))
					.build();
		}
		// Checked separately because this strategy does not extend DefaultRolloverStrategy.
		if (originStrategy instanceof DirectWriteRolloverStrategy) {
			final DirectWriteRolloverStrategy odrws = (DirectWriteRolloverStrategy) originStrategy;
			final String pattern = odrws.getTempCompressedFilePattern() != null ? odrws.getTempCompressedFilePattern().getPattern() : null;
			o = DirectWriteRolloverStrategy.newBuilder()
					.withConfig(config)
					.withMaxFiles(Integer.toString(odrws.getMaxFiles()))
					.withCompressionLevelStr(Integer.toString(odrws.getCompressionLevel()))
					.withTempCompressedFilePattern(pattern)
					.build();
		}
		// add here more if cloning for custom strategies is needed
		return (RolloverStrategy) o;
	}

	/** method clonePolicy() */
	private TriggeringPolicy clonePolicy(final TriggeringPolicy originPolicy)
	{
		Object o = null; //object for the cloned policy
		if (originPolicy instanceof OnStartupTriggeringPolicy) {
			// The minimum size is fixed at 1 byte, whatever the original used.
			o = OnStartupTriggeringPolicy.createPolicy(1L);
		}else if (originPolicy instanceof NoOpTriggeringPolicy) {
			o = NoOpTriggeringPolicy.createPolicy();
		}else if (originPolicy instanceof SizeBasedTriggeringPolicy) {
			o = SizeBasedTriggeringPolicy.createPolicy(Long.toString(((SizeBasedTriggeringPolicy) originPolicy).getMaxFileSize()));
		}else if (originPolicy instanceof TimeBasedTriggeringPolicy) {
			// Modulate is always set to true. Only the interval is copied from the original.
			o = TimeBasedTriggeringPolicy.newBuilder().withModulate(true).withInterval(((TimeBasedTriggeringPolicy) originPolicy).getInterval()).build();
		}else if (originPolicy instanceof CompositeTriggeringPolicy) {
			final TriggeringPolicy[] originPolicies = ((CompositeTriggeringPolicy) originPolicy).getTriggeringPolicies();
			final List<TriggeringPolicy> clonedPolicies = new ArrayList<TriggeringPolicy>();
			// Children that cannot be cloned are dropped. If none can be cloned, o holds the last
			// null result and null is returned.
			for (final TriggeringPolicy tp : originPolicies) {
				o = clonePolicy(tp);
				if (o != null) {
					clonedPolicies.add((TriggeringPolicy) o);
				}
			}
			if (clonedPolicies.size() > 0) {
				o = CompositeTriggeringPolicy.createPolicy(clonedPolicies.toArray(new TriggeringPolicy[clonedPolicies.size()]));
			}
		}
		// add here more if cloning for custom policies is needed
		return (TriggeringPolicy) o;
	}

	/** method createInstancePath() */
	private String createInstancePath(final String filePath, final String subSysShortName)
	{
		// Example: "logs/app.log" with "TMC1" gives "logs/TMC1/app_TMC1.log".
		final Path path = Paths.get(filePath).normalize();
		// take always the original value to get the common part
		final Path dir = (path.getParent() != null) ? path.getParent() : Paths.get("");
		// The split happens at the first dot. A pattern "logs/app-%d{yyyy-MM-dd}.log.gz" gives
		// "logs/TMC1/app-%d{yyyy-MM-dd}_TMC1.log.gz".
		final String[] tmp = path.getFileName().toString().split("\\.", 2); //split in at most 2 parts (name and suffix)
		final String suffix = (tmp.length > 1) ? "." + tmp[1] : "";
		// without subsystem name the file stays in the original directory
		if (subSysShortName == null) {
			// A null name becomes the literal text "null", e.g. "logs/app_null.log".
			return dir.resolve(tmp[0] + "_" + "null" + suffix).toString();
		}else if (subSysShortName.length() <= 0) {
			// An empty name gives "logs/app_.log".
			return dir.resolve(tmp[0] + "_" + suffix).toString();
		}
		// create a new path with subSysShortName
		final Path instanceLogDir = dir.resolve(subSysShortName);
		// create the dir in which the instance file should be saved if not exists
		if (!instanceLogDir.toFile().exists()) {
		  // The subsystem directory is created here, before the appender opens a file in it.
		  instanceLogDir.toFile().mkdirs();
		}
		final String instanceFileName = tmp[0] + "_" + subSysShortName + suffix;
		return instanceLogDir.resolve(instanceFileName).toString();
	}

}
