/*
 * Turns table rows held as RowWrapper objects, plus the filter state, into the JSON response
 * objects sent back for a table request. getJsonResponse maps each row with getJsonRows, takes the
 * column grouping from the filter, and sets the selection, count and heights as given. Each row
 * becomes metadata (its name and lowercased type) and a map of ColumnValue keyed by column name.
 * That map is built in three passes: XML elements of the row that carry a "name" attribute, then
 * the wrapper's other columns marked missing, then the visualization flag merged into
 * "groupingColumn". The class keeps no state and is used through JsonMappingFactory.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.service.dto;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.ColumnValue;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.RowWrapper;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.WebTableFullFilter;
import com.siemens.lanbeto.concert.tsc.http.web.table.grouping.ColumnGrouping;
import com.siemens.lanbeto.concert.tsc.http.web.table.util.SelectionListHelper;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLMixedInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Attribute;
import org.dom4j.Element;

class JavaToJsonMapping {

    /**
     * Produces one JsonTableRow per input row, in input order, and an empty list for an empty
     * input; the list itself must be non-null, which getJsonResponse ensures before calling.
     */
    public List<JsonTableRow> getJsonRows(List<RowWrapper> rows) {
        List<JsonTableRow> result = new ArrayList<JsonTableRow>();
        for (RowWrapper row : rows)
        {
            JsonTableRow jsonRow = new JsonTableRow();
            jsonRow.setRowMetadata(this.getRowMetadata(row));
            jsonRow.setData(this.getRowData(row));
            result.add(jsonRow);
        }
        return result;
    }

    /**
     * A null rows list leaves the response's rows unset, and a null filter leaves its grouping
     * unset; selection, count and heights are stored as passed, including nulls.
     */
    public JsonTableResponse getJsonResponse(List<RowWrapper> rows, WebTableFullFilter filter,
            JsonFromTo newSelection, Integer count, int[] heights) {
        JsonTableResponse result = new JsonTableResponse();
        if (rows != null) {
            result.setRows(this.getJsonRows(rows));
        }
        if (filter != null) {
            // mapGroupedColumnsToJson returns null for an empty grouping, so an ungrouped table
            // sends no grouping map.
            result.setColumnGrouping(mapGroupedColumnsToJson(filter.getColumnGrouping()));
        }
        result.setSelection(newSelection);
        result.setCount(count);
        result.setHeights(heights);
        return result;
    }

    /**
     * Wraps the value-to-count map as it is, with no sorting or filtering.
     */
    public JsonTableColumnValuesResponse getJsonColumnValuesResponse(Map<String, Integer> columnValues) {
        JsonTableColumnValuesResponse result = new JsonTableColumnValuesResponse();
        result.setColumnValues(columnValues);
        return result;
    }

    /**
     * Takes the name from the underlying XML row; a row with no type is treated as DATA, so with
     * the default enum toString it reports "data".
     */
    private JsonTableRowMetadata getRowMetadata(RowWrapper row) {
        XMLRow xmlRow = row.getRow();
        JsonTableRowMetadata result = new JsonTableRowMetadata();
        result.setRowName(xmlRow.getName());
        RowWrapper.Type rowType = row.getRowType();
        if (rowType == null) {
            rowType = RowWrapper.Type.DATA;
        }
        result.setRowType(rowType.toString().toLowerCase());
        return result;
    }

    /**
     * The LinkedHashMap keeps XML element order first and appends the other columns after it. If
     * two elements share a name, the later value replaces the earlier one but keeps the first
     * position. Elements with no "name" attribute are skipped.
     */
    private Map<String, ColumnValue> getRowData(RowWrapper row) {
        XMLRow xmlRow = row.getRow();
        Map<String, ColumnValue> result = new LinkedHashMap<>();
        for (XmlBindBase input : xmlRow.getAllBaseContent()) {
            String columnName = input.getValueString("name");
            if (columnName == null) {
                continue;
            }
            String tagName = input.getTagName();
            // The wrapper's column definition may be null for this name; createColumnValue only
            // uses it for selection-list cells.
            ColumnValue value = createColumnValue(tagName, input.getDomElement(), row.getColumn(columnName));
            result.put(columnName, value);
        }
        // getRemainingValues returns only names not yet in the map, so values built from XML
        // content are never overwritten here.
        result.putAll(getRemainingValues(row, result.keySet()));

        // put the visualization flag directly into the grouping column
        updateValuesWithVisualizationFlag(result, row);

        return result;
    }

    /**
     * For each column the wrapper knows but the XML content lacked, builds a value from the column
     * type and its text, with null text becoming "", and flags it with setMissing. Example:
     * columns a, b, c with only a in the XML gives entries for b and c.
     */
    private Map<String, ColumnValue> getRemainingValues(RowWrapper row, Set<String> processedColumns) {
        Map<String, ColumnValue> result = new LinkedHashMap<>();
        for (String columnName : row.getColumnNames()) {
            if (!processedColumns.contains(columnName)) {
                String columnType = row.getColumnType(columnName);
                String columnValue = getColumnValueTextNoNull(row, columnName);
                ColumnValue value = new ColumnValue();
                value.setType(columnType);
                value.setValue(columnValue);
                value.setMissing();
                result.put(columnName, value);
            }
        }
        return result;
    }

    /**
     * Does nothing when the flag is null or empty. Otherwise adds a "visualization" entry to the
     * existing "groupingColumn" value, or to a new ColumnValue with no type if the row had no such
     * column; the put stores the new value and leaves an existing entry in its position.
     */
    private void updateValuesWithVisualizationFlag(Map<String, ColumnValue> result, RowWrapper row) {
        if (row.getVisualizationFlag() == null || row.getVisualizationFlag().isEmpty()) {
            return;
        }
        ColumnValue value = result.get("groupingColumn");
        if (value == null) {
            value = new ColumnValue();
        }
        value.put("visualization", row.getVisualizationFlag());
        result.put("groupingColumn", value);
    }

    private String getColumnValueTextNoNull(RowWrapper row, String columnName) {
        String result = row.getColumnValueText(columnName);
        if (result == null) {
            result = "";
        }
        return result;
    }

    /**
     * The type is the XML tag name, and every attribute except "name" becomes a key with its
     * attribute data. Example: <text name="c1" value="x"/> yields type "text" with value "x",
     * keyed as "c1" by the caller. The attribute list is read as Object and cast.
     */
    private ColumnValue createColumnValue(String tagName, Element element, XmlBindBase xmlColumn) {
        ColumnValue result = new ColumnValue();
        result.setType(tagName);
        for (Object attributeObject : element.attributes()) {
            Attribute att = (Attribute) attributeObject;
            if (!"name".equals(att.getName())) {
                result.put(att.getName(), att.getData());
            }
        }
        processSpecialValues(tagName, element, xmlColumn, result);
        return result;
    }

    /**
     * Only "selectionList" cells are changed. With a selection-list column, the shown text is
     * resolved from both the column and the cell. With a mixed-input column, it comes from the
     * cell alone. Otherwise the value stays as set from the attributes. The cell's entries are
     * added under "entries" in every case.
     */
    private void processSpecialValues(String tagName, Element element, XmlBindBase xmlColumn, ColumnValue result) {
        if ("selectionList".equals(tagName)) {
            XMLSelectionList cellValue = new XMLSelectionList(element);
            if (xmlColumn != null && XMLSelectionList.isXMLSelectionList(xmlColumn)) {
                XMLSelectionList dataColumn = new XMLSelectionList(xmlColumn);
                String text = SelectionListHelper.getSelectedItemText(dataColumn, cellValue);
                result.setValue(text);
            } else if(xmlColumn != null && XMLMixedInput.isXMLMixedInput(xmlColumn)) {
                String text = SelectionListHelper.getSelectedItemText(null, cellValue);
                result.setValue(text);
            }
            List<Map<String, String>> entries = SelectionListHelper.getEntries(cellValue);
            result.put("entries", entries);
        }
    }

    /**
     * Returns null when nothing is grouped. Otherwise each grouped column maps to its type's
     * string and its changed list, in the order getColumns iterates.
     */
    private Map<String, JsonTableColumnGrouping> mapGroupedColumnsToJson(ColumnGrouping columnGrouping) {
        if(columnGrouping.isEmpty()) {
            return null;
        }

        Map<String, JsonTableColumnGrouping> ret = new LinkedHashMap<String, JsonTableColumnGrouping>();
        Set<String> cols = columnGrouping.getColumns();
        for (final String col : cols) {
            ColumnGrouping.ColumnGroupingItem columnItem = columnGrouping.getColumnItem(col);
            ret.put(col, new JsonTableColumnGrouping(columnItem.getType().toString(), columnItem.getChangedAsList()));
        }
        return ret;
    }

    /**
     * Sets only the cell values; rows, grouping, selection, count and heights stay null.
     */
    public JsonTableResponse getCellValuesResponse(List<JsonCellValue> cellValues) {
        JsonTableResponse result = new JsonTableResponse();
        result.setCellValues(cellValues);
        return result;
    }

}
