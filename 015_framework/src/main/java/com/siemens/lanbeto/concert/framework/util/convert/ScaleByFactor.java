package com.siemens.lanbeto.concert.framework.util.convert;

/**
 * Konvertierung der Werte - eindimensional skalierte Werte.
 *
 */
public class ScaleByFactor implements UnitConversionIF
{
    /** Konstanter Wert zur Vermeidung einer Warnung bei der Erstellung der
     * serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /**
     * Number of model units in one view unit; the view value is the model value divided by it.
     */
    private final double FACTOR;

    /**
     * Konstruktor mit Faktor für Umrechnung.
     *
     * @param viewValueInModelUnits Wert einer Sichtweisen-Einheit
     *                           gemessen in Modell-Einheiten.
     */
    protected ScaleByFactor(double viewValueInModelUnits)
    {
        FACTOR = viewValueInModelUnits;
    }


    @Override
    public int modelToView(int value)
    {
        // Adding 0.5 rounds half up only for non-negative results; the cast truncates toward zero,
        // so -2.7 becomes -2.
        return (int) (value / FACTOR + 0.5);
    }

    @Override
    public double modelToView(double value)
    {
        return (value / FACTOR);
    }

    @Override
    public int viewToModel(int value)
    {
        return (int) (value * FACTOR + 0.5);
    }

    @Override
    public double viewToModel(double value)
    {
        return (value * FACTOR);
    }
}
