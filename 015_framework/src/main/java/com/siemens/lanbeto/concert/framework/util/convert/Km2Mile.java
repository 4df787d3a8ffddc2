package com.siemens.lanbeto.concert.framework.util.convert;

/**
 * Konvertierung von KiloMeter zu Meilen.
 *
 */
public class Km2Mile extends ScaleByFactor
{
    /** Konstanter Wert zur Vermeidung einer Warnung bei der Erstellung der
     * serialVersionUID. */
    private static final long serialVersionUID = 1L;

    private static final double MILE2KM = 1.609344;  // km

    public Km2Mile()
    {
        // 1.609344 km per mile; 10 km shows as 6.21, returned as 6.
        super(MILE2KM);
    }
}
