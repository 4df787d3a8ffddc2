/*
 * Passes StreckeDescription, the object-model access and the type Strecke with subtype None to
 * UnitContainer, which serves those units as section descriptions; nothing is overridden here.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.StreckeDescription;

/**
 * The descriptions of the traffic sections: the units Strecke/None of the object model as objects of the external interfaces.
 */
public class StreckenDescriptions extends UnitContainer<StreckeDescription, StreckeDescription, StreckeDescription> {

	public StreckenDescriptions(OMAccessIF om) {
		super(StreckeDescription.class, om, "Strecke", "None");
	}
}
