/*
 * Pairs each projection with its map ref format and a proj4 parameter template. Converter fills
 * the template through getParameters and resolves format strings through fromText.
 */
package com.siemens.lanbeto.concert.gis.projection;

/**
 * The map projections of geo references. The text is the map ref format written into a georef
 * ("latlong,wgs84", "utm,wgs84"); a point in LATLONG is (longitude, latitude) in degrees, a point in
 * UTM is (easting, northing) in metres in the zone that GIS-Concert.properties names.
 */
public enum Projection {

    LATLONG("latlong,wgs84", "+proj=longlat +datum=WGS84 +no_defs"),
    UTM("utm,wgs84", "+proj=utm +zone=%d +datum=WGS84 +units=m +no_defs");

    private final String text;
    private final String parameters;

    private Projection(String text, String parameters) {
        this.text = text;
        this.parameters = parameters;
    }

    /**
     * The map ref format of this projection.
     */
    public String getText() {
        return text;
    }

    /**
     * The proj4 parameters of this projection; the UTM zone fills in the zone of UTM.
     */
    String getParameters(int utmZone) {
        // The LATLONG template has no %d, so String.format ignores the zone there; UTM with 32
        // becomes "+zone=32".
        return String.format(parameters, utmZone);
    }

    /**
     * The projection of a map ref format: its first part names it ("latlong", "utm"), in any case.
     * Null for an empty or unknown format.
     */
    public static Projection fromText(String text) {
        if (text == null) {
            return null;
        }
        // Only the part before the first comma is compared, ignoring case and surrounding blanks.
        // So "UTM, etrs89" yields UTM without the datum being checked, and "" matches nothing.
        String name = text.split(",")[0].trim();
        for (Projection projection : values()) {
            if (projection.text.split(",")[0].equalsIgnoreCase(name)) {
                return projection;
            }
        }
        return null;
    }
}
