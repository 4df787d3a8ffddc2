/*
 * Read-only web service wrapper for a unit. Its data is the unit element serialized as XML text.
 * It reports unit type "Schild", subtype "None" and a fixed type name and namespace.
 */
package com.siemens.lanbeto.concert.externalinterface.test;

import com.siemens.lanbeto.concert.externalinterface.ws.portable.om.WSUnit_R;

import org.dom4j.Element;

public class WSSchilder extends WSUnit_R {
	
	public WSSchilder() {
	}


	@Override
	protected Object exportFromOm(Element unitElement) {
		return unitElement.asXML();
	}

	@Override
	protected String getUnitType() {
		return "Schild";
	}

	@Override
	protected String getUnitSubType() {
		return "None";
	}

	public String getWSTypeName() {
		return "Unit_Schilder";
	}

	public String getWSTypeNameSpaceURI() {
		return "http://lanbeto.siemens.com/ws/test";
	}
}
