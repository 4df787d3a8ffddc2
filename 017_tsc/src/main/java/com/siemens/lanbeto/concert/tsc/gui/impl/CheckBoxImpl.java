/*
 * Binds a boolean data item to a JCheckBox. createView builds the widget, loadDialogLayout applies
 * the layout's text, tooltip and alignment, and loadDialogData then fills text, tooltip and
 * selection from the BooleanInput, possibly replaced by a value saved in the user settings.
 * Between advise and unadvise the instance listens for item changes, optionally submitting a
 * SUBMIT_ON_SELECT action and passing the new selection to updateEnabledFromGUI. saveData copies
 * the selection back into the BooleanInput, and saveSettings stores it under the layout's
 * selection save key.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.ViewEventIF;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettingsEntry;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ActionTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.BooleanInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.CheckBox;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * implementation class for {checkBox} XML tag. The GUI representation is a JCheckBox.
 */
public class CheckBoxImpl extends ComponentImpl implements java.awt.event.ItemListener {

    private static final Logger LOG = LoggerFactory.getLogger(CheckBoxImpl.class.getName());

    /**
     * constructor with all required data
     * 
     * @param context dialog context for this screen
     * @param checkBoxLayout JAXB object for this check box
     * @param parentId id of the parent  (or null for top level)
     */
    public CheckBoxImpl(final DialogContext context, final CheckBox checkBoxLayout, final String parentId) {
    	super(context, "CheckBoxImpl", checkBoxLayout, parentId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void createView(java.awt.Component parent) {
    	LOG.debug("createView");
        final JCheckBox checkBox = new JCheckBox();
        // Unlike text and tooltip, the font does not come from the layout but always from the
        // client configuration's "Normal" entry, and it is set only here.
        checkBox.setFont(context.getClientConfig().getFont("Normal"));
        create(parent, checkBox, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadDialogData(boolean firstUpdate, final UserSettings userSettings) {
    	LOG.debug("loadDialogData firstUpdate=" + firstUpdate);
        final JCheckBox checkBox = (JCheckBox)component;
        final CheckBox checkBoxLayout = (CheckBox)dialogLayout;
        // Stays false when the data reference is null, is not a BooleanInput, or has no value set,
        // so setEnabledFromGui at the end then receives false.
        boolean enabled = false;
        
        if (dialogdataRef != null && (Object) dialogdataRef instanceof BooleanInput) {
            final BooleanInput booleanData = (BooleanInput) (Object) dialogdataRef;
            if (booleanData.isSetText()) {
                checkBox.setText(Util.getStringWithoutMnemonics(booleanData.getText()));
            }
            if (booleanData.isSetValue()) {
                enabled = booleanData.isValue();
                checkBox.setSelected(enabled);
            }
            if (booleanData.isSetTooltip()) {
                checkBox.setToolTipText(booleanData.getTooltip());
            }
            // a saved selection overrides the data value
            if (checkBoxLayout.isSetSelectionSaveKey() && checkBoxLayout.getSelectionSaveKey().length() > 0 && context.isDesignMode() == false
                    && isSubmitOnSelect() == false && userSettings != null) {
                // The stored value is read only when the save key is non-empty, outside design
                // mode, for a check box that does not submit on select, and with a settings object
                // present; a null entry leaves the data value in force.
                final UserSettingsEntry value = userSettings.getValue(UserSettings.Type.CHECK_BOX, checkBoxLayout.getSelectionSaveKey());
                if (value != null) {
                    enabled = value.getValueBool();
                    checkBox.setSelected(enabled);
                }
            }
        }

        // Runs for every data type, so the selection found above is passed on; for example, a
        // saved entry of true yields true, and a missing BooleanInput yields false.
        setEnabledFromGui(enabled);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void loadDialogLayout(final java.util.Hashtable<String, IdButtonGroup> buttonGroups) {
    	LOG.debug("loadDialogLayout " + buttonGroups.size());
        final CheckBox checkBoxLayout = (CheckBox)dialogLayout;
        final JCheckBox checkBox = (JCheckBox)component;
        
        // The check box is made transparent in every case, without consulting the client
        // configuration as buttons do.
        checkBox.setOpaque(false);
        if (checkBoxLayout.isSetText()) {
            checkBox.setText(Util.getStringWithoutMnemonics(checkBoxLayout.getText()));
        }
        if (checkBoxLayout.isSetTooltip()) {
        	((JComponent)component).setToolTipText(checkBoxLayout.getTooltip());
        }
        if (checkBoxLayout.isSetHorizontalAlignment()) {
            checkBox.setHorizontalAlignment(convertHorizontalAlignment(checkBoxLayout));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void saveData() {
    	LOG.debug("saveData");
        final JCheckBox checkBox = (JCheckBox)component;

        if (dialogdataRef != null && (Object) dialogdataRef instanceof BooleanInput) {
            final BooleanInput booleanData = (BooleanInput) (Object) dialogdataRef;
            // Writes the current selection back only for a BooleanInput; any other data reference
            // is left untouched.
            booleanData.setValue(checkBox.isSelected());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void itemStateChanged(final java.awt.event.ItemEvent itemEvent) {
        // The event fires on both selecting and deselecting, so a submit-on-select check box sends
        // SUBMIT_ON_SELECT with the layout's action id on every toggle, with the update-on-select
        // flag set to true.
        final boolean updateOnSelect = true;
        if (isSubmitOnSelect() == true) {
            final ActionTypeEnum actionType = ActionTypeEnum.SUBMIT_ON_SELECT;
            final String actionId = dialogLayout.getSubmitOnSelectActionId();
            eventHandler.actionPerformed(eventParam, dialogLayout, this, id, 
                                             actionType, actionId, null, 
                                             null, updateOnSelect, false);
        }
        
        // Called after any submit, with true only when the new state is SELECTED.
        updateEnabledFromGUI(itemEvent.getStateChange() == java.awt.event.ItemEvent.SELECTED);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void advise(final ViewEventIF eventHandler, final Object param, final boolean preview) {
        super.advise(eventHandler, param, preview);
        final JCheckBox checkBox = (JCheckBox)component;
        // advise and unadvise must be called in pairs, because Swing keeps duplicate listeners and
        // a second advise without an unadvise would handle each change twice.
        checkBox.addItemListener(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unadvise() {
        super.unadvise();
        
        final JCheckBox checkBox = (JCheckBox)component;
        checkBox.removeItemListener(this);
    }

    @Override
    public void saveSettings(final UserSettings userSettings) {
        final CheckBox checkBoxLayout = (CheckBox)dialogLayout;
        final JCheckBox checkBox = (JCheckBox)component;

        if (checkBoxLayout.isSetSelectionSaveKey() && checkBoxLayout.getSelectionSaveKey().length() > 0 && context.isDesignMode() == false) {
            // The entry records the submit-on-select flag and its action id together with the
            // selection, although loadDialogData ignores saved values when submit on select is
            // set. Nothing is saved in design mode, but the superclass still stores its own
            // settings afterwards.
            final UserSettingsEntry userSettingsEntry = new UserSettingsEntry(isSubmitOnSelect(), checkBoxLayout.getSubmitOnSelectActionId(), checkBox.isSelected());
            userSettings.putValue(UserSettings.Type.CHECK_BOX, checkBoxLayout.getSelectionSaveKey(), userSettingsEntry);
        }
        super.saveSettings(userSettings);
    }
}
