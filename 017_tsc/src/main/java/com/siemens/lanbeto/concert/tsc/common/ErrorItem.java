package com.siemens.lanbeto.concert.tsc.common;

import com.siemens.lanbeto.concert.tsc.gui.ComponentIF;

import java.text.MessageFormat;

/**
 * This class contains any error information that may occur during edit of the dialog. Many
 * different types of error may occur. Each type is described by a separate constant.
 * 
 */
public final class ErrorItem {

    /** Error type. */
    public static final int EMPTY_NAME = 1;

    /** Error type. */
    public static final int DUPLICATE_NAME = 2;

    /** Error type. */
    public static final int MISSING_DATA = 3;

    /** Error type. */
    public static final int INCOMPATIBLE_TYPE = 4;

    /** Error type. */
    public static final int BELOW_MINCHARS = 5;

    /** Error type. */
    public static final int ABOVE_MAXCHARS = 6;

    /** Error type. */
    public static final int INVALID_INTEGER = 7;

    /** Error type. */
    public static final int OUT_OF_RANGE = 8;

    /** Error type. */
    public static final int INVALID_FLOAT = 9;

    /** Error type. */
    public static final int INVALID_DATETIME = 10;

    /** Error type. */
    public static final int NOTHING_SELECTED = 11;

    /** Error type. */
    public static final int TOO_MUCH_SELECTED = 12;

    /** Error type. */
    public static final int INVALID_EDITVALUE = 13;

    /** Error type. */
    public static final int CUSTOM_COMPONENT_ERROR = 14;

    /** Error type. */
    public static final int INVALID_REQUIRES_ERROR = 15;

    /** Error type. */
    public static final int INVALID_INPUT = 16;

    /** Out of range equal type. */
    public static final int LESS = 1;


    /** Out of range equal type. */
    public static final int LESS_OR_EQUAL = 2;

    /** Out of range equal type. */
    public static final int GREATER = 3;

    /** Out of range equal type. */
    public static final int GREATER_OR_EQUAL = 4;

    /** Type of the error. */
    protected int type;

    /** Data object that caused the error. */
    private Object src;
    
    /** Component that caused the error. */
    private ComponentIF component;
    
    /** Hint that can be used by the dialog to focus the component. */
    private Object focusHint;

    /** The internationalized message string. */
    private String nlsMessage;

    /**
     * Empty constructor, private so no instances can be created outside this class.
     */
    private ErrorItem() {
    }

    /**
     * Helper to create type string based on layout/data flag.
     * 
     * 
     * @param isLayout
     *            true for layout component, false for data component
     * @return type string
     */
    private static String getType(boolean isLayout) {
        // Labels the kind of component named in the message. Both texts are looked up under the
        // tsc nls alias.
        if (isLayout) {
            return Util.getNlsText(ClientConstants.NLS_TSC + ".string.layout");
        } else {
            return Util.getNlsText(ClientConstants.NLS_TSC + ".string.data");
        }
    }
    
    /**
     * Set component at the error.
     * @param component component where the error happened.
     */
    public void setComponent(ComponentIF component) {
        // Lets a caller attach the component after creation. The layout/data factories leave it
        // null, and createCustomComponentError sets neither it nor the source.
        this.component = component;
    }

    /**
     * Create error for empty name.
     * 
     * 
     * @param isLayout
     *            true for layout component, false for data component
     * @param src
     *            the component that has caused the error.
     * @param parentName
     *            the name of the parent component
     * @return the ErrorItem instance created
     */
    public static ErrorItem createErrorEmptyName(boolean isLayout, Object src, String parentName) {

        // Layout and data errors record the source object; the component and focus hint stay null.
        ErrorItem error = new ErrorItem();
        error.type = EMPTY_NAME;
        error.src = src;

        // message
        final String[] params = { getType(isLayout), parentName, src.getClass().getSimpleName() };
        // The position of each parameter is what the message text refers to, so keep the order
        // type label, parent name, class name. src must not be null because its class name is
        // read.
        error.nlsMessage = Util.getNlsText(ClientConstants.NLS_TSC + ".msg.emptyName", params);

        return error;
    }

    /**
     * Create error for duplicate name.
     * 
     * 
     * @param isLayout
     *            true for layout component, false for data component
     * @param src
     *            the component that has caused the error
     * @param parentName
     *            the name of the parent component
     * @param name
     *            the duplicate name
     * @return the ErrorItem instance created
     */
    public static ErrorItem createErrorDuplicateName(boolean isLayout,
        Object src,
        String parentName,
        String name) {

        ErrorItem error = new ErrorItem();
        error.type = DUPLICATE_NAME;
        error.src = src;

        // message
        final String[] params =
            { getType(isLayout), parentName, src.getClass().getSimpleName(), name };
        // Uses the same three leading parameters as the empty-name message, followed by the
        // duplicate name.
        error.nlsMessage = Util.getNlsText(ClientConstants.NLS_TSC + ".msg.duplicateName", params);

        return error;
    }

    /**
     * Create error for missing/invalid dataRef.
     * 
     * 
     * @param isLayout
     *            true for layout component, false for data component
     * @param src
     *            the component that has caused the error
     * @param parentName
     *            the name of the parent component
     * @param name
     *            the component name
     * @param dialogDataRef
     *            the not found/invalid data reference
     * @return the ErrorItem instance created
     */
    public static ErrorItem createErrorMissingData(boolean isLayout,
        Object src,
        String parentName,
        String name,
        String dialogDataRef) {

        ErrorItem error = new ErrorItem();
        error.type = MISSING_DATA;
        error.src = src;

        // message
        final String[] params =
            { getType(isLayout), parentName, src.getClass().getSimpleName(), name, dialogDataRef };
        // The reference that could not be resolved is passed last, after the component name.
        error.nlsMessage = Util.getNlsText(ClientConstants.NLS_TSC + ".msg.invalidDataRef", params);

        return error;
    }

    /**
     * Create error for incompatible type between layout component and already connected data
     * component.
     * 
     * 
     * @param isLayout
     *            true for layout component, false for data component
     * @param src
     *            the component that has caused the error
     * @param parentName
     *            the name of the parent component
     * @param name
     *            the component name
     * @param dialogDataRef
     *            the not found/invalid data reference
     * @param dataTag
     *            the name of component and it's tag where the data is connected
     * @return the ErrorItem instance created
     */
    public static ErrorItem createErrorIncompatibleType(boolean isLayout,
        Object src,
        String parentName,
        String name,
        String dialogDataRef,
        String dataTag) {

        ErrorItem error = new ErrorItem();
        error.type = INCOMPATIBLE_TYPE;
        error.src = src;

        // message
        final String[] params =
            { getType(isLayout),
              parentName,
              src.getClass().getSimpleName(),
              name,
              dialogDataRef,
              dataTag };
        // dataTag follows the data reference, making this the longest parameter list of all
        // factories.
        error.nlsMessage =
            Util.getNlsText(ClientConstants.NLS_TSC + ".msg.incompatibleData", params);

        return error;
    }

    /**
     * Create error for below minchars.
     * 
     * 
     * @param component
     *            The component that has caused the error.
     * @param text
     *            The text which contained the error.
     * @param minChars
     *            The minchars definition.
     * @return The erroritem instance created.
     */
    public static ErrorItem createErrorBelowMinChars(ComponentIF component, String text, int minChars) {

        ErrorItem error = new ErrorItem();
        error.type = BELOW_MINCHARS;
        error.component = component;

        // message
        final String[] params = { text, String.valueOf(text.length()), String.valueOf(minChars) };
        // text must not be null; its full length is reported next to the required minimum. No
        // focus hint is stored for this error.
        error.nlsMessage = Util.getNlsText(ClientConstants.NLS_TSC + ".msg.belowMinChar", params);

        return error;
    }

    /**
     * Create error for above maxchars.
     * 
     * 
     * @param component
     *            The component that has caused the error.
     * @param focusHint
     *            Hint that can be used by the component to focus the error.
     * @param text
     *            The text which contained the error.
     * @param maxChars
     *            The maxchar definition.
     * @return The erroritem instance created.
     */
    public static ErrorItem createErrorAboveMaxChars(ComponentIF component, Object focusHint, String text, int maxChars) {

        ErrorItem error = new ErrorItem();
        error.type = ABOVE_MAXCHARS;
        error.component = component;
        error.focusHint = focusHint;

        // shorten text if it is too long for nls message
        String cutText;
        // Texts of 15 or more characters are shown as their first 14 characters plus "...". A
        // 20-character input appears as 17 characters, while the reported length stays 20. text
        // must not be null.
        final int maxText = 15;
        if (text.length() < maxText) {
            cutText = text;
        } else {
            cutText = text.substring(0, maxText - 1) + "...";
        }

        // message
        final String[] params = { cutText, String.valueOf(text.length()), String.valueOf(maxChars) };
        error.nlsMessage = Util.getNlsText(ClientConstants.NLS_TSC + ".msg.aboveMaxChar", params);

        return error;
    }

    /**
     * Create error for invalid integer.
     * 
     * 
     * @param component
     *            The component that has caused the error.
     * @param focusHint
     *            Hint that can be used by the component to focus the error.
     * @param text
     *            The text which contained the error.
     * @return The erroritem instance created.
     */
    public static ErrorItem createErrorInvalidInteger(ComponentIF component, Object focusHint, String text) {

        ErrorItem error = new ErrorItem();
        error.type = INVALID_INTEGER;
        error.component = component;
        error.focusHint = focusHint;

        // message
        final String[] params = { text };
        error.nlsMessage = Util.getNlsText(ClientConstants.NLS_TSC + ".msg.invalidInteger", params);

        return error;
    }

    /**
     * Create error for out of range.
     * 
     * 
     * @param component
     *            The component that has caused the error.
     * @param focusHint
     *            Hint that can be used by the component to focus the error.
     * @param type
     *            Type of the violation.
     * @param value
     *            The text which contained the error.
     * @param bound
     *            The range information stored in a string.
     * @return The erroritem instance created.
     */
    public static ErrorItem createErrorOutOfRange(ComponentIF component,
        Object focusHint,
        int type,
        String value,
        String bound) {

        ErrorItem error = new ErrorItem();
        // The field is always OUT_OF_RANGE. The parameter type only selects the comparison line
        // and uses the LESS to GREATER_OR_EQUAL codes, which overlap numerically with the error
        // type codes.
        error.type = OUT_OF_RANGE;
        error.component = component;
        error.focusHint = focusHint;

        // message
        final String[] params = { value, bound };
        error.nlsMessage = Util.getNlsText(ClientConstants.NLS_TSC + ".msg.outOfRange", params);

        // type dependent message
        switch (type) {
            default:
                //nothing to do
                break;
            case LESS:
                error.nlsMessage += "\n" + Util.getNlsText(ClientConstants.NLS_TSC + ".msg.less", params);
                break;

            case LESS_OR_EQUAL:
                error.nlsMessage += "\n" + Util.getNlsText(ClientConstants.NLS_TSC + ".msg.lessOrEqual", params);
                break;

            case GREATER:
                error.nlsMessage += "\n" + Util.getNlsText(ClientConstants.NLS_TSC + ".msg.greater", params);
                break;

            case GREATER_OR_EQUAL:
                error.nlsMessage += "\n" + Util.getNlsText(ClientConstants.NLS_TSC + ".msg.greaterOrEqual", params);
                break;
        }
        
        return error;
    }

    /**
     * Create error for invalid float.
     * 
     * 
     * @param component
     *            The component that has caused the error.
     * @param focusHint
     *            Hint that can be used by the component to focus the error.
     * @param text
     *            The text which contained the error.
     * @return The erroritem instance created.
     */
    public static ErrorItem createErrorInvalidFloat(ComponentIF component, Object focusHint, String text) {

        ErrorItem error = new ErrorItem();
        error.type = INVALID_FLOAT;
        error.component = component;
        error.focusHint = focusHint;

        // message
        final String[] params = { text };
        error.nlsMessage = Util.getNlsText(ClientConstants.NLS_TSC + ".msg.invalidFloat", params);

        return error;
    }

    /**
     * Create error for invalid date time.
     * 
     * 
     * @param component
     *            The component that has caused the error.
     * @param focusHint
     *            Hint that can be used by the component to focus the error.
     * @param text
     *            The text which contained the error.
     * @param pattern
     *            The format definition.
     * @return The erroritem instance created.
     */
    public static ErrorItem createErrorInvalidDateTime(ComponentIF component, Object focusHint, String text, String pattern) {

        ErrorItem error = new ErrorItem();
        error.type = INVALID_DATETIME;
        error.component = component;
        error.focusHint = focusHint;

        // message
        final String[] params = { text, pattern };
        // The expected pattern is passed as the second parameter so the message can show the
        // required format.
        error.nlsMessage = Util.getNlsText(ClientConstants.NLS_TSC + ".msg.invalidDateTime", params);

        return error;
    }

    /**
     * Create error for nothing selected.
     * 
     * 
     * @param component
     *            The component that has caused the error.
     * @param focusHint
     *            Hint that can be used by the component to focus the error.
     * @return The erroritem instance created.
     */
    public static ErrorItem createErrorNothingSelected(ComponentIF component, Object focusHint) {

        ErrorItem error = new ErrorItem();
        error.type = NOTHING_SELECTED;
        error.component = component;
        error.focusHint = focusHint;

        // message
        error.nlsMessage = Util.getNlsText(ClientConstants.NLS_TSC + ".msg.nothingSelected");

        return error;
    }

    /**
     * Create error for too much selected.
     * 
     * 
     * @param component
     *            The component that has caused the error.
     * @param focusHint
     *            Hint that can be used by the component to focus the error.
     * @param selectionCount
     *            The number of selected items.
     * @return The erroritem instance created.
     */
    public static ErrorItem createErrorTooMuchSelected(ComponentIF component, Object focusHint, int selectionCount) {

        ErrorItem error = new ErrorItem();
        error.type = TOO_MUCH_SELECTED;
        error.component = component;
        error.focusHint = focusHint;

        // message
        final String[] params = { String.valueOf(selectionCount) };
        // The count is only reported; no limit is checked here.
        error.nlsMessage = Util.getNlsText(ClientConstants.NLS_TSC + ".msg.tooMuchSelected", params);

        return error;
    }

    /**
     * Create error for invalid editValue.
     * 
     * 
     * @param component
     *            component The component that has caused the error.
     * @param focusHint
     *            Hint that can be used by the component to focus the error.
     * @return the ErrorItem instance created.
     */
    public static ErrorItem createErrorInvalidEditValue(ComponentIF component, Object focusHint) {

        ErrorItem error = new ErrorItem();
        error.type = INVALID_EDITVALUE;
        error.component = component;
        error.focusHint = focusHint;

        // message
        error.nlsMessage = Util.getNlsText(ClientConstants.NLS_TSC + ".msg.invalidEditValue");

        return error;
    }

    /**
     * Create error for custom component error.
     * 
     * 
     * @param message
     *            The error message.
     * @param focusHint
     *            Hint that can be used by the component to focus the error.
     * @return The ErrorItem instance created.
     */
    public static ErrorItem createCustomComponentError(final String message, Object focusHint) {

        ErrorItem error = new ErrorItem();
        error.type = CUSTOM_COMPONENT_ERROR;
        // No source or component is set; only the message and focus hint identify this error. The
        // message is used as given, without nls lookup.
        error.focusHint = focusHint;

        // message
        error.nlsMessage = message;

        return error;
    }
    
    /**
     * Create error for an invalid requires definition.
     * 
     * @param isLayout
     *            true for layout component, false for data component
     * @param src
     *            the component that has caused the error
     * @param parentName
     *            the name of the parent component
     * @param name
     *            the component name
     * @param requires
     *            the invalid requires definition
     * @return the ErrorItem instance created
     */
    public static ErrorItem createErrorInvalidRequires(boolean isLayout,
        Object src,
        String parentName,
        String name,
        String requires) {

        ErrorItem error = new ErrorItem();
        error.type = INVALID_REQUIRES_ERROR;
        error.src = src;

        // message
        final String[] params = 
           { getType(isLayout), parentName, src.getClass().getSimpleName(), name, requires };
        // The requires definition is passed last, after the same four leading parameters as the
        // missing-data message.
        error.nlsMessage = Util.getNlsText(ClientConstants.NLS_TSC + ".msg.invalidRequires", params);

        return error;
    }

    /**
     * Create error for invalid input.
     * 
     * @param component
     *            The component that has caused the error.
     * @param nlsMessage
     *            The message pattern.
     * @param text
     *            The invalid input inserted into the message pattern.
     * @return The ErrorItem instance created.
     */
    public static ErrorItem createErrorInvalidInput(ComponentIF component, String nlsMessage, String text) {

        ErrorItem error = new ErrorItem();
        error.type = INVALID_INPUT;
        // nlsMessage is a MessageFormat pattern: {0} receives text, and single quotes in the
        // pattern act as escapes, so a literal apostrophe must be written twice.
        error.component = component;

        // message
        error.nlsMessage = MessageFormat.format(nlsMessage, text);

        return error;
    }

    /**
     * Get data object that caused the error.
     * 
     * 
     * @return source data
     */
    public Object getSource() {
        // Null for errors created from a component rather than from a layout/data source.
        return src;
    }

    /**
     * Get component that caused the error.
     * 
     * 
     * @return component that caused the error
     */
    public ComponentIF getComponent() {
        return component;
    }

    /**
     * Hint that can be used by the component to focus the error.
     * 
     * 
     * @return hint
     */
    public Object getFocusHint() {
        return focusHint;
    }

    /**
     * Get the internationalized message.
     * 
     * 
     * @return Nls Message
     */
    public String getNlsMessage() {
        return nlsMessage;
    }

    /**
     * Get the log message.
     * 
     * 
     * @return Log Message
     */
    public String getLogMessage() {
        // Returns the same localized text as getNlsMessage.
        return nlsMessage;
    }
}
