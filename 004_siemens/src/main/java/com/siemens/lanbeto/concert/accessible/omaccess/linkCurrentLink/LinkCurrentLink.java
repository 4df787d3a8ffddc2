/*
 * Passes CurrentLinkType.class to AccessibleUnitValue as the class of the value this unit shows,
 * and adds nothing else.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.linkCurrentLink;

import com.siemens.lanbeto.concert.accessible.om.AccessibleUnitValue;

import odg_und_partner.external.trafficlink.CurrentLinkType;

/**
 * A unit shown as CurrentLinkType at the OCIT-C interface.
 */
public class LinkCurrentLink extends AccessibleUnitValue<CurrentLinkType> {

	private static final long serialVersionUID = 1L;

	public LinkCurrentLink() {
		super(CurrentLinkType.class);
	}
}
