/*
 * Runs print and export requests for authenticated users. doPost checks the access token, reads
 * the JSON body, and checks that the XML strings embedded in it parse. It then passes the body
 * text with the user to PrintAndExportService and returns the service's text with status 200. An
 * invalid token gives 401 and no body. A JSON or XML parse error skips the service call and, like
 * any exception, leaves status and content type unset, with the error only logged.
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.handler;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.siemens.lanbeto.concert.framework.auth.TokenCache;
import com.siemens.lanbeto.concert.framework.auth.UserIF;
import com.siemens.lanbeto.concert.tsc.http.web.backend.router.Handler;
import com.siemens.lanbeto.concert.tsc.http.web.backend.service.PrintAndExportService;
import com.siemens.lanbeto.concert.tsc.http.web.backend.service.model.PrintRequest;

import java.io.StringReader;

import javax.jms.BytesMessage;

import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrintAndExportHandler extends Handler {
	
	private static final Logger LOG = LoggerFactory.getLogger(PrintAndExportHandler.class);
	
	public PrintAndExportHandler(final String context) {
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
			// The body is only read and validated after the token check, so an unauthenticated
			// request never reaches the parsers or the service.
			if (user.isValid()) {
				final byte[] requestBytes = new byte[(int) request.getBodyLength()];
				request.readBytes(requestBytes);

				// validate the XML data received from the client
				validateXMLData(requestBytes);

				final String requestString = new String(requestBytes, "UTF-8");

				responseString = PrintAndExportService.getInstance().process(user, requestString);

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

	/**
	 * Maps the body onto PrintRequest with Jackson, then parses its data and layout strings with a
	 * reader that disallows doctype declarations and external entities, skipping each field that
	 * is null. The parsed documents are discarded, so this only throws on malformed or
	 * doctype-bearing XML before the service sees the body.
	 */
	private void validateXMLData(final byte[] requestBytes) throws Exception {
		final ObjectMapper mapper = new ObjectMapper();
		final PrintRequest printReq = mapper.readValue(requestBytes, PrintRequest.class);
		
		final SAXReader reader = new SAXReader();
		// do not resolve external DTDs
		reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		if (printReq.getData() != null) {
			reader.read(new StringReader(printReq.getData()));
		}
		if (printReq.getLayout() != null) {
			reader.read(new StringReader(printReq.getLayout()));
		}
	}
}
