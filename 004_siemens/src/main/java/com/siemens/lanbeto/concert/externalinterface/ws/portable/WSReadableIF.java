package com.siemens.lanbeto.concert.externalinterface.ws.portable;

import com.siemens.lanbeto.concert.guirequestprocessor.accessible.AccessibleIF;

/**
 * WebService interface offered by a GUIRequestProcessor accessible, that indicates, that the accessible class supports the function getWSData()
 * for getting an representation suitable for Web Service access.
 * For a web service to work with an accessible, the WSReadableIF has to be implemented in variants,
 * that are stable even in case of modifications of the store representation, session state etc.
 * For all these variants the WSReadableIF has to be implemented, e.g. not only for the om variant.
 */
public interface WSReadableIF extends WSTypeIF, WSIdentifiableIF, AccessibleIF {

	/**
	 * Return a data object suited for Web Service usage
	 * @return
	 */
	public Object getWSData();
}
