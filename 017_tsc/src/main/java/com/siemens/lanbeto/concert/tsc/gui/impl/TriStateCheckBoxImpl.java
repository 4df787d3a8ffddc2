/*
 * Binds a tri-state check box to a TriStateInput data object and a TriStateCheckBox layout object
 * held by the base component. createView builds the box. loadDialogLayout applies the layout's
 * text, tooltip and alignment. loadDialogData applies the input's values and may override the
 * state from saved user settings, and saveData writes the current state back into the input.
 * Between advise and unadvise this object listens to the box, so each state change can fire a
 * submit-on-select action and updates the enabled flag kept by the base class; saveSettings stores
 * the state under the layout's save key for a later loadDialogData.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.ViewEventIF;
import com.siemens.lanbeto.concert.tsc.gui.tristate.TriStateBox;
import com.siemens.lanbeto.concert.tsc.gui.tristate.TriStateChangeListenerIF;
import com.siemens.lanbeto.concert.tsc.gui.tristate.TriStateType;
import com.siemens.lanbeto.concert.tsc.gui.tristate.TriStateValue;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettingsEntry;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ActionTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TriStateCheckBox;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TriStateEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TriStateInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TriStateTypeEnum;

import java.awt.Component;
import java.util.Hashtable;

import javax.swing.JComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TriStateCheckBoxImpl extends ComponentImpl implements TriStateChangeListenerIF {
	private static final Logger LOG = LoggerFactory.getLogger(TriStateCheckBoxImpl.class.getName());

	public TriStateCheckBoxImpl(DialogContext context, TriStateCheckBox checkBox, String parentId) {
		super(context, "CheckBoxImpl", checkBox, parentId);
	}

	@Override
	public void createView(Component container) {
		LOG.debug("createView");
		// The cast has no type check, so dialogdataRef must already be a TriStateInput when the
		// view is created; only an explicit TWO_STATE type replaces the three-state default.
		TriStateInput triStateInput = (TriStateInput) dialogdataRef;
		TriStateType type = TriStateType.TRI_STATE;
		if (triStateInput.isSetType()){
			if (triStateInput.getType() == TriStateTypeEnum.TWO_STATE){
				type = TriStateType.TWO_STATE;
			}
		}
		TriStateBox checkBox = new TriStateBox(type);
		checkBox.setFont(context.getClientConfig().getFont("Normal"));
		create(container, checkBox, true);
	}

	@Override
	public void loadDialogData(boolean firstUpdate, UserSettings userSettings){
		LOG.debug("loadDialogData firstUpdate=" + firstUpdate);

		// Both casts rely on createView having installed a TriStateBox and on the layout object
		// being a TriStateCheckBox.
		TriStateBox checkBox = (TriStateBox)component;
		TriStateCheckBox checkBoxLayout = (TriStateCheckBox) dialogLayout;

		// Stays UNCHECKED when neither the input nor the user settings carry a value, so the
		// enabled flag below is then false.
		TriStateValue state = TriStateValue.UNCHECKED;
		// get data from dialogdataRef
		if (dialogdataRef != null && dialogdataRef instanceof TriStateInput) {
			TriStateInput triStateInput = (TriStateInput) dialogdataRef;

			if (triStateInput.isSetText()) {
				checkBox.setText(Util.getStringWithoutMnemonics(triStateInput.getText()));
			}
			if (triStateInput.isSetValue()) {
				// Converted through toTriStateValue, e.g. TRUE becomes CHECKED; without a value
				// the box keeps the state it already shows.
				state = toTriStateValue(triStateInput.getValue());
				checkBox.setState(state);
			}

			// tooltip
			if (triStateInput.isSetTooltip()){
				checkBox.setToolTipText(triStateInput.getTooltip());
			}

			// restore saved state from user settings
			if (checkBoxLayout.isSetSelectionSaveKey() &&
				(checkBoxLayout.getSelectionSaveKey().length() > 0) &&
				(!context.isDesignMode()) &&
				(!isSubmitOnSelect()) &&
				(userSettings != null) ) {
				// A saved entry wins over the input value. The lookup is skipped in design mode,
				// for submit-on-select boxes, for an empty save key and without settings, so in
				// those cases the box keeps the input value.
				UserSettingsEntry value = userSettings.getValue(UserSettings.Type.TRI_STATE_CHECK_BOX, checkBoxLayout.getSelectionSaveKey());
				if (value != null) {
					String stateString = value.getValueString();
					// The entry string is the toString of the state written by saveSettings, read
					// back through TriStateValue.fromString.
					TriStateValue savedState = TriStateValue.fromString(stateString);
					checkBox.setState(savedState);
					state = savedState;
				}
			}
		}

		// CHECKED and INDETERMINATE both count as enabled, and UNCHECKED as disabled, which is
		// also the result when neither source supplied a value.
		setEnabledFromGui(state == TriStateValue.CHECKED || state == TriStateValue.INDETERMINATE);
	}

    @Override
    public void loadDialogLayout(Hashtable<String,IdButtonGroup> buttonGroups) {
		LOG.debug("loadDialogLayout " + buttonGroups.size());

		TriStateCheckBox checkBoxLayout = (TriStateCheckBox) dialogLayout;
		TriStateBox checkBox = (TriStateBox)component;
 
		// set transparence
		checkBox.setOpaque(false);
		
        // set text
        if (checkBoxLayout.isSetText()) {
            // The input can carry its own text as well, so whichever of this method and
            // loadDialogData runs later decides the label.
            checkBox.setText(Util.getStringWithoutMnemonics(checkBoxLayout.getText()));
        }

        // set tooltip
        if (checkBoxLayout.isSetTooltip()){
            ((JComponent)component).setToolTipText(checkBoxLayout.getTooltip());
        }
        
        //set horizontal alignment
        if (checkBoxLayout.isSetHorizontalAlignment()) {
        	// convertHorizontalAlignment is inherited and turns the layout's alignment setting
        	// into the value the box expects.
        	checkBox.setHorizontalAlignment(convertHorizontalAlignment(checkBoxLayout));
        }
    }

	@Override
	public void saveData(){
		LOG.debug("saveData");
		TriStateBox checkBox = (TriStateBox)component;

		// set dialogdataRef from component
		if ((dialogdataRef != null) && (dialogdataRef instanceof TriStateInput))
		{
			TriStateInput triStateInput = (TriStateInput) dialogdataRef;
			// Only the value is written back; the text and tooltip of the input are left as they
			// were.
			triStateInput.setValue(toTriStateEnum(checkBox.getState()));
		}	
	}

	@Override
	public void triStateChanged(TriStateValue newState, TriStateValue oldState) {
        if (isSubmitOnSelect()) {
            boolean invokeLater = true;
            ActionTypeEnum actionType = ActionTypeEnum.SUBMIT_ON_SELECT;
            String actionId = dialogLayout.getSubmitOnSelectActionId();
            // A submit-on-select box reports every change as a SUBMIT_ON_SELECT action carrying
            // the layout's action id, with invokeLater set to true.
            eventHandler.actionPerformed(eventParam, dialogLayout, this, id, actionType, actionId, null, null, invokeLater,false);
        }
        // Uses the same rule as loadDialogData (CHECKED or INDETERMINATE means enabled), but goes
        // through updateEnabledFromGUI rather than setEnabledFromGui.
        updateEnabledFromGUI(newState == TriStateValue.CHECKED || newState == TriStateValue.INDETERMINATE);
	}
    


	@Override
	public void advise(ViewEventIF eventHandler, Object eventParam,boolean preview) {
		super.advise(eventHandler, eventParam, preview);
		TriStateBox checkBox = (TriStateBox)component;
		// Pairs with unadvise, which removes this same listener, so triStateChanged is only called
		// while advised.
		checkBox.addTriStateChangeListener(this);
	}

	@Override
	public void unadvise() {
		super.unadvise();
		TriStateBox checkBox = (TriStateBox)component;
		checkBox.removeTriStateChangeListener(this);
	}
    
    
    @Override
    public void saveSettings(UserSettings userSettings) {
        TriStateCheckBox checkBoxLayout = (TriStateCheckBox) dialogLayout;
        TriStateBox checkBox = (TriStateBox)component;
        // Unlike loadDialogData, saving does not exclude submit-on-select boxes; the entry records
        // the submit flag and action id along with the state text.
        if (checkBoxLayout.isSetSelectionSaveKey() &&
                (checkBoxLayout.getSelectionSaveKey().length() > 0) &&
                (!context.isDesignMode()))  {
            UserSettingsEntry userSettingsEntry = new UserSettingsEntry(isSubmitOnSelect(), 
            		checkBoxLayout.getSubmitOnSelectActionId(), 
            		checkBox.getState().toString());
            userSettings.putValue(UserSettings.Type.TRI_STATE_CHECK_BOX, checkBoxLayout.getSelectionSaveKey(), userSettingsEntry);
        }
        // The base class saves its own settings after this entry is stored.
        super.saveSettings(userSettings);
    }    
    
    private TriStateValue toTriStateValue(TriStateEnum enumState){
    	 // A null enumState throws NullPointerException from the switch; the trailing return maps
    	 // any constant not listed to UNCHECKED.
    	 switch (enumState) {
    	 	case TRUE:
    	 		return TriStateValue.CHECKED;
			case INDETERMINATE:
				return TriStateValue.INDETERMINATE;
			case FALSE:
				return TriStateValue.UNCHECKED;
		 }
    	 return TriStateValue.UNCHECKED;
    }
    
    private TriStateEnum toTriStateEnum(TriStateValue value){
   	 // Inverse of toTriStateValue, so a CHECKED box is saved as TRUE and reloads as CHECKED.
   	 switch (value) {
	 	case CHECKED:
	 		return TriStateEnum.TRUE;
		case INDETERMINATE:
			return TriStateEnum.INDETERMINATE;
		case UNCHECKED:
			return TriStateEnum.FALSE;
	 }
	 return TriStateEnum.FALSE;
   }

}
