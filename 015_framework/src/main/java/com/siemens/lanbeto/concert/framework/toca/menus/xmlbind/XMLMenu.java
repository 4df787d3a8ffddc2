/*
 * Wraps a dom4j "menu" element with id, source, type and subType attributes and two kinds of child
 * elements, "menuItem" and "listView", kept in one shared child list. Each child accessor returns
 * a wrapper bound to the live DOM node, so changes made through it alter this menu. Every child
 * accessor calls warnIfNull first and returns null when no element is held. Static helpers test a
 * wrapper's tag or parse XML text into this class, and export copies the wrapped element.
 */
package com.siemens.lanbeto.concert.framework.toca.menus.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLMenu extends XmlBindBase {
	public final static String ID				= "id";
	public final static String SOURCE			= "source";
	public final static String TYPE				= "type";
	public final static String SUBTYPE			= "subType";
	
	static public final String TAGNAME	= "menu";
	
	public XMLMenu() {
		super();
	
		// Builds a detached "menu" element, ready for attributes and children before it is placed
		// anywhere.
		element = DocumentFactory.getInstance().createElement(XMLMenu.TAGNAME);
	}
	
	public XMLMenu(XmlBindBase base) {
		super(base);
	}
	
	public XMLMenu(Element element) {
		super(element);
	}
	
	
	/**************************************************************************************
	 * Attribute: "id"
	 */
	 
	
	

	public void setId(java.lang.String value) {
		setValueString(ID, value);
	}
	public java.lang.String getId() {
		return getValueString(ID);
	}
	public boolean hasId() {
		return hasAttribute(ID);
	}
	public void deleteId() {
		deleteAttribute(ID);
	}
	
	/**************************************************************************************
	 * Attribute: "source"
	 */
	 
	
	

	public void setSource(java.lang.String value) {
		setValueString(SOURCE, value);
	}
	public java.lang.String getSource() {
		return getValueString(SOURCE);
	}
	public boolean hasSource() {
		return hasAttribute(SOURCE);
	}
	public void deleteSource() {
		deleteAttribute(SOURCE);
	}
	
	/**************************************************************************************
	 * Attribute: "type"
	 */
	 
	
	

	public void setType(java.lang.String value) {
		setValueString(TYPE, value);
	}
	public java.lang.String getType() {
		return getValueString(TYPE);
	}
	public boolean hasType() {
		return hasAttribute(TYPE);
	}
	public void deleteType() {
		deleteAttribute(TYPE);
	}
	
	/**************************************************************************************
	 * Attribute: "subType"
	 */
	 
	
	

	public void setSubType(java.lang.String value) {
		setValueString(SUBTYPE, value);
	}
	public java.lang.String getSubType() {
		return getValueString(SUBTYPE);
	}
	public boolean hasSubType() {
		return hasAttribute(SUBTYPE);
	}
	public void deleteSubType() {
		deleteAttribute(SUBTYPE);
	}
	
	/**************************************************************************************
	 * Child: "menuItem"
	 */
	 
	
	public XMLMenuItem getMenuItem(int index) {
		warnIfNull();
				 
		if(element != null) {
			
			List<Element> list = element.elements();
			// Indexes count menu items and list views together: for children [listView, menuItem],
			// getMenuItem(0) returns null and getMenuItem(1) the item; an out-of-range index makes
			// get throw IndexOutOfBoundsException.
			Element elem = list.get(index);
			
			if(elem != null) {
				if(elem.getName().equals(XMLMenuItem.TAGNAME)) {
					return new XMLMenuItem(elem);
				}
			}
		}
		
		return null;
	}
	
	public XMLMenuItem appendMenuItem() {
		warnIfNull();

		if(element == null)
			return null;

		XMLMenuItem elem = new XMLMenuItem();
		// Appends after all existing content, including any list views already present.
		element.content().add(elem.getDomElement());
		
		return elem;
	}
	
	public XMLMenuItem insertMenuItem(int index) {
		warnIfNull();
				
		if(element == null)
			return null;

		XMLMenuItem elem = new XMLMenuItem();
		// The index counts every child element, so with children [listView, menuItem] index 1 puts
		// the new item between them.
		element.elements().add(index, elem.getDomElement());

		return elem;
	}

	public XMLMenuItem insertMenuItem(Element before) {
		warnIfNull();
				
		if((element == null) || (before == null))
			return null;

		XMLMenuItem elem = new XMLMenuItem();

		List<Element> list = element.elements();

		boolean done = false;
		int i=0;
		for(Element el : list) {
			if(el.equals(before)) {
				// Inserting at the found position places the new item directly before the given
				// element; break stops iterating right after the list is changed.
				list.add(i, elem.getDomElement());
				done = true;
				break;
			}
			i++;
		}
		
		// If before is not a child of this menu, the new item stays detached and null is returned.
		if(!done)
			elem = null;
			
		return elem;
	}
	
	public XMLMenuItem getFirstMenuItem(boolean bCreateIfNull) {
		warnIfNull();
	
		if(element == null)
			return null;
	
		// element finds the first child with this tag, skipping any list views ahead of it.
		Element childElem = element.element(XMLMenuItem.TAGNAME);
		if((childElem == null) && (bCreateIfNull))
			return appendMenuItem();
	
		// Without bCreateIfNull and with no menu item, a wrapper around a null element is
		// returned, not null.
		return new XMLMenuItem(childElem);
	}
		
	public XMLMenuItem[] getAllMenuItem() {
		warnIfNull();

		if(element == null)
			return null;

		Vector<Element> vector = new Vector<Element>();

		List<Element> list = element.elements();
		for(Element elem : list) {
			if(elem.getName().equals(XMLMenuItem.TAGNAME)) {
				vector.add(elem);
			}	
		}

		// Items keep document order; a menu with none gives an empty array.
		XMLMenuItem retVal[] = new XMLMenuItem[vector.size()];
		for(int i=0; i<vector.size(); i++) {
			retVal[i] = new XMLMenuItem(vector.get(i));
		}
		
		return retVal;
	}
	
	public void removeMenuItem(XMLMenuItem elem) {
		removeChild(elem);
	}
	
	public XMLMenuItem findMenuItem(String attribute, String value) {
		warnIfNull();
		
		if(element == null)
			return null;

		XMLMenuItem retVal = null;
		
		List<Element> list = element.elements();
		for(Element elem : list) {
			if(!elem.getName().equals(XMLMenuItem.TAGNAME))
				continue;
			
			String val = elem.attributeValue(attribute);
			// Only menu items are compared; the first one whose attribute equals value exactly is
			// returned.
			if( (val != null) && (val.equals(value)) ) {
				retVal = new XMLMenuItem(elem);
				break;
			}
		}
		
		return retVal;		
	}
		
	/**************************************************************************************
	 * Child: "listView"
	 */
	 
	
	public XMLListView getListView(int index) {
		warnIfNull();
				 
		if(element != null) {
			
			List<Element> list = element.elements();
			// Same mixed counting as getMenuItem: for children [menuItem, listView],
			// getListView(0) returns null and getListView(1) the list view.
			Element elem = list.get(index);
			
			if(elem != null) {
				if(elem.getName().equals(XMLListView.TAGNAME)) {
					return new XMLListView(elem);
				}
			}
		}
		
		return null;
	}
	
	public XMLListView appendListView() {
		warnIfNull();

		if(element == null)
			return null;

		XMLListView elem = new XMLListView();
		// Appends after all existing content, so a later appendMenuItem lands after this list
		// view.
		element.content().add(elem.getDomElement());
		
		return elem;
	}
	
	public XMLListView insertListView(int index) {
		warnIfNull();
				
		if(element == null)
			return null;

		XMLListView elem = new XMLListView();
		// The index counts every child element, menu items included.
		element.elements().add(index, elem.getDomElement());

		return elem;
	}

	public XMLListView insertListView(Element before) {
		warnIfNull();
				
		if((element == null) || (before == null))
			return null;

		XMLListView elem = new XMLListView();

		List<Element> list = element.elements();

		boolean done = false;
		int i=0;
		for(Element el : list) {
			if(el.equals(before)) {
				// Placing the new list view at the found position puts it directly before the
				// given element.
				list.add(i, elem.getDomElement());
				done = true;
				break;
			}
			i++;
		}
		
		// When before is not found, the new list view stays detached and null is returned.
		if(!done)
			elem = null;
			
		return elem;
	}
	
	public XMLListView getFirstListView(boolean bCreateIfNull) {
		warnIfNull();
	
		if(element == null)
			return null;
	
		Element childElem = element.element(XMLListView.TAGNAME);
		if((childElem == null) && (bCreateIfNull))
			return appendListView();
	
		// Without bCreateIfNull and with no list view, a wrapper around a null element is
		// returned.
		return new XMLListView(childElem);
	}
		
	public XMLListView[] getAllListView() {
		warnIfNull();

		if(element == null)
			return null;

		Vector<Element> vector = new Vector<Element>();

		List<Element> list = element.elements();
		for(Element elem : list) {
			if(elem.getName().equals(XMLListView.TAGNAME)) {
				vector.add(elem);
			}	
		}

		// List views keep document order; none gives an empty array.
		XMLListView retVal[] = new XMLListView[vector.size()];
		for(int i=0; i<vector.size(); i++) {
			retVal[i] = new XMLListView(vector.get(i));
		}
		
		return retVal;
	}
	
	public void removeListView(XMLListView elem) {
		removeChild(elem);
	}
	
	public XMLListView findListView(String attribute, String value) {
		warnIfNull();
		
		if(element == null)
			return null;

		XMLListView retVal = null;
		
		List<Element> list = element.elements();
		for(Element elem : list) {
			if(!elem.getName().equals(XMLListView.TAGNAME))
				continue;
			
			String val = elem.attributeValue(attribute);
			// Only list views are compared; children lacking the attribute are skipped and a null
			// value never matches.
			if( (val != null) && (val.equals(value)) ) {
				retVal = new XMLListView(elem);
				break;
			}
		}
		
		return retVal;		
	}
		/**************************************************************************************
	 * Static XMLTag
	 */
	
	public static boolean isXMLMenu(XmlBindBase base) {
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
	 
	
	
	public XMLMenu exportXMLMenu(boolean deepCopy) {
		warnIfNull();
	
		if(element == null)
			return null;
	
		// The export is a separate copy; with deepCopy false its menu items and list views are
		// removed after copying.
		XMLMenu elem = new XMLMenu(element.createCopy());
		if(!deepCopy)
			elem.deleteChilds();
	
		return elem;
	}
	
	public void importXMLMenu(XMLMenu other, boolean deepCopy) {
		importXML(other, deepCopy);
	}
	
	
	
	public static final XMLMenu fromStringXMLMenu(String xmlText) {
		XmlBindBase base = new XmlBindBase();
		base.fromString(xmlText);

		// Returns null when parsing yields no element or the root tag is not "menu".
		if((base == null) || (base.isNull())) {
			return null;
		}
		
		if(!base.getTagName().equals(TAGNAME)) {
			return null;
		}
		
		return new XMLMenu(base);
	}
	
	
	
	@Override
	protected String getPackageName() {
		// Reports this class's package to the base class.
		return XMLMenu.class.getPackage().getName();
	}
	
}
