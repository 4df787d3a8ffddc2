/*
 * Serves print-template requests that arrive as JMS byte messages, gated by the caller's access
 * token. The token and locale properties are resolved to a user through the shared token cache.
 * Only a valid user gets the body decoded as UTF-8 and passed to the print-template service, whose
 * string result is written back as UTF-8 bytes with status 200. An invalid user gets status 401
 * and no body, and both paths then set a JSON content type.
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.handler;

import com.siemens.lanbeto.concert.framework.auth.TokenCache;
import com.siemens.lanbeto.concert.framework.auth.UserIF;
import com.siemens.lanbeto.concert.tsc.http.web.backend.router.Handler;
import com.siemens.lanbeto.concert.tsc.http.web.backend.service.PrintTemplateService;

import javax.jms.BytesMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is used to process PrintTemplate request.
 * Get the method:POST,call service to process.
 */
public class PrintTemplateHandler extends Handler{
    private static final Logger LOG = LoggerFactory.getLogger(PrintTemplateHandler.class);  

    public PrintTemplateHandler(String context) {
        super(context);
    }
    @Override
    public boolean isMultiThreaded() {
        // No instance fields exist here, only the static logger, so concurrent calls share no
        // mutable state.
        return true;
    }

    @Override
    public void doPost(BytesMessage request, BytesMessage response) {
        // Holds the response string passed to the client.
        String responseString = "null";

        try {
            String accessToken = request.getStringProperty("accessToken");
            String locale = request.getStringProperty("locale");
            // The token and locale are looked up together, and the returned user alone decides
            // whether the body is read at all.
            UserIF user = TokenCache.getInstance().getUser(accessToken, locale);

            // check token
            if (user.isValid()) {
                // Get the content of request.
                byte[] requestBytes = new byte[(int) request.getBodyLength()];
                request.readBytes(requestBytes);
                // Holds the content of request-Connection.
                String requestString = new String(requestBytes, "UTF-8");
                // call service and get the response string to client.
                responseString = PrintTemplateService.getInstance().process(requestString);
                // bytes for return
                byte[] responseBytes = responseString.getBytes("UTF-8");
                // write everything to response
                response.writeBytes(responseBytes);
                // The status is set only after the body is written, so if the service or the
                // encoding throws, neither status nor content type is set.
                response.setIntProperty("status", 200);
                LOG.debug("status access tokens: valid");
            } else {
                response.setIntProperty("status", 401);
                LOG.debug("status access tokens: not valid");
            }

            // set content type
            response.setStringProperty("contentType", "application/json;charset=UTF-8");
        } catch (Exception ex) {
            // Every failure, including the token lookup, ends here and is only logged.
            LOG.error("doPost exception", ex);
        }
    }
    
}
