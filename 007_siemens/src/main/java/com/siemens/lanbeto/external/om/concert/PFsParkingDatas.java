/*
 * Presents the PH/None units as PFParkingData by forwarding that class, the object-model access
 * and the type/subtype to UnitContainer; PHsParkingDatas reads the same units with PHParkingData.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.PFParkingData;

/**
 * The parking data of the parking areas (units PH/None, as the source migration of OCIT-C names them): the units PH/None of the object model as objects of the external interfaces.
 */
public class PFsParkingDatas extends UnitContainer<PFParkingData, PFParkingData, PFParkingData> {

	public PFsParkingDatas(OMAccessIF om) {
		super(PFParkingData.class, om, "PH", "None");
	}
}
