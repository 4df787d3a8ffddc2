/*
 * Passes DataType.class to AccessibleUnitValue as the class of the value this unit shows, and adds
 * nothing else.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.envSensorData;

import com.siemens.lanbeto.concert.accessible.om.AccessibleUnitValue;

import odg_und_partner.external.environmentsensor.DataType;

/**
 * A unit shown as DataType at the OCIT-C interface.
 */
public class EnvSensorData extends AccessibleUnitValue<DataType> {

	private static final long serialVersionUID = 1L;

	public EnvSensorData() {
		super(DataType.class);
	}
}
