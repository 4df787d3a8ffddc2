/*
 * Supplies the renderer and editor for table cells whose value is a SelectionList. A cell either
 * carries its own list of items or, when the column shares one, only a selection that is looked up
 * in a column-wide SelectionList. Both classes take that column list in their constructor and can
 * swap it through setColumnSelectionList. The renderer draws the chosen item as a one-entry combo
 * box, or as a plain label when the column is not editable. The editor builds a fresh, fully
 * populated combo box for each edit, stops editing as soon as an item is picked, and writes the
 * choice back into the cell's SelectionList when the table asks for the value.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table.view;

import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.helper.ComboBoxItem;
import com.siemens.lanbeto.concert.tsc.gui.helper.ComboBoxRenderer;
import com.siemens.lanbeto.concert.tsc.gui.helper.SelectionListHelper;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionItem;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionList;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SortDirectionEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SortTypeEnum;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is the view class for columns that have cells with selection lists.
 */
public final class SelectionListView {
    private static final Logger LOG = LoggerFactory.getLogger(SelectionListView.class
        .getName());

    private SelectionListView() {
        // empty by intention
    }

    /**
     * Rubber-stamp renderer: one combo box and one label are created per renderer and reused for
     * every cell it paints. Each call must therefore reset every property it sets (items, tooltip,
     * colors, font), or values from the previously painted cell would show through.
     */
    public static class Renderer extends RendererBase
        implements TableCellRenderer
    {
        /**
         * Overrides updateUI so that whenever Swing installs or reinstalls the look and feel on
         * this combo box, it gets BasicComboBoxUI instead of the current look and feel's UI;
         * invalidate lets the layout pick up the new UI's sizes.
         */
        private JComboBox comboBox = new JComboBox() {
            private static final long serialVersionUID = 1L;

            @Override
            public void updateUI() {
                // always use the basic combo box UI
                setUI(new BasicComboBoxUI());
                invalidate();
            }
        };
        /**
         * Used instead of the combo box when editable is false.
         */
        private final JLabel label;
        /**
         * Item list shared by the whole column; consulted only when cellSelectionList is false.
         */
        private SelectionList columnSelectionList = null;
        /**
         * True when each cell value holds its own item list, false when cells only carry a
         * selection into columnSelectionList.
         */
        private final boolean cellSelectionList;
        private final boolean editable;
        /**
         * Horizontal spacing for the read-only label's focus border; the combo box gets 0.
         */
        private final int horizontalCellSpacing;

        public Renderer(DialogContext context,
                        SelectionList selectionList,
                        boolean cellSelectionList,
                        int horizontalCellSpacing,
                        int horizontalAlignment,
                        boolean editable,
                        boolean useColoredRows) {
            super(context, useColoredRows);
            label = new JLabel();
            this.columnSelectionList = selectionList;
            this.cellSelectionList = cellSelectionList;
            this.horizontalCellSpacing = horizontalCellSpacing;
            this.editable = editable;

            // change horizontal alignment via ListCellRenderer
            ListCellRenderer renderer = comboBox.getRenderer();
            // The combo's list renderer gets the alignment only when it is a JLabel; any other
            // renderer keeps its own alignment.
            if (renderer instanceof JLabel) {
                ((JLabel)renderer).setHorizontalAlignment(horizontalAlignment);
            }
        }

        /**
         * Replaces the column-wide item list used by later paints; cells already on screen change
         * only when the table repaints them.
         */
        public void setColumnSelectionList(SelectionList columnSelectionList) {
            this.columnSelectionList = columnSelectionList;
        }

        @Override
        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int rowIndex,
                                                       int colIndex) {
            LOG.debug(
                "SelectionListView.getTableCellRendererComponent"
                    + " table=" + Integer.toHexString(table.hashCode())
                    + " value=" + value + " isSelected=" + isSelected
                    + " hasFocus=" + hasFocus + " rowIndex=" + rowIndex
                    + " colIndex=" + colIndex
            );

            // non-editable cells are rendered as plain labels
            if (!editable) {
                return getTableCellRendererComponentReadOnly(table, value, isSelected,
                    hasFocus, rowIndex, colIndex);
            }

            // The shared combo still holds the previous cell's items, so they are cleared first.
            // Afterwards it holds at most one item, the selected one, because a renderer only has
            // to show the current choice.
            comboBox.removeAllItems();
            if (value != null) {
                if (value instanceof SelectionList) {
                    // With per-cell lists the value is both the item definition and the selection.
                    // Otherwise the next step swaps definition for the column list, and the value
                    // only supplies which item is chosen.
                    SelectionList selection = (SelectionList)value;
                    SelectionList definition = (SelectionList)value;
                    if (!cellSelectionList) {
                        definition = columnSelectionList;
                    }

                    // Resolves the chosen item from definition using the selection state in the
                    // cell value; a null result leaves the combo empty.
                    SelectionItem selectedItem = SelectionListHelper.getSelectedItem(definition, selection);
                    if (selectedItem != null) { // for possible inconsistent data
                        comboBox.addItem(new ComboBoxItem(selectedItem, 0));
                        comboBox.setSelectedIndex(0);
                    }
                    // The tooltip is derived from definition rather than the cell value, so in
                    // shared mode it comes from the column list.
                    ComboBoxRenderer.updateTooltip(comboBox, definition);
                } else {
                    // A value that is not a SelectionList is only logged, and the combo is left
                    // empty.
                    LOG.error(
                        "Renderer.getTableCellRendererComponent wrong input type "
                        + value.getClass().getName()
                    );
                }
            } else {
                // No value: the combo is already empty, and the tooltip is cleared so the previous
                // cell's tooltip does not remain.
                comboBox.setToolTipText(null);
            }

            // see also getTableCellEditorComponent
            comboBox.setBorder(null);
            // A renderer never shows an editable text field, even if the list is marked editable;
            // only the editor honours that flag.
            comboBox.setEditable(false);
            // Colors come from RendererBase and depend on the selection state and the row index.
            comboBox.setBackground(getBackgroundColor(table, value, isSelected, rowIndex));
            comboBox.setForeground(getForegroundColor(table, value, isSelected, rowIndex));
            comboBox.setFont(getContext().getClientConfig().getFont("Normal"));

            // set given font style for this table cell
            setFontStyle(comboBox, table, value, rowIndex);

            // The combo gets no extra horizontal spacing in its focus border, unlike the read-only
            // label.
            setFocusBorder(hasFocus, comboBox, 0);

            return comboBox;
        }

        public Component getTableCellRendererComponentReadOnly(JTable table, Object value, boolean isSelected,
                                                               boolean hasFocus, int rowIndex, int colIndex) {
            LOG.debug(
                "SelectionListView.getTableCellRendererComponentReadOnly"
                    + " table=" + Integer.toHexString(table.hashCode())
                    + " value=" + value + " isSelected=" + isSelected
                    + " hasFocus=" + hasFocus + " rowIndex=" + rowIndex
                    + " colIndex=" + colIndex
            );

            if (value != null) {
                if (value instanceof SelectionList) {
                    SelectionList selection = (SelectionList)value;
                    SelectionList definition = (SelectionList)value;
                    if (!cellSelectionList) {
                        definition = columnSelectionList;
                    }
                    SelectionItem selectedItem = SelectionListHelper.getSelectedItem(definition, selection);

                    // A tooltip set on definition wins over the chosen item's own tooltip.
                    // Example: definition without a tooltip and a resolved item with text and
                    // tooltip, the label shows the item's text and the item's tooltip. With
                    // neither a definition tooltip nor a resolved item, the text is empty and no
                    // tooltip is shown.
                    if (definition.isSetTooltip()) {
                        label.setText(selectedItem != null ? selectedItem.getText() : "");
                        label.setToolTipText(definition.getTooltip());
                    } else {
                        if (selectedItem != null) { // for inconsistent data
                            label.setText(selectedItem.getText());
                            label.setToolTipText(selectedItem.getTooltip());
                        } else {
                            label.setText("");
                            label.setToolTipText(null);
                        }
                    }
                } else {
                    LOG.error(
                        "Renderer.getTableCellRendererComponentReadOnly wrong input type "
                            + value.getClass().getName()
                    );
                }
            } else {
                label.setText("");
                label.setToolTipText(null);
            }

            label.setOpaque(true);
            // Read-only text is always right-aligned; the horizontalAlignment passed to the
            // constructor affects only the combo's list renderer.
            label.setHorizontalAlignment(SwingConstants.RIGHT);
            label.setBackground(getBackgroundColor(table, value, isSelected, rowIndex));
            label.setForeground(getForegroundColor(table, value, isSelected, rowIndex));
            label.setFont(getContext().getClientConfig().getFont("Normal"));

            // set given font style for this table cell
            setFontStyle(label, table, value, rowIndex);

            // Unlike the combo, the label's focus border uses horizontalCellSpacing.
            setFocusBorder(hasFocus, label, horizontalCellSpacing);

            return label;
        }
    }

    /**
     * Cell editor that is also the action listener of its combo box, so choosing an item ends
     * editing at once and the table then reads the result via getCellEditorValue.
     */
    public static class Editor extends AbstractCellEditor
        implements TableCellEditor, ActionListener
    {
        private static final long serialVersionUID = 1L;
        /**
         * Recreated for each edit; null until the first edit starts.
         */
        private JComboBox comboBox = null;
        private SelectionList columnSelectionList = null;
        /**
         * The cell's SelectionList being edited, or null when the edit started on a null or
         * non-SelectionList value; getCellEditorValue writes the choice into it.
         */
        private SelectionList editedValue = null;
        private final boolean cellSelectionList;
        private final int horizontalAlignment;
        /**
         * Sort order applied in place to the cell's items each time editing starts.
         */
        private final SortDirectionEnum sortDirection;
        private final SortTypeEnum sortType;

        /**
         * Creates a new instance.
         */
        public Editor(SelectionList selectionList,
                      boolean cellSelectionList,
                      int horizontalAlignment,
                      SortDirectionEnum sortDirection,
                      SortTypeEnum sortType) {
            this.columnSelectionList = selectionList;
            this.cellSelectionList = cellSelectionList;
            this.horizontalAlignment = horizontalAlignment;
            this.sortDirection = sortDirection;
            this.sortType = sortType;
        }

        public void setColumnSelectionList(SelectionList columnSelectionList) {
            this.columnSelectionList = columnSelectionList;
        }

        /**
         * Fired by the combo when an item is chosen; stopping here commits the edit without a
         * further click or key press.
         */
        @Override
        public void actionPerformed(ActionEvent event) {
            stopCellEditing();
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

            // The old combo is detached from this listener before it is replaced, so later events
            // from it cannot stop the new edit.
            if (comboBox != null) {
                comboBox.removeActionListener(this);
            }
            comboBox = new JComboBox();
            // Swing's basic combo UI reads this property and treats the combo as a table cell
            // editor, for example in its keyboard handling.
            comboBox.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);

            comboBox.setRenderer(new ComboBoxRenderer(horizontalAlignment));

            if (Util.isWindows7() || Util.isWindowsVista()) {
                // use the basic combo box UI on Windows 7 / Vista
                comboBox.setUI(new BasicComboBoxUI());
            }

            comboBox.addActionListener(this);

            // Reset for each edit. The combo is read-only unless the applicable list is marked
            // editable, and editedValue is cleared so a value from an earlier edit is never
            // written back.
            comboBox.setEditable(false);
            editedValue = null;

            if (value != null) {
                if (value instanceof SelectionList) {
                    SelectionList selection = (SelectionList)value;
                    // Per-cell list: the cell value supplies both the items and the selection.
                    if (cellSelectionList) {
                        // sort the full selection list
                        SelectionListHelper.sort(selection, sortDirection, null, sortType);
                        ComboBoxRenderer.fillComboBoxWithSelectionData(comboBox, selection);
                        SelectionListHelper.setSelection(comboBox, selection, selection);

                        // Editable only when the flag is both present and true; an unset flag
                        // counts as not editable.
                        if (selection.isSetEditable() && selection.isEditable()) {
                            comboBox.setEditable(true);
                        }

                        ComboBoxRenderer.updateTooltip(comboBox, selection);
                    } else {
                        // Shared mode: the cell's own SelectionList is still sorted. The combo,
                        // however, is filled from the column list, and only the selection is taken
                        // from the cell value.
                        SelectionListHelper.sort(selection, sortDirection, null, sortType);

                        ComboBoxRenderer.fillComboBoxWithSelectionData(comboBox, columnSelectionList);
                        SelectionListHelper.setSelection(comboBox, columnSelectionList, selection);

                        if (columnSelectionList.isSetEditable() && columnSelectionList.isEditable()) {
                            comboBox.setEditable(true);
                        }
                        ComboBoxRenderer.updateTooltip(comboBox, columnSelectionList);
                    }

                    // Set original value returned
                    editedValue = (SelectionList)value;
                } else {
                    // Wrong value types are only logged; editedValue stays null, so committing
                    // creates a new SelectionList.
                    LOG.error(
                        "Editor.getTableCellRendererComponent wrong input type "
                            + value.getClass().getName()
                    );
                }
            } else {
                // A null cell in shared mode still offers the column's items; a null per-cell
                // value leaves the combo empty.
                if (!cellSelectionList) {
                    ComboBoxRenderer.fillComboBoxWithSelectionData(comboBox, columnSelectionList);
                }
            }

            return comboBox;
        }

        /**
         * Any non-mouse event, and any mouse event other than a drag, returns true.
         */
        @Override
        public boolean shouldSelectCell(EventObject anEvent) {
            // do not select the cell on mouse drag events
            if (anEvent instanceof MouseEvent) {
                MouseEvent e = (MouseEvent)anEvent;
                return e.getID() != MouseEvent.MOUSE_DRAGGED;
            }
            return true;
        }

        /**
         * Called by the table after stopCellEditing. saveSelection copies the combo's current
         * choice into editedValue, so the original cell object is updated and returned; without
         * one, a new SelectionList is filled instead. The per-cell or shared mode decides which
         * list the choice is resolved against.
         */
        @Override
        public Object getCellEditorValue() {
            if (editedValue != null) {
                SelectionListHelper.saveSelection(comboBox, cellSelectionList, columnSelectionList,
                    editedValue);
                return editedValue;
            }
            SelectionList input = new SelectionList();
            SelectionListHelper.saveSelection(comboBox, cellSelectionList, columnSelectionList,
                input);
            return input;
        }
    }    // class
}
