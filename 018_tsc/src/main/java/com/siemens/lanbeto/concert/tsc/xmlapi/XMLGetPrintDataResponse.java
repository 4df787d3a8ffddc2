package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Response whose print data is held as the single string attribute fop on a getPrintDataResponse
 * element.
 */
public class XMLGetPrintDataResponse extends XmlBindBase {

	/**
	 * contains the fop data
	 */

	static public final String FOP  = "fop";

	static public final String TAGNAME  = "getPrintDataResponse";

	public XMLGetPrintDataResponse() {
		super();
		// A new response has no fop attribute until setFop is called.
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	// internal convenience constructors

	public XMLGetPrintDataResponse(XmlBindBase src) {
		super(src);
	}

	public XMLGetPrintDataResponse(Element src) {
		super(src);
	}

	// convenience methods...

	public void setFop(String value) {
		setValueString(FOP,value);
	}

	public String getFop() {
		return getValueString(FOP);
	}

	public boolean hasFop() {
		return hasAttribute(FOP);
	}

	public void deleteFop() {
		deleteAttribute(FOP);
	}


	/**
	 * Check whether XmlBindBase supports XMLGetPrintDataResponse interface.
	 * 
	 * @return true if given base supports XMLGetPrintDataResponse element
	 */

	static public boolean isXMLGetPrintDataResponse(XmlBindBase base) {
		Element elem = base.getDomElement();
		// A base without a DOM element gives false instead of throwing.
		if (elem != null && elem.getName().equals(TAGNAME)) return true;
		return false;	
	}

	/**
	 * Export XMLGetPrintDataResponse from XmlBindBase (deep/shallow).
	 * 
	 * @param deep if true deep copy else shallow copy
	 */

	public XMLGetPrintDataResponse exportXMLGetPrintDataResponse(boolean deep) {
		// check for null
		warnIfNull();
		if (element == null) return null;
		// create interface instance
		XMLGetPrintDataResponse elem;
		// A deep copy includes children. A shallow copy keeps only the attributes, including fop.
		if (deep) {
			elem = new XMLGetPrintDataResponse(element.createCopy());
		} else {
			elem = new XMLGetPrintDataResponse();
			elem.element.appendAttributes(element);
		}
		return elem;
	}

	/**
	 * Import XMLGetPrintDataResponse into XmlBindBase (deep/shallow).
	 * 
	 * @param from the source element
	 * @param deep if true deep import else shallow import
	 */

	public void importXMLGetPrintDataResponse(XMLGetPrintDataResponse from,boolean deep) {
		importXML(from,deep);
	}

	/**
	 * String constructor for XMLGetPrintDataResponse
	 * 
	 * @param str string source
	 */
	
	static public final XMLGetPrintDataResponse fromStringXMLGetPrintDataResponse(String str) {
		XmlBindBase base = new XmlBindBase();
		base.fromString(str);
		// Null is returned unless parsing produced a root named getPrintDataResponse.
		if (!base.isNull() && base.getTagName().equals(TAGNAME)) { 
			return new XMLGetPrintDataResponse(base);
		}
		return null;
	}

	protected String getPackageName() {
		return XMLGetPrintDataResponse.class.getPackage().getName();
	}
}
