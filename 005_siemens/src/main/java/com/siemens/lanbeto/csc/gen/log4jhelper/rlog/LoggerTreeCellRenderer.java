/*
 * Tree cell renderer that lets the default renderer set text and colors, then swaps the icon for
 * nodes holding a LoggerInfo: its own level's icon, or the dimmed icon of the nearest ancestor's
 * level.
 */
package com.siemens.lanbeto.csc.gen.log4jhelper.rlog;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeNode;

import org.apache.logging.log4j.Level;

/**
 * Shows a logger node of the log administration tree with the icon of its level; a logger without a level of
 * its own shows the level it inherits, dimmed.
 */
public class LoggerTreeCellRenderer extends DefaultTreeCellRenderer {

    private static final long serialVersionUID = 1L;

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
                                                  boolean leaf, int row, boolean hasFocus) {
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        // Nodes without a LoggerInfo keep the default icon.
        if (value instanceof DefaultMutableTreeNode
                && ((DefaultMutableTreeNode) value).getUserObject() instanceof LoggerInfo) {
            LoggerInfo info = (LoggerInfo) ((DefaultMutableTreeNode) value).getUserObject();
            if (info.getLevel() != null) {
                setIcon(LevelIconFactory.getLevelIcon16(info.getLevel()));
            } else {
                setIcon(LevelIconFactory.getDimmedLevelIcon16(inheritedLevel((DefaultMutableTreeNode) value)));
            }
        }
        // The renderer itself is the component, as DefaultTreeCellRenderer expects.
        return this;
    }

    private static Level inheritedLevel(DefaultMutableTreeNode node) {
        // Walks the ancestors nearest first and returns the first level set: with "a.b.c" and
        // "a.b" unset and "a" at WARN, the result is WARN; when no ancestor has a level it returns
        // null.
        for (TreeNode n = node.getParent(); n instanceof DefaultMutableTreeNode; n = n.getParent()) {
            Object o = ((DefaultMutableTreeNode) n).getUserObject();
            if (o instanceof LoggerInfo && ((LoggerInfo) o).getLevel() != null) {
                return ((LoggerInfo) o).getLevel();
            }
        }
        return null;
    }
}
