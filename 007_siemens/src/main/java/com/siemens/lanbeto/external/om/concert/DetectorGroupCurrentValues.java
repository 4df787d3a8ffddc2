/*
 * Takes the current group values from the Detector/None units, the same pair the detector
 * containers pass, with DetectorGroupCurrentValue as the object class and all three type
 * parameters.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.DetectorGroupCurrentValue;

/**
 * The current values of the detector groups: the units Detector/None of the object model as objects of the external interfaces.
 */
public class DetectorGroupCurrentValues extends UnitContainer<DetectorGroupCurrentValue, DetectorGroupCurrentValue, DetectorGroupCurrentValue> {

	public DetectorGroupCurrentValues(OMAccessIF om) {
		super(DetectorGroupCurrentValue.class, om, "Detector", "None");
	}
}
