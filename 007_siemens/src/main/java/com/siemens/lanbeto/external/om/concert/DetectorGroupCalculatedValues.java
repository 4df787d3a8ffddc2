/*
 * Reads the group values from the Detector/None units, the same type and subtype the
 * single-detector containers use, through UnitContainer, with DetectorGroupCalculatedValue as the
 * object class.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.DetectorGroupCalculatedValue;

/**
 * The calculated values of the detector groups: the units Detector/None of the object model as objects of the external interfaces.
 */
public class DetectorGroupCalculatedValues extends UnitContainer<DetectorGroupCalculatedValue, DetectorGroupCalculatedValue, DetectorGroupCalculatedValue> {

	public DetectorGroupCalculatedValues(OMAccessIF om) {
		super(DetectorGroupCalculatedValue.class, om, "Detector", "None");
	}
}
