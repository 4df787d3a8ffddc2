/*
 * Gathers an element's text for subclasses that parse it, and writes a string as character data.
 */
package com.siemens.lanbeto.csc.gen.xmlhelper;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public class CollectContentHandler extends IgnoreHandler implements XMLHandler
{
  private StringBuffer str = null;

  public void characters(String sTextContent)
  {
    // Stays null until text arrives, letting subclasses tell an absent value from an empty one.
    if (str == null)
      str = new StringBuffer();
    str.append(sTextContent);
  }

  protected StringBuffer getElementContent()
  {
    return str;
  }

  protected void clearElementContent()
  {
    str = null;
  }

  public Object getValue()
  {
    return str;
  }

  public static void write(ContentHandler ch, String s) throws SAXException
  {
    char[] ca = s.toCharArray();
    ch.characters(ca, 0, ca.length);
  }
}
