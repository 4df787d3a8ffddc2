/*
 * Parses collected text as a double, using NaN for missing or unparsable text, which is the marker
 * AbstractHandler.writeElement skips.
 */
package com.siemens.lanbeto.csc.gen.xmlhelper;

import org.apache.log4j.Category;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public class DoubleHandler extends CollectContentHandler
{
  public double getDouble()
  {
    double doubl = Double.NaN;
    StringBuffer sb = getElementContent();
    clearElementContent();
    if (sb != null) {
      String sTextContent = sb.toString();
      
      try {
        // Surrounding whitespace is accepted; text like "1,5" fails, is logged and leaves NaN.
        doubl = Double.parseDouble(sTextContent);
      }
      catch (NumberFormatException nfe) {
        Category log = Category.getInstance(DoubleHandler.class);
        log.error("not a double: " + sTextContent);
      }
    }
    
    return doubl;
  }
  
  public Object getValue()
  {
    return new Double(getDouble());
  }

  public static void write(ContentHandler ch, double value) throws SAXException
  {
    write(ch, String.valueOf(value));
  }

  public static void write(ContentHandler ch, Double value) throws SAXException
  {
    write(ch, value.toString());
  }
}
