// Stand-in for the commercial JClass field library (not served by any registry): month and year spinners above the day table.
package com.klg.jclass.util.calendar;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.text.DateFormatSymbols;
import java.util.Calendar;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class JCDateChooser extends JPanel {
    private static final long serialVersionUID = 1L;
    private final DayTable dayTable = new DayTable();
    private final JComboBox<String> monthBox = new JComboBox<>();
    private final JSpinner yearSpinner = new JSpinner(new SpinnerNumberModel(2000, 1, 9999, 1));
    private Calendar value = Calendar.getInstance();
    private boolean updating;

    public JCDateChooser() {
        super(new BorderLayout());
        String[] months = DateFormatSymbols.getInstance().getMonths();
        for (int i = 0; i < 12; i++) {
            monthBox.addItem(months[i]);
        }
        yearSpinner.setEditor(new JSpinner.NumberEditor(yearSpinner, "0"));
        JPanel top = new JPanel(new FlowLayout(FlowLayout.CENTER, 4, 2));
        top.add(monthBox);
        top.add(yearSpinner);
        add(top, BorderLayout.NORTH);
        add(dayTable, BorderLayout.CENTER);
        monthBox.addActionListener(e -> monthOrYearChanged());
        yearSpinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                monthOrYearChanged();
            }
        });
        setValue(value);
    }

    private void monthOrYearChanged() {
        if (updating) {
            return;
        }
        Calendar cal = (Calendar) value.clone();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, monthBox.getSelectedIndex());
        cal.set(Calendar.YEAR, (Integer) yearSpinner.getValue());
        cal.set(Calendar.DAY_OF_MONTH, Math.min(value.get(Calendar.DAY_OF_MONTH), cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
        setValue(cal);
    }

    public DayTable getDayComponent() {
        return dayTable;
    }

    /** The shown month with the selected day. */
    public Calendar getValue() {
        Calendar cal = (Calendar) value.clone();
        int day = dayTable.getSelectedDay();
        if (day > 0) {
            cal.set(Calendar.DAY_OF_MONTH, day);
        }
        return cal;
    }

    public void setValue(Calendar newValue) {
        value = (Calendar) (newValue == null ? Calendar.getInstance() : newValue).clone();
        updating = true;
        monthBox.setSelectedIndex(value.get(Calendar.MONTH));
        yearSpinner.setValue(value.get(Calendar.YEAR));
        updating = false;
        dayTable.setMonth(value);
    }
}
