/*
 * Checks that UnitConversion turns stored metric values into displayed ones: only the en_US locale
 * shows US units, and an unknown unit name converts nothing.
 */
package com.siemens.lanbeto.concert.framework.util.convert;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UnitConversionTest {

    @Test
    public void metricModelValuesShowInUsUnitsForLocaleUsOnly() {
        // 100 km is about 62.137 miles; for en_GB the value stays 100.
        assertEquals(62.137, UnitConversion.modelToView("en", "US", 100.0, UnitType.km), 0.01);
        assertEquals(100.0, UnitConversion.modelToView("en", "GB", 100.0, UnitType.km), 1e-9);
        // 100 °C is 212 °F, and viewToModel reverses this.
        assertEquals(212.0, UnitConversion.modelToView("en", "US", 100.0, UnitType.C), 1e-6);
        assertEquals(100.0, UnitConversion.viewToModel("en", "US", 212.0, UnitType.C), 1e-6);
        // Kelvin shows as Celsius outside the US
        assertEquals(0.0, UnitConversion.modelToView("de", "DE", 273.15, UnitType.K), 1e-6);
        // feet and remaining inches of a length in cm
        assertEquals(6, UnitConversion.modelToView("en", "US", 200, UnitType.cmft));
        // 200 cm is about 78.74 inches, which is 6 feet and 6 remaining inches; in de_DE 250 cm
        // splits into 2 m and 50 cm.
        assertEquals(6, UnitConversion.modelToView("en", "US", 200, UnitType.cmin));
        assertEquals(2, UnitConversion.modelToView("de", "DE", 250, UnitType.cmft));
        assertEquals(50, UnitConversion.modelToView("de", "DE", 250, UnitType.cmin));
    }

    @Test
    public void anUnknownTypeNameGivesTheIdentity() {
        // A null name gives the same identity conversion, returning the input unchanged.
        assertEquals(17.0, UnitConversion.getInstance("furlong").modelToView(17.0), 1e-9);
        assertEquals(17.0, UnitConversion.getInstance((String) null).modelToView(17.0), 1e-9);
    }
}
