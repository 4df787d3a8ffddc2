/*
 * Supplies table cell renderers and editors for time, date and date-time inputs, selected by the
 * TIME, DATE and DATETIME codes. Renderer turns a cell value into label text using the format
 * InputTypeHelper gives for that value. Editor parses text typed into a text field back into the
 * value. Picker edits the value through a DateTimePickerControl component. Both editors take a
 * reference input whose class fixes their type code and which is cloned when a cell has no value.
 * Both refuse to stop editing while their current value is invalid.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table.view;

import com.klg.jclass.util.value.JCValueEvent;
import com.klg.jclass.util.value.JCValueListener;
import com.siemens.lanbeto.concert.framework.localization.DateTimeFormat;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.helper.DateTimePickerControl;
import com.siemens.lanbeto.concert.tsc.gui.helper.InputTypeHelper;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.gui.icons.Icons;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DateInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DateTimeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TimeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.UtcTime;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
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

public final class DateTimeInputView {

  private static final Logger LOG = LoggerFactory.getLogger(DateTimeInputView.class.getName());

  /**
   * Type codes compared in Renderer; the editors derive the same codes from the reference's class,
   * and any other code matches no branch.
   */
  public static final int TIME = 1;
  public static final int DATE = 2;
  public static final int DATETIME = 3;

  /**
   * Loaded once and shared by every Renderer; it is attached to editable date cells.
   */
  private static final SyncImageIcon POPUP_ICON = Icons.getInstance().getSyncImageIconRes("TablePopup.png");

  private DateTimeInputView() {}

  /**
   * One label is reused for every cell this renderer paints, so text, tooltip, colours, font and
   * border are set again on each call; the type code passed to the constructor decides which value
   * class is formatted.
   */
  public static class Renderer extends RendererBase implements TableCellRenderer {

    private final boolean editable;
    private JLabel label = new JLabel();
    private final int horizontalCellMargin;
    private final int horizontalAlignment;
    private final int type;

    public Renderer(DialogContext context, int type, int horizontalCellMargin, int horizontalAlignment, boolean useColoredRows, boolean editable) {
      super(context, useColoredRows);
      this.editable = editable;
      this.type = type;
      this.horizontalCellMargin = horizontalCellMargin;
      this.horizontalAlignment = horizontalAlignment;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int colIndex) {
      LOG.debug("Renderer.getTableCellRendererComponent table=" + Integer.toHexString(table.hashCode()) + " value=" + value + " isSelected=" + isSelected + " hasFocus=" + hasFocus + " rowIndex=" + rowIndex + " colIndex=" + colIndex);
      String text;
      if (value != null) {
        if (type == TIME && value instanceof TimeInput) {
          TimeInput timeInput = (TimeInput) value;
          DateTimeFormat dateFormat = InputTypeHelper.getDateTimeFormat(timeInput);
          text = dateFormat.format(timeInput.getValue());
          label.setText(text);
        } else if (type == DATE && value instanceof DateInput) {
          DateInput dateInput = (DateInput) value;
          Date dateValue = dateInput.getValue();
          // Null dates and dates at or before the epoch show as empty text, e.g. new Date(0) has
          // getTime() 0 and gives a blank cell; the TIME branch has no such check.
          if (dateValue != null && dateValue.getTime() > 0) {
            DateTimeFormat dateFormat = InputTypeHelper.getDateTimeFormat(dateInput);
            text = dateFormat.format(dateValue);
            label.setText(text);
          } else {
            label.setText(null);
          }
          // Editable date cells show the popup icon with the text to its left and a 2-pixel gap
          // between them.
          if (editable) {
            label.setHorizontalTextPosition(SwingConstants.LEFT);
            label.setIconTextGap(2);
            label.setIcon(POPUP_ICON);
          }
        } else if (type == DATETIME && value instanceof DateTimeInput) {
          DateTimeInput dateTimeInput = (DateTimeInput) value;
          Date dateValue = dateTimeInput.getValue();
          if (dateValue != null && dateValue.getTime() > 0) {
            DateTimeFormat dateFormat = InputTypeHelper.getDateTimeFormat(dateTimeInput);
            text = dateFormat.format(dateValue);
            label.setText(text);
          } else {
            label.setText(null);
          }
        } else if (type == DATETIME && value instanceof UtcTime) {
          text = InputTypeHelper.getUtcTimeText((UtcTime) value);
          label.setText(text);
        } else {
          LOG.error("Renderer.getTableCellRendererComponent wrong input type=" + type + " class=" + value.getClass().getName());
        }
        // The tooltip is taken from any InputType value; for a UtcTime it is rebuilt from the
        // value and the dialog's time zone instead of the stored tooltip.
        if (value instanceof InputType) {
          String tooltip = ((InputType) value).getTooltip();
          if (value instanceof UtcTime) {
            tooltip = InputTypeHelper.getUtcTimeTooltip((UtcTime) value, getContext().getTimezone());
          }
          label.setToolTipText(tooltip);
        }
      } else {
        label.setText("");
        label.setToolTipText(null);
      }
      // Opaque is needed so the background colour chosen by RendererBase is actually painted
      // behind the text.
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
   * The text field is built once in the constructor and reused for every cell; pressing Enter in
   * it calls stopCellEditing.
   */
  public static class Editor extends AbstractCellEditor implements TableCellEditor {

    private static final long serialVersionUID = 1L;

    private JTextField textField;
    private Border defaultBorder;
    /**
     * Stays 0 when the reference is none of the three classes, and then getCellEditorValue always
     * returns null, so stopCellEditing always refuses.
     */
    private int type;
    /**
     * The cell's own object, modified in place when editing stops; null when the cell was empty or
     * held the wrong class.
     */
    private InputType editedValue;
    private InputType reference;

    public Editor(InputType reference) {
      this.reference = reference;
      if (reference instanceof TimeInput) {
        this.type = TIME;
      } else if (reference instanceof DateInput) {
        this.type = DATE;
      } else if (reference instanceof DateTimeInput) {
        this.type = DATETIME;
      }
      // setup editor textfield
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
      // Cleared first so a value from the previously edited cell is never written back into this
      // one.
      this.editedValue = null;
      String text;
      if (value != null) {
        if (type == TIME && value instanceof TimeInput) {
          TimeInput timeInput = (TimeInput) value;
          DateTimeFormat dateFormat = InputTypeHelper.getDateTimeFormat(timeInput);
          text = dateFormat.format(timeInput.getValue());
          textField.setText(text);
          this.editedValue = (InputType) value;
        } else if (type == DATE && value instanceof DateInput) {
          DateInput dateInput = (DateInput) value;
          DateTimeFormat dateFormat = InputTypeHelper.getDateTimeFormat(dateInput);
          text = dateFormat.format(dateInput.getValue());
          textField.setText(text);
          this.editedValue = (InputType) value;
        } else if (type == DATETIME && value instanceof DateTimeInput) {
          DateTimeInput dateTimeInput = (DateTimeInput) value;
          DateTimeFormat dateFormat = InputTypeHelper.getDateTimeFormat(dateTimeInput);
          text = dateFormat.format(dateTimeInput.getValue());
          textField.setText(text);
          this.editedValue = (InputType) value;
        } else {
          LOG.error("Editor.getTableCellRendererComponent wrong input type=" + type + " class=" + value.getClass().getName());
        }
      } else {
        textField.setText(null);
      }
      // The default border is restored because stopCellEditing may have replaced it with a red one
      // during an earlier edit.
      textField.setHorizontalAlignment(SwingConstants.RIGHT);
      textField.setBorder(defaultBorder);
      return textField;
    }

    /**
     * All three branches work alike: an empty cell gets a clone of the reference, the text is
     * parsed with that value's own format, and the parsed date is stored into it. Non-blank text
     * that does not parse yields null, meaning invalid, while blank text such as "  " stores a
     * null date and clears the value. Because the clone is kept in editedValue, repeated calls
     * reuse the same object.
     */
    public Object getCellEditorValue() {
      String text = textField.getText();
      if (type == TIME) {
        if (editedValue == null) {
          editedValue = InputTypeHelper.cloneDateTimeInput(reference);
        }
        DateTimeFormat dateFormat = InputTypeHelper.getDateTimeFormat(editedValue);
        Date value = dateFormat.parse(text);
        if (value == null && text.trim().length() > 0) {
          return null;
        }
        ((TimeInput) editedValue).setValue(value);
        return editedValue;
      } else if (type == DATE) {
        if (editedValue == null) {
          editedValue = InputTypeHelper.cloneDateTimeInput(reference);
        }
        DateTimeFormat dateFormat = InputTypeHelper.getDateTimeFormat(editedValue);
        Date value = dateFormat.parse(text);
        if (value == null && text.trim().length() > 0) {
          return null;
        }
        ((DateInput) editedValue).setValue(value);
        return editedValue;
      } else if (type == DATETIME) {
        if (editedValue == null) {
          editedValue = InputTypeHelper.cloneDateTimeInput(reference);
        }
        DateTimeFormat dateFormat = InputTypeHelper.getDateTimeFormat(editedValue);
        Date value = dateFormat.parse(text);
        if (value == null && text.trim().length() > 0) {
          return null;
        }
        ((DateTimeInput) editedValue).setValue(value);
        return editedValue;
      } else {
        return null;
      }
    }

    /**
     * A null result keeps the editor open and marks the field with a red border; otherwise
     * AbstractCellEditor notifies listeners, and JTable then calls getCellEditorValue again to
     * store the value, so the text is parsed twice.
     */
    public boolean stopCellEditing() {
      if (getCellEditorValue() == null) {
        textField.setBorder(new LineBorder(Color.red));
        return false;
      }
      return super.stopCellEditing();
    }

    public boolean isCellEditable(EventObject evt) {
      return EditorBase.isCellEditable(evt, false);
    }
  }

  /**
   * A new picker component is created for each edit, and its value is copied into the cell object
   * only after validation succeeds.
   */
  public static class Picker extends AbstractCellEditor implements TableCellEditor {

    private static final long serialVersionUID = 1L;

    private Component picker;
    private int type;
    private InputType editedValue;
    private InputType reference;

    public Picker(InputType reference) {
      this.reference = reference;
      if (reference instanceof TimeInput) {
        this.type = TIME;
      } else if (reference instanceof DateInput) {
        this.type = DATE;
      } else if (reference instanceof DateTimeInput) {
        this.type = DATETIME;
      }
    }

    public Component getTableCellEditorComponent(final JTable table, Object value, boolean isSelected, int rowIndex, int colIndex) {
      LOG.debug("Picker.getTableCellEditorComponent table=" + Integer.toHexString(table.hashCode()) + " value=" + value + " isSelected=" + isSelected + " rowIndex=" + rowIndex + " colIndex=" + colIndex);
      this.editedValue = null;
      // An empty cell is edited as a clone of the reference, so the picker starts from a value of
      // the reference's class.
      if (value == null) {
        value = InputTypeHelper.cloneDateTimeInput(reference);
      }
      if (type == TIME && value instanceof TimeInput) {
        picker = DateTimePickerControl.getComponent(value);
        DateTimePickerControl.setValue(picker, (TimeInput) value);
        DateTimePickerControl.setHorizontalAlignment(picker, SwingConstants.RIGHT);
        DateTimePickerControl.setInvalidColor(picker, Color.red);
        this.editedValue = (InputType) value;
      } else if (type == DATE && value instanceof DateInput) {
        picker = DateTimePickerControl.getComponent(value);
        // In date cells a completed value change stops whichever editor the table currently has,
        // so choosing a date commits it at once; valueChanging is left empty, so intermediate
        // changes commit nothing.
        DateTimePickerControl.addValueListener(picker, new JCValueListener() {
          public void valueChanged(JCValueEvent jcValueEvent) {
            // stop cell editing as soon as a date was selected
            TableCellEditor editor = table.getCellEditor();
            if (editor != null) {
              editor.stopCellEditing();
            }
          }
          public void valueChanging(JCValueEvent jcValueEvent) {
          }
        });
        DateTimePickerControl.setValue(picker, (DateInput) value);
        DateTimePickerControl.setHorizontalAlignment(picker, SwingConstants.RIGHT);
        DateTimePickerControl.setInvalidColor(picker, Color.red);
        this.editedValue = (InputType) value;
      } else {
        LOG.error("Picker.getTableCellRendererComponent wrong input type=" + type + " class=" + value.getClass().getName());
      }
      return picker;
    }

    public Object getCellEditorValue() {
      // A non-null result from validateData means the picker content is invalid, and null is
      // returned so stopCellEditing refuses; only a valid value is saved into editedValue, the
      // object being edited.
      if (DateTimePickerControl.validateData(null, picker, false, this.editedValue) != null) {
        return null;
      }
      DateTimePickerControl.saveValue(picker, editedValue);
      return editedValue;
    }

    public boolean stopCellEditing() {
      // The picker is told to stop editing before validation, so validateData and saveValue see
      // its state after that call.
      DateTimePickerControl.stopEditing(picker);
      if (getCellEditorValue() == null) {
        return false;
      }
      return super.stopCellEditing();
    }

    public boolean isCellEditable(EventObject evt) {
      return EditorBase.isCellEditable(evt, false);
    }
  }
}
