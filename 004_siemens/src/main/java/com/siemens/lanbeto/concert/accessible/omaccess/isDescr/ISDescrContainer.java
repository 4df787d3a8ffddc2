/*
 * Ties ISDescr to the intersection units and leaves all reading and writing to UnitContainer. The
 * type and subtype come from Consts, while ISStatusContainer and SGDataContainer spell out KNOTEN
 * and Knoten directly.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.isDescr;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.ocitc.israwvalue.Consts;

/**
 * The descriptions of the intersections: the units KNOTEN/Knoten of the object model, each read from and
 * written to its DescriptionDP as a description of the external interfaces.
 */
public class ISDescrContainer
		extends UnitContainer<ISDescr, ISDescr, ISDescr> {

	public ISDescrContainer(OMAccessIF om) {
		super(ISDescr.class, om, Consts.UNIT_TYPE_INTERSECTION, Consts.UNIT_SUBTYPE_INTERSECTION);
	}
}
