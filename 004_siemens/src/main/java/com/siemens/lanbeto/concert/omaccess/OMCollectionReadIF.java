package com.siemens.lanbeto.concert.omaccess;

import java.util.Date;

/**
 * Read access to a datapoint of a unit of the object model (OMUnitIF.getReadCollection).
 */
public interface OMCollectionReadIF extends OMSubCollectionReadIF {

	/** @return the time of the data at its origin, null if the datapoint has none */
	Date getTimestampData();

	/** @return the name of the unit the datapoint belongs to */
	String getUnitName();
}
