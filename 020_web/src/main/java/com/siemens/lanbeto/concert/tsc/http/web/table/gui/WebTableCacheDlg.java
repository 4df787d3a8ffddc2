package com.siemens.lanbeto.concert.tsc.http.web.table.gui;

import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableCache;
import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableCacheManager;
import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableId;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.RowWrapper;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.WebTableFullFilter;
import com.siemens.lanbeto.concert.tsc.http.web.table.filtering.FilteringProcessor;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLNumberInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dialog for operation with the table for cached web tables. Whenever the operation
 * with the table is called, this this dialog is used for processing on server side.
 */
public class WebTableCacheDlg extends WebTableCacheOp {

    /** Reference to LOG. */
    private static final Logger LOG = LoggerFactory.getLogger(WebTableCacheDlg.class);

    /** String constant, which is used as a separator between the two parts of a row name. */
    private static final String ITEM_SEPARATOR = "--!--";

    /** Pattern constant, which is used as a separator between the two parts of a row name. */
    private static final Pattern ITEM_SEPARATOR_PATTERN = Pattern.compile(ITEM_SEPARATOR);

    /**
     * Default constructor.
     * @param request Request coming from client GUI.
     * @param response Response, which should be filled out by the dialog.
     * @param tscd TSCD (UI extension) describing the GUI.
     */
    public WebTableCacheDlg(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd) {
        super(request, response, tscd);
    }

    /**
     * Initialization method of the operation class.
     * @return True if the data have been filled from the server back the client.
     */
    public boolean start() {
        // Start does not copy request values into the dialog first; it only reloads the list and
        // details.
        reloadData();
        return true;
    }

    /**
     * Refresh the displayed data according the XMLRequest data.
     * @return True if the data have been filled from the server back the client.
     */
    public boolean refresh() {
        // The request values, including the selected row, are copied into the dialog before
        // reloading, so reloadData sees the current selection.
        boolean result = copyAndSetDialog();
        reloadData();
        return result;
    }

    /**
     * <ul>
     * <li>
     * Clear the selected table cache and refresh the table
     * </li>
     * </ul>
     * @return Result of copying the request data into the dialog.
     */
    public boolean clearSelectedCache() {
        // The selection must be copied from the request before revokeSelectedCache reads it,
        // otherwise the previous selection would be revoked.
        boolean result = copyAndSetDialog();
        revokeSelectedCache();
        return result;
    }

    /**
     * Reloads list of cached tabled and detail for selected row.
     */
    private void reloadData() {
        // The view is built over the find response, so tables and trees filled here end up in that
        // response.
        WebTableCacheSeq seq = new WebTableCacheSeq(getFindResponse());
        XMLTableInput cacheTable = seq.getTableCache();
        // Fill main
        fillMainTable(cacheTable);
        // If row is selected, fill details.
        LOG.debug("Main table has selected row: " + cacheTable.hasSelectedNames());
        // Detail panels are filled only when a row is selected; with no selection they are left
        // untouched.
        if (cacheTable.hasSelectedNames()) {
            fillDetailPanels(seq, cacheTable.getSelectedFirstName());
        }
    }

    /**
     * Call the revoke table cache method on the cache manager to remove the selected table cache.
     */
    private void revokeSelectedCache() {
        WebTableCacheSeq seq = new WebTableCacheSeq(getFindResponse());
        XMLTableInput cacheTable = seq.getTableCache();
        if (cacheTable.hasSelectedNames()) {
            // A row name carries only the table id and table name, so the dialog id is passed as
            // null.
            String[] temp = rowNameToStrings(cacheTable.getSelectedFirstName());
            WebTableId tableId = new WebTableId(temp[0], temp[1], null);
            WebTableCacheManager.getInstance().revoke(tableId);
            // The selection is cleared so the revoked table is no longer shown as selected.
            cacheTable.setSelectedNames("");
       }
        // The main table is refilled whether or not anything was revoked, so the list matches the
        // manager's current caches.
        fillMainTable(cacheTable);
    }

    /**
     * Fill main table with infos about cached tables.
     * @param cacheTable : table to fill
     */
    private void fillMainTable(XMLTableInput cacheTable) {
        WebTableCacheManager cacheManager = WebTableCacheManager.getInstance();
        // Prepare table data
        XMLTableData tableData = cacheTable.getFirstTableData(true);
        // Old rows are cleared first, so repeated refreshes do not pile up duplicate rows.
        tableData.clear();
        // Fill table data
        Map<WebTableId, WebTableCache> caches = cacheManager.getAllCaches();
        for (WebTableId tableId : caches.keySet()) {
            WebTableCache tableCache = caches.get(tableId);
            int rowCount;
            // A null cache value in the map is shown with a row count of 0.
            if (tableCache != null) {
                rowCount = tableCache.getRowsCount();
            } else {
                rowCount = 0;
            }
            appendCacheTableRow(tableData, tableId, rowCount);
        }
    }

    /**
     * Fill detail results data for selected table cache.
     * @param seq : page instance, which contains all tables and trees.
     * @param selectedRowName : get table to get details for.
     */
    private void fillDetailPanels(WebTableCacheSeq seq, String selectedRowName) {
        String[] temp = rowNameToStrings(selectedRowName);
        WebTableId tableId = new WebTableId(temp[0], temp[1], null);
        WebTableCacheManager cacheManager = WebTableCacheManager.getInstance();
        // The selected cache may be gone by now, for example revoked by another request. In that
        // case no detail panel is filled.
        WebTableCache tableCache = cacheManager.getCache(tableId);
        if (tableCache != null) {
            fillAllRowsPanel(seq, tableCache);
            fillLastRowsPanel(seq, tableCache);
            fillLastFilterPanel(seq, tableCache);
        }
    }

    /**
     * Fill table data for all rows.
     * @param seq : WebTableCacheSeq to put result data
     * @param cache table cache with all table rows.
     */
    private void fillAllRowsPanel(WebTableCacheSeq seq, WebTableCache cache) {
        XMLTableInput table = seq.getTableAllRows();
        XMLTableData tableData = table.getFirstTableData(true);
        tableData.clear();
        // The order must stay row name, column name, cell value, cell type, because fillRowsTable
        // reads these by index 0 to 3.
        String[] columns = new String[] {
                    WebTableCacheSeq.COL_TABLEALLROWS_ROWNAME,
                    WebTableCacheSeq.COL_TABLEALLROWS_COLUMNNAME,
                    WebTableCacheSeq.COL_TABLEALLROWS_CELLVALUE,
                    WebTableCacheSeq.COL_TABLEALLROWS_CELLTYPE
        };
        List<RowWrapper> rows = cache.getRows();
        fillRowsTable(tableData, rows, columns);
        XMLStaticText countLabel = seq.getStaticTextAllRowCountValue();
        // The label counts cached rows, not displayed rows. For example, 3 rows with 4 columns
        // each give 12 table rows but the label shows 3.
        countLabel.setValue(String.valueOf(rows.size()));
    }

    /**
     * Fill table data for last called rows.
     * @param seq : WebTableCacheSeq to put result data
     * @param cache table cache with all table rows.
     */
    private void fillLastRowsPanel(WebTableCacheSeq seq, WebTableCache cache) {
        XMLTableInput table = seq.getTableLastRows();
        XMLTableData tableData = table.getFirstTableData(true);
        tableData.clear();
        String[] columns = new String[] {
                    WebTableCacheSeq.COL_TABLELASTROWS_ROWNAME,
                    WebTableCacheSeq.COL_TABLELASTROWS_COLUMNNAME,
                    WebTableCacheSeq.COL_TABLELASTROWS_CELLVALUE,
                    WebTableCacheSeq.COL_TABLELASTROWS_CELLTYPE
        };
        // These rows are limited by the last used filter and capped at 1000, unlike the all-rows
        // panel.
        List<RowWrapper> rows = getLastRows(cache);
        fillRowsTable(tableData, rows, columns);
        XMLStaticText countLabel = seq.getStaticTextLastRowCountValue();
        countLabel.setValue(String.valueOf(rows.size()));
    }

    /**
     * Fill tree table with the last filter used for caching.
     * @param seq : WebTableCacheSeq instance containing all trees, tables, ...
     * @param cache table, which should gets its last filter displayed.
     */
    private void fillLastFilterPanel(WebTableCacheSeq seq, WebTableCache cache) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Last cached filter: " + cache.getLastUsedFilter());
        }
        FilterTreeBuilder treeBuilder = new FilterTreeBuilder();
        // Old nodes are removed first, so repeated refreshes do not pile up duplicate nodes.
        seq.getTreeFilter().deleteChilds();
        // A null last filter leaves the filter tree empty.
        treeBuilder.createFilterTreeContent(seq.getTreeFilter(), cache.getLastUsedFilter());
    }
    
    
    /**
     * Fills up the region of the web table cache dialog: display table rows and columns of the table.
     * @param tableData Table data which should be filled up by information about individual
     *            rows.
     * @param rows Rows which should be added as rows into the displayed table.
     * @param tableColumns Column names. which should be set as label for rows in the table.
     */
    private void fillRowsTable(XMLTableData tableData, List<RowWrapper> rows, String[] tableColumns) {
        for (RowWrapper rowWrapper : rows) {
            // Each cell becomes its own display row, so one cached row yields as many rows as it
            // has columns.
            for (String columnName : rowWrapper.getColumnNames()) {
                // The row name is the row id and column name joined by the separator, for example
                // "7--!--name".
                String rowName = stringsToRowName(rowWrapper.getRowId(), columnName);
                XMLRow newRow = tableData.appendRow();
                newRow.setName(rowName);
                appendTextColumn(newRow, tableColumns[0], rowWrapper.getRowId());
                appendTextColumn(newRow, tableColumns[1], columnName);
                appendTextColumn(newRow, tableColumns[2], rowWrapper.getColumnValueText(columnName));
                appendTextColumn(newRow, tableColumns[3], rowWrapper.getColumnType(columnName));
            }
        }
    }

    /**
     * Gets the last rows from given table cache.
     * @param cache Table cache from which all data should be taken
     * @return Row data from table cache, which contains data for all cached rows.
     */
    private List<RowWrapper> getLastRows(WebTableCache cache) {
        List<RowWrapper> list = cache.getLastCachedData();
        WebTableFullFilter filter = cache.getLastUsedFilter();
        // Without a last used filter, the cached data is shown unlimited apart from the 1000 row
        // cap below.
        if (filter != null) {
            FilteringProcessor proc = new FilteringProcessor();
            list = proc.limitRows(list, filter);
        }
        // At most 1000 rows are kept, and the last-rows count label then shows 1000. subList
        // returns a view over the limited list, not a copy.
        if(list.size() > 1000) {
            LOG.warn("Table contains more than 1000 rows, for performance reasons, only first 1000 rows will be returned");
            list = list.subList(0, 1000);
        }
        return list;
    }
   

    /**
     * Adds a new row to the data table, and fill up the data in the row.
     * Note that the data table has to get defined before and each row has to 
     * match the columns of the table.
     * @param tableData Table in which the row have to be appended.
     * @param tableId Table ID, which should be used as value for displayed row.
     * @param rowCount Number of rows cached for the table.
     * @return New added row.
     */
    private XMLRow appendCacheTableRow(XMLTableData tableData, WebTableId tableId, int rowCount) {
        XMLRow newRow = tableData.appendRow();
        // The row name must be built from id and table name in this order, because
        // rowNameToStrings splits it back into exactly these two parts.
        newRow.setName(stringsToRowName(tableId.getId(), tableId.getTableName()));
        appendTextColumn(newRow, WebTableCacheSeq.COL_TABLECACHE_TABLEID, tableId.getId());
        appendTextColumn(newRow, WebTableCacheSeq.COL_TABLECACHE_TABLENAME, tableId.getTableName());
        // The dialog id is shown as a column but is not part of the row name.
        appendTextColumn(newRow, WebTableCacheSeq.COL_TABLECACHE_DIALOGID, tableId.getDialogId());
        appendNumberColumn(newRow, WebTableCacheSeq.COL_TABLECACHE_ROWCOUNT, rowCount);
        return newRow;
    }

    /**
     * Append a new static string text into the row.
     * @param row Row into which the value have to be appended.
     * @param name Name of the cell
     * @param value Value with text, which has to be appended to the row.
     */
    private void appendTextColumn(XMLRow row, String name, String value) {
        XMLStaticText textInput = row.appendStaticText();
        textInput.setName(name);
        textInput.setValue(value);
    }

    /**
     * Appends a new number input into the row.
     * @param row Row into which the value have to be appended.
     * @param name Name of the new cell
     * @param value Value, which has to be appended to the row.
     */
    private void appendNumberColumn(XMLRow row, String name, Integer value) {
        XMLNumberInput numberInput = row.appendNumberInput();
        numberInput.setName(name);
        numberInput.setValue(value);
    }
    
    /**
     * Composes row name from two items, which are usually set as text of individual rows.
     * @param part1 First item to be included in the result.
     * @param part2 Second item to be included in the result.
     * @return Name of composite row containing part1 and part2.
     */
    private String stringsToRowName(String part1, String part2) {
        StringBuilder result = new StringBuilder();
        // A null part is written as empty, so a null and an empty part give the same name. For
        // example, id "A" with a null name gives "A--!--".
        if (part1 != null) {
            result.append(part1);
        }
        // The separator is always present, even when both parts are empty.
        result.append(ITEM_SEPARATOR);
        if (part2 != null) {
            result.append(part2);
        }
        return result.toString();
    }
    
    /**
     * Splits the composed row name into substrings - items, which were compossed from two columns.
     * @param rowName Row name combining two string values with the item separator.
     * @return Array of strings containing all elements in correct order.
     */
    private String[] rowNameToStrings(String rowName) {
        if (rowName != null) {
            // With a limit of 2, only the first separator splits and trailing empty parts are
            // kept. For example, "A--!--B--!--C" gives ["A", "B--!--C"] and "A--!--" gives ["A",
            // ""].
            String[] temp = ITEM_SEPARATOR_PATTERN.split(rowName, 2);
            if (temp.length == 2) {
                return temp;
            } else if (temp.length == 1) {
                // A name without a separator becomes the first part, and the second part is empty.
                return new String[] {temp[0], ""};
            }
        }
        // Null input gives two empty strings, so callers can always read index 0 and 1.
        return new String[] {"", ""};
    }

}
