/*
 * Binds AccessibleUnitValue to PredefCommand through the no-argument constructor and adds nothing
 * else; IntersectionsPredefineds uses it for the KNOTEN/Knoten units.
 */
package com.siemens.lanbeto.external.om.concert.objects;

import com.siemens.lanbeto.concert.accessible.om.AccessibleUnitValue;
import odg_und_partner.external.intersectiondata.PredefCommand;

/**
 * A value of a unit KNOTEN/Knoten as PredefCommand of the external interfaces.
 */
public class IsPredefined extends AccessibleUnitValue<PredefCommand> {

	private static final long serialVersionUID = 1L;

	public IsPredefined() {
		super(PredefCommand.class);
	}
}
