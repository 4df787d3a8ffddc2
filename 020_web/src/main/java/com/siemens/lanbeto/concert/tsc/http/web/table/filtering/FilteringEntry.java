/*
 * Holds one column's filter as a set of texts plus two switches, and decides for each cell value
 * whether the row passes. isContained picks either exact matching or case-insensitive substring
 * matching. The exclude switch inverts the answer, so a match becomes a rejection and no match
 * becomes a pass. The text set is never null after construction or setTextValues, because both
 * replace null with an empty set.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.filtering;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class FilteringEntry {
    /**
     * This set is shared with callers: getTextValues returns it, and setTextValues stores the
     * given set itself, so changes on either side affect this filter.
     */
    private Set<String> textValues;
    private boolean excludeValues;
    private boolean exactValues;

    public FilteringEntry() {
        this(new HashSet<String>(), false);
    }

    public FilteringEntry(Set<String> textValues, boolean exactValues) {
        this(textValues, exactValues, false);
    }

    public FilteringEntry(Set<String> textValues, boolean exactValues, boolean excludeValues) {
        if (textValues == null) {
            textValues = new HashSet<String>();
        }
        this.textValues = textValues;
        this.exactValues = exactValues;
        this.excludeValues = excludeValues;
    }

    public Set<String> getTextValues() {
        return textValues;
    }

    public void setTextValues(Set<String> textValues) {
        if (textValues == null) {
            textValues = new HashSet<String>();
        }
        this.textValues = textValues;
    }

    /**
     * Empties the stored set in place, which also empties any set a caller passed in or got from
     * getTextValues.
     */
    public void clearTextValues() {
        textValues.clear();
    }

    public boolean isExcludeValues() {
        return excludeValues;
    }

    public void setExcludeValues(boolean excludeValues) {
        this.excludeValues = excludeValues;
    }

    public boolean isExactValues() {
        return exactValues;
    }

    public void setExactValues(boolean exactValues) {
        this.exactValues = exactValues;
    }

    /**
     * A null cell is matched as the empty string. With an empty text set no value matches, so the
     * result is false, or true when excluding. Example: texts {"ab"}, not exact, value "xABy"
     * lowercases to "xaby", which contains "ab", so the result is true; with excludeValues the
     * same value gives false.
     */
    public boolean isContained(String value) {
        if (value == null) {
            value = "";
        }
        if (isExactValues()) {
            return isValueExactlyMatching(value);
        } else {
            return isValueContained(value);
        }
    }

    /**
     * Combines the same three fields that equals compares, so equal entries get the same hash.
     */
    @Override
    public int hashCode() {
        int hash = 3;
        hash = 47 * hash + Objects.hashCode(textValues);
        hash = 47 * hash + (exactValues ? 1 : 0);
        hash = 47 * hash + (excludeValues ? 1 : 0);
        return hash;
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
        FilteringEntry other = (FilteringEntry) obj;
        if (excludeValues != other.excludeValues) {
            return false;
        }
        if (exactValues != other.exactValues) {
            return false;
        }
        if (textValues == null) {
            if (other.textValues != null) {
                return false;
            }
        } else if (!textValues.equals(other.textValues)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "FilteringEntry [textValues=" + textValues + ", exactValues=" + exactValues
                + ", excludeValues=" + excludeValues + "]";
    }

    /**
     * Case-sensitive equality against each text; the first hit decides the result.
     */
    private boolean isValueExactlyMatching(String value) {
        for (String val : textValues) {
            if (value.equals(val)) {
                return excludeValues ? false : true;
            }
        }
        return excludeValues ? true : false;
    }

    /**
     * Both sides are lowercased before the substring test. An empty string in the set is contained
     * in every value, so it matches every cell.
     */
    private boolean isValueContained(String value) {
        String valueLowerCase = value.toLowerCase();
        for (String val : textValues) {
            if (valueLowerCase.contains(val.toLowerCase())) {
                return excludeValues ? false : true;
            }
        }
        return excludeValues ? true : false;
    }
}
