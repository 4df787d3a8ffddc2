package com.siemens.lanbeto.concert.accessible.omaccess.controlDescr;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.ocitc.md.concert.objects.PublicTransportDescription;

/**
 * The descriptions of the controls: the units Control/None of the object model, each read from and
 * written to its DescriptionDP as a description of the external interfaces.
 */
public class ControlDescrContainer
		extends UnitContainer<PublicTransportDescription, PublicTransportDescription, PublicTransportDescription> {

	public ControlDescrContainer(OMAccessIF om) {
		super(PublicTransportDescription.class, om, "Control", "None");
	}
}
