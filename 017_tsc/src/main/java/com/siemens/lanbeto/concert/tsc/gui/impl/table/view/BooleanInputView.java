/*
 * Supplies a Swing table renderer and editor for cells holding BooleanInput values, both drawn as
 * a check box centered in the cell. The renderer reuses one check box for every cell. It enables
 * the box from its editable flag and the value's own editable setting, and takes colors and the
 * focus border from RendererBase. The editor starts only on key events, or on mouse clicks inside
 * the check box icon area at the cell center. It commits as soon as the box is toggled, writing
 * the state into the BooleanInput it was given or into a new one.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table.view;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.BooleanInput;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BooleanInputView
{
   private BooleanInputView()
   {
   }
   
   private static final Logger LOG = LoggerFactory.getLogger(BooleanInputView.class.getName());

   /* Fixed preferred size of the check box component, and size of the check box icon
      which is drawn centered in the cell. */
   
   public static final Dimension CHECK_BOX_PREFERRED_SIZE = new Dimension(16, 16);
   /**
    * Size of the drawn icon, used by the editor's hit test to decide whether a click landed on the
    * box.
    */
   public static final Dimension CHECK_BOX_ICON_SIZE = new Dimension(13, 13);

   /**
    * Table cell renderer
    */
   public static class Renderer
      extends RendererBase
      implements TableCellRenderer
   {
      private boolean editable = false;
      private final JCheckBox checkBox = new JCheckBox();

      public Renderer(DialogContext context, boolean useColoredRows, boolean editable)
      {
         super(context, useColoredRows);
         this.editable = editable;
         checkBox.setBorderPainted(true);
      }

      @Override
      public Component getTableCellRendererComponent(
         final JTable table,
         Object value,
         boolean isSelected,
         boolean hasFocus,
         int rowIndex,
         int colIndex)
      {
         LOG.debug("Renderer.getTableCellRendererComponent table=" + Integer.toHexString(table.hashCode()) + " value=" + value
            + " isSelected=" + isSelected + " hasFocus=" + hasFocus + " rowIndex=" + rowIndex + " colIndex=" + colIndex);

         // Reset on every call because the single check box is shared across cells; otherwise a
         // disabled cell would leave later cells disabled too.
         checkBox.setEnabled(editable);
         if (value != null)
         {
            if (value instanceof BooleanInput)
            {
               BooleanInput booleanInput = (BooleanInput)value;
               boolean booleanValue = booleanInput.isValue();
               checkBox.setSelected(booleanValue);
               checkBox.setToolTipText(booleanInput.getTooltip());
			      // A value disables the box only when it explicitly sets editable to false; an
			      // unset flag keeps the renderer's own setting.
			      if (booleanInput.isSetEditable() && !booleanInput.isEditable())
			      {
               	checkBox.setEnabled(false);
			      }
            }
            else
            {
               LOG.error("Renderer.getTableCellRendererComponent wrong input type " + value.getClass().getName());
            }
         }
         else
         {
            // Clears the state left by the previous cell, so an empty cell shows an unchecked box
            // without a tooltip.
            checkBox.setSelected(false);
            checkBox.setToolTipText(null);
         }

         checkBox.setHorizontalAlignment(SwingConstants.CENTER);

         checkBox.setBackground(getBackgroundColor(table, value, isSelected, rowIndex));
         checkBox.setForeground(getForegroundColor(table, value, isSelected, rowIndex));
         checkBox.setPreferredSize(CHECK_BOX_PREFERRED_SIZE);
         setFocusBorder(hasFocus, checkBox, SwingConstants.CENTER);
         return checkBox;
      }
   }

   /**
    * Table cell editor
    */
   public static class Editor
      extends AbstractCellEditor
      implements TableCellEditor
   {
      private static final long serialVersionUID = 1L;
      private JCheckBox checkBox = new JCheckBox();
      /**
       * The BooleanInput being edited; it is changed in place when editing stops.
       */
      private BooleanInput editedValue;

      public Editor()
      {
         checkBox.setHorizontalAlignment(SwingConstants.CENTER);
         checkBox.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent event)
            {
               event.getSource();
               // Fire stopCellEditing, this will trigger the table to call getCellEditorValue()
               // and remove the editor from the table.
               stopCellEditing();
            }
         });
      }

      @Override
      public Component getTableCellEditorComponent(
         final JTable table,
         Object value,
         boolean isSelected,
         int rowIndex,
         int colIndex)
      {
         LOG.debug("Editor.getTableCellEditorComponent table=" + Integer.toHexString(table.hashCode()) + " value=" + value
            + " isSelected=" + isSelected + " rowIndex=" + rowIndex + " colIndex=" + colIndex);
         checkBox.setBackground(table.getBackground());
         // Cleared so that a value from an earlier edit is never changed by this one.
         editedValue = null;
         if (value != null)
         {
            if (value instanceof BooleanInput)
            {
               boolean booleanValue = ((BooleanInput)value).isValue();
               checkBox.setSelected(booleanValue);
               editedValue = (BooleanInput)value;
            }
            else
            {
               LOG.error("Editor.getTableCellRendererComponent wrong input type " + value.getClass().getName());
            }
         }
         else
         {
            checkBox.setSelected(false);
         }
         checkBox.setPreferredSize(CHECK_BOX_PREFERRED_SIZE);
         return checkBox;
      }

      @Override
      public boolean isCellEditable(EventObject event)
      {
         if (  event instanceof MouseEvent
            && event.getSource() instanceof JTable)
         {
            // Mouse click: start editing only if the click hits the centered check box icon.
            MouseEvent mouseEvent = (MouseEvent)event;
            JTable table = (JTable)mouseEvent.getSource();
            Point pt = mouseEvent.getPoint();
            int rowIndex = table.rowAtPoint(pt);
            int colIndex = table.columnAtPoint(pt);
            // Example: a cell at x=100, y=20, 60 wide and 20 high has its center at (130,30); the
            // icon origin is 130-6.5 = 123.5 and 30-6.5 = 23.5, which rounds to (124,24), giving a
            // 13x13 box. A click at (126,30) starts editing, and one at (105,30) does not.
            final Rectangle cellRect = table.getCellRect(rowIndex, colIndex, false);
            final double width = CHECK_BOX_ICON_SIZE.getWidth();
            final double height = CHECK_BOX_ICON_SIZE.getHeight();
            final double x = cellRect.getCenterX() - width / 2.0; 
            final double y = cellRect.getCenterY() - height / 2.0;
            final Rectangle checkBoxRect = new Rectangle((int)(x + 0.5), (int)(y + 0.5), (int)width, (int)height);

            if (LOG.isDebugEnabled())
            {
               LOG.debug("isCellEditable pt=" + pt + " cellRect=" + cellRect + " checkBoxRect=" + checkBoxRect);
            }
            return checkBoxRect.contains(pt);
         }
         else if (  event instanceof KeyEvent
                 && event.getSource() instanceof JTable)
         {
            // Key event on the table, e.g. F2: allow editing.
            return true;
         }
         // Don't allow editing for other events
         return false;
      }

      public Object getCellEditorValue()
      {
         // If a value was given, the check box state is written into it and the same object is
         // returned; otherwise a new BooleanInput carries the state.
         boolean selected = checkBox.isSelected();
         if (editedValue != null)
         {
            editedValue.setValue(selected);
            return editedValue;
         }
         else
         {
            BooleanInput input = new BooleanInput();
            input.setValue(selected);
            return input;
         }
      }
   }
}
