/*
 * Passes IsFeatureType.class to AccessibleUnitValue in the no-argument constructor;
 * IntersectionsFeatures uses this class as all three container type arguments.
 */
package com.siemens.lanbeto.external.om.concert.objects;

import com.siemens.lanbeto.concert.accessible.om.AccessibleUnitValue;
import odg_und_partner.external.intersectiondata.IsFeatureType;

/**
 * A value of a unit KNOTEN/Knoten as IsFeatureType of the external interfaces.
 */
public class IsFeature extends AccessibleUnitValue<IsFeatureType> {

	private static final long serialVersionUID = 1L;

	public IsFeature() {
		super(IsFeatureType.class);
	}
}
