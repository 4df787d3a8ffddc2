/*
 * Exchanges string messages with an HTTP message service as JSON POSTs. sendMsg puts a batch of
 * messages from a sender to a receiver, and pollMsg asks for the messages waiting for a receiver.
 * Both prefix the ids with a login token taken from the logged-in user or, failing that, from the
 * local host name. Errors are logged rather than thrown. After a failure, pollMsg also sleeps and
 * returns an empty list, so a loop calling it backs off instead of retrying at once.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.tsc;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.siemens.lanbeto.concert.framework.tsc.LoginUser;
import com.siemens.lanbeto.concert.framework.tsc.UserInfoIF;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class MsgUtil {
	private final static Logger LOG = LoggerFactory.getLogger(MsgUtil.class.getName());
	private static final String APP_JSON_UTF8 = "application/json;charset=UTF-8";

	private MsgUtil() {
		// no instances
	}
	
	/**
	 * Returns null when the user has no token and the host name lookup fails; the callers'
	 * concatenation then yields ids starting with "null-".
	 */
	private static String getLoginToken() {
		UserInfoIF userInfo = LoginUser.getInstance().getUserInfo();
		String loginToken = null;
		if (userInfo != null) {
			loginToken = userInfo.getProperty(UserInfoIF.PropertyName.LOGIN_TOKEN);
		}
		if (loginToken == null) {
			try {
				loginToken = InetAddress.getLocalHost().getHostName();
			} catch (Exception ex) {
				LOG.error("getLoginToken exception", ex);
			}
		}
		return loginToken;
	}
	
	public static void sendMsg(String host, int port, String senderId, String receiverId, ArrayNode msgs) {
		try {
			String uri = "http://" + host + ":" + port + "/tsc/rest/msg/put-msg";
			HttpPost request = new HttpPost(uri);
			ObjectMapper objectMapper = new ObjectMapper();
			ObjectNode jsonRequest = objectMapper.createObjectNode();
			// Ids are namespaced as token-id, so token "ws1" and id "app" give "ws1-app", the same
			// form pollMsg builds for its receiver id.
			jsonRequest.put("senderId", getLoginToken() + "-" + senderId);
			jsonRequest.put("receiverId", getLoginToken() + "-" + receiverId);
			jsonRequest.put("msgs", msgs);
			StringEntity input = new StringEntity(objectMapper.writeValueAsString(jsonRequest), "UTF-8");
			input.setContentType(APP_JSON_UTF8);
			request.setEntity(input);
			CloseableHttpClient httpClient = HttpClientBuilder.create().build();
			HttpResponse response = httpClient.execute(request);
			// Only status 200 counts as success. Other statuses and exceptions are logged, and the
			// caller gets no indication either way.
			if (response.getStatusLine().getStatusCode() != 200) {
				LOG.error("sendMsg failed " + response.getStatusLine());
			}
		} catch (Exception ex) {
			LOG.error("sendMsg exception", ex);
		}
	}
	
	/**
	 * An interrupt ends the sleep early and is only logged.
	 */
	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException ex) {
			LOG.error("sleep exception", ex);
		}
	}
	
	public static List<String> pollMsg(String host, int port, String receiverId) {
		CloseableHttpClient httpClient = null;
		try {
			String uri = "http://" + host + ":" + port + "/tsc/msg/poll-msg/";
			HttpPost request = new HttpPost(uri);
			ObjectMapper objectMapper = new ObjectMapper();
			ObjectNode jsonRequest = objectMapper.createObjectNode();
			jsonRequest.put("receiverId", getLoginToken() + "-" + receiverId);
			StringEntity input = new StringEntity(objectMapper.writeValueAsString(jsonRequest), "UTF-8");
			input.setContentType(APP_JSON_UTF8);
			request.setEntity(input);
			long start = System.currentTimeMillis();
			// The 70 second socket timeout bounds how long one poll may wait for data from the
			// server.
			RequestConfig config = RequestConfig.custom()
			       .setSocketTimeout(70000)
			       .build();
			httpClient = HttpClientBuilder.create().setDefaultRequestConfig(config).build();
			HttpResponse response = httpClient.execute(request);
			if (response.getStatusLine().getStatusCode() == 200) {
				String json = EntityUtils.toString(response.getEntity());
				LOG.debug("pollMsg result=" + response.getStatusLine().toString());
				// A 200 with an empty body means no messages and yields an empty list without a
				// pause.
				if (json == null || json.length() <= 0) {
					long duration = System.currentTimeMillis() - start;
					LOG.debug("pollMsg empty return after " + duration + "ms");
					return Collections.emptyList();
				} else {
					JsonNode jsonResponse = objectMapper.readTree(json);
					// Each element of the msgs array is read as text, giving one string per
					// message in array order.
					ArrayNode jsonMsgs = (ArrayNode) jsonResponse.get("msgs");
					List<String> msgs = new ArrayList<>();
					for (int i = 0; i < jsonMsgs.size(); ++i) {
						msgs.add(jsonMsgs.get(i).asText());
					}
					return msgs;
				}
			} else {
				// failed, wait some time before the next poll
				LOG.error("pollMsg failed " + response.getStatusLine());
				sleep(15000L);
				return Collections.emptyList();
			}
		} catch (Exception ex) {
			// failed, wait some time before the next poll
			LOG.error("pollMsg exception", ex);
			sleep(15000L);
			return Collections.emptyList();
		} finally {
			// A fresh client is built for each poll and closed here whether the call succeeded,
			// failed or threw.
			HttpClientUtils.closeQuietly(httpClient);
		}
	}
}
