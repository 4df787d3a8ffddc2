/*
 * Passes received messages to the inherited server connection handling, but only lets through call
 * requests that are secure ones; other messages go on unchanged.
 */
package com.siemens.lanbeto.csc.sal.communication.socket;

import com.siemens.lanbeto.csc.sal.client.SalConnectionLostException;
import com.siemens.lanbeto.csc.sal.communication.util.CallRequest;
import com.siemens.lanbeto.csc.sal.communication.util.SecureCallRequest;

import java.io.IOException;
import java.net.Socket;

import org.apache.log4j.Logger;

class SecureSSrvConnection extends SSrvConnection {

	private static final long serialVersionUID = 1L;
	private static Logger log= Logger.getLogger(SecureSSrvConnection.class);

	SecureSSrvConnection(Socket sk) throws IOException {
		super(sk);
	}

	SecureSSrvConnection(Socket sk, int writeTimeout) throws IOException {
		super(sk, writeTimeout);
	}
	
	@Override
    protected void onRcv(Object msg) throws SalConnectionLostException {
    	try {
    		// The cast throws ClassCastException for a CallRequest that is not a
    		// SecureCallRequest, so such requests never reach super.onRcv.
    		Object scr = msg instanceof CallRequest ? (SecureCallRequest) msg : msg; // a keep-alive goes on as it is
    		super.onRcv(scr);
    	}
    	catch (ClassCastException e ) {
    		// The rejected message is only logged and dropped; the connection stays open and no
    		// exception reaches the caller.
    		log.error("unexpected msg received (SecureCallRequest expected)->discarded",e);
    	}
    }    
}
