/*
 * Exposes the KNOTEN/Knoten units as IsFeature objects by handing UnitContainer the element class,
 * the object-model access and the unit type and subtype; all behaviour is inherited.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.IsFeature;

/**
 * The features of the intersections: the units KNOTEN/Knoten of the object model as objects of the external interfaces.
 */
public class IntersectionsFeatures extends UnitContainer<IsFeature, IsFeature, IsFeature> {

	public IntersectionsFeatures(OMAccessIF om) {
		super(IsFeature.class, om, "KNOTEN", "Knoten");
	}
}
