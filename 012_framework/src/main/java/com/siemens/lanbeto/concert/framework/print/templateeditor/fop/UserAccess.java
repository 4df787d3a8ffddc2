/*
 * Fetches one user's profile from an OpenID Connect identity server and turns it into a
 * UserProperties object. getUserProperties drives the sequence. It creates an HTTP client, gets an
 * access token through getAccessToken with the client-credentials grant, then queries the realm's
 * user list by username with that token and reads the first match. The server host and the client
 * secret come from environment variables, read again on each call. Every failure, whether a
 * missing variable, an unexpected status, bad content or an exception, is logged and surfaces as a
 * null result rather than a thrown exception.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.fop;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * UserAccess - reads user properties from the MOS OS IAM system
 * 
 */
final class UserAccess {

	private final static Logger LOG = LoggerFactory.getLogger(UserAccess.class.getName());
	
	private static final String ENV_BASE_DOMAIN = "BASE_DOMAIN";
	private static final String ENV_CLIENT_SECRET = "KEYCLOAK_CLIENT_CONCERT_SECRET";
	private static final String CLIENT_ID = "concert";
	private static final String REALM = "mos";
	private static final String SUBDOMAIN = "iam";
	
	private UserAccess() {
	}
	
	/**
	 * Returns an empty string instead of null when the variable is unset. The token request is
	 * therefore still sent, and the server's reply decides the outcome.
	 */
	private static String getClientSecret() {
		String s = System.getenv(ENV_CLIENT_SECRET);
		if (s != null) {
			return s;
		}
		LOG.error("getClientSecret environment variable \"" + ENV_CLIENT_SECRET + "\" not set");
		return "";
	}
	
	/**
	 * Joins https, the fixed subdomain, the base domain and the endpoint path. Returns null when
	 * BASE_DOMAIN is unset or the joined text is not a valid URI; both callers check for null and
	 * give up.
	 */
	private static URI getUri(String endpoint) {
		String baseDomain = System.getenv(ENV_BASE_DOMAIN);
		if (baseDomain == null) {
			LOG.error("getUri environment variable \"" + ENV_BASE_DOMAIN + "\" not set");
			return null;
		}
		URI uri = null;
		try {
			// https://iam.BASE_DOMAIN/auth/realms/mos/protocol/openid-connect/token
			uri = new URI("https://" + SUBDOMAIN + "." + baseDomain + endpoint);
		} catch (URISyntaxException ex) {
			LOG.error("getUri exception", ex);
			return null;
		}
		return uri;		
	}
	
	/**
	 * Creates a new client on every call. getUserProperties owns it and closes it in its finally
	 * block; getAccessToken only borrows it.
	 */
	private static HttpClient getHttpClient() throws Exception {
	    return HttpClientBuilder.create().build();
	}
	
	/**
	 * Posts a form-encoded client_credentials request and returns the JSON reply's access_token
	 * field as text. Status 401 is logged as a bad secret and any other non-200 status is logged
	 * generically. An empty body, the literal text null, or a reply without access_token also
	 * yields null. Exceptions are caught here, so callers only need a null check.
	 */
	private static String getAccessToken(HttpClient httpClient) {
		try {
			URI uri = getUri("/auth/realms/" + REALM + "/protocol/openid-connect/token");			
			if (uri == null) {
				return null;
			}
			HttpPost request = new HttpPost(uri);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("client_id", CLIENT_ID));
			params.add(new BasicNameValuePair("client_secret", getClientSecret()));
	        params.add(new BasicNameValuePair("grant_type", "client_credentials"));
			request.setEntity(new UrlEncodedFormEntity(params));
			HttpResponse response = httpClient.execute(request);
			// check the status
			int status = response.getStatusLine().getStatusCode();
			if (status == 401) {
				LOG.error("getAccessToken failed. Invalid client secret. Status=" + response.getStatusLine() + " uri=" + uri);
				return null;
			}
			if (status != 200) {
				LOG.error("getAccessToken failed, status=" + response.getStatusLine() + " uri=" + uri);
				return null;
			}
			String responseContent = EntityUtils.toString(response.getEntity());
			LOG.debug("getAccessToken result=" + response.getStatusLine().toString());
			// check the content
			if ( responseContent == null || responseContent.length()==0 || responseContent.equals("null")) {
				LOG.error("getAccessToken invalid response content="+ responseContent);
				return null;
			}			
			// extract the content
			ObjectMapper mapper = new ObjectMapper();
			JsonNode jsonResponse = mapper.readTree(responseContent);
			LOG.debug("uri=" + uri.toString() + " response received");
			if ( ! jsonResponse.has("access_token")) {
				LOG.error("getAccessToken missing access_token");				
				return null;
			}
			String accessToken = jsonResponse.get("access_token").asText();
			LOG.debug("getAccessToken successfully got token from " + uri);
			return accessToken;
		} catch (Exception ex) {
			LOG.error("getAccessToken exception", ex);
		}
		return null;
	}
	
	/**
	 * Returns an empty string both when the attribute is absent and when it holds a non-text value
	 * such as a number or JSON null, so callers never receive null.
	 */
	private static String getStringValue(JsonNode jsonNode, String attribute) {
		JsonNode value = jsonNode.get(attribute);
		if (value != null && value.isTextual()) {
			return value.asText();
		}
		return "";
	}	
	
	/**
	 * Attribute values arrive as lists and only the first entry is used. For example,
	 * ["123","456"] gives "123", while [] or [42] gives an empty string.
	 */
	private static String getStringValueFromArray(JsonNode jsonNode, String attribute) {		
		JsonNode jsonValue = jsonNode.get(attribute);
		if (jsonValue != null && jsonValue.isArray()) {
			ArrayNode jsonArray = (ArrayNode)jsonValue;
			if (jsonArray.size() > 0 && jsonArray.get(0).isTextual())
				return jsonArray.get(0).asText();
		}		
		return "";
	}
	
	/**
	 * Returns null when the token or URI cannot be obtained, the status is not 200, the body is
	 * empty or not a JSON array, or the array is empty. Only the array's first element is read, so
	 * any further matches are ignored. The finally block closes the client on every path,
	 * including the early returns.
	 */
	public static UserProperties getUserProperties(String username) {
		HttpClient httpClient = null;
		try {
			httpClient = getHttpClient();
			String accessToken = getAccessToken(httpClient);
			if (accessToken == null) {
				return null;
			}
			URI uri = getUri("/auth/admin/realms/" + REALM + "/users");			
			if (uri == null) {
				return null;
			}
			// URIBuilder percent-encodes the username as a query parameter, so spaces or
			// ampersands in it do not break the request line.
			uri = new URIBuilder(uri).addParameter("username", username).build();
			HttpGet request = new HttpGet(uri);
			request.setHeader("Content-Type", "application/json");
			request.setHeader("Authorization", "Bearer " + accessToken);
			HttpResponse response = httpClient.execute(request);
			// check the status
			if (response.getStatusLine().getStatusCode() != 200) {
				LOG.error("getUserProperties failed, status=" + response.getStatusLine() + " url=" + request.getURI().toString());
				return null;
			}
			String responseContent = EntityUtils.toString(response.getEntity());
			LOG.debug("getUserProperties result=" + response.getStatusLine().toString());
			// check the content
			if ( responseContent == null || responseContent.length()==0 || responseContent.equals("null")) {
				LOG.error("getUserProperties responseContent="+ responseContent);
				return null;
			}	
			// extract the content
			ObjectMapper mapper = new ObjectMapper();
			JsonNode jsonResponse = mapper.readTree(responseContent);
			if (LOG.isDebugEnabled()) { 
				ObjectWriter w = mapper.writerWithDefaultPrettyPrinter();
				LOG.debug("getUserProperties url=" + request.getURI().toString() + " response=\n" + w.writeValueAsString(jsonResponse));
			}
			if (! jsonResponse.isArray()) {
				LOG.error("getUserProperties reponse is not an array");				
				return null;
			}
			ArrayNode jsonUsers = (ArrayNode)jsonResponse;
			if (jsonUsers.size() == 0) {
				LOG.error("getUserProperties unknown user " + username);
				return null;
			}
			JsonNode jsonUser = jsonUsers.get(0);
			UserProperties user = new UserProperties();
			// Top-level fields are plain strings and are read with getStringValue. Attribute keys
			// differ from the property names: for example, street feeds streetAddress and phone
			// feeds phoneNumber.
			user.setUsername(getStringValue(jsonUser, "username"));
			user.setEmail(getStringValue(jsonUser, "email"));
			user.setFamilyName(getStringValue(jsonUser, "lastName"));
			user.setGivenName(getStringValue(jsonUser, "firstName"));
			// get attributes
			JsonNode userAttributes = jsonUser.get("attributes");
			// Without an attributes object, the ten attribute-based properties are never set and
			// stay null rather than empty.
			if (userAttributes != null) {
				user.setInitials(getStringValueFromArray(userAttributes, "initials"));
				user.setDescription(getStringValueFromArray(userAttributes, "description"));
				user.setLocality(getStringValueFromArray(userAttributes, "locality"));
				user.setPostalCode(getStringValueFromArray(userAttributes, "postalcode"));
				user.setStreetAddress(getStringValueFromArray(userAttributes, "street"));				
				user.setDepartment(getStringValueFromArray(userAttributes, "department"));				
				user.setFax(getStringValueFromArray(userAttributes, "fax"));
				user.setLocale(getStringValueFromArray(userAttributes, "locale"));
				user.setPhoneNumber(getStringValueFromArray(userAttributes, "phone"));
				user.setMobile(getStringValueFromArray(userAttributes, "mobile"));
			}
		    return user;
		} catch (Exception ex) {
			LOG.error("getUserProperties exception", ex);
		} finally {
			HttpClientUtils.closeQuietly(httpClient);
		}
		return null;
	}
}
