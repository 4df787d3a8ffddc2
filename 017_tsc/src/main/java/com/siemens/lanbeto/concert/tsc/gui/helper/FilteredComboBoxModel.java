/*
 * Combo-box model that holds every item but exposes only those whose toString contains the filter
 * text, ignoring case; a null filter shows all. Size and index access use the filtered list. Every
 * change goes to the full list and then rebuilds the filtered one. A rebuild also clears the
 * selection when the selected item is filtered out.
 */
package com.siemens.lanbeto.concert.tsc.gui.helper;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.MutableComboBoxModel;

public class FilteredComboBoxModel extends AbstractListModel<ComboBoxItem> implements MutableComboBoxModel<ComboBoxItem> {
	private static final long serialVersionUID = 1L;
	private List<ComboBoxItem> allItems = new ArrayList<ComboBoxItem>();
	private List<ComboBoxItem> filteredItems = new ArrayList<ComboBoxItem>();
	private Object selectedItem = null;
	private String filter = null;
	
	@Override
	public void setSelectedItem(Object item) {
		// Fires only on a real change: null to null and equal values are ignored, while a non-null
		// selection set to null still fires.
		if ((selectedItem != null && !selectedItem.equals(item)) || (selectedItem == null && item != null)) {
			selectedItem = item;
			fireContentsChanged(this, -1, -1);
		}
	}
	
	@Override
	public Object getSelectedItem() {
		return selectedItem;
	}
	
	@Override
	public int getSize() {
		return filteredItems.size();
	}
	
	@Override
	public ComboBoxItem getElementAt(int index) {
		if (index >= 0 && index<filteredItems.size()) {
			return filteredItems.get(index);
		}
		
		return null;
	}

	@Override
	public void addElement(ComboBoxItem item) {
		allItems.add(item);
		applyFilter();
		fireContentsChanged(this, -1, -1);
	}

	@Override
	public void removeElement(Object obj) {
		allItems.remove(obj);
		applyFilter();
		fireContentsChanged(this, -1, -1);
	}

	@Override
	public void insertElementAt(ComboBoxItem item, int index) {
		// A filtered index is mapped to that item's position in the full list, so the new item
		// goes just before it; an index at or past the filtered size appends. With all items [a,
		// b, c] and filter "c", inserting x at 0 gives [a, b, x, c].
		int allIndex = allItems.size();
		if (index < filteredItems.size()) {
			ComboBoxItem filteredObject = filteredItems.get(index);
			allIndex = allItems.indexOf(filteredObject);
		}
		allItems.add(allIndex, item);
		applyFilter();
		fireContentsChanged(this, -1, -1);
	}

	@Override
	public void removeElementAt(int index) {
		ComboBoxItem filteredObject = filteredItems.get(index);
		allItems.remove(filteredObject);
		applyFilter();
		fireContentsChanged(this, -1, -1);
	}
	
	public void setFilter(String filter, boolean notify) {
		this.filter = filter;
		applyFilter();
		if (notify) {
			fireContentsChanged(this, -1, -1);
		}
	}
	
	private void applyFilter() {
		filteredItems.clear();
		for (ComboBoxItem item : allItems) {
			if (filter == null || item.toString().toLowerCase().contains(filter.toLowerCase())) {
				filteredItems.add(item);
			} else {
				if (item.equals(selectedItem )) {
					selectedItem = null; 
				}
			}
		}
	}
}
