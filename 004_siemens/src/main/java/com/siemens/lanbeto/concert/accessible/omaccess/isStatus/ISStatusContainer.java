package com.siemens.lanbeto.concert.accessible.omaccess.isStatus;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;

/**
 * The states of the intersections: the units KNOTEN/Knoten of the object model.
 */
public class ISStatusContainer extends UnitContainer<ISStatusValue, ISStatusValue, ISStatusValue> {

	public ISStatusContainer(OMAccessIF om) {
		super(ISStatusValue.class, om, "KNOTEN", "Knoten");
	}
}
