package com.siemens.lanbeto.concert.tscutilities.controldriver;

import com.siemens.lanbeto.concert.tsc.server.TSCControlDriverIF;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLGetControlDataResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;
import com.siemens.lanbeto.concert.tscutilities.georef.GeoRefOp;
import com.siemens.lanbeto.concert.tscutilities.objectdialog.ObjectPanelsOp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Control driver for the "tscutilities" subsystem; it handles the image chooser and the georef dialog operations,
 * and the example of an object's dialog with the georef, comment-history, image and service panels.
 */
public class ControlDriver implements TSCControlDriverIF {

	private static final Logger LOG = LoggerFactory.getLogger(ControlDriver.class.getName());
	/** id of the subsystem description at the TSC server */
	public static final String SUBSYSTEM_ID = "tscutilities";
	
	/** Is called to process an XMLDialogExchangeRequest.
	 * @param request request data.
	 * @param response created response, filled by this method.
	 */
	public void processDialogExchangeRequest(XMLRequest request, XMLResponse response) {
		// The request must carry a dialog exchange request with an operation id. A null operation
		// id throws at the equals check below.
		XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
		String operationId = dialogExchangeRequest.getOperationId();
		String sequenceId = dialogExchangeRequest.getSequenceId();
		String actionId = dialogExchangeRequest.getActionId();
		if (LOG.isDebugEnabled()) LOG.debug("processDialogExchangeRequest operationId="+operationId+" sequenceId="+sequenceId+" actionId="+actionId);		
				
		// The description registered under SUBSYSTEM_ID, handed to the operation.
		XMLTrafficSubControlDescription tscd = TSCServer.getServer().getDescription(SUBSYSTEM_ID);
		
		boolean processed = false;
		// Any other operation id leaves processed false and is answered as a failure.
		if (operationId.equals(ImageChooserOp.OPERATION_ID)) {
			ImageChooserOp exchangeRequest = new ImageChooserOp(request, response, tscd);
			processed = exchangeRequest.setExchangeDataResponse();
		} else if (operationId.equals(GeoRefOp.OPERATION_ID)) {
			processed = new GeoRefOp(request, response, tscd).setExchangeDataResponse();
		} else if (operationId.equals(ObjectPanelsOp.OPERATION_ID)) {
			processed = new ObjectPanelsOp(request, response, tscd).setExchangeDataResponse();
		}
		
		// The dialog exchange response with the operation name is set on success and on failure
		// alike.
		XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
		dialogExchangeResponse.setOperationName(operationId);
		if (processed) {			
			response.setResult("success");
		} else {
			response.setResultFailure();
			LOG.error("processDialogExchangeRequest can't process request operationId="+operationId+" sequenceId="+sequenceId+" actionId="+actionId);
		}

	}

	/** Is called to get the control data of the control driver.
	 * @param language
	 * @param country
	 * @param controlData
	 */
	public void processGetControlDataRequest(String language, String country, XMLGetControlDataResponse controlData) {
	}
}
