/*
 * Receives request messages on this backend's queue and picks a registered Handler by the
 * message's contextPath. The request then runs on one of two executors: a one-thread pool, or a
 * pool of configurable size for handlers that report isMultiThreaded. The worker builds a response
 * carrying the request's contextPath, method and jobId, a default status of 500, and the
 * creationTime when the request has one. The handler fills it through doGet or doPost, and it goes
 * to the request's reply-to destination unless its status is 204. The class is a lazily created
 * singleton; MsgTask and FrontendRefresh reach it through getInstance.
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.router;

import com.siemens.lanbeto.concert.framework.messaging.FixedThreadPoolExecutor;
import com.siemens.lanbeto.concert.framework.messaging.MsgConfig;
import com.siemens.lanbeto.concert.framework.messaging.Receiver;
import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.framework.web.Config;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.jms.BytesMessage;
import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.Session;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class implements the backend router. It receives requests on the backend
 * queue and sends the responses to the frontend.
 *
 */

public final class TSCRouterBackend extends Receiver {
	
	private static final Logger LOG = LoggerFactory.getLogger(TSCRouterBackend.class.getName());

	private static TSCRouterBackend instance = null;
	
	/**
	 * Insertion order matters: the prefix fallback in getHandler picks the earliest registered
	 * matching context.
	 */
	private final Map<String, Handler> handlers = new LinkedHashMap<>();
	/**
	 * Read from the TscBackend.executorThreads key of TscServer.properties, with 40 passed as the
	 * fallback; it must stay declared above multiExecutorService, whose initializer reads it in
	 * declaration order.
	 */
	private int numOfThreads = DynamicProperties.getDynamicProperties("TscServer.properties").getPropertyAsInteger("TscBackend.executorThreads", 40);
	private final ExecutorService multiExecutorService = FixedThreadPoolExecutor.newInstance("TSCRouterBackendMulti", numOfThreads);
	/**
	 * A single worker runs tasks for handlers that are not multithreaded one at a time, in arrival
	 * order.
	 */
	private final ExecutorService singleExecutorService = FixedThreadPoolExecutor.newInstance("TSCRouterBackendSingle", 1);
	
	/**
	 * Carries one received message into an executor and hands it back to the singleton's
	 * runMsgTask on the worker thread.
	 */
	private static class MsgTask implements Runnable {

		private final Message msg;
		
		MsgTask(Message msg) {
			this.msg = msg;
		}

		@Override
		public void run() {
        	TSCRouterBackend.getInstance().runMsgTask(msg);
		}

		@Override
		public String toString() {
			return String.valueOf(msg);
		}

	} // MsgTask

    private TSCRouterBackend() {
        super(getBackendQueueName(), false, false);
        LOG.info("TSCRouterBackend broker=" + MsgConfig.getInstance().getFrontendBrokerUrl() + " backendQueue=" + getBackendQueueName() );
    }
    
    public String getBrokerURL() {
    	return MsgConfig.getInstance().getFrontendBrokerUrl();
    }

    private static String getBackendQueueName() {
        String serverName = Config.getInstance().getBackendServerName();
        return Config.getInstance().getBackendQueueName(serverName);
    }
    
    /**
     * Synchronized so that concurrent first calls create only one router.
     */
    public synchronized static TSCRouterBackend getInstance() {
        if (instance == null) {
            instance = new TSCRouterBackend();
        }
        return instance;
    }

    /**
     * Opens a fresh session for each message and closes it in finally, so a failed send does not
     * leave the session open; delivery is non-persistent.
     */
    void sendToFrontend(String jobId, Destination destination, BytesMessage msg) {
    	Session session = null;
		try {
    		session = createSession();
    		MessageProducer producer = session.createProducer(destination);
    		producer.setDeliveryMode(DeliveryMode.NON_PERSISTENT);
    		if(LOG.isDebugEnabled()) {
	            String msgId = msg.getStringProperty("msgId");
	        	LOG.debug("sendToFrontend sent msgId=" + msgId + " dest=" + destination + " jobId=" + jobId);
    		}
			send(producer, msg);
		} catch (JMSException ex) {
			LOG.error("sendToFrontend exception", ex);
		} finally {
			closeSession(session);
		}
    }
    
    void sendToFrontend(BytesMessage msg) {
    	send("Frontend", true, msg);
    }
    
	public void setHandler(Handler handler) {
		handlers.put(handler.getContext(), handler);
	}
	
	/**
	 * Looks up an exact contextPath match first, then scans in registration order for the first
	 * context that is a prefix. For example, with '/a' registered before '/ab', the path '/abc'
	 * resolves to '/a'. With no handlers, or no matching prefix, the result is null.
	 */
	private Handler getHandler(Message msg) {
		try {
			String contextPath = msg.getStringProperty("contextPath");
			Handler handler = handlers.get(contextPath);
			if(handler != null) {
				return handler;
			}
			// no exact match, fall back to the first handler whose context is a prefix
			Iterator<Map.Entry<String, Handler>> iterator = handlers.entrySet().iterator();
			Map.Entry<String, Handler> entry;
			do {
				if(!iterator.hasNext()) {
					return null;
				}
				entry = iterator.next();
			} while(!contextPath.startsWith(entry.getKey()));
			return entry.getValue();
		} catch (JMSException ex) {
			LOG.error("getHandler exception", ex);
		}
		return null;
	}
	
	@Override
	protected void onMessage(Message msg) {
		try {
			if(LOG.isDebugEnabled()) {
		        String msgId = msg.getStringProperty("msgId");
				String jobId = msg.getStringProperty("jobId");
	        	LOG.debug("onMessage received msgId=" + msgId + " jobId=" + jobId);
			}
	        String contextPath = msg.getStringProperty("contextPath");
	        // Resolved here only to choose the executor; runMsgTask resolves it again on the
	        // worker thread.
	        Handler handler = getHandler(msg);
			if(handler == null) {
				LOG.error("onMessage no handler for " + contextPath);
				return;
			}
			MsgTask task = new MsgTask(msg);
			if(handler.isMultiThreaded()) {
				multiExecutorService.execute(task);
			} else {
				singleExecutorService.execute(task);
			}
		} catch (JMSException ex) {
			LOG.error("onMessage exception", ex);
		}
	}
	
    private void runMsgTask(Message msg) {
    	try {
    		if(msg instanceof BytesMessage) {
	    		BytesMessage request = (BytesMessage)msg;
	    		if(LOG.isDebugEnabled()) {
					StringBuilder buffer = new StringBuilder("onMessage");
			        buffer.append(" received " + request.getBodyLength() + " bytes ");
		            Enumeration propertyNames = request.getPropertyNames();
		            while(propertyNames.hasMoreElements()) {
		                String name = String.valueOf(propertyNames.nextElement());
		                buffer.append(' ');
		                buffer.append(name);
		                buffer.append('=');
		                buffer.append(request.getStringProperty(name));
		            }
		            LOG.debug(buffer.toString());
	    		}
	    		// The response goes to this reply-to destination, not to the shared frontend
	    		// destination used by sendToFrontend(msg).
	    		Destination destination = request.getJMSReplyTo();
		        String contextPath = request.getStringProperty("contextPath");
				Handler handler = getHandler(msg);
				if(handler == null) {
					LOG.error("runMsgTask no handler for " + contextPath);
					return;
				}
	            String jobId = request.getStringProperty("jobId");
		        String method = request.getStringProperty("method");
	    		BytesMessage response = createBytesMessage();
	    		response.setStringProperty("msgType", "response");
		        response.setStringProperty("contextPath", contextPath);
		        response.setStringProperty("method", method);
	            response.setStringProperty("jobId", jobId);
	            // default status, the handler overwrites it on success
	            response.setStringProperty("status", String.valueOf(500));
		        if(method != null && method.equals("GET")) {
		        	handler.doGet(request, response);
		        } else if(method != null && method.equals("POST")) {
		        	handler.doPost(request, response);
		        } else {
		        	LOG.error("runMsgTask unsupported method " + method);
		        	// Any method other than GET or POST, including a missing one, gets no response
		        	// at all.
		        	return;
		        }
	            // Guarded because a request need not carry creationTime.
	            if(request.propertyExists("creationTime")) {
	                response.setLongProperty("creationTime", request.getLongProperty("creationTime"));
	            }
	            // The default was set as the string "500", which JMS converts to int here. A
	            // handler that sets 200 causes a send, 204 suppresses it, and a handler that never
	            // touches status yields 500.
	            int status = response.getIntProperty("status");
	            // 204: no response is sent
	            if(status != 204) {
	            	sendToFrontend(jobId, destination, response);
	            }
    		} else {
    			LOG.error("runMsgTask invalid message " + msg);
    		}
    	} catch(Exception ex) {
    		LOG.error("runMsgTask exception", ex);
    	}
    }

}
