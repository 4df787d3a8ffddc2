/*
 * Pairs a column name with an optional filter and renders them as an XMLTableConfColumn. The
 * filter child is written only when a filter has been set, so a bare column emits just its name.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi.table;

import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableConfColumn;

public class TableConfColumn {
	private final String  name;
	private FilterConf filterConf = null; 
	
	public TableConfColumn(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public void setFilterConf(FilterConf filterConf) {
		this.filterConf = filterConf;
	}
	
	public FilterConf getFilterConf() {
		return filterConf;
	}
	
	public XMLTableConfColumn asXml() {
		XMLTableConfColumn xmlTableConfColumn = new XMLTableConfColumn();
		xmlTableConfColumn.setName(name);
		if (filterConf != null) {
			xmlTableConfColumn.appendChild(filterConf.asXml());
		}
		return xmlTableConfColumn;
	}
	
	public String toString() {
		return asXml().toFormatedString();
	}
}
