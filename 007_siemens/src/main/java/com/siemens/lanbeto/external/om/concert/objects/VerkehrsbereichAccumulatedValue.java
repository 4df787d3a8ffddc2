/*
 * Binds AccessibleUnitValue to AccumulatedValueType from its no-argument constructor;
 * VerkehrsbereicheAccumulatedValuels uses it for the Verkehrsbereich/None units.
 */
package com.siemens.lanbeto.external.om.concert.objects;

import com.siemens.lanbeto.concert.accessible.om.AccessibleUnitValue;
import odg_und_partner.external.trafficdata.AccumulatedValueType;

/**
 * A value of a unit Verkehrsbereich/None as AccumulatedValueType of the external interfaces.
 */
public class VerkehrsbereichAccumulatedValue extends AccessibleUnitValue<AccumulatedValueType> {

	private static final long serialVersionUID = 1L;

	public VerkehrsbereichAccumulatedValue() {
		super(AccumulatedValueType.class);
	}
}
