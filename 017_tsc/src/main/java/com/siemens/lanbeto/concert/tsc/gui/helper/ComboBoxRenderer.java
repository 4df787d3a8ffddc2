/*
 * Renders ComboBoxItem entries with their text and a fixed horizontal alignment, and shows the
 * highlighted row's tooltip on the list. Static helpers fill a JComboBox from a SelectionList with
 * one ComboBoxItem per entry, then set the selection and the tooltip.
 */
package com.siemens.lanbeto.concert.tsc.gui.helper;

import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionItem;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionList;

import java.awt.Component;
import java.util.List;
import java.util.Vector;

import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class ComboBoxRenderer extends BasicComboBoxRenderer {
	
	private static final long serialVersionUID = 1L;
	
	private int horizontalAlignment;
	
	public ComboBoxRenderer(int horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}
	
	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		
		ComboBoxItem item = (ComboBoxItem) value;
		
		if (isSelected) {
			setBackground(list.getSelectionBackground());
			setForeground(list.getSelectionForeground());
			// Index -1 is the closed combo box's display area, so the tooltip follows only
			// highlighted rows in the open list; an empty tooltip clears it.
			if ((index > -1) && (value instanceof ComboBoxItem)) {
				if (item.getTooltip() != null && item.getTooltip().length() > 0) {
					list.setToolTipText(item.getTooltip());
				} else {
					list.setToolTipText(null);
				}
			}
		} else {
			setBackground(list.getBackground());
			setForeground(list.getForeground());
		}
		
		setFont(list.getFont());
		
		// Null or foreign values render as empty text.
		if (value != null && value instanceof ComboBoxItem) {
			setText(item.toString());
		} else {
			setText("");
		}
		
		//Use alignment from dialog definition
		setHorizontalAlignment(horizontalAlignment);
		
		return this;
	}
	
	public static void fillComboBoxWithSelectionData(JComboBox comboBox, SelectionList selectionListData) {
		
		// Each item keeps its list position as its index, so selected index i maps back to
		// selection item i.
		comboBox.removeAllItems();
		List<SelectionItem> items = selectionListData.getSelectionItem();
		for (int index = 0; index < items.size(); index++) {
			SelectionItem item = items.get(index);
			comboBox.addItem(new ComboBoxItem(item, index));
		}
		
		int[] selectedIndices = SelectionListHelper.getSelectedIndices(selectionListData);
		// Only the first selected index is used; with none selected, -1 clears the selection.
		if (selectedIndices.length > 0) {
			comboBox.setSelectedIndex(selectedIndices[0]);
		} else {
			comboBox.setSelectedIndex(-1);
		}
	}
	
	public static void fillComboBoxWithSelectionData(JComboBox comboBox, SelectionList selectionListData,
			String selectedNames, String selectedText) {
		
		comboBox.removeAllItems();
		List<SelectionItem> items = selectionListData.getSelectionItem();
		for (int index = 0; index < items.size(); index++) {
			SelectionItem item = items.get(index);
			comboBox.addItem(new ComboBoxItem(item, index));
		}
		// Cleared first, so when no name matches, nothing stays selected from before.
		comboBox.setSelectedIndex(-1);
		Vector<Integer> selectedIndices =
			SelectionListHelper.getSelectedIndicesFromNames(selectionListData, selectedNames);
		if (selectedIndices.size() > 0) {
			//Note: Use first index in every case (single selection and multi selection!)
			//The JComboBox does not support multi selection. Set only first selected value.
			comboBox.setSelectedIndex(selectedIndices.get(0));
		} else if (comboBox.isEditable()) {
			//Set the text by hand
			ComboBoxEditor editor = comboBox.getEditor();
			// For editable boxes with no matching name, the raw text is still shown in the editor.
			editor.setItem(selectedText);
		}
	}
	
	public static void updateTooltip(JComboBox comboBox, SelectionList selectionListData) {
		
		// A list-level tooltip wins over item tooltips; if there is none and the selected item is
		// not a ComboBoxItem, the tooltip stays unchanged.
		if(selectionListData.isSetTooltip()) {
			//set tooltip for whole ComboBox
			comboBox.setToolTipText(selectionListData.getTooltip());
		}
		else {
			//set tooltip depending on selected ComboBoxItem
			Object object = comboBox.getSelectedItem();
			if (object instanceof ComboBoxItem) {
				ComboBoxItem comboBoxItem = (ComboBoxItem) object;
				comboBox.setToolTipText(comboBoxItem.getTooltip());
			}
			
		}
	}
	
}
