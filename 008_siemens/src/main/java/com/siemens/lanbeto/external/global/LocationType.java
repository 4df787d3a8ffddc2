/*
 * Gives the global package a LocationType of its own by subclassing the trafficmessages type.
 * Every constructor argument passes straight to the superclass, and no state or behaviour is
 * added.
 */
package com.siemens.lanbeto.external.global;

import com.siemens.lanbeto.external.trafficmessages.LocationTypeCo_description;
import com.siemens.lanbeto.external.trafficmessages.LocationTypeNetref;
import com.siemens.lanbeto.external.trafficmessages.LocationTypeReference;
import com.siemens.lanbeto.external.trafficmessages.LocationTypeRoaddescription;
import com.siemens.lanbeto.external.trafficmessages.RestrictionType;

/**
 * Location of an object description on the project's external interface (its own form of the
 * OCIT-C location, which descriptions and traffic messages share): the parts of the traffic-message
 * location.
 */
public class LocationType extends com.siemens.lanbeto.external.trafficmessages.LocationType {

    /**
     * Leaves all parts at the superclass defaults, for code that sets them afterwards.
     */
    public LocationType() {
    }

    /**
     * The arrays are handed to the superclass as given and in the same order; nothing here checks
     * for null.
     */
    public LocationType(String city, String district, LocationTypeRoaddescription roaddescription,
            LocationTypeCo_description[] co_description, RestrictionType[] restriction,
            LocationTypeReference[] reference, LocationTypeNetref[] netref) {
        super(city, district, roaddescription, co_description, restriction, reference, netref);
    }
}
