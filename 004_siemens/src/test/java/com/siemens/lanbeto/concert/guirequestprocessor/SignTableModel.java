/*
 * Maps units of type Sign and subtype Vms to rows of the table "Signs". extractUnitData keeps the
 * string of the unit's Text datapoint in a field, and getRow copies that field into user1 of a new
 * row. Because the field is overwritten for every unit, getRow always reflects the unit extracted
 * last.
 */
package com.siemens.lanbeto.concert.guirequestprocessor;

import com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.AccessibleUnit;
import com.siemens.lanbeto.concert.guirequestprocessor.deltarefresh.tsctable.TSCTableModelIF;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;

import org.dom4j.Element;

/**
 * A table of the units Sign/Vms of the object model: one row a unit, its datapoint Text in user1.
 */
public class SignTableModel extends AccessibleUnit implements TSCTableModelIF {

	private String text;

	@Override
	protected String getUnitType() {
		return "Sign";
	}

	@Override
	protected String getUnitSubType() {
		return "Vms";
	}

	@Override
	protected boolean extractUnitData(Element unitXml) {
		text = unitXml.element("Text").elementText("String");
		return true;
	}

	@Override
	protected boolean applyUnitData(String dpName, Element dpXml) {
		return false;
	}

	@Override
	public String getType() {
		return "Signs";
	}

	@Override
	public XMLRow getRow() {
		XMLRow row = new XMLRow();
		row.setUser1(text);
		return row;
	}

	@Override
	public String getRowSubtype() {
		return "Vms";
	}
}
