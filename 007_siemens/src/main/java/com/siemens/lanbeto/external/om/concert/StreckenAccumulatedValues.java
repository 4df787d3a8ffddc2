/*
 * Presents the Strecke/None units as StreckeAccumulatedValue by handing that class, the
 * object-model access and the type and subtype to UnitContainer; the sub-section units use type
 * StreckenAbschnitt instead.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.StreckeAccumulatedValue;

/**
 * The accumulated values of the traffic sections: the units Strecke/None of the object model as objects of the external interfaces.
 */
public class StreckenAccumulatedValues extends UnitContainer<StreckeAccumulatedValue, StreckeAccumulatedValue, StreckeAccumulatedValue> {

	public StreckenAccumulatedValues(OMAccessIF om) {
		super(StreckeAccumulatedValue.class, om, "Strecke", "None");
	}
}
