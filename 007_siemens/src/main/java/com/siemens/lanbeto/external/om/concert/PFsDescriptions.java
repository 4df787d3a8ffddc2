/*
 * Views the PH/None units through PFDescription; the constructor passes that class, the
 * object-model access and the type and subtype to UnitContainer, which holds all the behaviour.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.PFDescription;

/**
 * The descriptions of the parking areas (units PH/None, as the source migration of OCIT-C names them): the units PH/None of the object model as objects of the external interfaces.
 */
public class PFsDescriptions extends UnitContainer<PFDescription, PFDescription, PFDescription> {

	public PFsDescriptions(OMAccessIF om) {
		super(PFDescription.class, om, "PH", "None");
	}
}
