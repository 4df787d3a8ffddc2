package com.siemens.lanbeto.concert.tsc.http.web.backend.service;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.siemens.lanbeto.concert.framework.auth.UserIF;
import com.siemens.lanbeto.concert.framework.web.Util;
import com.siemens.lanbeto.concert.tsc.http.web.backend.user.UserSettings;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Abstraction for the UserService; stores and gets user settings.
 */
public final class UserService {

    private static final Logger LOG = LoggerFactory.getLogger(UserService.class.getName());

    private static final String CMD_GET_SETTINGS = "get-settings";
    private static final String CMD_PUT_SETTINGS = "put-settings";

    /** Instance */
    private static UserService instance = null;

    /** Private contructor */
    private UserService() {
    }

    /** Singleton method that returns the instance.
     * @return instance of UserService
     */
    public static synchronized UserService getInstance() {
        // Lazy creation. The method is synchronized so that concurrent first calls still get a
        // single instance.
        if (instance == null) {
            instance = new UserService();
        }
        return instance;
    }

    /** Process call via JSON
     * @param user
     * @param request // JSON parameter String
     * @return JSON response string, or "null" on error
     */    
    public String process(UserIF user, String request) {
        if(LOG.isDebugEnabled()) {
            LOG.debug("process " + request);
        }
        String response = "null";
        try {
            ObjectMapper mapper = new ObjectMapper();
            JsonNode jsonRequest = mapper.readTree(request);
            // A request without "cmd" is treated as get-settings.
            String cmd = Util.getValueString(jsonRequest, "cmd"/*KEY*/, CMD_GET_SETTINGS/*DEFAULT*/);
            if(cmd.equals(CMD_GET_SETTINGS)) { 
              JsonNode jsonResponse = getSettings(user, jsonRequest, mapper);
              response = mapper.writeValueAsString(jsonResponse);
            } else if(cmd.equals(CMD_PUT_SETTINGS)) { 
              JsonNode jsonResponse = putSettings(user, jsonRequest, mapper);
              response = mapper.writeValueAsString(jsonResponse);
            } else {
              // Unknown commands produce no response body; the caller receives "null".
              LOG.error("process unknown cmd " + cmd);
            }
        } catch(Exception ex) {
            LOG.error("process exception", ex);
        }
        return response;
    }

    /** Get settings
     * @param user
     * @param jsonRequest
     * @param mapper
     * @return JSON object of the user's application properties
     */    
    private JsonNode getSettings(UserIF user, JsonNode jsonRequest, ObjectMapper mapper) {
        // GET { "applicationId": "..." }
        String applicationId = jsonRequest.get("applicationId").asText();
        // A missing "applicationId" makes get() return null and asText() throw; the catch in
        // process then returns "null".
        ObjectNode jsonResult = mapper.createObjectNode();
        TreeMap<String,String> appProperties = UserSettings.getInstance().getProperties(user, applicationId);
        // The TreeMap gives the response keys in sorted order.
        for(String key : appProperties.keySet()) {
            jsonResult.put(key, appProperties.get(key));
        }
        return jsonResult; // { "key1": "value1", "key2": "value2", ... }
    }
    
    /** Put settings
     * @param user
     * @param jsonRequest
     * @param mapper
     * @return empty JSON object
     */    
    private JsonNode putSettings(UserIF user, JsonNode jsonRequest, ObjectMapper mapper) {
        // PUT { "applicationId": "...", "properties": { "key1": "value1", "key2": "value2", ... } }
        String applicationId = jsonRequest.get("applicationId").asText();
        ObjectNode jsonResult = mapper.createObjectNode();
        // Without a "properties" object, fields() on null throws and the request returns "null".
        JsonNode jsonProperties = jsonRequest.get("properties");
        TreeMap<String,String> appProperties = new TreeMap<String,String>();
        Iterator<Map.Entry<String, JsonNode>> i = jsonProperties.fields(); // resolve all dynamic entries: { "key1": "value1", "key2": "value2", ... }
        while(i.hasNext()) {
            Map.Entry<String, JsonNode> entry = i.next();
            String key = entry.getKey();
            JsonNode value = entry.getValue();
            // Values are stored via asText: numbers and booleans as their text, nested objects or
            // arrays as an empty string.
            appProperties.put(key, value.asText());
        }        
        UserSettings.getInstance().putProperties(user, applicationId, appProperties);
        return jsonResult; // {}, success
    }
    
}
