/*
 * Passes LinkType.class to AccessibleUnitValue as the class of the value this unit shows, and adds
 * nothing else.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.publicTransportLink;

import com.siemens.lanbeto.concert.accessible.om.AccessibleUnitValue;

import odg_und_partner.external.pt.LinkType;

/**
 * A unit shown as LinkType at the OCIT-C interface.
 */
public class PublicTransportLink extends AccessibleUnitValue<LinkType> {

	private static final long serialVersionUID = 1L;

	public PublicTransportLink() {
		super(LinkType.class);
	}
}
