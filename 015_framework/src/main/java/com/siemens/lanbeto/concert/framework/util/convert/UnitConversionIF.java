package com.siemens.lanbeto.concert.framework.util.convert;

import java.io.Serializable;

/**
 * Unit Conversion Interface.
 *
 */
public interface UnitConversionIF extends Serializable
{
    /**
     * Konvertiere einen Wert von Model zu View.
     *
     * @param value Model Wert
     * @return konvertierter Wert
     */
    public int modelToView(final int value);

    /**
     * Konvertiere einen Wert von Model zu View.
     *
     * @param value Model Wert
     * @return konvertierter Wert
     */
    public double modelToView(final double value);

    /**
     * Konvertiere einen Wert von View zu Model.
     *
     * @param value View Wert
     * @return konvertierter Wert
     */
    public int viewToModel(final int value);

    /**
     * Konvertiere einen Wert von View zu Model.
     *
     * @param value View Wert
     * @return konvertierter Wert
     */
    public double viewToModel(final double value);
}
