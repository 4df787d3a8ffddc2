package com.siemens.lanbeto.concert.accessible.omaccess.controlValues;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;

/**
 * The values of the controls: the units Control/None of the object model.
 */
public class ControlValuesContainer extends UnitContainer<ControlValuesValue, ControlValuesValue, ControlValuesValue> {

	public ControlValuesContainer(OMAccessIF om) {
		super(ControlValuesValue.class, om, "Control", "None");
	}
}
