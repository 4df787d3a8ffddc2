/*
 * Serves XML API calls that arrive as JMS byte messages. doPost reads the body and resolves the
 * caller through the token cache. For a valid caller it parses the body into an XML binding,
 * writes the caller's identity and client details onto it, and passes it to the server's invoke
 * together with one shared FrontendRefresh. It then serialises the reply and gzips it if the
 * global configuration asks for that. Outcomes are reported through message properties, status 200
 * or 401 plus a content type, rather than by throwing, and timestamps between the phases feed one
 * debug line.
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.handler;

import com.siemens.lanbeto.concert.framework.auth.TokenCache;
import com.siemens.lanbeto.concert.framework.auth.UserIF;
import com.siemens.lanbeto.concert.framework.web.Config;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.http.web.backend.router.FrontendRefresh;
import com.siemens.lanbeto.concert.tsc.http.web.backend.router.Handler;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPOutputStream;

import javax.jms.BytesMessage;
import javax.jms.JMSException;

import org.dom4j.Document;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvokeHandler extends Handler {
	
	private final static Logger LOG = LoggerFactory.getLogger(InvokeHandler.class.getName());
	
	/**
	 * Created once per handler and handed to every invoke call made through it, so all requests
	 * served by this handler share the same instance.
	 */
	private final FrontendRefresh frontendRefresh = new FrontendRefresh();
	
	public InvokeHandler(final String context) {
		super(context);
	}
	
	@Override
	public boolean isMultiThreaded() {
		return true;
	}
	
	/**
	 * Adds the user and client information to an XML API request.
	 */
	private void processRequest(final UserIF user, final String accessToken, final BytesMessage req, final XmlBindBase xmlRequest) throws JMSException {
		
		if (!XMLRequest.isXMLRequest(xmlRequest)) return;
		
		// client address and hostname default to localhost when not set
		String clientAddr=req.getStringProperty("clientAddr");
		if (clientAddr==null) clientAddr="127.0.0.1";
		String clientHostname=req.getStringProperty("clientHostname");
		if (clientHostname==null) clientHostname="localhost";
		
		if (xmlRequest.hasAttribute("token")) xmlRequest.setValueString("token", accessToken);
		xmlRequest.setValueString("userId", user.getUsername());
		xmlRequest.setValueString("groups", user.getGroups());
		xmlRequest.setValueString("customerIds", user.getTid());
		xmlRequest.setValueString("clientAddr", clientAddr);
		xmlRequest.setValueString("clientHostname", clientHostname);
		xmlRequest.setValueString("language", user.getLanguage());
		xmlRequest.setValueString("country", user.getCountry());
		xmlRequest.setValueString("permissions", user.getPermissions());
	}
	
	@Override
	public void doPost(final BytesMessage request, final BytesMessage response) {
		long tsStart, tsEnd;
		long requestDur, invokeDur, responseDur;
		
		try {
			// tsStart is moved to tsEnd after each phase, so the three durations cover consecutive
			// spans; for example, 5 ms parsing, 40 ms invoke and 3 ms serialising log total=48ms.
			tsStart = System.currentTimeMillis();
			
			// The body length is narrowed to int, and readBytes fills the whole array with the
			// message body.
			final byte[] requestBytes = new byte[(int) request.getBodyLength()];
			request.readBytes(requestBytes);
			
			// check if this user has rights to activate this command (using access token)
			final String accessToken = request.getStringProperty("accessToken");
			final String locale = request.getStringProperty("locale");
			final UserIF user = TokenCache.getInstance().getUser(accessToken, locale);
			// The token and locale come from message properties, not from the body, and the body
			// is only parsed once the user is valid, so a 401 reply never parses the XML.
			if (user.isValid()) {
				final XmlBindBase xmlRequest = convertBytesToElement(requestBytes);
				
				tsEnd = System.currentTimeMillis();
				requestDur = tsEnd - tsStart;
				tsStart = tsEnd;
				
				processRequest(user, accessToken, request, xmlRequest);
				// invoke receives the binding enriched by processRequest and returns the reply
				// binding that is serialised below.
				final XmlBindBase xmlResponse = TSCServer.getServer().invoke(xmlRequest, frontendRefresh);
				
				tsEnd = System.currentTimeMillis();
				invokeDur = tsEnd - tsStart;
				tsStart = tsEnd;
				
				// Serialised as UTF-8 with no indentation, so the uncompressed length logged below
				// is that of the compact XML.
				final byte[] responseBytes = convertElementToBytes(xmlResponse);
				//
				// check the global gzip configuration
				//
				final boolean gzip = Config.getInstance().isGzip();
				if (gzip) {
					// compress the byte array using gzip
					final ByteArrayOutputStream bos = new ByteArrayOutputStream();
					// The gzip stream must be closed before toByteArray, because close writes the
					// final deflate block and trailer; reading bos earlier would give a truncated
					// stream.
					final GZIPOutputStream gos = new GZIPOutputStream(bos);
					gos.write(responseBytes, 0, responseBytes.length);
					gos.close();
					final byte[] zipped = bos.toByteArray();
					response.writeBytes(zipped);
					// The gzip property marks a compressed body and is left unset for plain
					// replies.
					response.setBooleanProperty("gzip", true);
				} else {
					// send plain text
					response.writeBytes(responseBytes);
				}
				
				response.setIntProperty("status", 200);
				
				LOG.debug("status access tokens: valid");
				tsEnd = System.currentTimeMillis();
				responseDur = tsEnd - tsStart;
				
				if (LOG.isDebugEnabled()) {
					LOG.debug("doPost responseBytes=" + responseBytes.length + ", request=" + requestDur + "ms, invoke=" + invokeDur + "ms, response=" + responseDur + "ms, total=" + (requestDur + invokeDur + responseDur) + "ms");
				}
			} else {
				response.setIntProperty("status", 401);
				LOG.debug("doPost invalid access token");
			}
			// Set for both 200 and 401 replies; when an exception is thrown earlier, neither
			// status nor content type is set and the error is only logged.
			response.setStringProperty("contentType", "application/xml");
		} catch (final Exception ex) {
			LOG.error("doPost exception", ex);
		}
	}
	
	/**
	 * Parses with doctype declarations disallowed and external DTDs and entities disabled, then
	 * wraps the root element. On any parse failure it logs the body decoded as UTF-8 together with
	 * the exception and returns null.
	 */
	private XmlBindBase convertBytesToElement(final byte[] bytes) {
		String str;
		try {
			final SAXReader reader = new SAXReader();
			
			// do not resolve external entities
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			
			final ByteArrayInputStream is = new ByteArrayInputStream(bytes);
			final Document document = reader.read(is);
			
			final Element element = document.getRootElement();
			return new XmlBindBase(element);
		} catch (final Exception ex1) {
			try {
				str = new String(bytes, "UTF-8");
				LOG.error("convertBytesToElement exception " + str + ":\n" + ex1);
			} catch (final UnsupportedEncodingException ex2) {
				LOG.error("convertBytesToElement exception ", ex2);
			}
		}
		return null;
	}
	
	private byte[] convertElementToBytes(final XmlBindBase xml) {
		final Element element = xml.getDomElement();
		byte[] bytes = null;
		
		final ByteArrayOutputStream bout = new ByteArrayOutputStream(8192);
		
		try {
			// An empty indent and no newlines give compact UTF-8 output; the 8192-byte initial
			// size only presizes the buffer, which grows as needed.
			final OutputFormat format = new OutputFormat("", false, "UTF-8");
			final XMLWriter out = new XMLWriter(bout, format);
			
			// an element without a parent document is wrapped in a new document
			Document doc = element.getDocument();
			if (doc == null) {
				doc = DocumentFactory.getInstance().createDocument(element);
			}
			out.write(doc);
			out.flush();
			
			bytes = bout.toByteArray();
		} catch (final Exception ex) {
			LOG.error("convertElementToBytes conversion error", ex);
		}
		// Returns null when writing fails, after logging the error.
		return bytes;
	}
}
