/*
 * Serves the Verkehrsbereich/None units as VerkehrsbereichAccumulatedValue objects; the
 * constructor only passes the element class, the object-model access and the type and subtype to
 * UnitContainer, and VerkehrsbereicheDescriptions views the same units as descriptions.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.VerkehrsbereichAccumulatedValue;

/**
 * The accumulated values of the traffic areas: the units Verkehrsbereich/None of the object model as objects of the external interfaces.
 */
public class VerkehrsbereicheAccumulatedValuels extends UnitContainer<VerkehrsbereichAccumulatedValue, VerkehrsbereichAccumulatedValue, VerkehrsbereichAccumulatedValue> {

	public VerkehrsbereicheAccumulatedValuels(OMAccessIF om) {
		super(VerkehrsbereichAccumulatedValue.class, om, "Verkehrsbereich", "None");
	}
}
