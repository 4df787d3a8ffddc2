package com.siemens.lanbeto.concert.framework.toca.modules.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * This class represents a tree stored in topics.
 */
public class XMLTopics extends XmlBindBase {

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

	/** Define the tag name for this XMLTopics */
	public static final String TAGNAME = "topics";

	/**
	 * Constructs an new empty data object that is not connected with
	 * anything.
	 */
	public XMLTopics() 
	{
		/* create a new node with correct tag name */
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	/**
	 * Constructs a data object based on an existing binding object.
	 * 
	 * @param source
	 */
	public XMLTopics(final XmlBindBase source) 
	{
		super(source);
	}

	/**
	 * Constructs an data object based on existing DOM element.
	 * 
	 * @param source
	 */
	public XMLTopics(final Element source) 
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
	 * Returns the XMLTopic child element with the given index.
	 * 
	 * Please note: elements are only found if the name of the element
	 * equal the tag name.
	 */
	public XMLTopic getTopic(final int index) 
	{
		Element childElem = null;
		warnIfNull();
		// With no wrapped element, null is returned rather than an exception.
		if (element != null) {
			List<?> list = element.elements();
			// The index runs over all element children, so nested "topics" siblings shift the
			// position of every "topic" after them. For example, in <topic/><topics/><topic/> the
			// second topic is at index 2, and index 1 yields null. An index out of range throws
			// IndexOutOfBoundsException.
			childElem = (Element)(list.get(index));
			if ((childElem != null) && (childElem.getName().equals("topic"))) {
				return new XMLTopic(childElem);
			}
		}
		return null;
	}

	/**
	 * Append a new XMLTopic child element.
	 */
	public XMLTopic appendTopic() 
	{
		warnIfNull();
		if (element == null) return null;
		XMLTopic elem = new XMLTopic();
		// The new topic goes after every existing node, including text, comments and nested
		// "topics", so it is always the last child.
		element.content().add(elem.getDomElement());
		return elem;
	}

	/**
	 * Insert a new XMLTopic child element.
	 * 
	 * @param index NOTE: this is not the index in the node tree!
	 */
	public XMLTopic insertTopic(final int index) 
	{
		warnIfNull();
		if (element == null) return null;
		XMLTopic elem = new XMLTopic();
		// elements() is dom4j's live child-element list, so this add changes the tree. Positions
		// count "topic" and "topics" children alike, from 0 up to size, where size means append.
		element.elements().add(index, elem.getDomElement());
		return elem;
	}

	/**
	 * Insert a new XMLTopic child element at position before 
	 * element "before".
	 * 
	 * @param before the child element to insert in front of
	 */
	public XMLTopic insertTopic(final Element before) 
	{
		warnIfNull();
		if ((element == null) || (before == null)) return null;
		XMLTopic elem = new XMLTopic();
		List<Element> list = element.elements();
		boolean done = false;
		int i = 0;
		for (Iterator<Element> iter = list.iterator(); iter.hasNext(); ) {
			Element el = iter.next();
			// Only a direct child can match. When it does, the new topic takes its slot and pushes
			// it one place back.
			if (el.equals(before)) {
				list.add(i, elem.getDomElement());
				done = true;
				// Leaving the loop right after the add keeps the iterator from running over the
				// list it has just changed.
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
	 * Returns the first child element called "topic". If 
	 * the bCreateIfNull parameter is set to true and if there is no child
	 * element with this name a new child will be created. Otherwise
	 * an object wrapping no element is returned.
	 */
	public XMLTopic getFirstTopic(final boolean bCreateIfNull) 
	{
		warnIfNull();
		if (element == null) return null;
		// Only direct children are searched; a "topic" inside a nested "topics" is not found here.
		Element childElem = element.element("topic");
		if ((childElem == null) && (bCreateIfNull)) {
			return appendTopic();
		} else {
			// When nothing is found and creation is off, this is a wrapper around a null element,
			// never a null reference.
			return new XMLTopic(childElem);
		}
	}

	/**
	 * Returns all elements called "topic".
	 */
	public XMLTopic[] getAllTopic() 
	{
		warnIfNull();
		if (element == null) return null;
		Vector<Element> vector = new Vector<Element>();
		List<?> list = element.elements();
		for (Iterator<?> iter = list.iterator(); iter.hasNext(); ) {
			Element elem = (Element)iter.next();
			if (elem.getName().equals("topic")) {
				vector.add(elem);
			}
		}
		// This is an empty array when there are no direct "topic" children. The result holds
		// topics from this level only, none from nested "topics".
		XMLTopic retVal[] = new XMLTopic[vector.size()];
		for (int i=0; i<vector.size(); i++) {
			retVal[i] = new XMLTopic(vector.get(i));
		}
		return retVal;
	}

	/** 
	 * Removes the specified child element. The element is escaped 
	 * from thenode tree, i.e. correlated data is lost! 
	 */
	public void removeTopic(final XMLTopic elem) 
	{
		removeChild(elem);
	}


	/** 
	 * Finds the child element called "topic" with the 
	 * specific attribute value for the attribute given by attribute.
	 * 
	 * Please note: elements are only found if the name of the element
	 * equal the tag name.
	 */
	public XMLTopic findTopic(final String attribute, final String value) 
	{
		warnIfNull();
		if (element == null) return null;
		Element childElem = null;
		XMLTopic retVal = null;
		List<?> list = element.elements();
		for (Iterator<?> iter = list.iterator(); iter.hasNext(); ) {
			childElem = (Element)iter.next();
			// Nested "topics" children are skipped, so the search stays on this level and does not
			// recurse.
			if (!(childElem.getName().equals("topic"))) continue;
			String val =  childElem.attributeValue(attribute);
			// The first topic in child order whose attribute equals value is returned. A missing
			// attribute or a null value never matches.
			if ((val != null) && (val.equals(value))) {
				retVal = new XMLTopic(childElem);
				break;
			}
		}
		return retVal;
	}

	/**
	 * Returns the XMLTopics child element with the given index.
	 * 
	 * Please note: elements are only found if the name of the element
	 * equal the tag name.
	 */
	public XMLTopics getTopics(final int index) 
	{
		Element childElem = null;
		warnIfNull();
		if (element != null) {
			List<?> list = element.elements();
			// This shares its index space with getTopic. Each index names exactly one child
			// element, and this returns non-null only when that child is a nested "topics".
			childElem = (Element)(list.get(index));
			if ((childElem != null) && (childElem.getName().equals("topics"))) {
				return new XMLTopics(childElem);
			}
		}
		return null;
	}

	/**
	 * Append a new XMLTopics child element.
	 */
	public XMLTopics appendTopics() 
	{
		warnIfNull();
		if (element == null) return null;
		XMLTopics elem = new XMLTopics();
		// This creates an empty nested "topics" element as the last child, so trees of any depth
		// are built by repeated calls.
		element.content().add(elem.getDomElement());
		return elem;
	}

	/**
	 * Insert a new XMLTopics child element.
	 * 
	 * @param index NOTE: this is not the index in the node tree!
	 */
	public XMLTopics insertTopics(final int index) 
	{
		warnIfNull();
		if (element == null) return null;
		XMLTopics elem = new XMLTopics();
		// The index counts "topic" and "topics" children together, so it matches the one getTopic
		// and getTopics read.
		element.elements().add(index, elem.getDomElement());
		return elem;
	}

	/**
	 * Insert a new XMLTopics child element at position before 
	 * element "before".
	 * 
	 * @param before the child element to insert in front of
	 */
	public XMLTopics insertTopics(final Element before) 
	{
		warnIfNull();
		if ((element == null) || (before == null)) return null;
		XMLTopics elem = new XMLTopics();
		List<Element> list = element.elements();
		boolean done = false;
		int i = 0;
		for (Iterator<Element> iter = list.iterator(); iter.hasNext(); ) {
			Element el = iter.next();
			// The new nested "topics" takes the position of "before", which may be either a
			// "topic" or a "topics" child.
			if (el.equals(before)) {
				list.add(i, elem.getDomElement());
				done = true;
				break;
			}
			i++;
		}
		// An unknown "before" leaves the tree unchanged, and the caller gets null.
		if (!done) elem = null;
		return elem;
	}

	/**
	 * Returns the first child element called "topics". If 
	 * the bCreateIfNull parameter is set to true and if there is no child
	 * element with this name a new child will be created. Otherwise
	 * an object wrapping no element is returned.
	 */
	public XMLTopics getFirstTopics(final boolean bCreateIfNull) 
	{
		warnIfNull();
		if (element == null) return null;
		// This returns the first nested "topics" at this level only, with no deeper search.
		Element childElem = element.element("topics");
		if ((childElem == null) && (bCreateIfNull)) {
			return appendTopics();
		} else {
			return new XMLTopics(childElem);
		}
	}

	/**
	 * Returns all elements called "topics".
	 */
	public XMLTopics[] getAllTopics() 
	{
		warnIfNull();
		if (element == null) return null;
		Vector<Element> vector = new Vector<Element>();
		List<?> list = element.elements();
		for (Iterator<?> iter = list.iterator(); iter.hasNext(); ) {
			Element elem = (Element)iter.next();
			if (elem.getName().equals("topics")) {
				vector.add(elem);
			}
		}
		// This is empty when no nested "topics" exist, and null only when this object wraps no
		// element.
		XMLTopics retVal[] = new XMLTopics[vector.size()];
		for (int i=0; i<vector.size(); i++) {
			retVal[i] = new XMLTopics(vector.get(i));
		}
		return retVal;
	}

	/** 
	 * Removes the specified child element. The element is escaped 
	 * from thenode tree, i.e. correlated data is lost! 
	 */
	public void removeTopics(final XMLTopics elem) 
	{
		removeChild(elem);
	}


	/** 
	 * Finds the child element called "topics" with the 
	 * specific attribute value for the attribute given by attribute.
	 * 
	 * Please note: elements are only found if the name of the element
	 * equal the tag name.
	 */
	public XMLTopics findTopics(final String attribute, final String value) 
	{
		warnIfNull();
		if (element == null) return null;
		Element childElem = null;
		XMLTopics retVal = null;
		List<?> list = element.elements();
		for (Iterator<?> iter = list.iterator(); iter.hasNext(); ) {
			childElem = (Element)iter.next();
			// Only nested "topics" are compared. Plain "topic" children are skipped even when
			// their attribute matches.
			if (!(childElem.getName().equals("topics"))) continue;
			String val =  childElem.attributeValue(attribute);
			// The first match in child order wins, and a null value never matches.
			if ((val != null) && (val.equals(value))) {
				retVal = new XMLTopics(childElem);
				break;
			}
		}
		return retVal;
	}

	/** 
	 * Returns true if the passed object wraps an element with the
	 * tag name "topics".
	 */
	public static boolean isXMLTopics(final XmlBindBase base) 
	{
		// The base must not be null. The test looks at the root tag only, so a "topic" element
		// gives false.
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
	public XMLTopics exportXMLTopics(final boolean deepCopy) 
	{
		warnIfNull();
		if (element == null) return null;
		// The copy is detached and deep, so nested "topics" and their topics come along unless
		// deepCopy is false.
		XMLTopics elem = new XMLTopics(element.createCopy());
		// Clearing children removes every nested "topic" and "topics" from the copy, leaving only
		// the attributes.
		if (!deepCopy) elem.deleteChilds();
		return elem;
	}

	/**
	 * Imports the given element into this object.
	 * 
	 * @param deepCopy true if child elements should also be cloned.
	 */
	public void importXMLTopics(final XMLTopics other, final boolean deepCopy) 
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
	public static final XMLTopics fromStringXMLTopics(final String xmlText) 
	{
		XmlBindBase base = new XmlBindBase();
		base.fromString(xmlText);
		// This returns null both when parsing leaves base null and when the root tag is "topic" or
		// anything else but "topics".
		if (base.isNull() || (!base.getTagName().equals(TAGNAME))) {
			return null;
		} else {
	        return new XMLTopics(base);
		}
	}

	@Override
	protected String getPackageName() {
		// This resolves to this class's package rather than the base class's.
		return (XMLTopics.class.getPackage().getName());
	}

}
