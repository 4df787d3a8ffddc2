package com.siemens.lanbeto.concert.framework.util.convert;

/**
 * Konvertierung Kelvin nach Fahrenheit.
 *
 */
public class K2F implements UnitConversionIF
{
    /** Konstanter Wert zur Vermeidung einer Warnung bei der Erstellung der
     * serialVersionUID. */
    private static final long serialVersionUID = 1L;

    @Override
    public int modelToView(int value)
    {
        // Adding 0.5 before the cast rounds non-negative results, e.g. 300 K gives 80.33, returned
        // as 80.
        return (int) ((value * 1.8) - (459.67) + 0.5);
    }

    @Override
    public double modelToView(double value)
    {
        return (value * 1.8) - (459.67);
    }

    @Override
    public int viewToModel(int value)
    {
        // 80 F gives 299.82, returned as 300.
        return (int) (((value + 459.67) / 1.8) + 0.5);
    }

    @Override
    public double viewToModel(double value)
    {
        return (value + 459.67) / 1.8;
    }
}
