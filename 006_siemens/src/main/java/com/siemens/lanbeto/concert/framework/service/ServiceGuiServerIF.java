/*
 * Declares the RMI contract for the service GUI: memory figures, a startup-state query, remote
 * shutdown, incremental log polling, menu listing and invocation, and logger level control. Every
 * method throws RemoteException. The nested MenuEntries and LogEvents classes are Serializable
 * value holders, so they can be passed by value to the client.
 */
package com.siemens.lanbeto.concert.framework.service;

import com.siemens.lanbeto.csc.gen.log4jhelper.rlog.LoggerInfo;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;

import org.apache.logging.log4j.Level;

/**
 * Remote interface for service GUI
 */
public interface ServiceGuiServerIF extends Remote{
	
	public enum ConcertState{
		CONNECTING, STARTING, RUNNING, SHUTDOWN
	}

	long getMemoryTotal() throws RemoteException;
	long getMemoryFree() throws RemoteException;
	void shutdownAppStarter() throws RemoteException;
	ConcertState getConcertState() throws RemoteException;
	/**
	 * pos is the event count the client saw on its previous call. The reply's pos becomes the
	 * argument for the next call, and timeout bounds how long the server waits for new events.
	 */
	LogEvents getLogEvents(int pos, long timeout) throws RemoteException;
	
	String getServerConfiguration() throws RemoteException;
	String getServerProperty(String name) throws RemoteException;

	String[] getMenuNames() throws RemoteException;
	/**
	 * rebuild is handed straight to MenuRegistry.getMenuEntries.
	 */
	MenuEntries[] getMenuEntries(String name, boolean rebuild) throws RemoteException;
	String callMenuAction(String menuName, String menuText, int id, String actionCommand) throws RemoteException;
	
	/**
	 * get currently registered loggers
	 */
	LoggerInfo[] getLoggers() throws RemoteException;
	
	void setLevel(String loggername, Level level) throws RemoteException;

	public static class MenuEntries implements Serializable
	{
		private static final long serialVersionUID = -3544669601402509206L;
		
		public String menuText;
		public String topicRef;
		
		public MenuEntries(final String menuText, final String topicRef)
		{
			this.menuText = menuText;
			this.topicRef = topicRef;
		}
	}
	
	public static class LogEvents implements Serializable
	{
		private static final long serialVersionUID = -8918465088245443892L;
		/**
		 * Running total of appended events, not an index into any one list.
		 */
		public int pos;
		/**
		 * Left null when there were no new events to return.
		 */
		public Entry[] entries;
				
		public static class Entry implements Serializable{
			private static final long serialVersionUID = -5282902836032603707L;
			public long timeStamp;
			public String threadName;
			public String level;
			public String message;
		}
	}
	
}
