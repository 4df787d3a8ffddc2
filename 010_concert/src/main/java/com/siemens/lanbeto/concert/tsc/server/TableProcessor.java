/*
 * Post-processes the table inputs of a dialog in place: process receives data tables and layout
 * tables in two maps and first copies a layout table's row height onto the data table it refers
 * to. Each data table whose row height is then 0 gets per-row heights computed from its cells,
 * using the default row height and line-based text height from Util. Each table flagged for JSON
 * and not lazily loaded has every row's cells rewritten as one JSON array string, ordered by the
 * column definitions. Nothing is returned.
 */
package com.siemens.lanbeto.concert.tsc.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLColumns;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLMixedInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionList;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticBitmap;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTable;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTextInput;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Process table data.
 *
 */
class TableProcessor {
    private static final Logger LOG = LoggerFactory.getLogger(TableProcessor.class.getName());


    /**
     * calculateRowHeight
     *
     * @param xmlTableInput tableData
     */
    private void calculateRowHeight(XMLTableInput xmlTableInput) {
        // The start time is used only for the duration in the debug log.
        long start = System.currentTimeMillis();
        XMLRow[] xmlRow = xmlTableInput.getFirstTableData(true).getAllRow();
        for (XMLRow xmlRows : xmlRow) {
            // Each row starts at the default height; an explicit row height and each cell can only
            // raise it, never lower it. Example: default 32 and a text cell whose value holds two
            // literal backslash-n separators give 3 lines × 15 = 45, so the row gets 45.
            int rowHeight = Util.getDefaultRowHeight();
            if (xmlRows.hasHeight()) {
                rowHeight = Math.max(rowHeight, xmlRows.getHeight());
            }
            for (XmlBindBase xmlBase : xmlRows.getAllContent()) {
                if (xmlBase instanceof XMLStaticText) {
                    XMLStaticText xmlStaticText = (XMLStaticText)xmlBase;
                    int cellHeight;
                    if (xmlStaticText.hasHeight()) {
                        cellHeight = xmlStaticText.getHeight();
                    } else {
                        // Util returns -1 for null or empty text, which can never beat the
                        // starting height.
                        cellHeight = Util.getHeightOfMultilineText(xmlStaticText.getValue());
                    }
                    rowHeight = Math.max(rowHeight, cellHeight);
                } else if (xmlBase instanceof XMLTextInput) {
                    XMLTextInput xmlTextInput = (XMLTextInput)xmlBase;
                    int cellHeight;
                    if (xmlTextInput.hasHeight()) {
                        cellHeight = xmlTextInput.getHeight();
                    } else {
                        cellHeight = Util.getHeightOfMultilineText(xmlTextInput.getValue());
                    }
                    rowHeight = Math.max(rowHeight, cellHeight);
                } else if (xmlBase instanceof XMLStaticBitmap) {
                    XMLStaticBitmap xmlStaticBitmap = (XMLStaticBitmap)xmlBase;
                    // Bitmaps count only when they carry an explicit height; no size is derived
                    // from their content.
                    if (xmlStaticBitmap.hasHeight()) {
                        int cellHeight = xmlStaticBitmap.getHeight();
                        rowHeight = Math.max(rowHeight, cellHeight);
                    }
                }
            }
            // The height is always written back, so a row with no sized content ends up with the
            // default height.
            xmlRows.setHeight(rowHeight);
        }
        long duration = System.currentTimeMillis() - start;
        LOG.debug("calculateRowHeight rows=" + xmlRow.length + " duration=" + duration + "ms");
    }


    /**
     * convertTableDataToJson
     *
     * @param xmlTableInput tableData
     */
    private void convertTableDataToJson(XMLTableInput xmlTableInput) {
        long start = System.currentTimeMillis();
        XMLTableData xmlTableData = xmlTableInput.getFirstTableData(false);
        // A table without data has nothing to convert.
        if (xmlTableData == null || xmlTableData.isNull()) {
            return;
        }
        // Converted rows keep no cell elements, so JSON is only produced for data marked
        // dontSubmit; otherwise the json flag is cleared and the rows stay in XML form.
        if (!xmlTableData.getDontSubmit()) {
            LOG.error("convertTableDataToJson JSON format does not support sending data, dontSubmit must be set to true");
            xmlTableInput.setJson(false);
            return;
        }

        XMLColumns xmlColumns = xmlTableInput.getFirstColumns(false);
        // The column definitions decide the position of each value in the JSON array, so without
        // them no conversion is done.
        if (xmlColumns == null || xmlColumns.isNull()) {
            LOG.error("xmlColumns missing columns (mandatory for json)");
            return;
        }

        // build names of unsupported columns (create indices for all columns)
        Set<String> unsupported = new HashSet<>();
        Map<String, Integer> colIndices = new HashMap<>();
        for (int i = 0; i < xmlColumns.size(); i++) {
            XmlBindBase xmlColumn = xmlColumns.getContentAt(i);
            String name = xmlColumn.getValueString("name");
            // Each column name maps to its position among the column definitions.
            colIndices.put(name, Integer.valueOf(i));

            // following input types are NOT supported
            if (XMLMixedInput.isXMLMixedInput(xmlColumn) || XMLSelectionList.isXMLSelectionList(xmlColumn)) {
                // These columns stay in the index map, so they keep their slot, but their cells
                // always serialize as null.
                unsupported.add(name);
            }
        }

        // iterate rows and convert each data cell to JSON data
        ObjectMapper objectMapper = new ObjectMapper();
        XMLRow[] xmlRows = xmlTableData.getAllRow();
        for (int i = 0; i < xmlRows.length; i++) {
            XMLRow xmlRow = xmlRows[i];
            try {
                // A first row whose text starts with "[" is taken to mean the table is already
                // converted; the method returns for all rows at once and skips the timing log.
                if (i == 0 && xmlRow.getText().startsWith("[")) {
                    // first row already in json format -> so no need to convert
                    LOG.debug("convertTableDataToJson already converted");
                    return;
                }

                // set values
                Object[] values = new Object[colIndices.size()]; // init array to null
                XmlBindBase[] xmlCells = xmlRow.getAllContent();
                for (int j = 0; j < xmlCells.length; j++) {
                    XmlBindBase xmlCell = xmlCells[j];
                    String name = xmlCell.getValueString("name");
                    Integer colIndex = colIndices.get(name);
                    // Cells whose name matches no column are dropped.
                    if (colIndex != null) {
                        if (!xmlCell.hasAttribute("value") || unsupported.contains(name)) {
                            values[colIndex.intValue()] = null;
                        } else {
                            String value = xmlCell.getValueString("value");
                            values[colIndex.intValue()] = value;
                        }
                    }
                }

                // serialize values
                ArrayNode jsonRow = objectMapper.createArrayNode();
                for (Object value : values) {
                    if (value instanceof JsonNode) {
                        jsonRow.add((JsonNode)value);
                    } else if (value instanceof String) {
                        jsonRow.add((String)value);
                    } else {
                        jsonRow.addNull();
                    }
                }

                // replace all content with JSON data
                String json = objectMapper.writeValueAsString(jsonRow);
                // Child cells are removed so the row holds only the JSON text.
                xmlRow.deleteChilds();
                xmlRow.setText(json);
            } catch (Exception ex) {
                // A failure is logged and affects only this row; the loop goes on with the next
                // one.
                LOG.error("convertTableDataToJson exception", ex);
            }
        }

        long duration = System.currentTimeMillis() - start;
        LOG.debug("convertTableDataToJson rows=" + xmlRows.length + " duration=" + duration + "ms");
    }


    /**
     * process
     *
     * @param dataTables the data tables
     * @param layoutTables the layout tables
     */
    public void process(Map<String, XMLTableInput> dataTables, Map<String, XMLTable> layoutTables) {
        // copy rowHeight (if set) from layout to data
        for (XMLTable xmlTable : layoutTables.values()) {
            if (xmlTable.hasRowHeight()) {
                // Layout and data tables are linked through the layout's dialog data element
                // reference; a layout with no matching data table is skipped.
                XMLTableInput xmlTableInput = dataTables.get(xmlTable.getDialogDataElementRef());
                if (xmlTableInput != null) {
                    xmlTableInput.setRowHeight(xmlTable.getRowHeight());
                }
            }
        }

        // calculate table row height and create json data
        for (XMLTableInput xmlTableInput : dataTables.values()) {
            // Without the attribute the table counts as not lazily loaded.
            boolean lazyLoading = false;
            if (xmlTableInput.hasLazyLoading()) {
                lazyLoading = xmlTableInput.getLazyLoading();
            }
            // A row height of 0, possibly copied from the layout above, requests computed heights;
            // a missing or nonzero row height leaves the rows as they are.
            if (xmlTableInput.hasRowHeight() && xmlTableInput.getRowHeight() == 0) {
                calculateRowHeight(xmlTableInput);
            }
            // don't create json data for lazyLoading
            if (!lazyLoading && xmlTableInput.getJson()) {
                convertTableDataToJson(xmlTableInput);
            }
        }
    }
}
