/*
 * Groups one or more MenuEntry objects under one displayed menu text, so that a single visible
 * menu line can stand for several entries. A builder fills it through addMenuEntry and may
 * collapse its entries with mergeObjectsCombined. It is then read for permission checks, tooltip
 * text and the objects it covers. Execution runs every held entry in insertion order.
 */
package com.siemens.lanbeto.concert.framework.toca.menus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ContextMenuEntry
 */
public class ContextMenuEntry {
    private static final Logger LOG = LoggerFactory.getLogger(ContextMenuEntry.class.getName());

    /**
     * Kept in insertion order, which decides which entry getFirstDblClickMenuEntry finds and the
     * order in which exec runs the entries.
     */
    private ArrayList<MenuEntry> menuEntries = new ArrayList<MenuEntry>();
    /**
     * Set only by the constructor and also returned by toString, so log lines that print this
     * object show this text, or "null" if none was given.
     */
    private String menuText = null;

    /**
     * ContextMenuEntry.
     */
    public ContextMenuEntry(String menuText) {
        this.menuText = menuText;
    }

    /**
     * Get menu text.
     */
    public String getMenuText() {
        return menuText;
    }

    /**
     * Add MenuEntry.
     */
    public void addMenuEntry(MenuEntry menuEntry) {
        menuEntries.add(menuEntry);
    }

    /**
     * Get number of MenuEntries.
     */
    public int getMenuEntriesCount() {
        return menuEntries.size();
    }

    /**
     * Get MenuEntry at index.
     */
    public MenuEntry getMenuEntryAt(int i) {
        // Valid indexes run from 0 to getMenuEntriesCount() minus one; any other index makes the
        // list throw IndexOutOfBoundsException.
        return menuEntries.get(i);
    }

    /**
     * Get first double click MenuEntry.
     */
    public MenuEntry getFirstDblClickMenuEntry() {
        // The scan runs in insertion order, so the earliest added entry with the double-click flag
        // wins; an empty list or no flagged entry gives null.
        for (int i = 0; i < menuEntries.size(); i++) {
            MenuEntry menuEntry = menuEntries.get(i);
            if (menuEntry.isDblClick()) {
                return menuEntry;
            }
        }
        return null;
    }

    /**
     * Merge all MenuEntries to one single for objects with same name and combined mode.
     */
    public void mergeObjectsCombined() {
        LOG.debug("mergeObjectsCombined " + this.toString() + " size=" + menuEntries.size());
        // With zero or one entry there is nothing to merge, so the list is left as it is.
        if (menuEntries.size() < 2) {
            return;
        }
        MenuEntry firstMenuEntry = menuEntries.get(0);
        // Only the first entry's mode decides; if the first is SEQUENTIAL, the entries stay
        // separate even when later ones are COMBINED.
        if (firstMenuEntry.getMultiSelMode() != MenuItem.MultiSelMode.COMBINED) {
            // No merge necessary: use MenuEntry as is
            return;
        }
        LOG.debug("mergeObjectsCombined merge " + menuEntries.size() + " MenuEntries");
        // The combined entry takes its settings from the first entry; the loop below starts at
        // index 0, so the first entry's objects are added along with all the others.
        MenuEntry combinedMenuEntry = firstMenuEntry.getCopyWithNoObjects();

        // Add objects of all MenuEntries to combined MenuEntry
        for (int i = 0; i < menuEntries.size(); i++) {
            MenuEntry menuEntry = menuEntries.get(i);
            // An entry with a different mode is only logged, and its objects are still merged in.
            if (menuEntry.getMultiSelMode() !=                         MenuItem.MultiSelMode.COMBINED) {
                LOG.error("mergeCombinedDisplayMenuEntries menu item does support combined menuEntry=" +                                 menuEntry.toString());
            }
            // Objects are appended in entry order and repeats are kept; entries holding [a] and
            // [a, b] give [a, a, b].
            combinedMenuEntry.getObjects().addAll(menuEntry.getObjects());
        }

        // Use single merged MenuEntry
        menuEntries.clear();
        // Afterwards getMenuEntriesCount() is 1, and exec makes a single call that carries every
        // object.
        menuEntries.add(combinedMenuEntry);
    }

    /**
     * Get missing permissions for user.
     */
    public String getMissingPermissions(String actualPermissions) {
        // Split on commas with no trimming, so "a, b" yields "a" and " b"; a name with surrounding
        // spaces will not match a required permission.
        String[] actualPermissionsArray = actualPermissions.split(",");
        Set<String> actualPermissionsSet = new HashSet<String>();
        for (int i = 0; i < actualPermissionsArray.length; i++) {
            actualPermissionsSet.add(actualPermissionsArray[i]);
        }
        // A set, so a permission required by several entries is reported only once; entries whose
        // required permission is null need nothing.
        Set<String> missingPermissionsSet = new HashSet<String>();
        for (int i = 0; i < menuEntries.size(); i++) {
            MenuEntry menuEntry = menuEntries.get(i);
            String requiredPermission = menuEntry.getRequiredPermission();
            if (requiredPermission != null && !actualPermissionsSet.contains(requiredPermission)) {
                missingPermissionsSet.add(requiredPermission);
            }
        }
        // Names are joined with commas in HashSet order, so their order is not fixed; an empty
        // result means nothing is missing, which callers test with length() == 0.
        StringBuffer missingPermissions = new StringBuffer();
        Iterator<String> i = missingPermissionsSet.iterator();
        while (i.hasNext()) {
            String permission = i.next();
            if (missingPermissions.length() > 0) {
                missingPermissions.append(',');
            }
            missingPermissions.append(permission);
        }
        return missingPermissions.toString();

    }

    /**
     * Format objects for tool tooltip.
     */
    public String getObjectInfoAsText(boolean html) {
        // Each entry becomes "globalId text: shortName, shortName", with entries separated by
        // "<br>" in HTML mode and by ", " otherwise. For example, two entries give "<html>id1
        // Open: a, b<br>id2 Edit: c</html>".
        StringBuffer tooltip = new StringBuffer();
        if (html) {
            tooltip.append("<html>");
        }
        for (int i = 0; i < menuEntries.size(); i++) {
            if (i > 0) {
                if (html) {
                    tooltip.append("<br>");
                } else {
                    tooltip.append(", ");
                }
            }
            MenuEntry menuEntry = menuEntries.get(i);
            tooltip.append(menuEntry.getGlobalId() + " " + menuEntry.getText() + ": ");
            ArrayList<MenuObject> menuObjects = menuEntry.getObjects();
            for (int j = 0; j < menuObjects.size(); j++) {
                if (j > 0) {
                    tooltip.append(", ");
                }
                MenuObject menuObject = menuObjects.get(j);
                // If an object has no shortName attribute, the lookup gives null and the text null
                // is appended.
                tooltip.append(menuObject.getAttributes().get("shortName"));
            }
        }
        if (html) {
            tooltip.append("</html>");
        }
        return tooltip.toString();
    }
    /**
     * Execute all menu entries.
     */
    public void exec(String userId, String customerIds, String actualPermissions, MenuExecIF menuExecIf) {
        // Every entry receives the same user, customer and permission arguments; after a combined
        // merge this is one call covering all objects.
        for (int i = 0; i < menuEntries.size(); i++) {
            MenuEntry menuEntry = menuEntries.get(i);
            menuEntry.exec(userId, customerIds, actualPermissions, menuExecIf);
        }
    }

    /**
     * Get all objects information.
     */
    public MenuObject[] getObjectsInfo() {
        // Flattens the objects of all entries in order; an object held by several entries appears
        // several times, and the set comparison in ContextMenus ignores those repeats.
        ArrayList<MenuObject> objectsInfo = new ArrayList<MenuObject>();
        for (int i = 0; i < menuEntries.size(); i++) {
            MenuEntry menuEntry = menuEntries.get(i);
            ArrayList<MenuObject> menuObjects = menuEntry.getObjects();
            for (int j = 0; j < menuObjects.size(); j++) {
                MenuObject menuObject = menuObjects.get(j);
                objectsInfo.add(menuObject);
            }
        }
        MenuObject[] objectsInfoArray = new MenuObject[objectsInfo.size()];
        // The presized array is filled and returned by toArray.
        return objectsInfo.toArray(objectsInfoArray);
    }

    @Override
    public String toString() {
        return menuText;
    }
}
