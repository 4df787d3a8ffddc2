/*
 * Supplies a renderer and a text-field editor for DoubleInput cells, both tied to a DoubleInput
 * definition for the column. Renderer and editor produce the same text: the value goes through
 * UnitConversionHelper.getValue and InputTypeHelper.formatDoubleInput with that definition, and an
 * unset value shows as empty. When editing stops, the typed text is handed to
 * InputTypeHelper.saveStringToInput together with the cell's object, or a new DoubleInput for an
 * empty cell. A NumberFormatException keeps the editor open with a red border.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table.view;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.helper.InputTypeHelper;
import com.siemens.lanbeto.concert.tsc.gui.helper.UnitConversionHelper;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DoubleInput;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DoubleInputView {

  private static final Logger LOG = LoggerFactory.getLogger(DoubleInputView.class.getName());

  private DoubleInputView() {}

  public static class Renderer extends RendererBase implements TableCellRenderer {

    /**
     * Column definition passed with each value to the conversion and formatting helpers.
     */
    private final DoubleInput definition;
    private JLabel label = new JLabel();
    private int horizontalCellMargin;
    private int horizontalAlignment;

    public Renderer(DoubleInput definition, DialogContext context, int horizontalCellMargin, int horizontalAlignment, boolean useColoredRows) {
      super(context, useColoredRows);
      this.definition = definition;
      this.horizontalCellMargin = horizontalCellMargin;
      this.horizontalAlignment = horizontalAlignment;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int colIndex) {
      LOG.debug("Renderer.getTableCellRendererComponent table=" + Integer.toHexString(table.hashCode()) + " value=" + value + " isSelected=" + isSelected + " hasFocus=" + hasFocus + " rowIndex=" + rowIndex + " colIndex=" + colIndex);
      // One label is reused for all cells, so text and tooltip are set on every call, and styling
      // follows for every value including null.
      if (value != null) {
        if (value instanceof DoubleInput) {
          DoubleInput doubleInput = (DoubleInput)value;
          String text = "";
          // An unset value leaves the text empty rather than formatting a default number.
          if (doubleInput.isSetValue()) {
            double doubleValue = UnitConversionHelper.getValue(doubleInput, definition);
            text = InputTypeHelper.formatDoubleInput(doubleValue, doubleInput, definition);
          }
          label.setText(text);
          label.setToolTipText(((DoubleInput)value).getTooltip());
        } else {
          LOG.error("Renderer.getTableCellRendererComponent wrong input type " + value.getClass().getName());
        }
      } else {
        label.setText("");
        label.setToolTipText(null);
      }
      label.setOpaque(true);
      label.setHorizontalAlignment(horizontalAlignment);
      label.setBackground(getBackgroundColor(table, value, isSelected, rowIndex));
      label.setForeground(getForegroundColor(table, value, isSelected, rowIndex));
      label.setFont(getContext().getClientConfig().getFont("Normal"));
      setFontStyle(label, table, value, rowIndex);
      setFocusBorder(hasFocus, label, horizontalCellMargin);
      return label;
    }
  }

  /**
   * The text field is created once and reused for every cell; pressing Enter in it calls
   * stopCellEditing.
   */
  public static class Editor extends AbstractCellEditor implements TableCellEditor {

    private static final long serialVersionUID = 1L;

    private final DoubleInput definition;
    /**
     * Passed through to EditorBase.isCellEditable to decide which events start editing.
     */
    private final boolean autoEdit;
    private JTextField textField;
    private Border defaultBorder;
    /**
     * The cell's own object, written in place; stays null when the cell was empty or not a
     * DoubleInput.
     */
    private DoubleInput editedValue;

    public Editor(DoubleInput template, boolean autoEdit) {
      this.definition = template;
      this.autoEdit = autoEdit;
      textField = new JTextField();
      defaultBorder = textField.getBorder();
      textField.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent actionEvent) {
          stopCellEditing();
        }
      });
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex, int colIndex) {
      LOG.debug("Editor.getTableCellEditorComponent table=" + Integer.toHexString(table.hashCode()) + " value=" + value + " isSelected=" + isSelected + " rowIndex=" + rowIndex + " colIndex=" + colIndex);
      this.editedValue = null;
      String text;
      if (value != null) {
        if (value instanceof DoubleInput) {
          DoubleInput doubleInput = (DoubleInput)value;
          text = "";
          if (doubleInput.isSetValue()) {
            double doubleValue = UnitConversionHelper.getValue(doubleInput, definition);
            text = InputTypeHelper.formatDoubleInput(doubleValue, doubleInput, definition);
          }
          textField.setText(text);
          // The whole text is selected so that typing replaces the old number instead of appending
          // to it.
          textField.selectAll();
          this.editedValue = (DoubleInput)value;
        } else {
          LOG.error("Editor.getTableCellRendererComponent wrong input type " + value.getClass().getName());
        }
      } else {
        textField.setText(null);
      }
      textField.setHorizontalAlignment(SwingConstants.RIGHT);
      textField.setBorder(defaultBorder);
      return textField;
    }

    /**
     * With no edited value a new DoubleInput is filled and returned, so an empty cell gains an
     * object. A NumberFormatException from saving the text turns the result into null, which
     * stopCellEditing treats as invalid.
     */
    public Object getCellEditorValue() {
      String text = textField.getText();
      try {
        if (editedValue != null) {
          InputTypeHelper.saveStringToInput(text, editedValue, definition);
          return editedValue;
        } else {
          DoubleInput value = new DoubleInput();
          InputTypeHelper.saveStringToInput(text, value, definition);
          return value;
        }
      } catch (NumberFormatException e) {
        return null;
      }
    }

    /**
     * Null keeps editing active with a red border; getTableCellEditorComponent puts the default
     * border back for the next cell.
     */
    public boolean stopCellEditing() {
      if (getCellEditorValue() == null) {
        textField.setBorder(new LineBorder(Color.red));
        return false;
      }
      return super.stopCellEditing();
    }

    public boolean isCellEditable(EventObject evt) {
      return EditorBase.isCellEditable(evt, autoEdit);
    }
  }
}
