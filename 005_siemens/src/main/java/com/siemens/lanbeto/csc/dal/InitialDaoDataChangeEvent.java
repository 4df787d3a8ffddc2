package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

/** Event class for initial DAO data
 * 
 * It only provides the new value, the old value is null.
 *  
 */
public class InitialDaoDataChangeEvent extends DaoDataChangeEvent {

	/** Serialized object */
	private static final long serialVersionUID = 1L;
	
	/**	
	 * Constructor with event source and new value 
	 * @param source DaoValue Event source
	 * @param key Key to changed attribute
	 * @param nv  New DaoValue to be assigned
	 */
	public InitialDaoDataChangeEvent(Object source, CaXPath key, DaoValue nv) {
		// The old value is always null for an initial event.
		super(source, key, nv, null);
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer(256);
		
		// Prefixes the parent text with the event name.
		buffer.append("DaoDataInitialEvent(");
		buffer.append(super.toString());
		return buffer.toString();
	}
}
