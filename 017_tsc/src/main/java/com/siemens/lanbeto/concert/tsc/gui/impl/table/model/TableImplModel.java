package com.siemens.lanbeto.concert.tsc.gui.impl.table.model;

import com.siemens.lanbeto.concert.tsc.gui.helper.InputTypeHelper;
import com.siemens.lanbeto.concert.tsc.gui.helper.SelectionListHelper;
import com.siemens.lanbeto.concert.tsc.gui.helper.UnitConversionHelper;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.filter.TableFilter;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.BooleanInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Column;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ColumnControlTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DateInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DateTimeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DoubleInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FloatInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.MixedInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.NumberInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Row;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionList;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SortDirectionEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SortTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.StaticBitmap;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.StaticText;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Table;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TableData;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TableInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TimeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverterUnsafe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Model of a table derived from the {@link DefaultTableModel}
 */
public class TableImplModel extends DefaultTableModel
{
    private static final long serialVersionUID = 1L;
    private static final Logger LOG = LoggerFactory.getLogger(TableImplModel.class.getName());

    private Table tableLayout;
    private TableInput tableData;

    /**
     * Index 0 is always the synthetic "Treetable" column, so the list is never empty. Layout
     * columns follow in layout order, but a layout column without a dialog data element ref is
     * skipped and shifts later indices.
     */
    private Vector<TableColumnType> columns = new Vector<TableColumnType>();

    /**
     * Holds only the rows that pass the table filter, in display order, so every rowIndex in this
     * class is a view index. The rowMap keeps every row by name, including filtered-out ones.
     * TableData keeps the XML rows in their own order.
     */
    private Vector<TableImplModelRow> rows = new Vector<TableImplModelRow>();
    /**
     * A Hashtable rejects null keys, so only non-empty names are put here and getRowByName guards
     * against null.
     */
    private Map<String, TableImplModelRow> rowMap = new Hashtable<String, TableImplModelRow>();

    /**
     * The order is the sort priority: the first entry is the primary key and later entries break
     * ties.
     */
    private ArrayList<TableColumnType> sortColumns = new ArrayList<TableColumnType>();

    private TableFilter tableFilter;

    /**
     * Costructor
     * @param tableLayout
     * @param tableData
     * @param tableFilter
     */
    public TableImplModel(Table tableLayout, TableInput tableData, final TableFilter tableFilter)
    {
        super();

        this.tableLayout = tableLayout;
        this.tableData = tableData;
        this.tableFilter = tableFilter;

        createColumns();
    }

    /**
     * Rebuild rows after TableData was replaced
     */
    public void rebuildRows()
    {
        // Both collections are cleared first so rows from the replaced TableData do not linger.
        rowMap.clear();

        // create rows
        rows.clear();

        if (tableData.isSetTableData())
        {
            for (int i = 0; i < tableData.getTableData().getRow().size(); ++i)
            {
                Row xmlRow = tableData.getTableData().getRow().get(i);
                // The position in TableData becomes the row's original index. No GUI event and no
                // re-sort happen here, so the caller has to refresh.
                addNewRow(xmlRow, false, false, i);
            }
        }
    }

    /**
     * @return the tableData
     */
    public TableInput getTableData()
    {
        return tableData;
    }

    /**
     * @return the tableFilter
     */
    public TableFilter getTableFilter()
    {
        return tableFilter;
    }

    /**
     * Find {@link InputType} for data column
     * @param columnDataRef
     * @return
     */
    public InputType findDataColumn(final String columnDataRef)
    {
        if (tableData.isSetColumns())
        {
            for (InputType column : tableData.getColumns().getContent())
            {
                if (column.isSetName() && column.getName().equals(columnDataRef))
                {
                    return column;
                }
            }
        }

        // The first data column with that name wins. When none matches, the error is logged and
        // null is returned.
        LOG.error("findDataColumn cannot find " + columnDataRef);

        return null;
    }

    /**
     * Create an internal representation of table columns
     */
    public void createColumns()
    {
        // columns
        for (int i = -1; i < tableLayout.getColumn().size(); ++i)
        {
            Column colLayout = null;
            if (i == -1)
            {
                colLayout = new Column();
                colLayout.setName("Treetable");
                colLayout.setText("Treetable");
                colLayout.setDialogDataElementRef("Treetable");

                // The tree column is sortable unless the layout asks for unsorted grouping.
                boolean unsorted = (tableLayout.isSetGroupingUnsorted() && tableLayout.isGroupingUnsorted());

                colLayout.setSortable(!unsorted);
            }
            else
            {
                colLayout = tableLayout.getColumn().get(i);
            }

            String text = "";
            String tooltip = colLayout.getTooltip();
            InputType data = null;
            boolean isProgressBar = false;
            boolean isSlider = false;
            boolean isDateTimePicker = false;
            boolean cellSelectionList = false;
            boolean dragLock = false;

            if (colLayout.isSetDialogDataElementRef())
            {
                String dataName = colLayout.getDialogDataElementRef();
                String layoutName = colLayout.getName();

                // column name of treetable has its control name, so we don't have
                // a layout item
                if ("Treetable".equals(layoutName))
                {
                    // The tree column has no data column to look up, so data stays null and its
                    // drag lock defaults to true unless the layout sets one.
                    dragLock = true;
                }
                else
                {
                    data = findDataColumn(dataName);
                }

                if ((data != null) && (data.isSetText()))
                {
                    text = data.getText();
                }

                if ((data != null) && (data.isSetTooltip()))
                {
                    tooltip = data.getTooltip();
                }

                // Text precedence: the layout text wins over the data text. For the tooltip it is
                // the other way round, and the data tooltip wins over the layout one.
                if (colLayout.isSetText())
                {
                    text = colLayout.getText();
                }

                boolean editable = false;
                if (colLayout.isSetEditable())
                {
                    editable = colLayout.isEditable();
                }

                boolean sortable = false;
                if (colLayout.isSetSortable())
                {
                    sortable = colLayout.isSortable();
                }

                // Mixed-input columns can never be sorted, whatever the layout says.
                if (data instanceof MixedInput)
                {
                    sortable = false;
                }

                boolean autoFilter = false;
                if (colLayout.isSetAutoFilter())
                {
                    autoFilter = colLayout.isAutoFilter();
                }

                boolean initiallySorted = false;
                boolean ascending = true;
                // Only ASCENDING or DESCENDING mark the column as initially sorted. Any other mode
                // leaves it unsorted and ascending.
                if (colLayout.isSetInitialSortMode())
                {
                    SortDirectionEnum initialSortMode = colLayout.getInitialSortMode();
                if (initialSortMode == SortDirectionEnum.ASCENDING)
                {
                    initiallySorted = true;
                    ascending = true;
                }
                else if (initialSortMode == SortDirectionEnum.DESCENDING)
                    {
                        initiallySorted = true;
                        ascending = false;
                    }
                }

                boolean mixed = false;
                if (colLayout.isSetSortType())
                {
                    SortTypeEnum sortType = colLayout.getSortType();
                    mixed = (sortType == SortTypeEnum.MIXED);
                }

                if (colLayout.isSetControlType())
                {
                    final ColumnControlTypeEnum type = colLayout.getControlType();

                    if (type == ColumnControlTypeEnum.PROGRESS)
                    {
                        isProgressBar = true;
                    }
                    else if (type == ColumnControlTypeEnum.SLIDER)
                    {
                        isSlider = true;
                    }
                    else if (type == ColumnControlTypeEnum.DATE_TIME_PICKER)
                    {
                        isDateTimePicker = true;
                    }
                }

                cellSelectionList = SelectionListHelper.isCellSelectionList(colLayout, data);

                boolean sortLock = false;
                if (colLayout.isSetSortLock())
                {
                    sortLock = colLayout.isSortLock();
                }

                boolean visibilityLock = false;
                if (colLayout.isSetVisibilityLock())
                {
                    visibilityLock = colLayout.isVisibilityLock();
                }

                if (colLayout.isSetDragLock())
                {
                    dragLock = colLayout.isDragLock();
                }

                columns.add(new TableColumnType(text, tooltip, dataName, layoutName,
                                editable, sortable, initiallySorted, ascending,
                                isProgressBar, isSlider, isDateTimePicker, cellSelectionList,
                                data, colLayout, autoFilter, mixed, dragLock, sortLock, visibilityLock));
            }
        }
    }

    /**
     * Get a column
     * @param colIndex column index
     * @return column
     */
    public TableColumnType getColumnAt(int colIndex)
    {
        if (colIndex >= 0 && colIndex < columns.size())
        {
            return columns.get(colIndex);
        }
        return null;
    }

    /**
     * Get a column by its data name.
     * @param columnName data name
     * @return column
     */
    public TableColumnType getColumnByDataName(final String columnName)
    {
        int colIndex = findColumnByDataName(columnName);
        if (colIndex != -1)
        {
            return columns.get(colIndex);
        }
        return null;
    }

    /**
     * Get a column by its layout name.
     * @param columnName layout name
     * @return column
     */
    public TableColumnType getColumnByLayoutName(final String columnName)
    {
        int colIndex = findColumnByLayoutName(columnName);
        if (colIndex != -1)
        {
            return columns.get(colIndex);
        }
        return null;
    }

    /**
     * Get the selection list of a column
     * @param columnName data name
     * @return selection list or null if none was found
     */
    public SelectionList getColumnSelectionList(final String columnName)
    {
        TableColumnType column = getColumnByDataName(columnName);

        SelectionList columnSelectionList = null;

        // When the column is flagged as a cell selection list, the column-level list is not
        // returned and the result is null.
        if (column != null && column.getData() instanceof SelectionList)
        {
            columnSelectionList = (SelectionList)column.getData();
        }

        if (column != null && column.isCellSelectionList())
        {
            columnSelectionList = null;
        }

        return columnSelectionList;
    }

    /**
     * Find column by data name
     * @param name data name
     * @return column index
     */
    public int findColumnByDataName(final String name)
    {
        // The first column with that data name wins. The tree column's data name is "Treetable".
        for (int i = 0; i < columns.size(); ++i)
        {
            TableColumnType column = columns.get(i);
            if (column.getDataName().equals(name))
            {
                return i;
            }
        }

        return -1;
    }

    /**
     * Find column by layout name
     * @param name layout name
     * @return column index
     */
    public int findColumnByLayoutName(final String name)
    {
        for (int i = 0; i < columns.size(); ++i)
        {
            TableColumnType column = columns.get(i);
            if (column.getLayoutName().equals(name))
            {
                return i;
            }
        }

        return -1;
    }

    /**
     * Get just the data type of a column
     * @param colIndex column index
     * @return data type
     */
    public InputType getColumnInputType(final int colIndex)
    {
        return columns.get(colIndex).getData();
    }

    /**
     * Get just the data type of a column, use the input ref name
     * @param columnName input ref name
     * @return tdata type
     */
    public InputType getColumnInputType(final String columnName)
    {
        TableColumnType column = getColumnByDataName(columnName);
    if (column != null)
    {
        return column.getData();
    }
    return null;
    }

    /**
     * Create a cell id an index value, used e.g. to identify a cell for a cell editor
     * @param rowIndex row index
     * @param colIndex column index
     * @return cell id
     */
    public Integer getCellId(int rowIndex, int colIndex)
    {
        // Flattens a cell into one int, e.g. with 5 columns row 2, col 3 gives 2*5+3 = 13.
        // getRowFromCellId gives 13/5 = 2 and getColumnFromCellId gives 13%5 = 3. This relies on
        // the column count staying the same between encoding and decoding.
        return rowIndex * columns.size() + colIndex;
    }

    /**
     * Get the row index from a cell id
     * @param cellId cell id
     * @return row index
     */
    public int getRowFromCellId(int cellId)
    {
        return cellId / columns.size();
    }

    /**
     * Get column index from a cell id
     * @param cellId cell id
     * @return column index
     */
    public int getColumnFromCellId(int cellId)
    {
        return cellId % columns.size();
    }

    /**
     * Is column a progress bar?
     * @param colIndex column index
     * @return
     */
    public boolean isColumnProgressBar(int colIndex)
    {
        return columns.get(colIndex).isProgressBar();
    }

    /**
     * Is column a slider?
     * @param colIndex column index
     * @return
     */
    public boolean isColumnSlider(int colIndex)
    {
        return columns.get(colIndex).isSlider();
    }

    /**
     * Is column a date time picker?
     * @param colIndex column index
     * @return
     */
    public boolean isColumnDateTimePicker(int colIndex)
    {
        return columns.get(colIndex).isDateTimePicker();
    }

    /**
     * Find a row by unique name
     * @param name row name
     * @return row
     */
    public TableImplModelRow getRowByName(String name)
    {
        if (name != null)
        {
            return rowMap.get(name);
        }

        return null;
    }

    /**
     * Get first row of tabe
     * @return first row
     */
    public TableImplModelRow getFirstRow()
    {
        // Takes the first row in TableData order, not the first visible row. Going through rowMap
        // means a filtered-out row is still found.
        if (tableData.getTableData().getRow().size() > 0)
        {
            final Row xmlRow = tableData.getTableData().getRow().get(0);
            return getRowByName(xmlRow.getName());
        }
        else
        {
            return null;
        }
    }
    /**
     * Create default value for cell
     * @param row row
     * @param column column
     */
    private void createDefaultValue(Row row, TableColumnType column)
    {
        String colName = column.getDataName();

        try
        {
            InputType defaultValue = column.getData();
            // Deep copy, so each new row gets its own cell instance instead of sharing the
            // column's data definition.
            InputType newValue = (InputType)JaxbConverter.getInstance().deepCopy(defaultValue);

            if (newValue instanceof TimeInput || newValue instanceof DateInput || newValue instanceof DateTimeInput)
            {
                InputTypeHelper.correctDateTimeInput(newValue);
            }

            row.getContent().add(newValue);
        }
        catch (Exception ex)
        {
            // On failure the cell is left out, so the new row has fewer cells than there are
            // columns.
            LOG.error("createDefaultValue cannot create new InputType for column " + colName, ex);
        }
    }

    /**
     * Add a new row to table
     * @param row new row, if null a new row will be created
     * @param addToTableData add to {@link TableData} if true
     * @param updateGui update gui to show added row if true
     * @param originalIndex original index of the row
     */
    public void addNewRow(final Row row, final boolean addToTableData, boolean updateGui, final int originalIndex)
    {
        // Nothing happens when the input has no TableData.
        if (tableData.isSetTableData())
        {
            Row newXmlRow = row;

            if (newXmlRow == null)
            {
                // create new row
                newXmlRow = new Row();
                // A row built here is marked as modified, and it gets one default cell per
                // non-tree column in column order.
                newXmlRow.setModified(true);

                for (int i = 0; i < columns.size(); ++i)
                {
                    TableColumnType tableColumn = columns.get(i);
                    if (!tableColumn.isTreetable())
                    {
                        createDefaultValue(newXmlRow, tableColumn);
                    }
                }
            }

            String name = newXmlRow.getName();
            if (name == null || name.length() == 0)
            {
                // create unique name
                name = System.currentTimeMillis() + "-" + newXmlRow.hashCode();
                newXmlRow.setName(name);
            }

            TableImplModelRow newRow = new TableImplModelRow(newXmlRow, tableData.getTableData(), addToTableData, originalIndex);

            // A row the filter rejects is kept in rowMap but not shown.
            boolean visible = tableFilter.match(newRow);
            if (visible)
            {
                rows.add(newRow);
            }

            rowMap.put(name, newRow);

            int rowIndex = rows.size() - 1;
            LOG.debug("addRow rowIndex=" + rowIndex);

            if (updateGui)
            {
                // With an active sort the new row's position is unknown, so the whole table is
                // re-sorted and refreshed instead of firing a single insert.
                if (sortColumns.size() > 0)
                {
                    resort();
                }
                else if (visible)
                {
                    fireTableRowsInserted(rowIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Updae a row
     * @param row row to update
     * @param xmlRow new xml row
     * @param updateTableData modify table data
     * @param updateGui refresh gui
     */
    public void updateRow(final TableImplModelRow row, Row xmlRow, boolean updateTableData, boolean updateGui)
    {
        // When updateTableData is false, xmlRow is ignored and only the filter check is redone.
        if (updateTableData)
        {
            row.updateRow(xmlRow);
        }

        // Re-applies the filter: a visible row that no longer matches is hidden, and a hidden row
        // that now matches is appended at the end, not at its sorted position.
        int rowIndex = rows.indexOf(row);
        boolean visible = rowIndex != -1;

        if ((visible) && (!tableFilter.match(row)))
        {
            rows.remove(row);

            if (updateGui)
            {
                fireTableRowsDeleted(rowIndex, rowIndex);
            }
        }
        else if ((!visible) && (tableFilter.match(row)))
        {
            rows.add(row);

            if (updateGui)
            {
                rowIndex = rows.size() - 1;
                fireTableRowsInserted(rowIndex, rowIndex);
            }
        }
    }

    /**
     * Delete sepecified row
     * @param row row to delete
     */
    public void deleteRow(TableImplModelRow row)
    {
        // Removes the row everywhere but fires no table event.
        rows.remove(row);
        rowMap.remove(row.getName());

        if (tableData.isSetTableData())
        {
            Row xmlRow = row.getRow();
            tableData.getTableData().getRow().remove(xmlRow);
        }
    }

    /**
     * Remove all rows
     */
    public void removeAllRows()
    {
        rowMap.clear();
        rows.clear();
        tableData.getTableData().getRow().clear();
    }

    /**
     * Remove a single row from table
     *
     * @param rowIndex index of the row
     * @param updateGui update gui to show changes if true
     */
    public void removeRow(int rowIndex, boolean updateGui)
    {
        LOG.debug("removeRow rowIndex=" + rowIndex);

        // rowIndex is a view index into the filtered and sorted rows.
        TableImplModelRow row = rows.get(rowIndex);
        rows.remove(rowIndex);

        String name = row.getRow().getName();
        if (name != null && name.length() >= 0)
        {
            rowMap.remove(row.getName());
        }
        else
        {
            LOG.error("removeRowFromMap missing name");
        }

        tableData.getTableData().getRow().remove(row.getRow());

        if (updateGui)
        {
            fireTableRowsDeleted(rowIndex, rowIndex);
            LOG.debug("removeRow fireTableRowsDeleted row=" + rowIndex);
        }
    }

    /**
     * Toggle sort column
     * @param colIndex column to toggle
     * @param keep keep existing sort order
     */
    public void toggleSort(int colIndex, boolean keep)
    {
        TableColumnType sortColumn = columns.get(colIndex);

        LOG.debug("toggleSort col=" + sortColumn.getDataName());

        // A sorted column flips direction. An unsorted one starts in the direction it last had,
        // because the ascending value read here is what sort() stores.
        boolean ascending = sortColumn.isAscending();
        if (sortColumn.isSorted())
        {
            ascending = !sortColumn.isAscending();
        }
        else
        {
            sortColumn.setAscending(true);
        }

        sort(colIndex, ascending, keep);
    }

    /**
     * Set sort column and direction, all other columns will be removed from sort order
     * @param colIndex column index
     * @param ascending sort direction
     */
    public void setSortInfo(int colIndex, boolean ascending)
    {
        // Single-column sort: every other column loses its sorted flag first.
        clearSortInfo();

        TableColumnType sortColumn = columns.get(colIndex);
        sortColumn.setAscending(ascending);
        sortColumn.setSorted(true);

        LOG.debug("sort col=" + sortColumn.getDataName() + " ascending=" + ascending);

        sortColumns.add(sortColumn);

        resort();
    }

    /**
     * Reset sort order to intial sort
     */
    public void resetSortInfo()
    {
        // Only the first initially sorted non-tree column is restored. If there is none, the
        // current sort is left unchanged.
        for (int i = 0; i < columns.size(); ++i)
        {
            TableColumnType tableColumn = columns.get(i);

            if (tableColumn.isInitiallySorted() && !tableColumn.isTreetable())
            {
                setSortInfo(i, tableColumn.isAscending());
                break;
            }
        }
    }

    /**
     * Get cloumns that are used for sorting
     * @return sort columns
     */
    public ArrayList<TableColumnType> getSortColumns()
    {
        return sortColumns;
    }

    /**
     * Clear all sort infos
     */
    public void clearSortInfo()
    {
        for (int i = 0; i < columns.size(); i++)
        {
            TableColumnType tableColumn = columns.get(i);
            tableColumn.setSorted(false);

            // Only the tree column's direction is reset. Other columns keep their last direction
            // for the next toggle.
            if (tableColumn.isTreetable())
            {
                tableColumn.setAscending(true);
            }
        }

        sortColumns.clear();
    }

    /**
     * Remove sort order for a specific column.
     * @param column
     */
    public void removeSortInfo(final TableColumnType column)
    {
        // Only the priority list changes. The column's sorted flag stays set and no re-sort
        // happens.
        sortColumns.remove(column);
    }

    /**
     * Sort column
     * @param colIndex column to sort
     * @param ascending sort ascending
     * @param keep keep exisiting sort order, if false sort order will be reset first
     */
    public void sort(int colIndex, boolean ascending, boolean keep)
    {
        // Without keep, the clicked column becomes the only sort key. With keep, it is appended as
        // a lower-priority key, or keeps its slot if it is already sorted.
        if (!keep)
        {
            clearSortInfo();
        }

        TableColumnType sortColumn = columns.get(colIndex);
        sortColumn.setAscending(ascending);
        sortColumn.setSorted(true);

        LOG.debug("sort col=" + sortColumn.getDataName() + " ascending=" + ascending);

        if (!sortColumns.contains(sortColumn))
        {
            sortColumns.add(sortColumn);
        }

        resort();
    }

    /**
     * Fire {@link TableModelEvent} to refresh JTable
     */
    public void fireTableChanged()
    {
        LOG.debug("fireTableChanged");

        // fire table changed
        fireTableChanged(new TableModelEvent(this));
    }

    /**
     * @return the sortColumnsOrder
     */
    public String getSortColumnsOrder()
    {
        StringBuffer buffer = new StringBuffer();

        for (TableColumnType sortColumn : sortColumns)
        {
            if (buffer.length() > 0)
            {
                buffer.append(',');
            }

            // Data names joined by commas, the format read back by setSortColumnsOrder. A name
            // that contains a comma would not come back as one name.
            buffer.append(sortColumn.getDataName());
        }

        return buffer.toString();
    }

    /**
     * @param sortColumnsOrder the sort order
     */
    public void setSortColumnsOrder(final String sortColumnsOrder)
    {
        // Only the priority list is rebuilt. The sorted and ascending flags are not touched and no
        // re-sort happens. Unknown names are logged and skipped.
        sortColumns.clear();

        if ((sortColumnsOrder != null) && (sortColumnsOrder.length() > 0))
        {
            String[] sortOrder = sortColumnsOrder.split(",");
            for (String columnName : sortOrder)
            {
                TableColumnType tableColumn = getColumnByDataName(columnName);
                if (tableColumn != null)
                {
                    sortColumns.add(tableColumn);
                }
                else
                {
                    LOG.error("setSortColumnsOrder cant't find column " + columnName);
                }
            }
        }
    }

    /**
     * Get the sort index of a column in case of a multi sort
     * @param column column
     * @return sort index or -1 if column is not sorted
     */
    public int getSortColumnIndex(TableColumnType column)
    {
        // Zero-based priority of the column in a multi-sort.
        return sortColumns.indexOf(column);
    }

    /**
     * Re-sort sort columns
     */
    public void resort()
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("resort " + getSortColumnsOrder());
        }

        // actual sort
        if (sortColumns.size() > 0)
        {
            // With no sort columns the rows keep their order and no event is fired.
            Collections.sort(rows, new TableImplModelRow.RowComparator(sortColumns));
            fireTableChanged();
        }
    }


    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getColumnName(int)
     */
    @Override
    public String getColumnName(int colIndex)
    {
        return columns.get(colIndex).getText();
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getRowCount()
     */
    @Override
    public int getRowCount()
    {
        // The DefaultTableModel constructor can call this override before this class's field
        // initializers have run, while rows is still null.
        if (rows != null)
        {
            return rows.size();
        }
        else
        {
            return 0;
        }
    }

    public boolean isRowDisabled(int rowIndex)
    {
        if (rowIndex >= 0 && rowIndex <= rows.size() - 1)
        {
            return rows.get(rowIndex).isDisabled();
        }
        else
        {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    @Override
    public int getColumnCount()
    {
        return columns.size();
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#isCellEditable(int, int)
     */
    @Override
    public boolean isCellEditable(int rowIndex, int colIndex)
    {
        boolean editable = false;

        TableColumnType tableColumn = getColumnAt(colIndex);
        // The tree column is editable even in a read-only table, so this check must come before
        // the read-only one.
        if (tableColumn.isTreetable())
        {
            editable = true;
        }
        else if (tableData.isSetReadOnly() && tableData.isReadOnly())
        {
            editable = false;
        }
        else if (rowIndex == -1)
        {
            editable = false;
        }
        else
        {
            TableColumnType col = columns.get(colIndex);
            if (col.getData() instanceof StaticText)
            {
                editable = false;
            }
            else if (col.getData() instanceof StaticBitmap)
            {
                editable = false;
            }
            else if (col.getData() instanceof NumberInput && col.isProgressBar())
            {
                editable = false;
            }
            else if (col.getData() instanceof BooleanInput)
            {
                editable = col.isEditable();
                Object value = getValueAt(rowIndex, colIndex);
                if (value instanceof BooleanInput)
                {
                    BooleanInput booleanInput = (BooleanInput)value;
                    // A cell can switch editing off for itself even when its column is editable.
                    if (booleanInput.isSetEditable() && !booleanInput.isEditable())
                    {
                        editable = false;
                    }
                }
            }
            else
            {
                editable = col.isEditable();
            }
        }

        if (LOG.isDebugEnabled())
        {
            LOG.debug("isCellEditable row=" + rowIndex + " col=" + colIndex + " editable=" + editable);
        }

        return editable;
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    @Override
    public Object getValueAt(int rowIndex, int colIndex)
    {
        // Out-of-range rows return null instead of throwing.
        if (rowIndex >= 0 && rowIndex <= rows.size() - 1)
        {
            TableColumnType column = columns.get(colIndex);
            TableImplModelRow row = rows.get(rowIndex);
            Object value = row.getValue(column);

            if (LOG.isDebugEnabled())
            {
                LOG.debug("getValueAt row=" + rowIndex + " col=" + colIndex + " value=" + value);
            }

            return value;
        }

        return null;
    }

    /**
     * Get a value from a cell, column is specified via name
     * @param rowIndex
     * @param colName
     * @return
     */
    public Object getValueAt(int rowIndex, final String colName)
    {
        TableColumnType column = getColumnByDataName(colName);

        TableImplModelRow row = rows.get(rowIndex);
        Object value = row.getValue(column);

        if (LOG.isDebugEnabled())
        {
            LOG.debug("getValueAt row=" + rowIndex + " colName=" + colName + " value=" + value);
        }

        return value;
    }

    /**
     * Get value from a cell, the column data is specified via name
     * @param rowIndex
     * @param colName
     * @param defaultValue
     * @param convertBoolean passed on to the string conversion
     * @return
     */
    public String getValueAt(int rowIndex, final String colName, String defaultValue, final boolean convertBoolean)
    {
        Object value = getValueAt(rowIndex, colName);
        // A missing or non-InputType value is logged and the default is returned.
        if (value != null && value instanceof InputType)
        {
            return InputTypeHelper.inputTypeToString((InputType)value, null, convertBoolean);
        }
        else
        {
            LOG.error("getValueAt missing value rowIndex=" + rowIndex + " colName=" + colName);
            return defaultValue;
        }
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
     */
    @Override
    public void setValueAt(Object value, int rowIndex, int colIndex)
    {
        if (value != null)
        {
            LOG.debug("setValueAt row=" + rowIndex + " col=" + colIndex + " value=" + value + " class=" + value.getClass().getName());
        }
        else
        {
            LOG.debug("setValueAt row=" + rowIndex + " col=" + colIndex + " value=null");
        }

        TableColumnType tableColumn = columns.get(colIndex);
        String colName = tableColumn.getDataName();

        // Only InputType values are stored. Null is ignored silently and other types are logged.
        if (value instanceof InputType)
        {
            TableImplModelRow row = rows.get(rowIndex);
            row.setValue(colName, (InputType)value);

            // Re-applies the filter, so an edit can hide the row. Rows are not re-sorted after an
            // edit.
            updateRow(row, null, false, true);

            fireTableCellUpdated(rowIndex, colIndex);

            LOG.debug("setValueAt fireTableCellUpdated row=" + rowIndex + " col=" + colIndex);
        }
        else if (value != null)
        {
            LOG.error("setValueAt wrong input type row=" + rowIndex + " col=" + colIndex + " value=" + value.getClass().getName());
        }
    }

    /**
     * Get a {@link Row} of this table
     * @param rowIndex row index
     * @return row
     */
    public Row getRow(int rowIndex)
    {
        if (rowIndex >= 0 && rowIndex <= rows.size() - 1)
        {
            TableImplModelRow row = rows.get(rowIndex);
            return row.getRow();
        }

        return null;
    }

    /**
     * Find row index for an xml row
     * @param xmlRow xml row
     * @return row index or -1 if xml row was not found
     */
    public int findIndexOfRow(Row xmlRow)
    {
        // slow search through all rows
        if (tableData.isSetTableData())
        {
            // Returns the position in TableData, not the view index, and matches the row by
            // identity.
            for (int rowIndex = 0; rowIndex < tableData.getTableData().getRow().size(); ++rowIndex)
            {
                if (tableData.getTableData().getRow().get(rowIndex) == xmlRow)
                {
                    return rowIndex;
                }
            }
        }

        return -1;
    }

    /**
     * Find row inddex for an row name
     * @param rowName row name
     * @return row index or -1 if row name was not found
     */
    public int findIndexOfRow(String rowName)
    {
        // slow search through all rows
        for (int rowIndex = 0; rowIndex < rows.size(); ++rowIndex)
        {
            TableImplModelRow row = rows.get(rowIndex);
            if (row.getName().equals(rowName))
            {
                return rowIndex;
            }
        }

        return -1;
    }

    /**
     * Find row with original index
     * @param originalIndex original index
     * @return row name
     */
    public String findRow(int originalIndex)
    {
        // slow search through all rows
        for (int rowIndex = 0; rowIndex < rows.size(); ++rowIndex)
        {
            TableImplModelRow row = rows.get(rowIndex);
            if (row.getOriginalIndex() == originalIndex)
            {
                return row.getName();
            }
        }

        return null;
    }

    /**
     * Build a sorted map of unique values from a table column
     * @param columnName column name
     * @return sorted map of unique values from a table column, the map key is the text, the value is hit count
     */
    public SortedMap<String, Integer> getValueMap(final String columnName)
    {
        SortedMap<String, Integer> values = new TreeMap<String, Integer>();

        if (tableData.isSetTableData())
        {
            // Counts over all TableData rows, including filtered-out ones. Values are keyed by
            // their display text, so the TreeMap sorts them by String order.
            for (Row row : tableData.getTableData().getRow())
            {
                InputType input = InputTypeHelper.findInput(row, columnName, null);

                SelectionList columnSelectionList = getColumnSelectionList(columnName);

                String text = InputTypeHelper.inputTypeToString(input, columnSelectionList, true);

                Integer count = values.get(text);
                if (count != null)
                {
                    values.put(text, count + 1);
                }
                else
                {
                    values.put(text, 1);
                }
            }
        }

        return values;
    }

    /**
     * Add a row to tabledata instance with subset of columns
     *
     * @param columnMap columns to copy
     * @param rowIndex row to copy
     * @param printTableData table data
     * @param jaxbConverter converter for deep-copy
     */
    public void addPrintTableDataRow(final Map<String, InputType> columnMap,
                    final int rowIndex, final TableData printTableData,
                    final JaxbConverterUnsafe jaxbConverter)
    {
        TableImplModelRow row = rows.get(rowIndex);

        // The copy carries only the row name and the columns in columnMap, in the map's iteration
        // order. Cells the row does not have are skipped.
        Row copiedXmlRow = new Row();
        copiedXmlRow.setName(row.getName());

        for (Map.Entry<String, InputType> entry : columnMap.entrySet())
        {
            String columnName = entry.getKey();
            InputType inputType = row.findInput(columnName, null);
            if (inputType != null)
            {
                // The deep copy keeps the unit conversion below from changing the live row.
                InputType copiedInputType = (InputType)jaxbConverter.deepCopy(inputType);
                copiedXmlRow.getContent().add(copiedInputType);

                // definition from passed columns, not from actual table
                InputType definition = entry.getValue();

                // remove definition for mixed columns
                if (definition instanceof MixedInput)
                {
                    // Mixed columns have no single definition, so conversion runs without one.
                    definition = null;
                }

                if (copiedInputType instanceof NumberInput)
                {
                    final NumberInput numberInput = (NumberInput)copiedInputType;
                    final int value = UnitConversionHelper.getValue(numberInput, definition);
                    numberInput.setValue(value);
                }
                if (copiedInputType instanceof FloatInput)
                {
                    final FloatInput floatInput = (FloatInput)copiedInputType;
                    final float value = UnitConversionHelper.getValue(floatInput, definition);
                    floatInput.setValue(value);

                    if (definition == null)
                    {
                        // Without an outside definition, the float's own copy serves as its format
                        // definition.
                        definition = copiedInputType;
                    }

                    if (definition instanceof FloatInput)
                    {
                        final String printValue = InputTypeHelper.formatFloatInput(floatInput.getValue(), floatInput, definition);
                        floatInput.setPrintValue(printValue);
                    }
                }
                if (copiedInputType instanceof DoubleInput)
                {
                    final DoubleInput doubleInput = (DoubleInput)copiedInputType;
                    final double value = UnitConversionHelper.getValue(doubleInput, definition);
                    doubleInput.setValue(value);

                    if (definition == null)
                    {
                        // Without an outside definition, the double's own copy serves as its
                        // format definition.
                        definition = copiedInputType;
                    }

                    if (definition instanceof DoubleInput)
                    {
                        final String printValue = InputTypeHelper.formatDoubleInput(doubleInput.getValue(), doubleInput, definition);
                        doubleInput.setPrintValue(printValue);
                    }
                }

            }
        }

        printTableData.getRow().add(copiedXmlRow);
    }
}
