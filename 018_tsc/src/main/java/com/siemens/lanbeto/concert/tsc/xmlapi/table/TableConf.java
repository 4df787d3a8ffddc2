/*
 * Collects per-column settings keyed by column name and writes them into a table's XML as an
 * override config. Callers fill it through addTableConfColumn or the create methods, then call
 * save or asXml. Columns are serialized in the order they were first added.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi.table;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLColumn;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLOverrideTableConf;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTable;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableConf;

import java.util.LinkedHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TableConf {
	private final static Logger LOG = LoggerFactory.getLogger(TableConf.class.getName());
	
	/**
	 * Putting an existing name again replaces that column's settings but keeps its original
	 * position in the iteration order.
	 */
	private final LinkedHashMap<String, TableConfColumn> tableConfColumns = new LinkedHashMap<String, TableConfColumn>();
	
	public TableConf() {
	}

	public void addTableConfColumn(TableConfColumn tableConfColumn) {
		tableConfColumns.put(tableConfColumn.getName(), tableConfColumn);
	}
	
	/**
	 * Each create method builds a fresh column, so any earlier settings for the same name, filter
	 * included, are dropped. A column ends up with one filter only.
	 */
	public void createSearchTextFilter(String name, String text, boolean inverted) {
		TableConfColumn tableConfColumn = new TableConfColumn(name);
		tableConfColumn.setFilterConf(FilterConf.createSearchTextFilter(text, inverted));
		addTableConfColumn(tableConfColumn);
	}

	public void createSimpleFilter(String name, String text, boolean inverted) {
		TableConfColumn tableConfColumn = new TableConfColumn(name);
		tableConfColumn.setFilterConf(FilterConf.createSimpleFilter(text, inverted));
		addTableConfColumn(tableConfColumn);
	}

	public void createAdvancedOrFilter(String name, String[] texts, boolean inverted) {
		TableConfColumn tableConfColumn = new TableConfColumn(name);
		tableConfColumn.setFilterConf(FilterConf.createAdvancedOrFilter(texts, inverted));
		addTableConfColumn(tableConfColumn);
	}

	public XMLTableConf asXml() {
		XMLTableConf xmlTableConf = new XMLTableConf();
		for (TableConfColumn tableConfColumn : tableConfColumns.values()) {
			xmlTableConf.appendChild(tableConfColumn.asXml());
		}
		return xmlTableConf;
	}
	
	/**
	 * The override config is inserted at the index of the first column child, placing it just
	 * before the columns. If the table has no column child, an error is logged and the table is
	 * left untouched.
	 */
	public void save(XMLTable xmlTable) {
		int index = -1;
		XmlBindBase[] content = xmlTable.getAllBaseContent();
		for (int i = 0; i < content.length; ++i) {
			if (XMLColumn.isXMLColumn(content[i])) {
				index = i;
				break;
			}
		}
		if (index == -1) {
			LOG.error("save missing columns");
			return;
		}
		
		XMLTableConf xmlTableConf = asXml();
		XMLOverrideTableConf xmlOverrideTableConf = xmlTable.insertOverrideTableConf(index);
		xmlOverrideTableConf.appendChild(xmlTableConf);
	}
	
	public String toString() {
		return asXml().toFormatedString();
	}
}
