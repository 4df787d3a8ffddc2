/*
 * Inert handler that Content pushes whenever a handler returns no child handler.
 */
package com.siemens.lanbeto.csc.gen.xmlhelper;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public class NullHandler implements XMLHandler
{
	public XMLHandler startElement(
							String namespaceURI,
							String localName,
							String qName,
							Attributes atts)
	{
		// Returning null keeps nested elements on NullHandler as well.
		return null;
	}
	
	public boolean endElement()
	{
		return true;
	}
	
	public void endChildElement(
							String namespaceURI,
							String qName,
							XMLHandler lastHandler)
	{}
	
	public void characters(String sTextContent)
	{}
	
	public void write(ContentHandler ch) throws SAXException
	{}
	
	public Object getValue()
	{
		return null;
	}
}
