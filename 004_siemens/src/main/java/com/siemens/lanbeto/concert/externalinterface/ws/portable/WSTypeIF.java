package com.siemens.lanbeto.concert.externalinterface.ws.portable;

import com.siemens.lanbeto.concert.guirequestprocessor.accessible.AccessibleIF;

/**
 * WebService interface offered by a GUIRequestProcessor accessible, that indicates, that instances of this accessible class supports the marshalling/unmarshalling and namespace of this type.
 * For a web service to work with an accessible, the WSTypeIF has to be implemented in variants,
 * that are stable even in case of modifications of the store representation, session state etc.
 * For all these variants the WSTypeIF has to be implemented, e.g. not only for the om variant.
 */
public interface WSTypeIF extends AccessibleIF, WSIdentifiableIF{

	/**
	 * Return the local-part-name of the WS complex type (as defined in the wsdl). The namespace uri will be added separately.
	 * @return
	 */
	public String getWSTypeName();

	/**
	 * Return the complex type namespace (as defined in the wsdl). The local part will be added separately
	 * @return
	 */
	public String getWSTypeNameSpaceURI();

}
