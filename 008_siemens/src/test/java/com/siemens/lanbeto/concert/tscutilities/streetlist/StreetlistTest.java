/*
 * Loads street-list files into Streetlist and checks how each line is parsed. The sample list of
 * the GIS configuration is loaded, along with small ISO-8859-1 files written into a per-test
 * temporary folder. A line holds a road name, a ';', and sectors in square brackets, each made of
 * points "(x/y)" followed by the names of their crossings. The tests cover search by name and the
 * rules for lines or sectors that do not parse, with and without sector parsing.
 */
package com.siemens.lanbeto.concert.tscutilities.streetlist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StreetlistTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes the lines with line separators in ISO-8859-1 to a new temporary file and returns its
     * path.
     */
    private String write(String... lines) throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), Arrays.asList(lines), StandardCharsets.ISO_8859_1);
        return file.getPath();
    }

    /** Job: the sample street list of the GIS configuration loads into roads, sectors and points. */
    @Test
    public void loadsSampleStreetlist() {
        Streetlist streetlist = new Streetlist();
        // The relative path requires the working directory that holds root/data; true turns on
        // sector parsing.
        assertTrue(streetlist.load("root/data/Concert/gravis/concert/streetlist.txt", true));
        assertEquals(6, streetlist.size());
        assertEquals("Grossschoeninger Str.", streetlist.getRoadName(streetlist.getMaxRoadNameIndex()));

        // Road indices are zero-based in file order.
        Road road = streetlist.getRoad(2);
        assertEquals("Hauptstrasse", road.getRoadName());
        assertFalse(road.isSpecialCaseRoad());
        // The second point of the first sector also carries a crossing name.
        Point second = road.getSectors().get(0).getPoints().get(1);
        assertEquals(324150.0, second.getX(), 0);
        assertEquals(6034120.0, second.getY(), 0);
        assertTrue(second.containsCrossing("Kieler Weg"));
        assertEquals(4, road.getSectors().get(0).getPoints().size());

        // Road 1 is a special-case road, and its crossing names come back in this order.
        Road special = streetlist.getRoad(1);
        assertTrue(special.isSpecialCaseRoad());
        assertEquals(Arrays.asList("Kieler Weg", "Lortzingstr."), special.getCrossingNames());
        // Marker positions of a road come back as points with an x and y.
        assertEquals(6048873.0, streetlist.getMarkerPosition(1).y, 0);
        assertEquals(4, streetlist.getMarkerPositions(1).length);
    }

    @Test
    public void lineParsing() throws Exception {
        String file = write("A Str.;[(1/2);B Weg;C Weg;(3/4)]];", "D Str.;[(5/6)][(7/8);E Weg];");
        Streetlist streetlist = new Streetlist();
        assertTrue(streetlist.load(file, true));
        // crossings follow their point
        assertEquals(2, streetlist.size());
        Road a = streetlist.getRoad(0);
        assertEquals(Arrays.asList("B Weg", "C Weg"), a.getSectors().get(0).getPoints().get(0).getCrossings());
        // a sector end without a crossing gets the road's begin or end text
        assertEquals(1, a.getSectors().get(0).getPoints().get(1).getCrossings().size());
        Road d = streetlist.getRoad(1);
        assertEquals(2, d.getSectors().size());
        // Line numbers are one-based: the second line of the file gives 2.
        assertEquals(2, d.getLineNumber());
        // each call rereads the line
        assertNotSame(d, streetlist.getRoad(1));

        // With these flags "str" finds both "Str." names, so matching ignores case; the results
        // are Integer road indices in file order.
        assertArrayEquals(new Integer[] { 0, 1 }, streetlist.searchForRoadNames("str", false, true));
        assertArrayEquals(new Integer[] { 1 }, streetlist.searchForRoadNames("d", true, true));
        // An empty search string matches nothing instead of every road.
        assertArrayEquals(new Integer[0], streetlist.searchForRoadNames("", true, true));
    }

    @Test
    public void badSectorStopsTheLoad() throws Exception {
        Streetlist streetlist = new Streetlist();
        // The second line's sector has no brackets, so the load returns false and stops there; the
        // third road is never read, and only the first is kept.
        assertFalse(streetlist.load(write("A Str.;[(1/2)]", "B Str.;(1/2)", "C Str.;[(1/2)]"), true));
        assertEquals(1, streetlist.size());
        // a sector that does not parse is dropped, the road stays
        Streetlist dropped = new Streetlist();
        // A point with three coordinates breaks only its own sector; the road keeps its other
        // sector, and the load still returns true.
        assertTrue(dropped.load(write("A Str.;[(1/2/3)][(4/5)]"), true));
        assertEquals(1, dropped.getRoad(0).getSectors().size());
        // without sector parsing the line is only read for its name, and a line without ';' is skipped
        Streetlist names = new Streetlist();
        // With false, lines are read for their names only: the line without ';' is skipped, and
        // the one with a broken sector still counts as a road.
        assertTrue(names.load(write("A Str.;[(1/2)]", "no delimiter", "B Str.;(1/2"), false));
        assertEquals(2, names.size());
        // getRoad parses a road's sectors when asked, even if the load did not.
        assertEquals(1, names.getRoad(0).getSectors().size());
        // The broken sector is parsed only now, so that road comes back as null.
        assertEquals(null, names.getRoad(1));
    }
}
