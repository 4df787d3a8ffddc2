/*
 * Binds AccessibleUnitValue to CurrentValueType, handing that class to the superclass in the
 * no-argument constructor; DetectorGroupCurrentValue and DetectorOriginalValue are bound to the
 * same type.
 */
package com.siemens.lanbeto.external.om.concert.objects;

import com.siemens.lanbeto.concert.accessible.om.AccessibleUnitValue;
import odg_und_partner.external.trafficdata.CurrentValueType;

/**
 * A value of a unit Detector/None as CurrentValueType of the external interfaces.
 */
public class DetectorCurrentValue extends AccessibleUnitValue<CurrentValueType> {

	private static final long serialVersionUID = 1L;

	public DetectorCurrentValue() {
		super(CurrentValueType.class);
	}
}
