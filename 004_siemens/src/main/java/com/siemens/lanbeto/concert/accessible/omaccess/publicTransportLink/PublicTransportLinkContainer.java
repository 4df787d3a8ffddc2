/*
 * Ties PublicTransportLink to the units of type Connection and subtype None, and leaves all
 * reading and writing to UnitContainer.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.publicTransportLink;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;

/**
 * The public-transport links: the units Connection/None of the object model.
 */
public class PublicTransportLinkContainer extends UnitContainer<PublicTransportLink, PublicTransportLink, PublicTransportLink> {

	public PublicTransportLinkContainer(OMAccessIF om) {
		super(PublicTransportLink.class, om, "Connection", "None");
	}
}
