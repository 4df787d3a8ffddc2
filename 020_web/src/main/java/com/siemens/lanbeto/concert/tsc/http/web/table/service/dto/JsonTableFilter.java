/*
 * View state the client sends with a table request. It holds the locale, the row window from
 * startIndex to endIndex, per-column filters, one global filter, the sort list, the column
 * grouping keyed by column name, and a valid flag. Jackson fills it and ignores unknown
 * properties; absent ints read as 0, booleans as false and objects as null. Grouping uses the same
 * JsonTableColumnGrouping type that JavaToJsonMapping writes into responses.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.service.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.siemens.lanbeto.concert.tsc.http.web.table.filtering.GlobalFilteringEntry;

import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class JsonTableFilter {
    private String locale;
    private int startIndex;
    private int endIndex;
    private List<JsonTableColumnFiltering> columnFiltering;
    private GlobalFilteringEntry globalFiltering;
    private List<JsonTableColumnSorting> columnSorting;
    private Map<String, JsonTableColumnGrouping> columnGrouping;
    private boolean valid;

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public List<JsonTableColumnFiltering> getColumnFiltering() {
        return columnFiltering;
    }

    public void setColumnFiltering(List<JsonTableColumnFiltering> columnFiltering) {
        this.columnFiltering = columnFiltering;
    }

    public GlobalFilteringEntry getGlobalFiltering() {
        return this.globalFiltering;
    }

    public void setGlobalFiltering(GlobalFilteringEntry globalFiltering) {
        this.globalFiltering = globalFiltering;
    }

    public List<JsonTableColumnSorting> getColumnSorting() {
        return columnSorting;
    }

    public void setColumnSorting(List<JsonTableColumnSorting> columnSorting) {
        this.columnSorting = columnSorting;
    }

    public Map<String, JsonTableColumnGrouping> getColumnGrouping() {
        return columnGrouping;
    }

    public void setColumnGrouping(Map<String, JsonTableColumnGrouping> columnGrouping) {
        this.columnGrouping = columnGrouping;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return this.valid;
    }

}
