// Stand-in for the commercial JClass field library (not served by any registry): the value held by a field.
package com.klg.jclass.util.value;

import java.util.Calendar;
import java.util.Date;

public abstract class JCValueModel {
    protected Calendar value;

    protected JCValueModel(Calendar value) {
        this.value = value;
    }

    /** The value as the model hands it out (Calendar or Date). */
    public abstract Object getValue();

    /** The value as a calendar, null when empty. */
    public Calendar getCalendar() {
        return value == null ? null : (Calendar) value.clone();
    }

    /** Takes a Date or a Calendar; null empties the model. */
    public void setValue(Object newValue) {
        if (newValue == null) {
            value = null;
        } else if (newValue instanceof Calendar) {
            value = (Calendar) ((Calendar) newValue).clone();
        } else if (newValue instanceof Date) {
            Calendar cal = Calendar.getInstance();
            cal.setTime((Date) newValue);
            value = cal;
        } else {
            throw new IllegalArgumentException("not a date value: " + newValue.getClass().getName());
        }
    }
}
