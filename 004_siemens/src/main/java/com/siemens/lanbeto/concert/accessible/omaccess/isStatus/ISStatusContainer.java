/*
 * Ties ISStatus to the KNOTEN/Knoten units and leaves all reading and writing to UnitContainer;
 * SGDataContainer uses the same units.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.isStatus;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;

/**
 * The states of the intersections: the units KNOTEN/Knoten of the object model.
 */
public class ISStatusContainer extends UnitContainer<ISStatus, ISStatus, ISStatus> {

	public ISStatusContainer(OMAccessIF om) {
		super(ISStatus.class, om, "KNOTEN", "Knoten");
	}
}
