package com.siemens.lanbeto.concert.guirequestprocessor.dependant;

import com.siemens.lanbeto.concert.guirequestprocessor.accessible.AccessibleIF;

/**
 * The interface has to be implemented by all classes which making a reference of other objects (ex. treesegments, GreenRequest)
 * 
 * <br>
 *
 */
public interface ReferenceIF extends AccessibleIF 
{
	/**
	 * checks if the object still exist that this associated object's deletion is prevented (ex. TreeSegment not allowed to deleted, if a GreenRequest references it)
	 */	
	public boolean isObjectIdReferenced(String ID);
	
	/**
	 * for Exception handling
	 */
	public String getObjectDescription();
	
}
