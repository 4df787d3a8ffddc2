/*
 * Loads the sample locations file with StaticGeoRefs and checks the geo refs, their types and
 * marker positions. It also checks how the type flags and a missing file change the result.
 */
package com.siemens.lanbeto.concert.tscutilities.georef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StaticGeoRefsTest {

    /**
     * Relative path, resolved against the working directory of the test run.
     */
    private static final String LOCATIONS = "root/data/Concert/gravis/concert/locations.xml";

    /** Job: the sample locations.xml loads its points, lines and areas. */
    @Test
    public void loadsLocations() {
        StaticGeoRefs geoRefs = new StaticGeoRefs();
        assertTrue(geoRefs.load(LOCATIONS, true, true, true));
        // With all three flags set, all three refs load; index 1 is the line L2, which has three
        // marker positions.
        assertEquals(3, geoRefs.size());
        StaticGeoRefs.GeoRef line = geoRefs.getGeoRef(1);
        assertEquals("L2", line.getId());
        assertEquals(StaticGeoRefs.GeoRef.TYPE_LINE, line.getType());
        assertEquals(3, geoRefs.getMarkerPositions(1).length);
        // With a delta of 0, the coordinates must match these values exactly.
        assertEquals(9.1232, geoRefs.getMarkerPosition(0).x, 0);
        assertEquals(54.4310, geoRefs.getMarkerPosition(0).y, 0);
    }

    @Test
    public void typeFlagsAndErrors() {
        StaticGeoRefs areas = new StaticGeoRefs();
        // With only the third flag set, a single ref stays: L3.
        assertTrue(areas.load(LOCATIONS, false, false, true));
        assertEquals(1, areas.size());
        assertEquals("L3", areas.getGeoRef(0).getId());
        // Indexes outside the loaded refs, including negative ones, give null rather than
        // throwing.
        assertNull(areas.getGeoRef(1));
        assertNull(areas.getMarkerPositions(-1));

        // A file that does not exist makes load return false.
        assertFalse(new StaticGeoRefs().load("root/data/Concert/gravis/concert/missing.xml", true, true, true));
    }
}
