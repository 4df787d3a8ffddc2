/*
 * Ties ControlDescr to the units of type ControlUz and subtype None and leaves all reading and
 * writing to UnitContainer. ControlValuesContainer is bound to the same units, so the same units
 * are seen in two forms.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.controlDescr;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;

/**
 * The descriptions of the controls: the units ControlUz/None of the object model, each read from and
 * written to its DescriptionDP as a description of the external interfaces.
 */
public class ControlDescrContainer
		extends UnitContainer<ControlDescr, ControlDescr, ControlDescr> {

	public ControlDescrContainer(OMAccessIF om) {
		super(ControlDescr.class, om, "ControlUz", "None");
	}
}
