/*
 * Describes one row sent to the client: its name and whether it is a data row or a group row. The
 * name can be used to look the row up again.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.service.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Name and type ("data" or "group", the lower-cased RowWrapper.Type) of a row sent to the client.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JsonTableRowMetadata {
    private String rowName;
    private String rowType;

    public String getRowName() {
        return rowName;
    }

    public void setRowName(String rowName) {
        this.rowName = rowName;
    }

    /**
     * The value is lower case, so clients compare it with "data" or "group".
     */
    public String getRowType() {
        return rowType;
    }

    public void setRowType(String rowType) {
        this.rowType = rowType;
    }

    @Override
    public String toString() {
        return "JsonTableRowMetadata [rowName=" + rowName + ", rowType=" + rowType + "]";
    }
}
