package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

/**
 * This DaoCreatedEvent object is an Event-Object for the dispatching of DAO component created notify
 */
public class DaoCreatedEvent extends DaoEvent
{
	private static final long serialVersionUID = 1L;

	public DaoCreatedEvent(Object source, CaXPath key)
	{
		super(source, key);
	}	// DaoCreatedEvent

	public int getEventMask()
	{
		// Mask bit 1; distinct from connection-ok (8) and connection-lost (16).
		return 1;
	}

	public String toString()
	{
		// Output is "DaoCreatedEvent(" + DaoEvent text + ")".
		StringBuffer buffer = new StringBuffer(256);
		buffer.append("DaoCreatedEvent(");
		buffer.append(super.toString());
		buffer.append(")");
		return buffer.toString();
	}
}
