package com.siemens.sitraffic.ocitc.md.concert;

import com.siemens.sitraffic.concert.omaccess.OMAccessIF;
import com.siemens.sitraffic.concert.omaccess.container.UnitContainer;
import com.siemens.sitraffic.ocitc.md.concert.objects.PublicTransportLinePerLink;

/**
 * Unit container in which PublicTransportLinePerLink fills all three element type slots of
 * UnitContainer.
 */
public class PublicTransportLinePerLinks
		extends UnitContainer<PublicTransportLinePerLink, PublicTransportLinePerLink, PublicTransportLinePerLink> {

	public PublicTransportLinePerLinks(OMAccessIF om) {
		super(PublicTransportLinePerLink.class, om, "Stop", "None");

	}
}
