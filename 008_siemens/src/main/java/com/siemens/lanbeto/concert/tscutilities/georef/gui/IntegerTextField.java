/*
 * Text field whose IntegerDocument refuses any insertion that is not made entirely of digits.
 * getValue parses the text and returns 0 when parsing fails, and setValue writes the number as
 * text through the same filter.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.gui;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text field that accepts only the digits of a non-negative integer.
 */
public class IntegerTextField extends JTextField {

    public IntegerTextField(int value) {
        // The document must be in place before setValue so that the first text already passes the
        // filter. setValue(-5) is refused because of the '-', which leaves the field empty and
        // getValue at 0.
        setDocument(new IntegerDocument());
        setValue(value);
    }

    /**
     * Returns the value shown, 0 when the field is empty or the number is too large for an int.
     */
    public int getValue() {
        try {
            // An empty field or an overflowing number such as "99999999999" throws here and ends
            // up as 0.
            return Integer.parseInt(getText());
        }
        catch (NumberFormatException ex) {
            return 0;
        }
    }

    public void setValue(int value) {
        setText(String.valueOf(value));
    }

    /**
     * Document that drops every insertion holding a character other than a digit.
     */
    private static class IntegerDocument extends PlainDocument {
        @Override
        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
            // A null insertion is ignored instead of being passed on.
            if (str == null) {
                return;
            }
            for (int i = 0; i < str.length(); i++) {
                // One non-digit rejects the whole insertion, so pasting "12a" inserts nothing, not
                // "12".
                if (!Character.isDigit(str.charAt(i))) {
                    return;
                }
            }
            super.insertString(offs, str, a);
        }
    }
}
