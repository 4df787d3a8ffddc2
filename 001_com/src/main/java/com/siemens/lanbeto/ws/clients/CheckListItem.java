/*
 * Mutable list entry whose name is fixed at construction and whose ticked flag starts false;
 * CheckListMouseAdapter flips the flag and CheckListRenderer draws it.
 */
package com.siemens.lanbeto.ws.clients;

/**
 * One entry of a JCheckList: its name (toString) and whether its box is ticked.
 */
public class CheckListItem {
    private final String name;

    private boolean selected = false;

    public CheckListItem(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return name;
    }
}
