/*
 * Wraps a dom4j "listView" element whose child elements include "column" entries, each exposed as
 * an XMLColumn bound to the same DOM node, so edits through a returned column change this tree.
 * Methods locate, add, insert, list, search and remove columns among the children. Each column
 * accessor first calls warnIfNull and returns null when this wrapper holds no element. Static
 * helpers test a wrapper's tag or parse XML text into this class, and export copies the wrapped
 * element.
 */
package com.siemens.lanbeto.concert.framework.toca.menus.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLListView extends XmlBindBase {
	
	static public final String TAGNAME	= "listView";
	
	public XMLListView() {
		super();
	
		element = DocumentFactory.getInstance().createElement(XMLListView.TAGNAME);
	}
	
	public XMLListView(XmlBindBase base) {
		super(base);
	}
	
	public XMLListView(Element element) {
		super(element);
	}
	
		
		
	
	/**************************************************************************************
	 * Child: "column"
	 */
	 
	
	public XMLColumn getColumn(int index) {
		warnIfNull();
				 
		if(element != null) {
			
			List<Element> list = element.elements();
			// The index counts all child elements, not only columns: for children [column, other,
			// column], index 1 gives null and index 2 the second column; an index outside the list
			// makes get throw IndexOutOfBoundsException.
			Element elem = list.get(index);
			
			if(elem != null) {
				if(elem.getName().equals(XMLColumn.TAGNAME)) {
					return new XMLColumn(elem);
				}
			}
		}
		
		return null;
	}
	
	public XMLColumn appendColumn() {
		warnIfNull();

		if(element == null)
			return null;

		XMLColumn elem = new XMLColumn();
		// Adds the new element after all existing content, so it becomes the last child.
		element.content().add(elem.getDomElement());
		
		return elem;
	}
	
	public XMLColumn insertColumn(int index) {
		warnIfNull();
				
		if(element == null)
			return null;

		XMLColumn elem = new XMLColumn();
		// The index is a position among child elements only, the same counting that getColumn
		// uses.
		element.elements().add(index, elem.getDomElement());

		return elem;
	}

	public XMLColumn insertColumn(Element before) {
		warnIfNull();
				
		if((element == null) || (before == null))
			return null;

		XMLColumn elem = new XMLColumn();

		List<Element> list = element.elements();

		boolean done = false;
		int i=0;
		for(Element el : list) {
			if(el.equals(before)) {
				// Inserting at the found position places the new column directly before the given
				// element; break leaves the loop right after the list is changed.
				list.add(i, elem.getDomElement());
				done = true;
				break;
			}
			i++;
		}
		
		// When before is not a child here, the new column is never attached and null is returned.
		if(!done)
			elem = null;
			
		return elem;
	}
	
	public XMLColumn getFirstColumn(boolean bCreateIfNull) {
		warnIfNull();
	
		if(element == null)
			return null;
	
		Element childElem = element.element(XMLColumn.TAGNAME);
		if((childElem == null) && (bCreateIfNull))
			return appendColumn();
	
		// With no column and bCreateIfNull false, this wraps a null element rather than returning
		// null.
		return new XMLColumn(childElem);
	}
		
	public XMLColumn[] getAllColumn() {
		warnIfNull();

		if(element == null)
			return null;

		Vector<Element> vector = new Vector<Element>();

		List<Element> list = element.elements();
		for(Element elem : list) {
			if(elem.getName().equals(XMLColumn.TAGNAME)) {
				vector.add(elem);
			}	
		}

		// Columns keep document order; a list view without columns gives an empty array, not null.
		XMLColumn retVal[] = new XMLColumn[vector.size()];
		for(int i=0; i<vector.size(); i++) {
			retVal[i] = new XMLColumn(vector.get(i));
		}
		
		return retVal;
	}
	
	public void removeColumn(XMLColumn elem) {
		removeChild(elem);
	}
	
	public XMLColumn findColumn(String attribute, String value) {
		warnIfNull();
		
		if(element == null)
			return null;

		XMLColumn retVal = null;
		
		List<Element> list = element.elements();
		for(Element elem : list) {
			if(!elem.getName().equals(XMLColumn.TAGNAME))
				continue;
			
			String val = elem.attributeValue(attribute);
			// Children lacking the attribute are skipped; the first exact match wins, and a null
			// value never matches.
			if( (val != null) && (val.equals(value)) ) {
				retVal = new XMLColumn(elem);
				break;
			}
		}
		
		return retVal;		
	}		
	/**************************************************************************************
	 * Static XMLTag
	 */
	
	public static boolean isXMLListView(XmlBindBase base) {
		Element elem = base.getDomElement();
		if(elem == null)
			return false;
		
		if(!elem.getName().equals(TAGNAME))
			return false;
		
		return true;
	}
	
	/**************************************************************************************
	 * Static export and import
	 */
	 
	
	
	public XMLListView exportXMLListView(boolean deepCopy) {
		warnIfNull();
	
		if(element == null)
			return null;
	
		XMLListView elem = new XMLListView(element.createCopy());
		if(!deepCopy)
			elem.deleteChilds();
	
		return elem;
	}
	
	public void importXMLListView(XMLListView other, boolean deepCopy) {
		importXML(other, deepCopy);
	}
	
	
	
	public static final XMLListView fromStringXMLListView(String xmlText) {
		XmlBindBase base = new XmlBindBase();
		base.fromString(xmlText);

		if((base == null) || (base.isNull())) {
			return null;
		}
		
		if(!base.getTagName().equals(TAGNAME)) {
			return null;
		}
		
		return new XMLListView(base);
	}
	
	
	
	@Override
	protected String getPackageName() {
		return XMLListView.class.getPackage().getName();
	}
	
}
