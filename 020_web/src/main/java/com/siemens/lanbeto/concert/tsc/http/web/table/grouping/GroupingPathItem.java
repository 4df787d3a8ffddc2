/*
 * Serves as an immutable step of a row's grouping path, holding a grouped column's value, name and
 * type. Equality and hash use all three fields, so two rows share a group node only when the
 * values match within the same column and type. The no-argument constructor gives the root its
 * empty item.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.grouping;

import java.util.Objects;

/**
 * One step of a grouping path: the value of a grouped column in a row, with the column's name and
 * cell type. Rows with equal items fall into the same group node.
 */
public class GroupingPathItem {
    private final String columnValue;
    private final String columnName;
    private final String columnType;

    /** The empty item of the tree root. */
    public GroupingPathItem() {
        // The root item has empty strings in every field, so it equals any other item built with
        // empty strings.
        this("", "", "");
    }

    public GroupingPathItem(String columnValue, String columnName, String columnType) {
        this.columnValue = columnValue;
        this.columnName = columnName;
        this.columnType = columnType;
    }

    public String getColumnValue() {
        return columnValue;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getColumnType() {
        return columnType;
    }

    /**
     * A value of "North" under column "area" with type A and the same value and column under type
     * B count as different groups.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupingPathItem)) {
            return false;
        }
        GroupingPathItem other = (GroupingPathItem) obj;
        return Objects.equals(columnValue, other.columnValue) && Objects.equals(columnName, other.columnName)
                && Objects.equals(columnType, other.columnType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(columnValue, columnName, columnType);
    }

    /**
     * Prints the column name and value only, for example "area=North"; the type is left out.
     */
    @Override
    public String toString() {
        return columnName + "=" + columnValue;
    }
}
