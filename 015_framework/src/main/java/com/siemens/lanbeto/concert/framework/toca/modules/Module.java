/*
 * Models a top-level entry of a group: the common tree-item data kept by TreeItem plus a display
 * type, a small icon and a referenced item id. Only package code constructs it, as Modules.load
 * does after mapping the XML type attribute onto Type.
 */
package com.siemens.lanbeto.concert.framework.toca.modules;

import com.siemens.lanbeto.concert.framework.toca.items.Items;

public class Module extends TreeItem {
    public static enum Type {
        DASHBOARD,  //access to a visual container that can hold several views
        TSC,        //access to the tsc UserInterface
        GIS,        //access to the gis UserInterface
        /**
         * Fallback type: Modules.load assigns TREE to any module whose XML does not mark it as
         * dashboard, tsc, gis or infobar.
         */
        TREE,       //default
        INFOBAR
    }

    private final Type type;
    private final String refItemId;
    private final String smallIcon;

    Module(Items items, String tocaId, Type type, String title, String tooltip, String nlsId, String nlsProject, String icon, String smallIcon,
            String requiredPermission, String customerIds, String projects, String refItemId, TreeItem[] treeItems,
            String userGroups) {
        super(items, tocaId, title, tooltip, nlsId, nlsProject, icon, requiredPermission, customerIds, projects, treeItems, userGroups);
        this.type = type;
        this.refItemId = refItemId;
        this.smallIcon = smallIcon;
    }

    public Type getType() {
        return type;
    }

    public String getRefItemId() {
        return refItemId;
    }

    public String getSmallIcon() {
        return smallIcon;
    }
}
