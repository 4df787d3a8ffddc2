/*
 * Presents the Schild/None units as SchildInfoPointData, whose value type DataType the PS and AQ
 * info-point classes also use; the constructor only forwards class, access and type/subtype.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.SchildInfoPointData;

/**
 * The data of the signs: the units Schild/None of the object model as objects of the external interfaces.
 */
public class SchilderInfoPointDatas extends UnitContainer<SchildInfoPointData, SchildInfoPointData, SchildInfoPointData> {

	public SchilderInfoPointDatas(OMAccessIF om) {
		super(SchildInfoPointData.class, om, "Schild", "None");
	}
}
