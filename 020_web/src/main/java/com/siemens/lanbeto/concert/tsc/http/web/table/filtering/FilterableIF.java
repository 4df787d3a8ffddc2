/*
 * Supplies the filters a table applies: one global entry plus per-column entries keyed by column
 * name.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.filtering;

import java.util.Map;

public interface FilterableIF {
    GlobalFilteringEntry getGlobalFilterEntry();
    
    FilteringEntry getColumnFilterEntry(String column);
    
    Map<String, FilteringEntry> getAllColumnFilterEntries();
}
