/*
 * Answers a JSON request naming a language and country with a JSON object describing that locale's
 * rules. The object holds the time, date and date-time format patterns and the short-name
 * character and pattern settings from the matching LocalizationEntry. The class is a lazily
 * created singleton whose process method parses, looks up and serializes in one synchronous call.
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.service;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.siemens.lanbeto.concert.framework.localization.Localization;
import com.siemens.lanbeto.concert.framework.localization.LocalizationEntry;
import com.siemens.lanbeto.concert.framework.web.Util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class implements a simple synchronous service
 */

public final class LocalizationService {

	private static final Logger LOG = LoggerFactory.getLogger(LocalizationService.class.getName());
	
 	private static LocalizationService instance = null;
 	
 	private LocalizationService() {
    }
    
    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public synchronized static LocalizationService getInstance() {
        
        if (instance == null) {
            instance = new LocalizationService();
        }
        return instance;
    }

    /**
     * Copies the array's items in order into a new JSON array under fieldName; a null array
     * throws, and process catches it.
     */
    private void putArray(String fieldName, String[] array, ObjectNode jsonNode, ObjectMapper mapper) {
    	ArrayNode jsonArray = mapper.createArrayNode();
    	for(String item : array) {
    		jsonArray.add(item);
    	}
		jsonNode.put(fieldName, jsonArray);
    }

	public String process(String request) {
		
		if(LOG.isDebugEnabled()) {
			LOG.debug("process " + request);
		}

		// Kept when anything fails, so the caller then receives the four characters null, which
		// read as JSON null.
		String response = "null";
        try {
            ObjectMapper mapper = new ObjectMapper();
            JsonNode jsonRequest = mapper.readTree(request);
            // 'en' and an empty country are the fallbacks passed for fields the request omits.
            String language = Util.getValueString(jsonRequest, "language", "en");
            String country = Util.getValueString(jsonRequest, "country", "");
            ObjectNode jsonResponse = mapper.createObjectNode();
            LocalizationEntry entry = Localization.getInstance(language, country);
            jsonResponse.put("timeFormat", entry.getTimeFormat().getPattern());
            jsonResponse.put("dateFormat", entry.getDateFormat().getPattern());
            jsonResponse.put("dateTimeFormat", entry.getDateTimeFormat().getPattern());
            putArray("shortNameFirstChars", entry.getShortNameFirstChars(), jsonResponse, mapper);
            putArray("shortNameMiddleChars", entry.getShortNameMiddleChars(), jsonResponse, mapper);
            putArray("shortNameLastChars", entry.getShortNameLastChars(), jsonResponse, mapper);
            jsonResponse.put("shortNameSpecial", entry.getShortNameSpecial());
            putArray("shortNameForbiddenStrings", entry.getShortNameForbiddenStrings(), jsonResponse, mapper);
            jsonResponse.put("shortNamePatternError", entry.getShortNamePatternError());
            // The replacement is a single char, sent as a one-character string.
            jsonResponse.put("shortNameReplace", Character.toString(entry.getShortNameReplace()));
            response = mapper.writeValueAsString(jsonResponse);
		} catch (Exception ex) {
			LOG.error("process exception", ex);
		}
		return response;
	}
	
} // LocalizationService
