package com.siemens.lanbeto.concert.externalinterface.ws.portable;

import com.siemens.lanbeto.concert.guirequestprocessor.accessible.AccessibleIF;

/**
 * WebService interface offered by a GUIRequestProcessor accessible, that can be used for creating a new object of this accessible class from the WS data object.
 *
 */
public interface WSCreateableIF extends WSTypeIF, WSIdentifiableIF, AccessibleIF {

	/**
	 * Create a new object of this accessible class, set it's data from the WS data object.
	 * @param wsData Source data from the WebService view
	 * @param source
	 * @param internalId If the ID is already determined by the calling WS layer then the accessible can simple set it. Can be null.
	 */
	public void createFromWSData(Object wsData, String source, String internalId);


}
