/*
 * Presents a flat table model as a tree-table. rebuildTree groups the rows by the values of the
 * chosen group columns into a tree of TreeNodeImpl, with one leaf per row. The TableModel methods
 * turn each visible row of the JTree into its node and then into the underlying row index. Row
 * count and cell access therefore depend on which nodes are expanded in that tree. rebuildTree
 * must run again after the rows or the group columns change. It refills the same root and reports
 * a structure change from the root to the tree listeners, while table listeners go straight to the
 * underlying model.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table.model;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.gui.helper.InputTypeHelper;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;

import java.io.PrintStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JTree;
import javax.swing.event.EventListenerList;
import javax.swing.event.TableModelListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.TableModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TreeTableModelImpl
   implements TreeModel,
              TableModel
{
   private static final Logger LOG = LoggerFactory.getLogger(TreeTableModelImpl.class.getName());
   
   private TableImplModel tableModel = null;
   /**
    * The list order is the nesting order: the first name forms the top level. Names are matched
    * against the columns' data names, not their display names.
    */
   private ArrayList<String> groupColumnNames = new ArrayList<String>();
   private JTree tree = null;
   private TreeNodeImpl root = null;
   protected EventListenerList treeModelListeners =
      new EventListenerList();
      
   public TreeTableModelImpl(TableImplModel tableModel, JTree tree)
   {
      Collator collator = StringUtil.getCollator();
      // All fields of the root are null, so the ids of first-level groups equal their text.
      root = new TreeNodeImpl(null, null, null, null, collator);
      this.tableModel = tableModel;
      this.tree = tree;
   }

   public TableImplModel getTableModel()
   {
      return tableModel;
   }
   
   public void setGroupColumnNames(ArrayList<String> groupColumnNames)
   {
      // The list passed in is kept as is, so later changes to it by the caller affect the next
      // rebuild.
      this.groupColumnNames = groupColumnNames;
   }

   public void addGroupColumnNames(String groupColumnName)
   {
      groupColumnNames.add(groupColumnName);
   }

   public void clearGroupColumnNames()
   {
      groupColumnNames.clear();
   }

   public ArrayList<String> getGroupColumnNames()
   {
      return groupColumnNames;
   }

   public void rebuildTree()
   {
      LOG.debug("rebuildTree");

      // Build table of column names to column index
      Map<String, Integer> columnNameToIndex = new Hashtable<String, Integer>();
      // If two columns share a data name, the later column's index overwrites the earlier one.
      for (int col = 0; col < tableModel.getColumnCount(); col++)
      {
         TableColumnType column = tableModel.getColumnAt(col);
         columnNameToIndex.put(
            column.getDataName(),
            Integer.valueOf(col));
      }

      Collator collator = StringUtil.getCollator();

      // Build tree from root to leaves
      root.clear();
      for (int row = 0; row < tableModel.getRowCount(); row++)
      {
         // Each row walks down from the root, one level per group column, creating any missing
         // group nodes on the way.
         TreeNodeImpl node = root;
         // Build one level below another
         for (int i = 0; i < groupColumnNames.size(); i++)
         {
            String groupColumnName = groupColumnNames.get(i);
            Integer col = columnNameToIndex.get(groupColumnName);
            if (col != null)
            {
               Object value = tableModel.getValueAt(row, col.intValue());
               // Values that are not an InputType all group under empty text with no input type.
               String text = "";
               InputType inputType = null;
               if (value instanceof InputType)
               {
                  inputType = (InputType)value;
                  text = InputTypeHelper.inputTypeToString(inputType, tableModel.getColumnSelectionList(groupColumnName), true);
               }
               // Rows with equal text share a node. Example: rows ("A","X") and ("A","Y") give one
               // node "A" with children "X" and "Y".
               TreeNodeImpl child = node.findChild(text);
               if (child == null)
               {
                  String name = tableModel.getColumnName(col);
                  child = new TreeNodeImpl(name, text, node.getId(), inputType, collator);
                  node.add(child);
               }
               node = child;
            }
            else
            {
               // The unknown column is skipped, so the row's leaf ends up one level higher than
               // for a valid name.
               LOG.error("rebuildTree invalid group column name " + groupColumnName);
            }
         }
         
         // Add node for row index
         TreeNodeImpl rowNode = new TreeNodeImpl(null, null, null, null, collator);
         rowNode.setTableModelIndex(row);
         node.add(rowNode);
      }
      
      // Sorting is driven by the column with data name "Treetable": its sortable flag decides
      // whether the whole tree is sorted, its ascending flag picks the direction, and it is then
      // marked as sorted.
      TableColumnType treetableColumnType = tableModel.getColumnByDataName("Treetable");
      boolean ascending = treetableColumnType.isAscending();
      if (treetableColumnType.isSortable())
      {
         root.sort(ascending);
         treetableColumnType.setSorted(true);
      }
      // A path holding only the root and no child indices tells listeners that the entire tree
      // changed.
      fireTreeStructureChanged(this, new TreeNodeImpl[] {root}, null, null);
   }
   
   public void dump(PrintStream s)
   {
      root.dump(s, "");
   }
   
   /**
    * Turns a visible JTree row into its node; null when the row has no path, for example past the
    * last visible row.
    */
   private Object nodeForRow(int row)
   {
      TreePath treePath = tree.getPathForRow(row);
      if (treePath != null)
      {
         return
            treePath.getLastPathComponent();
      }
      return null;
   }

   //
   // TreeModel methods
   //
   public Object getRoot()
   {
      return root;
   }

   public Object getChild(Object parent, int index)
   {
      TreeNodeImpl node = (TreeNodeImpl)parent;
      return node.getChildAt(index);
   }

   public int getChildCount(Object parent)
   {
      TreeNodeImpl node = (TreeNodeImpl)parent;
      return node.getChildCount();
   }

   public boolean isLeaf(Object node)
   {
      return getChildCount(node) == 0;
   }

   /**
    * Edits through the tree are ignored; cell values change only through setValueAt.
    */
   public void valueForPathChanged(
      TreePath path,
      Object newValue)
   {
   }

   /**
    * Matching uses identity, since leaf nodes compare equal to each other.
    */
   public int getIndexOfChild(Object parent, Object child)
   {
      for (int i = 0; i < getChildCount(parent); i++)
      {
         if (getChild(parent, i) == child)
         {
            return i;
         }
      }
      return -1;
   }

   public void addTreeModelListener(TreeModelListener listener)
   {
      treeModelListeners.add(TreeModelListener.class, listener);
   }

   public void removeTreeModelListener(TreeModelListener listener)
   {
      treeModelListeners.remove(TreeModelListener.class, listener);
   }

   protected void fireTreeStructureChanged(
      Object source,
      Object[] path,
      int[] childIndices,
      Object[] children)
   {
      // Guaranteed to return a non-null array.
      Object[] listeners = this.treeModelListeners.getListenerList();
      // Process listeners last to first; the event is created only once, when first needed.
      TreeModelEvent e = null;
      // The listener list stores class and listener in pairs, so the loop steps by two and reads
      // the listener at i + 1.
      for (int i = listeners.length - 2; i >= 0; i -= 2)
      {
         if (listeners[i] == TreeModelListener.class)
         {
            if (e == null)
            {
               e = new TreeModelEvent(source, path, childIndices, children);
            }
            ((TreeModelListener)listeners[i + 1]).treeStructureChanged(e);
         }
      }
   }

   //
   // TableModel methods
   //
   public int getRowCount()
   {
      // Counts only the rows the JTree shows, so expanding or collapsing a group changes the
      // table's row count.
      return tree.getRowCount();
   }

   public int getColumnCount()
   {
      return tableModel.getColumnCount();
   }

   public String getColumnName(int col)
   {
      return tableModel.getColumnName(col);
   }

   public Class<?> getColumnClass(int columnIndex)
   {
      // Column 0 reports this model class instead of a value type; every other column reports
      // String, whatever the underlying model holds.
      if (columnIndex == 0) {
         return TreeTableModelImpl.class;
      }
      return String.class;
   }

   public boolean isCellEditable(int row, int column)
   {
      Object node = nodeForRow(row);
      if (node == null) {
         return false;
      }
      // The answer comes from the underlying model for the leaf's row index.
      int tableModelIndex = ((TreeNodeImpl)node).getTableModelIndex();
      return tableModel.isCellEditable(tableModelIndex, column);
   }

   public Object getValueAt(int row, int column)
   {
      Object node = nodeForRow(row);
      if (node == null) {
         return null;
      }
      int tableModelIndex = ((TreeNodeImpl)node).getTableModelIndex();
      // Group rows have no cells of their own, so they show null in every column.
      if (tableModelIndex != -1) {
         return tableModel.getValueAt(tableModelIndex, column);
      } else {
         return null;
      }
   
   }

   public void setValueAt(Object value, int row, int column)
   {
      Object node = nodeForRow(row);
      if (node == null) {
         return;
      }
      int tableModelIndex = ((TreeNodeImpl)node).getTableModelIndex();
      // Writes to group rows are dropped; only leaf rows reach the underlying model.
      if (tableModelIndex != -1) {
         tableModel.setValueAt(value, tableModelIndex, column);
      }
   }

   public void addTableModelListener(TableModelListener listener)
   {
      tableModel.addTableModelListener(listener);
   }

   public void removeTableModelListener(TableModelListener listener)
   {
      tableModel.removeTableModelListener(listener);
   }
   
   public void fireTableDataChanged()
   {
      tableModel.fireTableChanged();
   }
}
