/*
 * Consumes an element without keeping anything; its text and children are discarded.
 */
package com.siemens.lanbeto.csc.gen.xmlhelper;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public class IgnoreHandler implements XMLHandler
{
  public XMLHandler startElement(
    String namespaceURI,
    String localName,
    String qName,
    Attributes atts)
  {
    // A null child handler makes Content push its NullHandler, so the whole subtree is skipped.
    return null;
  }

  public boolean endElement()
  {
    return true;
  }

  public void characters(String sTextContent)
  {}

  public void endChildElement(
    String namespaceURI,
    String qName,
    XMLHandler lastHandler)
  {}

  public void write(ContentHandler ch) throws SAXException
  {}

  public Object getValue()
  {
    return null;
  }
}
