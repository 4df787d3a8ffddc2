/*
 * Parses collected text as an int, with Integer.MIN_VALUE as the unset marker.
 */
package com.siemens.lanbeto.csc.gen.xmlhelper;

import org.apache.log4j.Category;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public class IntegerHandler extends CollectContentHandler
{
  public int getInt()
  {
    int integer = Integer.MIN_VALUE;
    StringBuffer sb = getElementContent();
    clearElementContent();
    if (sb != null) {
      String sTextContent = sb.toString();
      
      try {
        // Whitespace is not trimmed, so " 5" fails, is logged and yields Integer.MIN_VALUE.
        integer = Integer.parseInt(sTextContent);
      }
      catch (NumberFormatException nfe) {
        Category log = Category.getInstance(IntegerHandler.class);
        log.error("not an integer: " + sTextContent);
      }
    }
    
    return integer;
  }
  
  public Object getValue()
  {
    return new Integer(this.getInt());
  }

  public static void write(ContentHandler ch, int value) throws SAXException
  {
    write(ch, String.valueOf(value));
  }
}
