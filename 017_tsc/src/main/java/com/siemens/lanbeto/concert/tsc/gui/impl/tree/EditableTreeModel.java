package com.siemens.lanbeto.concert.tsc.gui.impl.tree;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * The Class EditableTreeModel.
 */
public class EditableTreeModel extends DefaultTreeModel {

  /** The Constant serialVersionUID. */
  private static final long serialVersionUID = 1L;

  /**
   * Instantiates a new editable tree model.
   * 
   * @param root
   *          the root
   */
  public EditableTreeModel(final TreeNode root) {
    super(root);
  }

  /*
   * (non-Javadoc)
   * @see
   * javax.swing.tree.DefaultTreeModel#valueForPathChanged(javax.swing.tree.TreePath
   * , java.lang.Object)
   */
  public void valueForPathChanged(final TreePath treePath,
      final Object newValue) {
    // set modified flag
    if (newValue != null && treePath.getLastPathComponent() instanceof TreeImplNode) {
      // Only the flag is set. newValue is not stored and no change event is fired. A null value,
      // as the editor returns when it has no cell editor, leaves the flag unchanged.
      TreeImplNode currentNode = (TreeImplNode) treePath.getLastPathComponent();
      currentNode.setModified(true);
    }
  }
}
