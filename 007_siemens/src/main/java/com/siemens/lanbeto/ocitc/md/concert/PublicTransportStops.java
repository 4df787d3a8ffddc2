/*
 * Unit container whose three element type slots are all PublicTransportStopValue, built from the
 * OM access plus "Stop" and "None". It also publishes the object type token as a public constant.
 */
package com.siemens.lanbeto.ocitc.md.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.ocitc.md.concert.objects.PublicTransportStopValue;

import org.apache.axis.types.NMToken;

public class PublicTransportStops extends UnitContainer<PublicTransportStopValue, PublicTransportStopValue, PublicTransportStopValue> {
    public static final NMToken OBJECTTYPE = new NMToken("PT_Stop_Values");

	public PublicTransportStops(OMAccessIF om) {
		super(PublicTransportStopValue.class, om, "Stop", "None");
	}
}
