/*
 * Ties ControlValues to the ControlUz/None units and leaves the work to UnitContainer;
 * ControlDescrContainer reads the same units as descriptions.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.controlValues;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;

/**
 * The values of the controls: the units ControlUz/None of the object model.
 */
public class ControlValuesContainer extends UnitContainer<ControlValues, ControlValues, ControlValues> {

	public ControlValuesContainer(OMAccessIF om) {
		super(ControlValues.class, om, "ControlUz", "None");
	}
}
