package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * A custom button for message box.<br>
 */
public class XMLMessageBoxInputButton extends XmlBindBase {

	/**
	 * (mandatory): Text which will appear on the button.
	 */
	public static final String BUTTONTEXT = "buttonText";
	/**
	 * (optional): ID of the action, which will be executed.
	 */
	public static final String ACTIONID = "actionId";

	/**
	 * The static helpers match this name, and the parent's button lookups search for the same
	 * literal.
	 */
	public static final String TAGNAME = "messageBoxInputButton";

	/**
	 * A new button has neither buttonText nor actionId. The parent attaches it via
	 * appendMessageBoxInputButton, not here.
	 */
	public XMLMessageBoxInputButton() {
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLMessageBoxInputButton(XmlBindBase x) {
		super(x);
	}

	public XMLMessageBoxInputButton(Element element) {
		super(element);
	}

	/**
	 * (mandatory): Text which will appear on the button.
	 * @param value
	 * @category MessageBoxInputButton
	 */
	public void setButtonText(final String value) {
		setValueString(BUTTONTEXT, value);
	}

	public String getButtonText() {
		return getValueString(BUTTONTEXT);
	}

	public boolean hasButtonText() {
		return hasAttribute(BUTTONTEXT);
	}

	public void deleteButtonText() {
		deleteAttribute(BUTTONTEXT);
	}

	/**
	 * (optional): ID of the action, which will be executed.
	 * @param value
	 * @category MessageBoxInputButton
	 */
	public void setActionId(final String value) {
		setValueString(ACTIONID, value);
	}

	public String getActionId() {
		return getValueString(ACTIONID);
	}

	public boolean hasActionId() {
		return hasAttribute(ACTIONID);
	}

	public void deleteActionId() {
		deleteAttribute(ACTIONID);
	}

	/**
	 * Check tag name of an xmlbind-element for 'messageBoxInputButton'
	 * 
	 * @param xmlbindElement
	 *            to check
	 * @return true if the element is of the desired type
	 * 
	 * @category MessageBoxInputButton
	 */
	public static boolean isXMLMessageBoxInputButton(XmlBindBase xmlbindElement) {
		// Only the tag name is checked; the argument must not be null.
		final Element elem = xmlbindElement.getDomElement();
		if (elem != null) {
			return elem.getName().equals("messageBoxInputButton");
		}
		return false;
	}

	/**
	 * Get a new element of type 'messageBoxInputButton'
	 * 
	 * @param bWithSubTree
	 *            if true, children are copied to, otherwise only attributes are
	 *            exported
	 * 
	 * @category MessageBoxInputButton
	 */
	public XMLMessageBoxInputButton exportXMLMessageBoxInputButton(boolean bWithSubTree) {
		warnIfNull();

		// not allowed if we know we are only attached to an element
		if (element == null)
			return null;

		XMLMessageBoxInputButton newElement;
		if (bWithSubTree) {
			// Deep copy, detached from the source document.
			newElement = new XMLMessageBoxInputButton(element.createCopy());
		} else {
			newElement = new XMLMessageBoxInputButton();
			// Only the attributes of this button are copied onto a fresh element.
			newElement.element.appendAttributes(element);
		}
		return newElement;
	}

	/**
	 * Imports a given 'messageBoxInputButton' element
	 * 
	 * @param xmlMessageBoxInputButton
	 *            is the element to import
	 * @param bWithSubTree
	 *            if true, children are copied to, otherwise only attributes are
	 *            exported
	 * 
	 * @category MessageBoxInputButton
	 */
	public void importXMLMessageBoxInputButton(final XMLMessageBoxInputButton xmlMessageBoxInputButton,
			boolean bWithSubTree) {
		importXML(xmlMessageBoxInputButton, bWithSubTree);
	}

	/**
	 * Creates a new element out of a string.
	 * 
	 * @category MessageBoxInputButton
	 */
	public static final XMLMessageBoxInputButton fromStringXMLMessageBoxInputButton(String xmlMessageBoxInputButton) {
		XmlBindBase createElement = new XmlBindBase();
		createElement.fromString(xmlMessageBoxInputButton);

		// Returns null for unparsable text or for any other root. A whole messageBoxInput string
		// is therefore rejected here, even if it contains a button.
		if (!createElement.isNull()) {
			final String name = createElement.getTagName();
			if (name.equals("messageBoxInputButton")) {
				return new XMLMessageBoxInputButton(createElement);
			}
		}
		return null;
	}

	/**
	 * Returns package name (needed to instantiate sub elements in deep copy
	 * methods).
	 * 
	 */
	protected String getPackageName() {
		return XMLMessageBoxInputButton.class.getPackage().getName();
	}
}
