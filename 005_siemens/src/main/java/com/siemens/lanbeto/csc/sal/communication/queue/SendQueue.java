package com.siemens.lanbeto.csc.sal.communication.queue;

import java.io.Serializable;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * The message queue between the caller and the invoker and vice versa
 * 
 */
public class SendQueue implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Transient, so a deserialized copy has no worker thread.
	 */
	protected transient Thread internalThread;

	protected Vector queue;

	/**
	 * Set by destroySendQueue. The worker loop checks it both before and while waiting.
	 */
	protected boolean shutdown;
	
	private static final Logger log = Logger.getLogger(SendQueue.class);

	/**
	 * Constructor with defined initial queue capacity
	 * @param capacity initial capacity of the queue
	 */
	protected SendQueue(int capacity) {
		queue = new Vector(capacity);
		shutdown = false;
		
		// The worker thread starts inside the constructor, so a subclass's processIncomingCalls
		// can run before that subclass's constructor has finished.
		Runnable r = new Runnable() {
			public void run() {
				runProcessIncomingCalls();
			}
		};

		// start internal thread
		internalThread = new Thread(r, "SendQueueThread");
		internalThread.start();
	}
	
	/**
	 * Default Constructor
	 */
	protected SendQueue() {
		queue = new Vector();
		shutdown = false;
		
		Runnable r = new Runnable() {
			public void run() {
				runProcessIncomingCalls();
			}
		};

		// start internal thread
		internalThread = new Thread(r, "SendQueueThread");
		internalThread.start();
	}
	
	/**
	 * The internal thread's work: processIncomingCalls runs again after an exception until it
	 * returns or the queue is shut down.
	 */
	private void runProcessIncomingCalls() {
		while (true) {
			try {
				processIncomingCalls();
				return;
			}
			catch (Exception e) {
				log.error("Send queue: constructor", e);
				if (shutdown) {
					return;
				}
			}
		}
	}
	
	/**
	 * Get the next item in the Queue and deliver the according message should be overwritten by sub classes
	 */
	protected void processIncomingCalls() {
	}
	
	/**
	 * add a message to the send queue
	 * @param message the message to send
	 */
	public void addToQueue(Serializable message) {
		synchronized (queue) {
			queue.addElement(message);
			// notify is enough because only one worker thread waits on this queue.
			queue.notify();
		}
	}
	
	
	/**
	 * Destroy the send queue
	 */
	public void destroySendQueue() {
		// Pending items are discarded, not delivered. notifyAll wakes the worker, which finds the
		// queue empty and leaves its loop.
		shutdown = true;
		synchronized (queue) {
			queue.removeAllElements();
			queue.notifyAll();
		}
	}
}
