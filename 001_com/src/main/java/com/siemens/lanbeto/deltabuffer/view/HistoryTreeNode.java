package com.siemens.lanbeto.deltabuffer.view;

import com.siemens.lanbeto.deltabuffer.engine.History;

import javax.swing.tree.TreeNode;

/**
 * <code>javax.swing.tree.TreeNode</code> that allows advising any <code>History</code> as the underlying data structure.
 * You can call <code>getNodeHistory</code> to get all <code>Values</code> that can be accessed by its node or
 * inside its descendants.<br>
 *
 */
public interface HistoryTreeNode extends TreeNode {

    /**
     * The <code>getNodeHistory()</code> method can be called to get a history of all <code>Values</code> that can
     * be accessed by its node or inside its descendants.
     *
     * @return the history for everything that can be accessed by the node or its descendants
     */
    public History getNodeHistory();

    /**
     * Gets the type of all values that this node or its descendants represent as a string.
     *
     * @return all types that this node or its descendants represent
     */
    public String getNodeType();

    /**
     * Gets the id of the <code>Value</code>s that this node or its descendants represent as a string.
     *
     * @return all ids that this node or its descendants represent
     */
    public String getNodeId();

    /**
     * Gets the values that this node or its descendants represent as a string.
     *
     * @return all values that this node or its descendants represent
     */
    public String getNodeValue();


}
