package com.siemens.lanbeto.concert.framework.toca.modules.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * This class represents the data stored by topic.
 */
public class XMLTopic extends XmlBindBase {

	/** Define the attribute name "id" as XML string */
	public static final String ID = "id";

	/** Define the attribute name "title" as XML string */
	public static final String TITLE = "title";

	/** Define the attribute name "tooltip" as XML string */
	public static final String TOOLTIP = "tooltip";

	/** Define the attribute name "nlsId" as XML string */
	public static final String NLSID = "nlsId";

	/** Define the attribute name "nlsProject" as XML string */
	public static final String NLSPROJECT = "nlsProject";

	/** Define the attribute name "refItemId" as XML string */
	public static final String REFITEMID = "refItemId";

	/** Define the attribute name "icon" as XML string */
	public static final String ICON = "icon";

	/** Define the attribute name "requiredPermission" as XML string */
	public static final String REQUIREDPERMISSION = "requiredPermission";

	/** Define the attribute name "customerIds" as XML string */
	public static final String CUSTOMERIDS = "customerIds";

	/** Define the attribute name "projects" as XML string */
	public static final String PROJECTS = "projects";

	/** Define the attribute name "userGroups" as XML string */
	public static final String USERGROUPS = "userGroups";

	/** Define the tag name for this XMLTopic */
	public static final String TAGNAME = "topic";

	/**
	 * Constructs an new empty data object that is not connected with
	 * anything.
	 */
	public XMLTopic() 
	{
		/* create a new node with correct tag name */
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	/**
	 * Constructs a data object based on an existing binding object.
	 * 
	 * @param source
	 */
	public XMLTopic(final XmlBindBase source) 
	{
		super(source);
	}

	/**
	 * Constructs an data object based on existing DOM element.
	 * 
	 * @param source
	 */
	public XMLTopic(final Element source) 
	{
		super(source);
	}

	/**
	 * Set the "id" attribute value as a string.
	 */
	public void setId(final String value) 
	{
		setValueString(ID, value);
	}

	/**
	 * Get the "id" attribute value as a string.
	 * 
	 * @return String
	 */
	public String getId() 
	{
		Object retval = getValueString(ID);
		return (String)retval;
	}

	/**
	 * Returns true if the attribute "id" is defined.
	 * 
	 * @return boolean
	 */
	public boolean hasId() 
	{
		return hasAttribute(ID);
	}

	/**
	 * Delete the attribute "id".
	 */
	public void deleteId() 
	{
		deleteAttribute(ID);
	}

	/**
	 * Set the "title" attribute value as a string.
	 */
	public void setTitle(final String value) 
	{
		setValueString(TITLE, value);
	}

	/**
	 * Get the "title" attribute value as a string.
	 * 
	 * @return String
	 */
	public String getTitle() 
	{
		Object retval = getValueString(TITLE);
		return (String)retval;
	}

	/**
	 * Returns true if the attribute "title" is defined.
	 * 
	 * @return boolean
	 */
	public boolean hasTitle() 
	{
		return hasAttribute(TITLE);
	}

	/**
	 * Delete the attribute "title".
	 */
	public void deleteTitle() 
	{
		deleteAttribute(TITLE);
	}

	/**
	 * Set the "tooltip" attribute value as a string.
	 */
	public void setTooltip(final String value) 
	{
		setValueString(TOOLTIP, value);
	}

	/**
	 * Get the "tooltip" attribute value as a string.
	 * 
	 * @return String
	 */
	public String getTooltip() 
	{
		Object retval = getValueString(TOOLTIP);
		return (String)retval;
	}

	/**
	 * Returns true if the attribute "tooltip" is defined.
	 * 
	 * @return boolean
	 */
	public boolean hasTooltip() 
	{
		return hasAttribute(TOOLTIP);
	}

	/**
	 * Delete the attribute "tooltip".
	 */
	public void deleteTooltip() 
	{
		deleteAttribute(TOOLTIP);
	}

	/**
	 * Set the "nlsId" attribute value as a string.
	 */
	public void setNlsId(final String value) 
	{
		setValueString(NLSID, value);
	}

	/**
	 * Get the "nlsId" attribute value as a string.
	 * 
	 * @return String
	 */
	public String getNlsId() 
	{
		Object retval = getValueString(NLSID);
		return (String)retval;
	}

	/**
	 * Returns true if the attribute "nlsId" is defined.
	 * 
	 * @return boolean
	 */
	public boolean hasNlsId() 
	{
		return hasAttribute(NLSID);
	}

	/**
	 * Delete the attribute "nlsId".
	 */
	public void deleteNlsId() 
	{
		deleteAttribute(NLSID);
	}

	/**
	 * Set the "nlsProject" attribute value as a string.
	 */
	public void setNlsProject(final String value) 
	{
		setValueString(NLSPROJECT, value);
	}

	/**
	 * Get the "nlsProject" attribute value as a string.
	 * 
	 * @return String
	 */
	public String getNlsProject() 
	{
		Object retval = getValueString(NLSPROJECT);
		return (String)retval;
	}

	/**
	 * Returns true if the attribute "nlsProject" is defined.
	 * 
	 * @return boolean
	 */
	public boolean hasNlsProject() 
	{
		return hasAttribute(NLSPROJECT);
	}

	/**
	 * Delete the attribute "nlsProject".
	 */
	public void deleteNlsProject() 
	{
		deleteAttribute(NLSPROJECT);
	}

	/**
	 * Set the "refItemId" attribute value as a string.
	 */
	public void setRefItemId(final String value) 
	{
		setValueString(REFITEMID, value);
	}

	/**
	 * Get the "refItemId" attribute value as a string.
	 * 
	 * @return String
	 */
	public String getRefItemId() 
	{
		Object retval = getValueString(REFITEMID);
		return (String)retval;
	}

	/**
	 * Returns true if the attribute "refItemId" is defined.
	 * 
	 * @return boolean
	 */
	public boolean hasRefItemId() 
	{
		return hasAttribute(REFITEMID);
	}

	/**
	 * Delete the attribute "refItemId".
	 */
	public void deleteRefItemId() 
	{
		deleteAttribute(REFITEMID);
	}

	/**
	 * Set the "icon" attribute value as a string.
	 */
	public void setIcon(final String value) 
	{
		setValueString(ICON, value);
	}

	/**
	 * Get the "icon" attribute value as a string.
	 * 
	 * @return String
	 */
	public String getIcon() 
	{
		Object retval = getValueString(ICON);
		return (String)retval;
	}

	/**
	 * Returns true if the attribute "icon" is defined.
	 * 
	 * @return boolean
	 */
	public boolean hasIcon() 
	{
		return hasAttribute(ICON);
	}

	/**
	 * Delete the attribute "icon".
	 */
	public void deleteIcon() 
	{
		deleteAttribute(ICON);
	}

	/**
	 * Set the "requiredPermission" attribute value as a string.
	 */
	public void setRequiredPermission(final String value) 
	{
		setValueString(REQUIREDPERMISSION, value);
	}

	/**
	 * Get the "requiredPermission" attribute value as a string.
	 * 
	 * @return String
	 */
	public String getRequiredPermission() 
	{
		Object retval = getValueString(REQUIREDPERMISSION);
		return (String)retval;
	}

	/**
	 * Returns true if the attribute "requiredPermission" is defined.
	 * 
	 * @return boolean
	 */
	public boolean hasRequiredPermission() 
	{
		return hasAttribute(REQUIREDPERMISSION);
	}

	/**
	 * Delete the attribute "requiredPermission".
	 */
	public void deleteRequiredPermission() 
	{
		deleteAttribute(REQUIREDPERMISSION);
	}

	/**
	 * Set the "customerIds" attribute value as a string.
	 */
	public void setCustomerIds(final String value) 
	{
		setValueString(CUSTOMERIDS, value);
	}

	/**
	 * Get the "customerIds" attribute value as a string.
	 * 
	 * @return String
	 */
	public String getCustomerIds() 
	{
		Object retval = getValueString(CUSTOMERIDS);
		return (String)retval;
	}

	/**
	 * Returns true if the attribute "customerIds" is defined.
	 * 
	 * @return boolean
	 */
	public boolean hasCustomerIds() 
	{
		return hasAttribute(CUSTOMERIDS);
	}

	/**
	 * Delete the attribute "customerIds".
	 */
	public void deleteCustomerIds() 
	{
		deleteAttribute(CUSTOMERIDS);
	}

	/**
	 * Set the "projects" attribute value as a string.
	 */
	public void setProjects(final String value) 
	{
		setValueString(PROJECTS, value);
	}

	/**
	 * Get the "projects" attribute value as a string.
	 * 
	 * @return String
	 */
	public String getProjects() 
	{
		Object retval = getValueString(PROJECTS);
		return (String)retval;
	}

	/**
	 * Returns true if the attribute "projects" is defined.
	 * 
	 * @return boolean
	 */
	public boolean hasProjects() 
	{
		return hasAttribute(PROJECTS);
	}

	/**
	 * Delete the attribute "projects".
	 */
	public void deleteProjects() 
	{
		deleteAttribute(PROJECTS);
	}

	/**
	 * Set the "userGroups" attribute value as a string.
	 */
	public void setUserGroups(final String value) 
	{
		setValueString(USERGROUPS, value);
	}

	/**
	 * Get the "userGroups" attribute value as a string.
	 * 
	 * @return String
	 */
	public String getUserGroups() 
	{
		Object retval = getValueString(USERGROUPS);
		return (String)retval;
	}

	/**
	 * Returns true if the attribute "userGroups" is defined.
	 * 
	 * @return boolean
	 */
	public boolean hasUserGroups() 
	{
		return hasAttribute(USERGROUPS);
	}

	/**
	 * Delete the attribute "userGroups".
	 */
	public void deleteUserGroups() 
	{
		deleteAttribute(USERGROUPS);
	}

	/**
	 * Returns the XMLParam child element with the given index.
	 * 
	 * Please note: elements are only found if the name of the element
	 * equal the tag name.
	 */
	public XMLParam getParam(final int index) 
	{
		Element childElem = null;
		warnIfNull();
		// With no wrapped element there is nothing to index, so null is returned.
		if (element != null) {
			List<?> list = element.elements();
			// The index counts every child element whatever its name, not only "param" children.
			// An index outside 0..size-1 makes the List throw IndexOutOfBoundsException, and a
			// child at that index with another name yields null.
			childElem = (Element)(list.get(index));
			if ((childElem != null) && (childElem.getName().equals("param"))) {
				return new XMLParam(childElem);
			}
		}
		return null;
	}

	/**
	 * Append a new XMLParam child element.
	 */
	public XMLParam appendParam() 
	{
		warnIfNull();
		if (element == null) return null;
		XMLParam elem = new XMLParam();
		// Adding through content() places the new param after every existing node, text and
		// comments included, so it always becomes the last child.
		element.content().add(elem.getDomElement());
		return elem;
	}

	/**
	 * Insert a new XMLParam child element.
	 * 
	 * @param index NOTE: this is not the index in the node tree!
	 */
	public XMLParam insertParam(final int index) 
	{
		warnIfNull();
		if (element == null) return null;
		XMLParam elem = new XMLParam();
		// In dom4j, elements() is a live list backed by this element, so adding to it inserts into
		// the tree. The index counts element children of any name. With children
		// <param/><x/><param/>, index 2 puts the new param between <x/> and the second param.
		// Index size appends; anything larger throws.
		element.elements().add(index, elem.getDomElement());
		return elem;
	}

	/**
	 * Insert a new XMLParam child element at position before 
	 * element "before".
	 * 
	 * @param before the child element to insert in front of
	 */
	public XMLParam insertParam(final Element before) 
	{
		warnIfNull();
		if ((element == null) || (before == null)) return null;
		XMLParam elem = new XMLParam();
		List<Element> list = element.elements();
		boolean done = false;
		int i = 0;
		for (Iterator<Element> iter = list.iterator(); iter.hasNext(); ) {
			Element el = iter.next();
			// The counter i tracks the position in elements(), so the add below lands directly in
			// front of "before".
			if (el.equals(before)) {
				list.add(i, elem.getDomElement());
				done = true;
				// The loop must stop right after the add, because the list has just been changed
				// under its iterator.
				break;
			}
			i++;
		}
		// If "before" is not a direct child, nothing is inserted, the new element is dropped, and
		// the caller gets null.
		if (!done) elem = null;
		return elem;
	}

	/**
	 * Returns the first child element called "param". If 
	 * the bCreateIfNull parameter is set to true and if there is no child
	 * element with this name a new child will be created. Otherwise
	 * an object wrapping no element is returned.
	 * 
	 * Please note: elements are only found if the name of the element
	 * equal the tag name.
	 */
	public XMLParam getFirstParam(final boolean bCreateIfNull) 
	{
		warnIfNull();
		if (element == null) return null;
		// element(name) looks only at direct children and returns the first one with that name.
		Element childElem = element.element("param");
		if ((childElem == null) && (bCreateIfNull)) {
			return appendParam();
		} else {
			// When nothing is found and creation is off, this returns a wrapper around a null
			// element, not a null reference.
			return new XMLParam(childElem);
		}
	}

	/**
	 * Returns all elements called "param".
	 * 
	 * Please note: elements are only found if the name of the element
	 * equal the tag name.
	 */
	public XMLParam[] getAllParam() 
	{
		warnIfNull();
		if (element == null) return null;
		Vector<Element> vector = new Vector<Element>();
		List<?> list = element.elements();
		for (Iterator<?> iter = list.iterator(); iter.hasNext(); ) {
			Element elem = (Element)iter.next();
			if (elem.getName().equals("param")) {
				vector.add(elem);
			}
		}
		// With no "param" children this is an empty array; null is returned only when this object
		// wraps no element.
		XMLParam retVal[] = new XMLParam[vector.size()];
		for (int i=0; i<vector.size(); i++) {
			retVal[i] = new XMLParam(vector.get(i));
		}
		return retVal;
	}

	/** 
	 * Removes the specified child element. The element is escaped 
	 * from thenode tree, i.e. correlated data is lost! 
	 */
	public void removeParam(final XMLParam elem) 
	{
		removeChild(elem);
	}


	/** 
	 * Finds the child element called "param" with the 
	 * specific attribute value for the attribute given by attribute.
	 * 
	 * Please note: elements are only found if the name of the element
	 * equal the tag name.
	 */
	public XMLParam findParam(final String attribute, final String value) 
	{
		warnIfNull();
		if (element == null) return null;
		Element childElem = null;
		XMLParam retVal = null;
		List<?> list = element.elements();
		for (Iterator<?> iter = list.iterator(); iter.hasNext(); ) {
			childElem = (Element)iter.next();
			// Children with other names are skipped, and the first match in child order wins.
			if (!(childElem.getName().equals("param"))) continue;
			String val =  childElem.attributeValue(attribute);
			// A child lacking the attribute never matches, and neither does a null value, because
			// val.equals(null) is false.
			if ((val != null) && (val.equals(value))) {
				retVal = new XMLParam(childElem);
				break;
			}
		}
		return retVal;
	}

	/** 
	 * Returns true if the passed object wraps an element with the
	 * tag name "topic".
	 */
	public static boolean isXMLTopic(final XmlBindBase base) 
	{
		// The base must not be null. A wrapper holding no element gives false.
		Element elem = base.getDomElement();
		if ((elem != null) && (elem.getName().equals(TAGNAME))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Exports this element and it's child elements as a new 
	 * element.
	 * 
	 * @param deepCopy true if child elements should also be cloned.
	 */
	public XMLTopic exportXMLTopic(final boolean deepCopy) 
	{
		warnIfNull();
		if (element == null) return null;
		// createCopy gives a detached deep copy that shares no nodes with this tree, so editing
		// the export never touches the source.
		XMLTopic elem = new XMLTopic(element.createCopy());
		// Only the copy loses its children; this element keeps its own.
		if (!deepCopy) elem.deleteChilds();
		return elem;
	}

	/**
	 * Imports the given element into this object.
	 * 
	 * @param deepCopy true if child elements should also be cloned.
	 */
	public void importXMLTopic(final XMLTopic other, final boolean deepCopy) 
	{
		importXML(other, deepCopy);
	}

	/**
	 * The parser to parse a string and build an element from it.
	 * This is a static version(!) of the method. This way the basic
	 * object could be created. 
	 * 
	 * @param xmlText The xml to be parsed as string.
	 * @return The resulting object or null
	 */
	public static final XMLTopic fromStringXMLTopic(final String xmlText) 
	{
		XmlBindBase base = new XmlBindBase();
		base.fromString(xmlText);
		// Null comes back both when parsing leaves base null and when the root tag is not "topic".
		// isNull is tested first, so getTagName runs only when it is false.
		if (base.isNull() || (!base.getTagName().equals(TAGNAME))) {
			return null;
		} else {
	        return new XMLTopic(base);
		}
	}

	@Override
	protected String getPackageName() {
		// This resolves to this class's own package rather than the base class's.
		return (XMLTopic.class.getPackage().getName());
	}

}
