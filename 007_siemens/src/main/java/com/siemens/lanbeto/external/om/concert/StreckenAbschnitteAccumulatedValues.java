/*
 * Serves the StreckenAbschnitt/None units as StreckenAbschnittAccumulatedValue objects; the
 * constructor passes that class, the object-model access and the type and subtype to
 * UnitContainer, and StreckenAbschnitteDescriptions reads the same units as descriptions.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.StreckenAbschnittAccumulatedValue;

/**
 * The accumulated values of the traffic sub-sections: the units StreckenAbschnitt/None of the object model as objects of the external interfaces.
 */
public class StreckenAbschnitteAccumulatedValues extends UnitContainer<StreckenAbschnittAccumulatedValue, StreckenAbschnittAccumulatedValue, StreckenAbschnittAccumulatedValue> {

	public StreckenAbschnitteAccumulatedValues(OMAccessIF om) {
		super(StreckenAbschnittAccumulatedValue.class, om, "StreckenAbschnitt", "None");
	}
}
