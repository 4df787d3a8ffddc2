/*
 * Serves property requests without any token check: the UTF-8 body is passed to the properties
 * service and its string result becomes the reply. The work is split into two try blocks. Failures
 * while reading or processing map to status 500. A service result of "invalid_filename" maps to
 * 403 with no body. Only the second block writes the body, the JSON content type and status 200.
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.handler;

import com.siemens.lanbeto.concert.tsc.http.web.backend.router.Handler;
import com.siemens.lanbeto.concert.tsc.http.web.backend.service.PropertiesService;

import javax.jms.BytesMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is used to process Properties request.
 * Get the method:POST,call service to process.
 */
public class PropertiesHandler extends Handler {
    private static final Logger LOG = LoggerFactory.getLogger(PropertiesHandler.class.getName());

    public PropertiesHandler(String context) {
        super(context);
    }
    
    @Override
    public boolean isMultiThreaded() {
        return true;
    }
    
    @Override
    public void doPost(BytesMessage request, BytesMessage response) {
        // Holds the response property from the service.
        String responseString = "null";

        try {
            // Get the content of request.
            byte[] requestBytes = new byte[(int) request.getBodyLength()];
            request.readBytes(requestBytes);
            // Holds the content of request-Connection.
            String requestString = new String(requestBytes, "UTF-8");
            // call service and get the response string to client.
            responseString = PropertiesService.getInstance().process(requestString);
            
            // error from service
            if( responseString.equals("invalid_filename") ){
                // The sentinel is compared exactly, so any other service result, even an error
                // text, is sent back as a normal 200 reply.
                LOG.error("doPost invalid filename");
                response.setIntProperty("status", 403);
                return;
            }
            
        } catch (Exception ex) {
            LOG.error("doPost exception", ex);
            // Setting the status can itself throw a JMS exception, so it has its own try; the
            // return after it keeps the second block from sending the placeholder text.
            try {
                response.setIntProperty("status", 500);
            } catch (Exception e) {
                LOG.error("doPost exception", e);
            }
            return;
        }
        
        try {
            // bytes for return
            byte[] resultBytes = responseString.getBytes("UTF-8");

            // write everything to response
            response.writeBytes(resultBytes);

            // set content type
            response.setStringProperty("contentType", "application/json;charset=UTF-8");
            // Status 200 comes last, so a failure while writing the body leaves no status and is
            // only logged.
            response.setIntProperty("status", 200);
        } catch (Exception ex) {
            LOG.error("doPost exception", ex);
        }
    }

}
