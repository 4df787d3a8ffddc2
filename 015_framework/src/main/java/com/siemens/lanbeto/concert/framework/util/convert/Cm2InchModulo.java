package com.siemens.lanbeto.concert.framework.util.convert;

/**
 * Konvertierung von CentiMeter zu Zoll (inch).
 */
public class Cm2InchModulo implements UnitConversionIF
{

    private static final double CM_PER_INCH = 2.54;

    /**
     * 12 Inches (foot) zu je 2.54 cm per Inch.
     */
    private static final double CM_PER_FEET = 12.0 * CM_PER_INCH;


    /** Konstanter Wert zur Vermeidung einer Warnung bei der Erstellung der
     * serialVersionUID. */
    private static final long serialVersionUID = 1L;


    @Override
    public int modelToView(int value)
    {
        // Only the remainder after whole feet (30.48 cm) is shown, e.g. 200 cm leaves 17.12 cm,
        // shown as 6 inches.
        double cm = value % CM_PER_FEET;
        return (int) (cm / CM_PER_INCH);
    }

    @Override
    public double modelToView(double value)
    {
        double cm = value % CM_PER_FEET;
        return cm / CM_PER_INCH;
    }

    @Override
    public int viewToModel(int value)
    {
        // Inputs of 12 inches or more wrap, so 13 inches returns the same as 1 inch: 2 cm.
        return (int) ((value * CM_PER_INCH) % CM_PER_FEET);
    }

    @Override
    public double viewToModel(double value)
    {
        return ((value * CM_PER_INCH) % CM_PER_FEET);
    }
}
