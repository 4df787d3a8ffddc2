/*
 * Fixes AccessibleUnitValue to DataType by passing DataType.class to the superclass constructor;
 * the public no-argument constructor is its only behaviour.
 */
package com.siemens.lanbeto.external.om.concert.objects;

import com.siemens.lanbeto.concert.accessible.om.AccessibleUnitValue;
import odg_und_partner.external.infopoint.DataType;

/**
 * A value of a unit AQ/None as DataType of the external interfaces.
 */
public class AQInfoPointData extends AccessibleUnitValue<DataType> {

	private static final long serialVersionUID = 1L;

	public AQInfoPointData() {
		super(DataType.class);
	}
}
