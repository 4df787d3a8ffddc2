/*
 * Forwards StreckenAbschnittDescription, the object-model access and the type StreckenAbschnitt
 * with subtype None to UnitContainer, which holds all behaviour; the accumulated values of these
 * sub-sections come from StreckenAbschnitteAccumulatedValues.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.StreckenAbschnittDescription;

/**
 * The descriptions of the traffic sub-sections: the units StreckenAbschnitt/None of the object model as objects of the external interfaces.
 */
public class StreckenAbschnitteDescriptions extends UnitContainer<StreckenAbschnittDescription, StreckenAbschnittDescription, StreckenAbschnittDescription> {

	public StreckenAbschnitteDescriptions(OMAccessIF om) {
		super(StreckenAbschnittDescription.class, om, "StreckenAbschnitt", "None");
	}
}
