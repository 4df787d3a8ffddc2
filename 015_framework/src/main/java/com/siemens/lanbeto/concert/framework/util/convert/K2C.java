package com.siemens.lanbeto.concert.framework.util.convert;

/**
 * Konvertierung Kelvin nach Cent.
  */
public class K2C implements UnitConversionIF
{
    /** Konstanter Wert zur Vermeidung einer Warnung bei der Erstellung der
     * serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /**
     * Temperatur von 0 Grad Celsius in Kelvin.
     */
    public static final double ZERO_C = 273.15; //Kelvin

    /**
     * Whole-number offset for the int methods, so they differ from the double methods by 0.15.
     */
    public static final int ZERO_C_INT = 273;


    @Override
    public int modelToView(int value)
    {
        // 300 K gives 27 here, while the double method gives 26.85.
        return value - ZERO_C_INT;
    }

    @Override
    public double modelToView(double value)
    {
        return value - ZERO_C;
    }

    @Override
    public int viewToModel(int value)
    {
        return (value + ZERO_C_INT);
    }

    @Override
    public double viewToModel(double value)
    {
        return (value + ZERO_C);
    }
}
