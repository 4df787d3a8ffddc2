/*
 * Binds AccessibleUnitValue to ParkingData by passing its class in the no-argument constructor,
 * exactly as PFParkingData does.
 */
package com.siemens.lanbeto.external.om.concert.objects;

import com.siemens.lanbeto.concert.accessible.om.AccessibleUnitValue;
import odg_und_partner.external.parking.ParkingData;

/**
 * A value of a unit PH/None as ParkingData of the external interfaces.
 */
public class PHParkingData extends AccessibleUnitValue<ParkingData> {

	private static final long serialVersionUID = 1L;

	public PHParkingData() {
		super(ParkingData.class);
	}
}
