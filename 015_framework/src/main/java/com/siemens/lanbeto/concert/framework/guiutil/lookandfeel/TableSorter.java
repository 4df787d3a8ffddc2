package com.siemens.lanbeto.concert.framework.guiutil.lookandfeel;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * A table model that shows the rows of another model sorted by one column. A click on a header
 * of the table given to setTableHeader cycles that column through ascending, descending and not
 * sorted; the header shows an ArrowIcon. modelIndex turns a view row into the row of the wrapped
 * model. Strings compare by the default collator, Comparable values by their order, others by
 * their text; null comes first.
 */
public class TableSorter extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    public static final int DESCENDING = -1;
    public static final int NOT_SORTED = 0;
    public static final int ASCENDING = 1;

    private final TableModel tableModel;
    private JTableHeader tableHeader;
    private int sortColumn = -1;
    private int sortingStatus = NOT_SORTED;
    /** view row to model row, null while not sorted */
    private int[] viewToModel;

    private final MouseAdapter headerListener = new MouseAdapter() {
        @Override
        public void mouseClicked(MouseEvent e) {
            int viewColumn = tableHeader.columnAtPoint(e.getPoint());
            if (viewColumn < 0) {
                return;
            }
            int column = tableHeader.getTable().convertColumnIndexToModel(viewColumn);
            int status = (column == sortColumn) ? sortingStatus : NOT_SORTED;
            // ascending -> descending -> not sorted -> ascending
            int next = (status == ASCENDING) ? DESCENDING : (status == DESCENDING) ? NOT_SORTED : ASCENDING;
            setSortingStatus(column, next);
        }
    };

    private final TableCellRenderer headerRenderer = new TableCellRenderer() {
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column) {
            Component c = defaultHeaderRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            if (c instanceof JLabel) {
                JLabel label = (JLabel) c;
                label.setHorizontalTextPosition(JLabel.LEFT);
                label.setIcon(getHeaderIcon(table.convertColumnIndexToModel(column)));
            }
            return c;
        }
    };

    private TableCellRenderer defaultHeaderRenderer;

    public TableSorter(TableModel tableModel) {
        this.tableModel = tableModel;
        tableModel.addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                viewToModel = null;
                if (sortingStatus == NOT_SORTED && e.getFirstRow() != TableModelEvent.HEADER_ROW) {
                    fireTableChanged(new TableModelEvent(TableSorter.this, e.getFirstRow(), e.getLastRow(), e.getColumn(), e.getType()));
                } else if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
                    fireTableChanged(new TableModelEvent(TableSorter.this, TableModelEvent.HEADER_ROW));
                } else {
                    fireTableDataChanged();
                }
            }
        });
    }

    public TableModel getTableModel() {
        return tableModel;
    }

    public void setTableHeader(JTableHeader header) {
        if (tableHeader != null) {
            tableHeader.removeMouseListener(headerListener);
            tableHeader.setDefaultRenderer(defaultHeaderRenderer);
        }
        tableHeader = header;
        if (header != null) {
            defaultHeaderRenderer = header.getDefaultRenderer();
            header.setDefaultRenderer(headerRenderer);
            header.addMouseListener(headerListener);
        }
    }

    /**
     * Sorts by the model column with ASCENDING, DESCENDING or NOT_SORTED.
     */
    public void setSortingStatus(int column, int status) {
        sortColumn = (status == NOT_SORTED) ? -1 : column;
        sortingStatus = (status == NOT_SORTED) ? NOT_SORTED : status;
        viewToModel = null;
        fireTableDataChanged();
        if (tableHeader != null) {
            tableHeader.repaint();
        }
    }

    public int getSortingStatus(int column) {
        return (column == sortColumn) ? sortingStatus : NOT_SORTED;
    }

    /**
     * The row of the wrapped model that the view row shows.
     */
    public int modelIndex(int viewIndex) {
        return getViewToModel()[viewIndex];
    }

    private Icon getHeaderIcon(int column) {
        int status = getSortingStatus(column);
        if (status == NOT_SORTED) {
            return null;
        }
        return new ArrowIcon(status == ASCENDING ? ArrowIcon.UP : ArrowIcon.DOWN);
    }

    private int[] getViewToModel() {
        if (viewToModel == null) {
            int rows = tableModel.getRowCount();
            List<Integer> order = new ArrayList<Integer>(rows);
            for (int i = 0; i < rows; i++) {
                order.add(i);
            }
            if (sortingStatus != NOT_SORTED) {
                final Collator collator = Collator.getInstance();
                Comparator<Integer> byValue = (r1, r2) -> compareValues(collator,
                        tableModel.getValueAt(r1, sortColumn), tableModel.getValueAt(r2, sortColumn));
                order.sort(sortingStatus == ASCENDING ? byValue : byValue.reversed());
            }
            int[] map = new int[rows];
            for (int i = 0; i < rows; i++) {
                map[i] = order.get(i);
            }
            viewToModel = map;
        }
        return viewToModel;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static int compareValues(Collator collator, Object o1, Object o2) {
        if (o1 == null || o2 == null) {
            return (o1 == null) ? ((o2 == null) ? 0 : -1) : 1;
        }
        if (o1 instanceof String && o2 instanceof String) {
            return collator.compare(o1, o2);
        }
        if (o1 instanceof Comparable && o1.getClass() == o2.getClass()) {
            return ((Comparable) o1).compareTo(o2);
        }
        return collator.compare(o1.toString(), o2.toString());
    }

    public int getRowCount() {
        return tableModel.getRowCount();
    }

    public int getColumnCount() {
        return tableModel.getColumnCount();
    }

    @Override
    public String getColumnName(int column) {
        return tableModel.getColumnName(column);
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return tableModel.getColumnClass(column);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return tableModel.isCellEditable(modelIndex(row), column);
    }

    public Object getValueAt(int row, int column) {
        return tableModel.getValueAt(modelIndex(row), column);
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        tableModel.setValueAt(value, modelIndex(row), column);
    }
}
