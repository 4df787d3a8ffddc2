/*
 * Holds the table-wide search text and decides whether one cell value matches it. Matching is
 * either exact, case-sensitive equality or case-insensitive substring search. The processor asks
 * it about each of the visible column names it carries and keeps a row if any of those columns
 * matches. Unlike the column filter, a null or empty cell value and a null search text never
 * match.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.filtering;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GlobalFilteringEntry {
    /**
     * Null means no search text, and isContained then rejects every value.
     */
    private String textValue;
    private boolean exactValue;

    /**
     * Columns searched by the global filter.
     */
    private List<String> visibleColumnNames;

    public GlobalFilteringEntry() {
        this(null, false, null);
    }

    public GlobalFilteringEntry(String textValue, List<String> visibleColumnNames) {
        this(textValue, false, visibleColumnNames);
    }

    /**
     * A null column list is replaced by an empty list, so an entry built this way searches no
     * columns.
     */
    public GlobalFilteringEntry(String textValue, boolean exactValue,
            List<String> visibleColumnNames) {
        this.textValue = textValue;
        this.exactValue = exactValue;

        if (visibleColumnNames == null) {
            visibleColumnNames = new ArrayList<String>();
        }
        this.visibleColumnNames = visibleColumnNames;
    }

    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    public boolean isExactValue() {
        return exactValue;
    }

    public void setExactValue(boolean exactValue) {
        this.exactValue = exactValue;
    }

    /**
     * setVisibleColumnNames accepts null, so the getter lazily replaces it with an empty list and
     * callers always receive a non-null list.
     */
    public List<String> getVisibleColumnNames() {
        if (visibleColumnNames == null) {
            visibleColumnNames = new ArrayList<String>();
        }
        return visibleColumnNames;
    }

    public void setVisibleColumnNames(List<String> visibleColumnNames) {
        this.visibleColumnNames = visibleColumnNames;
    }

    /**
     * Example: text "ab", not exact: "xABy" lowercases to "xaby" and matches, while "" is rejected
     * before any comparison. With exactValue set, "AB" does not equal "ab" and fails.
     */
    public boolean isContained(String value) {
        if (textValue == null || value == null || value.isEmpty()) {
            return false;
        }

        if (isExactValue()) {
            return Objects.equals(textValue, value);
        } else {
            return isValueContained(value);
        }
    }

    /**
     * Covers the same three fields that equals compares.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (exactValue ? 1231 : 1237);
        result = prime * result + ((textValue == null) ? 0 : textValue.hashCode());
        result = prime * result + ((visibleColumnNames == null) ? 0 : visibleColumnNames.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        GlobalFilteringEntry other = (GlobalFilteringEntry) obj;
        if (textValue == null) {
            if (other.textValue != null) {
                return false;
            }
        } else if (!textValue.equals(other.textValue)) {
            return false;
        }
        if (visibleColumnNames == null) {
            if (other.visibleColumnNames != null) {
                return false;
            }
        } else if (!visibleColumnNames.equals(other.visibleColumnNames)) {
            return false;
        }
        if (exactValue != other.exactValue) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "GlobalFilteringEntry [textValue=" + textValue + ", exactValue=" + exactValue
                + ", visibleColumnNames=" + visibleColumnNames + "]";
    }

    /**
     * Reached only after isContained has ruled out a null text. An empty text matches every
     * non-empty value.
     */
    private boolean isValueContained(String value) {
        String valueLowerCase = value.toLowerCase();
        return valueLowerCase.contains(textValue.toLowerCase());
    }
}
