/*
 * Builds one node of the tree used to show grouped table rows: a node can hold child nodes and a
 * list of rows. addChild links a child to its parent and sets the child's level one deeper.
 * getNodeName walks the parent links to build a name that is unique along the path. A node starts
 * expanded, at level 1, with no parent, and toString prints the subtree with its rows as indented
 * tables.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.grouping;

import com.siemens.lanbeto.concert.tsc.http.web.table.common.RowWrapper;
import com.siemens.lanbeto.concert.tsc.http.web.table.util.TablePrint;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Node in grouping tree.  
 */
public class GroupingNode {

    public static final int DEFAULT_LEVEL = 1;
    
    /**
     * Set once at construction and may be null; toString reports only whether it exists.
     */
    private final XMLRow originalRow;
    private GroupingNode parent;
    private int level;
    /** List of child nodes (if present) */
    private List<GroupingNode> children;
    /** List of actual rows (if exists) */
    private List<RowWrapper> rows;

    /** If node is expanded */
    private boolean expanded;
    /** Current node value (or type) */
    private GroupingPathItem nodeValue;

    /**
     * Header of the leading column in the printed row table.
     */
    private static final String COL_ID = "#id#";

    public GroupingNode() {
        this(new GroupingPathItem(), DEFAULT_LEVEL, null);
    }
    
    public GroupingNode(GroupingPathItem nodeValue, XMLRow originalRow) {
        this(nodeValue, DEFAULT_LEVEL, originalRow);
    }

    /**
     * A null path item is replaced by an empty one, so getNodeName and toString can read it
     * without null checks.
     */
    public GroupingNode(GroupingPathItem nodeValue, int level, XMLRow originalRow) {
        if (nodeValue == null) {
            nodeValue = new GroupingPathItem();
        }
        this.nodeValue = nodeValue;

        this.children = new ArrayList<GroupingNode>();
        this.rows = new ArrayList<RowWrapper>();
        this.originalRow = originalRow;
        this.expanded = true;
        this.parent = null;
        this.level = level;
    }

    /**
     * A node is a leaf when it has no children, even if it holds no rows.
     */
    public boolean isLeaf() {
        return children.size() == 0;
    }

    public int getChildrenCount() {
        return children.size();
    }

    /**
     * Returns the live list; adding to it directly skips the parent and level updates done by
     * addChild.
     */
    public List<GroupingNode> getChildren() {
        return children;
    }

    /**
     * Only the direct child's level is recomputed, and any descendants the child already had keep
     * their old levels. Levels are therefore consistent when the tree is built from the root down.
     * A null child is ignored.
     */
    public void addChild(GroupingNode child) {
        if (child != null) {
            children.add(child);
            child.parent = this;
            child.level = this.level + 1;
        }
    }

    public XMLRow getOriginalRow() {
        return originalRow;
    }

    public GroupingNode getParent() {
        return parent;
    }

    public int getLevel() {
        return level;
    }

    public GroupingPathItem getNodeValue() {
        return nodeValue;
    }

    public void setNodeValue(GroupingPathItem nodeValue) {
        if (nodeValue == null) {
            nodeValue = new GroupingPathItem();
        }
        this.nodeValue = nodeValue;
    }

    public List<RowWrapper> getRows() {
        return rows;
    }
    
    public int getRowsCount() {
        return rows.size();
    }

    /**
     * Stores the given list itself, or a new empty list for null.
     */
    public void setRows(List<RowWrapper> rows) {
        if (rows == null) {
            rows = new ArrayList<RowWrapper>();
        }
        this.rows = rows;
    }

    public void addRow(RowWrapper row) {
        if (row != null) {
            rows.add(row);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
    
    /**
     * Puts the column values of all ancestors, each followed by "-", before this node's value,
     * then adds GROUP_NODE_NAME_PREFIX in front. Example: a node with value C under B under root A
     * is named groupA-B-C. A null value of this node itself is read as empty.
     */
    public String getNodeName() {
        String start = nodeValue.getColumnValue();
        if (start == null) {
            start = "";
        }

        StringBuilder result = new StringBuilder(start);

        GroupingNode node = this.getParent();
        while (node != null) {
            // Inserting at position 0 puts each higher ancestor before the text built so far,
            // which gives root-first order.
            result.insert(0, node.getNodeValue().getColumnValue() + "-");
            node = node.getParent();
        }

        return GroupingConstants.GROUP_NODE_NAME_PREFIX + result.toString();
    }

    @Override
    public String toString() {
        return toStringWithIdent(0);
    }

    /**
     * Each level down adds three spaces of indent. Rows are printed as a table whose first column
     * is COL_ID, and each row's column names are added to the table before its values.
     */
    public String toStringWithIdent(int indent) {
        StringBuilder identBuffer = new StringBuilder();
        for (int i = 0; i < indent; i++) {
            identBuffer.append(" ");
        }
        String idt = identBuffer.toString();

        StringBuilder ret = new StringBuilder();
        ret.append(idt + "GroupingNode [" +
                "level=" + level + ", "  +
                 "nodeValue=" + nodeValue + ", " +         
                 "expanded=" + expanded + ", " +
                 "originalRow (exists=" + (originalRow != null) + ")" +
                "]\n");
        if (rows != null && rows.size() > 0) {
            TablePrint tp = new TablePrint(indent);
            tp.addColumn(COL_ID);
            for (RowWrapper rw : rows) {
                Set<String> columnNames = rw.getColumnNames();
                for (String col : columnNames) {
                    tp.addColumn(col);
                }
                tp.addData(rw.getColumnValues());
            }

            ret.append(tp.toString());
        }

        for (GroupingNode node : children) {
            ret.append(node.toStringWithIdent(indent + 3));
        }

        return ret.toString();
    }
    
}
