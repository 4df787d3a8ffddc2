/*
 * Loads a road with its two crossing roads and distances into the road panel, then reads back the
 * geo reference the panel builds. The panel is created from dialog parameters and the sample
 * street list, and its GUI is built before the geo reference is set. The returned reference keeps
 * the road text and distance as given. Its map symbol holds the street-list points lying between
 * the two crossings, and its GIS control info string is rewritten by the panel.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.gui;

import static org.junit.Assert.assertEquals;

import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefDlgParam;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefFieldArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoSymbol;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLPoints;

import org.junit.Test;

public class RoadsDialogPanelTest {

    /** Job: the road editor takes a road section between two crossings of the street list as its points. */
    @Test
    public void roadSectionBetweenCrossings() {
        XMLGeoRefDlgParam param = new XMLGeoRefDlgParam();
        param.setCaption("Road");
        param.setReadOnly(false);
        param.setAllowedModes(8);
        // The street list path is relative, so the test must run from the directory that holds
        // root/data.
        RoadsDialogPanel panel = new RoadsDialogPanel(param, "root/data/Concert/gravis/concert/streetlist.txt");
        // Builds the panel's components first, so that setGeoRef below has fields to fill.
        panel.initGUI("");

        XMLGeoRefFieldArrElem geoRef = new XMLGeoRefFieldArrElem();
        geoRef.appendRoad().setText("Hauptstrasse");
        geoRef.appendFromRoad().setText("Bahnhofstrasse");
        geoRef.appendToRoad().setText("Lortzingstr.");
        geoRef.appendDistanceFromRoad().setText("20");
        geoRef.appendDistanceToRoad().setText("0");
        // The control info goes in as this ten-character string, and the result at the end shows
        // how the panel changes it.
        geoRef.appendGISControlInfo().setText("0001000000");
        panel.setGeoRef(geoRef);

        // getGeoRef builds a new reference from the panel's current state rather than handing back
        // the object passed to setGeoRef.
        XMLGeoRefFieldArrElem result = panel.getGeoRef();
        assertEquals("Hauptstrasse", result.getFirstRoad(true).getText());
        assertEquals("20", result.getFirstDistanceFromRoad(true).getText());
        // The points sit under the map reference, in the first element of its geo symbol.
        XMLGeoSymbol symbols = result.getFirstMapRef(true).getFirstGeoSymbol(true);
        XMLPoints points = symbols.getGeoSymbolArrElem(0).getFirstPoints(true);
        // from the crossing with Bahnhofstrasse to the one with Lortzingstr.: three points of the road
        assertEquals(3, points.size());
        // Coordinates come back as text in Java's double formatting, hence the trailing ".0"; the
        // test checks the X of the first point and the Y of the third, last point.
        assertEquals("324000.0", points.getPointsArrElem(0).getFirstX(true).getText());
        assertEquals("6034260.0", points.getPointsArrElem(2).getFirstY(true).getText());
        // distance in metres (bit 0x40) and the fixed bits 1, 2 and 8
        assertEquals("0001001011", result.getFirstGISControlInfo(true).getText());
    }
}
