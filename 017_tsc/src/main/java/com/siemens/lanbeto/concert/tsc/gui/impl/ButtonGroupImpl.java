/*
 * Renders a configured group of choice buttons as a Swing panel and keeps its selection in sync
 * with dialog data and stored user settings. loadDialogLayout sets the box axis, title and tooltip
 * from the layout element. loadDialogData then rebuilds the buttons from a SelectionList: radio
 * buttons in one Swing group for single selection, independent check boxes otherwise. getSelection
 * and getSelectionCount read the buttons back for saveData, validateData, saveSettings and the
 * enable state. advise and unadvise add and remove this object as listener on the buttons present
 * at that moment, and with submit-on-select each click is forwarded to the event handler.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.ViewEventIF;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettingsEntry;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ActionTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ButtonGroup;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.HorizontalAlignmentEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionItem;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionList;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class to handle the dialog element ButtonGroup.
 * 
 */
public class ButtonGroupImpl extends ComponentImpl implements ActionListener, ItemListener {
       
	private static final Logger LOG = LoggerFactory.getLogger(ButtonGroupImpl.class.getName());
    /**
     * Construct a new ButtonGroupImpl instance.
     *
     * @param context DialogContext
     * @param buttonGroup ButtonGroup dialog element
     * @param parentId id of parent component
     */
    public ButtonGroupImpl(DialogContext context, ButtonGroup buttonGroup, String parentId) {
        super(context, "ButtonGroupImpl", buttonGroup, parentId);
    }

    @Override
    public void createView(Component container) {
    	LOG.debug("createView");
        // The view is a new JPanel, and every other method here casts component back to JPanel.
        create(container, new JPanel(), true);
    }

    /**
     * Changes only a TitledBorder already on the panel, either the outer part of a CompoundBorder
     * or the border itself; with any other border, or none, title and justification are dropped.
     * It is called from loadDialogLayout and again from loadDialogData, so a text in the data
     * replaces the layout text.
     */
    private void setTitleBorder(String title, HorizontalAlignmentEnum justification) {
    	LOG.debug("setTitleBorder title=" + title);
    	
        JPanel panel = (JPanel) component;
        Border border = panel.getBorder();
        if (border instanceof CompoundBorder) {
            CompoundBorder compoundBorder = (CompoundBorder) border;
            if (compoundBorder.getOutsideBorder() instanceof TitledBorder) {
                TitledBorder titledBorder = (TitledBorder) compoundBorder.getOutsideBorder();
                titledBorder.setTitle(title);
                setBorderTitleJustification(justification, titledBorder);
            }
        } else if (border instanceof TitledBorder) {
            TitledBorder titledBorder = (TitledBorder) border;
            titledBorder.setTitle(title);
            setBorderTitleJustification(justification, titledBorder);
        }
    }


    /**
     * Rebuilds every button from scratch on each call, so earlier buttons and their listeners are
     * discarded, and the new buttons carry no listener until advise runs again. Only a
     * SelectionList as data yields buttons; with any other data the panel is left empty.
     */
    @Override
    public void loadDialogData(boolean firstUpdate, UserSettings userSettings) {
    	LOG.debug("loadDialogData firstUpdate=" + firstUpdate);
        JPanel panel = (JPanel) component;
        ButtonGroup buttonGroupLayout = (ButtonGroup) dialogLayout;
        panel.removeAll();

        // use data from config data
        if (dialogdataRef != null && dialogdataRef instanceof SelectionList) {
            SelectionList selectionListData = (SelectionList) dialogdataRef;

            if (selectionListData.isSetText()) {
                setTitleBorder(selectionListData.getText(), buttonGroupLayout.getHorizontalAlignment());
            }

            if (selectionListData.isSetTooltip()) {
                panel.setToolTipText(selectionListData.getTooltip());
            }

            // Single selection is the default when the data does not set it; it chooses between
            // radio buttons and check boxes below and is decided the same way in validateData.
            boolean singleSelection = true;
            if (selectionListData.isSetSingleSelection()) {
                singleSelection = selectionListData.isSingleSelection();
            }

            int spacing = 0; // no spacing between radiobuttons per default
            if (buttonGroupLayout.isSetLayoutSpacing()) {
                spacing = buttonGroupLayout.getLayoutSpacing();
            }

            // with a fixed number of buttons per row/column the panel stacks the rows/columns
            int numberOfButtons = 0;
            if (buttonGroupLayout.isSetNumberOfButtons()) {
                numberOfButtons = buttonGroupLayout.getNumberOfButtons();
                // Rows or columns of numberOfButtons go into Box children, so the panel itself
                // runs on the cross axis: horizontal rows are stacked vertically, vertical columns
                // are placed side by side. The axis field keeps the button axis and is not changed
                // here.
                if (numberOfButtons > 0 && axis == BoxLayout.X_AXIS) {
                    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
                }
                if (numberOfButtons > 0 && axis == BoxLayout.Y_AXIS) {
                    panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
                }
            }

            Dimension buttonSize = null;
            // Both width and height must be set; the size then pins minimum, maximum and preferred
            // size so BoxLayout neither shrinks nor stretches the buttons.
            if (buttonGroupLayout.isSetButtonWidth() && buttonGroupLayout.isSetButtonHeight()) {
                buttonSize = new Dimension(buttonGroupLayout.getButtonWidth(), buttonGroupLayout.getButtonHeight());
            }

            // The gap runs along the axis the buttons follow, e.g. spacing 5 in a vertical group
            // gives rigid areas of 0 by 5.
            Dimension dim = new Dimension(spacing, 0); // horizontal spacing
            if (axis == BoxLayout.Y_AXIS) {
                dim = new Dimension(0, spacing); // vertical spacing
            }

            // apply user settings
            String selectedNames = null;
            // Stored selection is read only with a non-empty save key, outside design mode and
            // without submit-on-select; once found it takes over from selectedIndices and
            // selectedNames in the data.
            if (buttonGroupLayout.isSetSelectionSaveKey() && buttonGroupLayout.getSelectionSaveKey().length() > 0
                    && !context.isDesignMode() && !isSubmitOnSelect()) {
                if (userSettings != null) {
                    UserSettingsEntry value = userSettings.getValue(UserSettings.Type.BUTTON_GROUP,
                            buttonGroupLayout.getSelectionSaveKey());
                    if (value != null) {
                        selectedNames = value.getValueString();
                    }
                }
            }

            // A new Swing group is made per load. Each radio button is added after setSelected, so
            // the group keeps the first selected one and clears any later one, leaving one radio
            // selected even if the data lists several.
            javax.swing.ButtonGroup buttonGroup = new javax.swing.ButtonGroup();
            Container container = panel;
            int currentNumberOfButtons = 0;
            for (int i = 0; i < selectionListData.getSelectionItem().size(); i++) {
                SelectionItem item = selectionListData.getSelectionItem().get(i);
                String name = "";
                String text = "";
                String tooltip = null;
                if (item.isSetText()) {
                	  text = item.getText();
                }
                if (item.isSetTooltip()) {
                    tooltip = item.getTooltip();
                }
                if (item.isSetName()) {
                    name = item.getName();
                }

                // A new box starts whenever the counter is back at zero. Example: five items with
                // numberOfButtons 2 on the horizontal axis give rows holding items 0-1, 2-3 and 4.
                if (numberOfButtons > 0 && currentNumberOfButtons == 0 && axis == BoxLayout.X_AXIS) {
                    container = Box.createHorizontalBox();
                    ((Box) container).setAlignmentX(Component.LEFT_ALIGNMENT);
                    panel.add(container);
                    currentNumberOfButtons = 0;
                }
                if (numberOfButtons > 0 && currentNumberOfButtons == 0 && axis == BoxLayout.Y_AXIS) {
                    container = Box.createVerticalBox();
                    ((Box) container).setAlignmentY(Component.TOP_ALIGNMENT);
                    panel.add(container);
                    currentNumberOfButtons = 0;
                }

                // With spacing 0 no filler components are added at all.
                if (spacing > 0) {
                    if (i > 0) {
                        container.add(Box.createRigidArea(dim));
                    }
                }

                // selection parameter from configuration data
                boolean buttonSelected = false;
                // Indices and names from the data both apply, so a button is selected if either
                // list matches it. Empty entries as in "0,,2" are skipped; an entry that is not a
                // plain integer, such as " 1" with a space, is logged and ignored, and an index
                // beyond the item count matches nothing. Example: "0,2" selects the first and
                // third item.
                if (selectedNames == null && selectionListData.isSetSelectedIndices()) {
                    String[] indices = selectionListData.getSelectedIndices().split(",");
                    for (int j = 0; j < indices.length; j++) {
                        String indexText = indices[j];
                        try {
                            if (indexText.length() > 0) {
                                int index = Integer.parseInt(indexText);
                                if (index == i) {
                                    buttonSelected = true;
                                }
                            }
                        } catch (Exception ex) {
                        	LOG.error("loadDialogData invalid index " + indexText, ex);
                        }
                    }
                }
                // Names match exactly and case-sensitively; an item without a name has the name ""
                // at this point.
                if (selectedNames == null && selectionListData.isSetSelectedNames()) {
                    String[] names = selectionListData.getSelectedNames().split(",");
                    for (int j = 0; j < names.length; j++) {
                        if (names[j].equals(name)) {
                            buttonSelected = true;
                        }
                    }
                }

                // selection parameter from user settings
                if (selectedNames != null) {
                    // These names were written by saveSettings, which stores names and not
                    // indices, so the match follows the item names rather than their positions.
                    String[] names = selectedNames.split(",");
                    for (int j = 0; j < names.length; j++) {
                        if (names[j].equals(name)) {
                            buttonSelected = true;
                        }
                    }
                }

                // Both branches set up the button the same way; only radio buttons join the Swing
                // group, check boxes stay independent of each other.
                if (singleSelection) {
                    JRadioButton button = new JRadioButton();
                    button.setOpaque(false);
                    button.setFont(context.getClientConfig().getFont("Normal"));
                    button.setText(Util.getStringWithoutMnemonics(text));
                    button.setToolTipText(tooltip);
                    button.setSelected(buttonSelected);
                    button.setName(name);
                    if (buttonSize != null) {
                        button.setMinimumSize(buttonSize);
                        button.setMaximumSize(buttonSize);
                        button.setPreferredSize(buttonSize);
                    }
                    container.add(button);
                    buttonGroup.add(button);
                } else {
                    JCheckBox button = new JCheckBox();
                    button.setOpaque(false);
                    button.setFont(context.getClientConfig().getFont("Normal"));
                    button.setText(Util.getStringWithoutMnemonics(text));
                    button.setToolTipText(tooltip);
                    button.setSelected(buttonSelected);
                    button.setName(name);
                    if (buttonSize != null) {
                        button.setMinimumSize(buttonSize);
                        button.setMaximumSize(buttonSize);
                        button.setPreferredSize(buttonSize);
                    }
                    container.add(button);
                }

                // The counter wraps at numberOfButtons; with numberOfButtons 0 it resets on every
                // item, but no boxes are made because the checks above require a positive count.
                currentNumberOfButtons++;
                if (currentNumberOfButtons >= numberOfButtons) {
                    currentNumberOfButtons = 0;
                }
            }

            // Only on later updates are layout and painting redone explicitly for the replaced
            // children.
            if (!firstUpdate) {
                panel.invalidate();
                panel.validate();
                panel.repaint();
            }
        }
        // Runs for any data type; the flag is true only when getSelectionCount finds at least one
        // selected button.
        setEnabledFromGui(getSelectionCount() > 0);
    }

    /**
     * Sets the axis that loadDialogData reads later; the vertical axis needs verticalLayout both
     * set and true, anything else gives the horizontal axis.
     */
    @Override
    public void loadDialogLayout(Hashtable<String, IdButtonGroup> buttonGroups) {
    	LOG.debug("loadDialogLayout " + buttonGroups.size());
    	
        ButtonGroup buttonGroupLayout = (ButtonGroup) dialogLayout;
        JPanel panel = (JPanel) component;
        panel.setOpaque(false);

        // use data from layout
        axis = BoxLayout.X_AXIS;
        if (buttonGroupLayout.isSetVerticalLayout() && buttonGroupLayout.isVerticalLayout()) {
            axis = BoxLayout.Y_AXIS;
        }
        panel.setLayout(new BoxLayout(panel, axis));

        if (buttonGroupLayout.isSetText()) {
            setTitleBorder(buttonGroupLayout.getText(), buttonGroupLayout.getHorizontalAlignment());
        }
        if (buttonGroupLayout.isSetTooltip()) {
            panel.setToolTipText(buttonGroupLayout.getTooltip());
        }
    }

    /**
     * Clears both builders first and then fills them in parallel, so callers can pass fresh or
     * reused ones. The index counts only radio buttons and check boxes in getButtons order, so
     * other components do not shift it. Example: with buttons a, b, c and a and c selected the
     * results are "0,2" and "a,c"; with nothing selected both stay empty.
     */
    private void getSelection(StringBuilder selectedIndices, StringBuilder selectedNames) {
        JPanel panel = (JPanel) component;
        int index = 0;
        selectedIndices.setLength(0);
        selectedNames.setLength(0);
        Vector<Component> buttons = getButtons(panel);
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i) instanceof JRadioButton) {
                JRadioButton button = (JRadioButton) buttons.get(i);
                if (button.isSelected()) {
                    if (selectedIndices.length() == 0) {
                        selectedIndices.append(String.valueOf(index));
                        selectedNames.append(button.getName());
                    } else {
                        selectedIndices.append(",");
                        selectedIndices.append(String.valueOf(index));
                        selectedNames.append(",");
                        selectedNames.append(button.getName());
                    }
                }
                index++;
            } else if (buttons.get(i) instanceof JCheckBox) {
                JCheckBox button = (JCheckBox) buttons.get(i);
                if (button.isSelected()) {
                    if (selectedIndices.length() == 0) {
                        selectedIndices.append(String.valueOf(index));
                        selectedNames.append(button.getName());
                    } else {
                        selectedIndices.append(",");
                        selectedIndices.append(String.valueOf(index));
                        selectedNames.append(",");
                        selectedNames.append(button.getName());
                    }
                }
                index++;
            }
        }
    }

    @Override
    public void saveData() {
    	LOG.debug("saveData");
    	
        // Writes both lists into the data so a later loadDialogData without stored settings
        // restores the same selection; an empty selection is written as empty strings.
        if (dialogdataRef != null && dialogdataRef instanceof SelectionList) {
            SelectionList selectionListData = (SelectionList) dialogdataRef;
            StringBuilder selectedIndices = new StringBuilder();
            StringBuilder selectedNames = new StringBuilder();
            getSelection(selectedIndices, selectedNames);
            selectionListData.setSelectedIndices(selectedIndices.toString());
            selectionListData.setSelectedNames(selectedNames.toString());
            
            LOG.debug("saveData selectedIndices=" + selectedIndices + " selectedNames=" + selectedNames);
        }
    }

    /**
     * Return the number of currently selected elements.
     *
     * @return number of selected elements
     */
    public int getSelectionCount() {
        // Only selected radio buttons and check boxes among getButtons are counted; other
        // component types are ignored.
        JPanel panel = (JPanel) component;
        int selectionCount = 0;
        Vector<Component> buttons = getButtons(panel);
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i) instanceof JRadioButton && ((JRadioButton) buttons.get(i)).isSelected()) {
                selectionCount++;
            } else if (buttons.get(i) instanceof JCheckBox && ((JCheckBox) buttons.get(i)).isSelected()) {
                selectionCount++;
            }
        }
        return selectionCount;
    }

    @Override
    public ErrorItem validateData() {
    	LOG.debug("validateData");
        if (dialogdataRef != null && dialogdataRef instanceof SelectionList) {
            SelectionList selectionListData = (SelectionList) dialogdataRef;
            int selectionCount = getSelectionCount();
            // The nothing-selected error applies only when requiresSelection is both set and true.
            if (selectionListData.isSetRequiresSelection() && selectionListData.isRequiresSelection() && selectionCount <= 0) {
                return ErrorItem.createErrorNothingSelected(this, null);
            }
            boolean singleSelection = true;
            if (selectionListData.isSetSingleSelection()) {
                singleSelection = selectionListData.isSingleSelection();
            }
            // The error carries the actual count, e.g. 2 when a single-selection group has two
            // selected buttons; radio buttons sharing one Swing group normally keep this at one.
            if (singleSelection && selectionCount > 1) {
                return ErrorItem.createErrorTooMuchSelected(this, null, selectionCount);
            }
        }
        // null means valid, which is also the result when the data is not a SelectionList.
        return null;
    }

    /**
     * Radio buttons report here and check boxes through itemStateChanged, as wired in advise. With
     * submit-on-select on, a SUBMIT_ON_SELECT action with the layout's action id goes to the event
     * handler, then the enabled state is refreshed from the current count.
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        if (isSubmitOnSelect()) {
            ActionTypeEnum actionType = ActionTypeEnum.SUBMIT_ON_SELECT;
            String actionId = dialogLayout.getSubmitOnSelectActionId();

            eventHandler.actionPerformed(eventParam, dialogLayout, this, id, actionType, actionId, null, null, false,
                    false);
        }
        updateEnabledFromGUI(getSelectionCount() > 0);
    }

    /**
     * Fires on both checking and unchecking a check box, so with submit-on-select on, unchecking
     * also triggers a submit.
     */
    @Override
    public void itemStateChanged(ItemEvent event) {
        if (isSubmitOnSelect()) {
            ActionTypeEnum actionType = ActionTypeEnum.SUBMIT_ON_SELECT;
            String actionId = dialogLayout.getSubmitOnSelectActionId();

            eventHandler.actionPerformed(eventParam, dialogLayout, this, id, actionType, actionId, null, null, false,
                    false);
        }
        updateEnabledFromGUI(getSelectionCount() > 0);
    }

    @Override
    public void advise(ViewEventIF eventHandler, Object param, boolean preview) {
        super.advise(eventHandler, param, preview);

        JPanel panel = (JPanel) component;
        // Listeners are attached to all buttons, including those inside row or column boxes.
        Vector<Component> buttons = getButtons(panel);
        // Only buttons present now get a listener, so advise has to follow the loadDialogData call
        // that built them.
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i) instanceof JRadioButton) {
                JRadioButton button = (JRadioButton) buttons.get(i);
                button.addActionListener(this);
            } else if (buttons.get(i) instanceof JCheckBox) {
                JCheckBox button = (JCheckBox) buttons.get(i);
                button.addItemListener(this);
            }
        }
    }

    @Override
    public void unadvise() {
        super.unadvise();

        JPanel panel = (JPanel) component;
        // Mirrors advise with the same type checks, removing action listeners from radio buttons
        // and item listeners from check boxes.
        Vector<Component> buttons = getButtons(panel);
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i) instanceof JRadioButton) {
                JRadioButton button = (JRadioButton) buttons.get(i);
                button.removeActionListener(this);
            } else if (buttons.get(i) instanceof JCheckBox) {
                JCheckBox button = (JCheckBox) buttons.get(i);
                button.removeItemListener(this);
            }
        }
    }

    @Override
    public void setFocus(Object hint) {
        JPanel panel = (JPanel) component;
        Vector<Component> buttons = getButtons(panel);
        // With no buttons nothing gets focus; otherwise the first one in getButtons order receives
        // it.
        if (buttons.size() > 0) {
            ((JComponent) buttons.get(0)).requestFocus();
        }
    }

    @Override
    public void saveSettings(UserSettings userSettings) {
        ButtonGroup buttonGroupLayout = (ButtonGroup) dialogLayout;
        StringBuilder selectedIndices = new StringBuilder();
        StringBuilder selectedNames = new StringBuilder();
        getSelection(selectedIndices, selectedNames);

        // save the button selection only if a save key is defined and not in design mode
        if (buttonGroupLayout.isSetSelectionSaveKey() && buttonGroupLayout.getSelectionSaveKey().length() > 0
                && !context.isDesignMode()) {
            // The entry holds the selected names plus the submit-on-select flag and action id;
            // loadDialogData reads only the name string back.
            UserSettingsEntry userSettingsEntry = new UserSettingsEntry(isSubmitOnSelect(),
                    buttonGroupLayout.getSubmitOnSelectActionId(), selectedNames.toString());
            userSettings.putValue(UserSettings.Type.BUTTON_GROUP, buttonGroupLayout.getSelectionSaveKey(), userSettingsEntry);
        }
        // Runs whether or not the selection was stored.
        super.saveSettings(userSettings);
    }
}
