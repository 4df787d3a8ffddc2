// Stand-in for the commercial JClass field library (not served by any registry): a value model holding a Calendar.
package com.klg.jclass.util.value;

import java.util.Calendar;

public class CalendarValueModel extends JCValueModel {
    public CalendarValueModel(Calendar value) {
        super(value == null ? null : (Calendar) value.clone());
    }

    @Override
    public Object getValue() {
        return getCalendar();
    }
}
