/*
 * Lets container code read and set the customer ids of an object; Tag implements it.
 */
package com.siemens.lanbeto.concert.omaccess.container;

/**
 * A container object that only some customers see: their ids, comma separated, empty for everybody
 * (CustomerIds.isVisible).
 */
public interface CustomerIF {

	String getCustomerIds();

	void setCustomerIds(String customerIds);
}
