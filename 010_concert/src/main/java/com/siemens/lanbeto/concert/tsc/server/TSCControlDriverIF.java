package com.siemens.lanbeto.concert.tsc.server;

import com.siemens.lanbeto.concert.tsc.xmlapi.XMLGetControlDataResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;

/**
 * <code>
 *      Interface between TSCServer and Control Driver.
 * </code>
 *
 * Specific commands are invoked on behalf of TSC Clients.
 *
 * Control Data is sent on Client requests
 * Dialog exchange data is send using defined TSC Server API beyond Dialog Data sequences.
 *
 */
public interface TSCControlDriverIF {

	/**
	 * <code>
	 * getControlData, implemented by driver
	 *
	 * requests server to update cached control dialog information
	 * </code>
	 *
	 * Provides SubBlocks, Aspects, Operations, Dialogs (Actions) and additional data for selection lists.
	 *
	 *
	 * @param language of control data
	 * @param country code of control data
	 * @param getControlDataResponse as defined in XMLGetControlDataResponse.xsd
	 */
	void processGetControlDataRequest(String language,
			String country,
			XMLGetControlDataResponse getControlDataResponse);



	/**
	 * processDialogExchangeRequest, implemented by driver
	 *
	 *
	 * @param request as defined in XMLRequest.xsd
	 * @param response as defined in XMLResponse.xsd
	 */
	void processDialogExchangeRequest( XMLRequest request, XMLResponse response );

	

}
