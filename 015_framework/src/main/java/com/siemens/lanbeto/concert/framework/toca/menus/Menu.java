/*
 * Holds one configured menu: its id, source, type, optional subtype, menu items and list-view
 * columns, all set only in the constructor and read through getters.
 */
package com.siemens.lanbeto.concert.framework.toca.menus;

/**
 * Menu.
 */
public class Menu {

    private String id = null;
    private String source = null;
    private String type = null;
    private String subType = null;
    /**
     * Stored as passed, and getMenuItems returns that same array.
     */
    private MenuItem[] menuItems = null;
    private ListViewConfig listViewConfig = null;

    /**
     * menu.
     */
    public Menu(String id, String source, String type, String subType, MenuItem[] menuItems,
                ListViewConfig listViewConfig) {
        this.id = id;
        this.source = source;
        this.type = type;
        this.subType = subType;
        this.menuItems = menuItems;
        this.listViewConfig = listViewConfig;
    }

    /**
     * Get id.
     */
    public String getId() {
        return id;
    }

    /**
     * Get source.
     */
    public String getSource() {
        return source;
    }

    /**
     * Get subType.
     */
    public String getSubType() {
        return subType;
    }

    /**
     * Get type.
     */
    public String getType() {
        return type;
    }

    /**
     * Get menu items.
     */
    public MenuItem[] getMenuItems() {
        return menuItems;
    }

    /**
     * Get listViewConfig.
     */
    public ListViewConfig getListViewConfig() {
        return listViewConfig;
    }

    @Override
    public String toString() {
        // Gives "type.subType" when a subtype is set, so type "door" and subType "fire" give
        // "door.fire"; an empty subtype still gives "door.", and a null subtype gives the type
        // alone.
        if (subType != null) {
            return type + "." + subType;
        } else {
            return type;
        }
    }
}
