/*
 * Serves the TSC server's callbacks for the template editor subsystem by advertising its menu
 * operation and dispatching dialog exchanges to TemplateEditorOp. For control data it fetches the
 * description registered under SUBSYSTEM_ID and appends one operation for each operation/sequence
 * pair found in it. For a dialog exchange it hands only the "TemplateEditorOp" operation id to
 * TemplateEditorOp, whose boolean result sets the response to success or failure. A dialog
 * exchange response carrying the operation name is filled in only on success. Print data requests
 * are answered with false.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor;

import com.siemens.lanbeto.concert.framework.print.templateeditor.operations.TemplateEditorOp;
import com.siemens.lanbeto.concert.tsc.server.TSCControlDriverIF;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogDataSequence;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDlg;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLGetControlDataResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLOperation;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ControlDriver implements TSCControlDriverIF, TSCServer.ProcessGetPrintDataRequestIF {
	
	private static final Logger LOG = LoggerFactory.getLogger(ControlDriver.class.getName());
	
	/**
	 * Key used to fetch this driver's description from the server; it is also written as both
	 * subsystem id and subsystem name of each advertised operation, and the registering service
	 * registers under the same constant.
	 */
	public static final String SUBSYSTEM_ID ="TemplateEditorSubsystem";
			
	public ControlDriver() {
		LOG.debug("MMControlDriver (1)");
	}

	public void processGetControlDataRequest(String language, String country, XMLGetControlDataResponse controlData) {
		XMLDialogDataSequence dds;
		XMLDlg dialog;
		XMLOperation op;

		LOG.debug("processGetControlDataRequest language="+language+" country="+country);
		
		TSCServer server = TSCServer.getServer();
		
		XMLTrafficSubControlDescription tscd = server.getDescription(SUBSYSTEM_ID);
	
		// search the list of operation/sequence that the control driver provides
		String [][] menuEntries = {
				{"TemplateEditorOp", "TemplateEditorSeq"} };

		// Each row is {operationId, sequenceId}. A row whose operation or dialog is absent from
		// the description is logged and skipped, so the response can end up with no operations.
		for (int idx = 0; idx < menuEntries.length; idx++) {
			
			dds = tscd.findDialogDataSequence("operationId", menuEntries[idx][0]);
			if (dds == null)
			{
				LOG.error("Can't find the DialogDataSequence: " + menuEntries[idx][0]);
			}
			else
			{
				dialog = dds.findDlg("sequenceId", menuEntries[idx][1]);
				if (dialog == null)
					LOG.error("Can't find Dlg " + menuEntries[idx][1] + " of DialogDataSequence " + menuEntries[idx][0]);
				else
				{
					// The id and text come from the description's sequence, while the sequence id
					// comes from the table row.
					op = controlData.appendOperation();
					op.setId(dds.getOperationId());
					op.setText(dds.getText());
					op.setSubsystemId(SUBSYSTEM_ID);	
					op.setSubsystemName(SUBSYSTEM_ID);
					op.setSequenceId(menuEntries[idx][1]);
				}
			}
			
		}

	}
	
	public void processDialogExchangeRequest(XMLRequest request, XMLResponse response) {
		XMLDialogExchangeRequest	exchangeRequest;
		String operationId;
		String sequenceId;
		boolean processed;
		
		LOG.debug("processDialogExchangeRequest");
		
		// The operation and sequence ids are read from the first dialog exchange in the request.
		exchangeRequest = request.getFirstDialogExchangeRequest(false);
		operationId = exchangeRequest.getOperationId();
		sequenceId = request.getFirstDialogExchangeRequest(false).getSequenceId();
		
		// check if it can process the operation / sequence that came in the request

		TSCServer server = TSCServer.getServer();
		
		XMLTrafficSubControlDescription tscd = server.getDescription(SUBSYSTEM_ID);
		
		processed = false;
		String operationName = "";
		
		// Any other operation id leaves processed false, so the request is answered with failure.
		if(operationId.equals("TemplateEditorOp"))
		{
			TemplateEditorOp exchangeRequest2 = new TemplateEditorOp(request,response,tscd);
			processed = exchangeRequest2.setExchangeDataResponse();
			operationName = "TemplateEditorOp";
		}

		// prepare the response
		
		if (!processed)
		{
			// On failure only the result is set, so the caller receives no operation name.
			response.setResult("failure");
			// don't set a dialog exchange response when the request cannot be processed
			LOG.error("Response for Operation="+operationId+", Sequence="+sequenceId+" failed!");
		}
		else
		{
			response.setResult("success");
			// The success path attaches the operation name to the response's first dialog exchange
			// response.
			XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
			dialogExchangeResponse.setOperationName(operationName);
			LOG.debug("Response for Operation="+operationId+", Sequence="+sequenceId+" processed!");
		}
	}

	/**
	 * Logs the call and returns false on every call, so this driver supplies no print data.
	 */
	public boolean processGetPrintDataRequest(XMLRequest request, XMLResponse response){
		if (request != null && response != null) {
			request.getClass();
		}
		LOG.debug("processGetPrintDataRequest");
		
		return false;
	}

}
