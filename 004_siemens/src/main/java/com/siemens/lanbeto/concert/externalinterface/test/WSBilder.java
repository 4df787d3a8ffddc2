/*
 * Read-only web service wrapper for a dynamic data point. Its web service data is the data point
 * element serialized as an XML string. The type name, namespace, unit type and subtype are fixed
 * here.
 */
package com.siemens.lanbeto.concert.externalinterface.test;

import com.siemens.lanbeto.concert.externalinterface.ws.portable.om.WSDynamicDataPoint_R;

import org.dom4j.Element;

public class WSBilder extends WSDynamicDataPoint_R {

	@Override
	protected Object exportFromOm(Element dpElement) {
		return dpElement.asXML();
	}

	@Override
	public String getWSTypeName() {
		return "DynamicDataPoint_Bilder";
	}

	@Override
	public String getWSTypeNameSpaceURI() {
		return "http://lanbeto.siemens.com/ws/test";
	}

	@Override
	protected String getUnitSubType() {
		return "None";
	}
	@Override
	protected String getUnitType() {
		return "Bilder";
	}
}
