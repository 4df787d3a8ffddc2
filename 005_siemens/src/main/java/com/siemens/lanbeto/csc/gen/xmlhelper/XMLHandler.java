package com.siemens.lanbeto.csc.gen.xmlhelper;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * This class provides the interface for "special" XML handlers with a "fixed" layout.
 */
public interface XMLHandler {

	/**
	 * <p>Notifies the current xml element that a sub xml element started.
	 *
	 * <p>Calls <code>handler.startElement()</code>. If an xml element sub handler is found,
	 * <code>handler.endChildElement()</code> is called after the end of the sub xml element.
	 *
	 * @param namespaceURI the namespace URI.
	 *   Empty string implies "no namespaceURI".
	 * @param localName the local name of the sub xml element (without namespace).
	 * @param qName the qualified name of the sub xml element.
	 * @param atts the attributes of the xml element. All attribute qNames must be unique.
	 * @return an XML handler for the sub xml element.
	 *   If <code>null</code>, no further parsing is performed for this sub xml element (and its children).
	 */
	public XMLHandler startElement(String namespaceURI, String localName, String qName, Attributes atts);

	/**
	 * Is called at the end of an xml element. All characters received meanwhile are not preprocessed.
	 *
	 * @return boolean: true if successful. If false, the parsing is terminated.
	 */
	public boolean endElement();

	/**
	 * Is called at the end of a child xml element (only if a handler is found!). See <code>startElement</code> for
	 * parameters.
	 *
	 * @param namespaceURI namespace uri of sub xml element.
	 * @param localName local name of sub xml element.
	 * @param handler the handler of the xml element.
	 */
	public void endChildElement(String namespaceURI, String localName, XMLHandler handler);

	/**
	 * Is called when parsing character data inside an xml element. See the SAX2 standard for more information.
	 *
	 * @param ch the characters.
	 */
	public void characters(String ch);

	/**
	 * Must be implemented such that it returns the object build by the handler. If the handler is not a "final"
	 * handler returning the complete data structure that was parsed, assert(false) can be used and detection of
	 * mistakes in the data structure must be done by calling the different setters of the complete data structure.
	 *
	 * @return the value of the data structure received from this handler. Returns <code>null</code> if the handler is "empty".
	 */
	public Object getValue();

	/**
	 * Writes the content of this handler as SAX events to the given content handler.
	 *
	 * @param handler the target of the SAX events.
	 * @throws SAXException if writing fails.
	 */
	public void write(ContentHandler handler) throws SAXException;
}
