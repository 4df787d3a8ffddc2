/*
 * Passes DetectorOriginalValue as the object class, with the object model access and the
 * Detector/None pair, to UnitContainer; that one class fills all three type parameters.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.DetectorOriginalValue;

/**
 * The original (unchecked) values of the detectors: the units Detector/None of the object model as objects of the external interfaces.
 */
public class DetectorOriginalValues extends UnitContainer<DetectorOriginalValue, DetectorOriginalValue, DetectorOriginalValue> {

	public DetectorOriginalValues(OMAccessIF om) {
		super(DetectorOriginalValue.class, om, "Detector", "None");
	}
}
