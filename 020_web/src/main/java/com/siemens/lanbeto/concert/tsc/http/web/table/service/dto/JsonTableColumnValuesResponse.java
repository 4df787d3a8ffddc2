/*
 * Maps each distinct column value to its row count, for example {"TableCache":3} when three rows
 * hold that value.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.service.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Map;

/**
 * Answer to a column-values request: each distinct value of the column and how many rows hold it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JsonTableColumnValuesResponse {
    private Map<String, Integer> columnValues;

    public Map<String, Integer> getColumnValues() {
        return columnValues;
    }

    public void setColumnValues(Map<String, Integer> columnValues) {
        this.columnValues = columnValues;
    }
}
