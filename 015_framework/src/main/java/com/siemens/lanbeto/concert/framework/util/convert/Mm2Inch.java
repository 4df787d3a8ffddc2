package com.siemens.lanbeto.concert.framework.util.convert;

/**
 * Konvertierung von Millimeter zu Inch.
 *
 */
public class Mm2Inch extends ScaleByFactor
{
    /** Konstanter Wert zur Vermeidung einer Warnung bei der Erstellung der
     * serialVersionUID. */
    private static final long serialVersionUID = 1L;

    private static final double INCH2MM = 25.4;  // mm

    public Mm2Inch()
    {
        // 25.4 mm per inch; 100 mm shows as 3.94, returned as 4.
        super(INCH2MM);
    }
}
