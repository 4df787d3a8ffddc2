/*
 * Ties LinkCurrentLink to the Link/None units and leaves all reading and writing to UnitContainer;
 * the three prediction containers use the same units.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.linkCurrentLink;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;

/**
 * The current values of the links: the units Link/None of the object model.
 */
public class LinkCurrentLinkContainer extends UnitContainer<LinkCurrentLink, LinkCurrentLink, LinkCurrentLink> {

	public LinkCurrentLinkContainer(OMAccessIF om) {
		super(LinkCurrentLink.class, om, "Link", "None");
	}
}
