/*
 * Renders and edits table cells that hold FloatInput objects. Renderer and Editor both turn a set
 * value into text the same way: the cell object and the column's definition go through
 * UnitConversionHelper.getValue, and the result goes through InputTypeHelper.formatFloatInput. A
 * cell with no set value shows an empty string. Editor writes typed text back through
 * InputTypeHelper.saveStringToInput. If that throws NumberFormatException, getCellEditorValue
 * returns null, and stopCellEditing turns this into a red border and a refused stop, so the user
 * stays in the cell until the text parses. EditorBase.isCellEditable decides which events open the
 * editor.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table.view;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.helper.InputTypeHelper;
import com.siemens.lanbeto.concert.tsc.gui.helper.UnitConversionHelper;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FloatInput;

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

/**
 * Float inputs are displayed as table cells using this view. This is an template to implement
 * different views.
 */
public final class FloatInputView {

    /**
     * Shared by Renderer and Editor for debug traces and for logging cell values of the wrong
     * type.
     */
    private static final Logger LOG = LoggerFactory.getLogger(FloatInputView.class.getName());

    private FloatInputView() {
    }

    //--- Renderer -------------------------------------------------------------------------------
    public static class Renderer
        extends RendererBase
        implements TableCellRenderer {
        
        /**
         * Column definition that is passed, together with every cell value, to the conversion and
         * formatting helpers.
         */
        private final FloatInput definition;
        /**
         * One label is reused for every cell this renderer paints. Each call therefore sets every
         * visual property again; otherwise settings from the previously painted cell would carry
         * over.
         */
        private JLabel label = new JLabel();
        /**
         * Margin handed to setFocusBorder, which builds the border shown when the cell has focus.
         */
        private int horizontalCellMargin;
        private int horizontalAlignment;

        public Renderer(FloatInput definition, 
                DialogContext context,
                int horizontalCellMargin,
                int horizontalAlignment,
                boolean useColoredRows) {
            super(context, useColoredRows);
            this.definition = definition;
            this.horizontalCellMargin = horizontalCellMargin;
            this.horizontalAlignment = horizontalAlignment;
        }

        @Override
        public Component getTableCellRendererComponent(
                JTable table,
                Object value, 
                boolean isSelected, 
                boolean hasFocus,
                int row, 
                int column) {

            LOG.debug("Renderer.getTableCellRendererComponent table=" + Integer.toHexString(table.hashCode()) 
                + " value=" + value
                + " isSelected=" + isSelected 
                + " hasFocus=" + hasFocus 
                + " rowIndex=" + row
                + " colIndex=" + column);
            
            // retrieve data object to use 
            if((value != null) && (value instanceof FloatInput)) {
                // A FloatInput whose value is not set renders as empty text, not as a formatted
                // zero.
                FloatInput floatInput = (FloatInput)value;
                String text = "";
                if(floatInput.isSetValue() == true) {
                    // The shown text depends on both the cell object and the column definition,
                    // since both are passed to the conversion and to the formatter.
                    float internalValue = UnitConversionHelper.getValue(floatInput, definition);
                    text = InputTypeHelper.formatFloatInput(internalValue, floatInput, definition);
                }
                label.setText(text);
                label.setToolTipText(((FloatInput)value).getTooltip());
            }
            else {
                if(value == null) {
                    // Null cells clear both text and tooltip, because the shared label may still
                    // hold the previous cell's content.
                    label.setText("");
                    label.setToolTipText(null);
                }
                else {
                    // Values of any other type are only logged; the text and tooltip are not
                    // updated on this path.
                    LOG.error("Renderer.getTableCellRendererComponent wrong input type " + value.getClass().getName());
                }
            }

            // The label must be opaque for the background color from RendererBase to be painted at
            // all.
            label.setOpaque(true);
            label.setHorizontalAlignment(horizontalAlignment);
            label.setBackground(getBackgroundColor(table, value, isSelected, row));
            label.setForeground(getForegroundColor(table, value, isSelected, row));
            // The font is reset to the configured "Normal" font before setFontStyle adjusts it, so
            // a style applied to an earlier cell does not accumulate.
            label.setFont(this.getContext().getClientConfig().getFont("Normal"));
            setFontStyle(label, table, value, row);
            setFocusBorder(hasFocus, label, horizontalCellMargin);
            return label;
        }
    }
    
    //--- Editor -------------------------------------------------------------------------
    public static class Editor
        extends AbstractCellEditor
        implements TableCellEditor {
        
        private static final long serialVersionUID = 1L;
        
        private final FloatInput definition;
        private final boolean autoEdit;
        private JTextField textField;
        /**
         * Border captured before any edit; it is restored at every edit start to clear the red
         * invalid-input border.
         */
        private Border defaultBorder;
        /**
         * Object being edited. It is null when the cell held null or a wrong type, and
         * getCellEditorValue then builds a new FloatInput instead.
         */
        private FloatInput editedValue;
        
        public Editor(FloatInput definition, boolean autoEdit) {
            this.definition = definition;
            this.autoEdit = autoEdit;
            textField = new JTextField();
            defaultBorder = textField.getBorder();
            // Pressing Enter in a JTextField fires an action event. That calls stopCellEditing,
            // which may still refuse if the text does not parse.
            textField.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    e.getSource();
                    stopCellEditing();
                }
            });
        }

        @Override
        public Component getTableCellEditorComponent(
                JTable table, 
                Object value, 
                boolean isSelected, 
                int rowIndex, 
                int colIndex) {

            LOG.debug("Editor.getTableCellEditorComponent table=" + Integer.toHexString(table.hashCode()) 
                + " value=" + value 
                + " isSelected=" + isSelected 
                + " rowIndex=" + rowIndex 
                + " colIndex=" + colIndex);
            
            // Cleared first so an object from the previously edited cell can never be written to.
            editedValue = null;
            if(value != null) {
                if(value instanceof FloatInput) {
                    FloatInput floatInput = (FloatInput)value;
                    String text = "";
                    if(floatInput.isSetValue() == true) {
                        float internalValue = UnitConversionHelper.getValue(floatInput, definition);
                        text = InputTypeHelper.formatFloatInput(internalValue, floatInput, definition);
                    }
                    textField.setText(text);
                    // Selecting all text lets the first keystroke replace the old value instead of
                    // appending to it.
                    textField.selectAll();
                    editedValue = (FloatInput)value;
                }
                else {
                    LOG.error("Editor.getTableCellRendererComponent wrong input type " + value.getClass().getName());
                }
            }
            else {
                textField.setText(null);
            }

            textField.setHorizontalAlignment(SwingConstants.RIGHT);
            // Restores the normal border, removing a red border left by a rejected value from an
            // earlier edit.
            textField.setBorder(defaultBorder);
            return textField;
        }

        @Override
        public Object getCellEditorValue() {
            String stringValue = textField.getText();
            try {
                if(editedValue != null) {
                    // The text is saved into the same object that came in as the cell value, and
                    // that object is returned, so the edited cell's object is updated in place.
                    InputTypeHelper.saveStringToInput(stringValue, editedValue, definition);
                    return editedValue;
                }
                else {
                    // A null cell yields a fresh FloatInput filled from the text and the
                    // definition.
                    FloatInput rc = new FloatInput();
                    InputTypeHelper.saveStringToInput(stringValue, rc, definition);
                    return rc;
                }
            }
            catch(NumberFormatException e) {
                // allow editing wrong value in the hope, that repeated editing brings the correct value.
                return null;
            }
        }
        
        @Override
        public boolean stopCellEditing() {
            // Validation works by computing the editor value. When it succeeds, JTable calls
            // getCellEditorValue again after the stop, so the text is saved twice: once to check
            // and once to store.
            if(getCellEditorValue() == null) {
                // indicate invalid input
                textField.setBorder(new LineBorder(Color.red));
                // Returning false keeps the editor open, so the table does not take a value.
                return false;
            }
            else {
                return (super.stopCellEditing());
            }
        }
        
        @Override
        public boolean isCellEditable(EventObject event) {
            // Editing starts on a double click, on F2, or on any key when autoEdit is set.
            return EditorBase.isCellEditable(event, autoEdit);
        }
    }
}
