package com.siemens.lanbeto.concert.externalinterface.ws.portable.om;

import com.siemens.lanbeto.concert.externalinterface.ws.portable.WSWritableIF;

import org.dom4j.Element;

/**
 * A variant of a WebService enabled writeable Accessible, based on the GUIRequestProcessor WriteableAccessible interface. <br/>
 * This "wrapper" variant offers the accessible data in the from that is suited for WebService presentation types, based on JAXB and WS contracts.
 * Furthermore it offers the WSIF methods that uses the WS -ID and -Namespace concept.
 *
 */
public abstract class WSDataPoint_RW extends WSDataPoint_R implements WSWritableIF {
	
	/**
	 * Only stores the data; the OM is written later, when applyDataPointData runs.
	 */
	@Override
	public void setFromWSData(Object wsData, String source) {
		this.wsData = wsData;
		this.source = source;
	}

	/**
	 * Replaces the read-only parent's no-op. The result of importToOm decides success.
	 */
	@Override
	/**
	 * import from the wsData object into the om representation
	 */
	protected boolean applyDataPointData(Element dpElement) {
		return importToOm(this.wsData, this.source, dpElement);
	}
	
	/*
	 *  Import from the wsData object into the om representation
	 */
	abstract protected boolean importToOm(Object wsData, String source, Element dpElement);
}
