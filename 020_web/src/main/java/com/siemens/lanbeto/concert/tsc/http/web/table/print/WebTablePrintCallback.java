package com.siemens.lanbeto.concert.tsc.http.web.table.print;

import com.siemens.lanbeto.concert.tsc.http.web.backend.interfaces.TablePrintCallbackIF;
import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableCache;
import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableCacheManager;
import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableId;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.RowWrapper;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.RowWrapper.Type;
import com.siemens.lanbeto.concert.tsc.http.web.table.service.dto.JsonFromTo;
import com.siemens.lanbeto.concert.tsc.http.web.table.service.dto.JsonFromTo.FromTo;
import com.siemens.lanbeto.concert.tsc.http.web.table.util.TableUtils;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLColumn;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogDataType;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogLayout;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFrame;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTable;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Print callback that fills each table input in the dialog data with rows from the web table
 * cache, then removes invisible columns from both the data and the layout.
 */
public class WebTablePrintCallback implements TablePrintCallbackIF {

    private static final Logger LOG = LoggerFactory.getLogger(WebTablePrintCallback.class);

    @Override
    public void setPrintTable(String dialogId, XMLDialogLayout layout, XMLDialogData data) {
        LOG.debug("Filling table with rows from cache in Printing");
        // Null role name marks the top level; nested frames build their role names from it.
        setPrintTableRows(dialogId, null, data);
        // Runs after the rows are filled, so column removal applies to the table inputs as filled.
        removeInvisibleColumnsFromDialogLayoutAndDialogData(layout, data);
    }

    /**
     * Removes the invisible columns from dialogData and the matching columns from dialogLayout.
     * 
     * @param xmlDialogLayout - {@link XMLDialogLayout} where columns should be removed
     * @param xmlDialogData - {@link XMLDialogData} as a source for column names that should be removed from dialogLayout
     */
    private void removeInvisibleColumnsFromDialogLayoutAndDialogData(XMLDialogLayout xmlDialogLayout,
        XMLDialogData xmlDialogData) {

        /*
         * Remove visible = false columns from the dialogData -> identify them for removal in dialogLayout.
         * Remove columns that have same dialogDataElementRef as removed columns from dialogLayout tables with same name.
         */

        HashMap<String, Set<String>> tableDataInvisibleColumns = new HashMap<String, Set<String>>();
        // Keyed by table name; if two table inputs share a name, the later one's set replaces the
        // earlier.
        for (XMLTableInput xmlTableInput : xmlDialogData.getAllTableInput()) {
            tableDataInvisibleColumns.put(xmlTableInput.getName(), TableUtils.removeInvisibleColumns(xmlTableInput));
        }

        List<XMLTable> listXMLTables = new ArrayList<XMLTable>();
        // This call only collects "table" elements at any depth, in document order; it removes
        // nothing itself.
        findTablesAndRemoveVisibleColumns(xmlDialogLayout.getDomElement(), listXMLTables);

        for (XMLTable table : listXMLTables) {
            Set<String> invisibleColumns = tableDataInvisibleColumns.get(table.getName());
            // Layout tables with no table input of the same name keep all their columns.
            if (invisibleColumns == null) {
                continue;
            }

            for (XMLColumn column : table.getAllColumn()) {
                if (invisibleColumns.contains(column.getDialogDataElementRef())) {
                    table.removeColumn(column);
                }
            }
        }
    }

    /**
     * Method travels dialogLayout tree recursively and searches for the tables.
     * 
     * @param element - {@link Element} tag from which we start looking for tables
     * @param listXMLTables - output list where all the tables in dialogLayout will be put
     */
    private void findTablesAndRemoveVisibleColumns(Element element, List<XMLTable> listXMLTables) {
        // Direct children only; the recursion below also descends into matched tables, so nested
        // tables are collected too.
        List<Element> list = element.elements();

        int size = list.size();
        for (int i = 0; i < size; i++) {
            Element elem = list.get(i);

            if (elem.getName().equals("table")) {
                listXMLTables.add(new XMLTable(elem));
            }
            findTablesAndRemoveVisibleColumns(elem, listXMLTables);
        }
    }

    /**
     * Method gets table rows from cache and puts them to dialogData as rows. As all subelements are here this method
     * travels dialogData tree in recursion.
     * 
     * @param dialogId - dialogId that identifies first part of cache key
     * @param superRolename - roleName of super dialogData/frame
     * @param dialogData - actual dialogData/frame where tables are searched in order to put rows in them
     */
    private void setPrintTableRows(String dialogId, String superRolename, XMLDialogDataType dialogData) {

        // Tables on this level are filled before descending into its frames.
        processSingleTable(dialogId, superRolename, dialogData);

        Element domElement = dialogData.getDomElement();
        if (domElement != null) {
            @SuppressWarnings("unchecked")
            List<Element> elements = domElement.elements("frame");
            for (int i = 0; i < elements.size(); i++) {
                Element e = elements.get(i);

                XMLFrame frame = new XMLFrame(e);
                String roleName = TableUtils.createTableRolename(superRolename, frame.getName());

                setPrintTableRows(dialogId, roleName, frame);
            }
        }
    }

    private void processSingleTable(String dialogId, String superRolename, XMLDialogDataType dialogData) {

        WebTableCacheManager cacheManger = WebTableCacheManager.getInstance();

        for (XMLTableInput xmlTableInput : dialogData.getAllTableInput()) {
            WebTableId tableId = TableUtils.createWebTableId(xmlTableInput, dialogId);
            WebTableCache cache = cacheManger.getCache(tableId);
            // Tables without a cache entry are left as they are.
            if (cache != null) {
                fillTableWithCachedRows(cache, xmlTableInput);
            }
        }
    }

    private void fillTableWithCachedRows(WebTableCache cache, XMLTableInput xmlTableInput) {
        JsonFromTo indeces = new JsonFromTo(xmlTableInput.getSelectedIndices());
        List<RowWrapper> allRows = cache.getLastCachedData();
        // Missing cached data counts as zero rows, so every range clamps to empty.
        int cachedRowCount = allRows != null ? allRows.size() : 0;
        long selectedRowsCount = 0;
        for (FromTo range : indeces.getSelection()) {
            // Ranges are clamped to the cached rows, e.g. 3..10 with 5 rows gives 3..4 and counts
            // 2; long keeps many large ranges from overflowing.
            int from = Math.max(range.getMinIndex(), 0);
            int to = Math.min(range.getMaxIndex(), cachedRowCount - 1);
            if (to >= from) {
                selectedRowsCount += (long) to - from + 1;
            }
        }

        List<RowWrapper> rows = null;
        LOG.debug("Filling table with rows [selectedIndices: " + indeces);

        // A single selected row, or none, prints every row. Count includes non-data rows, so fewer
        // than two rows may still be printed.
        if (selectedRowsCount > 1) {
            // only selected rows
            rows = new ArrayList<>();
            RowWrapper tempRow;
            // Same clamping as above, so every index is in range and allRows is non-null here.
            // Overlapping ranges add a row once per range.
            for (FromTo range : indeces.getSelection()) {
                int from = Math.max(range.getMinIndex(), 0);
                int to = Math.min(range.getMaxIndex(), cachedRowCount - 1);
                for (int i = from; i <= to; i++) {
                    tempRow = allRows.get(i);
                    // Only DATA rows are printed from a selection; the all-rows branch keeps every
                    // row type.
                    if (Type.DATA == tempRow.getRowType()) {
                        rows.add(tempRow);
                    }
                }
            }
        } else {
            // all rows
            rows = allRows;
        }

        // Logging all rows builds one large string
        if (LOG.isDebugEnabled()) {
            LOG.debug(String.valueOf(rows));
        }

        TableUtils.addVisibleRowsDataToTable(xmlTableInput, rows);

    }
}
