/*
 * Binds a Swing combo box to a SelectionList held as dialog data, shaped by a ComboBox layout
 * description. createView builds the box with a filtered model, a variable-width UI and a
 * left-aligned renderer. loadDialogLayout applies row count, tooltip and editability, and
 * loadDialogData sorts and fills the box, restoring a remembered selection from user settings when
 * a save key allows it. After advise, each selection or edit recomputes the enabled state from
 * isSelectedOrEdited and may fire a submit-on-select action. saveData and saveSettings write the
 * current selection back into the list or into user settings, and the spell-check methods expose
 * the editor text.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.ViewEventIF;
import com.siemens.lanbeto.concert.tsc.gui.helper.ComboBoxRenderer;
import com.siemens.lanbeto.concert.tsc.gui.helper.ComboBoxVarWidthUI;
import com.siemens.lanbeto.concert.tsc.gui.helper.FilteredComboBoxModel;
import com.siemens.lanbeto.concert.tsc.gui.helper.SelectionListHelper;
import com.siemens.lanbeto.concert.tsc.gui.spellcheck.SpellCheckComponentIF;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettingsEntry;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ActionTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ComboBox;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionList;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SortDirectionEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SortTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SpellCheckModeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;

import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ComboBoxImpl extends ComponentImpl implements ItemListener, DocumentListener, SpellCheckComponentIF {

	private static final Logger LOG = LoggerFactory.getLogger(ComboBoxImpl.class.getName());

	public ComboBoxImpl(DialogContext context, ComboBox dialogLayout, String id) {
		super(context, "ComboBoxImpl", dialogLayout, id);
	}
	
	/**
	 * Decides whether the box holds a usable value. An editable box needs non-empty editor text,
	 * so "abc" gives true and "" gives false; a non-editable box needs a selected row, since
	 * getSelectedIndex returns -1 when nothing is selected.
	 */
	public boolean isSelectedOrEdited(JComboBox comboBox) {
		if (comboBox.isEditable()) {
			ComboBoxEditor editor = comboBox.getEditor();
			Object obj = editor.getItem();
			String val = obj.toString();
			return val.length() > 0;
		}
		else {
			int selIdx = comboBox.getSelectedIndex();
			return selIdx != -1;
		}
	}
	
	@Override
	public void createView(Component parent) {
		LOG.debug("createView");
		FilteredComboBoxModel model = new FilteredComboBoxModel();
		// The anonymous subclass makes every UI refresh install ComboBoxVarWidthUI with the dialog
		// context. That includes the refresh JComboBox runs from its own constructor and on
		// look-and-feel changes, so the look-and-feel default UI is never kept.
		JComboBox comboBox = new JComboBox(model) {
			private static final long serialVersionUID = 1L;
			
			@Override
			public void updateUI() {
				setUI(new ComboBoxVarWidthUI(context));
		        // force to update renderer, editor and generate UI representation:
		        invalidate();
			}
		};
		comboBox.setFont(context.getClientConfig().getFont("Normal"));
		// A heavyweight popup can be drawn over heavyweight components, which a lightweight popup
		// cannot.
		comboBox.setLightWeightPopupEnabled(false);
		comboBox.setRenderer(new ComboBoxRenderer(SwingConstants.LEFT));
		create(parent, comboBox, true);
	}

	@Override
	public void loadDialogData(boolean refresh, UserSettings userSettings) {
		LOG.debug("loadDialogData firstUpdate="+refresh);
		JComboBox comboBox = (JComboBox)component;
		ComboBox layoutData = (ComboBox)dialogLayout;
        
        // Only a SelectionList reference fills the box; with null or another data type the
        // contents stay as they were, but the enabled state at the end is still recomputed.
        if (dialogdataRef != null && dialogdataRef instanceof SelectionList) {
            SelectionList selData = (SelectionList)dialogdataRef;
			// Sorting runs before the fill so the box shows items in the configured direction,
			// attribute and sort type.
			if (layoutData.isSetSortSelectionList()) {
				SortDirectionEnum sortDir = layoutData.getSortSelectionList();
				String sortAttr = layoutData.getSortAttributeName();
				SortTypeEnum sortType = layoutData.getSortType();
				SelectionListHelper.sort(selData, sortDir, sortAttr, sortType);
			}
	        
	        String selectedNames = null;
	        String selectedTexts = null;
	        // A remembered selection is looked up only with a non-empty save key, outside design
	        // mode, and when selecting does not submit the dialog.
	        if (layoutData.isSetSelectionSaveKey() && layoutData.getSelectionSaveKey().length() > 0
	        		&& context.isDesignMode() == false  && isSubmitOnSelect() == false) {
	    		if (userSettings != null) {
		    		UserSettingsEntry explorerEntry = userSettings.getValue(UserSettings.Type.COMBO_BOX, layoutData.getSelectionSaveKey());
		    		if (explorerEntry != null) {
		    			selectedNames = explorerEntry.getValueString();
		    			selectedTexts = explorerEntry.getValueString2();
		    		}
	    		}
	        }
			FilteredComboBoxModel model = (FilteredComboBoxModel) comboBox.getModel();
			// The model filter is reset to the empty string before the box is refilled.
			model.setFilter("", false);
	        
	        // The restoring fill is used only when both the saved names and the saved texts are
	        // non-empty; if either is null or empty, the plain fill is used.
	        if (selectedNames != null && selectedNames.length() > 0 && selectedTexts != null && selectedTexts.length() > 0)
	        	ComboBoxRenderer.fillComboBoxWithSelectionData(comboBox, selData, selectedNames, selectedTexts);
			else
				ComboBoxRenderer.fillComboBoxWithSelectionData(comboBox, selData);
			ComboBoxRenderer.updateTooltip(comboBox, selData);
		}
		// Runs after every load, whether or not a SelectionList is bound.
		setEnabledFromGui(isSelectedOrEdited(comboBox));
	}

	@Override
	public void loadDialogLayout(Hashtable<String,IdButtonGroup> buttonGroups) {
		LOG.debug("loadDialogLayout "+buttonGroups.size());
		JComboBox comboBox = (JComboBox)component;
		ComboBox comboBoxLayout = (ComboBox)dialogLayout;
		if (comboBoxLayout.isSetMaximumRowCount()) {
			comboBox.setMaximumRowCount(comboBoxLayout.getMaximumRowCount());
		}
		if (comboBoxLayout.isSetTooltip())
			comboBox.setToolTipText(comboBoxLayout.getTooltip());
		// Editability defaults to false when the layout does not set it.
		if (comboBoxLayout.isSetEditable())
			comboBox.setEditable(comboBoxLayout.isEditable());
		else
			comboBox.setEditable(false);
	}

	@Override
	public void saveData() {
		LOG.debug("saveData");
		JComboBox comboBox = (JComboBox)component;
        if (dialogdataRef != null && dialogdataRef instanceof SelectionList) {
        	SelectionList selData = (SelectionList)dialogdataRef;
        	// Writes the box's current selection into the bound SelectionList, which is passed as
        	// both the source and the target list.
        	SelectionListHelper.saveSelection(comboBox, false, selData, selData);
    		LOG.debug("saveData id=" + id + " selectedIndex=" + selData.getSelectedIndices() + " selectedName=" + selData.getSelectedNames());
		}
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		JComboBox comboBox = (JComboBox)component;
        if (dialogdataRef != null && dialogdataRef instanceof SelectionList) {
            SelectionList selData = (SelectionList)dialogdataRef;
        	ComboBoxRenderer.updateTooltip(comboBox, selData);
        }
		
		// A selection change also produces a DESELECTED event for the previous item. Reacting only
		// to SELECTED means one change submits once.
		if (isSubmitOnSelect() && e.getStateChange() == ItemEvent.SELECTED) {
	        ActionTypeEnum actionType = ActionTypeEnum.SUBMIT_ON_SELECT;
	        String actionId = dialogLayout.getSubmitOnSelectActionId();
	        eventHandler.actionPerformed(eventParam, dialogLayout, this, id, actionType, actionId, null, null, false, false);
		}
		
		updateEnabledFromGUI(isSelectedOrEdited(comboBox));
	}

	/**
	 * The three document callbacks fire on each edit of the editor text field, so the enabled
	 * state follows the text as it is typed or erased.
	 */
	public void changedUpdate(DocumentEvent e) {
		e.getClass();		// keeps the parameter in use
		JComboBox comboBox = (JComboBox)component;
		updateEnabledFromGUI(isSelectedOrEdited(comboBox));
	}

	public void insertUpdate(DocumentEvent e) {
		// keeps the parameter in use
		e.getClass();
		JComboBox comboBox = (JComboBox)component;
		updateEnabledFromGUI(isSelectedOrEdited(comboBox));
	}

	public void removeUpdate(DocumentEvent e) {
		// keeps the parameter in use
		e.getClass();
		JComboBox comboBox = (JComboBox)component;
		updateEnabledFromGUI(isSelectedOrEdited(comboBox));
	}

	@Override
	public void advise(ViewEventIF eventHandler, Object eventParam, boolean preview) {
		super.advise(eventHandler, eventParam, preview);
		JComboBox comboBox = (JComboBox)component;
		comboBox.addItemListener(this);
		// A document listener is attached only when the editor component is a JTextField; other
		// editors report changes through item events alone.
		Component comp = comboBox.getEditor().getEditorComponent();
		if (comp instanceof JTextField) {
			JTextField textField = (JTextField)comp;
			textField.getDocument().addDocumentListener(this);
		}
	}

	@Override
	public void unadvise() {
		super.unadvise();
		JComboBox comboBox = (JComboBox)component;
		comboBox.removeItemListener(this);
	}

	@Override
	public void setFocus(Object hint) {
		JComboBox comboBox = (JComboBox)component;
		// An editable box sends focus to its editor component so typing goes straight into the
		// text.
		if (comboBox.isEditable())
			comboBox.getEditor().getEditorComponent().requestFocus();
		else
			comboBox.requestFocus();
	}
	
	// interface SpellCheckComponentIF

	@Override
	public SpellCheckComponentIF[] getSpellCheckComponents() {
		JComboBox comboBox = (JComboBox)component;
		// The box is offered for spell checking only while it is enabled and editable; otherwise
		// the method returns null rather than an empty array.
		if (comboBox.isEnabled() && comboBox.isEditable()) {
			return new SpellCheckComponentIF[]{this};
		}
		return null;
	}

	@Override
	public String getSpellCheckDictionaryType() {
		ComboBox comboBoxLayout = (ComboBox)dialogLayout;
		return comboBoxLayout.getSpellCheckDictionaryType();
	}

	@Override
	public SpellCheckModeEnum getSpellCheckMode() {
		ComboBox comboBoxLayout = (ComboBox)dialogLayout;
		return comboBoxLayout.getSpellCheckMode();
	}

	@Override
	public String getText() {
		JComboBox comboBox = (JComboBox)component;
		// Returns "" when the editor component is not a JTextField, and setText below does nothing
		// in that case.
		Component comp = comboBox.getEditor().getEditorComponent();
		if (comp instanceof JTextField) {
			JTextField textField = (JTextField)comp;
			return textField.getText();
		}
		return "";
	}

	@Override
	public void setText(String text) {
		JComboBox comboBox = (JComboBox)component;
		Component comp = comboBox.getEditor().getEditorComponent();
		if (comp instanceof JTextField) {
			JTextField textField = (JTextField)comp;
			textField.setText(text);
		}
	}

	@Override
	public String getLabel() {
		JComboBox comboBox = (JComboBox)component;
		// JLabel.setLabelFor stores the label under the "labeledBy" client property, so a null
		// result means no label was attached.
		Object obj = comboBox.getClientProperty("labeledBy");
		if (obj instanceof JLabel) {
			JLabel label = (JLabel)obj;
			return label.getText();
		}
		else
			return null;
	}

	@Override
	public void saveSettings(UserSettings userSettings) {
		ComboBox layoutData = (ComboBox)dialogLayout;
		JComboBox comboBox = (JComboBox)component;
        // Works on a deep copy, so building the settings entry does not touch the live dialog
        // data.
        SelectionList selData = (SelectionList)JaxbConverter.getInstance().deepCopy(dialogdataRef);
        if (selData != null) {
        	SelectionListHelper.saveSelection(comboBox, false, selData, selData);
        	String selectedNames = selData.getSelectedNames();
        	String selectedText = SelectionListHelper.getSelectionText(selData, selData);
	        // Unlike loading, saving does not skip submit-on-select boxes; the entry records that
	        // flag and the submit action id along with the selected names and text.
	        if (layoutData.isSetSelectionSaveKey() && layoutData.getSelectionSaveKey().length() > 0 && context.isDesignMode() == false) {
	        	UserSettingsEntry explorerEntry = new UserSettingsEntry(isSubmitOnSelect(), layoutData.getSubmitOnSelectActionId(), selectedNames, selectedText);
	        	userSettings.putValue(UserSettings.Type.COMBO_BOX, layoutData.getSelectionSaveKey(), explorerEntry);
	        }
        }
		// Base settings are saved after the combo-box entry.
		super.saveSettings(userSettings);
	}
}
