/*
 * Ties SGData to the KNOTEN/Knoten units and leaves all reading and writing to UnitContainer;
 * ISStatusContainer uses the same units.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.sgData;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;

/**
 * The signal-group times of the intersections: the units KNOTEN/Knoten of the object model.
 */
public class SGDataContainer extends UnitContainer<SGData, SGData, SGData> {

	public SGDataContainer(OMAccessIF om) {
		super(SGData.class, om, "KNOTEN", "Knoten");
	}
}
