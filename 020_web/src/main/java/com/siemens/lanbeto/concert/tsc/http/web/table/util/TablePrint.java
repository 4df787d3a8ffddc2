/*
 * Renders rows as a plain-text table: columns are declared first, each data map widens the column
 * widths, and toString writes a header, a dashed rule and one line per row, with cells padded to
 * their column width and joined by "|". fromList builds such a table from RowWrapper rows, leading
 * with row type and row id columns followed by every column name any row carries.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.util;

import com.siemens.lanbeto.concert.tsc.http.web.table.common.RowWrapper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Formats table rows as plain text with aligned columns.
 */
public class TablePrint {

    private String indent;
    /**
     * Key insertion order fixes the printed column order; adding a column again keeps its first
     * position.
     */
    private Map<String, String>      columns         = new LinkedHashMap<String, String>();
    /**
     * Width per column key, starting at the header length and growing with the longest value; keys
     * absent from columns are tracked too but never printed.
     */
    private Map<String, Integer>     colSizeMap      = new HashMap<String, Integer>();
    private List<Map<String, String>> data = new LinkedList<Map<String,String>>();

    public TablePrint(int indentCount) {

        indent = "";
        for (int i = 0; i < indentCount; i++) {
            indent += " ";
        }
    }

    /**
     * Resets the width to the header length, so a column added after data can lose width gained
     * from values; declare all columns before adding data.
     */
    public void addColumn(String colId) {
        columns.put(colId, colId);
        colSizeMap.put(colId, colId.length());
    }

    public void addData(Map<String, String> values) {
        data.add(values);
        for (Map.Entry<String, String> entry : values.entrySet()) {
            Integer size = colSizeMap.get(entry.getKey());
            if (size == null) {
                // A key with no declared column starts at width 1.
                size = 1;
            }
            String value = entry.getValue();
            if (value == null) {
                value = "";
            }
            // For example column "ID" starts at 2; values "7" and "1234" raise it to 4, so "7" is
            // later printed with three trailing spaces.
            size = Math.max(size, value.length());
            colSizeMap.put(entry.getKey(), size);
        }
    }

    public String toString() {

        StringBuilder buf = new StringBuilder();
        buf.append(indent);
        buf.append(getRowAsText(columns));
        buf.append(indent);
        // The dash count equals the header row length, newline included, plus one indent width.
        int lineLen = buf.length();
        for (int i = 0; i < lineLen - indent.length(); i++) {
            buf.append("-");
        }
        buf.append("\n");
        for (Map<String, String> item : data) {
            buf.append(indent);
            buf.append(getRowAsText(item));
        }
        return buf.toString();
    }

    public String getRowAsText(Map<String, String> values) {

        StringBuilder buf = new StringBuilder();
        boolean first = true;
        for (String colName: columns.keySet()) {
            if (!first) {
                buf.append("|");
            }
            first = false;
            String value = values.get(colName);
            if (value == null) {
                value = "";
            }
            buf.append(value);
            Integer colSize = colSizeMap.get(colName);
            // A value longer than the width is not cut; padding only fills shorter values.
            for (int i = value.length(); i < colSize; i++) {
                buf.append(" ");
            }
        }
        buf.append("\n");
        return buf.toString();
    }

    public static String fromList(List<RowWrapper> rows) {

        TablePrint tp = new TablePrint(0);
        tp.addColumn("#Type#");
        tp.addColumn("#ID#");

        for (RowWrapper row : rows) {
            for (String colname : row.getColumnNames()) {
                tp.addColumn(colname);
            }
        }

        for (RowWrapper row : rows) {
            for (String colname : row.getColumnNames()) {
                tp.addColumn(colname);
            }
        }

        for (RowWrapper row : rows) {
            // The values are copied so adding the type and id entries leaves the row's own map
            // unchanged.
            Map<String,String> columnValues = new HashMap<String,String>(row.getColumnValues());
            columnValues.put("#Type#", row.getRowType().toString());
            columnValues.put("#ID#", row.getRowId());
            tp.addData(columnValues);
        }

        return tp.toString();
    }
}
