/*
 * Passes PSDescription, the object-model access and PS as both type and subtype to UnitContainer,
 * which supplies all further behaviour for these units.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.PSDescription;

/**
 * The descriptions of the info points PS: the units PS/PS of the object model as objects of the external interfaces.
 */
public class PSsDescriptions extends UnitContainer<PSDescription, PSDescription, PSDescription> {

	public PSsDescriptions(OMAccessIF om) {
		super(PSDescription.class, om, "PS", "PS");
	}
}
