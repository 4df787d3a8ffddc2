/*
 * Hands SchildDescription, the object-model access and the type Schild with subtype None to
 * UnitContainer; the same units appear as SchildInfoPointData in SchilderInfoPointDatas.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.SchildDescription;

/**
 * The descriptions of the signs: the units Schild/None of the object model as objects of the external interfaces.
 */
public class SchilderDescriptions extends UnitContainer<SchildDescription, SchildDescription, SchildDescription> {

	public SchilderDescriptions(OMAccessIF om) {
		super(SchildDescription.class, om, "Schild", "None");
	}
}
