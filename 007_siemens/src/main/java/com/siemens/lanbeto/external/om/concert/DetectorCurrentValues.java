/*
 * Passes DetectorCurrentValue as the object class, with the object model access and type Detector,
 * subtype None, to UnitContainer; that one class fills all three type parameters.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.DetectorCurrentValue;

/**
 * The current values of the detectors: the units Detector/None of the object model as objects of the external interfaces.
 */
public class DetectorCurrentValues extends UnitContainer<DetectorCurrentValue, DetectorCurrentValue, DetectorCurrentValue> {

	public DetectorCurrentValues(OMAccessIF om) {
		super(DetectorCurrentValue.class, om, "Detector", "None");
	}
}
