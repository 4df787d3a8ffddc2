package com.siemens.lanbeto.concert.accessible.omaccess.pqDescr;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.ocitc.md.concert.objects.PublicTransportDescription;

/**
 * The descriptions of the parking districts: the units ParkingDistrict/None of the object model, each read from and
 * written to its DescriptionDP as a description of the external interfaces.
 */
public class PQDescrContainer
		extends UnitContainer<PublicTransportDescription, PublicTransportDescription, PublicTransportDescription> {

	public PQDescrContainer(OMAccessIF om) {
		super(PublicTransportDescription.class, om, "ParkingDistrict", "None");
	}
}
