/*
 * Forwards calls within the same process. The constructor looks up the ServiceInvoker for a key
 * from Dispatcher. sendMessage hands each request, with that invoker and a response forwarder
 * shared by all instances, to CallRequest.enqueue. Responses sent through the shared forwarder are
 * processed at once on the sending thread by a JobResultProcesser. The deliverMessage methods in
 * both directions are empty.
 */
package com.siemens.lanbeto.csc.sal.communication.local;

import com.siemens.lanbeto.csc.sal.communication.Dispatcher;
import com.siemens.lanbeto.csc.sal.communication.RequestForwarder;
import com.siemens.lanbeto.csc.sal.communication.ResponseForwarder;
import com.siemens.lanbeto.csc.sal.communication.ServiceInvoker;
import com.siemens.lanbeto.csc.sal.communication.queue.JobResultProcesser;
import com.siemens.lanbeto.csc.sal.communication.util.CallRequest;
import com.siemens.lanbeto.csc.sal.communication.util.CallResponse;

import org.apache.log4j.Logger;

public class LocalForwarder implements RequestForwarder {

	private static final long serialVersionUID = 1L;
	private static Logger log = Logger.getLogger(LocalForwarder.class);
	private ServiceInvoker m_ServiceInvoker = null;
	/**
	 * Static, so every LocalForwarder passes the same response forwarder to enqueue.
	 */
	private static LocalResponseForwarder sm_reponseForwarder = null;

	public LocalForwarder(Integer key) {
		m_ServiceInvoker = Dispatcher.getServiceInvoker(key);
		// Created by the first constructor call that finds it null, then reused.
		if (sm_reponseForwarder == null) {
			sm_reponseForwarder = new LocalResponseForwarder();
		}
	}

	/**
	 * Just a wrapper for CallRequest.enqueue()
	 */
	
	public void sendMessage(CallRequest message) {
		message.enqueue(sm_reponseForwarder, m_ServiceInvoker);
	}
	

	
	
	/**
	 * Just for completing the interface, the method is not needed in the local
	 * case
	 */

	public void deliverMessage(CallRequest message) {}

	static class LocalResponseForwarder implements ResponseForwarder {

		private static final long serialVersionUID = 1L;

		
		public void deliverMessage(CallResponse message) {}
		
		
		public void sendMessage(CallResponse message) {
			JobResultProcesser resultProc = new JobResultProcesser(message);
			// run() is called directly rather than on a thread, so the job callback finishes
			// before sendMessage returns.
			resultProc.run();
		}
	}
}
