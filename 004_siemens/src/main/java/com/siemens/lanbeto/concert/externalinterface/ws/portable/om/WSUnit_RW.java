package com.siemens.lanbeto.concert.externalinterface.ws.portable.om;

import com.siemens.lanbeto.concert.externalinterface.ws.portable.WSWritableIF;

import org.dom4j.Element;

/**
 * A variant of a WebService enabled writeable Accessible, based on the GUIRequestProcessor WriteableAccessible interface. <br/>
 * This "wrapper" variant offers the accessible data in the from that is suited for WebService presentation types, based on JAXB and WS contracts.
 * Furthermore it offers the WSIF methods that uses the WS -ID and  -Namespace concept.
 *
 */
public abstract class WSUnit_RW extends WSUnit_R implements WSWritableIF {
	
	/**
	 * Only stores the data; the OM is written later, when applyUnitData runs.
	 */
	@Override
	public void setFromWSData(Object wsData, String source) {
		this.wsData = wsData;
		this.source = source;
	}

	@Override
	/**
	 * import from the wsData object into the om representation
	 */
	protected boolean applyUnitData(String dpName, Element dpElement) {
		return importToOm(this.wsData, this.source, dpName, dpElement);
	}
	
	/*
	 *  Import from the wsData object into the om representation
	 */
	abstract protected boolean importToOm(Object wsData, String source, String dpName, Element dpElement);
}
