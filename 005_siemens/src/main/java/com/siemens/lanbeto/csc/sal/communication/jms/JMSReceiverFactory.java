/*
 * Keeps one temporary reply queue per QueueConnection. The first request for a connection creates
 * a session, a temporary queue and a JMSReceiver listening on it, and later requests return the
 * cached queue. releaseJMSReceiver drops the entry, so the next request builds a new one.
 */
package com.siemens.lanbeto.csc.sal.communication.jms;

import java.util.Hashtable;

import javax.jms.MessageListener;
import javax.jms.QueueConnection;
import javax.jms.QueueReceiver;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TemporaryQueue;

import org.apache.log4j.Logger;

public class JMSReceiverFactory {
	/**
	 * Maps each QueueConnection to its TemporaryQueue; every access is synchronized on this table.
	 */
	private Hashtable receiver = null;

	private static Logger log = Logger.getLogger(JMSReceiverFactory.class);

	private static JMSReceiverFactory recFac = null;

	/**
	 * implements the singleton-pattern
	 * @return instance of JMSReceiverFactory
	 */
	public static JMSReceiverFactory getInstance() {
		if (recFac == null) {
			synchronized (JMSReceiverFactory.class) {
				if (recFac == null) {
					recFac = new JMSReceiverFactory();
				}
			}
		}
		return recFac;
	}
	
	/**
	 * constructor
	 */
	protected JMSReceiverFactory() {
		receiver = new Hashtable<>();
	}
	
	public void releaseJMSReceiver(QueueConnection connection) {
		
		synchronized (receiver) {
			log.debug("Try to fetch the hashtable");
			// Only forgets the mapping; the queue, session and receiver are not closed here.
			receiver.remove(connection);
		}
	}

	public TemporaryQueue getJMSReceiver(QueueConnection connection) {
		try{
			synchronized (receiver) {
				TemporaryQueue rec = (TemporaryQueue) receiver.get(connection);
				// Creation runs under the lock, so concurrent callers for one connection get the
				// same queue.
				if (rec == null) {
					QueueSession session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
					TemporaryQueue tempQueue = session.createTemporaryQueue();
					
					//JMSReceiver Instantiation
					QueueReceiver tempreceiver = session.createReceiver(tempQueue);
					MessageListener messageList;
					messageList = new JMSReceiver( );
					tempreceiver.setMessageListener(messageList);
					receiver.put(connection, tempQueue);
					return tempQueue;
				}
				return rec;
			}
		}
		catch(Exception e)
		{
			// Any failure, JMSException included, is rethrown unchecked as IllegalStateException,
			// so callers never get null.
			log.error("Error while retrieving the temp. queue",e);
			throw new IllegalStateException("Error while retrieving the temp. queue", e);
		}
	}
}
