/*
 * Client-side listener for response messages: each CallResponse is wrapped in a JobResultProcesser
 * and run on a thread pool, off the JMS delivery thread.
 */
package com.siemens.lanbeto.csc.sal.communication.jms;

import com.siemens.lanbeto.csc.gen.threads.ThreadPool;
import com.siemens.lanbeto.csc.sal.communication.queue.JobResultProcesser;
import com.siemens.lanbeto.csc.sal.communication.util.CallResponse;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

import org.apache.log4j.Logger;

public class JMSReceiver implements MessageListener {

	/**
	 * Single responses share ten threads; multiple-callback responses are kept apart in a pool of
	 * one thread.
	 */
	private ThreadPool pool = new ThreadPool(10,"JMSReceiver");
	private ThreadPool multicallbackPool = new ThreadPool(1, "JMSReceiver.MultiCallback");
	
	private static Logger log = Logger.getLogger(JMSReceiver.class);
	
	public JMSReceiver() {
		super();
	}
	
	@Override
	protected void finalize( ) throws Throwable
	{
	    super.finalize( );
	    log.debug("finalize called");
	}
	
	
	public void onMessage(Message message) {
		try {
			// Null messages are ignored; a message that isn't an ObjectMessage holding a
			// CallResponse throws ClassCastException, which is not caught here.
			if (message != null) {
				CallResponse response = (CallResponse) ((ObjectMessage) message).getObject();
				JobResultProcesser resultProc = new JobResultProcesser(response);
				if( response.isMultipleCallback() ) {
					multicallbackPool.execute(resultProc); //multiple callbacks run in their own single-threaded pool
				}
				else {				
					pool.execute(resultProc);
				}
			}
		}
		catch (JMSException  jmsExcep) {
			log.error(jmsExcep.toString());
		}			
	}
}
