/*
 * DaoEvent that carries an extra long upto, fixed at construction, reports event mask 4 as
 * DaoSyncEvent does, and appends upto to the superclass text in toString.
 */
package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

/**
 * DaoEvent, das zusätzlich speichert, bis wann (upto) die
 * übermittelten Informationen gelten.
 */

public class DaoValidEvent extends DaoEvent 
{

	private static final long serialVersionUID = 1L;
	
	protected final long upto;

	public DaoValidEvent(Object source, CaXPath ref, long upto) 
	{
		super(source, ref);
		this.upto = upto;
	}

	public long getUpto()
	{
		return upto;
	}

	@Override
	public int getEventMask()
	{
		return 4;
	}
	
	public String toString ()
	{
		// The capacity of 256 only presizes the buffer; longer output still grows it.
		final StringBuffer buffer = new StringBuffer (256);
		
		buffer.append("DaoValidEvent(");
		buffer.append(super.toString());
		buffer.append(", upto="); buffer.append(upto);
		buffer.append(")");
		
		return buffer.toString();
	}
	
}
