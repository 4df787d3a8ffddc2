package com.siemens.lanbeto.concert.tsc.gui.impl.tree;

import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SubTreeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TreeInput;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The Class TreeImplNode.
 * Implements a tree node containing an InputType (elementary parameter).
 */
public class TreeImplNode extends DefaultMutableTreeNode {

  /** The Constant serialVersionUID. */
  private static final long serialVersionUID = 1L;

  // private attributes
  private boolean modified = false;

  /** The input. */
  private InputType input;

  /**
   * Instantiates a new tree impl node.
   * 
   * @param input
   *          the input
   */
  public TreeImplNode(final InputType input) {
    // input must be non-null, since every accessor dereferences it. The node's userObject stays
    // null; its data lives only in input.
    this.input = input;
  }

  /**
   * returns for node the text value.
   * 
   * @return the string
   */
  public String toString() {
    // This string is the visible label in the renderer and editor. "" suppresses the label and its
    // trailing colon there.
    if (input.isSetText()) {
      return input.getText();
    }

    return "";
  }

  /**
   * returns for node the internal name (key).
   * 
   * @return the name
   */
  public String getName() {
    return input.getName();
  }

  /**
   * returns the input type of the node.
   * 
   * @return the input
   */
  public InputType getInput() {
    return input;
  }

  /**
   * returns the drag text which is defined in the input type.
   * 
   * @return the drag text
   */
  public String getDragText() {
    return input.getDragText();
  }

  /**
   * returns true if the node is a sub tree input or tree input node.
   * 
   * @return true, if checks if is sub tree
   */
  public boolean isSubTree() {
    // TreeInput counts as a subtree too. Selection filtering and label suppression both rely on
    // this.
    return input instanceof SubTreeInput
        || input instanceof TreeInput;
  }

  /**
   * Checks if is modified.
   * 
   * @return true, if is modified
   */
  public boolean isModified() {
    return modified;
  }

  /**
   * Sets the modified.
   * 
   * @param modified
   *          the new modified
   */
  public void setModified(final boolean modified) {
    // EditableTreeModel sets this to true on edits; nothing in this class resets it.
    this.modified = modified;
  }
}
