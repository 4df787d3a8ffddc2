package com.siemens.lanbeto.concert.framework.util.convert;

/**
 * Konvertierung von KiloMeter pro Stunde zu Meilen pro Stunde.
 */
public class Kmh2Mph extends Km2Mile
{
    /** Konstanter Wert zur Vermeidung einer Warnung bei der Erstellung der
     * serialVersionUID. */
    private static final long serialVersionUID = 1L;
}
