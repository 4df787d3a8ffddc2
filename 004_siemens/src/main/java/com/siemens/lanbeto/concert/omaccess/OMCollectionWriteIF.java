/*
 * Lets a caller change a copied datapoint, set its origin timestamp and hand it back to
 * OMUnitIF.setWriteCollection.
 */
package com.siemens.lanbeto.concert.omaccess;

import java.util.Date;

/**
 * A copy of a datapoint of a unit to change and write back with OMUnitIF.setWriteCollection.
 */
public interface OMCollectionWriteIF extends OMCollectionReadIF, OMSubCollectionWriteIF {

	/**
	 * With null, setWriteCollection stamps the current time.
	 */
	void setTimestampData(Date timestamp);

	/**
	 * Limits how deep a remote object model compares the written structure part by part; the model in
	 * this VM writes the datapoint whole.
	 */
	void setPartWriteDeep(int depth);
}
