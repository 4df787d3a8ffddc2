/*
 * Forwards PHDescription, the object-model access and the type PH with subtype None to
 * UnitContainer, which then serves those units as parking-facility descriptions; nothing is
 * overridden.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.PHDescription;

/**
 * The descriptions of the parking facilities: the units PH/None of the object model as objects of the external interfaces.
 */
public class PHsDescriptions extends UnitContainer<PHDescription, PHDescription, PHDescription> {

	public PHsDescriptions(OMAccessIF om) {
		super(PHDescription.class, om, "PH", "None");
	}
}
