package com.siemens.lanbeto.concert.tsc.http.web.table.grouping;

import com.siemens.lanbeto.concert.tsc.http.web.table.sorting.SortableIF;

/**
 * Groupable tables are also sortable, so any implementation must supply the sort settings too.
 */
public interface GroupableIF extends SortableIF {
    ColumnGrouping getColumnGrouping();
}
