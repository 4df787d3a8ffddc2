/*
 * Passes ParkingData.class to AccessibleUnitValue as the class of the value this unit shows, and
 * adds nothing else.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.pqValues;

import com.siemens.lanbeto.concert.accessible.om.AccessibleUnitValue;

import odg_und_partner.external.parking.ParkingData;

/**
 * A unit shown as ParkingData at the OCIT-C interface.
 */
public class PQValues extends AccessibleUnitValue<ParkingData> {

	private static final long serialVersionUID = 1L;

	public PQValues() {
		super(ParkingData.class);
	}
}
