package com.siemens.lanbeto.concert.accessible.omaccess.isDescr;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.ocitc.israwvalue.Consts;
import com.siemens.lanbeto.ocitc.md.concert.objects.PublicTransportDescription;

/**
 * The descriptions of the intersections: the units KNOTEN/Knoten of the object model, each read from and
 * written to its DescriptionDP as a description of the external interfaces.
 */
public class ISDescrContainer
		extends UnitContainer<PublicTransportDescription, PublicTransportDescription, PublicTransportDescription> {

	public ISDescrContainer(OMAccessIF om) {
		super(PublicTransportDescription.class, om, Consts.UNIT_TYPE_INTERSECTION, Consts.UNIT_SUBTYPE_INTERSECTION);
	}
}
