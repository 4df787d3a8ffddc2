package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * A file of an FTP task, labeled with a result tag
 * (indicating success, missing or failure).
 */

public class XMLFtpTaskFile extends XmlBindBase {

	/**
	 * File was successfully transferred.
	 */

	static public final String RESULT_SUCCESS  = "success";

	/**
	 * File was missing during transfer.
	 */

	static public final String RESULT_MISSING  = "missing";

	/**
	 * File was not successfully transferred.
	 */

	static public final String RESULT_FAILURE  = "failure";

	/**
	 * Indicates whether dir transfer.
	 */

	static public final String DIRECTORY  = "directory";

	/**
	 * The local name of the file.
	 */

	static public final String LOCALNAME  = "localName";

	/**
	 * The remote name of the file.
	 */

	static public final String REMOTENAME  = "remoteName";

	/**
	 * Result of file transfer.
	 */

	static public final String RESULT  = "result";

	/**
	 * Root element name. The is-check and fromString accept only elements with exactly this name.
	 */
	static public final String TAGNAME  = "ftpTaskFile";

	/**
	 * Creates a new detached element named TAGNAME with no attributes set; the other constructors
	 * wrap an existing source instead.
	 */
	public XMLFtpTaskFile() {
		super();
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	// internal convenience constructors

	public XMLFtpTaskFile(XmlBindBase src) {
		super(src);
	}

	public XMLFtpTaskFile(Element src) {
		super(src);
	}

	// convenience methods...

	public void setDirectory(boolean value) {
		setValueBool(DIRECTORY,value);
	}

	public boolean getDirectory() {
		return getValueBool(DIRECTORY);
	}

	public boolean hasDirectory() {
		return hasAttribute(DIRECTORY);
	}

	public void deleteDirectory() {
		deleteAttribute(DIRECTORY);
	}


	public void setLocalName(String value) {
		setValueString(LOCALNAME,value);
	}

	public String getLocalName() {
		return getValueString(LOCALNAME);
	}

	public boolean hasLocalName() {
		return hasAttribute(LOCALNAME);
	}

	public void deleteLocalName() {
		deleteAttribute(LOCALNAME);
	}


	public void setRemoteName(String value) {
		setValueString(REMOTENAME,value);
	}

	public String getRemoteName() {
		return getValueString(REMOTENAME);
	}

	public boolean hasRemoteName() {
		return hasAttribute(REMOTENAME);
	}

	public void deleteRemoteName() {
		deleteAttribute(REMOTENAME);
	}


	public void setResult(String value) {
		setValueString(RESULT,value);
	}

	public String getResult() {
		return getValueString(RESULT);
	}

	public boolean hasResult() {
		return hasAttribute(RESULT);
	}

	public void deleteResult() {
		deleteAttribute(RESULT);
	}

	public void setResultSuccess() {
		setResult(RESULT_SUCCESS);
	}

	/**
	 * The stored result is compared exactly and case-sensitively with the constant. Any value
	 * other than the three constants makes all three is-methods false.
	 */
	public boolean isResultSuccess() {
		return (getResult().equals(RESULT_SUCCESS));
	}

	public void setResultMissing() {
		setResult(RESULT_MISSING);
	}

	public boolean isResultMissing() {
		return (getResult().equals(RESULT_MISSING));
	}

	public void setResultFailure() {
		setResult(RESULT_FAILURE);
	}

	public boolean isResultFailure() {
		return (getResult().equals(RESULT_FAILURE));
	}

	/**
	 * Check whether XmlBindBase supports XMLFtpTaskFile interface.
	 * 
	 * @return true if given base supports XMLFtpTaskFile element
	 */

	static public boolean isXMLFtpTaskFile(XmlBindBase base) {
		Element elem = base.getDomElement();
		// A base without a DOM element counts as not matching rather than throwing. The base
		// itself must not be null because it is dereferenced.
		if (elem != null && elem.getName().equals(TAGNAME)) return true;
		return false;	
	}

	/**
	 * Export XMLFtpTaskFile from XmlBindBase (deep/shallow).
	 * 
	 * @param deep if true deep copy else shallow copy
	 */

	public XMLFtpTaskFile exportXMLFtpTaskFile(boolean deep) {
		// check for null
		warnIfNull();
		// After the warning, a wrapper with no element yields null instead of a copy.
		if (element == null) return null;
		// create interface instance
		XMLFtpTaskFile elem;
		// A deep export copies the whole subtree. A shallow one carries only the attributes over
		// to a fresh element, so child nodes are left behind.
		if (deep) {
			elem = new XMLFtpTaskFile(element.createCopy());
		} else {
			elem = new XMLFtpTaskFile();
			elem.element.appendAttributes(element);
		}
		return elem;
	}

	/**
	 * Import XMLFtpTaskFile into XmlBindBase (deep/shallow).
	 * 
	 * @param from the source element
	 * @param deep if true deep import else shallow import
	 */

	public void importXMLFtpTaskFile(XMLFtpTaskFile from,boolean deep) {
		importXML(from,deep);
	}

	/**
	 * String constructor for XMLFtpTaskFile
	 * 
	 * @param str string source
	 */
	
	static public final XMLFtpTaskFile fromStringXMLFtpTaskFile(String str) {
		XmlBindBase base = new XmlBindBase();
		base.fromString(str);
		// A null base after parsing, or any other root tag, yields null. The match is on the exact
		// tag name.
		if (!base.isNull() && base.getTagName().equals(TAGNAME)) { 
			return new XMLFtpTaskFile(base);
		}
		return null;
	}

	protected String getPackageName() {
		return XMLFtpTaskFile.class.getPackage().getName();
	}
}
