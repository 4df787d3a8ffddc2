package com.siemens.lanbeto.concert.externalinterface.ws.portable.om;

import com.siemens.lanbeto.concert.externalinterface.ws.portable.WSReadableIF;
import com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.AccessibleUnit;

import org.dom4j.Element;

/**
 * A variant of a WebService enabled Accessible, based on the GUIRequestProcessor Accessible interface. <br/>
 * This "wrapper" variant offers the accessible data in the from that is suited for WebService presentation types, based on JAXB and WS contracts.
 * Furthermore it offers the WSIF methods that uses the WS -ID and -Namespace concept.
 *
 */
public abstract class WSUnit_R extends AccessibleUnit implements WSReadableIF {
	/**
	 * Stays null until extractUnitData has run.
	 */
	protected Object wsData = null;
	protected String source = null;
	
	@Override
	public Object getWSData() {
		return this.wsData;
	}

	/**
	 * Read-only variant: dpName and the element are ignored, and the write always succeeds.
	 */
	@Override
	/**
	 * No support for writing
	 */
	protected boolean applyUnitData(String dpName, Element dpElement) {
		return true;
	}

	/**
	 * Always reports success, whatever exportFromOm returns.
	 */
	@Override
	protected boolean extractUnitData(Element dpElement) {
		this.wsData = exportFromOm(dpElement);
		return true;
	}

	/**
	 * Return the om's ID based accesible class ID, around that the corresponding wrapper is hanging.
	 * Just use concatenation with  the wrapper type name..
	 */
	@Override
	protected String getAccessClassId() {
		return super.getAccessClassId() + "/" + getWSTypeName();
	}
	
	/**
	 * Retrun the ID of the object within the WebService.
	 * This ID is type based.
	 */
	@Override
	public String getWSId(String internalId) {
		return internalId;
	}
	
	/** 
	 * Returns the OM-Id, since in case of the wrapping AccessibleOM
	 * there only exists a little meta part of the accessible. This little meta part does not correspond
	 * to a physical place
	 * */
	public String getWSSource() {
		return getOMIdent();
	}
	
	/**
	 *  Import from the om representation into the wsData object
	 * @param dpElement OM in XML format
	 * @return The wsData object that will be returned by getWSData()
	 */
	abstract protected Object exportFromOm(Element dpElement);
	
	
}
