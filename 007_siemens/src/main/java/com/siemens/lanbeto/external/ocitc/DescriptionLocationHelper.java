/*
 * Converts a description's single location to and from the OCIT-C list form by reusing the array
 * converters of OcitCTrafficMessagesObjectType. Going out, it wraps the one location in a
 * one-element array; coming back, it takes the first element. Both directions turn an absent
 * location into null.
 */
package com.siemens.lanbeto.external.ocitc;

import com.siemens.lanbeto.external.global.LocationType;
import com.siemens.lanbeto.ocitc.soap.OcitCTrafficMessagesObjectType;

/**
 * Converts the location of an object description between the external interface's form (one
 * location) and the OCIT-C form (a list of locations, of which the first counts), as the
 * traffic-message locations are converted.
 */
public final class DescriptionLocationHelper {

    private DescriptionLocationHelper() {
    }

    /** @return the location as an OCIT-C list of one, null without a location */
    public static odg_und_partner.external.global.LocationType[] toOcit(LocationType location) {
        if (location == null) {
            return null;
        }
        return OcitCTrafficMessagesObjectType.toOcit(new LocationType[] {location});
    }

    /** @return the first location of the OCIT-C list, null if there is none */
    public static LocationType toExtIF(odg_und_partner.external.global.LocationType[] locations) {
        if (locations == null || locations.length == 0) {
            return null;
        }
        // Only locations[0] is converted and later list entries are ignored; the converter yields
        // the traffic-message LocationType, so its seven fields are copied into the global one.
        com.siemens.lanbeto.external.trafficmessages.LocationType l =
            OcitCTrafficMessagesObjectType.toExtIF(new odg_und_partner.external.global.LocationType[] {locations[0]})[0];
        return new LocationType(l.getCity(), l.getDistrict(), l.getRoaddescription(), l.getCo_description(),
            l.getRestriction(), l.getReference(), l.getNetref());
    }
}
