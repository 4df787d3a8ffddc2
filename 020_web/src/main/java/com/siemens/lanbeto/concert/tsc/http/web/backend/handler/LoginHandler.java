/*
 * Handles login, logout and language commands sent as a JSON object with a cmd field. doPost
 * parses the body, dispatches on cmd, and always writes the reply with a JSON content type and the
 * status the command returned, or 500 if cmd is unknown or processing throws. Login succeeds for a
 * token the cache already accepts, or, when the TEST_ACCESS_TOKEN environment variable is set, by
 * issuing a newly signed token. In both cases the chosen locale goes back as a message property.
 * Logout only answers 200, and set_language copies the requested locale into the response
 * property.
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.handler;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.siemens.lanbeto.concert.framework.auth.Permissions;
import com.siemens.lanbeto.concert.framework.auth.TokenCache;
import com.siemens.lanbeto.concert.framework.auth.UserIF;
import com.siemens.lanbeto.concert.framework.licenseif.LicenseProvider;
import com.siemens.lanbeto.concert.framework.tsc.LoginResult;
import com.siemens.lanbeto.concert.tsc.http.web.backend.router.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jms.BytesMessage;
import javax.jms.JMSException;

import org.jose4j.jwk.RsaJsonWebKey;
import org.jose4j.jwk.RsaJwkGenerator;
import org.jose4j.jws.JsonWebSignature;
import org.jose4j.jwt.JwtClaims;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginHandler extends Handler {
	
	private final static Logger LOG = LoggerFactory.getLogger(LoginHandler.class.getName());
	
	private static final String CMD_LOGIN="login";
	private static final String CMD_LOGOUT="logout";
	private static final String CMD_SET_LANGUAGE="set_language";
	
	public LoginHandler(final String context) {
		super(context);
	}
	
	@Override
	public boolean isMultiThreaded() {
		return true;
	}
	
	@Override
	public void doPost(final BytesMessage request, final BytesMessage response) {
		String responseString = "null";
		// Stays 500 unless a command handler returns another value, so an unknown cmd, or an
		// exception before dispatch, is answered with 500.
		int status = 500;
		try {
			final byte[] requestBytes = new byte[(int) request.getBodyLength()];
			request.readBytes(requestBytes);
			final String requestString = new String(requestBytes, "UTF-8");
			
			final ObjectMapper mapper = new ObjectMapper();
			final ObjectNode jsonResponse = mapper.createObjectNode();
			
			final JsonNode jsonRequest = mapper.readTree(requestString);
			
			// A missing cmd falls through all three branches to the error log, where get returns
			// null and the log shows cmd=null.
			if (jsonRequest.has("cmd") && jsonRequest.get("cmd").asText().equals(CMD_LOGIN)) {
				status = processLogin(request, response, jsonRequest, jsonResponse);
			} else if (jsonRequest.has("cmd") && jsonRequest.get("cmd").asText().equals(CMD_LOGOUT)) {
				//nop
				status = 200;
			} else if (jsonRequest.has("cmd") && jsonRequest.get("cmd").asText().equals(CMD_SET_LANGUAGE)) {
				status = processSetLanguage( jsonRequest, response);
			} else{
				LOG.error("doPost invalid cmd=" + jsonRequest.get("cmd"));
			}
			// The reply object is serialised even when the command failed, so a client then
			// receives {}; if an exception skips this line, the literal text null is sent instead.
			responseString = mapper.writeValueAsString(jsonResponse);
		} catch (final Exception ex) {
			LOG.error("doPost exception", ex);
		}
		
		// Writing happens in a separate try, so body, content type and status are still set after
		// a failure while parsing or dispatching.
		try {
			final byte[] responseBytes = responseString.getBytes("UTF-8");
			response.writeBytes(responseBytes);
			response.setStringProperty("contentType", "application/json;charset=UTF-8");
			response.setIntProperty("status", status);
		} catch (final Exception ex) {
			LOG.error("doPost exception", ex);
		}
	}
	
	/**
	 * A non-empty locale from the request properties wins. Otherwise the body's languages array,
	 * e.g. ["de-AT","en"], becomes [de_AT, en] and Languages.selectLanguage picks from it. A
	 * missing or non-array languages field gives en directly, and an empty array ends in en
	 * through selectLanguage's fallback.
	 */
	private void setLocale(final String requestLocale, final JsonNode jsonRequest, final BytesMessage response) throws JMSException {
		if ((requestLocale != null) && (requestLocale.length() > 0)) {
			LOG.debug("setLocale locale=" + requestLocale);
			response.setStringProperty("locale", requestLocale);
			return;
		} else {
			if (!jsonRequest.has("languages") || !jsonRequest.get("languages").isArray()) {
				LOG.error("setLocale missing languages field, default to en");
				response.setStringProperty("locale", "en");
				return;
			}
			final List<String> preferredLanguages = new ArrayList<>();
			final ArrayNode jsonPreferredLanguages = (ArrayNode) jsonRequest.get("languages");
			if (jsonPreferredLanguages.size() > 0) {
				for (int i = 0; i < jsonPreferredLanguages.size(); ++i) {
					// language tags such as "de-AT" become locales such as "de_AT"
					preferredLanguages.add(jsonPreferredLanguages.get(i).asText().replace('-', '_'));
				}
			}
			final String language = Languages.selectLanguage(preferredLanguages);
			response.setStringProperty("locale", language);
		}
	}
	
	/**
	 * Writes the success result, the licensed project name and the user's id and names into the
	 * reply object; both login paths use it.
	 */
	private void setJsonResponse(final ObjectNode jsonResponse, final String userId, final String name, final String surname) {
		jsonResponse.put("result", LoginResult.Result.SUCCESS.toString());
		jsonResponse.put("projectName", LicenseProvider.getInstance().getProjectName());
		jsonResponse.put("userid", userId);
		jsonResponse.put("name", name);
		jsonResponse.put("surname", surname);
	}
	
	/**
	 * Builds a bearer token that lists every numeric permission as a role alongside fixed identity
	 * claims. It signs the token RS256 with a 2048-bit RSA key generated anew on each call and
	 * puts the compact form in the accessToken property.
	 */
	private void setAccessToken(final BytesMessage response) throws Exception {
		final List<String> permissions = new ArrayList<>();
		for (final Integer permission : Permissions.getInstance().getNumericPermissions()) {
			permissions.add(String.valueOf(permission));
		}
		
		RsaJsonWebKey rsaJsonWebKey;
		
		// generate RSA signing key
		rsaJsonWebKey = RsaJwkGenerator.generateJwk(2048);
		
		final JwtClaims claims = new JwtClaims();
		claims.setExpirationTimeMinutesInTheFuture(12 * 60); // 12 hours
		claims.setIssuedAtToNow();
		claims.setIssuer("localhost");
		claims.setSubject("00000000-0000-0000-0000-000000000000");
		claims.setClaim("preferred_username", "admin");
		claims.setClaim("given_name", "John");
		claims.setClaim("family_name", "Smith");
		claims.setClaim("email", "john.smith@example.com");
		claims.setClaim("locale", "en-US");
		claims.setClaim("phone_number", "+1 800 12345678");
		final Map<String, String> address = new HashMap<>();
		address.put("street_address", "Main Street 14");
		address.put("locality", "Naples");
		claims.setClaim("address", address);
		claims.setClaim("typ", "Bearer");
		claims.setClaim("tid", "");
		claims.setClaim("roles", permissions);
		claims.setStringListClaim("groups", new String[] { "Operator", "Admin" });
		
		// generate a unique token id for each login
		claims.setGeneratedJwtId();
		
		final JsonWebSignature jws = new JsonWebSignature();
		jws.setPayload(claims.toJson());
		jws.setKey(rsaJsonWebKey.getPrivateKey());
		jws.setKeyIdHeaderValue(rsaJsonWebKey.getKeyId());
		jws.setAlgorithmHeaderValue("RS256");
		// The compact serialisation is the dot-separated header.payload.signature string.
		final String accessToken = jws.getCompactSerialization();
		
		response.setStringProperty("accessToken", accessToken);
	}
	
	private int processLogin(final BytesMessage request, final BytesMessage response, final JsonNode jsonRequest, final ObjectNode jsonResponse) throws Exception {
		
		LOG.debug("processLogin");
		
		// Only requests whose contextPath starts with /tsc/login may log in; all others get 401
		// before any token is looked up.
		final String contextPath = request.getStringProperty("contextPath");
		if ((contextPath == null) || (!contextPath.startsWith("/tsc/login"))) {
			LOG.error("processLogin unauthorized, contextPath=" + contextPath);
			return 401;
		}
		
		final String accessToken = request.getStringProperty("accessToken");
		final String locale = request.getStringProperty("locale");
		final UserIF user = TokenCache.getInstance().getUser(accessToken, locale);
		// A token the cache already accepts is kept, so no accessToken property is set on this
		// path, only the locale.
		if (user.isValid()) {
			jsonResponse.put("result", LoginResult.Result.SUCCESS.toString());
			setJsonResponse(jsonResponse, user.getUsername(), 
					user.getUserProperties().getGivenName(),
					user.getUserProperties().getFamilyName());
			setLocale(locale, jsonRequest, response);
			LOG.debug("processLogin re-login success");
			return 200;
		}else if((System.getenv("TEST_ACCESS_TOKEN")!=null)){
			setJsonResponse(jsonResponse, "Admin", "John", "Smith");
			setLocale(locale, jsonRequest, response);
			setAccessToken(response);
			LOG.info("processLogin test access token assigned");
			// expires after 12 hours
			return 200;
		} else {
			LOG.error("processLogin unauthorized login failed, invalid token");
			return 401;
		}
	}

	/**
	 * Copies the body's locale text unchanged into the response property, without checking it
	 * against the available languages. A missing locale field gives 500 and leaves the property
	 * unset.
	 */
	private int processSetLanguage(final JsonNode jsonRequest, final BytesMessage response) throws Exception {

		LOG.debug("processSetLanguage");
		
		if(!jsonRequest.has("locale")) {
			LOG.error("processSetLanguage missing locale");
			return 500;
		}
		
		String locale = jsonRequest.get("locale").asText();
		response.setStringProperty("locale", locale);
		
		return 200;
	}
}
