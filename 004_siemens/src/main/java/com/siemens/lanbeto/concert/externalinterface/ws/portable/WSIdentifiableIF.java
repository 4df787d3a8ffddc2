package com.siemens.lanbeto.concert.externalinterface.ws.portable;

import com.siemens.lanbeto.concert.guirequestprocessor.accessible.AccessibleIF;

/**
 * WebService interface offered by a GUIRequestProcessor accessible, that indicates, that the accessible is identified via the function getWSId()
 * instead of the usual getId() function.
 * For a web service to work with an accessible, the WSIdenfifiableIF has to be implemented in variants,
 * that are stable even in case of modifications of the store representation, session state etc.
 * For all these variants the WSIdentifiableIF has to be implemented, e.g. not only for the om variant.
 */
public interface WSIdentifiableIF extends AccessibleIF {

	/**
	 * Return the ID of the requested object used within the WebService.
	 *  
	 * @param internalId 
	 * @return The WS-ID of the internalId
	 */
	public String getWSId(String internalId);
}
