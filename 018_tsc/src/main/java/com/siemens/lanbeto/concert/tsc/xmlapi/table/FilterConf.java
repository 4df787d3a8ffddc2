/*
 * Describes one column filter as a kind, a list of texts and an inverted flag, and turns it into
 * an XMLFilterConf. The private constructor leaves the three static factories as the only way to
 * build one. The single-text factories always wrap their text in a one-element array, so
 * strings[0] exists for those kinds.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi.table;

import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFilterConf;

public class FilterConf {
	private enum Type {
		SEARCH_TEXT,
		SIMPLE,
		ADVANCED_OR,
	}
	
	private final Type type;
	private final String[] strings;
	private final boolean inverted;
	
	private FilterConf(Type type, String[] strings, boolean inverted) {
		this.type = type;
		this.strings = strings;
		this.inverted = inverted;
	}
	
	public static FilterConf createSearchTextFilter(String text, boolean inverted) {
		return new FilterConf(Type.SEARCH_TEXT, new String[] { text }, inverted);
	}
	
	public static FilterConf createSimpleFilter(String text, boolean inverted) {
		return new FilterConf(Type.SIMPLE, new String[] { text }, inverted);
	}
	
	public static FilterConf createAdvancedOrFilter(String[] texts, boolean inverted) {
		return new FilterConf(Type.ADVANCED_OR, texts, inverted);
	}
	
	public boolean isInverted() {
		return inverted;
	}
	
	public String[] getStrings() {
		return strings;
	}
	
	public XMLFilterConf asXml() {
		XMLFilterConf xmlFilterConf = new XMLFilterConf();
		// A search-text filter stores its text directly on the XML filter, while the other kinds
		// append one entry per text. A simple filter gets exactly one entry; an advanced-or filter
		// with {"a","b"} gets two.
		if (type == Type.SEARCH_TEXT) {
			xmlFilterConf.setTypeSearchText();
			xmlFilterConf.setSearchText(strings[0]);
			xmlFilterConf.setInverted(inverted);
		}
		else if (type == Type.SIMPLE) {
			xmlFilterConf.setTypeSimple();
			xmlFilterConf.setInverted(inverted);
			xmlFilterConf.appendFilterConfEntry().setText(strings[0]);
		}
		else { // ADVANCED_OR
			xmlFilterConf.setTypeAdvancedOr();
			xmlFilterConf.setInverted(inverted);
			for (String string : strings) {
				xmlFilterConf.appendFilterConfEntry().setText(string);
			}
		}
		return xmlFilterConf;
	}
	public String toString() {
		return asXml().toFormatedString();
	}
}
