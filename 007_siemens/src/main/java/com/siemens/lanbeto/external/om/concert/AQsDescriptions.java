/*
 * Exposes the AQ units as AQDescription objects, using that class for all three type parameters
 * and passing it with the object model access to UnitContainer.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.AQDescription;

/**
 * The descriptions of the info points AQ: the units AQ/None of the object model as objects of the external interfaces.
 */
public class AQsDescriptions extends UnitContainer<AQDescription, AQDescription, AQDescription> {

	public AQsDescriptions(OMAccessIF om) {
		super(AQDescription.class, om, "AQ", "None");
	}
}
