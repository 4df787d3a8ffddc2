/*
 * Provides the renderer and editor for text cells. The renderer shows the unescaped text of
 * TextInput, StaticText, TreeInput or SubTreeInput values on a reused label, optionally as HTML
 * with line breaks, and chooses a tooltip. The editor handles only TextInput: it loads the
 * unescaped text into a text field and commits on Enter. On commit it escapes the text again and
 * stores it in the edited TextInput, or in a new one when there was none. The escape and unescape
 * pair keeps the stored form and the shown form apart.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table.view;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.StaticText;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SubTreeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TextInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TreeInput;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is the view class for columns that have cells with text input.
 */
public final class TextInputView {

    private TextInputView() {
    }

    /**
     * One label is reused for every cell, so its text and tooltip are set on every path.
     */
    public static class Renderer extends RendererBase implements TableCellRenderer {
        private JLabel label = new JLabel();
        private int horizontalCellMargin;
        private int horizontalAlignment;
        /**
         * When true, the cell's text doubles as its tooltip unless the value has its own tooltip.
         */
        private boolean showTextAsTooltip = false;
        /**
         * When true, newlines become HTML line breaks so the label can show several lines.
         */
        private boolean multiline = false;

        public Renderer(DialogContext context,
                        int horizontalCellMargin,
                        int horizontalAlignment,
                        boolean useColoredRows,
                        boolean showTextAsTooltip,
                        boolean multiline) {
            super(context, useColoredRows);
            this.horizontalCellMargin = horizontalCellMargin;
            this.horizontalAlignment = horizontalAlignment;
            this.showTextAsTooltip = showTextAsTooltip;
            this.multiline = multiline;

        }

        @Override
        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int rowIndex,
                                                       int colIndex) {
            LOG.debug(
                "Renderer.getTableCellRendererComponent"
                    + " table=" + Integer.toHexString(table.hashCode())
                    + " value=" + value + " isSelected=" + isSelected
                    + " hasFocus=" + hasFocus + " rowIndex=" + rowIndex
                    + " colIndex=" + colIndex
            );

            // Holds the unescaped text for the tooltip step; stays null for unsupported types.
            String text = null;
            if (value != null) {
                // Each supported type keeps its text in its own property, read via getValue or
                // getText, and the text is always unescaped before display.
                if (value instanceof TextInput) {
                    TextInput textInput = (TextInput)value;
                    text = StringUtil.unEscape(textInput.getValue());
                    label.setText(text);
                } else if (value instanceof StaticText) {
                    StaticText staticText = (StaticText)value;
                    text = StringUtil.unEscape(staticText.getValue());
                    label.setText(text);
                } else if (value instanceof TreeInput) {
                    text = StringUtil.unEscape(((TreeInput)value).getText());
                    label.setText(text);
                } else if (value instanceof SubTreeInput) {
                    text = StringUtil.unEscape(((SubTreeInput)value).getText());
                    label.setText(text);
                } else {
                    LOG.error(
                        "Renderer.getTableCellRendererComponent wrong input type "
                            + value.getClass().getName()
                    );
                }

                // Tooltips are only set for values that are an InputType.
                if (value instanceof InputType) {
                    InputType inputType = (InputType)value;

                    // optionally show the text as tool tip;
                    // if a tool tip is set, it does have a higher priority
                    if (inputType.isSetTooltip()) {
                        label.setToolTipText(inputType.getTooltip());
                    } else if (showTextAsTooltip) {
                        label.setToolTipText(text);
                    } else {
                        label.setToolTipText(null);
                    }
                }
            } else {
                label.setText("");
                label.setToolTipText(null);
            }

            // Example: label text "a\nb" becomes "<html>a<br>b</html>", which JLabel renders as
            // two lines. The label's current text is unescaped once more before the replacement.
            if (multiline) {
                text = StringUtil.unEscape(label.getText());
                // replace newline characters with html break
                text = text.replaceAll("\n", "<br>");

                // wrap string in html-tags
                String htmlText = "<html>" + text + "</html>";

                label.setText(htmlText);
            }

            // Alignment, colors and font are reapplied on every call because the label is shared
            // across cells.
            label.setOpaque(true);
            label.setHorizontalAlignment(horizontalAlignment);
            label.setBackground(getBackgroundColor(table, value, isSelected, rowIndex));
            label.setForeground(getForegroundColor(table, value, isSelected, rowIndex));
            label.setFont(getContext().getClientConfig().getFont("Normal"));

            // set given font style for this table cell
            setFontStyle(label, table, value, rowIndex);

            setFocusBorder(hasFocus, label, horizontalCellMargin);

            return label;
        }
    }

    private static final Logger LOG = LoggerFactory.getLogger(TextInputView.class
        .getName());

    /**
     * Editor for TextInput cells; any other value type is only logged.
     */
    public static class Editor extends AbstractCellEditor implements TableCellEditor {
        private static final long serialVersionUID = 1L;
        /**
         * Passed to EditorBase.isCellEditable, which decides which events start editing.
         */
        private final boolean autoEdit;
        private JTextField textField;
        /**
         * The TextInput being edited, or null when editing began on a null or non-TextInput value.
         */
        private TextInput editedValue;

        public Editor(boolean autoEdit) {
            this.autoEdit = autoEdit;
            textField = new JTextField();
            // Pressing Enter in the field fires an action event, which commits the edit.
            textField.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent event) {
                    event.getSource();
                    stopCellEditing();
                }
            });
        }

        @Override
        public Component getTableCellEditorComponent(JTable table,
                                                     Object value,
                                                     boolean isSelected,
                                                     int rowIndex,
                                                     int colIndex) {
            LOG.debug(
                "Editor.getTableCellEditorComponent"
                    + " table=" + Integer.toHexString(table.hashCode())
                    + " value=" + value + " isSelected=" + isSelected
                    + " rowIndex=" + rowIndex + " colIndex=" + colIndex
            );

            // Cleared first so a commit never writes into the value of an earlier edit.
            editedValue = null;
            if (value != null) {
                if (value instanceof TextInput) {

                    String text = ((TextInput)value).getValue();
                    text = StringUtil.unEscape(text);

                    textField.setText(text);
                    // Selecting all the text means the first keystroke replaces the old value.
                    textField.selectAll();

                    editedValue = (TextInput)value;
                } else {
                    LOG.error(
                        "Editor.getTableCellRendererComponent wrong input type "
                            + value.getClass().getName()
                    );
                }
            } else {
                // Empty field for a null value; committing then produces a new TextInput.
                textField.setText(null);
            }

            return textField;
        }

        /**
         * Called by the table after stopCellEditing. The field's text is escaped back to its
         * stored form: text loaded as unEscape(v) and left unchanged is saved as
         * escape(unEscape(v)). The original TextInput is updated in place and returned, so the
         * table receives the same object; otherwise a fresh TextInput is returned.
         */
        @Override
        public Object getCellEditorValue() {
            String text = textField.getText();

            if (editedValue != null) {
                text = StringUtil.escape(text);
                editedValue.setValue(text);
                return editedValue;
            }

            TextInput input = new TextInput();
            input.setValue(StringUtil.escape(text));
            return input;
        }

        @Override
        public boolean isCellEditable(EventObject event) {
            return EditorBase.isCellEditable(event, autoEdit);
        }

    }
}
