package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Request element carrying a subsystem id and an operation object id as string attributes. Each
 * attribute has set, get, has and delete accessors.
 */
public class XMLGetControlDataRequest extends XmlBindBase {

	static public final String SUBSYSTEMID  = "subsystemId";

	static public final String OPERATIONOBJECTID  = "operationObjectId";

	static public final String TAGNAME  = "getControlDataRequest";

	public XMLGetControlDataRequest() {
		super();
		// Starts with an empty, detached getControlDataRequest element.
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	// internal convenience constructors

	public XMLGetControlDataRequest(XmlBindBase src) {
		super(src);
	}

	public XMLGetControlDataRequest(Element src) {
		super(src);
	}

	// convenience methods...

	public void setSubsystemId(String value) {
		setValueString(SUBSYSTEMID,value);
	}

	public String getSubsystemId() {
		return getValueString(SUBSYSTEMID);
	}

	public boolean hasSubsystemId() {
		return hasAttribute(SUBSYSTEMID);
	}

	public void deleteSubsystemId() {
		deleteAttribute(SUBSYSTEMID);
	}


	public void setOperationObjectId(String value) {
		setValueString(OPERATIONOBJECTID,value);
	}

	public String getOperationObjectId() {
		return getValueString(OPERATIONOBJECTID);
	}

	public boolean hasOperationObjectId() {
		return hasAttribute(OPERATIONOBJECTID);
	}

	public void deleteOperationObjectId() {
		deleteAttribute(OPERATIONOBJECTID);
	}


	/**
	 * Check whether XmlBindBase supports XMLGetControlDataRequest interface.
	 * 
	 * @return true if given base supports XMLGetControlDataRequest element
	 */

	static public boolean isXMLGetControlDataRequest(XmlBindBase base) {
		Element elem = base.getDomElement();
		// A base without a DOM element gives false; only the exact tag name matches.
		if (elem != null && elem.getName().equals(TAGNAME)) return true;
		return false;	
	}

	/**
	 * Export XMLGetControlDataRequest from XmlBindBase (deep/shallow).
	 * 
	 * @param deep if true deep copy else shallow copy
	 */

	public XMLGetControlDataRequest exportXMLGetControlDataRequest(boolean deep) {
		// check for null
		warnIfNull();
		if (element == null) return null;
		// create interface instance
		XMLGetControlDataRequest elem;
		// A deep copy includes child nodes. A shallow copy takes only the attributes into a new
		// element.
		if (deep) {
			elem = new XMLGetControlDataRequest(element.createCopy());
		} else {
			elem = new XMLGetControlDataRequest();
			elem.element.appendAttributes(element);
		}
		return elem;
	}

	/**
	 * Import XMLGetControlDataRequest into XmlBindBase (deep/shallow).
	 * 
	 * @param from the source element
	 * @param deep if true deep import else shallow import
	 */

	public void importXMLGetControlDataRequest(XMLGetControlDataRequest from,boolean deep) {
		importXML(from,deep);
	}

	/**
	 * String constructor for XMLGetControlDataRequest
	 * 
	 * @param str string source
	 */
	
	static public final XMLGetControlDataRequest fromStringXMLGetControlDataRequest(String str) {
		XmlBindBase base = new XmlBindBase();
		base.fromString(str);
		// Input whose parsed root is null or differently named yields null rather than a wrapper.
		if (!base.isNull() && base.getTagName().equals(TAGNAME)) { 
			return new XMLGetControlDataRequest(base);
		}
		return null;
	}

	protected String getPackageName() {
		return XMLGetControlDataRequest.class.getPackage().getName();
	}
}
