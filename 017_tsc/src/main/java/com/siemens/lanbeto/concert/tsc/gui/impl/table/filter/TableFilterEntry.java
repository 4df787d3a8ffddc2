package com.siemens.lanbeto.concert.tsc.gui.impl.table.filter;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FilterConf;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FilterConfEntry;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FilterConfTypeEnum;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Represents a column table filter with a filter type.
 * There are 4 filter types:<p>
 * <b>NONE:</b> no filters applied, all values passed<br>
 * <b>SIMPLE:</b> only one possible filter value passed<br>
 * <b>ADVANCED_OR:</b> only values contained in a value subset passed<br>
 * <b>SEARCH_TEXT:</b> only values containing the search text passed<p>
 * In case of ADVANCED_OR and SEARCH_TEXT there is additionally a possible
 * invert of the filter.
 */
public final class TableFilterEntry {
	
	private static final Logger LOG = LoggerFactory.getLogger(TableFilterEntry.class.getName());
	
	
	/**
	 * Possible filter types.
	 */
	public enum FilterType {
		NONE,
		SIMPLE,
		ADVANCED_OR,
		SEARCH_TEXT
	}
	
	
	private FilterType type = FilterType.NONE;
	
	private boolean inverted = false;
	
	private Set<String> selected = null; //variant data
	private String searchText = null; //variant data



	private TableFilterEntry() {
		//empty
	}
	
	
	//**************
	//factory start
	//**************
	public static TableFilterEntry createFilterFromXml(String column, FilterConf filterConf) {
		// A missing or unknown type leaves the entry as NONE, not inverted and with no search
		// text, but the XML values are still read into the selected set.
		TableFilterEntry filterEntry = new TableFilterEntry();

		//type
		if (filterConf.isSetType() && filterConf.getType() == FilterConfTypeEnum.SIMPLE) {
			// SIMPLE never carries an inverted flag, even if the XML has one set.
			filterEntry.type = FilterType.SIMPLE;
			filterEntry.inverted = false;
			filterEntry.searchText = null;
		}
		else if (filterConf.isSetType() && filterConf.getType() == FilterConfTypeEnum.ADVANCED_OR) {
			filterEntry.type = FilterType.ADVANCED_OR;
			filterEntry.inverted = (filterConf.isSetInverted() && filterConf.isInverted());
			filterEntry.searchText = null;
		}
		else if (filterConf.isSetType() && filterConf.getType() == FilterConfTypeEnum.SEARCH_TEXT) {
			filterEntry.type = FilterType.SEARCH_TEXT;
			filterEntry.inverted = (filterConf.isSetInverted() && filterConf.isInverted());
			filterEntry.searchText = filterConf.getSearchText();
		}
		
		//values
		filterEntry.selected = new HashSet<String>();
		// After this loop the selected set is never null, even for SEARCH_TEXT. Duplicate values
		// collapse into one.
		for (FilterConfEntry entry : filterConf.getFilterConfEntry()) {
			filterEntry.selected.add(entry.getValue());
		}
		
		//additional check
		if (filterEntry.type == FilterType.SEARCH_TEXT || !filterEntry.selected.isEmpty()) {
			//ok
		}
		else {
			// The entry is still returned. With an empty set, SIMPLE and ADVANCED_OR match
			// nothing, and an inverted ADVANCED_OR matches everything.
			LOG.error("createFilterFromXml missing filter selection for column " + column);
		}
		return filterEntry;
	}
	
	
	/**
	 * Factory method for a filter of SIMPLE type.
	 * @param pattern - the accepted filter pattern
	 */
	public static TableFilterEntry createSimpleFilter(String pattern) {
		TableFilterEntry filterEntry = new TableFilterEntry();
		
		//type, value
		filterEntry.type = FilterType.SIMPLE;
		filterEntry.inverted = false;
		filterEntry.searchText = null;
		filterEntry.selected = new HashSet<String>();
		filterEntry.selected.add(pattern);
		return filterEntry;
	}
	
	
	/**
	 * Factory method for a filter of ADVANCED_OR type.
	 * <b>The order of the selected set determines the order of the
	 * names in getTooltip().</b>
	 * @param selected - the accepted filter values (can be empty!)
	 * @param inverted - a boolean flag to invert this filter
	 */
	public static TableFilterEntry createAdvancedOrFilter(Set<String> selected, boolean inverted) {
		TableFilterEntry filterEntry = new TableFilterEntry();
		
		//type, value
		filterEntry.type = FilterType.ADVANCED_OR;
		filterEntry.inverted = inverted;
		filterEntry.searchText = null;
		// The caller's set is stored as it is, so later changes to it affect match() and
		// getTooltip(). A null set makes match(), getAsXml() and getTooltip() throw.
		filterEntry.selected = selected;
		return filterEntry;
	}
	
	
	/**
	 * Factory method for a filter of SEARCH_TEXT type.
	 * @param searchText - the accepted filter values
	 * @param inverted - a boolean flag to invert this filter
	 */
	public static TableFilterEntry createSearchTextFilter(String searchText, boolean inverted) {
		TableFilterEntry filterEntry = new TableFilterEntry();
		
		//type, value
		filterEntry.type = FilterType.SEARCH_TEXT;
		filterEntry.inverted = inverted;
		filterEntry.searchText = searchText;
		// An empty set lets getAsXml() and getTooltip() iterate it without a null check.
		filterEntry.selected = new HashSet<String>();
		return filterEntry;
	}
	
	//**************
	//factory end
	//**************
	
	
	/**
	 * @return - the type of table filter
	 */
	public FilterType getType() {
		return type;
	}
	
	
	/**
	 * @return - the filter as XML configuration object
	 */
	public FilterConf getAsXml() {
		// Reading this result with createFilterFromXml gives back the same type, flag, text and
		// values. NONE writes no type, so it is read back as NONE.
		FilterConf filterConf = new FilterConf();
		
		//filter type
		if (type == FilterType.SIMPLE) {
			filterConf.setType(FilterConfTypeEnum.SIMPLE);
			filterConf.setInverted(false);
		}
		else if (type == FilterType.ADVANCED_OR) {
			filterConf.setType(FilterConfTypeEnum.ADVANCED_OR);
			filterConf.setInverted(inverted);
		}
		else if (type == FilterType.SEARCH_TEXT) {
			filterConf.setType(FilterConfTypeEnum.SEARCH_TEXT);
			filterConf.setSearchText(searchText);
			filterConf.setInverted(inverted);
		}
		
		//filter values
		for (String name : selected) {
			FilterConfEntry entry = new FilterConfEntry();
			entry.setValue(name);
			filterConf.getFilterConfEntry().add(entry);
		}
		return filterConf;
	}
	
	
	/**
	 * Only for SIMPLE data.
	 * @return - the only patter to use as filter
	 */
	public String getSimpleFilter() {
		if (type == FilterType.SIMPLE && !selected.isEmpty()) {
			// HashSet order is arbitrary. If the set came from XML and holds several values, any
			// one of them may be returned.
			return selected.iterator().next();
		}
		return null;
	}
	
	
	/**
	 * Only for ADVANCED_OR and SEARCH_TEXT types!
	 * @return - true if this filter is inverted
	 */
	public boolean isInverted() {
		return inverted;
	}
	
	
	/**
	 * Only for SIMPLE and ADVANCED_OR data.
	 * @return - the list of strings as accepted entries for this filter
	 */
	public Set<String> getSelected() {
		return selected;
	}
	
	
	/**
	 * Only for SEARCH_TEXT.
	 * @return the search text (not restricted to complete words!)
	 */
	public String getSearchText() {
		return searchText;
	}
	
	
	/**
	 * @return - true if its a simple filter
	 */
	public boolean isSimple() {
		return type == FilterType.SIMPLE;
	}
	
	
	/**
	 * @return - true if its an advanced filter
	 */
	public boolean isAdvanced() {
		return type == FilterType.ADVANCED_OR || type == FilterType.SEARCH_TEXT;
	}
	
	
	/**
	 * @return - true if its a substitution search filter
	 */
	public boolean isSearchText() {
		return type == FilterType.SEARCH_TEXT;
	}
	
	
	/**
	 * @return - true if its a substitution search filter which is not inverted
	 */
	public boolean isPlainSearchText() {
		return type == FilterType.SEARCH_TEXT && inverted == false;
	}
	
	
	/**
	 * @param text - argument
	 * @return - true accept the text by using the filter
	 */
	public boolean match(String text) {
		//fast check
		if (type != FilterType.SIMPLE && type != FilterType.ADVANCED_OR && type != FilterType.SEARCH_TEXT) {
			// NONE accepts every value, null included.
			return true;
		}
		if (text == null) {
			// The null check comes before the inversion, so even an inverted filter rejects null.
			return false;
		}
		
		//detail check
		boolean match = false;
		if (type == FilterType.SIMPLE || type == FilterType.ADVANCED_OR) {
			match = selected.contains(text);
		}
		else if (type == FilterType.SEARCH_TEXT && searchText != null) {
			// Case-insensitive substring test. For example "Main" matches "main street". With a
			// null search text nothing matches, so an inverted filter accepts everything.
			match = (StringUtil.indexOfIgnoreCase(text, searchText) != -1);
		}

		//inverted?
		if (inverted) {
			return !match;
		}
		return match;
	}
	
	
	/**
	 * @return - string description
	 */
	public String getTooltip() {
		StringBuffer tooltip = new StringBuffer();
		
		//inverted filter?
		tooltip.append (Util.getNlsText("tscclient.string.filter"));
		tooltip.append (": ");
		if (inverted) {
			tooltip.append ("(");
			tooltip.append (Util.getNlsText("tscclient.string.inverted"));
			tooltip.append (") ");
		}
		
		//filter list
		if (type == FilterType.SIMPLE || type == FilterType.ADVANCED_OR) {
			// Names appear in the set's iteration order. For sets built here that order is
			// arbitrary.
			Object[] names = selected.toArray();
			for (int i=0; i<names.length; i++) {
				if (i > 0) {
					tooltip.append (", ");
				}
				tooltip.append (names[i]);
			}
		}
		else if (type == FilterType.SEARCH_TEXT) {
			tooltip.append (searchText);
		}
		return tooltip.toString();
	}
	
}
