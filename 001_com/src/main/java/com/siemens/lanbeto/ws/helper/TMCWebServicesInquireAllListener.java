/*
 * Callback type for handling inquire-all requests.
 */
package com.siemens.lanbeto.ws.helper;

import com.siemens.lanbeto.ws.protokoll.InquireAllResponseType;
import com.siemens.lanbeto.ws.protokoll.InquireAllType;

public interface TMCWebServicesInquireAllListener
{
	/**
	 * Receives one inquire-all request and returns its response.
	 */
	public InquireAllResponseType inquireAllEvent(InquireAllType req);
}
