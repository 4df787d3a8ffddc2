/*
 * Unit container whose three element type slots are all PublicTransportLinePerLink, built from the
 * OM access plus the fixed arguments "Stop" and "None".
 */
package com.siemens.lanbeto.ocitc.md.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.ocitc.md.concert.objects.PublicTransportLinePerLink;

public class PublicTransportLinePerLinks
		extends UnitContainer<PublicTransportLinePerLink, PublicTransportLinePerLink, PublicTransportLinePerLink> {

	public PublicTransportLinePerLinks(OMAccessIF om) {
		super(PublicTransportLinePerLink.class, om, "Stop", "None");

	}
}
