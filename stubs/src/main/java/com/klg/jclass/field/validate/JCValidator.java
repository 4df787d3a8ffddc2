// Stand-in for the commercial JClass field library (not served by any registry): turns a field's text into its value and back.
package com.klg.jclass.field.validate;

public abstract class JCValidator {
    private boolean maskInput;

    /** The value of the text, or throws when the text is not valid. */
    public abstract Object parse(String text) throws java.text.ParseException;

    /** The text of a value. */
    public abstract String format(Object value);

    /** Steps the part of the value at the given text position up (+1) or down (-1); null if it cannot. */
    public Object spin(Object value, int textPosition, int direction) {
        return null;
    }

    public boolean isMaskInput() {
        return maskInput;
    }

    public void setMaskInput(boolean maskInput) {
        this.maskInput = maskInput;
    }

    /** The popup component for this validator, null when it has none. */
    public PopupFieldEditor createPopupComponent() {
        return null;
    }
}
