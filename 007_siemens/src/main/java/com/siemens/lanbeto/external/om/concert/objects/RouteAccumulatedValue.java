/*
 * Passes AccumulatedValueType.class to AccessibleUnitValue in its public no-argument constructor;
 * the Strecke, StreckenAbschnitt and Verkehrsbereich value classes share that type.
 */
package com.siemens.lanbeto.external.om.concert.objects;

import com.siemens.lanbeto.concert.accessible.om.AccessibleUnitValue;
import odg_und_partner.external.trafficdata.AccumulatedValueType;

/**
 * A value of a unit RouteRoadTraffic/None as AccumulatedValueType of the external interfaces.
 */
public class RouteAccumulatedValue extends AccessibleUnitValue<AccumulatedValueType> {

	private static final long serialVersionUID = 1L;

	public RouteAccumulatedValue() {
		super(AccumulatedValueType.class);
	}
}
