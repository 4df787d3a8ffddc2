package com.siemens.lanbeto.concert.framework.util.convert;

/**
 * Konvertierung der Werte - eindimensional skalierte Werte (Integer).
 */
public class ScaleByFactorModulo implements UnitConversionIF
{
    /** Konstanter Wert zur Vermeidung einer Warnung bei der Erstellung der
     * serialVersionUID. */
    private static final long serialVersionUID = 1L;

    private final double factor;

    /**
     * Konstruktor mit Faktor für Umrechnung.
     *
     * @param factor Modulo-Wert, mit dem der Modell-Wert
     *                           auf die Sichtweise abgebildet wird.
     */
    protected ScaleByFactorModulo(double factor)
    {
        this.factor = factor;
    }



    @Override
    public int modelToView(int value)
    {
        // Shows only the remainder below one factor, e.g. 250 with factor 100 gives 50; the sign
        // follows the model value, so -250 gives -50.
        return (int) (value % factor);
    }

    @Override
    public double modelToView(double value)
    {
        return (int) (value % factor);
    }

    @Override
    public int viewToModel(int value)
    {
        // The view value is taken unchanged as the model value; the double variant only drops the
        // fraction.
        return value;
    }

    @Override
    public double viewToModel(double value)
    {
        return (int) value;
    }
    
}
