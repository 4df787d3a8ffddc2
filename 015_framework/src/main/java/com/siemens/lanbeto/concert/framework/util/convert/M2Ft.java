package com.siemens.lanbeto.concert.framework.util.convert;

/**
 * Konvertierung von Metern zu Fuss.
 *
 */
public class M2Ft extends ScaleByFactor
{
    /** Konstanter Wert zur Vermeidung einer Warnung bei der Erstellung der
     * serialVersionUID. */
    private static final long serialVersionUID = 1L;

    private static final double FT2M = 0.3048;  // m

    /**
     * Derzeitig kann nur ein Standardkonstruktor verwendet werden.
     */
    public M2Ft()
    {
        // 0.3048 m per foot; 10 m shows as 32.81, returned as 33.
        super(FT2M);
    }
}
