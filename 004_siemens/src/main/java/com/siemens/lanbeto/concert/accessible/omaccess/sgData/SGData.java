/*
 * Passes SGTimes.class to AccessibleUnitValue as the class of the value this unit shows, and adds
 * nothing else.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.sgData;

import com.siemens.lanbeto.concert.accessible.om.AccessibleUnitValue;

import odg_und_partner.external.intersectiondata.SGTimes;

/**
 * A unit shown as SGTimes at the OCIT-C interface.
 */
public class SGData extends AccessibleUnitValue<SGTimes> {

	private static final long serialVersionUID = 1L;

	public SGData() {
		super(SGTimes.class);
	}
}
