/*
 * Passes IntersectionStatus.class to AccessibleUnitValue as the class of the value this unit
 * shows, and adds nothing else.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.isStatus;

import com.siemens.lanbeto.concert.accessible.om.AccessibleUnitValue;

import odg_und_partner.external.intersectiondata.IntersectionStatus;

/**
 * A unit shown as IntersectionStatus at the OCIT-C interface.
 */
public class ISStatus extends AccessibleUnitValue<IntersectionStatus> {

	private static final long serialVersionUID = 1L;

	public ISStatus() {
		super(IntersectionStatus.class);
	}
}
