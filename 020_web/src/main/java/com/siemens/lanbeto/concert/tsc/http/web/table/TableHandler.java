package com.siemens.lanbeto.concert.tsc.http.web.table;

import com.siemens.lanbeto.concert.tsc.http.web.backend.router.Handler;
import com.siemens.lanbeto.concert.tsc.http.web.table.service.TableService;

import java.nio.charset.StandardCharsets;

import javax.jms.BytesMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Request and response handler of the table service. <br/>
 * The incoming request bytes are forwarded to the
 * {@link TableService}; its result is written as JSON into the response. <br/><br/>
 */
public class TableHandler extends Handler {
    //------------//
    // attributes //
    //------------//

    /** LOGGER. */
    private static final Logger LOG = LoggerFactory.getLogger(TableHandler.class);
    
    //---------------//
    // constructors  //
    //---------------//
    
    /**
     * Constructor.<br/><br/>
     *  @param contextPath The context path for which this handler is responsible 
     */
    public TableHandler(String contextPath) {
        super(contextPath);
    }

    //--------//
    // public //
    //--------//
	
	@Override
    public void doPost(BytesMessage request, BytesMessage response) {
	    LOG.debug("Handling tables - POST");
		// POST and GET are handled identically.
		processRequest(request, response);
	}
	
	@Override
	    public void doGet(BytesMessage request, BytesMessage response) {
	    LOG.debug("Handling tables - GET");
	    processRequest(request, response);
	}
	
	//---------------------//
	// private methods     //
	//---------------------//
	
	private void processRequest(BytesMessage request, BytesMessage response) {
	    // Fallback body is the JSON literal null. It is sent when reading the request or the
	    // service call throws.
	    byte[] responseBytes = "null".getBytes(StandardCharsets.UTF_8);
	    
    	try {
    	    // The body length is cast to int, so the body must fit in an int-sized array.
    	    byte[] requestBytes = new byte[(int) request.getBodyLength()];
    	    request.readBytes(requestBytes);

    	    if (LOG.isDebugEnabled()) {
    	        // create the request string for the logging
                String requestString = new String(requestBytes, StandardCharsets.UTF_8);
                LOG.debug("Receiving request: " + requestString);
            }
    	    
            // Service exceptions are logged, not propagated, so the client still receives a
            // response.
            responseBytes = TableService.getInstance().processRequest(requestBytes);

            if (LOG.isDebugEnabled()) {
                // create the response string for the logging
                String responseString = new String(responseBytes, StandardCharsets.UTF_8);
                LOG.debug("Sending response: " + responseString);
            }
		} catch (Exception ex) {
			LOG.error("Processing table request - exception", ex);
		}
    	
    	// Separate try, so a response is written even after a processing failure.
    	try {
        	response.writeBytes(responseBytes);   	    
        	response.setStringProperty("contentType", "application/json;charset=UTF-8");
        	// The status is always 200, including when the body is the null fallback.
        	response.setStringProperty("status", String.valueOf(200));
		} catch (Exception ex) {
			LOG.error("Assembling table response - exception", ex); 
		}
	}
}
