package com.siemens.lanbeto.csc.sal.communication.queue;

import java.util.Hashtable;

import javax.jms.QueueConnection;

import org.apache.log4j.Logger;

/**
 * Singelton for creation of Queues between caller and invoker Creates for each
 * connection new sendqueues
 * 
 */
public class SendQueueFactory {

	/**
	 * Both maps are keyed by QueueConnection, holding one queue per connection and direction.
	 */
	private Hashtable requestSendQueue  = null;
	private Hashtable responseSendQueue = null;

	private static volatile SendQueueFactory sendQueueFac = null;
	private static final Logger log = Logger.getLogger(SendQueueFactory.class);

	protected SendQueueFactory() {
		requestSendQueue  = new Hashtable();
		responseSendQueue = new Hashtable();
	}
	
	/**
	 * Method to get the Instance of the Singelton
	 * 
	 * @return the singleton SendQueueFactory
	 */
	public static SendQueueFactory getInstance() {
		// Lazily creates the single factory. The second null check inside the lock stops two
		// threads from each creating an instance.
		if (sendQueueFac == null) {
			synchronized (SendQueueFactory.class) {
				if (sendQueueFac == null) {
					sendQueueFac = new SendQueueFactory();
				}
			}
		}
		return sendQueueFac;
	}
	
	
	/**
	 * close request queue for a specified virtual connection
	 */	
	public void closeRequestSendQueue(QueueConnection connection) {		
		try {
			synchronized(requestSendQueue) {
				// The map entry is removed and its queue is destroyed with destroySendQueue. A later get
				// for the same connection creates a new queue.
				RequestSendQueue queue = (RequestSendQueue) requestSendQueue.remove(connection);
				if (queue != null) {
					queue.destroySendQueue();
				}
		    }
		} catch (Exception e) {
			log.error("Error in closeRequestSendQueue", e);
		}			
	}
	
	
	/**
	 * close response queue for a specified virtual connection
	 */	
	public void closeResponseSendQueue(QueueConnection connection) {		
		try {
			synchronized(responseSendQueue) {
				// The map entry is removed and its queue is destroyed with destroySendQueue. A later get
				// for the same connection creates a new queue.
				ResponseSendQueue queue = (ResponseSendQueue) responseSendQueue.remove(connection);
				if (queue != null) {
					queue.destroySendQueue();
				}
		    }
		} catch (Exception e) {
			log.error("Error in closeResponseSendQueue", e);
		}			
	}	


	/**
	 * get the request queue for a specified virtual connection
	 */	
	public RequestSendQueue getRequestSendQueue(QueueConnection connection) {
		
		try {
			// Lookup and creation happen under one lock, so concurrent callers for the same
			// connection get the same queue. A new queue starts with capacity 20 and starts its
			// worker thread immediately.
			synchronized(requestSendQueue) {
				
				RequestSendQueue queue = (RequestSendQueue) requestSendQueue.get(connection);
				if (queue == null) {
					log.debug(" No request send queue exists for that connection");
					queue = new RequestSendQueue(20);
					requestSendQueue.put(connection, queue);
					log.debug("New request send queue created and added to the hashtable");
				}
				return queue;
		    }
		} catch (Exception e) {
			// Any failure is logged and null is returned. A null connection makes Hashtable.get
			// throw NullPointerException and ends up here.
			log.error("Error in getRequestSendQueue", e);
			return null;
		}			
	}
	

	/**
	 * get the response queue to the caller for a specified virtual connection
	 */	
	public ResponseSendQueue getResponseSendQueue(QueueConnection connection) {
		
		try {
			synchronized(responseSendQueue) {
				ResponseSendQueue queue = (ResponseSendQueue) responseSendQueue.get(connection);
				if (queue == null) {
					log.debug(" No response send queue exists for that connection");
					queue = new ResponseSendQueue(20);
					responseSendQueue.put(connection, queue);
					log.debug("New response send queue created and added to the hashtable");
				}
				return queue;
		    }
		} catch (Exception e) {
			// Any failure, including a null connection, is logged and null is returned to the
			// caller.
			log.error("Error in getResponseSendQueue", e);
			return null;
		}			
	}

}
