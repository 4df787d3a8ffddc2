package com.siemens.lanbeto.concert.framework.util.convert;

/**
 * Konvertierung von CentiMeter zu Zoll (inch).
 *
 */
public class Cm2Inch extends ScaleByFactor
{
    /** Konstanter Wert zur Vermeidung einer Warnung bei der Erstellung der
     * serialVersionUID. */
    private static final long serialVersionUID = 1L;

    private static final double INCH2CM = 2.54;  // cm

    public Cm2Inch()
    {
        // 2.54 cm per inch; 10 cm shows as 3.94, returned as 4.
        super(INCH2CM);
    }
}
