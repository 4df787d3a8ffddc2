/*
 * Callback driver for the TSC filter editor subsystem that advertises a single fixed operation and
 * routes dialog exchanges to EditorOp. The operation list is built from constants without
 * consulting the registered description. The description is fetched only so that it can be handed
 * to EditorOp. Success or failure of the exchange comes from EditorOp's boolean result.
 */
package com.siemens.lanbeto.concert.tsc.filtereditor.controldriver;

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

public class ControlDriver implements TSCControlDriverIF {
	
	private static final Logger LOG = LoggerFactory.getLogger(ControlDriver.class.getName());
	
	/**
	 * Key used to fetch this driver's description, also written as subsystem id and name of the
	 * advertised operation.
	 */
	public static final String SUBSYSTEM_ID ="TSCFilterEditor";
			
	@Override
	public void processGetControlDataRequest(String language, String country, XMLGetControlDataResponse controlData) {
		LOG.debug("processGetControlDataRequest language="+language+" country="+country);
		// Exactly one operation is appended on each call, with id "EditorOp" and sequence
		// "EditorSeq"; these are the values that processDialogExchangeRequest matches.
		XMLOperation operation = controlData.appendOperation();
		operation.setSubsystemId(SUBSYSTEM_ID);	
		operation.setId("EditorOp");
		operation.setSequenceId("EditorSeq");
		operation.setSubsystemName(SUBSYSTEM_ID);
		operation.setText("TSC Filter Editor");
	}
	
	@Override
	public void processDialogExchangeRequest(XMLRequest request, XMLResponse response) {
		boolean processed;
		XMLDialogExchangeRequest dialogExchangeRequest;
		dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
		String operationId = dialogExchangeRequest.getOperationId();
		String sequenceId = dialogExchangeRequest.getSequenceId();
		String actionId = dialogExchangeRequest.getActionId();
		LOG.debug("processDialogExchangeRequest operationId=" + operationId + " sequenceId=" + sequenceId + " actionId=" + actionId);		
		TSCServer server = TSCServer.getServer();
		XMLTrafficSubControlDescription tscd = server.getDescription(SUBSYSTEM_ID);
		processed = false;
		// Any other operation id leaves processed false and yields a failure result.
		if(operationId.equals("EditorOp")) {
			EditorOp exchangeRequest = new EditorOp(request, response, tscd);
			processed = exchangeRequest.setExchangeDataResponse();
		}
		// The dialog exchange response is filled in on both outcomes, named with the raw operation
		// id from the request.
		XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
		dialogExchangeResponse.setOperationName(operationId);
		if (processed) {
			response.setResult("success");
		} else {
			response.setResult("failure");
			LOG.error("processDialogExchangeRequest can't process request operationId=" + operationId + " sequenceId=" + sequenceId + " actionId=" + actionId);
		}
	}
}
