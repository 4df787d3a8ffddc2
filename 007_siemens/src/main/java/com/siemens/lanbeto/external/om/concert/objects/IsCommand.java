/*
 * Binds AccessibleUnitValue to IsCommandType by passing that class to the superclass from a public
 * no-argument constructor; nothing else is added.
 */
package com.siemens.lanbeto.external.om.concert.objects;

import com.siemens.lanbeto.concert.accessible.om.AccessibleUnitValue;
import odg_und_partner.external.intersectiondata.IsCommandType;

/**
 * A value of a unit KNOTEN/Knoten as IsCommandType of the external interfaces.
 */
public class IsCommand extends AccessibleUnitValue<IsCommandType> {

	private static final long serialVersionUID = 1L;

	public IsCommand() {
		super(IsCommandType.class);
	}
}
