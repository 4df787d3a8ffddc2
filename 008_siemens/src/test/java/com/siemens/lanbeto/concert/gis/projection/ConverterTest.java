/*
 * Tests Converter between geographic coordinates and UTM, with converters built either from
 * Projection values or from format texts. It also checks how Projection.fromText parses those
 * texts.
 */
package com.siemens.lanbeto.concert.gis.projection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.geom.Point2D;

import org.junit.Test;

public class ConverterTest {

    @Test
    public void latLongToUtmAndBack() {
        // 9 E, 54 N lies on the central meridian of zone 32: easting 500000
        Converter toUtm = Converter.getInstance(Projection.LATLONG, Projection.UTM);
        Point2D.Double utm = toUtm.transform(new Point2D.Double(9.0, 54.0));
        assertEquals(500000.0, utm.x, 0.01);
        assertEquals(5983521.66, utm.y, 0.01);
        assertEquals("utm,wgs84", toUtm.getTargetFormat());

        // A converter can also be built from a format text; its target format then reads
        // "latlong,wgs84".
        Converter back = Converter.getInstance("latlong,wgs84", Projection.LATLONG);
        assertEquals("latlong,wgs84", back.getTargetFormat());
        // Round trip: UTM to lat/long, then back through toUtm, must land within 0.001 of the
        // start values.
        Point2D.Double latLong = Converter.getInstance(Projection.UTM, Projection.LATLONG)
                .transform(new Point2D.Double(324100, 6034306));
        Point2D.Double again = toUtm.transform(latLong);
        assertEquals(324100, again.x, 0.001);
        assertEquals(6034306, again.y, 0.001);
    }

    @Test
    public void formats() {
        // Case does not matter, and the datum part may be left out.
        assertEquals(Projection.LATLONG, Projection.fromText("LATLONG,WGS84"));
        assertEquals(Projection.UTM, Projection.fromText("utm"));
        assertNull(Projection.fromText("gk,bessel"));
        // a source format alone converts into the map projection; an unknown one counts as it
        Point2D.Double point = new Point2D.Double(1, 2);
        assertEquals(point, Converter.getInstance("", Projection.UTM).transform(point));
        // With only a source format given, the target reads "utm,wgs84".
        assertEquals("utm,wgs84", Converter.getInstance("latlong,wgs84").getTargetFormat());
    }
}
