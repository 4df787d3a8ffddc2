/*
 * Serves the descriptive view of the Detector/None units through UnitContainer, with
 * DetectorDescription as the object class and as all three type parameters.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.DetectorDescription;

/**
 * The descriptions of the detectors: the units Detector/None of the object model as objects of the external interfaces.
 */
public class DetectorDescriptions extends UnitContainer<DetectorDescription, DetectorDescription, DetectorDescription> {

	public DetectorDescriptions(OMAccessIF om) {
		super(DetectorDescription.class, om, "Detector", "None");
	}
}
