/*
 * Represents one object type as a leaf of the delta-buffer tree, holding its display name, the
 * ObjectType whose history the viewer's table shows, and the parent node given by whoever builds
 * it. Every child-related method reports an empty leaf.
 */
package com.siemens.lanbeto.deltabuffer.view;

import com.siemens.lanbeto.deltabuffer.ObjectType;
import com.siemens.lanbeto.deltabuffer.engine.History;

import java.util.Collections;
import java.util.Enumeration;

import javax.swing.tree.TreeNode;

/**
 * Leaf of the delta-buffer tree for one object type; its history is the type's history of values.
 */
public class ObjectTypeTreeNode implements HistoryTreeNode {

    private final String name;

    private final ObjectType type;

    private final TreeNode parent;

    public ObjectTypeTreeNode(String name, ObjectType type, TreeNode parent) {
        this.name = name;
        this.type = type;
        this.parent = parent;
    }

    public TreeNode getChildAt(int childIndex) {
        // A leaf has no valid child index, so every call throws, whatever index is passed.
        throw new ArrayIndexOutOfBoundsException(childIndex);
    }

    public int getChildCount() {
        return 0;
    }

    public TreeNode getParent() {
        return parent;
    }

    public int getIndex(TreeNode node) {
        return -1;
    }

    public boolean getAllowsChildren() {
        return false;
    }

    public boolean isLeaf() {
        return true;
    }

    public Enumeration children() {
        return Collections.emptyEnumeration();
    }

    public History getNodeHistory() {
        // Returns the type's own history object directly, so the table reads the same object the
        // type holds.
        return type.history;
    }

    public String getNodeType() {
        return name;
    }

    public String getNodeId() {
        return "";
    }

    public String getNodeValue() {
        return "";
    }

    @Override
    public String toString() {
        return name;
    }
}
