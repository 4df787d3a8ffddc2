/*
 * A tree node used to group table rows. A grouping node carries a column name, its display text
 * and the cell value it was built from. A leaf node instead holds the index of one row in the
 * underlying table model. The id joins the parent's id and this node's text with a dot, so a group
 * is identified by its whole ancestry. Sorting compares the children's cell values with a
 * collator, falls back to plain text order, and recurses through the subtree; equality follows the
 * same comparison.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table.model;

import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.helper.InputTypeHelper;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;

import java.io.PrintStream;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

public class TreeNodeImpl extends DefaultMutableTreeNode
      implements Comparable<TreeNodeImpl>
{
   private static final long serialVersionUID = 1L;
   
   private String id;
   private String name;
   private String text;
   private InputType inputType;
   /**
    * Stays -1 for grouping nodes and the root; a non-negative value marks a leaf that stands for
    * that row of the table model.
    */
   private int tableModelIndex = -1;
   private Collator collator = null;

   public TreeNodeImpl(
      String name,
      String text,
      String parentId,
      InputType inputType,
      Collator collator)
   {
      this.name = name;
      this.text = text;
      this.inputType = inputType;
      // Example: parent id "Red" and text "Large" give id "Red.Large"; the root has a null id, so
      // its direct children get ids equal to their own text.
      if (parentId != null)
      {
         this.id = parentId + "." + text;
      }
      else
      {
         this.id = text;
      }
      this.collator = collator;
   }

   /**
    * Linear scan that returns the first child whose text equals searchText, or null if none
    * matches; every child must be a TreeNodeImpl or the cast throws.
    */
   public TreeNodeImpl findChild(String searchText)
   {
      Enumeration<?> e = this.children();
      while (e.hasMoreElements()) {
         TreeNodeImpl node = (TreeNodeImpl)e.nextElement();
         if (  node.getText() != null
            && node.getText().equals(searchText))
         {
            return node;
         }
      }
      return null;
   }

   public int getTableModelIndex()
   {
      return tableModelIndex;
   }

   public void setTableModelIndex(int tableModelIndex)
   {
      this.tableModelIndex = tableModelIndex;
   }

   public String getId()
   {
      return id;
   }

   public String getText()
   {
      return text;
   }

   public InputType getInputType()
   {
      return inputType;
   }

   public String getName()
   {
      return name;
   }

   public void clear()
   {
      removeAllChildren();
      // Resetting the index lets the same root object be refilled by a later rebuild.
      tableModelIndex = -1;
   }

   /**
    * Prints only the descendants, not this node: a leaf prints its row index, and a group prints
    * its text in angle brackets and then its own children indented by two more spaces.
    */
   public void dump(PrintStream s, String prefix)
   {
      Enumeration<?> e = this.children();
      while (e.hasMoreElements()) {
         TreeNodeImpl node = (TreeNodeImpl)e.nextElement();
         if (node.getTableModelIndex() >= 0)
         {
            s.println(prefix + " index=" + node.getTableModelIndex());
         }
         else
         {
            s.println(prefix + "<" + node.getText() + ">");
            node.dump(s, prefix + "  ");
         }
      }
   }

   public void sort(final boolean ascending)
   {
      // DefaultMutableTreeNode leaves children null until the first child is added, so leaf nodes
      // return here.
      if (  children == null
         || children.size() == 0)
      {
         return;
      }
      Collections.sort(children, new Comparator<Object>()
      {
         public int compare(Object o1, Object o2)
         {
            TreeNodeImpl node1 = (TreeNodeImpl)o1;
            TreeNodeImpl node2 = (TreeNodeImpl)o2;
            // Descending order swaps the operands instead of negating the result.
            if (ascending)
            {
               return node1.compareTo(node2);
            }
            else
            {
               return node2.compareTo(node1);
            }
         }
      });
      // Each child is sorted after this level, so the order applies at every depth.
      Enumeration<?> e = this.children();
      while (e.hasMoreElements()) {
         TreeNodeImpl node = (TreeNodeImpl)e.nextElement();
         node.sort(ascending);
      }
   }

   public String getSummaryText()
   {
      // Example: a group named "Color" with text "Red" and 3 children uses the plural key with
      // parameters "Color", "Red", "3"; with exactly one child it uses the singular key without
      // the count.
      if (  tableModelIndex >= 0)
      {
         return "";
      }
      else if (getChildCount() == 1)
      {
         String params[] = { name, text };
         return Util.getNlsText("tscclient.string.nodeOne", params);
      }
      String params[] = { name, text, String.valueOf(getChildCount()) };
      return Util.getNlsText("tscclient.string.nodeMany", params);
   }
   
   @Override
   public int compareTo(TreeNodeImpl obj) {
      // Nodes that both carry an input type compare by value through the helper and collator;
      // otherwise by their text's natural order; otherwise they are equal, which is the case for
      // any two leaf nodes.
      if (  getInputType() != null
         && obj.getInputType() != null)
      {
         return InputTypeHelper.compare(
            collator,
            getInputType(),
            obj.getInputType(),
            null,
            false);
      }
      else if (  getText() != null
              && obj.getText() != null)
      {
         return getText().compareTo(obj.getText());
      }
      else
      {
         return 0;
      }
   }
   
   @Override
   public int hashCode() {
      return super.hashCode();
   } // hashCode
   
   /**
    * Equality means "sorts the same", so two distinct nodes with equal values, or any two leaves,
    * count as equal.
    */
   @Override
   public boolean equals(Object obj) {
      if (obj instanceof TreeNodeImpl)
      {
         return compareTo((TreeNodeImpl)obj) == 0;
      }
      return false;
   }
   
   @Override
   public String toString()
   {
      return "id=" + id + " tableModelIndex=" + tableModelIndex;
   }

}
