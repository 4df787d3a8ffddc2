/*
 * Takes the group descriptions from the Detector/None units, the same pair the detector containers
 * pass, with DetectorGroupDescription as the object class and all three type parameters.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.DetectorGroupDescription;

/**
 * The descriptions of the detector groups: the units Detector/None of the object model as objects of the external interfaces.
 */
public class DetectorGroupDescriptions extends UnitContainer<DetectorGroupDescription, DetectorGroupDescription, DetectorGroupDescription> {

	public DetectorGroupDescriptions(OMAccessIF om) {
		super(DetectorGroupDescription.class, om, "Detector", "None");
	}
}
