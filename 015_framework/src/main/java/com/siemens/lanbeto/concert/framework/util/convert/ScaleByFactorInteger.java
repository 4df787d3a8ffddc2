package com.siemens.lanbeto.concert.framework.util.convert;

/**
 * Konvertierung der Werte - eindimensional skalierte Werte (Integer).
 *
 */
public class ScaleByFactorInteger implements UnitConversionIF
{
    /** Konstanter Wert zur Vermeidung einer Warnung bei der Erstellung der
     * serialVersionUID. */
    private static final long serialVersionUID = 1L;

    private final double factor;
    
    /**
     * Konstruktor mit Faktor für Umrechnung.
     * 
     * @param factor Wert einer Sichtweisen-Einheit
     *                           gemessen in Modell-Einheiten.
     */
    protected ScaleByFactorInteger(double factor)
    {
        this.factor = factor;
    }

    @Override
    public int modelToView(int value)
    {
        // The cast truncates instead of rounding, so only whole view units are shown: 250 with
        // factor 100 gives 2.
        return (int) (value / factor);
    }

    @Override
    public double modelToView(double value)
    {
        // The result is always a whole number despite the double type.
        return (int) (value / factor);
    }

    @Override
    public int viewToModel(int value)
    {
        return (int) (value * factor);
    }

    @Override
    public double viewToModel(double value)
    {
        // The input is truncated before scaling, so 2.9 with factor 100 gives 200.
        return (int)value * factor;
    }   
}
