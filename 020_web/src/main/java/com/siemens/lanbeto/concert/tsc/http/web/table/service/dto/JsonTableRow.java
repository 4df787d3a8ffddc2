/*
 * One row of a table response: metadata with the row name and lowercased type, and the cell values
 * keyed by column name. The map JavaToJsonMapping passes in is a LinkedHashMap, so XML-derived
 * columns come first and the remaining columns follow.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.service.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.ColumnValue;

import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class JsonTableRow {

    private JsonTableRowMetadata rowMetadata;
    private Map<String, ColumnValue> data;

    public JsonTableRowMetadata getRowMetadata() {
        return rowMetadata;
    }

    public void setRowMetadata(JsonTableRowMetadata rowMetadata) {
        this.rowMetadata = rowMetadata;
    }

    public Map<String, ColumnValue> getData() {
        return data;
    }

    public void setData(Map<String, ColumnValue> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "JsonTableRow [rowMetadata=" + rowMetadata + ", data=" + data + "]";
    }

}
