/*
 * Forwards RouteDescription, the object-model access and the type RouteRoadTraffic with subtype
 * None to UnitContainer, which then presents those units as route descriptions with no behaviour
 * added here.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.RouteDescription;

/**
 * The descriptions of the traffic routes: the units RouteRoadTraffic/None of the object model as objects of the external interfaces.
 */
public class RoutesDescriptions extends UnitContainer<RouteDescription, RouteDescription, RouteDescription> {

	public RoutesDescriptions(OMAccessIF om) {
		super(RouteDescription.class, om, "RouteRoadTraffic", "None");
	}
}
