/*
 * Builds Swing context menus for a selection of MenuObjects from the MenuItem definitions supplied
 * by a Menus instance. getMenuItems runs a fixed pipeline. First, each object is matched against
 * the items for its type, collecting one MenuEntry per item id that holds every matching object.
 * Next, entries sharing a multi-selection merge id are grouped into one ContextMenuEntry,
 * combined-mode groups are collapsed, and groups that do not cover the whole selection are
 * dropped. Finally, each remaining group becomes a JMenuItem whose action runs that group. getMenu
 * wraps the result in a popup, and getDefaultMenuEntry reuses only the first two stages to find
 * the double-click action.
 */
package com.siemens.lanbeto.concert.framework.toca.menus;

import com.siemens.lanbeto.concert.framework.nls.NLSAccess;
import com.siemens.lanbeto.concert.framework.toca.menus.xmlbind.XMLMenuItem;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ContextMenus.
 */
public final class ContextMenus {
    private static final Logger LOG = LoggerFactory.getLogger(ContextMenus.class.getName());
    /**
     * Only read, through getMenuItems(type), to look up the item definitions for each object type.
     */
    private Menus menus = null;

    /**
     * Constructor.
     */
    public ContextMenus(Menus menus) {
        this.menus = menus;
    }

    /**
     * Check if object matches condition.
     */
    private boolean matchCondition(String condition, String conditionType, MenuObject object) {
        // Conditions are dom4j path expressions evaluated against the object's attribute element;
        // an item with a null or empty condition matches every object.
        try {
            if (condition == null || condition.length() == 0) {
                return true;
            }
            Element attributes = object.getAttributesAsXml();

            // With no condition type, the whole string is a single expression, and it matches when
            // it selects at least one node.
            if (conditionType == null || conditionType.length() == 0) {
                return attributes.selectSingleNode(condition) != null;
            }
            // AND splits on ';' and requires every part to select a node; "a;b" fails as soon as b
            // selects nothing.
            if (conditionType.equals(XMLMenuItem.ConditionType.AND.toString())) {
                String[] subConditions = condition.split(";");
                for (String subCondition : subConditions) {
                    if (attributes.selectSingleNode(subCondition) == null) {
                        return false;
                    }
                }
                return true;
            }
            // OR splits the same way and matches as soon as any part selects a node; if no part
            // does, the result is false.
            if (conditionType.equals(XMLMenuItem.ConditionType.OR.toString())) {
                String[] subConditions = condition.split(";");
                for (String subCondition : subConditions) {
                    if (attributes.selectSingleNode(subCondition) != null) {
                        return true;
                    }
                }
                return false;
            }

        } catch (Exception ex) {
            // Any exception, for example from a malformed expression, is logged and treated as a
            // match, so the item stays offered.
            LOG.error("matchCondition exception", ex);
            return true;
        }
        // A condition type that is neither AND nor OR also counts as a match.
        return true;
    }

    /**
     * Check if menu item matches to object.
     */
    private boolean matchMenuItem(MenuItem menuItem, MenuObject object, boolean isMultiSel) {
        // The checks run in the order subtype, source, multi-selection, condition, and the first
        // one that fails returns false; a null or empty filter on the item accepts any value.
        LOG.debug("matchMenuItem menuItem=" + menuItem + " object=" + object + " isMultiSel=" + isMultiSel);

        // Subtype must exactly match
        String filterSubtype = menuItem.getSubtype();
        String actualSubtype = object.getSubtype();
        // Exact, case-sensitive comparison; when the item sets a subtype, an object with a null
        // subtype fails.
        if (filterSubtype != null && filterSubtype.length() > 0 && !filterSubtype.equals(actualSubtype)) {
            LOG.debug("matchMenuItem not matching subType " + filterSubtype + " menuItem=" + menuItem.toString());
            return false;
        }

        // Source must exactly match
        String filterSource = menuItem.getSource();
        String actualSource = object.getDataSourceId();
        if (filterSource != null && filterSource.length() > 0 && !filterSource.equals(actualSource)) {
            LOG.debug("matchMenuItem not matching source " + filterSource + " menuItem=" + menuItem.toString());
            return false;
        }

        // Check multiple selection mode
        boolean canMultiSel = menuItem.getMultiSelMode() == MenuItem.MultiSelMode.SEQUENTIAL
                || menuItem.getMultiSelMode() == MenuItem.MultiSelMode.COMBINED;
        // With a single object, any mode passes; with several objects, only SEQUENTIAL and
        // COMBINED items stay.
        if (isMultiSel && !canMultiSel) {
            LOG.debug("matchMenuItem not matching multiple selection mode " + menuItem.getMultiSelMode() + " menuItem="
                    + menuItem.toString());
            return false;
        }

        // Check condition
        if (!matchCondition(menuItem.getCondition(), menuItem.getConditionType(), object)) {
            LOG.debug("matchMenuItem not matching condition=" + menuItem.getCondition() + " type="
                    + menuItem.getConditionType() + " menuItem=" + menuItem.toString());
            return false;
        }

        LOG.debug("matchMenuItem match menuItem=" + menuItem.toString());
        return true;
    }

    /**
     * Add menu entries for object.
     */
    private void getMenuEntriesForObject(MenuObject object, ArrayList<MenuEntry> menuEntries, boolean isMultiSel,
                                         boolean listView, boolean removeDetails) {
        // Updates the shared list in place, keyed by item global id, so across all selected
        // objects each item yields one MenuEntry collecting every object it matched.
        LOG.debug("getMenuEntriesForObject object=" + object + " isMultiSel=" + isMultiSel);
        String type = object.getType();

        // A null result means the object's type has no menu, and the object contributes no
        // entries.
        MenuItem[] menuItems = menus.getMenuItems(type);
        if (menuItems == null) {
            LOG.debug("getMenuEntriesForObject no menu items for type=" + type);
            return;
        }

        int numberOfAddedMenuItems = 0;
        for (int i = 0; i < menuItems.length; i++) {
            MenuItem menuItem = menuItems[i];

            // In list view, items not flagged for lists are skipped before any matching is done.
            if (listView && !menuItem.isShowInList()) {
                continue;
            }

            if (!matchMenuItem(menuItem, object, isMultiSel)) {
                continue;
            }
            // EDIT and DETAILS items are dropped only when removeDetails is set.
            boolean details = menuItem.getDetailsType() == MenuItem.DetailsType.EDIT
                    || menuItem.getDetailsType() == MenuItem.DetailsType.DETAILS;
            if (removeDetails && details) {
                continue;
            }

            // Add MenuEntry or merge with existing one
            String menuId = menuItem.getGlobalId();
            // Linear search by global id, so the list keeps the order of first appearance; objects
            // A and B that both match item "open" give one entry with objects [A, B].
            MenuEntry menuEntry = null;
            for (int j = 0; j < menuEntries.size(); j++) {
                MenuEntry tmpMenuEntry = menuEntries.get(j);
                if (tmpMenuEntry.getGlobalId().equals(menuId)) {
                    menuEntry = tmpMenuEntry;
                    break;
                }
            }
            if (menuEntry == null) {
                menuEntry = new MenuEntry(menuItem);
                menuEntries.add(menuEntry);
            }
            menuEntry.getObjects().add(object);

            // Counts new and merged entries alike; the count is used only for the log line.
            numberOfAddedMenuItems++;
        }

        LOG.debug("getMenuEntriesForObject added/merge menu items: " + numberOfAddedMenuItems);
    }

    /**
     * Get MenuEntries for objects.
     */
    private ArrayList<MenuEntry> getMenuEntriesForObjectList(MenuObject[] objects, boolean listView,                                                                      boolean removeDetails) {
        // An empty array yields an empty list, which leads to an empty menu further on.
        LOG.debug("getMenuEntriesForObjectList for " + objects.length + " objects");
        // Decided once for the whole selection: with two or more objects, items without
        // multi-selection support are excluded for every object, even ones they would match alone.
        boolean isMultiSel = objects.length > 1;
        ArrayList<MenuEntry> menuEntries = new ArrayList<MenuEntry>();

        // Add MenuEntries for all objects
        for (int i = 0; i < objects.length; i++) {
            MenuObject object = objects[i];
            getMenuEntriesForObject(object, menuEntries, isMultiSel, listView, removeDetails);
        }
        return menuEntries;
    }

    /**
     * Get DisplayMenuEntries.
     */
    private ArrayList<ContextMenuEntry> getDisplayMenuEntries(ArrayList<MenuEntry> menuEntries) {
        // An entry with a non-null merge id joins the first group that already holds an entry with
        // the same merge id; otherwise it starts its own group titled with its text. Entries X
        // (merge m), Y (no id) and Z (merge m) give the groups [X, Z], titled with X's text, and
        // [Y].
        LOG.debug("getDisplayMenuEntries for " + menuEntries.size() + " MenuEntries");
        ArrayList<ContextMenuEntry> displayMenuEntries = new ArrayList<ContextMenuEntry>();

        // Merge MenuEntries into DisplayMenuEntries
        for (int i = 0; i < menuEntries.size(); i++) {
            MenuEntry menuEntry = menuEntries.get(i);
            boolean merged = false;
            String mergeId = menuEntry.getMultiSelMergeId();
            if (mergeId != null) {
                // menu item with merge id: try to merge with existing DisplayMenuEntries
                for (int j = 0; j < displayMenuEntries.size(); j++) {
                    ContextMenuEntry tmpDisplayMenuEntry = displayMenuEntries.get(j);

                    // search already added MenuEntries of same DisplayMenuEntry
                    for (int k = 0; k < tmpDisplayMenuEntry.getMenuEntriesCount(); k++) {
                        MenuEntry tmpMenuEntry = tmpDisplayMenuEntry.getMenuEntryAt(k);
                        String tmpMergeId = tmpMenuEntry.getMultiSelMergeId();
                        if (tmpMergeId != null && tmpMergeId.equals(mergeId)) {
                            tmpDisplayMenuEntry.addMenuEntry(menuEntry);
                            merged = true;
                            LOG.debug("getDisplayMenuEntries merge " + menuEntry + " with " + tmpMenuEntry);
                            break;
                        }
                    }
                    // Stops the outer scan after the first matching group, so each entry lands in
                    // exactly one group.
                    if (merged) {
                        break;
                    }
                }
            }
            if (!merged) {
                // menu item without merge id: create own DisplayMenuEntry
                String menuText = menuEntry.getText();
                ContextMenuEntry displayMenuEntry = new ContextMenuEntry(menuText);
                displayMenuEntry.addMenuEntry(menuEntry);
                displayMenuEntries.add(displayMenuEntry);
            }
        }
        LOG.debug("getDisplayMenuEntries result " + displayMenuEntries.size() + " DisplayMenuEntries");
        return displayMenuEntries;
    }

    /**
     * Merge all MenuEntries within a DisplayMenuEntry into a single MenuEntry for menu entries which support combined
     * multi selection.
     */
    private void mergeCombinedDisplayMenuEntries(ArrayList<ContextMenuEntry> displayMenuEntries) {
        LOG.debug("mergeCombinedDisplayMenuEntries for " + displayMenuEntries.size() + " DisplayMenuEntries");

        // Each group is collapsed on its own, so entries are combined only within a group and
        // never across groups.
        for (int i = 0; i < displayMenuEntries.size(); i++) {
            ContextMenuEntry displayMenuEntry = displayMenuEntries.get(i);

            // Merge MenuEntries into one single MenuEntry with combined objects
            displayMenuEntry.mergeObjectsCombined();
        }
    }

    /**
     * Remove all DisplayMenuEntries which do not contain a MenuEntry for each selected MenuObject.
     */
    private void removeIncompleteDisplayMenuEntries(MenuObject[] selectedObjectsInfo,
                                                    ArrayList<ContextMenuEntry> displayMenuEntries) {
        LOG.debug("removeIncompleteDisplayMenuEntries for " + displayMenuEntries.size() +                              " DisplayMenuEntries " + selectedObjectsInfo.length + " objects");
        // The comparison uses sets, so order and repeats do not matter, and equality rests on
        // MenuObject's equals and hashCode. For a selection {A, B}, a group whose objects are only
        // {A} is removed.
        Set<MenuObject> selectedObjectsInfoSet = new HashSet<MenuObject>(Arrays.asList(selectedObjectsInfo));

        // Removal goes through the iterator so the list can shrink during traversal without a
        // ConcurrentModificationException.
        Iterator<ContextMenuEntry> i = displayMenuEntries.iterator();
        while (i.hasNext()) {
            ContextMenuEntry displayMenuEntry = i.next();

            MenuObject[] objectsInfo = displayMenuEntry.getObjectsInfo();
            Set<MenuObject> objectsInfoSet = new HashSet<MenuObject>(Arrays.asList(objectsInfo));
            if (!selectedObjectsInfoSet.equals(objectsInfoSet)) {
                LOG.debug("removeIncompleteDisplayMenuEntries remove displayMenuEntry="
                        + displayMenuEntry.toString());
                LOG.debug("                                   selectedObjectsInfo="                                                + MenuObject.toString(selectedObjectsInfo));
                LOG.debug("                                   objectsInfo=" + MenuObject.toString(objectsInfo));
                i.remove();
            }
        }
    }

    /**
     * Get popup menu for context menu.
     */
    public JPopupMenu getMenu(MenuObject[] menuObjects, String userId, String customerIds,
                              String actualPermissions, boolean removeDetails, MenuExecIF menuExecIf) {
        // Always asks for bold double-click formatting and never uses list view.
        LOG.debug("getMenu userId=" + userId + menuObjects.length + " objects");
        JPopupMenu popupMenu = new JPopupMenu();

        JMenuItem[] menuItems = getMenuItems(menuObjects, userId, customerIds, actualPermissions,
                removeDetails, true, false, menuExecIf);
        for (JMenuItem menuItem : menuItems) {
            popupMenu.add(menuItem);
        }
        return popupMenu;
    }

    /**
     * Get menu items for context menu.
     */
    public JMenuItem[] getMenuItems(MenuObject[] menuObjects, String userId, String customerIds,
                                    String actualPermissions, boolean removeDetails,
                                    boolean formatDblClick, boolean listView, MenuExecIF menuExecIf) {
        // The stages must run in this order because each one consumes the result of the one
        // before.
        LOG.debug("getMenuItems userId=" + userId + menuObjects.length + " objects");
        // Get MenuEntries for all objects
        ArrayList<MenuEntry> menuEntries = getMenuEntriesForObjectList(menuObjects, listView, removeDetails);

        // Get DisplayMenuEntries for MenuEntries
        ArrayList<ContextMenuEntry> displayMenuEntries = getDisplayMenuEntries(menuEntries);

        // Collapsing happens before the menu items are built, so clicking a combined group makes
        // one exec call carrying all objects instead of one call per entry.
        mergeCombinedDisplayMenuEntries(displayMenuEntries);

        // With one selected object, every group holds exactly that object and survives; with
        // several, only groups covering all of them remain.
        removeIncompleteDisplayMenuEntries(menuObjects, displayMenuEntries);

        // Create JMenuItems for DisplayMenuEntries
        ArrayList<JMenuItem> menuItems = new ArrayList<JMenuItem>();
        for (int i = 0; i < displayMenuEntries.size(); i++) {
            // Declared final so the listener can capture it; clicking uses the arguments given
            // when the menu was built, not values current at click time.
            final ContextMenuEntry displayMenuEntry = displayMenuEntries.get(i);

            JMenuItem menuItem = new JMenuItem();

            // Double click entry bold
            MenuEntry dblClickMenuEntry = displayMenuEntry.getFirstDblClickMenuEntry();
            // Bold only when exactly one object is selected and the group has a double-click
            // entry.
            if (formatDblClick && menuObjects.length == 1 && dblClickMenuEntry != null) {
                Font font = menuItem.getFont();
                font = font.deriveFont(Font.BOLD);
                menuItem.setFont(font);
            }

            // Entry text
            menuItem.setText(displayMenuEntry.getMenuText());

            // Action listener to execute all MenuEntries
            menuItem.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ev) {
                    displayMenuEntry.exec(userId, customerIds, actualPermissions, menuExecIf);
                }
            });

            // Permission: enable/disable menu item and set tool tip
            String missingPermissions = displayMenuEntry.getMissingPermissions(actualPermissions);
            // Any missing permission disables the item; the tooltip text comes from the framework
            // text resources, with the missing names as its parameter.
            if (missingPermissions.length() > 0) {
                menuItem.setEnabled(false);
                // Display an appropriate tool tip
                String tooltipText = NLSAccess.getNLSAccess().getNlsText("framework", "framework",                                                   "framework.menu.tooltipMissingPermission",                                                    missingPermissions);
                menuItem.setToolTipText(tooltipText);
                LOG.debug("getMenuItems disable menuEntry=" + displayMenuEntry + " missingPermissions="                         + missingPermissions);
            } else if (LOG.isDebugEnabled()) {
                // Add a menu entry description tool tip
                menuItem.setToolTipText(displayMenuEntry.getObjectInfoAsText(true));
                // An enabled item gets the HTML object-info tooltip only while debug logging is
                // on; otherwise it has no tooltip.
                LOG.debug("getMenuItems enable menuEntry=" + displayMenuEntry + " objectInfos="                          + displayMenuEntry.getObjectInfoAsText(false));
            }

            menuItems.add(menuItem);
        }
        // The array keeps the group order built above.
        return menuItems.toArray(new JMenuItem[menuItems.size()]);
    }

    /**
     * Get default Menu.
     */
    public ContextMenuEntry getDefaultMenuEntry(MenuObject[] selectedObjectsInfo, String actualPermissions,
                                                boolean checkPermission) {
        // Skips the combined-merge and completeness stages and uses list view off and
        // removeDetails off. It returns the first group, in order, that holds a double-click entry
        // and passes the permission check; it returns null if no group qualifies.
        LOG.debug("getDefaultMenuEntry " + selectedObjectsInfo.length + " objects");
        // Get MenuEntries for all objects
        ArrayList<MenuEntry> menuEntries = getMenuEntriesForObjectList(selectedObjectsInfo, false, false);

        // Get DisplayMenuEntries for MenuEntries
        ArrayList<ContextMenuEntry> displayMenuEntries = getDisplayMenuEntries(menuEntries);

        // Get default DisplayMenuEntry
        for (int i = 0; i < displayMenuEntries.size(); i++) {
            ContextMenuEntry displayMenuEntry = displayMenuEntries.get(i);

            MenuEntry dblClickMenuEntry = displayMenuEntry.getFirstDblClickMenuEntry();
            if (dblClickMenuEntry != null) {
                // Check permission
                String missingPermissions = displayMenuEntry.getMissingPermissions(actualPermissions);
                // When checkPermission is false, the first double-click group is returned at once;
                // when it is true, a group with missing permissions is skipped and the search goes
                // on.
                if (!checkPermission || missingPermissions.length() == 0) {
                    return displayMenuEntry;
                } else {
                    LOG.debug("getDefaultMenuEntry disable menuEntry=" + displayMenuEntry + " missingPermissions="                         + missingPermissions);
                }
            }
        }

        return null;
    }
}
