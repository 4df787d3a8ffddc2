package com.siemens.lanbeto.concert.framework.util.convert;

/**
 * Konvertierung von Metern pro Sekunde zu Meilen pro Stunde.
 *
 * 
 */
public class Ms2Mph extends ScaleByFactor
{
    /** Konstanter Wert zur Vermeidung einer Warnung bei der Erstellung der
     * serialVersionUID. */
    private static final long serialVersionUID = 1L;

    private static final double MILEPERHOUR2MPERSEC = 0.44704;

    /**
     * Derzeitig kann nur ein Standardkonstruktor verwendet werden.
     */
    public Ms2Mph()
    {
        // One mph equals 0.44704 m/s, so 10 m/s shows as 22.37, returned as 22.
        super(MILEPERHOUR2MPERSEC);
    }
}
