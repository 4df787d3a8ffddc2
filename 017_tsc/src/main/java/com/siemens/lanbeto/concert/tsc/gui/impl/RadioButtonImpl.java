/*
 * Links a JRadioButton to a BooleanInput in the dialog data. Layout loading sets text, tooltip and
 * alignment and places the button in a shared group keyed by group id. Data loading takes the
 * selection from the data, or from the saved user settings when a save key is configured. saveData
 * writes the selection back to the data. While advise is in effect, action and item events fire
 * submit-on-select actions and drive updateEnabledFromGUI. saveSettings stores the selection under
 * the save key for the next load.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.ViewEventIF;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettingsEntry;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ActionTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.BooleanInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.RadioButton;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JRadioButton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RadioButtonImpl extends ComponentImpl implements ActionListener, ItemListener
{
   private static final Logger LOG = LoggerFactory.getLogger( RadioButtonImpl.class.getName() );
   
   /**
    * 
    * @param context the dialog context
    * @param the_dialogLayoutProduct is never null.
    * @param the_parentID is never null.
    */
   public RadioButtonImpl(final DialogContext context, final RadioButton the_dialogLayoutProduct, final String the_parentID)
   {
      super(context, "RadioButtonImpl", the_dialogLayoutProduct, the_parentID);
   }

   
   /*
    *  BEGIN RadioButton ComponentImpl
    */
   @Override
   public void createView(final Component parent)
   {
      LOG.debug("createView");
      JRadioButton button = new JRadioButton();
      button.setFont(context.getClientConfig().getFont("Normal"));
      create(parent, button, true);
   }

      

   @Override
   public void loadDialogData(boolean firstUpdate, final UserSettings userSettings)
   {
      LOG.debug("loadDialogData firstUpdate="+firstUpdate);
      JRadioButton button = (JRadioButton)component;
      RadioButton buttonLayout = (RadioButton) dialogLayout;
      
      // Stays false when there is no BooleanInput, so the enabled state is then driven as
      // unselected.
      boolean state = false;
      if ( dialogdataRef != null && (Object)dialogdataRef instanceof BooleanInput )
      {
         BooleanInput b = (BooleanInput)(Object)dialogdataRef;
         if (b.isSetText())
         {
            // Mnemonic markers are stripped from the text before display.
            button.setText(Util.getStringWithoutMnemonics(b.getText()));
         }
         if (b.isSetValue())
         { 
            state = b.isValue();
            button.setSelected( state );
         }
         if (b.isSetTooltip())
         {
            button.setToolTipText(b.getTooltip());
         }
         // A saved selection overrides the data value only outside design mode, for buttons
         // without submit-on-select, and when the save key is non-empty and settings were
         // supplied.
         if (buttonLayout.isSetSelectionSaveKey() 
              && buttonLayout.getSelectionSaveKey().length() > 0
              && !context.isDesignMode()
              && !isSubmitOnSelect()
              && userSettings != null)
         {            
            UserSettingsEntry entry = userSettings.getValue(UserSettings.Type.RADIO_BUTTON, buttonLayout.getSelectionSaveKey());
            if (entry != null)
            {
               state = entry.getValueBool();
               button.setSelected(state);
            }
         }
      }
      // The final state, after any override from the settings, drives the enabled state of
      // dependent components.
      setEnabledFromGui(state);
   }
     
   
   /**
    * Updates attributes from layout file.
    * 
    * @param buttonGroups      button groups by id, a missing group is created
    */
   @Override
   public void loadDialogLayout(Hashtable<String, ComponentImpl.IdButtonGroup> buttonGroups)
   {
      LOG.debug("loadDialogLayout");
      RadioButton buttonLayout = (RadioButton)dialogLayout;      
      JRadioButton button = (JRadioButton)component;      
      // Non-opaque, so the parent's background shows through the button.
      button.setOpaque(false);
      if (buttonLayout.isSetText())
      {
         button.setText(Util.getStringWithoutMnemonics(buttonLayout.getText()));
      }
      if (buttonLayout.isSetTooltip())
      {
         ((JComponent)component).setToolTipText(buttonLayout.getTooltip());
      }
      if (buttonLayout.isSetButtonGroupId())
      {
         String buttonGroupId = buttonLayout.getButtonGroupId();
         // The table is shared by every loadDialogLayout call it is passed to, so the first button
         // with a given id creates the group and later buttons with the same id join it.
         IdButtonGroup idButtonGroup = buttonGroups.get(buttonGroupId);
         if (idButtonGroup == null)
         {
            idButtonGroup = new IdButtonGroup(buttonGroupId);
            buttonGroups.put(buttonGroupId, idButtonGroup);
         }
         idButtonGroup.add(button);
      }
      else
      {
         // A button without a group id is only logged and belongs to no group.
         LOG.error("loadDialogLayout missing buttonGroupId for button "+id);
      }
      if (buttonLayout.isSetHorizontalAlignment())
      {
         button.setHorizontalAlignment(convertHorizontalAlignment(buttonLayout));
      }
   }
   
   @Override
   public void saveData()
   {
      LOG.debug("saveData");
      JRadioButton button = (JRadioButton) component;
      if ( dialogdataRef != null && (Object)dialogdataRef instanceof BooleanInput )
      {
         BooleanInput b = (BooleanInput)(Object)dialogdataRef;
         // Writes the current selection back into the data, overwriting the value loaded earlier.
         b.setValue(button.isSelected());
      }
   }
   
   /*
    *  END RadioButton ComponentImpl
    */
   
   
   /*
    *  BEGIN ActionListener 
    */
   @Override
   public void actionPerformed(ActionEvent e)
   {
      if (isSubmitOnSelect())
      {
         ActionTypeEnum actionType = ActionTypeEnum.SUBMIT_ON_SELECT;
         String actionId = dialogLayout.getSubmitOnSelectActionId(); 
         // The submit event goes out before the enabled state is updated, and only for buttons
         // flagged submit-on-select.
         eventHandler.actionPerformed(eventParam, dialogLayout, this, id, actionType, actionId, null, null, false, false);
      }
      JRadioButton button = (JRadioButton)component;  
      updateEnabledFromGUI(button.isSelected());
   }   
   /*
    *  END ActionListener 
    */
   
   
   /*
    *  BEGIN ItemListener 
    */ 
   @Override
   public void itemStateChanged(ItemEvent e)
   {
      JRadioButton button = (JRadioButton)component;
      // Item events also fire when a button is deselected or changed by setSelected, so the
      // enabled state follows changes that cause no action event on this button.
      updateEnabledFromGUI(button.isSelected());
   }
   /*
    *  END ItemListener 
    */
   
   
   /*
    *  BEGIN ActionReceiver
    */
   @Override
   public void advise(ViewEventIF handler, Object param, boolean recursive)
   {
      super.advise(handler, param, recursive);
      JRadioButton btn = (JRadioButton) component;
      // Both listeners are added after the base class registration; unadvise removes the same two.
      btn.addActionListener(this);
      btn.addItemListener(this);
   }
   
   
   @Override
   public void unadvise()
   {
      super.unadvise();
      JRadioButton btn = (JRadioButton) component;
      btn.removeActionListener(this);
      btn.removeItemListener(this);
   }
   /* 
    *  END ActionReceiver
    */
   

   @Override
   public void saveSettings(UserSettings settings)
   {
      RadioButton buttonLayout = (RadioButton)dialogLayout;
      JRadioButton button = (JRadioButton)component;
      if ( buttonLayout.isSetSelectionSaveKey() 
            && buttonLayout.getSelectionSaveKey().length() > 0
            && !context.isDesignMode() )
      {
         // The entry records the submit-on-select flag and action id along with the selection. It
         // is written even for submit-on-select buttons, whose saved value loadDialogData later
         // ignores.
         UserSettingsEntry entry = new UserSettingsEntry(isSubmitOnSelect(), buttonLayout.getSubmitOnSelectActionId(), button.isSelected());
         settings.putValue(UserSettings.Type.RADIO_BUTTON, buttonLayout.getSelectionSaveKey(), entry); 
      }
      // Settings common to all components are saved after the radio-button entry.
      super.saveSettings(settings);
   }

}
