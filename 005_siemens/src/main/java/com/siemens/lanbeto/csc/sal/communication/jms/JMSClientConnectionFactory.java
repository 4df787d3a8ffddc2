/*
 * Process-wide cache of started QueueConnections, one per OpenJMS factory reference, so callers
 * passing equal factories share one connection.
 */
package com.siemens.lanbeto.csc.sal.communication.jms;

import java.util.Hashtable;

import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;

import org.apache.log4j.Logger;
import org.exolab.jms.client.JmsQueueConnectionFactory;

public class JMSClientConnectionFactory {
	private static JMSClientConnectionFactory JMSClientConFact = null;
	
	private static Logger log = Logger.getLogger(JMSClientConnectionFactory.class);

	/**
	 * Maps a factory's JNDI Reference to its started connection; every access is synchronized on
	 * this table.
	 */
	private Hashtable connectionPool = new Hashtable<>();

	/**
	 * constructor
	 */
	protected JMSClientConnectionFactory() {
	}

	/**
	 * implements the singleton-pattern
	 * @return instance of JMSClientConnectionFactory
	 */
	public static JMSClientConnectionFactory getInstance() {
		// The second null check inside the class lock keeps concurrent first calls from creating
		// two instances.
		if (JMSClientConFact == null) {
			synchronized (JMSClientConnectionFactory.class) {
				if (JMSClientConFact == null) {
					JMSClientConFact = new JMSClientConnectionFactory();
				}
			}
		}
		return JMSClientConFact;
	}

	/**
	 * Returns the connection-object.
	 * If the connection is still existing the connection-object
	 * will be fetched from a pool.
	 * If not the connection-object will be created.
	 * To ensure, that only one connection will be possible this 
	 * step is synchronized
	 * @param factory QueueConnectionFactory
	 * @return QueueConnection
	 */
	public QueueConnection getConnection(QueueConnectionFactory factory) {
		QueueConnection connection = null;
		try {
			synchronized (connectionPool) {
				// Only OpenJMS JmsQueueConnectionFactory instances are served; any other factory
				// type yields null without a connection being made.
				if (factory instanceof JmsQueueConnectionFactory) {
					JmsQueueConnectionFactory openJMSFactory = (JmsQueueConnectionFactory) factory;
					connection = (QueueConnection) connectionPool.get(openJMSFactory
							.getReference());
					if(log.isDebugEnabled())
						log.debug(openJMSFactory.getReference().toString());
					// A new connection is started before it is cached, so pooled connections are
					// already started; creation errors are logged and null is returned.
					if (connection == null) {			
						connection = factory.createQueueConnection();						
						connection.start();
						connectionPool.put(openJMSFactory.getReference( ), connection );							        	     
					}	
				}
				return connection;
			}
		} catch (Exception e) {
			log.error("Error in getConnection", e);
			return null;
		}
	}
}
