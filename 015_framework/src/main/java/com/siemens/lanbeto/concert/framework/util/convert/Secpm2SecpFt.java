package com.siemens.lanbeto.concert.framework.util.convert;

/**
 * Konvertierung von Sekunden pro Meter zu Sekunden pro Fuss.
 *
 * 
 */
public class Secpm2SecpFt extends ScaleByFactor
{
    /** Konstanter Wert zur Vermeidung einer Warnung bei der Erstellung der
     * serialVersionUID. */
    private static final long serialVersionUID = 1L;

    private static final double FT2M = 0.3048;  // m

    /**
     * Derzeitig kann nur ein Standardkonstruktor verwendet werden.
     */
    public Secpm2SecpFt()
    {
        // The factor is feet per meter (about 3.2808), so 10 s/m shows as 3.05 s/ft, returned as
        // 3.
        super(1 / FT2M);
    }

}
