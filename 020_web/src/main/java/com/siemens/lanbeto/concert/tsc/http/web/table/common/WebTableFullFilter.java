package com.siemens.lanbeto.concert.tsc.http.web.table.common;

import com.siemens.lanbeto.concert.tsc.http.web.table.filtering.FilterableIF;
import com.siemens.lanbeto.concert.tsc.http.web.table.filtering.FilteringEntry;
import com.siemens.lanbeto.concert.tsc.http.web.table.filtering.GlobalFilteringEntry;
import com.siemens.lanbeto.concert.tsc.http.web.table.filtering.PageableIF;
import com.siemens.lanbeto.concert.tsc.http.web.table.grouping.ColumnGrouping;
import com.siemens.lanbeto.concert.tsc.http.web.table.grouping.GroupableIF;
import com.siemens.lanbeto.concert.tsc.http.web.table.sorting.SortableIF;
import com.siemens.lanbeto.concert.tsc.http.web.table.sorting.SortingEntry;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * A FULL FILTER PROVIDING PAGE, FILTERING, SORTING AND GROUPING PROPERTIES.
 */
public class WebTableFullFilter
        implements PageableIF, SortableIF, FilterableIF, GroupableIF, Cloneable {

    /**
     * CUSTOMIZED FILTER CONTAINING FILTER VALUES FOR ALL FILTERED COLUMNS.
     */
    private Map<String, FilteringEntry> filteringMap;

    /** A GLOBAL FILTER ENTRY, DEDICATED TO GLOBAL FILTERING. */
    private GlobalFilteringEntry globalFilterEntry;

    /** LOW BOUND OF PAGE WINDOW. */
    private int startIndex;

    /** UPPER BOUND OF PAGE WINDOW. */
    private int endIndex;

    /**
     * A HASH MAP CONTAINING SORTING FILTERS FOR SELECTED COLUMNS. KEY IS A COLUMN NAME; VALUE IS A SORTING FILTER.
     */
    private LinkedHashMap<String, SortingEntry> sortingMap;

    /** LOCALE. */
    private Locale locale;

    /** A COLUMN GROUPING. */
    private ColumnGrouping columnsGrouping;

    /** IF THIS FILTER IS VALID. */
    private boolean valid;

    /**
     * THE CONSTRUCTOR - INITIALIZES ALL FILTERS TO THEIR DEFAULT VALUES.
     */
    public WebTableFullFilter() {
        filteringMap = new HashMap<>();
        startIndex = 0;
        // THE DEFAULT WINDOW FROM 0 TO INTEGER.MAX_VALUE COVERS THE WHOLE TABLE.
        endIndex = Integer.MAX_VALUE;
        sortingMap = new LinkedHashMap<>();
        locale = Locale.getDefault();
        columnsGrouping = new ColumnGrouping();
    }

    @Override
    public GlobalFilteringEntry getGlobalFilterEntry() {
        return globalFilterEntry;
    }

    /**
     * SET A NEW GLOBAL FILTER ON TOP OF THE TABLE.
     *
     * @param globalFilterEntry A GLOBAL FILTER ON TOP OF THE TABLE
     */
    public void setGlobalFilterEntry(GlobalFilteringEntry globalFilterEntry) {
        this.globalFilterEntry = globalFilterEntry;
    }

    @Override
    public FilteringEntry getColumnFilterEntry(String columnName) {
        return filteringMap.get(columnName);
    }

    @Override
    public Map<String, FilteringEntry> getAllColumnFilterEntries() {
        return filteringMap;
    }

    /**
     * SET A NEW INTERNAL MAP OF FILTERING ENTRIES.
     *
     * @param filteringEntries A NEW MAP OF FILTERING ENTRIES
     */
    public void setAllFilteringEntries(Map<String, FilteringEntry> filteringEntries) {
        if (filteringEntries == null) {
            filteringEntries = new HashMap<>();
        }
        // THE GIVEN MAP IS KEPT BY REFERENCE. LATER CHANGES BY THE CALLER SHOW UP IN THIS FILTER.
        // NULL BECOMES AN EMPTY MAP.
        filteringMap = filteringEntries;
    }

    @Override
    public int getEndIndex() {
        return endIndex;
    }

    /**
     * VALUES OF ZERO OR BELOW ARE REJECTED. THE OLD END STAYS AND FALSE IS RETURNED. NO CHECK
     * AGAINST THE START INDEX IS MADE.
     */
    public boolean setEndIndex(int endIndex) {
        if (endIndex > 0) {
            this.endIndex = endIndex;
            return true;
        }
        return false;
    }

    @Override
    public int getStartIndex() {
        return startIndex;
    }

    /**
     * NEGATIVE VALUES ARE REJECTED. THE OLD START STAYS AND FALSE IS RETURNED.
     */
    public boolean setStartIndex(int startIndex) {
        if (startIndex >= 0) {
            this.startIndex = startIndex;
            return true;
        }
        return false;
    }

    @Override
    public SortingEntry getColumnSortEntry(String columnName) {
        return sortingMap.get(columnName);
    }

    @Override
    public LinkedHashMap<String, SortingEntry> getAllSortEntries() {
        return sortingMap;
    }

    /**
     * SET A HASH MAP WITH COLUMN SORTING ENTRIES.
     *
     * @param sortingEntries A HASH MAP WITH COLUMN SORTING ENTRIES
     */
    public void setAllSortEntries(LinkedHashMap<String, SortingEntry> sortingEntries) {
        if (sortingEntries == null) {
            sortingEntries = new LinkedHashMap<String, SortingEntry>();
        }
        // THE ENTRIES ARE COPIED INTO THE EXISTING MAP IN THE ORDER OF THE GIVEN MAP. A MAP
        // EARLIER RETURNED BY GETALLSORTENTRIES SEES THE CHANGE.
        sortingMap.clear();
        sortingMap.putAll(sortingEntries);
    }

    @Override
    public Locale getLocale() {
        return locale;
    }

    public boolean setLocale(Locale locale) {
        // NULL IS REJECTED, SO THE LOCALE IS NEVER NULL.
        if (locale != null) {
            this.locale = locale;
            return true;
        }
        return false;
    }

    @Override
    public ColumnGrouping getColumnGrouping() {
        return columnsGrouping;
    }

    
    /**
     * Sets the column grouping; null resets it to an empty grouping
     * @param columnGrouping Column grouping
     */
    public void setColumnGrouping(ColumnGrouping columnGrouping) {
        if (columnGrouping == null) {
            columnGrouping = new ColumnGrouping();
        }
        this.columnsGrouping = columnGrouping;
    }

    /**
     * SET VALID FLAG FOR THIS FILTER - THIS PARAM SHOULD BE TRUE, IF IT IS RECEIVED FROM CLIENT AND IS NOT ONLY AN
     * INTERNAL REPRESENTATION DEFAULT FILTERING.
     *
     * @param valid VALID FLAG
     */
    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * RETURN CURRENT VALIDITY - DEFAULT EQUALS FALSE
     *
     * @return A VALIDITY FLAG OF A FILTER
     */
    public boolean isValid() {
        return valid;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 67 * hash + Objects.hashCode(this.filteringMap);
        hash = 67 * hash + Objects.hashCode(this.globalFilterEntry);
        hash = 67 * hash + this.startIndex;
        hash = 67 * hash + this.endIndex;
        hash = 67 * hash + Objects.hashCode(this.sortingMap);
        hash = 67 * hash + Objects.hashCode(this.locale);
        hash = 67 * hash + Objects.hashCode(this.columnsGrouping);
        hash = 67 * hash + Objects.hashCode(this.columnsGrouping);
        hash = 67 * hash + Objects.hashCode(this.valid);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final WebTableFullFilter other = (WebTableFullFilter) obj;
        if (!Objects.equals(this.filteringMap, other.filteringMap)) {
            return false;
        }
        if (!Objects.equals(this.globalFilterEntry, other.globalFilterEntry)) {
            return false;
        }
        if (this.startIndex != other.startIndex) {
            return false;
        }
        if (this.endIndex != other.endIndex) {
            return false;
        }
        if (!Objects.equals(this.sortingMap, other.sortingMap)) {
            return false;
        }
        if (!Objects.equals(this.locale, other.locale)) {
            return false;
        }
        if (!Objects.equals(this.columnsGrouping, other.columnsGrouping)) {
            return false;
        }
        if (this.valid != other.valid) {
            return false;
        }
        return true;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // ONLY THE SORTING MAP GETS FRESH, CLONED ENTRIES. THE FILTERING MAP, THE GLOBAL ENTRY AND
        // THE GROUPING STAY SHARED WITH THE ORIGINAL.
        WebTableFullFilter clone = (WebTableFullFilter) super.clone();
        clone.sortingMap = new LinkedHashMap<>();
        for (Map.Entry<String, SortingEntry> entry : sortingMap.entrySet()) {
            clone.sortingMap.put(entry.getKey(), (SortingEntry) entry.getValue().clone());
        }
        return clone;
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("WebTableFullFilter{");
        if (filteringMap.size() > 0) {
            buf.append("filteringMap=" + filteringMap);
        }
        if (globalFilterEntry != null) {
            buf.append("globalFilterEntry=" + globalFilterEntry);
        }
        buf.append(" startIndex=" + startIndex + ", endIndex=" + endIndex);
        if (sortingMap.size() > 0) {
            buf.append(", sortingMap=" + sortingMap);
        }
        // THE GROUPING IS NEVER NULL AFTER THE CONSTRUCTOR OR THE SETTER.
        if (columnsGrouping != null) {
            buf.append(", groupedColumns=" + columnsGrouping);
        }
        buf.append(", valid=" + valid);
        buf.append("}");
        return buf.toString();
    }

}
