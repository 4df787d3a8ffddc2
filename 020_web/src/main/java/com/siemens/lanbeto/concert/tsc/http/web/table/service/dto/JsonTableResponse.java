/*
 * Body returned for a table request. JavaToJsonMapping fills either the rows, grouping, selection,
 * count and heights, or only the cell values, so the other fields stay null. count is an Integer
 * so it can be left out, and heights is stored as the array passed in. toString shows only
 * grouping and rows.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.service.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class JsonTableResponse {

    private Map<String, JsonTableColumnGrouping> columnGrouping;
    private List<JsonTableRow> rows;
    private List<JsonCellValue> cellValues;
    private JsonFromTo selection;
    private Integer count;
    private int[] heights;

    public Map<String, JsonTableColumnGrouping> getColumnGrouping() {
        return columnGrouping;
    }

    public void setColumnGrouping(Map<String, JsonTableColumnGrouping> columnGrouping) {
        this.columnGrouping = columnGrouping;
    }

    public List<JsonTableRow> getRows() {
        return rows;
    }

    public void setRows(List<JsonTableRow> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        return "JsonTableResponse [columnGrouping=" + columnGrouping + ", rows=" + rows + "]";
    }

    public List<JsonCellValue> getCellValues() {
        return cellValues;
    }

    public void setCellValues(List<JsonCellValue> cellValues) {
        this.cellValues = cellValues;
    }

    public void setSelection(JsonFromTo newSelection) {
        this.selection = newSelection;
    }

    public JsonFromTo getSelection() {
        return this.selection;
    }

    public Integer getCount() { return this.count; }

    public void setCount(Integer count) { this.count = count; }

    public int[] getHeights() { return this.heights; }

    public void setHeights(int[] heights) { this.heights = heights; }
}
