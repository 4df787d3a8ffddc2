/*
 * Hands UnitContainer the IntersectionGroupDescription class, the object-model access and the
 * type/subtype pair KNOTEN/Knoten, so the same units the feature and predefined-command containers
 * read appear here as descriptions.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.IntersectionGroupDescription;

/**
 * The descriptions of the intersection groups: the units KNOTEN/Knoten of the object model as objects of the external interfaces.
 */
public class IntersectionsGroupsDescriptions extends UnitContainer<IntersectionGroupDescription, IntersectionGroupDescription, IntersectionGroupDescription> {

	public IntersectionsGroupsDescriptions(OMAccessIF om) {
		super(IntersectionGroupDescription.class, om, "KNOTEN", "Knoten");
	}
}
