/*
 * Pushes notifications from this backend to the frontend through the router backend's messaging.
 * Both refresh methods build a bytes message that carries only string and long properties, tag it
 * with this backend's id and a position taken from a counter shared by every instance, and hand it
 * to TSCRouterBackend.sendToFrontend. Separately, a shared timer calls onTimer every ten seconds.
 * onTimer sends a JSON supervision message holding the server name, the backend id and a start
 * time, and updateStartTime resets that start time.
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.router;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.siemens.lanbeto.concert.framework.tsc.TSCServiceIF;
import com.siemens.lanbeto.concert.framework.web.Config;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicLong;

import javax.jms.BytesMessage;
import javax.jms.JMSException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FrontendRefresh implements TSCServiceIF.RefreshIF {

	private static final Logger LOG = LoggerFactory.getLogger(TSCRouterBackend.class.getName());
	/**
	 * Static, so positions rise across all instances and both refresh kinds, starting at 1: a
	 * dialog refresh followed by a session refresh gets positions 1 and 2.
	 */
	private static final AtomicLong COUNTER = new AtomicLong(1);

    private long backendStartTime = System.currentTimeMillis();
	
	/**
	 * One timer thread shared by all instances; each constructed instance adds its own repeating
	 * task to it.
	 */
	private static Timer timer = new Timer("FrontendRefreshThread");
	
	private static final long INTERVAL_MS = 10000; 
	
	public FrontendRefresh() {
		// The first run comes ten seconds after construction, then runs repeat with a ten-second
		// fixed delay between them.
		timer.schedule( new TimerTask() {
				@Override
				public void run() {
					onTimer();
				}
			}, INTERVAL_MS, INTERVAL_MS);
	}

	@Override
	public void refresh(String vmId, String subsystemId, String operationId, String sequenceId, String objectId) {
		try {
			BytesMessage msg = TSCRouterBackend.getInstance().createBytesMessage();
			// Taken before any property is set, so a message that then fails with a JMSException
			// still uses up a position.
			long position = COUNTER.getAndIncrement();
			String backendId = TSCServer.getServer().getBackendId();
			msg.setStringProperty("msgType", "refreshDialog");
			msg.setStringProperty("backendId", backendId);
			msg.setStringProperty("vmId", vmId);
			msg.setStringProperty("subsystemId", subsystemId);
			msg.setStringProperty("operationId", operationId);
			msg.setStringProperty("sequenceId", sequenceId);
			msg.setStringProperty("objectId", objectId);
			msg.setLongProperty("position", position);
			TSCRouterBackend.getInstance().sendToFrontend(msg);
		} catch (JMSException ex) {
			LOG.error("refresh exception", ex);
		}
	}

	@Override
	public void refresh(String vmId, String sessionId) {
		try {
			BytesMessage msg = TSCRouterBackend.getInstance().createBytesMessage();
			long position = COUNTER.getAndIncrement();
			String backendId = TSCServer.getServer().getBackendId();
			msg.setStringProperty("msgType", "refreshSession");
			msg.setStringProperty("backendId", backendId);
			msg.setStringProperty("vmId", vmId);
			msg.setStringProperty("sessionId", sessionId);
			msg.setLongProperty("position", position);
			TSCRouterBackend.getInstance().sendToFrontend(msg);
		} catch (JMSException ex) {
			LOG.error("refresh exception", ex);
		}
	}

	@Override
	public void updateStartTime() {
	    // Only supervision messages sent after this see the new value; refresh messages carry no
	    // start time.
	    backendStartTime = System.currentTimeMillis();
	}
	
	public void onTimer() {
		// send supervision info to frontend
        try {
            ObjectMapper mapper = new ObjectMapper();
            ObjectNode jsonMessage = mapper.createObjectNode();

            String backendServerName = Config.getInstance().getBackendServerName();
            String backendId = TSCServer.getServer().getBackendId();
            
            jsonMessage.put("serverName", backendServerName);
            jsonMessage.put("backendId", backendId);
            // Epoch milliseconds of construction or of the last updateStartTime call.
            jsonMessage.put("startTime", backendStartTime);
            
            // Any exception while building or sending is logged by its message only, and the next
            // tick sends a fresh message.
            String responseString = mapper.writeValueAsString(jsonMessage);
            
            BytesMessage message = TSCRouterBackend.getInstance().createBytesMessage();
            
            byte[] bytes = responseString.getBytes("UTF-8");
            
            message.writeBytes(bytes);
            message.setStringProperty("msgType", "supervision");
            message.setStringProperty("contentType", "application/json;charset=UTF-8");
            message.setIntProperty("status", 200);
            
            TSCRouterBackend.getInstance().send("Frontend", true, message);

        } catch (Exception ex) {
            LOG.error("onTimer exception:" + ex.getMessage());
        }
	}
	
}
