/*
 * Serves the PS/PS units as PSInfoPointData; the constructor only hands the element class, the
 * object-model access and the type and subtype to UnitContainer.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.PSInfoPointData;

/**
 * The data of the info points PS: the units PS/PS of the object model as objects of the external interfaces.
 */
public class PSsInfoPointDatas extends UnitContainer<PSInfoPointData, PSInfoPointData, PSInfoPointData> {

	public PSsInfoPointDatas(OMAccessIF om) {
		super(PSInfoPointData.class, om, "PS", "PS");
	}
}
