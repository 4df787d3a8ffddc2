/*
 * Implements the service GUI remote interface by delegating to the JVM Runtime,
 * LastStartupComponent, AppStarter, the Log4j core context, ServiceLogAppender and MenuRegistry.
 * One instance is exported by the starter components. Its only mutable field is the cached concert
 * state, which is recomputed on every query. Menu and logger calls act on process-wide singletons,
 * so changes made here affect the whole server.
 */
package com.siemens.lanbeto.concert.framework.service;

import com.siemens.lanbeto.concert.framework.appstarter.LastStartupComponent;
import com.siemens.lanbeto.concert.framework.guiutil.MenuRegistry;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarter;
import com.siemens.lanbeto.csc.gen.log4jhelper.rlog.LoggerInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.LoggerConfig;

public class ServiceGuiServerImpl implements ServiceGuiServerIF{
	
	private final static LoggerInfo[] EMPTY_LOGGERINFO = new LoggerInfo[0];
	protected Runtime runtime;
	/**
	 * Starts as CONNECTING, but every getConcertState call overwrites it, so CONNECTING is never
	 * returned.
	 */
	private ConcertState concertState;
	
	public ServiceGuiServerImpl(){
		runtime = Runtime.getRuntime();
		concertState = ConcertState.CONNECTING;
	}
	
	@Override
	public long getMemoryTotal() throws RemoteException {
		return runtime.totalMemory();
	}
	
	@Override
	public long getMemoryFree() throws RemoteException {
		return runtime.freeMemory();
	}

	@Override
	public ConcertState getConcertState() {
		
		// The order decides the result: a running system reports RUNNING even if a shutdown flag
		// is also set, and STARTING is the fallback when neither flag is set.
		if (LastStartupComponent.isSystemRunning()) {
			concertState = ConcertState.RUNNING;
		} else if (LastStartupComponent.isShutdownRunning()) {
			concertState = ConcertState.SHUTDOWN;
		} else {
			concertState = ConcertState.STARTING;
		}
		
		return concertState;
	}

	@Override
	public void shutdownAppStarter() throws RemoteException {
		// The shutdown runs on its own thread, so this remote call can return to the client
		// instead of blocking inside AppStarter shutdown.
		Runnable shutdownTask = new Runnable() {
			@Override
			public void run() {
				AppStarter.getInstance().shutdown(true);
			}
		};

		// Am Threadname erkennt man, von welchem RMI-Thread der Aufruf kam.
		// Daher den Shutdown-Thread dessen Suffix mitgeben
		String rmiName = Thread.currentThread().getName();
		String shutdownName = "Shutdown"; // Default, falls kein Suffix gefunden wird
		// Example: a calling thread named "A-B-7" gives "Shutdown-7". A name with no '-' at all,
		// or with its only '-' at index 0, keeps plain "Shutdown".
		int pos = rmiName.lastIndexOf('-');
		if (pos > 0) {
			shutdownName += rmiName.substring(pos); // Das Suffix mitgeben
		}

		Thread shutdownThread = new Thread(shutdownTask, shutdownName);
		shutdownThread.start();
	}

	@Override
	public LogEvents getLogEvents(int position, long timeout) throws RemoteException
	{
		return ServiceLogAppender.getLogEvents(position, timeout);
	}

	@Override
	public String getServerConfiguration() throws RemoteException
	{
		String hostName;
		try
		{
			hostName = InetAddress.getLocalHost().getHostName();
		}
		catch (UnknownHostException e)
		{
			// A failed host lookup still yields a usable string such as "name: unknown".
			hostName = "unknown";
		}

		return AppStarter.getInstance().getName() + ": " + hostName;
	}
	
	@Override
	public String getServerProperty(final String key) throws RemoteException
	{
		// Returns null for an unset property.
		return System.getProperty(key);
	}

	@Override
	public LoggerInfo[] getLoggers()
	{
		List<LoggerInfo> loggerInfos = new ArrayList<LoggerInfo>();

		LoggerContext logContext = (LoggerContext) LogManager.getContext(false);
		Configuration log4jConfiguration = logContext.getConfiguration();
		
		// rooter Logger
		Logger rootLogger = LogManager.getRootLogger();
		// The root logger is reported under the empty name, which setLevel also treats as the
		// root.
		loggerInfos.add(new LoggerInfo("", rootLogger.getLevel()));

		// gefundene Logger in Log4j-Konfiguration
		for (LoggerConfig logCfg : log4jConfiguration.getLoggers().values())
		{
			loggerInfos.add(new LoggerInfo(logCfg.getName(), logCfg.getLevel()));
		}
		
		// ueberpruefen ob alle gefundenen aktiven Logger in der Konfiguration beinhaltet sind
		for (Logger logger : logContext.getLoggers())
		{
			// getLoggerConfig falls back to the nearest ancestor configuration. A name mismatch
			// therefore means the active logger has no configuration entry of its own, so it is
			// listed with a null level.
			LoggerConfig logCfg = log4jConfiguration.getLoggerConfig(logger.getName());
			if (!logCfg.getName().equals(logger.getName()))
			{
				// tatsaechlich sind nicht alle in der Konfiguration hinterlegt
				// somit Ausgabe des Namens und kein Level ermittelt
				loggerInfos.add(new LoggerInfo(logger.getName(), null));
			}
		}

		return loggerInfos.toArray(EMPTY_LOGGERINFO);
	}

	@Override
	public void setLevel(final String loggername, final Level level)
	{
		// A non-null level is applied to the named logger, or to the root when the name is null or
		// empty.
		if (level != null)
		{
			if (loggername != null && loggername.length() > 0)
			{
				Configurator.setLevel(loggername, level);
			}
			else
			{
				Configurator.setRootLevel(level);
			}
		}
		else
		{
			// A null level removes the logger's own configuration, so after updateLoggers it
			// inherits from its ancestor. A null level with an empty name does nothing.
			if (loggername != null && loggername.length() > 0)
			{
				// LoggerContext (Singleton) und Logger-Name bestimmen
				final LoggerContext context = (LoggerContext) LogManager.getContext(false);
				final Configuration configuration = context.getConfiguration();
				configuration.removeLogger(loggername);
				context.updateLoggers();
			}
		}
	}

	@Override
	public String callMenuAction(final String menuName, final String entryName, final int id, final String actionCommand) throws RemoteException{
		// Entries are always rebuilt here. The first entry whose text matches wins, a plain
		// ActionListener takes priority and yields null, and the result listener's string is
		// returned otherwise.
		ArrayList<MenuRegistry.MenuEntry> entries = MenuRegistry.getInstance().getMenuEntries(menuName, true);
		if( entries != null && entryName != null){
			for(MenuRegistry.MenuEntry entry: entries){
				if( entryName.equals(entry.getText())){
					ActionListener listener = entry.getActionListener();
					MenuRegistry.ActionListenerResult resultListener = entry.getActionListenerResult();
					if( listener != null ){
						// The menu entry itself becomes the event source, with the caller's id and
						// command.
						ActionEvent event = new ActionEvent(entry,id, actionCommand );
						listener.actionPerformed(event);
						return null;
					}
					else{
						if( resultListener != null ){
							return resultListener.actionPerformed();
						}
						else{
							return "No method to call for menu entry " + entryName;
						}
					}
				}				
			}
			return "Menu entry " + entryName + " not found";
		}
		return "Menu " + menuName + " not found";
	}

	@Override
	public MenuEntries[] getMenuEntries(final String menuName, boolean rebuild) throws RemoteException{
		// Returns null for an unknown menu, and an empty array for a menu with no entries.
		ArrayList<MenuRegistry.MenuEntry> entries = MenuRegistry.getInstance().getMenuEntries(menuName, rebuild);
		if(entries != null ){
			MenuEntries[] ret = new MenuEntries[entries.size()];
			for( int i = 0; i< entries.size(); ++i){
				MenuRegistry.MenuEntry entry = entries.get(i);
				ret[i] = new MenuEntries(entry.getText(), entry.getTopicRef());
			}
			return ret;
		}
		return null;
	}
	
	@Override
	public String[] getMenuNames() throws RemoteException{
		Set<String> names = MenuRegistry.getInstance().getNames();
		if( names != null){
			return names.toArray(new String[names.size()]);
		}
		return null;
	}
}
