package com.siemens.lanbeto.concert.tsc.http.web.table.sorting;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * An interface expected in the WebTable component so that the sorting functionality works
 * with rows.
 */
public interface SortableIF {
    /**
     * Gets the sort entry for the column name specified.
     * @param columnName column name as {@code String}
     * @return Sort entry of the column.
     */
    SortingEntry getColumnSortEntry(String columnName);
    
    /**
     * Gets all sort entries for all the columns.
     * @return Sort entries.
     */
    LinkedHashMap<String,SortingEntry> getAllSortEntries();

    /**
     * Gets the locale for sorting.
     * @return The locale.
     */
    Locale getLocale();
}
