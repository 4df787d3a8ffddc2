/*
 * Ties PQDescr to the units of type ParkingDistrict and subtype None and leaves all reading and
 * writing to UnitContainer. PQValuesContainer is bound to the same units, so the same units are
 * seen in two forms.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.pqDescr;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;

/**
 * The descriptions of the parking districts: the units ParkingDistrict/None of the object model, each read from and
 * written to its DescriptionDP as a description of the external interfaces.
 */
public class PQDescrContainer
		extends UnitContainer<PQDescr, PQDescr, PQDescr> {

	public PQDescrContainer(OMAccessIF om) {
		super(PQDescr.class, om, "ParkingDistrict", "None");
	}
}
