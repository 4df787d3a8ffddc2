/*
 * Top-level body of a table request. It names the table by a WebTableId and carries the view
 * filter and the current selection as JsonFromTo. It also has the optional fields countOnly,
 * columnValuesOnly (a column name) and a list of cell values. JsonMappingFactory reads the table
 * id and filter from it through JsonToJavaMapping. Unknown JSON properties are ignored, so extra
 * client fields do not fail binding.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.service.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableId;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class JsonTableRequest {
    private WebTableId tableId;
    private boolean countOnly;
    private JsonTableFilter tableFilter;
    private String columnValuesOnly;

    private List<JsonCellValue> cellValues;

    private JsonFromTo selection;

    public WebTableId getTableId() {
        return tableId;
    }

    public void setTableId(WebTableId tableId) {
        this.tableId = tableId;
    }

    public boolean isCountOnly() {
        return countOnly;
    }

    public void setCountOnly(boolean countOnly) {
        this.countOnly = countOnly;
    }

    public JsonTableFilter getTableFilter() {
        return tableFilter;
    }

    public void setTableFilter(JsonTableFilter tableFilter) {
        this.tableFilter = tableFilter;
    }

    public String getColumnValuesOnly() {
        return columnValuesOnly;
    }

    public void setColumnValuesOnly(String columnValuesOnly) {
        this.columnValuesOnly = columnValuesOnly;
    }

    public List<JsonCellValue> getCellValues() {
        return cellValues;
    }

    public void setCellValues(List<JsonCellValue> cellValues) {
        this.cellValues = cellValues;
    }

    public JsonFromTo getSelection() {
        return selection;
    }

    public void setSelection(JsonFromTo selection) {
        this.selection = selection;
    }

}
