/*
 * Builds a CRC32 checksum over a dialog's input names and values, the values in table columns and
 * whole XML subtrees, so that two dialog states can be compared by one long value. Every add
 * method feeds bytes into the shared checksum and appends the same text to buf, so the result
 * depends on the order of the calls. getHashCode reads the current value, and toString shows the
 * collected text.
 */
package com.siemens.lanbeto.concert.tscutilities.common;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLBooleanInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDateInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDateTimeInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLInputType;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLNumberInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionList;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticBitmap;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTextInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTimeInput;

import java.util.zip.CRC32;

import org.dom4j.Attribute;
import org.dom4j.Element;

/**
 * Calculation of hash code for detecting changes.
 * */
public class DialogChange {
	
	private CRC32 crc32 = new CRC32();
	private StringBuilder buf = new StringBuilder();	
	
	public void setDebugOn() {
	}
	
	/**
	 * Reflects every byte fed so far. Reading the value does not reset the checksum, so later add
	 * calls keep accumulating.
	 */
	public long getHashCode() {
		return crc32.getValue();
	}
	
	/**
	 * For each input its name is fed, then its value. A null array adds nothing, but a null
	 * element throws when its name is read.
	 */
	public void add(XMLInputType... inputTypes) {
		if (inputTypes != null) {
			for (int i = 0; i < inputTypes.length; i++) {
				XMLInputType x = inputTypes[i];
				crc32.update(x.getName().getBytes());
				if (buf != null) buf.append(x.getName());
				addInputType(x);
			}
		}
	}

	private void addInputType(XMLInputType x) {
		String value = null;
		// The attribute read depends on the type: plain inputs use value, selection lists use
		// selectedNames and bitmaps use name. Any other type throws.
		if ((x instanceof XMLTextInput) || (x instanceof XMLBooleanInput) || (x instanceof XMLNumberInput) || (x instanceof XMLStaticText)
				|| (x instanceof XMLTimeInput) || (x instanceof XMLDateInput) || (x instanceof XMLDateTimeInput)) {
			value = x.getValueString("value");
		} else if (x instanceof XMLSelectionList) {
			value = x.getValueString("selectedNames");
		} else if (x instanceof XMLStaticBitmap) {
			value = x.getValueString("name");
		} else {
			throw new UnsupportedOperationException("Not implemented type: "+x.getClass().getName());
		}
		// A missing value counts as empty and adds no bytes, so null and "" give the same
		// checksum.
		if (value == null) value = "";
		crc32.update(value.getBytes());
		if (buf != null) buf.append(value);
	}

	public void add(XMLTableInput table, String... colNames) {
		XMLTableData tableData = table.getFirstTableData(true);
		XMLRow[] rows = tableData.getAllRow();
		// CRC32.update(int) feeds only the low byte of the count, so 3 rows add the single byte 3.
		crc32.update(rows.length);
		if (buf != null) buf.append("size=" + rows.length);
		// With no column names, only the row count is covered.
		if (colNames == null) {
			return;
		}
		for (XMLRow row : rows) {
			for (int j = 0; j < colNames.length; j++) {
				String col = colNames[j];
				crc32.update(col.getBytes());
				if (buf != null) buf.append(col);
				// A column whose element is missing or is not an input adds only its name.
				XmlBindBase x = row.findElementByAttribute("name", col);
				if (x instanceof XMLInputType) {
					addInputType((XMLInputType) x);
				}
			}
		}
	}
	
	@Override
	public String toString() {
		if (buf != null) {
			return buf.toString();
		}
		return String.valueOf(getHashCode());
	}

	public void add(String xmlName) {
		if (xmlName == null) xmlName = "";
		crc32.update(xmlName.getBytes());
		if (buf != null) buf.append(xmlName);
	}	
	
	public void addXml(XmlBindBase child) {
		// The tag name goes into the checksum but not into buf. The attributes follow as
		// name/value pairs, then the text, then each child depth-first.
		crc32.update(child.getTagName().getBytes());
		Element elem = child.getDomElement();
		for (int i = 0; i < elem.attributeCount(); i++) {
			Attribute a = elem.attribute(i);
			add(a.getName());
			add(a.getValue());
		}
		add(child.getText());
		
		XmlBindBase[] content = child.getAllBaseContent();
		if (content != null) {
			for (XmlBindBase xmlBindBase : content) {
				addXml(xmlBindBase);
			}
		}
	}
}
