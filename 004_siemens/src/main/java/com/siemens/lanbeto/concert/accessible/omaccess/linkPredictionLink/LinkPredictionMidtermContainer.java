/*
 * Ties LinkPredictionLink to the Link/None units; the long- and short-term containers have the
 * same class, type and subtype, and only the container class tells them apart.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.linkPredictionLink;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;

/**
 * The mid-term predictions of the links: the units Link/None of the object model.
 */
public class LinkPredictionMidtermContainer extends UnitContainer<LinkPredictionLink, LinkPredictionLink, LinkPredictionLink> {

	public LinkPredictionMidtermContainer(OMAccessIF om) {
		super(LinkPredictionLink.class, om, "Link", "None");
	}
}
