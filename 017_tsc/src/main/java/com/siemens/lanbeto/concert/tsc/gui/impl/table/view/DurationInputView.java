/*
 * Supplies a renderer and an editor for DurationInput cells whose value is a whole number of
 * seconds. The renderer formats the seconds with a DurationFormat built from the value's own
 * format string. The editor builds a new DurationField for every edit, then writes the field's
 * duration back into the cell's object and returns that object. Empty cells are edited as a new
 * DurationInput of 0 seconds in the default format given to the editor.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table.view;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.impl.duration.DurationEditor;
import com.siemens.lanbeto.concert.tsc.gui.impl.duration.DurationField;
import com.siemens.lanbeto.concert.tsc.gui.impl.duration.DurationFormat;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DurationInput;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DurationInputView {

  private static final Logger LOG = LoggerFactory.getLogger(DurationInputView.class.getName());

  private DurationInputView() {}

  public static class Renderer extends RendererBase implements TableCellRenderer {

    private JLabel label = new JLabel();
    private int horizontalCellMargin;
    private int horizontalAlignment;

    public Renderer(DialogContext context, int horizontalCellMargin, int horizontalAlignment, boolean useColoredRows) {
      super(context, useColoredRows);
      this.horizontalCellMargin = horizontalCellMargin;
      this.horizontalAlignment = horizontalAlignment;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int colIndex) {
      LOG.debug("Renderer.getTableCellRendererComponent table=" + Integer.toHexString(table.hashCode()) + " value=" + value + " isSelected=" + isSelected + " hasFocus=" + hasFocus + " rowIndex=" + rowIndex + " colIndex=" + colIndex);
      // Text and tooltip are reset first, so a null value or another class renders as a blank
      // cell.
      label.setText("");
      label.setToolTipText(null);
      if (value != null && value instanceof DurationInput) {
          DurationInput durationInput = (DurationInput)value;
        DurationFormat durationFormat = new DurationFormat(durationInput.getFormat());
        int seconds = durationInput.getValue();
        String text = durationFormat.secondsToString(seconds, true);
        label.setText(text);
        label.setToolTipText(((DurationInput)value).getTooltip());
      }
      label.setOpaque(true);
      label.setHorizontalAlignment(horizontalAlignment);
      label.setBackground(getBackgroundColor(table, value, isSelected, rowIndex));
      label.setForeground(getForegroundColor(table, value, isSelected, rowIndex));
      label.setFont(getContext().getClientConfig().getFont("Normal"));
      setFontStyle(label, table, value, rowIndex);
      // The border is an empty margin on left and right whatever the focus state, so a focused
      // cell gets no focus border here.
      label.setBorder(BorderFactory.createEmptyBorder(0, horizontalCellMargin, 0, horizontalCellMargin));
      return label;
    }
  }

  public static class Editor extends AbstractCellEditor implements TableCellEditor {

    private static final long serialVersionUID = 1L;

    private final boolean autoEdit;
    private DurationField durationField;
    private DurationInput editedValue;
    /**
     * Format string given to the DurationInput created for an empty cell.
     */
    private String defaultFormat;

    public Editor(boolean autoEdit, String defaultFormat) {
      this.autoEdit = autoEdit;
      this.defaultFormat = defaultFormat;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex, int colIndex) {
      LOG.debug("Editor.getTableCellEditorComponent table=" + Integer.toHexString(table.hashCode()) + " value=" + value + " isSelected=" + isSelected + " rowIndex=" + rowIndex + " colIndex=" + colIndex);
      this.editedValue = null;
      // The new object is kept in editedValue and returned on commit, so an empty cell gains a
      // value.
      if (value == null) {
        value = new DurationInput();
        ((DurationInput) value).setValue(0);
        ((DurationInput) value).setFormat(defaultFormat);
      }
      if (value instanceof DurationInput) {
        DurationInput durationInput = (DurationInput) value;
        String format = durationInput.getFormat();
        DurationFormat df = new DurationFormat(format);
        // A new field is built for each edit, formatted with the value's own format, so no field
        // or listener is carried over from the previous cell.
        durationField = new DurationField(df);
        durationField.setDuration(durationInput.getValue());
        this.editedValue = (DurationInput) value;
        DurationEditor editor = (DurationEditor) durationField.getEditor();
        final JFormattedTextField textfield = editor.getTextField();
        // Enter in the inner formatted text field commits through stopCellEditing, which this
        // class does not override, so no validation can refuse it.
        textfield.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            stopCellEditing();
          }
        });

        // Focus is requested later on the event thread, after the table has added and shown the
        // returned field, since it is not yet displayed when this method returns.
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            textfield.requestFocus();
          }
        });
      } else {
        LOG.error("Editor.getTableCellRendererComponent wrong input type" + value);
      }
      return durationField;
    }

    public Object getCellEditorValue() {
      // commitEdit moves the typed text into the field's value; if that fails, the error is only
      // logged and whatever getDuration then reports is stored, so an unparsable entry never
      // blocks stopping.
      if (editedValue != null && durationField != null) {
        try {
          durationField.commitEdit();
        } catch (ParseException e) {
          LOG.error("getCellEditorValue exception", e);
        }
        int seconds = durationField.getDuration();
        editedValue.setValue(seconds);
        return editedValue;
      } else {
        // Reached only when no DurationInput was set up, e.g. after a cell of another class.
        return null;
      }
    }

    public boolean isCellEditable(EventObject evt) {
      return EditorBase.isCellEditable(evt, autoEdit);
    }
  }
}
