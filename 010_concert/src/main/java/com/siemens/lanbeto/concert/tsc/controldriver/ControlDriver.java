package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.tsc.server.TSCControlDriverIF;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLGetControlDataResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLOperation;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the TSC control driver interface.
 * 
 * Dispatches dialog exchange requests to the matching operation.
 */
public class ControlDriver implements TSCControlDriverIF {

	private static final Logger LOG = LoggerFactory.getLogger(ControlDriver.class.getName());
	/**
	 * Every operation receives the traffic sub control description looked up under this key.
	 */
	public static final String SUBSYSTEM_ID = "TSCServer";
	
	
	/**
	 * The menu entries of the server's operations, each opening its first dialog, with the text of the
	 * operation in the request's language.
	 */
	@Override
	public void processGetControlDataRequest(String language, String country, XMLGetControlDataResponse controlData) {
		String[][] menuEntries = { { AdminOp.OPERATION_ID, AdminOp.ADMINSEQ }, { "DebugGuiOp", "DebugGuiSeq" },
			{ "FileChooserOp", FileChooserOp.FILEBROWSERSEQ }, { "SpellCheckOp", SpellCheckOp.ADMINSEQ } };
		for (String[] menuEntry : menuEntries) {
			XMLOperation operation = controlData.appendOperation();
			operation.setId(menuEntry[0]);
			operation.setSequenceId(menuEntry[1]);
			operation.setSubsystemId(SUBSYSTEM_ID);
			operation.setSubsystemName(SUBSYSTEM_ID);
			operation.setText(TSCServer.getServer().getNlsText(SUBSYSTEM_ID, language, country, menuEntry[0] + "_text"));
		}
	}


	/**
	 * Handles a dialog exchange request by passing it to the operation named in the request.
	 */
	@Override
	public void processDialogExchangeRequest(XMLRequest request, XMLResponse response) {

		// The request is assumed to hold a dialog exchange request. Its operation id is used below
		// without a null check.
		XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
		String operationId = dialogExchangeRequest.getOperationId();
		String sequenceId = dialogExchangeRequest.getSequenceId();
		String actionId = dialogExchangeRequest.getActionId();
		// The guard skips building the message string when debug logging is off.
		if(LOG.isDebugEnabled()) {
			LOG.debug("processDialogExchangeRequest operationId="+operationId+" sequenceId="+sequenceId+" actionId="+actionId);
		}

		// get traffic sub control description
		XMLTrafficSubControlDescription tscd = TSCServer.getServer().getDescription(SUBSYSTEM_ID);

		// dispatch to the operation
		boolean processed = false;
		// Operation ids are matched exactly and case-sensitively. An unmatched id leaves processed
		// false, and the response becomes a failure.
		if (operationId.equals("FileChooserOp")) { 
			FileChooserOp exchangeRequest = new FileChooserOp(request, response, tscd);
			processed = exchangeRequest.setExchangeDataResponse();
		}
		else if (operationId.equals(AdminOp.OPERATION_ID)) {
			AdminOp exchangeRequest = new AdminOp(request, response, tscd);
			processed = exchangeRequest.setExchangeDataResponse();
		}
		else if (operationId.equals("SpellCheckOp")) {
			SpellCheckOp exchangeRequest = new SpellCheckOp(request, response, tscd);
			processed = exchangeRequest.setExchangeDataResponse();
		}
		else if (operationId.equals("DebugGuiOp")) {
			DebugGuiOp exchangeRequest = new DebugGuiOp(request, response, tscd);
			processed = exchangeRequest.setExchangeDataResponse();
		}
		
		// set operationName in response
		XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
		// The operation name is echoed even when no operation handled the request.
		dialogExchangeResponse.setOperationName(operationId);
		
		// set the result depending on whether the request was processed
		if(processed) {
			// Success here only means an operation accepted the sequence and action ids.
			response.setResult("success"); 
		}else {
			response.setResultFailure();
			LOG.error("processDialogExchangeRequest can't process request operationId="+operationId+" sequenceId="+sequenceId+" actionId="+actionId);
		}
	}

	
}
