package com.siemens.lanbeto.concert.framework.util.convert;

/**
 * Konvertierung von CentiMeter zu Fuss.
 * 
 * 
 */
public class Cm2Ft extends ScaleByFactor
{
    /** Konstanter Wert zur Vermeidung einer Warnung bei der Erstellung der
     * serialVersionUID. */
    private static final long serialVersionUID = 1L;

    private static final double FT2CM = 30.48;  // cm

    /**
     * Derzeitig kann nur ein Standardkonstruktor verwendet werden.
     */
    public Cm2Ft()
    {
        // 30.48 cm make one foot, so 100 cm shows as 3.28 + 0.5, truncated to 3.
        super(FT2CM);
    }
}
