package com.siemens.lanbeto.concert.externalinterface.ws.portable;

import com.siemens.lanbeto.concert.guirequestprocessor.accessible.AccessibleIF;

/**
 * WebService interface offered by a GUIRequestProcessor accessible, that indicates, that instances of this accessible class can be deleted.
 * For a web service to work with an accessible, the WSDeleteableIF has to be implemented in variants,
 * that are stable even in case of modifications of the store representation, session state etc.
 * For all these variants the WSDeleteableIF has to be implemented, e.g. not only for the om variant.
 */
public interface WSDeleteableIF extends WSTypeIF, WSIdentifiableIF, AccessibleIF {

// including the interfaces via extends, no other methods necessary to support deleting
	
}
