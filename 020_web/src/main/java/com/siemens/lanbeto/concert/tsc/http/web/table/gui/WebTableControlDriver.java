package com.siemens.lanbeto.concert.tsc.http.web.table.gui;

import com.siemens.lanbeto.concert.tsc.server.TSCControlDriverIF;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLGetControlDataResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is the control driver for Concert subsystem that should display current contents of the 
 * web table cache and provide machanism for cache contents revocation.
 * Management mechanism provides to user list of currently cached tables (respectively all 
 * tables, which get filtered still in memory), and for each table lists all cached records
 * as well as last selected records.
 */
public class WebTableControlDriver implements TSCControlDriverIF {

	/** Oscode for Web table control driver. */
	public static final String SUBSYSTEM_ID = "TSCWebTable";
    
    /** Reference to LOG. */
    private static final Logger LOG = LoggerFactory.getLogger(WebTableControlDriver.class);
    
	/**
	 * {@inheritDoc}
	 */
	public void processGetControlDataRequest(String language, String country, XMLGetControlDataResponse controlData) {
	    // Intentionally empty. This isn't required.
	}

	
	/**
	 * {@inheritDoc}
	 */
    public void processDialogExchangeRequest(XMLRequest request, XMLResponse response) {
        // Only the first dialog exchange request is processed, and its operation id selects the
        // operation.
        XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
        String operationId = dialogExchangeRequest.getOperationId();
        boolean processed = processOperation(operationId, request, response);
        if (processed) {
            // On success, the operation name is echoed in the first dialog exchange response
            // before the result is marked successful.
            response.getFirstDialogExchangeResponse(true).setOperationName(operationId);
            response.setResultSuccess();
        } else {
            // The failure result is set and the error logged whenever no operation handled the
            // request, including for unknown operation ids.
            response.setResultFailure();
            LOG.error(createErrorMessage(dialogExchangeRequest));
        }
    }
    
    /**
     * Try process operation with given operation ID. When failure (no operation 
     * can be created or operation cannot be processed), false is returned.
     * @param operationId ID of the operation, which should be processed.
     * @param request Request to be send to the operation for processing.
     * @param response reference to response, which should be eventually updated by the operation to return result to client (GUI).
     * @return True if operation have been processed with success, false otherwise.
     */
    private boolean processOperation(String operationId, XMLRequest request, XMLResponse response) {
        // The TSCD is fetched before the operation id is checked, so this lookup also runs for ids
        // that are then rejected.
        XMLTrafficSubControlDescription tscd = TSCServer.getServer().getDescription(SUBSYSTEM_ID);
        // The constant is compared against the id, so a null operation id gives false instead of
        // throwing.
        if (WebTableCacheOp.OPERATION_ID.equals(operationId)) {
            WebTableCacheOp exchangeRequest = new WebTableCacheOp(request, response, tscd);
            return exchangeRequest.setExchangeDataResponse();
        }
        // Only WebTableCacheOp is supported, and every other operation id is reported as not
        // processed.
        return false;
    }

    /**
     * Creates error message according data given by data request, if the operation
     * was not processed with success. Used for write meaningful text to error log.
     * @param dialogExchangeRequest Dialog exchange request, which for which operation with
     *           ID from the message was not processed with success.
     * @return Created message.
     */
    private String createErrorMessage(XMLDialogExchangeRequest dialogExchangeRequest) {
        String opId = dialogExchangeRequest.getOperationId();
        String seqId = dialogExchangeRequest.getSequenceId();
        String acId = dialogExchangeRequest.getActionId();
        // Missing ids are printed as "null" in the message, for example "[operation=null ...]".
        return "Unable to process DialogExchangeRequest [operation=" + opId + " sequence=" + seqId + " action=" + acId + "]";
    }

}
