/*
 * One entry of the client's sort order: the column name, a direction bound by Jackson to the
 * SortingEnum constants, and a mixedMode flag that stays false when absent. Unknown JSON
 * properties are ignored.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.service.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.siemens.lanbeto.concert.tsc.http.web.table.sorting.SortingEnum;

@JsonIgnoreProperties(ignoreUnknown = true)
public class JsonTableColumnSorting {
    private String columnName;
    private boolean mixedMode;
    private SortingEnum sortDirection;

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public boolean isMixedMode() {
        return mixedMode;
    }

    public void setMixedMode(boolean mixedMode) {
        this.mixedMode = mixedMode;
    }

    public SortingEnum getSortDirection() {
        return sortDirection;
    }

    public void setSortDirection(SortingEnum sortDirection) {
        this.sortDirection = sortDirection;
    }
}
