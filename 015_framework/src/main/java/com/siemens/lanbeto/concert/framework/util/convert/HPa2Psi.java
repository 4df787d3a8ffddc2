package com.siemens.lanbeto.concert.framework.util.convert;

/**
 * Konvertierung von Hektopascal zu PSI.
 *
 * 
 */
public class HPa2Psi extends ScaleByFactor
{
    /** Konstanter Wert zur Vermeidung einer Warnung bei der Erstellung der
     * serialVersionUID. */
    private static final long serialVersionUID = 1L;

    // hPa pro PSI (pounds per square inch)
    private static final double PSI2HPA = 68.9475729316837;

    /**
     * Derzeitig kann nur ein Standardkonstruktor verwendet werden.
     */
    public HPa2Psi()
    {
        // One PSI equals this many hPa, so 1013 hPa shows as 14.69, returned as 15.
        super(PSI2HPA);
    }
}
