// Stand-in for the commercial JClass field library (not served by any registry): the days of one month, a week a row.
package com.klg.jclass.util.calendar;

import java.awt.BorderLayout;
import java.text.DateFormatSymbols;
import java.util.Calendar;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

public class DayTable extends JPanel {
    private static final long serialVersionUID = 1L;
    private final JTable table;
    private Calendar month = Calendar.getInstance();

    public DayTable() {
        super(new BorderLayout());
        final String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        table = new JTable(new AbstractTableModel() {
            private static final long serialVersionUID = 1L;

            public int getRowCount() {
                return 6;
            }

            public int getColumnCount() {
                return 7;
            }

            @Override
            public String getColumnName(int column) {
                return names[dayOfWeek(column)];
            }

            public Object getValueAt(int row, int column) {
                int day = row * 7 + column - offset() + 1;
                return (day < 1 || day > month.getActualMaximum(Calendar.DAY_OF_MONTH)) ? null : day;
            }
        });
        table.setCellSelectionEnabled(true);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getTableHeader().setReorderingAllowed(false);
        table.setPreferredScrollableViewportSize(table.getPreferredSize());
        JViewport viewport = new JViewport();
        viewport.setView(table);
        add(viewport, BorderLayout.CENTER);
        add(table.getTableHeader(), BorderLayout.NORTH);
    }

    private int dayOfWeek(int column) {
        return (month.getFirstDayOfWeek() - 1 + column) % 7 + 1;
    }

    /** Columns before the first of the month. */
    private int offset() {
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        return (first.get(Calendar.DAY_OF_WEEK) - first.getFirstDayOfWeek() + 7) % 7;
    }

    public JTable getTable() {
        return table;
    }

    /** Shows the month of the value and selects its day. */
    public void setMonth(Calendar value) {
        month = (Calendar) value.clone();
        ((AbstractTableModel) table.getModel()).fireTableDataChanged();
        int cell = value.get(Calendar.DAY_OF_MONTH) - 1 + offset();
        table.changeSelection(cell / 7, cell % 7, false, false);
    }

    /** The day of the month in the selected cell, 0 if none. */
    public int getSelectedDay() {
        int row = table.getSelectedRow();
        int column = table.getSelectedColumn();
        Object day = (row < 0 || column < 0) ? null : table.getValueAt(row, column);
        return day == null ? 0 : (Integer) day;
    }
}
