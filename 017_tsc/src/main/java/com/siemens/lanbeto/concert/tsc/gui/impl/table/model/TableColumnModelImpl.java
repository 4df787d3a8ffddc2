/*
 * Extends the default column model so that drag-locked columns cannot be moved and columns can be
 * inserted at a chosen position. moveColumn checks both the moving column and the column at the
 * target against TableImplModel. addColumn inserts directly into the inherited column list and
 * then notifies listeners.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table.model;

import javax.swing.JTable;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public class TableColumnModelImpl
    extends DefaultTableColumnModel
{
    private static final long serialVersionUID = 1L;

    private JTable           table       = null;
    private TableImplModel        tableModel  = null;
    
    public TableColumnModelImpl(JTable table, TableImplModel tableModel)
    {
        this.table      = table;
        this.tableModel = tableModel;
    }

    @Override
    public void moveColumn(int columnIndex, int newIndex)
    {
        // Both arguments are view positions, converted to model positions to look up the column
        // types.
        TableColumnType column = tableModel.getColumnAt(table.convertColumnIndexToModel(columnIndex));
        TableColumnType newColumn = tableModel.getColumnAt(table.convertColumnIndexToModel(newIndex));
        
        // If either column is locked, the move is vetoed and the header's drag and resize state is
        // reset, so the dragged header snaps back instead of staying offset.
        if (column.isDragLock() || newColumn.isDragLock())
        {
            table.getTableHeader().setDraggedColumn(null);
            table.getTableHeader().setResizingColumn(null);
            table.getTableHeader().setDraggedDistance(0);
 
            return;
        }
        
        super.moveColumn(columnIndex, newIndex);        
    }

    public void addColumn(int index, TableColumn tableColumn)
    {
        if (tableColumn == null)
            throw new IllegalArgumentException("Object is null");        
        
        tableColumns.add(index, tableColumn);
        tableColumn.addPropertyChangeListener(this);
        // -1 makes the inherited model recompute the total width the next time it is requested.
        totalColumnWidth = -1;
          
        // Post columns change notification.
        fireColumnAdded(new TableColumnModelEvent(this, 0, index));
    }
}
