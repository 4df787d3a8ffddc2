package com.siemens.lanbeto.concert.tsc.gui.impl.table.model;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.gui.helper.InputTypeHelper;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Row;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TableData;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//
// This class represents a row of the table model
// i.e. a mapping between the layout and the actual content
//
public class TableImplModelRow
{
    private static final Logger LOG = LoggerFactory.getLogger(TableImplModelRow.class.getName());

    private Row              row        = null;
    private TableData  tableData  = null;   
    private int              originalIndex = -1;

    /**
     * Compares rows by each sort column in list order. The first non-zero result decides, and
     * descending columns invert it.
     */
    public static class RowComparator
        implements Comparator<TableImplModelRow>
    {
        private ArrayList<TableColumnType> sortColumns;
        private Collator collator;

        public RowComparator(ArrayList<TableColumnType> sortColumns)
        {
            this.collator = StringUtil.getCollator();
            this.sortColumns = sortColumns;
        }

        @Override
        public int compare(TableImplModelRow o1, TableImplModelRow o2)            
        {
            for (TableColumnType sortColumn : sortColumns)
            {
                InputType v1 = o1.getValue(sortColumn);
                InputType v2 = o2.getValue(sortColumn);
                InputType definition = sortColumn.getData();
                
                // For selection-list columns the column definition is withheld and null is passed
                // instead.
                if (sortColumn.isCellSelectionList())
                    definition = null;
                
                int result = InputTypeHelper.compare(collator, v1, v2, definition, sortColumn.isMixed());

                if (!sortColumn.isAscending())
                    result *= -1;

                if (result != 0) // if equal, next sort column
                    return result;
            }
            
            return 0; // Are equal
        }
    }


    //
    // Constructor of TableImplModelRow
    //
    //    row            - The inputtypes of the row
    //    addToTableData - Appends the row to the table data
    //
    public TableImplModelRow(
        Row  row, 
        TableData tableData,         
        boolean addToTableData, 
        int     originalIndex)
    {
        this.row      = row;
        this.tableData = tableData;
        this.originalIndex = originalIndex;
        
        // When false, the row is wrapped without touching tableData.
        if (addToTableData)
            tableData.getRow().add(row);
    }

    /**
     * The row is flagged modified on every call, and newValue gets the column name before the
     * check. An existing input with that name is replaced by newValue in place. Exceptions are
     * logged, not thrown.
     */
    public void setValue(String colName, InputType newValue)
    {
        row.setModified(true);
        
        newValue.setName(colName);
        
        try
        {
            for (Object entry : row.getContent())
            {
                if (entry instanceof InputType)
                {        
                    InputType oldValue = (InputType) entry;

                    // An input with this name already exists; it is replaced by the new value
                    if ((oldValue.isSetName()) && 
                        (oldValue.getName().equals(colName)))
                    {
                        row.getContent().set(row.getContent().indexOf(entry), newValue);
                        return;
                    }
                }
            }
    
            row.getContent().add(newValue);
        }
        catch (Exception ex)
        {
            LOG.error("setValue colName="+colName, ex);
        }
    }

    public InputType findInput(String colName, String columnTag)
    {
        return InputTypeHelper.findInput(row, colName, columnTag);
    }
    
    //
    // Gets the input of this row for the given column
    //
    //   column - The column we wish to read
    //
    public InputType getValue(TableColumnType column)
    {
        // Returns null when the column is null or has no data definition. The tag narrows the
        // search to inputs of the definition's class.
        if ((column != null) && (column.getData() != null))
        {
            String colName   = column.getDataName();
            String columnTag = column.getTag();  
            
            return findInput(colName, columnTag);
        }

        return null;
    }
    
    public int getOriginalIndex()
    {
        return originalIndex;
    }

    public void updateRow(Row newRow)
    {
        // The new row is removed and appended, so it moves to the end of the tableData list. This
        // object's originalIndex stays unchanged.
        tableData.getRow().remove(row);
        tableData.getRow().add(newRow);
        
        row = newRow;
    }

    public Row getRow()
    {
        return row;
    }

    public String getName()
    {
        String name  = "";
        
        // A row without content is named "", even if a name is set.
        if (!row.getContent().isEmpty())
            name = row.getName();
        
        return name;
    }

    public boolean isDisabled()
    {
        // A missing disabled attribute counts as enabled.
        return row.isSetDisabled() && row.isDisabled();
    }

    @Override
	public String toString()
    {
        return getName();
    }
}
