package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

import java.io.Serializable;

/**
 * Event fired when a permanent DAO connection is established again,
 * so there is full access again. This event fires only after a
 * preceeding DaoConnectionLostEvent.
 */
public class DaoConnectionOkEvent extends DaoEvent
implements Serializable
{
	private static final long serialVersionUID = 1L;

	public DaoConnectionOkEvent(Dao source)
	{
		super(source, source.getRef());
	}

	public DaoConnectionOkEvent(Object source, CaXPath ref)
	{
		super(source, ref);
	}

	public int getEventMask()
	{
		// Mask bit 8, distinct from connection-lost (16), so the two can be selected separately.
		return 8;
	}

}
