/*
 * Unit container whose three element type slots are all PublicTransportDescription, built from the
 * OM access plus the fixed arguments "Connection" and "None".
 */
package com.siemens.lanbeto.ocitc.md.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.ocitc.md.concert.objects.PublicTransportDescription;

public class PublicTransportDescriptions
        extends UnitContainer<PublicTransportDescription, PublicTransportDescription, PublicTransportDescription> {

    public PublicTransportDescriptions(OMAccessIF om) {
        super(PublicTransportDescription.class, om, "Connection", "None");
    }
}
