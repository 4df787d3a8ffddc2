/*
 * Builds a tree of grouping nodes from table rows, one level per grouped column. For each row it
 * derives a path of column values, walks down from the root creating any missing child, and stores
 * the row in the node reached at the end of the path; the converter reads the root from getTree.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.grouping;

import com.siemens.lanbeto.concert.tsc.http.web.table.common.RowWrapper;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GroupingTreeBuilder {

    private final GroupableIF grouping;
    private final GroupingNode root;

    public GroupingTreeBuilder(GroupableIF grouping) {
        this.grouping = grouping;
        // The root has an empty item, level 0 and no original row; the converter turns only its
        // children into group rows.
        root = new GroupingNode(new GroupingPathItem(), 0, null);
    }

    public GroupingNode getTree() {
        return root;
    }

    public void addRow(RowWrapper row) {
        // Rows already marked as group rows are skipped, so grouped output fed back in does not
        // nest headers as data.
        if (row != null && RowWrapper.Type.GROUP != row.getRowType()) {
            GroupingPath rowPath = createGroupingPathForRow(row);
            GroupingNode groupNode = getNodeForPath(root, rowPath, row.getRow());
            groupNode.addRow(row);
        }
    }

    private GroupingPath createGroupingPathForRow(RowWrapper row) {
        List<String> groupedColumns = grouping.getColumnGrouping().getColumnsAsList();
        List<GroupingPathItem> resultPath = new ArrayList<>(groupedColumns.size());

        for (String columnName : groupedColumns) {
            resultPath.add(createRowGroupingPathItem(columnName, row));
        }
        return new GroupingPath(resultPath);
    }

    private GroupingPathItem createRowGroupingPathItem(String columnName, RowWrapper row) {
        String columnValue;
        String columnType;


        columnValue = row.getColumnValueText(columnName);
        columnType = row.getColumnType(columnName);
        // Null values and types become empty strings, so rows with no value for a column share one
        // "" group.
        if (columnValue == null) {
            columnValue = "";
        }
        if (columnType == null) {
            columnType = "";
        }
        return new GroupingPathItem(columnValue, columnName, columnType);
    }

    private GroupingNode getNodeForPath(GroupingNode tree, GroupingPath path, XMLRow originalRow) {
        if (path.isEmpty()) {
            return tree;
        }

        List<GroupingNode> children = tree.getChildren();
        GroupingPathItem currentPathItem = path.get(0);
        // Example: with columns city and type, rows (Rome, A) and (Rome, B) share the Rome child
        // and then get separate A and B children.
        for (GroupingNode node : children) {
            if (Objects.equals(currentPathItem, node.getNodeValue())) {
                return getNodeForPath(node, path.getSubPath(), originalRow);
            }
        }

        // No child matched, so a new one is created from this row, making the first row of each
        // group its original row.
        GroupingNode node = appendChild(tree, currentPathItem, originalRow);
        return getNodeForPath(node, path.getSubPath(), originalRow);
    }

    private GroupingNode appendChild(GroupingNode parent, GroupingPathItem nodeValue, XMLRow originalRow) {
        GroupingNode newChild = new GroupingNode(nodeValue, originalRow);
        parent.addChild(newChild);
        // Expansion is decided once, at creation, from the column grouping's state for this node's
        // value and name.
        newChild.setExpanded(isNodeExpanded(newChild));
        return newChild;
    }

    private boolean isNodeExpanded(GroupingNode node) {
        return grouping.getColumnGrouping().isNodeExpanded(node.getNodeValue(), node.getNodeName());
    }

    @Override
    public String toString() {
        return "GroupingTreeBuilder\ngrouping=" + grouping + "\n" + root;
    }
}
