/*
 * Parses collected text as a long, with Long.MIN_VALUE standing for missing or unparsable text and
 * skipped by AbstractHandler.writeElement.
 */
package com.siemens.lanbeto.csc.gen.xmlhelper;

import org.apache.log4j.Category;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public class LongHandler extends CollectContentHandler
{
  public long getLong()
  {
    // Text reading exactly "-9223372036854775808" is indistinguishable from unset.
    long lg = Long.MIN_VALUE;
    StringBuffer sb = getElementContent();
    clearElementContent();
    if (sb != null) {
      String sTextContent = sb.toString();
      
      try {
        lg = Long.parseLong(sTextContent);
      }
      catch (NumberFormatException nfe) {
        Category log = Category.getInstance(IntegerHandler.class);
        log.error("not a long: " + sTextContent);
      }
    }
    
    return lg;
  }
  
  public Object getValue()
  {
    return new Long(getLong());
  }

  public static void write(ContentHandler ch, long value) throws SAXException
  {
    write(ch, String.valueOf(value));
  }

  public static void write(ContentHandler ch, Long value) throws SAXException
  {
    write(ch, value.toString());
  }
}
