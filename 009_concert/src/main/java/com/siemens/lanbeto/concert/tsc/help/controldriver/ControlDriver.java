/*
 * Entry point for the help subsystem's dialog exchange. It reads the operation, sequence and
 * action ids of the first dialog exchange request. Requests for the HelpOp operation go to a
 * HelpOp built with this subsystem's view description. HelpOp picks a handler by sequence id and
 * returns whether it handled the request, and that boolean decides between a success result and a
 * failure result with an error log. Control data requests are accepted but leave the response
 * untouched.
 */
package com.siemens.lanbeto.concert.tsc.help.controldriver;

import com.siemens.lanbeto.concert.tsc.server.TSCControlDriverIF;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLGetControlDataResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ControlDriver implements TSCControlDriverIF {

	private static final Logger LOG = LoggerFactory.getLogger(ControlDriver.class
			.getName());

	/**
	 * Key for looking up this subsystem's view description on the server; the help dialogs also
	 * use it as subsystem id and name.
	 */
	public static final String SUBSYSTEM_ID = "TSCHelp";

	// dispatch dialog exchange requests to the matching operation
	public void processDialogExchangeRequest(XMLRequest request,
			XMLResponse response) {

		XMLDialogExchangeRequest dialogExchangeRequest = request
				.getFirstDialogExchangeRequest(false);
		// Must not be null, because equals is called on it below.
		String operationId = dialogExchangeRequest.getOperationId();
		String sequenceId = dialogExchangeRequest.getSequenceId();
		String actionId = dialogExchangeRequest.getActionId();
		if (LOG.isDebugEnabled()) {
			LOG.debug("processDialogExchangeRequest operationId=" + operationId
					+ " sequenceId=" + sequenceId + " actionId=" + actionId);
		}
		XMLTrafficSubControlDescription tscd = TSCServer.getServer()
				.getDescription(SUBSYSTEM_ID);

		// Stays false for any operation id other than HelpOp, so such requests end with a failure
		// result.
		boolean processed = false;

		// **************************************************************************
		// process dialog exchange requests
		// first, check operation, then
		// for given operation check sequence,
		// if found, process request
		// **************************************************************************
		if (operationId.equals(HelpOp.OPERATION_ID)) {
			HelpOp exchangeRequest = new HelpOp(request, response, tscd);
			// False when the sequence or action id matches no handler, or when the handler itself
			// reports failure.
			processed = exchangeRequest.setExchangeDataResponse();
		}

		// now fill dialog exchange response for given operation and sequence
		XMLDialogExchangeResponse dialogExchangeResponse = response
				.getFirstDialogExchangeResponse(true);
		// Set on both outcome paths, before the result is written.
		dialogExchangeResponse.setOperationName(operationId);

		// if processed, return success
		if (processed) {
			response.setResult("success");
		} else {
			// nothing processed
			response.setResultFailure();
			LOG.error("processDialogExchangeRequest can't process request "
					+ "operationId=" + operationId + " sequenceId="
					+ sequenceId + " actionId=" + actionId);
		}
	}

	public void processGetControlDataRequest(String language, String country,
			XMLGetControlDataResponse controlData) {
		// nothing to do here
	}
}
