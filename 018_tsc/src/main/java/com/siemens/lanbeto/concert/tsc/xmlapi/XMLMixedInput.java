package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Xml wrapper implementation for mixed input.<br> 
 */
public class XMLMixedInput extends XMLInputType {


	/**
	 * Both new elements and fromStringXMLMixedInput use this constant. The other wrappers repeat
	 * the literal instead.
	 */
	public static final String TAGNAME = "mixedInput";

	/**
	 * Creates an empty, detached mixedInput element. This class defines no attributes of its own.
	 */
	public XMLMixedInput() {
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLMixedInput(XmlBindBase x) {
		super(x);
	}

	public XMLMixedInput(Element element) {
		super(element);
	}
	

	/**
	 * Check tag name of an xmlbind-element for 'mixedInput'
	 * 
	 * @param xmlbindElement
	 *            to check
	 * @return true if the element is of the desired type
	 * 
	 * @category MixedInput
	 */
	public static boolean isXMLMixedInput(XmlBindBase xmlbindElement) {
		final Element elem = xmlbindElement.getDomElement();
		if (elem != null) {
			return elem.getName().equals("mixedInput");
		}
		return false;
	}

	/**
	 * Get a new element of type 'mixedInput'
	 * 
	 * @param bWithSubTree
	 *            if true, children are copied to, otherwise only attributes are
	 *            exported
	 * 
	 * @category MixedInput
	 */
	public XMLMixedInput exportXMLMixedInput(boolean bWithSubTree) {
		warnIfNull();

		// not allowed if we know we are only attached to an element
		if (element == null)
			return null;

		XMLMixedInput newElement;
		if (bWithSubTree) {
			// Deep copy including children, detached from the source.
			newElement = new XMLMixedInput(element.createCopy());
		} else {
			// Only attributes are copied, so any children of the source are left out.
			newElement = new XMLMixedInput();
			newElement.element.appendAttributes(element);
		}
		return newElement;
	}

	/**
	 * Imports a given 'mixedInput' element
	 * 
	 * @param xmlMixedInput
	 *            is the element to import
	 * @param bWithSubTree
	 *            if true, children are copied to, otherwise only attributes are
	 *            exported
	 * 
	 * @category MixedInput
	 */
	public void importXMLMixedInput(final XMLMixedInput xmlMixedInput,
			boolean bWithSubTree) {
		importXML(xmlMixedInput, bWithSubTree);
	}

	/**
	 * Creates a new element out of a string.
	 * 
	 * @category MixedInput
	 */
	public static final XMLMixedInput fromStringXMLMixedInput(String xmlMixedInput) {
		XmlBindBase createElement = new XmlBindBase();
		createElement.fromString(xmlMixedInput);

		// Returns null for unparsable text or for a root tag other than mixedInput.
		if (!createElement.isNull()) {
			final String name = createElement.getTagName();
			if (name.equals(TAGNAME)) {
				return new XMLMixedInput(createElement);
			}
		}
		return null;
	}

	/**
	 * Returns package name (needed to instantiate sub elements in deep copy
	 * methods).
	 * 
	 */
	@Override
	protected String getPackageName() {
		return XMLMixedInput.class.getPackage().getName();
	}
}
