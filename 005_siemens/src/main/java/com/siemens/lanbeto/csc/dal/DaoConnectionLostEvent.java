/*
 * Event for a lost permanent DAO connection. The Dao constructor takes its reference from the
 * source, and getEventMask reports 16.
 */
package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

import java.io.Serializable;

/**
 * Event fired when a permanent DAO connection is lost
 */
public class DaoConnectionLostEvent extends DaoEvent
implements Serializable
{
	private static final long serialVersionUID = 1L;

	public DaoConnectionLostEvent(Dao source)
	{
		super(source, source.getRef());
	}

	public DaoConnectionLostEvent(Object source, CaXPath ref)
	{
		super(source, ref);
	}

	public int getEventMask()
	{
		return 16;
	}
}
