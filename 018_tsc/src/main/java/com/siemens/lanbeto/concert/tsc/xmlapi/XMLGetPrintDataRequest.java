/*
 * Binds a getPrintDataRequest XML element and exposes eleven string attributes through set, get,
 * has and delete accessors. These are a subsystem id, an operation id, a sequence id, four user
 * values and four internal user values, and each accessor passes its attribute-name constant to
 * XmlBindBase. An instance wraps a newly created element, an existing dom4j element or another
 * binding. Static helpers test a binding's tag name or parse one from a string. Export copies the
 * wrapped element either deeply or by attributes only, and import hands off to the base class.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLGetPrintDataRequest extends XmlBindBase {

	/**
	 * Each constant below is the literal XML attribute name; renaming one changes the wire format
	 * read and written by its accessors.
	 */
	static public final String SUBSYSTEMID  = "subsystemId";

	static public final String OPERATIONID  = "operationId";

	static public final String SEQUENCEID  = "sequenceId";

	static public final String USER1  = "user1";

	static public final String USER2  = "user2";

	static public final String USER3  = "user3";

	static public final String USER4  = "user4";

	static public final String INTERNALUSER1  = "internalUser1";

	static public final String INTERNALUSER2  = "internalUser2";

	static public final String INTERNALUSER3  = "internalUser3";

	static public final String INTERNALUSER4  = "internalUser4";

	/**
	 * The no-argument constructor, isXMLGetPrintDataRequest and fromStringXMLGetPrintDataRequest
	 * all use this tag, so changing it changes what each of them creates or accepts.
	 */
	static public final String TAGNAME  = "getPrintDataRequest";

	public XMLGetPrintDataRequest() {
		super();
		// The dom4j singleton factory builds a detached element with no attributes, so a new
		// request starts empty.
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	// internal convenience constructors

	public XMLGetPrintDataRequest(XmlBindBase src) {
		// No tag-name check happens here, so any binding is wrapped; call isXMLGetPrintDataRequest
		// first when the tag matters.
		super(src);
	}

	public XMLGetPrintDataRequest(Element src) {
		super(src);
	}

	// convenience methods...

	public void setSubsystemId(String value) {
		// Values are stored as attributes; use hasSubsystemId to tell an absent attribute apart
		// from whatever getSubsystemId returns.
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


	public void setOperationId(String value) {
		setValueString(OPERATIONID,value);
	}

	public String getOperationId() {
		return getValueString(OPERATIONID);
	}

	public boolean hasOperationId() {
		return hasAttribute(OPERATIONID);
	}

	public void deleteOperationId() {
		deleteAttribute(OPERATIONID);
	}


	public void setSequenceId(String value) {
		setValueString(SEQUENCEID,value);
	}

	public String getSequenceId() {
		return getValueString(SEQUENCEID);
	}

	public boolean hasSequenceId() {
		return hasAttribute(SEQUENCEID);
	}

	public void deleteSequenceId() {
		deleteAttribute(SEQUENCEID);
	}


	public void setUser1(String value) {
		setValueString(USER1,value);
	}

	public String getUser1() {
		return getValueString(USER1);
	}

	public boolean hasUser1() {
		return hasAttribute(USER1);
	}

	public void deleteUser1() {
		deleteAttribute(USER1);
	}


	public void setUser2(String value) {
		setValueString(USER2,value);
	}

	public String getUser2() {
		return getValueString(USER2);
	}

	public boolean hasUser2() {
		return hasAttribute(USER2);
	}

	public void deleteUser2() {
		deleteAttribute(USER2);
	}


	public void setUser3(String value) {
		setValueString(USER3,value);
	}

	public String getUser3() {
		return getValueString(USER3);
	}

	public boolean hasUser3() {
		return hasAttribute(USER3);
	}

	public void deleteUser3() {
		deleteAttribute(USER3);
	}


	public void setUser4(String value) {
		setValueString(USER4,value);
	}

	public String getUser4() {
		return getValueString(USER4);
	}

	public boolean hasUser4() {
		return hasAttribute(USER4);
	}

	public void deleteUser4() {
		deleteAttribute(USER4);
	}


	public void setInternalUser1(String value) {
		setValueString(INTERNALUSER1,value);
	}

	public String getInternalUser1() {
		return getValueString(INTERNALUSER1);
	}

	public boolean hasInternalUser1() {
		return hasAttribute(INTERNALUSER1);
	}

	public void deleteInternalUser1() {
		deleteAttribute(INTERNALUSER1);
	}


	public void setInternalUser2(String value) {
		setValueString(INTERNALUSER2,value);
	}

	public String getInternalUser2() {
		return getValueString(INTERNALUSER2);
	}

	public boolean hasInternalUser2() {
		return hasAttribute(INTERNALUSER2);
	}

	public void deleteInternalUser2() {
		deleteAttribute(INTERNALUSER2);
	}


	public void setInternalUser3(String value) {
		setValueString(INTERNALUSER3,value);
	}

	public String getInternalUser3() {
		return getValueString(INTERNALUSER3);
	}

	public boolean hasInternalUser3() {
		return hasAttribute(INTERNALUSER3);
	}

	public void deleteInternalUser3() {
		deleteAttribute(INTERNALUSER3);
	}


	public void setInternalUser4(String value) {
		setValueString(INTERNALUSER4,value);
	}

	public String getInternalUser4() {
		return getValueString(INTERNALUSER4);
	}

	public boolean hasInternalUser4() {
		return hasAttribute(INTERNALUSER4);
	}

	public void deleteInternalUser4() {
		deleteAttribute(INTERNALUSER4);
	}


	/**
	 * Check whether XmlBindBase supports XMLGetPrintDataRequest interface.
	 * 
	 * @return true if given base supports XMLGetPrintDataRequest element
	 */

	static public boolean isXMLGetPrintDataRequest(XmlBindBase base) {
		Element elem = base.getDomElement();
		// A binding that wraps no element yields false rather than an exception.
		if (elem != null && elem.getName().equals(TAGNAME)) return true;
		return false;	
	}

	/**
	 * Export XMLGetPrintDataRequest from XmlBindBase (deep/shallow).
	 * 
	 * @param deep if true deep copy else shallow copy
	 */

	public XMLGetPrintDataRequest exportXMLGetPrintDataRequest(boolean deep) {
		// check for null
		warnIfNull();
		// warnIfNull only reports the problem, so this check is what stops the copy from
		// dereferencing a null element.
		if (element == null) return null;
		// create interface instance
		XMLGetPrintDataRequest elem;
		if (deep) {
			// dom4j's createCopy clones the element together with its whole subtree, detached from
			// any parent, so edits to the export leave this element unchanged.
			elem = new XMLGetPrintDataRequest(element.createCopy());
		} else {
			elem = new XMLGetPrintDataRequest();
			// The shallow path copies only the attributes onto a fresh getPrintDataRequest
			// element, and any child elements are left out.
			elem.element.appendAttributes(element);
		}
		return elem;
	}

	/**
	 * Import XMLGetPrintDataRequest into XmlBindBase (deep/shallow).
	 * 
	 * @param from the source element
	 * @param deep if true deep import else shallow import
	 */

	public void importXMLGetPrintDataRequest(XMLGetPrintDataRequest from,boolean deep) {
		importXML(from,deep);
	}

	/**
	 * String constructor for XMLGetPrintDataRequest
	 * 
	 * @param str string source
	 */
	
	static public final XMLGetPrintDataRequest fromStringXMLGetPrintDataRequest(String str) {
		XmlBindBase base = new XmlBindBase();
		// The string is parsed into a plain binding first, so its root tag can be checked before
		// this type wraps it.
		base.fromString(str);
		// If parsing leaves no element, or the root tag differs, the result is null. For example,
		// "<getPrintDataResponse/>" gives null here.
		if (!base.isNull() && base.getTagName().equals(TAGNAME)) { 
			return new XMLGetPrintDataRequest(base);
		}
		return null;
	}

	protected String getPackageName() {
		return XMLGetPrintDataRequest.class.getPackage().getName();
	}
}
