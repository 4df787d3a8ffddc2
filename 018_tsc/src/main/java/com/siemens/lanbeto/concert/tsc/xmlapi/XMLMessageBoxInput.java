package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Input for showing a modal message box.<br>
 */
public class XMLMessageBoxInput extends XMLInputType {

	/**
	 * Values for the type attribute. setType stores any string. The isType helpers only recognise
	 * these exact, case-sensitive values.
	 */
	public static final String TYPE_PLAIN = "plain";
	public static final String TYPE_INFO = "info";
	public static final String TYPE_WARNING = "warning";
	public static final String TYPE_ERROR = "error";
	public static final String TYPE_QUESTION = "question";

	/**
	 * Values for the buttons attribute. With custom, the buttons shown come from the
	 * messageBoxInputButton children instead of a fixed set.
	 */
	public static final String BUTTONS_OK = "ok";
	public static final String BUTTONS_OKCANCEL = "okCancel";
	public static final String BUTTONS_YESNO = "yesNo";
	public static final String BUTTONS_YESNOCANCEL = "yesNoCancel";
	public static final String BUTTONS_CUSTOM = "custom";
	
	/**
	 * (optional): Text of the message.
	 */
	public static final String MESSAGE = "message";
	/**
	 * (optional): Title of messagebox window. If empty window has standard
	 * title.
	 */
	public static final String TITLE = "title";
	/**
	 * (mandatory): Message type for Open Client specific messageboxes. If empty
	 * or not valid the messagebox will have no specific icon.
	 */
	public static final String TYPE = "type";
	/**
	 * (mandatory): Which buttons will be shown (fixed buttons or defined with
	 * message box input buttons).
	 */
	public static final String BUTTONS = "buttons";
	/**
	 * (optional, default: false): No validations are executed on AXIS2 before
	 * sending the input event to the server side.
	 */
	public static final String NOVALIDATION = "noValidation";
	/**
	 * (optional): Id of the action, when Ok button is clicked.
	 */
	public static final String OKACTIONID = "okActionId";
	/**
	 * (optional): Id of the action, when Yes button is clicked.
	 */
	public static final String YESACTIONID = "yesActionId";
	/**
	 * (optional): Id of the action, when No button is clicked.
	 */
	public static final String NOACTIONID = "noActionId";
	/**
	 * (optional): Id of the action, when Cancel button is clicked.
	 */
	public static final String CANCELACTIONID = "cancelActionId";

	/**
	 * The static helpers check for this tag name, and new elements are created with it.
	 */
	public static final String TAGNAME = "messageBoxInput";

	/**
	 * Builds a detached messageBoxInput element with no attributes and no children. The mandatory
	 * type and buttons attributes are still unset afterwards.
	 */
	public XMLMessageBoxInput() {
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLMessageBoxInput(XmlBindBase x) {
		super(x);
	}

	public XMLMessageBoxInput(Element element) {
		super(element);
	}

	/**
	 * (optional): Text of the message.
	 * @param value
	 * @category MessageBoxInput
	 */
	public void setMessage(final String value) {
		setValueString(MESSAGE, value);
	}

	public String getMessage() {
		return getValueString(MESSAGE);
	}

	public boolean hasMessage() {
		return hasAttribute(MESSAGE);
	}

	public void deleteMessage() {
		deleteAttribute(MESSAGE);
	}

	/**
	 * (optional): Title of messagebox window. If empty window has standard
	 * title.
	 * @param value
	 * @category MessageBoxInput
	 */
	public void setTitle(final String value) {
		setValueString(TITLE, value);
	}

	public String getTitle() {
		return getValueString(TITLE);
	}

	public boolean hasTitle() {
		return hasAttribute(TITLE);
	}

	public void deleteTitle() {
		deleteAttribute(TITLE);
	}

	/**
	 * (mandatory): Message type for Open Client specific messageboxes. If empty
	 * or not valid the messagebox will have no specific icon. 
	 * 
	 * One of: plain, info, warning, error, question <br>
	 * You can also use the proper helper functions, see @see
	 * 
	 * @param value
	 * @category MessageBoxInput
	 */
	public void setType(final String value) {
		setValueString(TYPE, value);
	}

	public String getType() {
		return getValueString(TYPE);
	}

	public boolean hasType() {
		return hasAttribute(TYPE);
	}

	public void deleteType() {
		deleteAttribute(TYPE);
	}

	/**
	 * (mandatory): Which buttons will be shown (fixed buttons or defined with
	 * message box input buttons).
	 * 
	 * One of: ok, okCancel, yesNo, yesNoCancel, custom <br>
	 * You can also use the proper helper functions, see @see
	 * 
	 * @param value
	 * 
	 * @category MessageBoxInput
	 */
	public void setButtons(final String value) {
		setValueString(BUTTONS, value);
	}

	public String getButtons() {
		return getValueString(BUTTONS);
	}

	public boolean hasButtons() {
		return hasAttribute(BUTTONS);
	}

	public void deleteButtons() {
		deleteAttribute(BUTTONS);
	}

	/**
	 * (optional, default: false): No validations are executed on AXIS2 before
	 * sending the input event to the server side.
	 * @param value
	 * 
	 * @category MessageBoxInput
	 */
	public void setNoValidation(final String value) {
		// The flag is stored as text, so the attribute holds exactly the string passed in, not a
		// parsed boolean.
		setValueString(NOVALIDATION, value);
	}

	public String getNoValidation() {
		return getValueString(NOVALIDATION);
	}

	public boolean hasNoValidation() {
		return hasAttribute(NOVALIDATION);
	}

	public void deleteNoValidation() {
		deleteAttribute(NOVALIDATION);
	}

	/**
	 * (optional): Id of the action, when Ok button is clicked.
	 * @param value
	 * 
	 * @category MessageBoxInput
	 */
	public void setOkActionId(final String value) {
		setValueString(OKACTIONID, value);
	}

	public String getOkActionId() {
		return getValueString(OKACTIONID);
	}

	public boolean hasOkActionId() {
		return hasAttribute(OKACTIONID);
	}

	public void deleteOkActionId() {
		deleteAttribute(OKACTIONID);
	}

	/**
	 * (optional): Id of the action, when Yes button is clicked.
	 * @param value
	 * 
	 * @category MessageBoxInput
	 */
	public void setYesActionId(final String value) {
		setValueString(YESACTIONID, value);
	}

	public String getYesActionId() {
		return getValueString(YESACTIONID);
	}

	public boolean hasYesActionId() {
		return hasAttribute(YESACTIONID);
	}

	public void deleteYesActionId() {
		deleteAttribute(YESACTIONID);
	}

	/**
	 * (optional): Id of the action, when No button is clicked.
	 * @param value
	 * 
	 * @category MessageBoxInput
	 */
	public void setNoActionId(final String value) {
		setValueString(NOACTIONID, value);
	}

	public String getNoActionId() {
		return getValueString(NOACTIONID);
	}

	public boolean hasNoActionId() {
		return hasAttribute(NOACTIONID);
	}

	public void deleteNoActionId() {
		deleteAttribute(NOACTIONID);
	}

	/**
	 * (optional): Id of the action, when Cancel button is clicked.
	 * @param value
	 * 
	 * @category MessageBoxInput
	 */
	public void setCancelActionId(final String value) {
		setValueString(CANCELACTIONID, value);
	}

	public String getCancelActionId() {
		return getValueString(CANCELACTIONID);
	}

	public boolean hasCancelActionId() {
		return hasAttribute(CANCELACTIONID);
	}

	public void deleteCancelActionId() {
		deleteAttribute(CANCELACTIONID);
	}
	
	// ----------------------------------------------------------------------------
	// Helper functions for different types of elements
	// ----------------------------------------------------------------------------

	/**
	 * Sets type attribute to "plain".
	 * @category MessageBoxInput
	 */
	public void setTypePlain(){
		setType(TYPE_PLAIN);
	}
	
	/**
	 * Checks if type attribute is equal to "plain".
	 * @category MessageBoxInput
	 */
	public boolean isTypePlain(){
		// The match is exact and case-sensitive, so a stored "Plain" does not count as plain.
		return this.getType().equals(TYPE_PLAIN);
	}	
	
	/**
	 * Sets type attribute to "info".
	 * @category MessageBoxInput
	 */
	public void setTypeInfo(){
		setType(TYPE_INFO);
	}
	
	/**
	 * Checks if type attribute is equal to "info".
	 * @category MessageBoxInput
	 */
	public boolean isTypeInfo(){
		return this.getType().equals(TYPE_INFO);
	}
	
	/**
	 * Sets type attribute to "warning".
	 * @category MessageBoxInput
	 */
	public void setTypeWarning(){
		setType(TYPE_WARNING);
	}
	
	/**
	 * Checks if type attribute is equal to "warning".
	 * @category MessageBoxInput
	 */
	public boolean isTypeWarning(){
		return this.getType().equals(TYPE_WARNING);
	}
	
	/**
	 * Sets type attribute to "error".
	 * @category MessageBoxInput
	 */
	public void setTypeError(){
		setType(TYPE_ERROR);
	}
	
	/**
	 * Checks if type attribute is equal to "error".
	 * @category MessageBoxInput
	 */
	public boolean isTypeError(){
		return this.getType().equals(TYPE_ERROR);
	}	
	
	/**
	 * Sets type attribute to "question".
	 * @category MessageBoxInput
	 */
	public void setTypeQuestion(){
		setType(TYPE_QUESTION);
	}
	
	/**
	 * Checks if type attribute is equal to "question".
	 * @category MessageBoxInput
	 */
	public boolean isTypeQuestion(){
		return this.getType().equals(TYPE_QUESTION);
	}
	
	/**
	 * Sets buttons attribute to "ok".
	 * @category MessageBoxInput
	 */
	public void setButtonsOk(){
		setButtons(BUTTONS_OK);
	}
	
	/**
	 * Checks if buttons attribute is equal to "ok".
	 * @category MessageBoxInput
	 */
	public boolean isButtonsOk(){
		// Compares the stored text exactly, so "OK" or "Ok" does not count as ok.
		return this.getButtons().equals(BUTTONS_OK);
	}
	
	/**
	 * Sets buttons attribute to "okCancel".
	 * @category MessageBoxInput
	 */
	public void setButtonsOkCancel(){
		setButtons(BUTTONS_OKCANCEL);
	}
	
	/**
	 * Checks if buttons attribute is equal to "okCancel".
	 * @category MessageBoxInput
	 */
	public boolean isButtonsOkCancel(){
		return this.getButtons().equals(BUTTONS_OKCANCEL);
	}
	
	/**
	 * Sets buttons attribute to "yesNo".
	 * @category MessageBoxInput
	 */
	public void setButtonsYesNo(){
		setButtons(BUTTONS_YESNO);
	}
	
	/**
	 * Checks if buttons attribute is equal to "yesNo".
	 * @category MessageBoxInput
	 */
	public boolean isButtonsYesNo(){
		return this.getButtons().equals(BUTTONS_YESNO);
	}
	
	/**
	 * Sets buttons attribute to "yesNoCancel".
	 * @category MessageBoxInput
	 */
	public void setButtonsYesNoCancel(){
		setButtons(BUTTONS_YESNOCANCEL);
	}
	
	/**
	 * Checks if buttons attribute is equal to "yesNoCancel".
	 * @category MessageBoxInput
	 */
	public boolean isButtonsYesNoCancel(){
		return this.getButtons().equals(BUTTONS_YESNOCANCEL);
	}

	/**
	 * Sets buttons attribute to "custom".
	 * @category MessageBoxInput
	 */
	public void setButtonsCustom(){
		setButtons(BUTTONS_CUSTOM);
	}
	
	/**
	 * Checks if buttons attribute is equal to "custom".
	 * @category MessageBoxInput
	 */
	public boolean isButtonsCustom(){
		// True only for custom, which is the one buttons value whose buttons come from child
		// elements.
		return this.getButtons().equals(BUTTONS_CUSTOM);
	}
	
	// ----------------------------------------------------------------------------
	// 'messageBoxInputButton' handling; element only
	// ----------------------------------------------------------------------------

	/**
	 * Getter for specific child element ('messageBoxInputButton')
	 * 
	 * @param index
	 *            of the desired child element
	 * @return messageBoxInputButtonCopy or null if not exists
	 * 
	 * @category MessageBoxInput
	 */
	public XMLMessageBoxInputButton getMessageBoxInputButton(int index) {
		XMLMessageBoxInputButton retVal = null;
		warnIfNull();

		// A wrapper with no element returns null here instead of touching the tree.
		if (element == null)
			return null;

		// The index counts every child element, not only buttons. If the child at that position
		// has another tag, the result is null.
		Element elem = element.elements().get(index);
		if ((elem != null) && (elem.getName().equals("messageBoxInputButton"))) {
			retVal = new XMLMessageBoxInputButton(elem);
		}

		return retVal;
	}

	/**
	 * Append a new element
	 * 
	 * @return messageBoxInputButtonCopy, the appended one or null on error
	 * 
	 * @category MessageBoxInput
	 */
	public XMLMessageBoxInputButton appendMessageBoxInputButton() {
		warnIfNull();

		// not allowed if we know we are only attached to an element
		if (element == null)
			return null;

		// A new button has no attributes. The caller sets the mandatory buttonText on the returned
		// wrapper.
		XMLMessageBoxInputButton retVal = new XMLMessageBoxInputButton();
		// The button is placed after all existing children, so it becomes the last child element.
		element.add(retVal.getDomElement());
		return retVal;
	}

	/**
	 * Insert a new element before
	 * 
	 * @param index
	 *            index of the 'messageBoxInputButton' element, where the new one should
	 *            be inserted before
	 * @return messageBoxInputButtonCopy, the inserted one or null on error
	 * 
	 * @category MessageBoxInput
	 */
	public XMLMessageBoxInputButton insertMessageBoxInputButton(final int index) {
		warnIfNull();

		// not allowed if we know we are only attached to an element
		if (element == null)
			return null;

		XMLMessageBoxInputButton retVal = new XMLMessageBoxInputButton();
		// The list from elements() writes through to the element, so this inserts into the tree.
		// The index is a position among all child elements, and an index equal to the child count
		// appends.
		element.elements().add(index, retVal.getDomElement());
		return retVal;
	}

	/**
	 * Insert a new element before
	 * 
	 * @param before
	 *            the element, where the new one should be inserted before
	 * @return messageBoxInputButtonCopy the inserted one or null on error
	 * 
	 * @category MessageBoxInput
	 */
	public XMLMessageBoxInputButton insertMessageBoxInputButton(final Element before) {
		warnIfNull();

		// not allowed if we know we are only attached to an element
		if ((element == null) || (before == null))
			return null;

		XMLMessageBoxInputButton retVal = new XMLMessageBoxInputButton();
		// Only direct children are searched. If the anchor sits deeper or in another element,
		// nothing is inserted and null is returned.
		List<Element> list = element.elements();
		int size = list.size();
		// The method returns right after the insert, so the size captured before the loop never
		// goes stale.
		for (int i = 0; i < size; i++) {
			if (list.get(i).equals(before)) {
				list.add(i, retVal.getDomElement());
				return retVal;
			}
		}

		// source element does not belong to current collection
		return null;
	}

	/**
	 * Getter for specific child element ('messageBoxInputButton') - special method for
	 * choice element with max occurs equal to 1, multiple entries can crash or
	 * deliver a empty document (depending on language)
	 * 
	 * @param bCreateIfNull
	 *            if messageBoxInputButton element is not existing and this parameter is
	 *            set to true, a new messageBoxInputButton element is created
	 * @return messageBoxInputButtonCopy, a wrapper without element if not exists, or if
	 *         bCreateIfNull is set to true a new messageBoxInputButton element
	 * 
	 * @category MessageBoxInput
	 */
	public XMLMessageBoxInputButton getFirstMessageBoxInputButton(boolean bCreateIfNull) {
		warnIfNull();
		if (element == null)
			return null;

		Element childElem = element.element("messageBoxInputButton");
		// A button is created only when none exists at all. An existing first button is returned
		// unchanged and never duplicated.
		if ((childElem == null) && (bCreateIfNull)) {
			return appendMessageBoxInputButton();
		}
		// With no button and creation off, the result is a wrapper around null rather than null
		// itself, so callers test it with isNull.
		return new XMLMessageBoxInputButton(childElem);
	}

	/**
	 * Getter for all child elements ('messageBoxInputButton')
	 * 
	 * @return an array containing all child elements
	 * 
	 * @category MessageBoxInput
	 */
	public XMLMessageBoxInputButton [] getAllMessageBoxInputButton() {
		warnIfNull();
		if (element == null)
			return null;

		List<Element> list = element.elements();
		ArrayList<XMLMessageBoxInputButton> vector = new ArrayList<XMLMessageBoxInputButton>(list.size());

		int size = list.size();
		for (int i = 0; i < size; i++) {
			Element elem = list.get(i);
			String elemName = elem.getName();
			if (elemName.equals("messageBoxInputButton")) {
				vector.add(new XMLMessageBoxInputButton(elem));
			}
		}
		
		// Returns an empty array, never null, when the element holds no buttons. Buttons appear in
		// document order.
		return vector.toArray(new XMLMessageBoxInputButton[vector.size()]);
	}
	
	/**
	 * Remove a child.
	 * 
	 * @param elem
	 *            element to be deleted from the parent element
	 * 
	 * @category MessageBoxInput
	 */
	public void removeMessageBoxInputButton(final XMLMessageBoxInputButton elem) {
		removeChild(elem);
	}

	/**
	 * Find a specific child by an attribute value.
	 * 
	 * @param attribute
	 *            name of the attribute
	 * @param value
	 *            value to compare the attributes value with
	 * 
	 * @return the last child element with the desired attribute value, null if
	 *         nothing was found
	 * 
	 * @category MessageBoxInput
	 */
	public XMLMessageBoxInputButton findMessageBoxInputButton(final String attribute, final String value) {
		XMLMessageBoxInputButton retVal = null;
		warnIfNull();
		if (element == null)
			return null;

		List<Element> list = element.elements();
		int size = list.size();
		// The loop does not stop at the first match, so a later match replaces an earlier one.
		// With two buttons whose actionId is "a", the second one is returned.
		for (int i = 0; i < size; i++) {
			Element elem = list.get(i);
			String elemName = elem.getName();
			if (elemName.equals("messageBoxInputButton")) {
				final String val = elem.attributeValue(attribute);
				// An absent attribute never matches, so searching for a null value always finds
				// nothing.
				if ((val != null) && (val.equals(value))) {
					retVal = new XMLMessageBoxInputButton(elem);
				}
			}
		}
	
		return retVal;
	}
	

	// ----------------------------------------------------------------------------
	// End 'messageBoxInputButton' handling; element only
	// ----------------------------------------------------------------------------

	/**
	 * Check tag name of an xmlbind-element for 'messageBoxInput'
	 * 
	 * @param xmlbindElement
	 *            to check
	 * @return true if the element is of the desired type
	 * 
	 * @category MessageBoxInput
	 */
	public static boolean isXMLMessageBoxInput(XmlBindBase xmlbindElement) {
		// Only the tag name is compared, not the Java wrapper class. The argument must not be
		// null.
		final Element elem = xmlbindElement.getDomElement();
		if (elem != null) {
			return elem.getName().equals("messageBoxInput");
		}
		return false;
	}

	/**
	 * Get a new element of type 'messageBoxInput'
	 * 
	 * @param bWithSubTree
	 *            if true, children are copied to, otherwise only attributes are
	 *            exported
	 * 
	 * @category MessageBoxInput
	 */
	public XMLMessageBoxInput exportXMLMessageBoxInput(boolean bWithSubTree) {
		warnIfNull();

		// not allowed if we know we are only attached to an element
		if (element == null)
			return null;

		XMLMessageBoxInput newElement;
		if (bWithSubTree) {
			// Deep copy of attributes and children, detached from the source document, so later
			// edits do not affect this element.
			newElement = new XMLMessageBoxInput(element.createCopy());
		} else {
			// Only attributes are carried over on this path, so all messageBoxInputButton children
			// are dropped from the result.
			newElement = new XMLMessageBoxInput();
			newElement.element.appendAttributes(element);
		}
		return newElement;
	}

	/**
	 * Imports a given 'messageBoxInput' element
	 * 
	 * @param xmlMessageBoxInput
	 *            is the element to import
	 * @param bWithSubTree
	 *            if true, children are copied to, otherwise only attributes are
	 *            exported
	 * 
	 * @category MessageBoxInput
	 */
	public void importXMLMessageBoxInput(final XMLMessageBoxInput xmlMessageBoxInput, boolean bWithSubTree) {
		importXML(xmlMessageBoxInput, bWithSubTree);
	}

	/**
	 * Creates a new element out of a string.
	 * 
	 * @category MessageBoxInput
	 */
	public static final XMLMessageBoxInput fromStringXMLMessageBoxInput(String xmlMessageBoxInput) {
		XmlBindBase createElement = new XmlBindBase();
		createElement.fromString(xmlMessageBoxInput);

		// Returns null both for text that did not parse into an element and for a well-formed
		// document whose root has another tag.
		if (!createElement.isNull()) {
			final String name = createElement.getTagName();
			if (name.equals("messageBoxInput")) {
				return new XMLMessageBoxInput(createElement);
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
		return XMLMessageBoxInput.class.getPackage().getName();
	}
}
