/*
 * Gives the KNOTEN/Knoten units a third view, as IsPredefined objects: the constructor only
 * forwards the element class, the object-model access and the type and subtype to UnitContainer.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.IsPredefined;

/**
 * The predefined commands of the intersections: the units KNOTEN/Knoten of the object model as objects of the external interfaces.
 */
public class IntersectionsPredefineds extends UnitContainer<IsPredefined, IsPredefined, IsPredefined> {

	public IntersectionsPredefineds(OMAccessIF om) {
		super(IsPredefined.class, om, "KNOTEN", "Knoten");
	}
}
