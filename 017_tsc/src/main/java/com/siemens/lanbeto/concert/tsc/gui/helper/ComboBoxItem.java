/*
 * Wraps one combo box entry with a name, a position index, display text and a tooltip; toString
 * returns the text, which is what the combo box shows. The SelectionItem constructor uses empty
 * strings for unset text and name, and null for an unset tooltip.
 */
package com.siemens.lanbeto.concert.tsc.gui.helper;

import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionItem;

public class ComboBoxItem {
	
	private final String name;
	
	private final int index;
	
	private final String text;
	
	private final String tooltip;
	
	public ComboBoxItem(String name, int index, String text, String tooltip) {
		this.name = name;
		this.index = index;
		this.text = text;
		this.tooltip = tooltip;
	}
	
	public ComboBoxItem(String name, String text, String tooltip) {
		this.name = name;
		// -1 marks an item created without a position in a selection list.
		this.index = -1;
		this.text = text;
		this.tooltip = tooltip;
	}
	
	public ComboBoxItem(SelectionItem item, int index) {
		this.index = index;
		
		if(item.isSetText()) {
			this.text = item.getText();
		} else {			
			this.text = "";
		}
		
		if(item.isSetTooltip()) {
			this.tooltip = item.getTooltip();
		} else {
			this.tooltip = null;
		}
		
		if(item.isSetName()) {
			this.name = item.getName();
		} else {
			this.name = "";
		}
	}
	
	public String getTooltip() {
		return tooltip;
	}
	
	public String getName() {
		return name;
	}
	
	public int getIndex() {
		return index;
	}
	
	@Override
	public String toString() {
		return text;
	}

}
