/*
 * Groups table rows by the configured columns: every row goes into a grouping structure, and the
 * flattened result comes back with group header rows placed before their members.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.grouping;

import com.siemens.lanbeto.concert.tsc.http.web.table.common.RowWrapper;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.TableInfo;

import java.util.List;

public class GroupingProcessor {

    public List<RowWrapper> groupRows(List<RowWrapper> rows, GroupableIF grouping, TableInfo tableInfo) {
        // With no grouped columns the input list itself is returned unchanged.
        if (grouping.getColumnGrouping().isEmpty()) {
            return rows;
        }

        GroupingStructure groupingStructure = new GroupingStructure(grouping);
        for (RowWrapper row : rows) {
            groupingStructure.addRow(row);
        }
        return groupingStructure.getAllValues(tableInfo);
    }
}
