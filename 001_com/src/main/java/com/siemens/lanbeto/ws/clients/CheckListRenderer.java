/*
 * Reuses one JCheckBox as the stamp for every cell: each call resets its state, colours and text
 * from the item and the list, then returns itself. Because the same component serves all cells,
 * every property must be set on each call.
 */
package com.siemens.lanbeto.ws.clients;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Draws each CheckListItem of a JCheckList as a check box with the item's name and state.
 */
public class CheckListRenderer extends JCheckBox implements ListCellRenderer {
    private static final long serialVersionUID = 1L;

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
            boolean hasFocus) {
        setEnabled(list.isEnabled());
        // The tick comes from the item's own flag, while isSelected below is only the list's
        // selection highlight; the two are independent.
        setSelected(((CheckListItem) value).isSelected());
        setFont(list.getFont());
        setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
        setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
        setText(value.toString());
        return this;
    }
}
