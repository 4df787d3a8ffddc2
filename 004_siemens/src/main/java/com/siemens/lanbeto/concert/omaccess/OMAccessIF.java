package com.siemens.lanbeto.concert.omaccess;

/**
 * Access to the object model of this VM, handed to the containers that keep object-model data
 * (ContainerRegistry.genericInitialize).
 */
public interface OMAccessIF {

	/**
	 * @return the unit, null if the object model has none of that name
	 */
	OMUnitIF getUnit(String unitName) throws OMAccessException;
}
