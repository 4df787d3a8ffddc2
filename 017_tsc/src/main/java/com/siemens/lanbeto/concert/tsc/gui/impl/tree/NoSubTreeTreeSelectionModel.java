package com.siemens.lanbeto.concert.tsc.gui.impl.tree;

import com.siemens.lanbeto.concert.tsc.common.Util;

import java.util.Vector;

import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

/**
 * The Class NoSubTreeTreeSelectionModel.
 */
public class NoSubTreeTreeSelectionModel extends DefaultTreeSelectionModel {

  /** The Constant serialVersionUID. */
  private static final long serialVersionUID = 1L;
  
  /** The disallow. */
  private boolean disallowSubTreeSelection;

  /**
   * Instantiates a new no sub tree tree selection model.
   * 
   * @param disallow
   *          the disallow
   */
  public NoSubTreeTreeSelectionModel(final boolean disallow) {
    // Fixed at construction; false makes both overrides plain pass-throughs.
    this.disallowSubTreeSelection = disallow;
  }

  /*
   * (non-Javadoc)
   * @see
   * javax.swing.tree.DefaultTreeSelectionModel#addSelectionPath(javax.swing.tree
   * .TreePath)
   */
  public void addSelectionPath(final TreePath treePath) {
    if (disallowSubTreeSelection) {
      // With the flag set, null paths and paths not ending in a TreeImplNode are dropped silently,
      // as are subtree nodes.
      if (treePath != null && treePath.getLastPathComponent() instanceof TreeImplNode) {
        // add only non SubTreeInput nodes
        TreeImplNode node = (TreeImplNode) treePath.getLastPathComponent();
        if (!node.isSubTree()) {
          super.addSelectionPath(treePath);
        }
      }
    } else {
      super.addSelectionPath(treePath);
    }
  }

  /*
   * (non-Javadoc)
   * @see
   * javax.swing.tree.DefaultTreeSelectionModel#setSelectionPaths(javax.swing.
   * tree.TreePath[])
   */
  public void setSelectionPaths(final TreePath[] treePaths) {
    if (disallowSubTreeSelection && treePaths != null) {
      // Rejected paths are skipped and the rest keep their original order.
      Vector<TreePath> vector = new Vector<TreePath>();
      for (int i = 0; i < treePaths.length; i++) {
        if (treePaths[i] != null
            && treePaths[i].getLastPathComponent() instanceof TreeImplNode) {
          TreeImplNode node = (TreeImplNode) treePaths[i].getLastPathComponent();
          if (!node.isSubTree()) {
            // only non SubTreeInput nodes are selectable
            vector.add(treePaths[i]);
          }
        }
      }

      super.setSelectionPaths(Util.treePathVectorToTreePathArray(vector));
    } else {
      super.setSelectionPaths(treePaths);
    }
  }
}
