package com.siemens.lanbeto.concert.framework.util.convert;

/**
 * Default (no conversion)
 *
 */
public class Default implements UnitConversionIF
{
    /** Konstanter Wert zur Vermeidung einer Warnung bei der Erstellung der
     * serialVersionUID. */
    private static final long serialVersionUID = 1L;

    @Override
    public int modelToView(int value)
    {
        // Identity in every direction; UnitConversion hands out this class whenever no conversion
        // is registered or the type is unknown.
        return value;
    }

    @Override
    public double modelToView(double value)
    {
        return value;
    }

    @Override
    public int viewToModel(int value)
    {
        return value;
    }

    @Override
    public double viewToModel(double value)
    {
        return value;
    }
}
