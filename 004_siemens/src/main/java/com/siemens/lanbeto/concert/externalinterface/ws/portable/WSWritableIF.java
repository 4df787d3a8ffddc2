package com.siemens.lanbeto.concert.externalinterface.ws.portable;

import com.siemens.lanbeto.concert.guirequestprocessor.accessible.AccessibleIF;

/**
 * WebService interface, that is offered by a GUIRequestProcessor accessible, that is can be written from outside the GUIRequestProcessor core.
 * For a web service to work with an accessible, the WSWriteableIF has to be implemented in variants,
 * that are stable even in case of modifications of the store representation, session state etc.
 * */
public interface WSWritableIF extends AccessibleIF, WSIdentifiableIF, WSTypeIF {

	/**
	 * Fill the internal store from the wsData object.
	 * @param wsData  Representation of an accessible in Web Service world. In most cases exakt the wsData get from the accesible via getWSData().
	 * @param source Reason for the set operation, e.g. the concrete web service, that initiated the set operation.
	 * @throws Exception When the wsData object cannot be handled.
	 */
	public void setFromWSData(Object wsData, String source) throws Exception;
}
