/*
 * Forwards VerkehrsbereichDescription, the object-model access and the type Verkehrsbereich with
 * subtype None to UnitContainer, which then presents those units as traffic-area descriptions; all
 * behaviour is inherited.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.VerkehrsbereichDescription;

/**
 * The descriptions of the traffic areas: the units Verkehrsbereich/None of the object model as objects of the external interfaces.
 */
public class VerkehrsbereicheDescriptions extends UnitContainer<VerkehrsbereichDescription, VerkehrsbereichDescription, VerkehrsbereichDescription> {

	public VerkehrsbereicheDescriptions(OMAccessIF om) {
		super(VerkehrsbereichDescription.class, om, "Verkehrsbereich", "None");
	}
}
