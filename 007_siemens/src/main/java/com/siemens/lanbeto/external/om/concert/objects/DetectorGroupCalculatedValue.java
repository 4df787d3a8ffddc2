/*
 * Binds AccessibleUnitValue to CalculatedValueType through the no-argument constructor, the only
 * detector class here that uses that type rather than CurrentValueType.
 */
package com.siemens.lanbeto.external.om.concert.objects;

import com.siemens.lanbeto.concert.accessible.om.AccessibleUnitValue;
import odg_und_partner.external.trafficdata.CalculatedValueType;

/**
 * A value of a unit Detector/None as CalculatedValueType of the external interfaces.
 */
public class DetectorGroupCalculatedValue extends AccessibleUnitValue<CalculatedValueType> {

	private static final long serialVersionUID = 1L;

	public DetectorGroupCalculatedValue() {
		super(CalculatedValueType.class);
	}
}
