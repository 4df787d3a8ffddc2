/*
 * Passes ControlValue.class to AccessibleUnitValue as the class of the value this unit shows, and
 * adds nothing else.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.controlValues;

import com.siemens.lanbeto.concert.accessible.om.AccessibleUnitValue;

import odg_und_partner.external.control.ControlValue;

/**
 * A unit shown as ControlValue at the OCIT-C interface.
 */
public class ControlValues extends AccessibleUnitValue<ControlValue> {

	private static final long serialVersionUID = 1L;

	public ControlValues() {
		super(ControlValue.class);
	}
}
