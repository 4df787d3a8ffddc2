package com.siemens.lanbeto.concert.accessible.omaccess.publicTransportLink;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;

/**
 * The public-transport links: the units Connection/None of the object model.
 */
public class PublicTransportLinkContainer extends UnitContainer<PublicTransportLinkValue, PublicTransportLinkValue, PublicTransportLinkValue> {

	public PublicTransportLinkContainer(OMAccessIF om) {
		super(PublicTransportLinkValue.class, om, "Connection", "None");
	}
}
