/*
 * Records a JTreeTable's selected rows by row name and its selected columns by column data name,
 * then reapplies them by looking those names up again. Because names rather than indices are
 * stored, the selection survives resorting or reloading the model. The static saveSelection reads
 * the current selection, and loadSelection or loadColumnSelection is called on the result once the
 * table is in its new state. Names that no longer resolve are skipped without error.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table.helper;

import com.siemens.lanbeto.concert.tsc.gui.impl.table.JTreeTable;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.OrderedListSelectionModel;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.TableColumnType;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.TableImplModel;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Row;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.ListSelectionModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TableSelection
{
    private static final Logger LOG = LoggerFactory.getLogger(TableSelection.class.getName());

    /**
     * Row names, in the order in which the selection model reported their view indices.
     */
    private final ArrayList<String> selectedRows = new ArrayList<>();
    private final ArrayList<String> selectedCols = new ArrayList<>();
    
    public static TableSelection saveSelection(JTreeTable table, TableImplModel tableModel)
    {
        TableSelection selectionState = new TableSelection();
        
        // The cast requires the table to use an OrderedListSelectionModel; any other model throws
        // ClassCastException here.
        OrderedListSelectionModel listSelectionModel = (OrderedListSelectionModel) table.getSelectionModel();            
        for (int viewRowIndex : listSelectionModel.getSelectedIndices())
        {               
            // View rows are converted first because getRow is indexed by model position.
            int rowIndex = table.convertRowIndexToModelIndex(viewRowIndex);
            Row row = tableModel.getRow(rowIndex);
            selectionState.selectedRows.add(row.getName());
        }
        
        for (int viewColIndex : table.getSelectedColumns()) 
        {
            // Columns need the same conversion, because dragging reorders view columns without
            // changing model indices.
            int   modelIndex = table.convertColumnIndexToModel(viewColIndex);
            TableColumnType    layoutColumn = tableModel.getColumnAt(modelIndex);
            selectionState.selectedCols.add(layoutColumn.getDataName());
        }
        
        return selectionState;
    }
    
    public void loadSelection(JTreeTable table, TableImplModel tableModel)
    {
        ListSelectionModel listSelectionModel = table.getSelectionModel();
        
        // Row selection is cleared before it is reapplied; column selection is only added to, so
        // previously selected columns stay selected.
        listSelectionModel.clearSelection();
        for (String rowName : selectedRows)
        {
            int viewRowIndex = table.findIndexOfRow(rowName);
            // -1 means no row with this name is present now, and the row is dropped.
            if (viewRowIndex != -1)
            {
                listSelectionModel.addSelectionInterval(viewRowIndex, viewRowIndex);
                LOG.debug("loadSelection selected row at viewRowIndex="+viewRowIndex);
            }
        }
        
        for (String colName : selectedCols)
        {
            int modelColumnIndex = tableModel.findColumnByDataName(colName);
            
            if (modelColumnIndex != -1)
            {
                // A column can exist in the model but have no view position, which gives -1.
                int viewColumnIndex = table.convertColumnIndexToView(modelColumnIndex);
                
                if (viewColumnIndex != -1)
                {
                    table.getColumnModel().getSelectionModel().addSelectionInterval(viewColumnIndex, viewColumnIndex);
                }
            }
         }
    }

    /**
     * Reapplies only the saved columns and leaves the current row selection untouched.
     */
    public void loadColumnSelection(JTreeTable table, TableImplModel tableModel)
    {
        for (String colName : selectedCols)
        {
            int modelColumnIndex = tableModel.findColumnByDataName(colName);
            
            if (modelColumnIndex != -1)
            {
                int viewColumnIndex = table.convertColumnIndexToView(modelColumnIndex);
                
                if (viewColumnIndex != -1)
                {
                    table.getColumnModel().getSelectionModel().addSelectionInterval(viewColumnIndex, viewColumnIndex);
                }
            }
         }
    }

    /**
     * Joins the saved row names with commas, for example "r1,r2", and returns an empty string when
     * no rows were saved.
     */
    public String getSelectedRows()
    {
        StringBuilder buffer = new StringBuilder();
        for (String rowName : selectedRows)
        {
            if (buffer.length() > 0)
                buffer.append(',');
            buffer.append(rowName);
        }
        return buffer.toString();
    }

    @Override
    public String toString()
    {
        // Lists only the row names, not the columns.
        return Arrays.toString(selectedRows.toArray());
    }
}
