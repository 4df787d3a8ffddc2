// Stand-in for the commercial JClass field library (not served by any registry): date and time text in a SimpleDateFormat pattern.
package com.klg.jclass.field.validate;

import com.klg.jclass.util.calendar.JCDateChooser;

import java.awt.FlowLayout;
import java.text.AttributedCharacterIterator;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JPanel;

public class JCDateTimeValidator extends JCValidator {
    /** The popup of a date field: a month calendar, to which callers may add buttons. */
    public static class DateTimeChooser extends JPanel {
        private static final long serialVersionUID = 1L;
        private final JCDateChooser dateChooser = new JCDateChooser();

        public DateTimeChooser() {
            super(new FlowLayout(FlowLayout.CENTER));
            add(dateChooser);
        }

        public JCDateChooser getDateChooser() {
            return dateChooser;
        }
    }

    private String format;

    public JCDateTimeValidator(String defaultFormat) {
        this.format = defaultFormat;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }

    public String getDefaultFormat() {
        return format;
    }

    private SimpleDateFormat dateFormat() {
        SimpleDateFormat f = new SimpleDateFormat(format);
        f.setLenient(false);
        return f;
    }

    @Override
    public Object parse(String text) throws ParseException {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        ParsePosition pos = new ParsePosition(0);
        Date date = dateFormat().parse(text.trim(), pos);
        if (date == null || pos.getIndex() != text.trim().length()) {
            throw new ParseException(text, pos.getErrorIndex() < 0 ? pos.getIndex() : pos.getErrorIndex());
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    @Override
    public String format(Object value) {
        if (value instanceof Calendar) {
            value = ((Calendar) value).getTime();
        }
        return value == null ? "" : dateFormat().format((Date) value);
    }

    @Override
    public Object spin(Object value, int textPosition, int direction) {
        if (!(value instanceof Calendar)) {
            return null;
        }
        Calendar cal = (Calendar) ((Calendar) value).clone();
        AttributedCharacterIterator it = dateFormat().formatToCharacterIterator(cal.getTime());
        int field = -1;
        for (char c = it.first(); c != AttributedCharacterIterator.DONE; c = it.next()) {
            if (field >= 0 && it.getIndex() > textPosition) {
                break;
            }
            for (Object key : it.getAttributes().keySet()) {
                if (key instanceof DateFormat.Field && ((DateFormat.Field) key).getCalendarField() >= 0) {
                    field = ((DateFormat.Field) key).getCalendarField();
                }
            }
        }
        if (field < 0) {
            return null;
        }
        cal.add(field, direction);
        return cal;
    }

    @Override
    public PopupFieldEditor createPopupComponent() {
        return new PopupFieldEditor(new DateTimeChooser());
    }
}
