/*
 * Passes the UTF-8 request body to NlsService and returns its JSON text with status 200, without
 * any access-token check. A failure while reading or processing sets status 500 and sends the
 * literal text null, because responseString keeps its initial value. The second try block still
 * writes the body, content type and status in that case, so every request gets a reply unless
 * writing itself fails.
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.handler;

import com.siemens.lanbeto.concert.tsc.http.web.backend.router.Handler;
import com.siemens.lanbeto.concert.tsc.http.web.backend.service.NlsService;

import javax.jms.BytesMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NlsHandler extends Handler {
	
	private final static Logger LOG = LoggerFactory.getLogger(NlsHandler.class.getName());
	
	public NlsHandler(final String context) {
		super(context);
	}
	
	@Override
	public boolean isMultiThreaded() {
		return true;
	}
	
	@Override
	public void doPost(final BytesMessage request, final BytesMessage response) {
		String responseString = "null";
		int status = 200;
		
		try {
			final byte[] requestBytes = new byte[(int) request.getBodyLength()];
			request.readBytes(requestBytes);
			final String requestString = new String(requestBytes, "UTF-8");
			
			responseString = NlsService.getInstance().process(requestString);
		} catch (final Exception ex) {
			LOG.error("doPost exception", ex);
			status = 500;
		}
		
		try {
			final byte[] responseBytes = responseString.getBytes("UTF-8");
			response.writeBytes(responseBytes);
			response.setStringProperty("contentType", "application/json;charset=UTF-8");
			response.setIntProperty("status", status);
		} catch (final Exception ex) {
			LOG.error("doPost exception", ex);
		}
	}
}
