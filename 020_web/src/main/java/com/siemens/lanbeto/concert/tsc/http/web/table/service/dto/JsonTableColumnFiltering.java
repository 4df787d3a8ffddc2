/*
 * Jackson-bound description of one column filter sent by the client: the column name, a list of
 * text values, and the flags excludeValues, exactValues and inverse. Unknown JSON properties are
 * ignored, and absent flags stay false. The inverse getter uses "get" rather than "is", which
 * Jackson still maps to the property "inverse". toString lists all five fields.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.service.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class JsonTableColumnFiltering {
    private String columnName;
    private boolean excludeValues;
    private List<String> textValues;
    private boolean exactValues;
    private boolean inverse;

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public boolean isExcludeValues() {
        return excludeValues;
    }

    public void setExcludeValues(boolean excludeValues) {
        this.excludeValues = excludeValues;
    }

    public List<String> getTextValues() {
        return textValues;
    }

    public void setTextValues(List<String> textValues) {
        this.textValues = textValues;
    }

    public boolean isExactValues() {
        return exactValues;
    }

    public void setExactValues(boolean exactValues) {
        this.exactValues = exactValues;
    }

    public boolean getInverse() { return inverse; }
    public void setInverse(boolean inverse) { this.inverse = inverse; }

    @Override
    public String toString() {
        return "JsonTableColumnFiltering [columnName=" + columnName + ", excludeValues=" + excludeValues
                + ", textValues=" + textValues + ", exactValues=" + exactValues + ", inverse=" + inverse + "]";
    }
}
