package com.siemens.lanbeto.concert.tsc.gui.helper;

import com.siemens.lanbeto.concert.framework.util.convert.UnitConversion;
import com.siemens.lanbeto.concert.framework.util.convert.UnitConversionIF;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DoubleInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FloatInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.NumberInput;

/**
 * Aufgabe: Converts modell units to view units and vice versa. Utility-Klasse mit statischen
 * Methoden zur Konversion von Modell-Werten nach View-Werten und zur zurück-Konversion.
 * Die Art der Umrechnung wird über die Unit des Eingabe-Wertes bzw. der Definition festgelegt.
 * 
 */
public final class UnitConversionHelper {

  /**
   * Private Constructor. Utility-Klasse soll nicht instantiiert werden.
   */
  private UnitConversionHelper() {
    // kein konstruktor da utility-class
  }

  /**
   * Get all unit types.
   * 
   * @return All unit types.
   */
  public static String[] getUnitTypes() {
    return UnitConversion.getUnitTypes();
  }

  /**
   * Konvertierungsmethode. Je nach Unit wird ein Modell-Wert in einen View-Wert umgerechnet.
   * 
   * @param value
   *          value to convert given in model-units
   * @param unit
   *          unit of the value, may be null.
   * 
   * @return converted value in view-units
   */
  private static int modelToView(final int value, final String unit) {
    // A null unit, or one UnitConversion.getInstance does not recognise, leaves the value
    // unchanged. The other three conversion methods follow the same rule.
    if (unit == null) {
      return value;
    }
    UnitConversionIF unitConversion = UnitConversion.getInstance(unit);
    if (unitConversion != null) {
      return unitConversion.modelToView(value);
    }
    return value;
  }

  /**
   * Konvertierungsmethode. Je nach Unit wird ein View-Wert in einen Modell-Wert umgerechnet.
   * 
   * @param value
   *          value to convert given in view-units
   * @param unit
   *          unit of the value, may be null.
   * 
   * @return converted value in model-units
   */
  private static int viewToModel(final int value, final String unit) {
    if (unit == null) {
      return value;
    }
    UnitConversionIF unitConversion = UnitConversion.getInstance(unit);
    if (unitConversion != null) {
      return unitConversion.viewToModel(value);
    }
    return value;
  }

  /**
   * Convenience-Methode, übernimmt eine Umrechnung für einen double-Wert.
   * 
   * @param value
   *          Wert, der umgewandelt werden soll
   * @param unit
   *          unit of the value, may be null.
   * 
   * @return converted value as a double
   */
  private static double modelToView(final double value, final String unit) {
    if (unit == null) {
      return value;
    }
    UnitConversionIF unitConversion = UnitConversion.getInstance(unit);
    if (unitConversion != null) {
      return unitConversion.modelToView(value);
    }
    return value;
  }

  /**
   * Convenience-Methode, übernimmt eine Back-Umrechnung für einen double-Wert.
   * 
   * @param value
   *          Wert, der umgewandelt werden soll
   * @param unit
   *          unit of the value, may be null.
   * 
   * @return converted value as a double
   */
  private static double viewToModel(final double value, final String unit) {
    if (unit == null) {
      return value;
    }
    UnitConversionIF unitConversion = UnitConversion.getInstance(unit);
    if (unitConversion != null) {
      return unitConversion.viewToModel(value);
    }
    return value;
  }

  /**
   * Convenience-Methode um die Unit eines Eingabe-Wertes auszulesen; fehlt sie, wird die Unit der Definition verwendet.
   * 
   * @param inputType
   * @param definition
   * 
   * @return Unit des Wertes oder null
   */
  private static String getUnit(final InputType inputType, final InputType definition) {
    // The value's own unit wins. The definition's unit is used only when the value has none. Types
    // other than NumberInput, FloatInput and DoubleInput contribute null.
    String unit = null;

    if (inputType instanceof NumberInput) {
      unit = ((NumberInput) inputType).getUnit();
    } else if (inputType instanceof FloatInput) {
      unit = ((FloatInput) inputType).getUnit();
    } else if (inputType instanceof DoubleInput) {
      unit = ((DoubleInput) inputType).getUnit();
    }
    if (unit != null) {
      return unit;
    }
    if (definition instanceof NumberInput) {
      unit = ((NumberInput) definition).getUnit();
    } else if (definition instanceof FloatInput) {
      unit = ((FloatInput) definition).getUnit();
    } else if (definition instanceof DoubleInput) {
      unit = ((DoubleInput) definition).getUnit();
    }
    return unit;
  }

  /**
   * Convenience-Methode zum Auslesen eines Values eines integer-Wertes innerhalb des File-models mit Berücksichtigung der Umrechnung.
   * 
   * @param numberInput
   *          FileModel-Integer-Wert.
   * @param definition
   * 
   * @return der Wert
   */
  public static int getValue(final NumberInput numberInput, final InputType definition) {
    String unit = getUnit(numberInput, definition);
    return modelToView(numberInput.getValue(), unit);
  }

  /**
   * Convenience-Methode zum Auslesen eines Values eines float-Wertes innerhalb des File-models mit Berücksichtigung der
   * Umrechnung.
   * 
   * @param floatInput
   *          FileModel-Float-Wert.
   * @param definition
   * 
   * @return der gewandelte Wert
   */
  public static float getValue(final FloatInput floatInput, final InputType definition) {
    String unit = getUnit(floatInput, definition);
    // Converted in double and narrowed to float, so precision beyond float is lost.
    return (float) modelToView(floatInput.getValue(), unit);
  }

  /**
   * Convenience-Methode zum Auslesen eines Values eines double-Wertes innerhalb des File-models mit Berücksichtigung der Umrechnung.
   * 
   * @param doubleInput
   *          FileModel-Double-Wert.
   * @param definition
   * 
   * @return der gewandelte Wert
   */
  public static double getValue(final DoubleInput doubleInput, final InputType definition) {
    String unit = getUnit(doubleInput, definition);
    return modelToView(doubleInput.getValue(), unit);
  }

  /**
   * Convenience-Methode zum Setzen eines Values eines integer-Wertes innerhalb des File-models mit Berücksichtigung der Rückwandlung.
   * 
   * @param numberInput
   *          FileModel-Integer-Wert.
   * @param definition
   * @param newValue
   *          der neue View-Wert
   */
  public static void setValue(final NumberInput numberInput, final InputType definition, final int newValue) {
    String unit = getUnit(numberInput, definition);
    // Without a unit the value is stored as is, with no change check.
    if (unit == null) {
      numberInput.setValue(newValue);
    } else {
      // The write is skipped when the stored value already shows as newValue. Re-saving an
      // unchanged field then cannot alter the model through a lossy round trip. Example: with an
      // integer conversion that divides by 10, model 57 shows as 5, and writing 5 back would store
      // 50.
      if (numberInput.isSetValue()) {
        int oldValue = modelToView(numberInput.getValue(), unit);
        if (oldValue == newValue) {
          // skip because nothing changed
          return;
        }
      }
      numberInput.setValue(viewToModel(newValue, unit));
    }
  }

  /**
   * Convenience-Methode zum Setzen eines Values eines float-Wertes innerhalb des File-models mit Berücksichtigung der Rückwandlung.
   * 
   * @param floatInput
   *          FileModel-Float-Wert.
   * @param definition
   * @param newValue
   *          der neue View-Wert
   */
  public static void setValue(final FloatInput floatInput, final InputType definition, final float newValue) {
    String unit = getUnit(floatInput, definition);
    if (unit == null) {
      floatInput.setValue(newValue);
    } else {
      if (floatInput.isSetValue()) {
        // Both sides are compared as float with exact equality.
        float oldValue = (float) modelToView(floatInput.getValue(), unit);
        if (oldValue == newValue) {
          // skip because nothing changed
          return;
        }
      }
      floatInput.setValue((float) viewToModel(newValue, unit));
    }
  }

  /**
   * Convenience-Methode zum Setzen eines Values eines double-Wertes innerhalb des File-models mit Berücksichtigung der
   * Rückwandlung.
   * 
   * @param doubleInput
   *          FileModel-Double-Wert.
   * @param definition
   * @param newValue
   *          der neue View-Wert
   */
  public static void setValue(final DoubleInput doubleInput, final InputType definition, final double newValue) {
    String unit = getUnit(doubleInput, definition);
    if (unit == null) {
      doubleInput.setValue(newValue);
    } else {
      if (doubleInput.isSetValue()) {
        double oldValue = modelToView(doubleInput.getValue(), unit);
        // Exact double equality; any tiny difference after conversion causes a write.
        if (oldValue == newValue) {
          // skip because nothing changed
          return;
        }
      }
      doubleInput.setValue(viewToModel(newValue, unit));
    }
  }
}
