/*
 * Forwards an authenticated JSON body to LocalizationService and returns its answer. doPost checks
 * the accessToken and locale properties through the token cache. Only for a valid user does it
 * read the body as UTF-8, pass it to the service and write the result with status 200. An invalid
 * user gets status 401 and an empty body. The JSON content type is set in both cases, while an
 * exception leaves status and content type unset and is only logged.
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.handler;

import com.siemens.lanbeto.concert.framework.auth.TokenCache;
import com.siemens.lanbeto.concert.framework.auth.UserIF;
import com.siemens.lanbeto.concert.tsc.http.web.backend.router.Handler;
import com.siemens.lanbeto.concert.tsc.http.web.backend.service.LocalizationService;

import javax.jms.BytesMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocalizationHandler extends Handler {
	
	private final static Logger LOG = LoggerFactory.getLogger(LocalizationHandler.class.getName());
	
	public LocalizationHandler(final String context) {
		super(context);
	}
	
	@Override
	public boolean isMultiThreaded() {
		return true;
	}
	
	@Override
	public void doPost(final BytesMessage request, final BytesMessage response) {
		String responseString = "null";
		
		try {
			// check if this user has rights to activate this command (using access token)
			final String accessToken = request.getStringProperty("accessToken");
			final String locale = request.getStringProperty("locale");
			final UserIF user = TokenCache.getInstance().getUser(accessToken, locale);
			if (user.isValid()) {
				// The body is read only after the token check, so a 401 reply never reads the
				// request content.
				final byte[] requestBytes = new byte[(int) request.getBodyLength()];
				request.readBytes(requestBytes);
				final String requestString = new String(requestBytes, "UTF-8");
				
				responseString = LocalizationService.getInstance().process(requestString);
				
				final byte[] responseBytes = responseString.getBytes("UTF-8");
				response.writeBytes(responseBytes);
				response.setIntProperty("status", 200);
				
				LOG.debug("status access tokens: valid");
			} else {
				response.setIntProperty("status", 401);
				LOG.debug("status access tokens: not valid");
			}
			response.setStringProperty("contentType", "application/json;charset=UTF-8");
		} catch (final Exception ex) {
			LOG.error("doPost exception", ex);
		}
	}
}
