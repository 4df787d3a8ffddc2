package com.siemens.lanbeto.concert.framework.winconfig.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLY extends XmlBindBase {
	public final static String TAGNAME = "y";

	
	/**
	 * Builds a new, empty <y> element that is not attached to any document.
	 */
	public XMLY() {
		final DocumentFactory fac = DocumentFactory.getInstance();
		this.element = fac.createElement(TAGNAME);
	}

	public XMLY(final XmlBindBase der)
	{
		super(der);
	}
	public XMLY(final Element der)
	{
		super(der);
	}
	public static boolean isXMLY(final XmlBindBase der) {
		final Element elem = der.getDomElement();
		// Only an exact, case-sensitive match on "y" counts. A wrapper without a DOM element
		// yields false.
		if ((elem != null) && (elem.getName().compareTo(TAGNAME) == 0))
		{
			return true;
		}
		return false;
	}
	
	/*
	 * Wird zum exportieren verwendet 
	 */
	public XMLY exportXMLY(final boolean deepcopy) {
		this.warnIfNull();
		if (this.element == null)
		{
			return null;
		}
		// The copy is detached, so changing the result leaves this element unchanged.
		final XMLY res = new XMLY(this.element.createCopy());
		// For a shallow export, the copy loses its children and the source keeps them.
		if (!deepcopy)
		{
			res.deleteChilds();
		}
		return res;
	}
	
	public void importXMLY(final XMLY other, final boolean deepcopy) {
		this.importXML(other, deepcopy);
	}
	/**
	 * liefert ein neues XMLY-Objekt aus dem String xmlText zurueck. Wenn
	 * dieser String kein gueltiges XMLY-Objekt repraesentiert, wird null
	 * zurueckgeliefert. Das Wurzel-Element des uebergebenen Strings muss
	 * &lt;y> sein.
	 * 
	 * @param xmlText
	 *          Darstellung als XML-String
	 * @return XMLY-Instanz oder null, wenn der Parameter nicht erfolgreich ist
	 */
	public final static XMLY fromStringXMLY(final String xmlText) {
		final XmlBindBase testRoot = new XmlBindBase();
		testRoot.fromString(xmlText);
		// Any other root name, or an empty parse result, gives null.
		if (!testRoot.isNull() && (testRoot.getTagName().compareTo(TAGNAME) == 0)) {
			return new XMLY(testRoot);
		} else
			return null;
	}

	@Override
	protected String getPackageName() {
		return XMLY.class.getPackage().getName();
	}

}
