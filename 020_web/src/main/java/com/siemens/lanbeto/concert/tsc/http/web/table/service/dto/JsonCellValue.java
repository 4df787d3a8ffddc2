/*
 * Names one cell of the filtered row list by its index and column. The request leaves value empty,
 * and the answer fills it with the cell's text. Jackson uses the no-argument constructor and
 * setters, so an omitted index reads as 0, the first filtered row.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.service.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One cell asked for by a table request (row index in the filtered list and column name) and, in
 * the answer, its text. The column "#rowName#" stands for the row id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JsonCellValue {
    private int index;
    private String col;
    private String value;

    public JsonCellValue() {
    }

    public JsonCellValue(int index, String col, String value) {
        this.index = index;
        this.col = col;
        this.value = value;
    }

    /**
     * The index refers to the filtered and sorted list, not to the row order in the source table.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getCol() {
        return col;
    }

    public void setCol(String col) {
        this.col = col;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "JsonCellValue [index=" + index + ", col=" + col + ", value=" + value + "]";
    }
}
