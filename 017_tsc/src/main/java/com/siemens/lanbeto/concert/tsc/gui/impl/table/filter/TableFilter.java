package com.siemens.lanbeto.concert.tsc.gui.impl.table.filter;

import com.siemens.lanbeto.concert.tsc.gui.helper.InputTypeHelper;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.TableColumnType;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.TableImplModel;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.TableImplModelRow;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.BooleanInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FilterConf;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionList;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TableConfColumn;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages the column filters and the search text of a table.
 * 
 */
public class TableFilter {
	private static final Logger LOG = LoggerFactory.getLogger(TableFilter.class.getName());

	/**
	 * This is a HashMap, so the order in which column filters are checked is not defined. A row
	 * must pass every column filter to match.
	 */
	private Map<String, TableFilterEntry> filters = new HashMap<String, TableFilterEntry>();
	private TableImplModel tableModel;
	private String searchText = null;
	private String iconViewTextCol = null;
	private String fixedColumn = null;

	/**
	 * Set the model this filter uses.
	 * 
	 * @param model
	 *            Model of the table.
	 */
	public void setModel(TableImplModel model) {
		tableModel = model;
	}

	/**
	 * Check if this row matches the filter or not.
	 * 
	 * @param row
	 *            Row of table.
	 * @return True if match is OK, false otherwise.
	 */
	public boolean match(TableImplModelRow row) {
		boolean passed = true;

		if(!filters.isEmpty()) {
			Set<String> keys = filters.keySet();
	
			for (Iterator<String> iter = keys.iterator(); iter.hasNext();) {
				String name = iter.next();
				TableFilterEntry filter = filters.get(name);
				// A missing entry ends the column filter checks.
				if (filter == null) {
					break;
				}
	
				// Get column containing the values to compare with.
				InputType column = row.findInput(name, null);
	
				SelectionList list = tableModel.getColumnSelectionList(name);
				String value = InputTypeHelper.inputTypeToString(column, list, true);
	
				// The first column that rejects the value ends the loop, and the row does not
				// match.
				if (!filter.match(value)) {
					passed = false;
					break;
				}
			}
		}

		// Now check search text, if it is available.
		if ((passed) && (searchText != null) && (searchText.length() > 0)) {
			// Determine the columns we want to analyze.
			Set<String> visibleColumns = getVisibleColumns();

			// The row only passes if at least one visible column contains the text.
			passed = false;
			for (Object entry : row.getRow().getContent()) {
				if (entry instanceof InputType) {
					InputType col = (InputType) entry;
					// hl is cleared first so that highlights from an earlier search do not remain.
					// Boolean columns are never highlighted and never count as a hit.
					col.setHl(false);
					if (entry instanceof BooleanInput) {
						continue;
					}

					String name = col.getName();
					if (visibleColumns.contains(name)) {
						SelectionList list = tableModel.getColumnSelectionList(name);
						String data = InputTypeHelper.inputTypeToString(col, list,
								false);
						// searchText is already lowercased by setSearchText, and here the cell
						// text is lowercased too, so the search ignores case. For example, "Main"
						// is stored as "main" and matches a cell "MAIN ST".
						boolean hl = data.toLowerCase().contains(searchText);
						col.setHl(hl);
						if (hl) {
							passed = true;
						}
					}
				}
			}
		}

		return passed;
	}

	/**
	 * Select the column in the table used to find the icon view text for this
	 * row.
	 * 
	 * @param columnName
	 *            Name of the data column providing the text. <br>
	 *            If set to null, the search text is looked for in all
	 *            visible columns of the table. <br>
	 */
	public void setIconViewTextCol(String columnName) {
		iconViewTextCol = columnName;
	}

	/**
	 * Set the column name of the "fixed" column, if available.
	 * 
	 * @param columnName
	 *            Data name of column that will be "fixed".
	 */
	public void setFixedColumn(String columnName) {
		this.fixedColumn = columnName;
	}

	/**
	 * Calculate the set of columns that are considered "active" and should be
	 * regarded for the search text. <br>
	 * This is necessary on one hand to suppress hidden columns, and on the
	 * other hand to save some time by skipping columns.
	 * 
	 * @return set of columns that are regarded as visible.
	 */
	private Set<String> getVisibleColumns() {
		Set<String> visible = new HashSet<String>();

		// A null iconViewTextCol means a regular table search over all visible columns.
		if (iconViewTextCol == null) {
			// We have a regular search, so add all colums.
			for (int i = 0; i < tableModel.getColumnCount(); i++) {
				TableColumnType column = tableModel.getColumnAt(i);

				// Check if we have to be explicitly skipped for search text.
				if ((column.getLayout().isSetHideText())
						&& (column.getLayout().isHideText())) {
					continue;
				}

				// Add this column to filter if it can be shown.
				if ((column.isUserVisible()) && (column.isServerVisible())
						&& (!column.isTreetable())) {
					visible.add(column.getDataName());
				}
			}

			// Add also the fixed column to the visible column.
			if (fixedColumn != null) {
				// The fixed column is searched even though the visibility checks above are not
				// applied to it.
				visible.add(fixedColumn);
			}
		} else {
			// We have an icon view text column that gets analyzed. Just take
			// this one column.
			visible.add(iconViewTextCol);
		}

		return visible;
	}

	/**
	 * Get simple filter for given column name.
	 * 
	 * @param columnName
	 *            Name of the column.
	 * @return Simple filter for this column if stored, null otherwise.
	 */
	public String getSimpleFilter(String columnName) {
		TableFilterEntry filter = filters.get(columnName);
		if(filter != null) {
			return filter.getSimpleFilter();
		}
		return null;
	}

	/**
	 * Set filter entry for a certain column.
	 * 
	 * @param columnName
	 *            Column name of column to set the filter for.
	 * @param filterEntry
	 *            filter entry.
	 */
	public void setFilterEntry(String columnName, TableFilterEntry filterEntry) {
		filters.put(columnName, filterEntry);
	}

	/**
	 * Get currently used filter.
	 * 
	 * @param columnName
	 *            Name of the column to return the filter for.
	 * @return Filter entry active on this column, null if none set.
	 */
	public TableFilterEntry getFilterEntry(String columnName) {
		return filters.get(columnName);
	}

	/**
	 * Set search text used to search table. Rows without the text in a visible
	 * column do not match; matching values get the "hl" attribute set so they
	 * are highlighted.
	 * 
	 * @param searchText
	 *            Search text to use for this table.
	 */
	public void setSearchText(String searchText) {
		// The text is stored lowercased so that match only has to lowercase the cell text. A null
		// argument throws NullPointerException, so pass an empty string to turn the search off.
		this.searchText = searchText.toLowerCase();
	}

	/**
	 * Checking if we have currently a active search string.
	 * 
	 * @return True if search string is active, false otherwise.
	 */
	public boolean isSearchTextActive() {
		return ((searchText != null) && (searchText.length() > 0));
	}

	/**
	 * Load filter from the xml data received for the table.
	 * 
	 * @param col
	 *            The column ID.
	 * @param confCol
	 *            The column configuration.
	 */
	public void loadFromXml(String col, TableConfColumn confCol) {

		String colName = confCol.getName();
		String filter = confCol.getFilter();
		FilterConf filterConf = confCol.getFilterConf();
		LOG.debug("loadFilterConfiguration col#" + col + " name="
				+ colName + " filter=" + filter);

		// A simple filter string takes precedence over a FilterConf on the same column.
		if (filter != null) {
			// We have a simple filter on this column.
			TableFilterEntry filterEntry = TableFilterEntry
					.createSimpleFilter(filter);
			setFilterEntry(colName, filterEntry);
		} else if ((filterConf != null) && (filterConf.isSetType())) {
			// We have a filter configuration with a type.
			TableFilterEntry filterEntry = TableFilterEntry
					.createFilterFromXml(colName, filterConf);
			setFilterEntry(colName, filterEntry);
		} else {
			// Just remove saved filter on this column.
			clearFilter(colName);
		}
	}

	/**
	 * Save all filter data from table to xml object.
	 * 
	 * @param colName
	 *            Column of table that should be analyzed.
	 * @param confCol
	 *            Column object of xml data, this will be filled.
	 */
	public void saveAsXml(String colName, TableConfColumn confCol) {

		TableFilterEntry filter = tableModel.getTableFilter().getFilterEntry(colName);

		// Both fields are cleared first. A column without a filter is therefore saved with
		// neither, and a filter is always written back as FilterConf, never as the simple filter
		// string.
		confCol.setFilter(null);
		confCol.setFilterConf(null);
		if (filter != null) {
			FilterConf conf = filter.getAsXml();
			confCol.setFilterConf(conf);
		}
	}

	/**
	 * Clear filter for given column name.
	 * 
	 * @param columnName
	 *            Name of the column to clear filter for.
	 */
	public void clearFilter(String columnName) {
		// Remove the selected old filter.
		filters.remove(columnName);
	}

	/**
	 * Clear all filter that are currently active.
	 */
	public void clearAllFilters() {
		filters.clear();
	}

	/**
	 * Check if given column name is currently filtered.
	 * 
	 * @param columnName
	 *            Name of column that is checked.
	 * @return True if column is filtered, false otherwise.
	 */
	public boolean isFiltered(String columnName) {
		TableFilterEntry ret = filters.get(columnName);

		return (ret != null);
	}

	/**
	 * Check if this table is filtered.
	 * 
	 * @return True if table is filtered (any column), false otherwise.
	 */
	public boolean isFiltered() {
		// This counts map entries, so an entry stored with a null value also counts as a filter
		// here.
		return (filters.size() > 0);
	}

	/**
	 * Get the filter type of the given column name.
	 * 
	 * @param columnName
	 *            Name of the column that is analyzed.
	 * @return Filter stored in column, NONE if no filter stored.
	 */
	public TableFilterEntry.FilterType getGuiType(String columnName) {
		TableFilterEntry filter = filters.get(columnName);
		TableFilterEntry.FilterType type = TableFilterEntry.FilterType.NONE;
		if (filter != null) {
			type = filter.getType();
			/*
			 * An inverted search text filter is shown as ADVANCED_OR.
			 */
			if ((type == TableFilterEntry.FilterType.SEARCH_TEXT)
					&& (filter.isInverted())) {
				// Callers of getGuiType see an inverted text search as ADVANCED_OR, while getType
				// on the entry still returns SEARCH_TEXT.
				type = TableFilterEntry.FilterType.ADVANCED_OR;
			}
		}
		return type;
	}

	/**
	 * This method returns the tooltip that will be shown for a filtered
	 * column.
	 * 
	 * @param columnName
	 *            Name of the column to calculate the tooltip for.
	 * @return Tooltip of the column filter, null if the column is not
	 *         filtered.
	 */
	public String getTooltip(String columnName) {
		String ret = null;
		TableFilterEntry entry = filters.get(columnName);
		if (entry != null) {
			ret = entry.getTooltip();
		}
		return ret;
	}
}
