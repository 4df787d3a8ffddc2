package com.siemens.lanbeto.concert.accessible.omaccess.sgData;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;

/**
 * The signal-group times of the intersections: the units KNOTEN/Knoten of the object model.
 */
public class SGDataContainer extends UnitContainer<SGDataValue, SGDataValue, SGDataValue> {

	public SGDataContainer(OMAccessIF om) {
		super(SGDataValue.class, om, "KNOTEN", "Knoten");
	}
}
