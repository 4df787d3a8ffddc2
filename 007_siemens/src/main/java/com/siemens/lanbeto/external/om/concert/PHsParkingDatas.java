/*
 * Serves the PH/None units as PHParkingData: the constructor hands the element class, the
 * object-model access and the type and subtype to UnitContainer and adds nothing else.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.PHParkingData;

/**
 * The parking data of the parking facilities: the units PH/None of the object model as objects of the external interfaces.
 */
public class PHsParkingDatas extends UnitContainer<PHParkingData, PHParkingData, PHParkingData> {

	public PHsParkingDatas(OMAccessIF om) {
		super(PHParkingData.class, om, "PH", "None");
	}
}
