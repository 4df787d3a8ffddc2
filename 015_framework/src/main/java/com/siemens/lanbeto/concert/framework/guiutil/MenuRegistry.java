package com.siemens.lanbeto.concert.framework.guiutil;

import com.siemens.lanbeto.concert.framework.tsc.Params;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides a central registry for various items used in menus (menu entries, menu items or popup menu items).
 */
public final class MenuRegistry {

    /**
     * Interface of entity which has to provide list of instances of MenuEntry.
     *
     */
    public interface MenuIF {
        /**
         * Called anew each time a menu for the name is built, so entries may change between calls;
         * returning null makes menu building throw NullPointerException.
         */
        ArrayList<MenuEntry> getMenuEntries();
    }

    /**
     * Interface to run an action and return a result string.
     */
    public interface ActionListenerResult {
        /**
         * The returned text is shown to the user; null shows nothing.
         */
        String actionPerformed();
    }

    /**
     * Holds text and ActionListener.
     */
    public static class MenuEntry {

        /**
         * Each constructor sets exactly one of actionListener, topicRef and actionListenerResult;
         * getPopupMenuItems checks listener first, then result action, then topicRef.
         */
        private final String text;
        private final ActionListener actionListener;
        private final String topicRef;
        /**
         * Disabled entries still appear, greyed out; hidden ones are left out unless hidden
         * entries are requested.
         */
        private boolean enabled = true;
        private boolean hidden = false;
        private final ActionListenerResult actionListenerResult;

        public MenuEntry(String text, ActionListener actionListener) {
            this.text = text;
            this.actionListener = actionListener;
            this.topicRef = null;
            this.actionListenerResult = null;
        }

        public MenuEntry(String text, String topicRef) {
            this.text = text;
            this.actionListener = null;
            this.topicRef = topicRef;
            this.actionListenerResult = null;
        }

        public MenuEntry(String text, ActionListenerResult actionListenerResult) {
            this.text = text;
            this.actionListener = null;
            this.actionListenerResult = actionListenerResult;
            this.topicRef = null;
        }

        public String getText() {
            return text;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setHidden(boolean hidden) {
            this.hidden = hidden;
        }

        public boolean isHidden() {
            return hidden;
        }

        public ActionListener getActionListener() {
            return actionListener;
        }
        
        public String getTopicRef() {
            return topicRef;
        }

        public ActionListenerResult getActionListenerResult() {
            return actionListenerResult;
        }

    }

    /**
     * Created on first use in getInstance, which is synchronized so only one registry is created.
     */
    private static MenuRegistry instance = null;

    /** The common logger field. */
    private static final Logger LOG = LoggerFactory.getLogger(MenuRegistry.class.getName());

    /**
     * A name may have several providers; their entries are joined in registration order.
     */
    private Map<String, List<MenuIF>> entries = new Hashtable<>();

    private MenuRegistry() {
        // nothing to do
    }

    /**
     * Get the instance.
     */
    public static synchronized MenuRegistry getInstance() {
        if (instance == null) {
            instance = new MenuRegistry();
        }
        return instance;
    }

    /**
     * Registering the same provider twice makes its entries appear twice.
     */
    public void register(String name, MenuIF menuIf) {
        List<MenuIF> list = entries.get(name);
        if (list == null) {
            list = new ArrayList<>();
            entries.put(name, list);
        }
        list.add(menuIf);
    }

    /**
     * Removes all providers for the name at once.
     */
    public void unregister(String name) {
        entries.remove(name);
    }

    public void unregister(String name, MenuIF menuIf) {
        List<MenuIF> list = entries.get(name);
        if (list != null) {
            // Removes only the first occurrence of the provider.
            list.remove(menuIf);
            // drop the name only when no provider is left for it
            if (list.isEmpty()) {
                entries.remove(name);
            }
        }
    }

    public Set<String> getNames() {
        // A copy, so callers may iterate it while names are registered or removed.
        return new HashSet<>(entries.keySet());
    }

    /**
     * Get the list of menu entries.
     * @param name
     *            - the name; shall match the name of a menu
     * @param getHiddenEntries
     *            - true: get also hidden entries
     *            - false: get only entries which are not hidden
     * @return the list of menu entries, or null if nothing is registered for the name
     *
     * @see #getPopupMenuItems(java.lang.String, boolean)
     */
    public ArrayList<MenuEntry> getMenuEntries(String name,
                                               boolean getHiddenEntries) {
        ArrayList<MenuEntry> result = new ArrayList<>();

        List<MenuIF> list = entries.get(name);
        // null only for an unknown name; a known name whose entries are all hidden gives an empty
        // list.
        if (list == null) {
            return null;
        }

        for (MenuIF menuIf : list) {
            ArrayList<MenuEntry> menuEntries = menuIf.getMenuEntries();
            for (MenuEntry mi : menuEntries) {
                if (getHiddenEntries || !mi.isHidden()) {
                    result.add(mi);
                }
            }
        }

        return result;
    }

    /**
     * Invokes the TSC client with the given topicRef.
     * @param text text of the TSC MenuItem
     * @param topicRef topicRef of the TSC MenuItem
     */
    private void tscInvoke(String text, String topicRef) {
        try {
            final Params params = new Params();
            params.setTopicRef(topicRef);
            params.replaceTopicRef();
            // The client is always called with fixed user id, permissions and host and with empty
            // customer ids.
            params.setUserId("Admin");
            params.setCustomerIds("");
            params.setPermissions("Basic_Visualize,Test_Visualize,Admin_Debug");
            params.setHost("localhost");

            // The menu text is passed as ActionCommand only when non-empty.
            if (text != null && text.length() > 0) {
                params.addParam(
                        "ActionCommand", text);
            }

            // Looked up by name when the item is clicked, so the client class is needed only then;
            // if it is absent or invoke fails, the error is only logged.
            final Class<?> clazz = Class.forName("com.siemens.lanbeto.concert.tsc.control.Client");
            final Method method = clazz.getMethod("invoke", Window.class, Params.class);
            // invoke is called as a static method with no owner window.
            method.invoke(null, null, params);
        } catch (Exception ex) {
            LOG.error("tscInvoke exception", ex);
        }
    }

    /**
     * Create JMenuItem list from the menu list.
     * Usefull if variable data has to be added
     * @param name
     *            - the name; shall match the name of a menu
     * @param getHiddenEntries true: hidden entries are also loaded for the returned list,
     * false only entries which are not hidden
     * @return the created list of popup menu items
     */
    public ArrayList<JMenuItem> getPopupMenuItems(String name, boolean getHiddenEntries) {
        ArrayList<JMenuItem> menuItems = new ArrayList<>();

        final ArrayList<MenuEntry> menuList = getMenuEntries(name, getHiddenEntries);
        if (menuList == null) {
            return menuItems;
        }
        // menu-entries are available, build the menu-items
        for (final MenuEntry entry : menuList) {
            // An entry with neither listener, result action nor topicRef gets no menu item.
            JMenuItem menuItem = new JMenuItem(entry.getText());
            menuItem.setEnabled(entry.isEnabled());
            if (entry.getActionListener() != null) {
                menuItem.addActionListener(entry.getActionListener());
                menuItems.add(menuItem);
            } else if (entry.getActionListenerResult() != null) {
                MenuRegistry.ActionListenerResult actionListenerResult = entry.getActionListenerResult();
                menuItem.addActionListener(new ActionResultDlg(actionListenerResult));
                menuItems.add(menuItem);
            } else if (entry.getTopicRef() != null) {
                menuItem.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Reads the entry when clicked, so a later change to topicRef handling in
                        // tscInvoke applies to existing items.
                        tscInvoke(entry.getText(), entry.getTopicRef());
                    }
                });
                menuItems.add(menuItem);
            }
        }

        return menuItems;
    }

    /**
     * Get popup menu from the menu list.
     * @param  name
     *            - the name; shall match the name of a popup-menu
     * @param getHiddenEntries true: hidden entries are also loaded for the returned popup menu,
     * false only entries which are not hidden
     * @return the created popup menu, or null if there are no items
     *
     * @see #getPopupMenuItems(java.lang.String, boolean)
     */
    public JPopupMenu getPopupMenu(String name, boolean getHiddenEntries) {
        final ArrayList<JMenuItem> menuItems = getPopupMenuItems(name, getHiddenEntries);
        // null rather than an empty popup when no item was built, also for unknown names.
        if(menuItems.isEmpty()) {
            return null;
        }
        final JPopupMenu popupMenu = new JPopupMenu();
        for(JMenuItem menuItem : menuItems) {
            popupMenu.add(menuItem);
        }
        return popupMenu;
    }
}
