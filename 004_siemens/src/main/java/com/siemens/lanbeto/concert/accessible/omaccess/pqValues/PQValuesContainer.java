/*
 * Ties PQValues to the ParkingDistrict/None units and leaves the work to UnitContainer;
 * PQDescrContainer reads the same units as descriptions.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.pqValues;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;

/**
 * The parking data of the parking districts: the units ParkingDistrict/None of the object model.
 */
public class PQValuesContainer extends UnitContainer<PQValues, PQValues, PQValues> {

	public PQValuesContainer(OMAccessIF om) {
		super(PQValues.class, om, "ParkingDistrict", "None");
	}
}
