/*
 * Drives a JTabbedPaneEx from a TabbedPane layout element and a SelectionList data element.
 * createView builds the pane and then its children. loadDialogLayout chooses tabbed or expander
 * display and, outside design mode and with a non-empty save key, restores the user's stored tab
 * configuration, which saveSettings writes back under the same key. loadDialogData and saveData
 * move the selected tab between the pane and the SelectionList as a decimal index string.
 * getHelpLayoutRef treats the tab position as an index into the children list.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.impl.tabbed.JTabbedPaneEx;
import com.siemens.lanbeto.concert.tsc.gui.impl.tabbed.xmlbind.XMLTabbedConf;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettingsUtil;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ComponentType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionList;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TabbedPane;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TabbedPaneTypeEnum;

import java.awt.Component;
import java.util.Hashtable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * GUI implementation of Tabbed Pane elements.
 */
public class TabbedPaneImpl extends ComponentImpl {
    private static final Logger LOG = LoggerFactory.getLogger(TabbedPaneImpl.class.getName());

    public TabbedPaneImpl(DialogContext context, TabbedPane pane, String parentId) {
        super(context, "TabbedPaneImpl", pane, parentId);
    }

    @Override
    public void createView(Component container) {
        LOG.debug("createView");
        create(container, new JTabbedPaneEx(context.getCustomerIds()), false);
        // Runs after create, so component already holds the new pane when the children are built.
        createChildren();
    }


    /**
     * Applies the tabbed/expander layout and restores the saved tab
     * configuration of the user.
     */
    @Override
    public void loadDialogLayout(Hashtable<String, IdButtonGroup> buttonGroups) {
        TabbedPane tabbedLayout = (TabbedPane) dialogLayout;
        JTabbedPaneEx tabbedPane = (JTabbedPaneEx) component;
        // Any pane type other than EXPANDER_PANE, including an unset one, is shown as tabs.
        boolean tabbed = true;
        if (tabbedLayout.getTabbedPaneType() == TabbedPaneTypeEnum.EXPANDER_PANE) {
            tabbed = false;
        }
        tabbedPane.switchView(tabbed);
        // The length test here (!= 0) and the one in saveSettings (> 0) accept the same keys, so
        // load and save run under identical conditions.
        if (tabbedLayout.isSetTabbedConfSaveKey() &&
                tabbedLayout.getTabbedConfSaveKey().length() != 0 &&
                !context.isDesignMode()) {
            XMLTabbedConf tabbedConf = new XMLTabbedConf();
            String key = tabbedLayout.getTabbedConfSaveKey();
            // Vertical view is enabled only for panes with a save key, and it is enabled even when
            // no stored settings are found.
            tabbedPane.setAllowVerticalView(true);
            // The stored configuration is applied only when loading reports success; otherwise the
            // pane keeps its defaults.
            if (UserSettingsUtil.loadUserSettings(context, UserSettingsUtil.Type.TABBED_PANE, key, tabbedConf)) {
                tabbedPane.loadConfiguration(tabbedConf);
            }
        }
    }

    @Override
    public void loadDialogData(boolean firstUpdate, UserSettings userSettings) {
        LOG.debug("loadDialogData firstUpdate=" + firstUpdate);
        JTabbedPaneEx tabbedPane = (JTabbedPaneEx) component;
        // instanceof is already false for null, so data of any other type is ignored and the
        // current selection is left unchanged.
        if (dialogdataRef != null && dialogdataRef instanceof SelectionList) {
            SelectionList selectionListData = (SelectionList) dialogdataRef;
            String indicies = selectionListData.getSelectedIndices();
            if (indicies != null && indicies.length() > 0) {
                try {
                    // The indices string must hold a single integer. For example, "2" selects the
                    // third tab when there are at least three tabs, while "1,2" fails to parse and
                    // is only logged.
                    int index = Integer.parseInt(indicies);
                    if (index >= 0 && index < tabbedPane.getTabCount()) {
                        tabbedPane.setSelectedIndex(index);
                    } else {
                        LOG.error("loadDialogData invalid index " + index);
                    }
                } catch (NumberFormatException ex) {
                    LOG.error("loadDialogData invalid index " + indicies, ex);
                }
            }
        }
    }

    @Override
    public void saveData() {
        LOG.debug("saveData");
        JTabbedPaneEx tabbedPane = (JTabbedPaneEx) component;
        if (dialogdataRef != null && dialogdataRef instanceof SelectionList) {
            SelectionList selectionListData = (SelectionList) dialogdataRef;
            // getSelectedIndex gives -1 when no tab is selected. "-1" is then stored, and
            // loadDialogData later rejects it as out of range and logs it.
            String selectedIndex = String.valueOf(tabbedPane.getSelectedIndex());
            LOG.debug("saveData selectedIndex=" + selectedIndex);
            selectionListData.setSelectedIndices(selectedIndex);
            // Names are cleared, so only the index carries the selection.
            selectionListData.setSelectedNames("");
        }
    }

    @Override
    public void saveSettings(UserSettings userSettings) {
        TabbedPane tabbedLayout = (TabbedPane) dialogLayout;
        if (tabbedLayout.isSetTabbedConfSaveKey() &&
                tabbedLayout.getTabbedConfSaveKey().length() > 0 &&
                !context.isDesignMode()) {
            JTabbedPaneEx tabbedPane = (JTabbedPaneEx) component;
            XMLTabbedConf tabbedConf = tabbedPane.saveConfiguration();
            String key = tabbedLayout.getTabbedConfSaveKey();
            UserSettingsUtil.saveUserSettings(context, UserSettingsUtil.Type.TABBED_PANE, key, tabbedConf);
        }
        // The superclass settings are saved whether or not a tab configuration was written.
        super.saveSettings(userSettings);
    }


    /**
     * Returns the layout name of the currently selected tab or null if no
     * valid tab is selected.
     */
    public String getHelpLayoutRef() {
        LOG.debug("saveData");
        JTabbedPaneEx tabbedPane = (JTabbedPaneEx) component;
        int selectedIndex = tabbedPane.getSelectedIndex();
        // This check covers -1 (no selection) and tabs that have no matching entry in children,
        // and both cases return null.
        if (selectedIndex >= 0 && selectedIndex < children.size()) {
            ComponentType childDialogLayout = children.get(selectedIndex).getDialogLayout();
            return childDialogLayout.getName();
        } else {
            return null;
        }
    }
}
