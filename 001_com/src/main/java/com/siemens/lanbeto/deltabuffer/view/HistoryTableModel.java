package com.siemens.lanbeto.deltabuffer.view;

import com.siemens.lanbeto.deltabuffer.engine.History;
import com.siemens.lanbeto.deltabuffer.engine.Value;
import com.siemens.lanbeto.deltabuffer.engine.advising.AdvisingHistory;
import com.siemens.lanbeto.deltabuffer.engine.advising.HistoryListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Adapter between <code>History</code> and <code>javax.swing.table.TableModel</code>. You can use
 * this class to display any <code>History</code> as a table inside javax.swing.<br>
 * <br>
 * If the <code>History</code> is advisable this <code>TableModel</code> supports a refresh on
 * inserting or removing values. Otherwise you have to call <code>refresh()</code> if the
 * <code>History</code> was changed.<br>
 *
 */
public class HistoryTableModel extends AbstractTableModel implements TableModel, HistoryListener {

    /** the history of values, can be null */
    private final History history;

    /** an array copy of the history, rebuilt on refresh() */
    private Object[] array;

    /** Names of the columns of the value table. */
    private final static String[] COLUMN_NAMES = { "date", "position", "WsrbId", "id", "attribute", "state", "value" };

    /**
     * Same pattern as the status bar: time with milliseconds, then day.month.year.
     */
    private final static SimpleDateFormat dateFormater = new SimpleDateFormat("HH:mm:ss:SSS dd.MM.yyyy");

    /**
     * Constructs an adapter between a history and a table display. If the history is advising
     * all add / remove operations are tracked. Otherwise you have to refresh the whole table if
     * the history has changed.
     *
     * @param history the history for tabular display
     */
    public HistoryTableModel(History history) {
        this.history = history;
        // refresh() runs before advise() so array is never null when a history callback or a table
        // query arrives.
        refresh();
        if (history instanceof AdvisingHistory){
            ((AdvisingHistory) history).advise(this);
        }
    }

    public synchronized void refresh() {
        if (history != null) {
            // Rows are read from this snapshot, not from the history. Row count and cell values
            // stay consistent until the next refresh.
            array = history.toArray();
        } else {
            // A null history shows as an empty table rather than failing.
            array = new Object[0];
        }
        // Signals a full table change, since the whole snapshot may differ.
        super.fireTableDataChanged();
    }

    public int getColumnCount() {
        return COLUMN_NAMES.length;
    }

    public String getColumnName(int column) {
        return COLUMN_NAMES[column];
    }

    public synchronized int getRowCount() {
        return array.length;
    }

    public synchronized Object getValueAt(int rowIndex, int columnIndex) {
        try {
            Value value = (Value) array[rowIndex];
            switch (columnIndex) {
                // getDate() is taken as milliseconds since the epoch, as java.util.Date expects.
                case 0: return dateFormater.format(new Date(value.getDate()));                   // date
                case 1: return Long.toString(value.getPosition());                              // position
                case 2: return Long.toString(value.getWsrbId());                                // WsrbId
                case 3: return value.getId();                                                   // id
                case 4: return value.getAttribute();                                            // attribute
                case 5: return value.getState();                                                // state
                case 6: return value.getValue();                                                // value
            }
            // A column outside 0..6 yields an empty cell.
            return null;
        } catch (Exception e) {
            // Any failure, such as a row index out of range or an element that is not a Value,
            // shows as the exception message in the cell instead of propagating to the table.
            return e.getMessage();        // better than nothing
        }
    }

    public synchronized Value getRowValue(int rowIndex) {
        // Unlike getValueAt, an invalid index or a non-Value element throws here.
        return (Value) array[rowIndex];
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false; // always
    }

    public void added(Value value) {
        // A single added or removed value rebuilds the whole snapshot and repaints all rows.
        this.refresh();
    }

    public void removed(Value value) {
        this.refresh();
    }
}
