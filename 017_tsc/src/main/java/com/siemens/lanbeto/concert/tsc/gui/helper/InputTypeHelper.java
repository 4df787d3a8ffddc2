package com.siemens.lanbeto.concert.tsc.gui.helper;

import com.siemens.lanbeto.concert.framework.localization.DateTimeFormat;
import com.siemens.lanbeto.concert.framework.localization.Localization;
import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.ComponentIF;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.BooleanInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DateInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DateTimeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DoubleInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DurationInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FloatInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.MixedInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.NumberInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Row;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionList;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.StaticBitmap;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.StaticText;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SubTreeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TextInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TimeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TreeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.UtcTime;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.Collator;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Helper methods for transformations between objects of type InputType (jaxb) and 
 * string and other datatypes. */
public final class InputTypeHelper {

    /** the logger */
    private static final Logger LOG = LoggerFactory.getLogger(InputTypeHelper.class.getName());

    /** Name of the input pattern for shortNames */
    public static final String INPUT_PATTERN_SHORT_NAME = "ShortName";

    /** zero of type Double */
    private static final Double ZERO = 0.0;

    /** one of type Double */
    private static final Double ONE = 1.0;

    /** No constructor for helper class! */
    private InputTypeHelper() {
        
    }
    
    /** 
     * Check if the given input string is valid for the given input definition and convert the string to an InputType.
     * If invalid an error item is returned and no object, otherwise null and the converted input object.
     * @param str the input string
     * @param inputDefinition the input definition from model for the cell
     * @param component the GUI component
     * @param focusHint hint for focus handling
     * @param inputRetVal contains the output returned above
     * @return error item in case of an error (e.g. illegal format) or null in no error occurred
     */
    public static ErrorItem stringToInputType(String str, InputType inputDefinition, ComponentIF component, 
            Object focusHint, InputType[] inputRetVal) {
        
        // An unsupported definition type leaves data null and still returns no error, so the
        // caller receives null in inputRetVal[0].
        InputType data = null;
        
        if (inputDefinition instanceof TextInput) {
            data = new TextInput();
            ((TextInput) data).setValue(str);

        } else if (inputDefinition instanceof NumberInput) {
            try {
                // The object is created before parsing, but on a parse failure it is discarded and
                // inputRetVal is not written.
                data = new NumberInput();
                ((NumberInput) data).setUnit(((NumberInput) inputDefinition).getUnit());
                // store the value in the correct unit
                UnitConversionHelper.setValue((NumberInput) data, inputDefinition, Integer.parseInt(str));
            } catch (NumberFormatException e) {
                return ErrorItem.createErrorInvalidInteger(component, focusHint, str);
            }
        } else if (inputDefinition instanceof FloatInput) {
            try {
                data = new FloatInput();
                ((FloatInput) data).setUnit(((FloatInput) inputDefinition).getUnit());
                // store the value in the correct unit
                UnitConversionHelper.setValue((FloatInput) data, inputDefinition, Float.parseFloat(str));
            } catch (NumberFormatException e) {
                return ErrorItem.createErrorInvalidFloat(component, focusHint, str);
            }
            
        } else if (inputDefinition instanceof DoubleInput) {
            try {
                data = new DoubleInput();
                ((DoubleInput) data).setUnit(((DoubleInput) inputDefinition).getUnit());
                // store the value in the correct unit
                UnitConversionHelper.setValue((DoubleInput) data, inputDefinition, Double.parseDouble(str));
            } catch (NumberFormatException e) {
                return ErrorItem.createErrorInvalidFloat(component, focusHint, str);
            }
            
        } else if (inputDefinition instanceof TimeInput) {
            DateTimeFormat fmt = getDateTimeFormat(inputDefinition);

            // A null parse result counts as invalid input. The error item reports the expected
            // pattern.
            Date time = fmt.parse(str);
            if (time == null) {
                return ErrorItem.createErrorInvalidDateTime(component, focusHint, str, fmt.getPattern());
            }

            // The new object carries only the exclude flags of the definition. Limits stay on
            // inputDefinition and are checked in validateValue.
            data = cloneDateTimeInput(inputDefinition);
            ((TimeInput) data).setValue(time);
            
        } else if (inputDefinition instanceof DateInput) {
            DateTimeFormat fmt = getDateTimeFormat(inputDefinition);

            Date date = fmt.parse(str);
            if (date == null) {
                return ErrorItem.createErrorInvalidDateTime(component, focusHint, str, fmt.getPattern());
            }

            data = cloneDateTimeInput(inputDefinition);
            ((DateInput) data).setValue(date);
            
        } else if (inputDefinition instanceof DateTimeInput) {
            DateTimeFormat fmt = getDateTimeFormat(inputDefinition);

            Date dateTime = fmt.parse(str);
            if (dateTime == null) {
                return ErrorItem.createErrorInvalidDateTime(component, focusHint, str, fmt.getPattern());
            }

            data = cloneDateTimeInput(inputDefinition);
            ((DateTimeInput) data).setValue(dateTime);
            
        } else {
            LOG.error("validateString invalid type for str=" + str);
        }

        // Reached only without an error. The result goes in slot 0, so the array must have at
        // least one element.
        inputRetVal[0] = data;
        return null;
    }
    
    /** 
     * Check if the given input string is valid for the given input definition.
     * If invalid an error item is returned, otherwise null.
     * @param str the input string
     * @param inputDefinition the input definition from model for the cell
     * @param component the GUI component
     * @param focusHint hint for focus handling
     * @return error item in case of an error (e.g. illegal format or range violation) or null in no error occurred
     */
    public static ErrorItem validateString(String str, InputType inputDefinition, ComponentIF component, Object focusHint) {
        
        // convert the string to the typed object
        InputType[] inputRetVal = new InputType[1];
        // Conversion errors such as an illegal format are returned before any range check.
        ErrorItem error = InputTypeHelper.stringToInputType(str, inputDefinition, component, 
                focusHint, inputRetVal);
        if (error != null) {
            return error;
        }    
        // This is null for unsupported definition types, and validateValue then reports no error.
        InputType data = inputRetVal[0]; 
        
        // check the typed object
        return validateValue(data, inputDefinition, component, focusHint);
    }

    
    
    /** 
     * Check if the given input object is valid for the given input definition.
     * If invalid an error item is returned, otherwise null.
     * @param obj the input object
     * @param inputDefinition the input definition from model for the cell
     * @param component the GUI component
     * @param focusHint hint for focus handling
     * @return error item in case of an error (e.g. range violation) or null in no error occurred
     */
    public static ErrorItem validateValue(Object obj, InputType inputDefinition, ComponentIF component, Object focusHint) {

        // A missing value is never a violation.
        if (obj == null) {
            return null;
        }
        
        // Definition and value must be of the same input class. A mismatch produces no error item:
        // it either passes as a static or selection type or is only logged below.
        if (inputDefinition instanceof TextInput && obj instanceof TextInput) {
            TextInput def = (TextInput) inputDefinition;
            String str = ((TextInput) obj).getValue();
            
            // check given text
            if (def.isSetMinChars() && str.length() < def.getMinChars()) {
                // The minimum length is checked before the maximum, and only one error is
                // returned.
                return ErrorItem.createErrorBelowMinChars(component, str, def.getMinChars());
            } else if (def.isSetMaxChars() && str.length() > def.getMaxChars()) {
                return ErrorItem.createErrorAboveMaxChars(component, focusHint, str, def.getMaxChars());
            }
            
        } else if (inputDefinition instanceof NumberInput && obj instanceof NumberInput) {
            NumberInput def = (NumberInput) inputDefinition;
            int data = UnitConversionHelper.getValue((NumberInput) obj, (NumberInput) obj);

            // A limit is inclusive when its inclusive flag is absent. The code passed to
            // createErrorOutOfRange differs per case: 4 is below an inclusive minimum, 3 is at or
            // below an exclusive one, 2 is above an inclusive maximum, and 1 is at or above an
            // exclusive one. The minimum is checked first, and only the first violation is
            // returned.
            if (def.isSetMinValue()) {
                int refValue = def.getMinValue();
                boolean isInclusive = true;
                if (def.isSetMinValueInclusive()) {
                    isInclusive = def.isMinValueInclusive();
                }
                if (isInclusive) {
                    if (data < refValue) {
                        // minValue violation
                        return ErrorItem.createErrorOutOfRange(component, focusHint, 
                                4, String.valueOf(data), String.valueOf(refValue));
                    }
                } else {
                    if (data <= refValue) {
                        // minValue violation
                        return ErrorItem.createErrorOutOfRange(component, focusHint, 
                                3, String.valueOf(data), String.valueOf(refValue));
                    }
                }
            }

            // maxValue violation?
            if (def.isSetMaxValue()) {
                int refValue = def.getMaxValue();
                boolean isInclusive = true;
                if (def.isSetMaxValueInclusive()) {
                    isInclusive = def.isMaxValueInclusive();
                }
                if (isInclusive) {
                    // maxValue violation
                    if (data > refValue) {
                        return ErrorItem.createErrorOutOfRange(component, focusHint, 
                                2, String.valueOf(data), String.valueOf(refValue));
                    }
                } else {
                    // maxValue violation
                    if (data >= refValue) {
                        return ErrorItem.createErrorOutOfRange(component, focusHint, 
                                1, String.valueOf(data), String.valueOf(refValue));
                    }
                }
            }
            
        } else if (inputDefinition instanceof FloatInput && obj instanceof FloatInput) {
            FloatInput def = (FloatInput) inputDefinition;
            float data = UnitConversionHelper.getValue((FloatInput) obj, null);

            // Same limit rules and codes as for NumberInput, compared in float.
            if (def.isSetMinValue()) {
                float refValue = def.getMinValue();
                boolean isInclusive = true;
                if (def.isSetMinValueInclusive()) {
                    isInclusive = def.isMinValueInclusive();
                }
                if (isInclusive) {
                    if (data < refValue) {
                        // minValue violation
                        return ErrorItem.createErrorOutOfRange(component, focusHint, 
                                4, String.valueOf(data), String.valueOf(refValue));
                    }
                } else {
                    if (data <= refValue) {
                        // minValue violation
                        return ErrorItem.createErrorOutOfRange(component, focusHint, 
                                3, String.valueOf(data), String.valueOf(refValue));
                    }
                }
            }

            // maxValue violation?
            if (def.isSetMaxValue()) {
                float refValue = def.getMaxValue();
                boolean isInclusive = true;
                if (def.isSetMaxValueInclusive()) {
                    isInclusive = def.isMaxValueInclusive();
                }
                if (isInclusive) {
                    // maxValue violation
                    if (data > refValue) {
                        return ErrorItem.createErrorOutOfRange(component, focusHint, 
                                2, String.valueOf(data), String.valueOf(refValue));
                    }
                } else {
                    // maxValue violation
                    if (data >= refValue) {
                        return ErrorItem.createErrorOutOfRange(component, focusHint, 
                                1, String.valueOf(data), String.valueOf(refValue));
                    }
                }
            }
            
            
        } else if (inputDefinition instanceof DoubleInput && obj instanceof DoubleInput) {
            DoubleInput def = (DoubleInput) inputDefinition;
            double data = UnitConversionHelper.getValue((DoubleInput) obj, null);

            // Same limit rules and codes as for NumberInput, compared in double.
            if (def.isSetMinValue()) {
                double refValue = def.getMinValue();
                boolean isInclusive = true;
                if (def.isSetMinValueInclusive()) {
                    isInclusive = def.isMinValueInclusive();
                }
                if (isInclusive) {
                    if (data < refValue) {
                        // minValue violation
                        return ErrorItem.createErrorOutOfRange(component, focusHint, 
                                4, String.valueOf(data), String.valueOf(refValue));
                    }
                } else {
                    if (data <= refValue) {
                        // minValue violation
                        return ErrorItem.createErrorOutOfRange(component, focusHint, 
                                3, String.valueOf(data), String.valueOf(refValue));
                    }
                }
            }

            // maxValue violation?
            if (def.isSetMaxValue()) {
                double refValue = def.getMaxValue();
                boolean isInclusive = true;
                if (def.isSetMaxValueInclusive()) {
                    isInclusive = def.isMaxValueInclusive();
                }
                if (isInclusive) {
                    // maxValue violation
                    if (data > refValue) {
                        return ErrorItem.createErrorOutOfRange(component, focusHint, 
                                2, String.valueOf(data), String.valueOf(refValue));
                    }
                } else {
                    // maxValue violation
                    if (data >= refValue) {
                        return ErrorItem.createErrorOutOfRange(component, focusHint, 
                                1, String.valueOf(data), String.valueOf(refValue));
                    }
                }
            }
            
        } else if ((inputDefinition instanceof TimeInput && obj instanceof TimeInput) 
                || (inputDefinition instanceof DateInput && obj instanceof DateInput) 
                || (inputDefinition instanceof DateTimeInput && obj instanceof DateTimeInput)) { 
            
            // all date types are handled here...
            // compare to min and max limits
            Date data = null;
            // The limits stay null and the flags stay inclusive unless the definition sets them.
            Date refMinValue = null;
            Date refMaxValue = null;
            boolean isMinValueInclusive = true;
            boolean isMaxValueInclusive = true;
            // The outer condition guarantees that exactly one branch below sets the format.
            DateTimeFormat dateFmt = null;

            if (inputDefinition instanceof TimeInput && obj instanceof TimeInput) {
                TimeInput def = (TimeInput) inputDefinition;
                dateFmt = getDateTimeFormat(def);
                data = ((TimeInput) obj).getValue(); 
                if (def.isSetMinValue()) {
                    refMinValue = def.getMinValue();
                }
                if (def.isSetMinValueInclusive()) {
                    isMinValueInclusive = def.isMinValueInclusive();
                }
                if (def.isSetMaxValue()) {
                    refMaxValue = def.getMaxValue();
                }
                if (def.isSetMaxValueInclusive()) {
                    isMaxValueInclusive = def.isMaxValueInclusive();
                }
            } else if (inputDefinition instanceof DateInput && obj instanceof DateInput) {
                DateInput def = (DateInput) inputDefinition;
                dateFmt = getDateTimeFormat(def);
                data = ((DateInput) obj).getValue(); 
                if (def.isSetMinValue()) {
                    refMinValue = def.getMinValue();
                }
                if (def.isSetMinValueInclusive()) {
                    isMinValueInclusive = def.isMinValueInclusive();
                }
                if (def.isSetMaxValue()) {
                    refMaxValue = def.getMaxValue();
                }
                if (def.isSetMaxValueInclusive()) {
                    isMaxValueInclusive = def.isMaxValueInclusive();
                }
            } else if (inputDefinition instanceof DateTimeInput && obj instanceof DateTimeInput) {
                DateTimeInput def = (DateTimeInput) inputDefinition;
                dateFmt = getDateTimeFormat(def);
                data = ((DateTimeInput) obj).getValue(); 
                if (def.isSetMinValue()) {
                    refMinValue = def.getMinValue();
                }
                if (def.isSetMinValueInclusive()) {
                    isMinValueInclusive = def.isMinValueInclusive();
                }
                if (def.isSetMaxValue()) {
                    refMaxValue = def.getMaxValue();
                }
                if (def.isSetMaxValueInclusive()) {
                    isMaxValueInclusive = def.isMaxValueInclusive();
                }
            } 
            
            // minValue violation?
            if (refMinValue != null && dateFmt != null) {
                // A null date value never violates a limit. The message shows both dates in the
                // format of the definition.
                if (isMinValueInclusive) {
                    if (data != null && data.compareTo(refMinValue) < 0) {
                        // minValue violation
                        return ErrorItem.createErrorOutOfRange(component, focusHint, 
                                4, dateFmt.format(data), dateFmt.format(refMinValue));
                    }                    
                } else {
                    if (data != null && data.compareTo(refMinValue) <= 0) {
                        // minValue violation
                        return ErrorItem.createErrorOutOfRange(component, focusHint, 
                                3, dateFmt.format(data), dateFmt.format(refMinValue));
                    }                    
                }
            }
            
            // maxValue violation?
            if (refMaxValue != null && dateFmt != null) {
                if (isMaxValueInclusive) {
                    // maxValue violation
                    if (data != null && data.compareTo(refMaxValue) > 0) {
                        return ErrorItem.createErrorOutOfRange(component, focusHint, 
                                2, dateFmt.format(data), dateFmt.format(refMaxValue));
                    }
                } else {
                    // maxValue violation
                    if (data != null && data.compareTo(refMaxValue) >= 0) {
                        return ErrorItem.createErrorOutOfRange(component, focusHint, 
                                1, dateFmt.format(data), dateFmt.format(refMaxValue));
                    }
                }
            }
            
        } else if (inputDefinition instanceof StaticText || inputDefinition instanceof StaticBitmap
                || inputDefinition instanceof BooleanInput || inputDefinition instanceof SelectionList
                || inputDefinition instanceof TreeInput || inputDefinition instanceof SubTreeInput
                || inputDefinition instanceof MixedInput) {
            
            // nothing to do here
            
        } else {
            LOG.error("validateValue invalid type " + inputDefinition.getClass().getSimpleName() 
                    + " for object=" + obj.getClass().getName());
        }

        return null;
    }
    

    /** 
     * Convert the given string and store it as value of the given input data.
     * @param str the input string
     * @param inputTypeData the input data from model for the cell
     * @param inputDefinition the input definition from model for the cell (null if unavailable)
     */
    public static void saveStringToInput(String str, InputType inputTypeData, InputType inputDefinition) {
        // A null target is ignored. Types not listed below, such as BooleanInput or SelectionList,
        // are left unchanged.
        if (inputTypeData == null) {
            return;
        }
        // Any exception from parsing or conversion is caught below and only logged. The input then
        // keeps the value it had before this call.
        try {
            if (inputTypeData instanceof TextInput) {
                TextInput data = (TextInput) inputTypeData;
                data.setValue(str);

            } else if (inputTypeData instanceof NumberInput) {
                // store the value in the correct unit
                UnitConversionHelper.setValue((NumberInput) inputTypeData, inputDefinition, Integer.parseInt(str));

            } else if (inputTypeData instanceof FloatInput) {
                FloatInput data = (FloatInput) inputTypeData;
                // String is only saved in case of "change"!
                String str2 = inputTypeToString(inputTypeData, null, false);
                // The stored float is replaced only when the text differs from what
                // inputTypeToString gives for this input alone (its own format, no definition). An
                // untouched cell therefore keeps its full value: 1.2345 shown as "1.2" with format
                // "#0.0" is not overwritten by a save of "1.2".
                if (str.equals(str2)) {
                    // String is not changed by the user, do nothing!
                    return;
                }
                
                // Value has really been edited -> replace old formatted value with the new edited one
                UnitConversionHelper.setValue(data, inputDefinition, Float.parseFloat(str));

            } else if (inputTypeData instanceof DoubleInput) {
                DoubleInput data = (DoubleInput) inputTypeData;
                // String is only saved in case of "change"!
                String str2 = inputTypeToString(inputTypeData, null, false);
                // Same rule as for FloatInput: unchanged text leaves the stored double and its
                // precision alone.
                if (str.equals(str2)) {
                    // String is not changed by the user, do nothing!
                    return;
                }
                
                // Value has really been edited -> replace old formatted value with the new edited one
                UnitConversionHelper.setValue(data, inputDefinition, Double.parseDouble(str));
                
            } else if (inputTypeData instanceof TimeInput) {
                TimeInput data = (TimeInput) inputTypeData;
                DateTimeFormat fmt = getDateTimeFormat(data);

                Date time = fmt.parse(str);
                // If parse returns null, that null is stored as the value.
                data.setValue(time);
                
            } else if (inputTypeData instanceof DateInput) {
                DateInput data = (DateInput) inputTypeData;
                DateTimeFormat fmt = getDateTimeFormat(data);

                Date date = fmt.parse(str);
                data.setValue(date);
                
            } else if (inputTypeData instanceof DateTimeInput) {
                DateTimeInput data = (DateTimeInput) inputTypeData;
                DateTimeFormat fmt = getDateTimeFormat(data);

                Date dateTime = fmt.parse(str);
                data.setValue(dateTime);
            } else if (inputTypeData instanceof SubTreeInput) {
                SubTreeInput input = (SubTreeInput) inputTypeData;
                input.setText(str);
            } 
        } catch (Exception ex) {
            // exception is maybe thrown due to a formatting error!
            LOG.error("saveData exception (probably parsing error)", ex); //$NON-NLS-1$
        }
    }
    
    /** 
     * Convert the given input object to a string for the given input definition.
     * Use format for float values if not null, otherwise like String.valueOf.
     * @param inputTypeData the input data from tsc
     * @param inputDefinition the input definition from model for the cell (null if unavailable)
     * @param booleansWithText true booleans are converted to localized texts, otherwise to "true" and "false"
     * @return the formatted string (never null)
     */
    public static String inputTypeToString(InputType inputTypeData, InputType inputDefinition, boolean booleansWithText) {
        // Inputs without a set value, and types not listed here, give "" rather than null.
        String str;
        if (inputTypeData == null) {
            str = ""; //$NON-NLS-1$
        } else if (inputTypeData instanceof StaticText && ((StaticText) inputTypeData).isSetValue()) {
            str = ((StaticText) inputTypeData).getValue();
        } else if (inputTypeData instanceof TextInput && ((TextInput) inputTypeData).isSetValue()) {
            str = ((TextInput) inputTypeData).getValue();
        } else if (inputTypeData instanceof NumberInput && ((NumberInput) inputTypeData).isSetValue()) {
            // attention: always int, not float, where units need to be taken into account!
            int value = UnitConversionHelper.getValue((NumberInput) inputTypeData, inputDefinition);
            // NumberInput is always shown as a plain int, without a format.
            str = String.valueOf(value);
        } else if (inputTypeData instanceof FloatInput && ((FloatInput) inputTypeData).isSetValue()) {
            // getValue in correct unit from FloatInput
            float value = UnitConversionHelper.getValue((FloatInput) inputTypeData, inputDefinition);
            
            // use format, if not null
            str = formatFloatInput(value, (FloatInput) inputTypeData, inputDefinition);
            
        } else if (inputTypeData instanceof DoubleInput && ((DoubleInput) inputTypeData).isSetValue()) {
            // getValue in correct unit from DoubleInput
            double value = UnitConversionHelper.getValue((DoubleInput) inputTypeData, inputDefinition);
            
            // use format, if not null
            str = formatDoubleInput(value, (DoubleInput) inputTypeData, inputDefinition);
            
        } else if (inputTypeData instanceof TimeInput && ((TimeInput) inputTypeData).isSetValue()) {
            // The date types are formatted with the data's own option flags, not those of the
            // definition.
            DateTimeFormat fmt = getDateTimeFormat(inputTypeData);
            str = fmt.format(((TimeInput) inputTypeData).getValue());
            
        } else if (inputTypeData instanceof DateInput && ((DateInput) inputTypeData).isSetValue()) {
            DateTimeFormat fmt = getDateTimeFormat(inputTypeData);
            str = fmt.format(((DateInput) inputTypeData).getValue());
            
        } else if (inputTypeData instanceof DateTimeInput && ((DateTimeInput) inputTypeData).isSetValue()) {
            DateTimeFormat fmt = getDateTimeFormat(inputTypeData);
            str = fmt.format(((DateTimeInput) inputTypeData).getValue());
            
        } else if (inputTypeData instanceof BooleanInput && ((BooleanInput) inputTypeData).isSetValue()) {
            // "true" and "false" come from Boolean.toString unless localized texts are requested.
            if (booleansWithText) {
                // Boolean data has true or false
                if (((BooleanInput) inputTypeData).isValue()) {
                    str = Util.getNlsText("tscclient.string.true"); //$NON-NLS-1$
                } else {
                    str = Util.getNlsText("tscclient.string.false"); //$NON-NLS-1$
                }
            } else {
                str = Boolean.toString(((BooleanInput) inputTypeData).isValue());
            }
        } else if (inputTypeData instanceof SelectionList) {
            // selectionList has actual selection
            SelectionList selection = (SelectionList) inputTypeData;
            // A SelectionList is not checked for a set value. The definition supplies the texts
            // when it is also a SelectionList; otherwise the selection itself does.
            if (inputDefinition instanceof SelectionList) {
                str = SelectionListHelper.getSelectionText((SelectionList) inputDefinition, selection);
            } else {
                // fallback, if no definition is available
                str = SelectionListHelper.getSelectionText(selection, selection);
            }
        } else if (inputTypeData instanceof StaticBitmap && ((StaticBitmap) inputTypeData).isSetText()) {
            str = ((StaticBitmap) inputTypeData).getText();            
        } else {
            str = ""; //$NON-NLS-1$
        }
        
        return str; 
    }

    /**
     * @param def number input definition
     * @return max value according to maxValue and maxValueInclusive
     */
    public static int getMaxValue(NumberInput def) {
        // determine max value
        int maxValue;
        if (def.isSetMaxValue()) {
            boolean isMaxInclusive = true;
            if (def.isSetMaxValueInclusive()) {
                isMaxInclusive = def.isMaxValueInclusive();
            }
            // An exclusive maximum becomes the largest allowed integer: a maxValue of 10,
            // exclusive, gives 9. Without a maximum the result is 100.
            maxValue = isMaxInclusive ? def.getMaxValue() : def.getMaxValue() - 1;
        } else {
            maxValue = 100;
        }
        return maxValue;
    }

    /**
     * @param def number input definition
     * @return min according to minValue and minValueInclusive
     */
    public static int getMinValue(NumberInput def) {
        int minValue;
        if (def.isSetMinValue()) {
            boolean isMinInclusive = true;
            if (def.isSetMinValueInclusive()) {
                isMinInclusive = def.isMinValueInclusive();
            }
            // An exclusive minimum becomes the smallest allowed integer: a minValue of 0,
            // exclusive, gives 1. Without a minimum the result is 0.
            minValue = isMinInclusive ? def.getMinValue() : def.getMinValue() + 1;
        } else {
            minValue = 0;
        }
        return minValue;
    }

    /**
     * Format the float value with the format of the input or, if not set, of the input definition
     * (e.g. "#0", "#0.0", "#0.0#", "#0.0##", "#0.0###", "#,##0.00"). Without format String.valueOf is used.
     * 
     * @param value
     *            the value to format
     * @param floatInput
     *            the input object
     * @param inputDefinition
     *            input definition
     * @return the formatted value
     */
    public static String formatFloatInput(float value, FloatInput floatInput, InputType inputDefinition) {
        // Try to overtake the format!
        String frmString = floatInput.getFormat();

        // if no format is defined use the one in the input definition
        if ((frmString == null) && (inputDefinition instanceof FloatInput)) {
            // The input's own format wins over the definition's.
            frmString = ((FloatInput) inputDefinition).getFormat();
        }

        // Convert value with replaced decimal point
        if (frmString != null) {
            try {
                // The symbols start from the default locale.
                DecimalFormatSymbols symbols = new DecimalFormatSymbols();
                
                // Check if the format string uses decimal comma notation ","
                if (frmString.indexOf(',') == -1) {
                    // If the pattern has no ',', the decimal separator is forced to '.' whatever
                    // the default locale uses. If it has one (as in "#,##0.00"), the locale's
                    // symbols stay, so a German default locale prints 1234.5 as "1.234,50".
                    symbols.setDecimalSeparator('.');
                }

                // Create decimal format
                DecimalFormat decimalFormat = new DecimalFormat(frmString, symbols);

                // Format the float value
                return decimalFormat.format(value);
            } catch (IllegalArgumentException e) {
                // An invalid pattern falls through to String.valueOf, for example 1.5f gives
                // "1.5".
                LOG.error("formatFloatInput exception", e); //$NON-NLS-1$
            }
        }
        // Otherwise just take the value without any conversion
        return String.valueOf(value);
    }
    
    /**
     * Format the double value with the format of the input or, if not set, of the input definition
     * (e.g. "#0", "#0.0", "#0.0#", "#0.0##", "#0.0###", "#,##0.00"). Without format String.valueOf is used.
     * 
     * @param value
     *            the value to format
     * @param doubleInput
     *            the input object
     * @param inputDefinition
     *            input definition
     * @return the formatted value
     */
    public static String formatDoubleInput(double value, DoubleInput doubleInput, InputType inputDefinition) {
        // Try to overtake the format!
        String frmString = doubleInput.getFormat();

        // if no format is defined use the one in the input definition
        if ((frmString == null) && (inputDefinition instanceof DoubleInput)) {
            // The input's own format wins over the definition's.
            frmString = ((DoubleInput) inputDefinition).getFormat();
        }

        // Convert value with replaced decimal point
        if (frmString != null) {
            try {
                DecimalFormatSymbols symbols = new DecimalFormatSymbols();
                
                // Check if the format string uses decimal comma notation ","
                if (frmString.indexOf(',') == -1) {
                    // Same separator rule as in formatFloatInput: '.' unless the pattern contains
                    // ','.
                    symbols.setDecimalSeparator('.');
                }

                // Create decimal format
                DecimalFormat decimalFormat = new DecimalFormat(frmString, symbols);

                // Format the double value
                return decimalFormat.format(value);
            } catch (IllegalArgumentException e) {
                // An invalid pattern falls through to String.valueOf.
                LOG.error("formatDoubleInput exception", e); //$NON-NLS-1$
            }
        }
        // Otherwise just take the value without any conversion
        return String.valueOf(value);
    }
    
    /** 
     * Split the given string to a name prefix and a number suffix. If not available
     * the number is empty.
     * @param str the input string
     * @return [0] name, [1] number
     */
    private static String[] splitText(String str) {
        StringBuffer buffer = new StringBuffer();

        // start with last character 
        int namePos = str.length();
        // Only the trailing run of digits is split off. "Phase12" gives ["Phase", "12"], "A1B"
        // gives ["A1B", ""], "12" gives ["", "12"], and "" gives ["", ""].
        for (int i = str.length()-1; i >= 0; i--) {
            char c = str.charAt(i);
            if (!Character.isDigit(c)) {
                break;
            }
            
            // digit found -> insert it at first!
            buffer.insert(0, c);
            // namePos ends at the index of the first suffix digit.
            namePos--;
        }
        String name = str.substring(0, namePos);
        String number = buffer.toString();
        return new String[] {name, number};
    }
    

    /** 
     * Parse the given string as integer and return it.
     * @param str the input string
     * @return the parsed int object or 0
     */
    private static int parseInteger(String str) {
        int n;
        try {
            n = Integer.parseInt(str);
        } catch (Exception ex) {
            // A suffix too long for an int, for example "99999999999", is parsed as 0 and sorts
            // like 0.
            n = 0;
        }
        return n;
    }    
    
    /** 
     * Compare two texts with help of the collator. If the flag mixedText is true,
     * each number suffix is taken into account too: the names are compared by the collator
     * and for equal names the number values are compared!
     * @param collator for language specific compare
     * @param text1 text 1
     * @param text2 text 2
     * @param mixedText whether split handling is necessary
     * @return < 0 if text1 < text2,
     * > 0 if text1 > text2,
     * = 0 if text1 == text2.
     */
    public static int compareText(Collator collator, String text1, String text2, boolean mixedText) {
    
        if (mixedText) {
            // get names and numbers part separate from texts
            String str1[] = splitText(text1);
            String str2[] = splitText(text2);
                    
            int cmp = collator.compare(str1[0], str2[0]);
            // Numbers decide only when both names are equal under the collator and both texts have
            // a digit suffix. So "K" and "K2" compare as 0, and so do "K02" and "K2".
            if (cmp == 0 && str1[1].length() > 0 && str2[1].length() > 0) {
                // same name -> parse the numbers and compare them
                // this is needed only to handle names like 2,3,4,10 instead of 10,2,3,4
                int n1 = parseInteger(str1[1]);
                int n2 = parseInteger(str2[1]);          
                // Both numbers come from digit runs parsed to non-negative ints, so this
                // subtraction cannot overflow. For example, "K2" against "K10" gives 2 - 10 = -8,
                // so K2 sorts first.
                cmp = n1 - n2;
            }
            return cmp; 
        }
        return collator.compare(text1, text2);
    }
    
    
    /** 
     * Get the compare value with the given input type object. Supported are String and Double objects, only.
     * @param inputTypeData the input data from model for the cell
     * @param inputDefinition the input definition from model for the cell (null if unavailable)
     * @return Object... (must be String or Double)
     */
    private static Object getCompareValue(InputType inputTypeData, InputType inputDefinition) {
        // Text values are returned as they are. A null one is not a String for compare and ends as
        // 0.
        if (inputTypeData instanceof StaticText) {
            return ((StaticText) inputTypeData).getValue();
        } else if (inputTypeData instanceof TextInput) { 
            return ((TextInput) inputTypeData).getValue();       
        } else if (inputTypeData instanceof SelectionList) {
            SelectionList selection = (SelectionList) inputTypeData; 
            if (inputDefinition instanceof SelectionList) {
                return SelectionListHelper.getSelectionText((SelectionList) inputDefinition, selection);
            } else {
                return SelectionListHelper.getSelectionText(selection, selection);
            }
        } else if (inputTypeData instanceof NumberInput) {

            // getValue in correct unit from NumberInput
            int value = UnitConversionHelper.getValue((NumberInput) inputTypeData, inputDefinition);
            
            // compare as double
            return (double) value;
        } else if (inputTypeData instanceof FloatInput) {

            // getValue in correct unit from FloatInput
            float value = UnitConversionHelper.getValue((FloatInput) inputTypeData, inputDefinition);
            
            // compare as double
            return (double) value;
            
        } else if (inputTypeData instanceof DoubleInput) {

            // getValue in correct unit from DoubleInput
            double value = UnitConversionHelper.getValue((DoubleInput) inputTypeData, inputDefinition);
            
            // compare as double
            return value;
           
        } else if (inputTypeData instanceof StaticBitmap) {
            // A StaticBitmap with text compares as a string, and one without text compares as the
            // number 0. The two kinds therefore compare as equal to each other.
            StaticBitmap sb = (StaticBitmap) inputTypeData;
            if (sb.isSetText()) {
                return sb.getText();
            }
            return ZERO;
            
        } else if (inputTypeData instanceof BooleanInput) {
            // false maps to 0 and true to 1, so false comes first in ascending order.
            if (((BooleanInput) inputTypeData).isValue()) {
                return ONE;
            }
            return ZERO;
            
        } else if (inputTypeData instanceof TimeInput) {
            
            TimeInput data = (TimeInput) inputTypeData;
            // Millisecond timestamps fit exactly in a double up to 2^53 ms, far beyond any
            // calendar date used here.
            return data.getValue() == null ? ZERO : (double) data.getValue().getTime();
            
        } else if (inputTypeData instanceof DateInput) {
            
            DateInput data = (DateInput) inputTypeData;
            return data.getValue() == null ? ZERO : (double) data.getValue().getTime();
            
        } else if (inputTypeData instanceof DateTimeInput) {
            DateTimeInput data = (DateTimeInput) inputTypeData;
            return data.getValue() == null ? ZERO : (double) data.getValue().getTime();
            
        } else if (inputTypeData instanceof DurationInput) {
            DurationInput data = (DurationInput) inputTypeData;
            return (double) data.getValue();
            
        } else if (inputTypeData instanceof UtcTime) {
            UtcTime data = (UtcTime) inputTypeData;
            return (double) data.getValue();
            
        } else {
            LOG.error("getCompareValue invalid type " + inputTypeData); //$NON-NLS-1$
        }
        // Unsupported types compare as the number 0.
        return ZERO;
    }
    
    
    /** 
     * Compare two objects: The compare type is automatically selected.
     * If obj1 has lower priority for sorting than obj2 the result is < 0.
     * If obj1 has higher priority for sorting than obj2 the result is > 0
     * and if both have the same priority the result is = 0 .
     * If both are null, than both are handles as equal.
     * @param collator for language specific compare
     * @param obj1 object 1
     * @param obj2 object 2
     * @param inputDefinition the cell definition (from model)
     * @param mixedText whether a text compare is necessary with split between text and number suffix!
     * @return < 0 if obj1 < obj2,
     * > 0 if obj1 > obj2,
     * = 0 if obj1 == obj2.
     */
    public static int compare(Collator collator, InputType obj1, InputType obj2, InputType inputDefinition, boolean mixedText) {
    
        // Two nulls are equal, and null sorts before any value.
        if (obj1 == null && obj2 == null) {
            return 0;
        }
        
        // null is smaller than lower values
        if (obj1 == null && obj2 != null) {
            return -1;
        }
        if (obj1 != null && obj2 == null) {
            return 1;
        }
        
        Object obj1Tmp = getCompareValue(obj1, inputDefinition);
        Object obj2Tmp = getCompareValue(obj2, inputDefinition);
        
        // A String on one side and a Double on the other, or a text value that is null, matches
        // neither branch and compares as 0.
        if (obj1Tmp instanceof String && obj2Tmp instanceof String) {
            String str1 = (String) obj1Tmp;
            String str2 = (String) obj2Tmp;
            
            return compareText(collator, str1, str2, mixedText);
            
        } else if (obj1Tmp instanceof Number && obj2Tmp instanceof Number) {
            Number d1 = (Number) obj1Tmp;
            Number d2 = (Number) obj2Tmp;
            // Double.compare gives a total order: -0.0 comes before 0.0, and NaN comes after every
            // other value.
            return Double.compare(d1.doubleValue(), d2.doubleValue());
        }
        return 0;
    }


    /** 
     * Calls the getter method "getValue()" of a value object and returns its value.
     * @param target target object
     * @return the object attribute value or null on error
     */
    public static Object getValue(InputType target) {

        try {
            Class<? extends InputType> clazz = target.getClass();

            // Get the method "getValue()"
            Method methodGetValue = null;
            // getMethod finds only a public getValue() without parameters. Any failure, including
            // a missing method, gives null.
            methodGetValue = clazz.getMethod("getValue", (Class[]) null); //$NON-NLS-1$

            // invoke the getValue() function as method of the delivered
            // attribute object
            return methodGetValue.invoke(target, (Object[]) null);
            
        } catch (Exception e) {
            LOG.error("getValue exception: obj=" + target.getClass().getSimpleName()); //$NON-NLS-1$
            return null;
        }
    }


    /** 
     * Calls the setter method of an target-object and sets its value with the object values.
     * Note: no conversion is done on the value!
     * @param target target input object
     * @param obj value object to store
     */
    public static void setValue(InputType target, Object obj) {

        try {
            Class<? extends InputType> clazz = target.getClass();
            // Boxed Integer, Float and Boolean are matched to setters with primitive parameters.
            // Every other value is looked up by its exact runtime class, so a Double only finds
            // setValue(Double), never setValue(double). The value must not be null, because its
            // class selects the setter.
            if (obj instanceof Integer) {
                // Get the method "setValue(int value)"
                Method methodSetValue = clazz.getMethod("setValue", new Class[] { int.class });
                // invoke the setValue(int value) function as method of the attribute object
                methodSetValue.invoke(target, obj);

            } else if (obj instanceof Float) {
                // Get the method "setValue(float value)"
                Method methodSetValue = clazz.getMethod("setValue", new Class[] { float.class }); //$NON-NLS-1$
                // invoke the setValue(float value) function as method
                // of the attribute object
                methodSetValue.invoke(target, obj);

            } else if (obj instanceof Boolean) {
                // Get the method "setValue(boolean value)"
                Method methodSetValue = clazz.getMethod("setValue", new Class[] { boolean.class }); //$NON-NLS-1$
                // invoke the setValue(boolean value) function as method
                // of the attribute object
                methodSetValue.invoke(target, obj);

            } else {

                // Get the method "setValue(Object value)"
                Method methodSetValue = clazz.getMethod("setValue", new Class[] { obj.getClass() });
                // invoke the setValue(Object value) function as method of
                // the attribute object
                methodSetValue.invoke(target, obj);
            }

        } catch (SecurityException e) {
            LOG.error("setValue exception: obj.tag=" + target.getClass().getSimpleName()); //$NON-NLS-1$            
        } catch (NoSuchMethodException e) {
            LOG.error("setValue exception: obj.tag=" + target.getClass().getSimpleName()); //$NON-NLS-1$
        } catch (IllegalAccessException e) {
            LOG.error("setValue exception: obj.tag=" + target.getClass().getSimpleName()); //$NON-NLS-1$
        } catch (InvocationTargetException e) {
            LOG.error("setValue exception: obj.tag=" + target.getClass().getSimpleName()); //$NON-NLS-1$
        }

    }

    

    /** 
     * Find an input object with the given name...
     * @param row to search in
     * @param columnName name of searched column 
     * @param columnTag cell type for column (null if not necessary)
     * @return found cell or null if not found
     */
    public static InputType findInput(Row row, String columnName, String columnTag) {

        // look for cell definition
        for (Object ob : row.getContent()) {
            // Row content can hold other objects besides cells.
            if (ob instanceof InputType) {
                InputType input = (InputType) ob;

                // The first InputType in row order with this name is the one returned. Content
                // that is not an InputType is skipped.
                if (input.isSetName() && input.getName().equals(columnName)) {

                    String cellTag = input.getClass().getSimpleName();                            
                    // A MixedInput column accepts a cell of any class, and a null columnTag skips
                    // the check. A name match of the wrong class returns null at once; later cells
                    // with the same name are not searched.
                    if (columnTag != null && !columnTag.equals(MixedInput.class.getSimpleName()) 
                            && !cellTag.equals(columnTag)) {
                        
                        LOG.error("findInput cell type " + cellTag + " is incompatible with column type " + columnTag 
                                + " in row " + row.getName() + " and cell " + input.getName());
                        return null;  
                    }
                    
                    return input;
                }
            }
        }
        return null;
    }
    

    /** 
     * Get the correct DateTimeFormat wrt. the given input type and its resolution options.
     * @param inputType input type (must be TimeInput, DateInput, DateTimeInput or UtcTime, otherwise error and default is returned)
     * @return the adapted DateTimeFormat
     */
    public static DateTimeFormat getDateTimeFormat(InputType inputType) {
        // options: 1 = exclude year, 2 = exclude seconds, 4 = include milliseconds
        if (inputType instanceof TimeInput) {
            TimeInput input = (TimeInput) inputType;

            // configure
            int type = 0;
            // Option bits: 1 excludes the year, 2 excludes seconds, 4 includes milliseconds. A
            // flag counts only when it is set and true. A TimeInput never sets bit 1.
            if (input.isSetExcludeSeconds() && input.isExcludeSeconds()) {
                type |= 2;
            }
            if (input.isSetIncludeMillis() && input.isIncludeMillis()) {
                type |= 4;
            }
            return Localization.getInstance().getTimeFormat(type);

        } else if (inputType instanceof DateInput) {
            DateInput input = (DateInput) inputType;

            // configure
            int type = 0;
            // A DateInput can only set bit 1.
            if (input.isSetExcludeYear() && input.isExcludeYear()) {
                type |= 1;
            }
            return Localization.getInstance().getDateFormat(type);
            
        } else if (inputType instanceof DateTimeInput) {
          DateTimeInput input = (DateTimeInput) inputType;

          // configure
          int type = 0;
          // A DateTimeInput may combine all bits, for example excludeSeconds plus excludeYear
          // gives 3.
          if (input.isSetExcludeSeconds() && input.isExcludeSeconds()) {
              type |= 2;
          }
          if (input.isSetIncludeMillis() && input.isIncludeMillis()) {
              type |= 4;
          }
          if (input.isSetExcludeYear() && input.isExcludeYear()) {
              type |= 1;
          }
          return Localization.getInstance().getDateTimeFormat(type);
            
        } else if (inputType instanceof UtcTime) {
            UtcTime input = (UtcTime) inputType;

            // configure
            int type = 0;
            // A UtcTime never sets bit 4, so milliseconds are never shown for it.
            if (input.isSetExcludeSeconds() && input.isExcludeSeconds()) {
                type |= 2;
            }
            if (input.isSetExcludeYear() && input.isExcludeYear()) {
                type |= 1;
            }
            return Localization.getInstance().getDateTimeFormat(type);
            
        } else {
            // not possible: fallback!
            LOG.error("getDateTimeFormat wrong inputType " + inputType);
            // Any other type, null included, gets the full date-time format with no options.
            return Localization.getInstance().getDateTimeFormat(0);
        }
    }    

    /** 
     * Clone an date input with the same parameters!
     * @param inputType input type (must be TimeInput, DateInput or DateTimeInput, otherwise null is returned)
     * @return the new date input without value and attributes (except exclude seconds and exclude year)!
     */
    public static InputType cloneDateTimeInput(InputType inputType) {
        // Only the exclude flags are copied. includeMillis, limits and the value are not taken
        // from the definition.
        if (inputType instanceof TimeInput) {
            TimeInput input = new TimeInput();
            if (((TimeInput) inputType).isSetExcludeSeconds()) {
                input.setExcludeSeconds(((TimeInput) inputType).isExcludeSeconds());
            }
            return input;            
        } else if (inputType instanceof DateInput) {
            DateInput input = new DateInput();
            if (((DateInput) inputType).isSetExcludeYear()) {
                input.setExcludeYear(((DateInput) inputType).isExcludeYear());
            }
            return input;            
        } else if (inputType instanceof DateTimeInput) {
            DateTimeInput input = new DateTimeInput();
            if (((DateTimeInput) inputType).isSetExcludeSeconds()) {
                input.setExcludeSeconds(((DateTimeInput) inputType).isExcludeSeconds());
            }
            if (((DateTimeInput) inputType).isSetExcludeYear()) {
                input.setExcludeYear(((DateTimeInput) inputType).isExcludeYear());
            }
            return input;            
        } else {
            // stringToInputType calls this only for the three matching types, so it never gets
            // this null.
            return null;            
        }
    }

    /** 
     * Get the displayed date time string for an UtcTime element.
     * @param data the UtcTime data
     * @return the formatted string or null if no valid value is set
     */
    public static String getUtcTimeText(UtcTime data) {
        // An unset or negative value counts as no time and yields null.
        if (data.isSetValue() && data.getValue() >= 0) {
            // configure resolution parameters
            int type = 0;
            if (data.isSetExcludeSeconds() && data.isExcludeSeconds()) {
                type |= 2;
            }
            if (data.isSetExcludeYear() && data.isExcludeYear()) {
                type |= 1;
            }
            DateTimeFormat fmt = Localization.getInstance().getDateTimeFormat(type);

            // get formatted date/time
            String pattern = fmt.getPattern();
            // TimeZone.getTimeZone returns GMT for an unknown ID.
            TimeZone tz = TimeZone.getTimeZone(data.getTimezone());
            // Only the pattern comes from the localized format, so that the element's own time
            // zone can be set on a separate SimpleDateFormat.
            SimpleDateFormat fmt2 = new SimpleDateFormat(pattern);
            fmt2.setTimeZone(tz);
            return fmt2.format(new Date(data.getValue()));
        }
        return null;
    }
    
    /** 
     * Get a HTML time row description for the given input parameters.  
     * @param labelNlsId label for column
     * @param value time value
     * @param pattern full date time pattern
     * @param timezoneId display timezone (null for client timezone)
     * @return the created HTML table row string
     */
    private static String getHtmlTimeRow(String labelNlsId, long value, String pattern, String timezoneId) {
        // A null zone means the client's default time zone, and its ID is also shown in the row.
        if (timezoneId == null) {
            timezoneId = TimeZone.getDefault().getID();
        }
        
        TimeZone tz = TimeZone.getTimeZone(timezoneId);
        SimpleDateFormat fmt2 = new SimpleDateFormat(pattern);
        fmt2.setTimeZone(tz);
        String ts = fmt2.format(new Date(value));
        
        String label = Util.getNlsText(labelNlsId);
        // Each row has five cells: label with colon, spacer, time, spacer, and zone ID in
        // parentheses. The extra tooltip row in getUtcTimeTooltip spans these five with colspan=5.
        return "<tr><td>" + label + ":" + "</td><td width='10'/><td>" + ts + "</td><td width='4'/><td>(" + timezoneId + ")</td></tr>";
    }
    
    /** 
     * Get the complete tooltip text for an UtcTime element.
     * @param data the UtcTime data
     * @param serverTimezoneId TSC server time zone id
     * @return the tooltip text
     */
    public static String getUtcTimeTooltip(UtcTime data, String serverTimezoneId) {
        String tooltip = data.getTooltip();
        // An unset or negative value returns the model tooltip unchanged, which may be null.
        if (data.isSetValue() && data.getValue() >= 0) {
            // configure resolution parameters
            int type = 0;
            if (data.isSetExcludeSeconds() && data.isExcludeSeconds()) {
                type |= 2;
            }
            if (data.isSetExcludeYear() && data.isExcludeYear()) {
                type |= 1;
            }
            DateTimeFormat fmt = Localization.getInstance().getDateTimeFormat(type);

            // get formatted date/time
            String pattern = fmt.getPattern();
            
            StringBuilder ret = new StringBuilder();
            // Rows follow in the order device zone, server zone, client zone, and all three use
            // the same pattern.
            ret.append("<html><<table border='0' cellspacing='0' cellpadding='0'>");
            // device timezone time
            ret.append(getHtmlTimeRow("tscclient.string.timeDevice", data.getValue(), pattern, data.getTimezone()));
            // server timezone time
            ret.append(getHtmlTimeRow("tscclient.string.timeServer", data.getValue(), pattern, serverTimezoneId));
            // client timezone time
            ret.append(getHtmlTimeRow("tscclient.string.timeClient", data.getValue(), pattern, null));
            // A non-empty model tooltip becomes the last row under the three times.
            if (tooltip != null && tooltip.length() > 0) {
                // additional comment (from model)
                ret.append("<tr><td colspan=5>" + tooltip + "</td></tr>");
            }
            ret.append("</table></html>");    
            return ret.toString();
        }
        return tooltip;
    }
    
    /** 
     * Correct the date value of the input in case of seconds must be excluded, 
     * i.e. truncate it to the full minute. 
     * @param inputType input type to correct
     */
    public static void correctDateTimeInput(InputType inputType) {
        // Only TimeInput and DateTimeInput are truncated. DateInput and all other types stay
        // untouched.
        if (inputType instanceof TimeInput) {
            TimeInput input = (TimeInput) inputType;
            if (input.isSetExcludeSeconds() && input.isExcludeSeconds()) {
                // Truncation uses a Calendar in the default time zone, for example 12:34:56.789
                // becomes 12:34:00.000.
                Calendar cal = Calendar.getInstance();
                cal.setTime(input.getValue());
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                input.setValue(cal.getTime());
            }
        } else if (inputType instanceof DateTimeInput) {
            DateTimeInput input = (DateTimeInput) inputType;
            if (input.isSetExcludeSeconds() && input.isExcludeSeconds()) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(input.getValue());
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                input.setValue(cal.getTime());
            }
        }
    }
    
    /** 
     * Get an array of supported input pattern names.
     * @return the names
     */
    public static String[] getInputPatterns() {
        // A new array is returned on each call, so callers may change it.
        return new String[] {INPUT_PATTERN_SHORT_NAME};
    }
    
    /** 
     * Get an array of supported float output formats.
     * @return the formats
     */
    public static String[] getFloatFormats() {
        // Same list as the format examples in formatFloatInput; a new array is returned on each
        // call.
        return new String[] {"#0", "#0.0", "#0.0#", "#0.0##", "#0.0###", "#,##0.00"};
    }
    
    /** 
     * Verify the given input according to the given pattern type. 
     * @param inputPattern name of the inputPattern
     * @param text input string
     * @return error text or null, if input is valid
     */
    public static String verifyInput(String inputPattern, String text) {
        
        // An unknown or null pattern name accepts any text.
        if (INPUT_PATTERN_SHORT_NAME.equals(inputPattern)) {

            if (!Localization.getInstance().checkShortName(text)) {
                return Localization.getInstance().getShortNamePatternError();
            }
        }
        return null;
    }
}
