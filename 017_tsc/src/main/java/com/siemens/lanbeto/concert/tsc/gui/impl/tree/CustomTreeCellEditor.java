/*
 * Builds the in-place editor for rows of a JTree whose nodes are TreeImplNode objects, by wrapping
 * a table cell editor chosen from the node's input type in a panel that also shows the node's icon
 * and label. getTreeCellEditorComponent creates that editor and stores it in cellEditor.
 * isCellEditable and getCellEditorValue then read the same field, so they act on the editor built
 * by the most recent edit. Stop and cancel events of the wrapped editor are passed back to this
 * tree editor, so the tree finishes editing when the wrapped editor does.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.tree;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.impl.DialogLayoutImpl;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.BooleanInputView;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.DateTimeInputView;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.DoubleInputView;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.FloatInputView;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.NumberInputView;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.SelectionListView;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.TextInputView;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.BooleanInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DateInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DateTimeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DoubleInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FloatInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.NumberInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionList;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TextInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TimeInput;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreePath;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class CustomTreeCellEditor.
 */
public class CustomTreeCellEditor extends DefaultTreeCellEditor
    implements TreeCellEditor {

  /** The Logger. */
  private static final Logger
    LOG =
      LoggerFactory.getLogger(CustomTreeCellEditor.class.getName());


  // field table cell editor
  private TableCellEditor cellEditor;

  // field date time picker
  private boolean useDateTimePicker;

  /** The root dialog layout impl. */
  private DialogLayoutImpl rootDialogLayoutImpl;

  /** The context. */
  private DialogContext context;

  /**
   * Instantiates a new custom tree cell editor.
   *
   * @param context
   *          the context
   * @param tree
   *          the tree
   * @param renderer
   *          the renderer
   * @param useDateTimePicker
   *          the use date time picker
   * @param rootDialogLayoutImpl
   *          the root dialog layout impl
   */
  public CustomTreeCellEditor(final DialogContext context, final JTree tree,
      final DefaultTreeCellRenderer renderer, final boolean useDateTimePicker,
      final DialogLayoutImpl rootDialogLayoutImpl) {
    // The tree and renderer go to DefaultTreeCellEditor; the other three values are kept for
    // building editors and icons on each edit.
    super(tree, renderer);
    this.context = context;
    this.useDateTimePicker = useDateTimePicker;
    this.rootDialogLayoutImpl = rootDialogLayoutImpl;
  }

  /**
   * depending on the input (elementary parameter) type, return the cell
   * editor to be used
   *
   * @param inputType
   *          the input
   * @return the editor
   * @see TableCellEditor
   */
  private TableCellEditor getEditor(final InputType inputType) {
    // Stays null when no branch matches, and the caller then shows icon and label without an
    // editor.
    TableCellEditor result = null;

    // The order of the tests matters for the time and date types: each picker branch must come
    // before the plain branch, or the flag would never be consulted. For example, a TimeInput with
    // useDateTimePicker false fails the first TimeInput test and lands on
    // DateTimeInputView.Editor.
    if (inputType instanceof TextInput) {
      result = new TextInputView.Editor(false);
    } else if (inputType instanceof NumberInput) {
      result = new NumberInputView.IntegerEditor((NumberInput) inputType, false);
    } else if (inputType instanceof FloatInput) {
      result = new FloatInputView.Editor((FloatInput) inputType, false);
    } else if (inputType instanceof DoubleInput) {
      result = new DoubleInputView.Editor((DoubleInput) inputType, false);
    } else if (inputType instanceof BooleanInput) {
      result = new BooleanInputView.Editor();
    } else if (inputType instanceof SelectionList) {
      // Selection lists are built with the fixed extra arguments true, 2 and two nulls.
      result =
          new SelectionListView.Editor((SelectionList) inputType, true,
              2, null, null);
    }
    else if (inputType instanceof TimeInput && useDateTimePicker) {
      result = new DateTimeInputView.Picker(inputType);
    } else if (inputType instanceof TimeInput) {
      result = new DateTimeInputView.Editor(inputType);
    } else if (inputType instanceof DateInput && useDateTimePicker) {
      result = new DateTimeInputView.Picker(inputType);
    } else if (inputType instanceof DateInput) {
      result = new DateTimeInputView.Editor(inputType);
    } else if (inputType instanceof DateTimeInput) {
      // DateTimeInput always gets the plain editor, whatever useDateTimePicker says.
      result = new DateTimeInputView.Editor(inputType);
    }

    else {
      // Unknown types are only logged; the method still returns null.
      LOG
          .error("getEditor no editor for type " + inputType.getClass().getName());
    }

    return result;
  }

  // implement methods of class DefaultTreeCellEditor

  /*
   * (non-Javadoc)
   *
   * @see
   * javax.swing.tree.DefaultTreeCellEditor#getTreeCellEditorComponent(javax
   * .swing.JTree, java.lang.Object, boolean, boolean, boolean, int)
   */
  public Component getTreeCellEditorComponent(final JTree tree,
      final Object value, final boolean isSelected, final boolean expanded,
      final boolean leaf, final int row) {

    // With this set, an edit that is interrupted, for example by selecting another node, makes the
    // JTree call stopCellEditing and keep the entered value instead of cancelling it.
    tree.setInvokesStopCellEditing(true);

    // if no node selected do nothing
    if (value == null) {
      return null;
    }

    if (value instanceof TreeImplNode) {
      TreeImplNode node = (TreeImplNode) value;

      // The FlowLayout has no gaps and lays out icon, label and editor in one row at their
      // preferred sizes. The panel is transparent, so the tree background shows through.
      JPanel panel = new JPanel();
      panel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
      panel.setOpaque(false);
      
      // A fresh renderer is created only to reuse its getIcon, so the edited row shows the same
      // icon it has when rendered.
      CustomTreeCellRenderer treeCellRenderer = new CustomTreeCellRenderer(context, rootDialogLayoutImpl);
      JLabel iconLabel = treeCellRenderer.
          getIcon(node.getInput(), expanded, leaf);
      panel.add(iconLabel);

      JLabel textLabel = new JLabel();
      String text = node.toString();
      if (text.length() > 0) {
        // Empty text adds neither label nor gap; otherwise a colon is appended, so the text
        // "Speed" shows as "Speed:".
        textLabel.setText(text + ":");
        panel.add(Box.createHorizontalStrut(5));
        panel.add(textLabel);
      }

      InputType input = node.getInput();
      // The editor is kept in the field because getCellEditorValue and isCellEditable read it
      // later; each call replaces the previous one.
      this.cellEditor = getEditor(input);
      if (cellEditor != null) {

        // TableCellRenderer get edit component
        JTable table = new JTable();
        // Table cell editors need a JTable, so a throwaway one is passed with row and column 0,
        // and the node's InputType object itself serves as the cell value.
        Component editorComponent =
            cellEditor.getTableCellEditorComponent(
                table, input, isSelected, 0, 0);

        // give text fields a minimum width
        if (editorComponent instanceof JTextField) {
          // The reference width is the preferred width of a text field holding six letters O. A
          // narrower editor field gets that size as both its minimum and preferred size, because
          // FlowLayout sizes children by their preferred size.
          Dimension minSize =
              new JTextField("OOOOOO").getPreferredSize();
          if (((JTextField) editorComponent).getPreferredSize().width < minSize.width) {
            ((JTextField) editorComponent).setMinimumSize(minSize);
            ((JTextField) editorComponent).setPreferredSize(minSize);
          }
        }

        // forward stop and cancel of the table cell editor to the tree editor
        cellEditor.addCellEditorListener(new CellEditorListener() {
          public void editingStopped(final ChangeEvent changeEvent) {
            Object source = changeEvent.getSource();
            // Calls DefaultTreeCellEditor's stopCellEditing, which ends the tree edit and lets the
            // tree fetch getCellEditorValue.
            stopCellEditing();
          }

          public void editingCanceled(final ChangeEvent changeEvent) {
            Object source = changeEvent.getSource();
            // Ends the tree edit without taking over the value.
            cancelCellEditing();
          }
        });

        // add editor
        panel.add(Box.createHorizontalStrut(5));
        // A node whose type has no editor still gets a panel with its icon and label, but nothing
        // in it can be edited.
        panel.add(editorComponent);
      }

      return panel;
    } else {
      // Any value other than a TreeImplNode is logged and yields null.
      LOG
          .error("getTreeCellEditorComponent wrong type " + value.getClass().getName());
    }

    return null;
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * javax.swing.tree.DefaultTreeCellEditor#isCellEditable(java.util.EventObject
   * )
   */
  public boolean isCellEditable(final EventObject event) {
    boolean result = false;

    if (event == null) {
      // A null event is accepted without further checks, so an edit started without a mouse event
      // is not blocked by the type test below.
      return true;
    }

    if (event instanceof java.awt.event.MouseEvent) {
      MouseEvent mouseEvent = (MouseEvent) event;
      // editing by double mouse click
      if (mouseEvent.getClickCount() == 2) {
        // Only a click count of exactly 2 reaches this point; single clicks and non-mouse events
        // leave the result false. The event source is cast to JTree, and the clicked path is
        // looked up from the mouse position.
        JTree tree = (JTree) event.getSource();
        TreePath treePath =
            tree.getPathForLocation(mouseEvent.getX(), mouseEvent.getY());

        // A click outside any row gives a null path and keeps the result false.
        if (treePath != null) {
          TreeImplNode node = (TreeImplNode) treePath.getLastPathComponent();

          // depending on the type of the node the node can be editable
          InputType input = node.getInput();
          // This is the same set of types getEditor handles, so a node is offered for editing only
          // when an editor exists for its type.
          if (input instanceof TextInput || input instanceof NumberInput
              || input instanceof FloatInput || input instanceof DoubleInput
              || input instanceof BooleanInput ||
              input instanceof SelectionList || input instanceof TimeInput
              || input instanceof DateInput || input instanceof DateTimeInput) {
            result =
                true;
          }

          LOG.debug("isCellEditable node: " + node.getName() + " editable="
              + result);
        }
      }
    }
    // The stored editor, built for the most recently edited node, gets the final say. Before the
    // first edit it is null, and the type test alone decides.
    if (cellEditor != null && result) {
      result = cellEditor.isCellEditable(event);
    }
    return result;
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * javax.swing.tree.DefaultTreeCellEditor#getCellEditorValue()
   */
  public Object getCellEditorValue() {
    if (cellEditor != null) {
      // Returns the wrapped editor's value, which the tree hands to its model when editing stops;
      // with EditableTreeModel, a non-null value marks the node as modified.
      return cellEditor.getCellEditorValue();
    } else {
      LOG.error("getCellEditorValue no cell editor stored");
    }

    // With no stored editor the result is null, and EditableTreeModel then leaves the modified
    // flag unset.
    return null;
  }
}
