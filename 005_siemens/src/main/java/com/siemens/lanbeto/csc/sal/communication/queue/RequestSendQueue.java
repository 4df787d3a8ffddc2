package com.siemens.lanbeto.csc.sal.communication.queue;

import com.siemens.lanbeto.csc.sal.communication.RequestForwarder;
import com.siemens.lanbeto.csc.sal.communication.util.CallRequest;

import java.io.Serializable;

import org.apache.log4j.Logger;

/**
 * The request send queue between the caller and the invoker If a call has been
 * made, it is added to this queue and delivered to the target invoker
 */
public class RequestSendQueue extends SendQueue  {

	private static final long serialVersionUID = 1L;
	private static final Logger log = Logger.getLogger(RequestSendQueue.class);
	
	/**
	 * Default Constructor
	 */
	public RequestSendQueue() {
		super();
	}
	
	/**
	 * Constructor with defined initial queue capacity
	 * @param capacity initial capacity of the queue
	 */
	public RequestSendQueue(int capacity) {
		super(capacity);
	}
	
	/**
	 * Get the next item in the Queue and deliver the according message to the according target invoker
	 */
	protected void processIncomingCalls() {
		
		Serializable[] sendQueueItem;
		RequestForwarder forw;	
		CallRequest message;		
		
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
		// Each item is a two-element array holding the forwarder at index 0 and the request at
		// index 1.
		forw = (RequestForwarder) sendQueueItem[0];	
		message = (CallRequest) sendQueueItem[1];	
		forw.deliverMessage(message);				   		
	  }
	}

}
