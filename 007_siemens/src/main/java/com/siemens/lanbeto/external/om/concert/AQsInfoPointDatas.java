/*
 * Serves the same AQ/None units as AQsDescriptions, here as AQInfoPointData objects, by passing
 * that class, the object model access and the type pair to UnitContainer.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.AQInfoPointData;

/**
 * The data of the info points AQ: the units AQ/None of the object model as objects of the external interfaces.
 */
public class AQsInfoPointDatas extends UnitContainer<AQInfoPointData, AQInfoPointData, AQInfoPointData> {

	public AQsInfoPointDatas(OMAccessIF om) {
		super(AQInfoPointData.class, om, "AQ", "None");
	}
}
