/*
 * Binds a dom4j element tagged splitPane, as a kind of XMLComponentType, to typed accessors for
 * its orientation and divider attributes and for panel and embeddedDialog children. Boolean and
 * int attributes go through the base-class bool and int helpers, and string attributes through the
 * string helper. Both child kinds share one child list. Index-based methods count that list in
 * full, while getAll and find filter it by tag. New panes come from the no-argument constructor,
 * from fromStringXMLSplitPane or from exportXMLSplitPane.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLSplitPane extends XMLComponentType {

	public XMLSplitPane() {
		// Unlike the wrapping constructors, this gives the pane its own new splitPane element, not
		// attached to any document.
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLSplitPane(XmlBindBase aElement) {
		super(aElement);
	}

	public XMLSplitPane(Element aElement) {
		super(aElement);
	}

	// --------------------------------------------------------------------------------------------
	// Attribute: verticalOrientation
	public void setVerticalOrientation(final boolean value) {
		// Stored through the boolean helper rather than as free text. hasVerticalOrientation is
		// the way to tell an explicit value apart from an absent attribute.
		setValueBool(VERTICALORIENTATION, value);
	}

	public boolean getVerticalOrientation() {
		return getValueBool(VERTICALORIENTATION);
	}

	public boolean hasVerticalOrientation() {
		return (hasAttribute(VERTICALORIENTATION));
	}

	public void deleteVerticalOrientation() {
		deleteAttribute(VERTICALORIENTATION);
	}

	public static final String VERTICALORIENTATION = "verticalOrientation";

	// --------------------------------------------------------------------------------------------
	// Attribute: dividerSize
	@Deprecated
	public void setDividerSize(final int value) {
		// Every dividerSize accessor and its name constant carry @Deprecated, so callers get
		// compiler warnings, yet the attribute can still be written and read as an int.
		setValueInt(DIVIDERSIZE, value);
	}

	@Deprecated
	public int getDividerSize() {
		return getValueInt(DIVIDERSIZE);
	}

	@Deprecated
	public boolean hasDividerSize() {
		return (hasAttribute(DIVIDERSIZE));
	}

	@Deprecated
	public void deleteDividerSize() {
		deleteAttribute(DIVIDERSIZE);
	}

	@Deprecated
	public static final String DIVIDERSIZE = "dividerSize";

	// --------------------------------------------------------------------------------------------
	// Attribute: dividerLocation
	public void setDividerLocation(final int value) {
		// Written through the int helper with no range check, so negative or oversized locations
		// are stored as given.
		setValueInt(DIVIDERLOCATION, value);
	}

	public int getDividerLocation() {
		return getValueInt(DIVIDERLOCATION);
	}

	public boolean hasDividerLocation() {
		return (hasAttribute(DIVIDERLOCATION));
	}

	public void deleteDividerLocation() {
		deleteAttribute(DIVIDERLOCATION);
	}

	public static final String DIVIDERLOCATION = "dividerLocation";

	// --------------------------------------------------------------------------------------------
	// Attribute: dividerLocationSaveKey
	public void setDividerLocationSaveKey(final String value) {
		setValueString(DIVIDERLOCATIONSAVEKEY, value);
	}

	public String getDividerLocationSaveKey() {
		return getValueString(DIVIDERLOCATIONSAVEKEY);
	}

	public boolean hasDividerLocationSaveKey() {
		return (hasAttribute(DIVIDERLOCATIONSAVEKEY));
	}

	public void deleteDividerLocationSaveKey() {
		deleteAttribute(DIVIDERLOCATIONSAVEKEY);
	}

	public static final String DIVIDERLOCATIONSAVEKEY = "dividerLocationSaveKey";

	// --------------------------------------------------------------------------------------------
	// Attribute: dividerResizeWeight
	public void setDividerResizeWeight(final String value) {
		// Free string. The two convenience setters below write only leftTop or rightBottom, but
		// this setter accepts any value.
		setValueString(DIVIDERRESIZEWEIGHT, value);
	}

	public String getDividerResizeWeight() {
		return getValueString(DIVIDERRESIZEWEIGHT);
	}

	public boolean hasDividerResizeWeight() {
		return (hasAttribute(DIVIDERRESIZEWEIGHT));
	}

	public void deleteDividerResizeWeight() {
		deleteAttribute(DIVIDERRESIZEWEIGHT);
	}

	public static final String DIVIDERRESIZEWEIGHT = "dividerResizeWeight";

	public void setDividerResizeWeightLeftTop() {
		setDividerResizeWeight(DIVIDERRESIZEWEIGHT_LEFTTOP);
	}

	public boolean isDividerResizeWeightLeftTop() {
		// Exact, case-sensitive match, so only the literal leftTop counts and "lefttop" does not.
		return getDividerResizeWeight().equals(DIVIDERRESIZEWEIGHT_LEFTTOP);
	}

	public static final String DIVIDERRESIZEWEIGHT_LEFTTOP = "leftTop";

	public void setDividerResizeWeightRightBottom() {
		setDividerResizeWeight(DIVIDERRESIZEWEIGHT_RIGHTBOTTOM);
	}

	public boolean isDividerResizeWeightRightBottom() {
		return getDividerResizeWeight().equals(DIVIDERRESIZEWEIGHT_RIGHTBOTTOM);
	}

	public static final String DIVIDERRESIZEWEIGHT_RIGHTBOTTOM = "rightBottom";

	// ---------------------------------------------------------------------------------------------
	// Child elements: panel
	public XMLPanel getPanel(final int index) {
		warnIfNull();
		if (element != null) {
			// Indexes over all child elements: with children [embeddedDialog, panel], getPanel(0)
			// returns null and getPanel(1) returns the panel. An index past the end throws from
			// List.get.
			Element elem = element.elements().get(index);
			if ((elem != null) && (elem.getName().equals("panel")))
				return new XMLPanel(elem);
		}
		return null;
	}

	public XMLPanel appendPanel() {
		warnIfNull();
		if (element == null)
			return null;
		XMLPanel elem = new XMLPanel();
		// Appended after every existing child, so the new panel follows any embedded dialogs
		// already present.
		element.add(elem.getDomElement());
		return elem;
	}

	public XMLPanel insertPanel(final int index) {
		warnIfNull();
		if (element == null)
			return null;
		XMLPanel elem = new XMLPanel();
		// The insert goes through the list that dom4j backs with the element, so it changes the
		// pane itself. Valid indexes run from 0 up to and including the child count.
		element.elements().add(index, elem.getDomElement());
		return elem;
	}

	public XMLPanel insertPanel(final Element before) {
		warnIfNull();
		if ((element == null) || (before == null))
			return null;
		XMLPanel elem = new XMLPanel();
		List list = element.elements();
		int size = list.size();
		// A match gives the new panel the slot of before, pushing before one place later. Without
		// a match nothing is added, the created panel is dropped and null comes back.
		for (int i = 0; i < size; i++) {
			if (((Element) list.get(i)).equals(before)) {
				list.add(i, elem.getDomElement());
				return elem;
			}
		}
		return null;
	}

	public XMLPanel getFirstPanel(final boolean bCreateIfNull) {
		warnIfNull();
		if (element == null)
			return null;
		Element childElem = element.element("panel");
		if (childElem == null) {
			if (bCreateIfNull)
				return appendPanel();
		}
		// With no panel child and bCreateIfNull false, this wraps a null element rather than
		// returning null, so callers must test the wrapper.
		return new XMLPanel(childElem);
	}

	public XMLPanel[] getAllPanel() {
		warnIfNull();
		if (element == null)
			return null;
		List list = element.elements();
		// Capacity covers all children. The result keeps document order and is empty, not null,
		// when the pane has no panels.
		ArrayList<XMLPanel> v = new ArrayList<XMLPanel>(list.size());
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Element elem = (Element) list.get(i);
			if (elem.getName().equals("panel"))
				v.add(new XMLPanel(elem));
		}
		return v.toArray(new XMLPanel[v.size()]);
	}

	public void removePanel(final XMLPanel elem) {
		removeChild(elem);
	}

	// returns the last matching child
	public XMLPanel findPanel(final String attribute, final String value) {
		warnIfNull();
		if (element == null)
			return null;
		XMLPanel retVal = null;
		List list = element.elements();
		// Scanning continues after a hit, so the last match wins: of two panels with name="a", the
		// second is returned.
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Element elem = (Element) list.get(i);
			if (elem.getName().equals("panel")) {
				String val = elem.attributeValue(attribute);
				if ((val != null) && (val.equals(value)))
					retVal = new XMLPanel(elem);
			}
		}
		return retVal;
	}

	// ---------------------------------------------------------------------------------------------
	// Child elements: embeddedDialog
	public XMLEmbeddedDialog getEmbeddedDialog(final int index) {
		warnIfNull();
		if (element != null) {
			// Same all-children indexing as getPanel, so a panel at the given position yields null
			// here.
			Element elem = element.elements().get(index);
			if ((elem != null) && (elem.getName().equals("embeddedDialog")))
				return new XMLEmbeddedDialog(elem);
		}
		return null;
	}

	public XMLEmbeddedDialog appendEmbeddedDialog() {
		warnIfNull();
		if (element == null)
			return null;
		XMLEmbeddedDialog elem = new XMLEmbeddedDialog();
		// The new dialog goes to the end of the shared child list, after any panels.
		element.add(elem.getDomElement());
		return elem;
	}

	public XMLEmbeddedDialog insertEmbeddedDialog(final int index) {
		warnIfNull();
		if (element == null)
			return null;
		XMLEmbeddedDialog elem = new XMLEmbeddedDialog();
		element.elements().add(index, elem.getDomElement());
		return elem;
	}

	public XMLEmbeddedDialog insertEmbeddedDialog(final Element before) {
		warnIfNull();
		if ((element == null) || (before == null))
			return null;
		XMLEmbeddedDialog elem = new XMLEmbeddedDialog();
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			if (((Element) list.get(i)).equals(before)) {
				list.add(i, elem.getDomElement());
				return elem;
			}
		}
		return null;
	}

	public XMLEmbeddedDialog getFirstEmbeddedDialog(final boolean bCreateIfNull) {
		warnIfNull();
		if (element == null)
			return null;
		// Returns the first embeddedDialog child even when panels come before it.
		Element childElem = element.element("embeddedDialog");
		if (childElem == null) {
			if (bCreateIfNull)
				return appendEmbeddedDialog();
		}
		return new XMLEmbeddedDialog(childElem);
	}

	public XMLEmbeddedDialog[] getAllEmbeddedDialog() {
		warnIfNull();
		if (element == null)
			return null;
		List list = element.elements();
		ArrayList<XMLEmbeddedDialog> v = new ArrayList<XMLEmbeddedDialog>(list.size());
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Element elem = (Element) list.get(i);
			if (elem.getName().equals("embeddedDialog"))
				v.add(new XMLEmbeddedDialog(elem));
		}
		// Dialogs keep document order, and the array is empty when there are none.
		return v.toArray(new XMLEmbeddedDialog[v.size()]);
	}

	public void removeEmbeddedDialog(final XMLEmbeddedDialog elem) {
		removeChild(elem);
	}

	// returns the last matching child
	public XMLEmbeddedDialog findEmbeddedDialog(final String attribute, final String value) {
		warnIfNull();
		if (element == null)
			return null;
		XMLEmbeddedDialog retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Element elem = (Element) list.get(i);
			if (elem.getName().equals("embeddedDialog")) {
				// Children without the attribute are skipped, and a null value matches nothing
				// because equals(null) is false.
				String val = elem.attributeValue(attribute);
				if ((val != null) && (val.equals(value)))
					retVal = new XMLEmbeddedDialog(elem);
			}
		}
		return retVal;
	}

	// ---------------------------------------------------------------------------------------------
	// Class operations
	//
	public static boolean isXMLSplitPane(final XmlBindBase xmlElem) {
		// Decides by tag name alone, so a wrapper around any other component element returns
		// false.
		Element elem = xmlElem.getDomElement();
		if ((elem == null) || (!elem.getName().equals(TAGNAME)))
			return false;
		return true;
	}

	/**
	 * Copies all attributes (deep=false) or content (deep=true) of this element into
	 * the returned element.
	 * 
	 * @param deep
	 *            if true a deep copy is exported
	 * @return the exported element
	 */
	public XMLSplitPane exportXMLSplitPane(boolean deep) {
		warnIfNull();
		if (element == null)
			return null;
		XMLSplitPane elem;
		// Deep copies the full subtree, panels and dialogs included. Shallow builds a fresh
		// splitPane element and copies attributes only, leaving it childless.
		if (deep)
			elem = new XMLSplitPane(element.createCopy());
		else {
			elem = new XMLSplitPane();
			elem.element.appendAttributes(element);
		}
		return elem;
	}

	/**
	 * Import all attributes (deep=false) or content (deep=true) of another element
	 * into this one.
	 * 
	 * @param elem
	 *            the element to import
	 * @param deep
	 *            if true a deep copy is created
	 */
	public void importXMLSplitPane(final XMLSplitPane elem, boolean deep) {
		importXML(elem, deep);
	}

	public static final XMLSplitPane fromStringXMLSplitPane(final String sXML) {
		// Text whose root is not splitPane, or that leaves the parsed wrapper reporting isNull,
		// gives null rather than a pane.
		XmlBindBase elem = new XmlBindBase();
		elem.fromString(sXML);
		if (elem.isNull())
			return null;
		if (!elem.getTagName().equals(TAGNAME))
			return null;
		return new XMLSplitPane(elem);
	}

	// ---------------------------------------------------------------------------------------------
	// the tag name string (used to create a new element)
	public static final String TAGNAME = "splitPane";
	
	@Override
	protected String getPackageName(){
		return XMLSplitPane.class.getPackage().getName();
	}
}
