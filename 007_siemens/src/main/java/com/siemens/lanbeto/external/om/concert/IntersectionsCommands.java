/*
 * Exposes the KNOTEN/Knoten units, the same units Intersections serves, as IsCommand objects by
 * passing IsCommand, the object model access and the type pair to UnitContainer.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.IsCommand;

/**
 * The commands of the intersections: the units KNOTEN/Knoten of the object model as objects of the external interfaces.
 */
public class IntersectionsCommands extends UnitContainer<IsCommand, IsCommand, IsCommand> {

	public IntersectionsCommands(OMAccessIF om) {
		super(IsCommand.class, om, "KNOTEN", "Knoten");
	}
}
