/*
 * Writes log lines sent as JSON (level, name, msg) into this service's own logger, formatted as
 * name.msg, and returns a JSON acknowledgement.
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.service;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class implements a simple synchronous service
 */

public final class LogService {

	private static final Logger LOG = LoggerFactory.getLogger(LogService.class.getName());
	
 	private static LogService instance = null;
 	
 	private final Logger logger = LoggerFactory.getLogger(LogService.class.getName());
 	
 	private LogService() {
    }
    
    public synchronized static LogService getInstance() {
        
        if (instance == null) {
            instance = new LogService();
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
            // If a field is missing, get returns null and the call below throws, so nothing is
            // logged and process returns the bare text null.
            String level = jsonRequest.get("level").textValue();
            String name = jsonRequest.get("name").textValue();
            String msg = jsonRequest.get("msg").textValue();
            // Levels are matched exactly and case-sensitively; any other value logs nothing but
            // still counts as success.
            if(level.equals("DEBUG")) {
	            logger.debug(name + "." + msg);
            } else if(level.equals("INFO")) {
	            logger.info(name + "." + msg);
            } else if(level.equals("WARN")) {
	            logger.warn(name + "." + msg);
            } else if(level.equals("ERROR")) {
	            logger.error(name + "." + msg);
            }
            // Serializes the Java string "null", so success returns the quoted JSON string "null"
            // while failure returns an unquoted null.
            response = mapper.writeValueAsString(response);
		} catch (Exception ex) {
			LOG.error("process exception", ex);
		}
		return response;
	}
	
} // LogService
