/*
 * Serves national-language texts as JSON. A request with cmd get-languages gets an array of the
 * available languages, each with its language, country and display name. Any other request,
 * including one with no cmd, gets an object mapping every NLS id of the named project to its text
 * for the requested language and country. The class is a lazily created singleton, and each
 * process call is synchronous.
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.service;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.siemens.lanbeto.concert.framework.nls.Language;
import com.siemens.lanbeto.concert.framework.nls.NLSAccess;
import com.siemens.lanbeto.concert.framework.web.Util;

import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class implements a simple synchronous service
 */

public final class NlsService {

	private static final Logger LOG = LoggerFactory.getLogger(NlsService.class.getName());
	
	/**
	 * Fallback used when the request carries no cmd, which routes it to the text lookup branch.
	 */
	private static final String NO_CMD = "no-cmd";
	private static final String CMD_GET_LANGUAGES = "get-languages";
	
 	private static NlsService instance = null;
 	
 	private NlsService() {
    }
    
    public synchronized static NlsService getInstance() {
        
        if (instance == null) {
            instance = new NlsService();
        }
        return instance;
    }

	public String process(String request) {
		
		if(LOG.isDebugEnabled()) {
			LOG.debug("process " + request);
		}

		String response = "null";
        try {
            ObjectMapper mapper = new ObjectMapper();
            JsonNode jsonRequest = mapper.readTree(request);
            String cmd = Util.getValueString(jsonRequest, "cmd", NO_CMD);
            // Read even for get-languages, where they are not used.
            String language = Util.getValueString(jsonRequest, "language", "en");
            String country = Util.getValueString(jsonRequest, "country", "");
            if(cmd.equals(CMD_GET_LANGUAGES)) {
                JsonNode jsonResponse = getLanguages(mapper);
		        response = mapper.writeValueAsString(jsonResponse);
            } else {
                // Required in this branch: without project, get returns null and the call throws,
                // leaving the response as the text null.
                String project = jsonRequest.get("project").asText();
                ObjectNode jsonResponse = mapper.createObjectNode();
                // Each id then needs its own getNlsTextExt call, so a project with n ids makes n
                // lookups.
                Set<String> nlsIds = NLSAccess.getNLSAccess().getKeys(project, project, "");
                for(String nlsId : nlsIds) {
                     String text = NLSAccess.getNLSAccess().getNlsTextExt(language, country, project, project, nlsId, null);
                     jsonResponse.put(nlsId, text);
                }
		        response = mapper.writeValueAsString(jsonResponse);
            }
		} catch (Exception ex) {
			LOG.error("process exception", ex);
		}
		return response;
	}
	
	private JsonNode getLanguages(ObjectMapper mapper) {
		List<Language> availableLanguages = NLSAccess.getAvailableLanguages();
		ArrayNode jsonResult = mapper.createArrayNode();
		for(Language availableLanguage : availableLanguages) {
			// addObject appends a new empty object to the array and returns it for filling.
			ObjectNode jsonLangauge = jsonResult.addObject();
			jsonLangauge.put("language", availableLanguage.getLanguage());
			jsonLangauge.put("country", availableLanguage.getCountry());
			jsonLangauge.put("displayName", availableLanguage.getDisplayName());
		}
		return jsonResult;
	}

}
