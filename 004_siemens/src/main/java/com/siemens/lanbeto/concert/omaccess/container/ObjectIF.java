package com.siemens.lanbeto.concert.omaccess.container;

/**
 * The read interface of an object kept in a container (ContainerBase); views and tables read it.
 */
public interface ObjectIF {

	/** @return the internal id of the object in its container, null for an object not saved yet */
	String getId();
}
