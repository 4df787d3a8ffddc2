/*
 * Exposes the RouteRoadTraffic/None units as RouteAccumulatedValue objects by passing that class,
 * the object-model access and the type and subtype to UnitContainer; RoutesDescriptions reads the
 * same units as descriptions.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.RouteAccumulatedValue;

/**
 * The accumulated values of the traffic routes: the units RouteRoadTraffic/None of the object model as objects of the external interfaces.
 */
public class RoutesAccumulatedValues extends UnitContainer<RouteAccumulatedValue, RouteAccumulatedValue, RouteAccumulatedValue> {

	public RoutesAccumulatedValues(OMAccessIF om) {
		super(RouteAccumulatedValue.class, om, "RouteRoadTraffic", "None");
	}
}
