package com.siemens.lanbeto.deltabuffer.view;

import com.siemens.lanbeto.deltabuffer.DeltaBuffer;
import com.siemens.lanbeto.deltabuffer.ObjectType;
import com.siemens.lanbeto.deltabuffer.engine.History;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.tree.TreeNode;

/**
 * This is an implementation of a <code>javax.swing.tree.TreeNode</code> that represents the current state of the
 * delta buffer. You have to call <code>refresh()</code> if you want to ensure that the tree contains only values
 * that also can be found inside the delta buffer.
 *
 */
public class DeltaBufferTreeNode extends DeltaBuffer implements HistoryTreeNode {

    private final DeltaBuffer deltaBuffer;
    private final Vector children  = new Vector();

    /**
     * Creates a new <code>TreeNode</code> to visualize the contents of a <code>deltaBuffer</code>.
     *
     * @param deltaBuffer
     */
    public DeltaBufferTreeNode(DeltaBuffer deltaBuffer) {
        this.deltaBuffer = deltaBuffer;
        // Builds the children once here. Later buffer changes appear only after another refresh().
        refresh();
    }

    /**
     * Refreshes the tree node to represent the actual content of the deltaBuffer.
     */
    public void refresh() {
        // Old child nodes are dropped and new ones created. getIndex() on a node from before the
        // refresh returns -1.
        children.clear();

        Iterator it = deltaBuffer.getAllObjectTypesCopy().iterator();

        while (it.hasNext()) {
            ObjectType type = (ObjectType) it.next();
            // Each child gets this node as its parent, with one child per object type in iteration
            // order.
            children.add(new ObjectTypeTreeNode(type.getTypename(), type, this));
        }
    }

/////////////////////
// implementation of the javax.swing.tree.TreeNode interface
/////////////////////

    public int getChildCount() {
        return children.size();
    }

    public boolean getAllowsChildren() {
        return true;
    }

    public boolean isLeaf() {
        return false;
    }

    public Enumeration children() {
        return children.elements();
    }

    public TreeNode getParent() {
        return null;                       // root has no parent
    }

    public TreeNode getChildAt(int childIndex) {
        return (TreeNode) children.get(childIndex);
    }

    public int getIndex(TreeNode node) {
        return children.indexOf(node);
    }

    public String toString() {
        // The label says "not refreshing" because the node never updates itself. Only refresh()
        // rebuilds the children.
        return "types (not refreshing)";
    }

    public History getNodeHistory() {
        // The root has no history of its own. Callers of getNodeHistory() must handle null, and
        // the type, id and value strings are empty.
        return null;
    }

    public String getNodeType() {
        return "";
    }

    public String getNodeId() {
        return "";
    }

    public String getNodeValue() {
        return "";
    }


}
