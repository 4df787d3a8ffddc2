/*
 * Passes PredictionLinkType.class to AccessibleUnitValue as the class of the value, and is shared
 * by the long-, mid- and short-term containers.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.linkPredictionLink;

import com.siemens.lanbeto.concert.accessible.om.AccessibleUnitValue;

import odg_und_partner.external.trafficlink.PredictionLinkType;

/**
 * A unit shown as PredictionLinkType at the OCIT-C interface.
 */
public class LinkPredictionLink extends AccessibleUnitValue<PredictionLinkType> {

	private static final long serialVersionUID = 1L;

	public LinkPredictionLink() {
		super(PredictionLinkType.class);
	}
}
