/*
 * Pairs a tree builder with a tree converter: callers add all rows first, then getAllValues
 * flattens the tree built so far into rows. Each getAllValues call converts the same tree again,
 * so rows added later appear in later calls.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.grouping;

import com.siemens.lanbeto.concert.tsc.http.web.table.common.RowWrapper;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.TableInfo;

import java.util.List;

public class GroupingStructure {

    private final GroupingTreeBuilder treeBuilder;
    private final GroupingTreeConverter treeConverter;

    public GroupingStructure(GroupableIF grouping) {
        treeBuilder = new GroupingTreeBuilder(grouping);
        treeConverter = new GroupingTreeConverter();
    }

    public List<RowWrapper> getAllValues(TableInfo tableInfo) {
        return treeConverter.convertTreeToRows(treeBuilder.getTree(), tableInfo);
    }

    public void addRow(RowWrapper row) {
        treeBuilder.addRow(row);
    }

    @Override
    public String toString() {
        return "GroupingStructure [treeBuilder=" + treeBuilder + ", treeConverter=" + treeConverter + "]";
    }
}
