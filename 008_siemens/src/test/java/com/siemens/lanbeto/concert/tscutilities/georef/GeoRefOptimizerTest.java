/*
 * Tests GeoRefOptimizer.optimizeGeoRef on georef entries built in memory. One test chains touching
 * symbols into one; the other checks which symbols are left unmerged. Results are compared as
 * point texts in order.
 */
package com.siemens.lanbeto.concert.tscutilities.georef;

import static org.junit.Assert.assertEquals;

import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefFieldArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoSymbol;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoSymbolArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLPoints;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLPointsArrElem;

import org.junit.Test;

public class GeoRefOptimizerTest {

    /** Appends a symbol of the geo type (binary text) with the points x0, y0, x1, y1, ... */
    private static void addSymbol(XMLGeoRefFieldArrElem geoRef, String geoType, double... xy) {
        XMLGeoSymbolArrElem symbol = geoRef.getFirstMapRef(true).getFirstGeoSymbol(true).appendGeoSymbolArrElem();
        symbol.appendGeoType().setText(geoType);
        XMLPoints points = symbol.getFirstPoints(true);
        // Takes the values two at a time, so an odd count runs past the end of the array.
        for (int i = 0; i < xy.length; i += 2) {
            XMLPointsArrElem point = points.appendPointsArrElem();
            point.appendX().setText(String.valueOf(xy[i]));
            point.appendY().setText(String.valueOf(xy[i + 1]));
        }
    }

    /**
     * Joins the points as "x/y" separated by spaces; values set from doubles read like "2.0".
     */
    private static String points(XMLGeoSymbolArrElem symbol) {
        StringBuilder text = new StringBuilder();
        XMLPoints points = symbol.getFirstPoints(true);
        for (int i = 0; i < points.size(); i++) {
            XMLPointsArrElem point = points.getPointsArrElem(i);
            text.append(' ').append(point.getFirstX(true).getText()).append('/').append(point.getFirstY(true).getText());
        }
        return text.toString().trim();
    }

    @Test
    public void mergesConnectedMultilines() {
        XMLGeoRefFieldArrElem geoRef = new XMLGeoRefFieldArrElem();
        addSymbol(geoRef, "10", 2, 2, 3, 3);     // B-C, a multiline
        addSymbol(geoRef, "10", 3, 3, 4, 4);     // C-D joins at the end
        addSymbol(geoRef, "10", 1, 1, 2, 2);     // A-B joins at the start
        addSymbol(geoRef, "1", 9, 9);            // a point stays
        // The symbols are given out of order (B-C, C-D, A-B) and must still end as one chain.
        GeoRefOptimizer.optimizeGeoRef(geoRef);

        XMLGeoSymbol symbols = geoRef.getFirstMapRef(true).getFirstGeoSymbol(true);
        // Two symbols remain: the merged line first, then the point.
        assertEquals(2, symbols.size());
        assertEquals("1.0/1.0 2.0/2.0 3.0/3.0 4.0/4.0", points(symbols.getGeoSymbolArrElem(0)));
    }

    @Test
    public void keepsLinesThatTurnBackOrDoNotTouch() {
        XMLGeoRefFieldArrElem geoRef = new XMLGeoRefFieldArrElem();
        addSymbol(geoRef, "10", 1, 1, 2, 2);
        addSymbol(geoRef, "10", 2, 2, 1, 1);     // runs straight back
        addSymbol(geoRef, "10", 5, 5, 6, 6);     // does not touch
        addSymbol(geoRef, "1", 2, 2, 7, 7);      // touches, but is taken only as the second line
        GeoRefOptimizer.optimizeGeoRef(geoRef);

        XMLGeoSymbol symbols = geoRef.getFirstMapRef(true).getFirstGeoSymbol(true);
        // Three remain. The first line joined only the last symbol, through the shared point 2/2,
        // giving 1/1, 2/2, 7/7. The line that runs back stays second, and the 5/5 to 6/6 line
        // remains as well.
        assertEquals(3, symbols.size());
        assertEquals("1.0/1.0 2.0/2.0 7.0/7.0", points(symbols.getGeoSymbolArrElem(0)));
        assertEquals("2.0/2.0 1.0/1.0", points(symbols.getGeoSymbolArrElem(1)));
    }
}
