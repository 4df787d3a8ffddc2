/*
 * DaoEvent built from a Dao, using its getRef path, with event mask fixed at 4.
 */
package com.siemens.lanbeto.csc.dal;

import java.io.Serializable;

public class DaoSyncEvent 
	extends DaoEvent 
	implements Serializable
{

	private static final long serialVersionUID = 1L;

	public DaoSyncEvent(Dao source)
	{
		super(source,source.getRef());
	}
	
	public int getEventMask()
	{
		return 4;
	}
}
