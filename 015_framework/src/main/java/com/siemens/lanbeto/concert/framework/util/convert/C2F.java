package com.siemens.lanbeto.concert.framework.util.convert;

/**
 * Konvertierung von Cent nach Fahrenheit.
 *
 */
public class C2F implements UnitConversionIF
{
    /** Konstanter Wert zur Vermeidung einer Warnung bei der Erstellung der
     * serialVersionUID. */
    private static final long serialVersionUID = 1L;

    @Override
    public int modelToView(int value)
    {
        // Math.round of a float gives the nearest int, e.g. 21 yields 32 + 37.8 = 69.8, returned
        // as 70.
        return Math.round(32.0F + value * 1.8F);
    }

    @Override
    public double modelToView(double value)
    {
        return 32.0 + value * 1.8;
    }

    @Override
    public int viewToModel(int value)
    {
        // 70 gives 38 / 1.8 = 21.1, returned as 21.
        return Math.round((value - 32) / 1.8F);
    }

    @Override
    public double viewToModel(double value)
    {
        return (value - 32.0) / 1.8;
    }
}
