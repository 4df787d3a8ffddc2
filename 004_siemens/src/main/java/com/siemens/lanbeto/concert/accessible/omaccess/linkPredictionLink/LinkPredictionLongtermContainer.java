/*
 * Ties LinkPredictionLink to the Link/None units; the mid- and short-term containers have the same
 * class, type and subtype, and only the container class tells them apart.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.linkPredictionLink;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;

/**
 * The long-term predictions of the links: the units Link/None of the object model.
 */
public class LinkPredictionLongtermContainer extends UnitContainer<LinkPredictionLink, LinkPredictionLink, LinkPredictionLink> {

	public LinkPredictionLongtermContainer(OMAccessIF om) {
		super(LinkPredictionLink.class, om, "Link", "None");
	}
}
