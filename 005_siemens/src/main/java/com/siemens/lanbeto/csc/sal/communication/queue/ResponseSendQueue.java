package com.siemens.lanbeto.csc.sal.communication.queue;

import com.siemens.lanbeto.csc.sal.communication.ResponseForwarder;
import com.siemens.lanbeto.csc.sal.communication.util.CallResponse;

import java.io.Serializable;

import org.apache.log4j.Logger;

/**
 * The response send queue between the invoker and the caller If the service
 * invoker has determined a response, it is sent to the caller.
 * 
 */
public class ResponseSendQueue extends SendQueue  {

	private static final long serialVersionUID = 1L;
	private static final Logger log = Logger.getLogger(ResponseSendQueue.class);
	
	/**
	 * Default Constructor
	 */
	public ResponseSendQueue() {
		super();
	}
	
	/**
	 * Constructor with defined initial queue capacity
	 * @param capacity initial capacity of the queue
	 */
	public ResponseSendQueue(int capacity) {
		super(capacity);
	}
	
	/**
	 * Get the next item in the Queue and deliver the according message to the according caller
	 */
	protected void processIncomingCalls() {
		
		Serializable[] sendQueueItem;
		ResponseForwarder forw;	
		CallResponse message;		
		
	  // Worker loop of the queue thread. It waits under the queue lock while the queue is empty,
	  // takes the oldest item, and delivers outside the lock so addToQueue is not blocked.
	  while (shutdown == false) {
		 synchronized (queue) {
		  while ((queue.isEmpty()) && (shutdown == false)) {
			  try {
				  // Interrupts are ignored; only a new item or shutdown ends the wait.
				  queue.wait();
			  }
			  catch (InterruptedException e) {
			  }			
		  }		 
		  // woken up by shutdown with nothing left to deliver
		  if (queue.isEmpty()) {
			  break;
		  }
		  sendQueueItem = (Serializable[]) queue.remove(0);
		}
		
		log.debug("deliver the message");
		// Each item is a two-element array holding the forwarder at index 0 and the response at
		// index 1.
		forw = (ResponseForwarder) sendQueueItem[0];	
		message = (CallResponse) sendQueueItem[1];	
		forw.deliverMessage(message);				   		
	  }
	}

}
