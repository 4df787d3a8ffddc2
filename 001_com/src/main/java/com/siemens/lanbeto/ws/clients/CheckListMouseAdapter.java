/*
 * Toggles the ticked flag of the item under a mouse click and repaints only that cell.
 */
package com.siemens.lanbeto.ws.clients;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;

/**
 * A click on an entry of a JCheckList toggles that CheckListItem and repaints its cell.
 */
public class CheckListMouseAdapter extends MouseAdapter {

    @Override
    public void mouseClicked(MouseEvent event) {
        JList list = (JList) event.getSource();
        int index = list.locationToIndex(event.getPoint());
        // locationToIndex gives -1 for a list without entries, and the click is then ignored.
        if (index < 0)
            return;
        // Every model element must be a CheckListItem, or this cast throws ClassCastException.
        CheckListItem item = (CheckListItem) list.getModel().getElementAt(index);
        item.setSelected(!item.isSelected());
        list.repaint(list.getCellBounds(index, index));
    }
}
