/*
 * Reads collected text as a Boolean, returning InvalidValues.INVALID_BOOLEAN when no text arrived
 * or it cannot be read.
 */
package com.siemens.lanbeto.csc.gen.xmlhelper;

import com.siemens.lanbeto.csc.gen.constants.InvalidValues;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public class BooleanHandler extends CollectContentHandler
{
  public Boolean getBoolean()
  {
    Boolean bool = InvalidValues.INVALID_BOOLEAN;
    StringBuffer sb = getElementContent();
    clearElementContent();
    if (sb != null) {
      String sTextContent = sb.toString();

      // "TRUE" and "False" match too, since case is ignored.
      if (sTextContent.equalsIgnoreCase("true"))
        bool = new Boolean(true);
      else if (sTextContent.equalsIgnoreCase("false"))
        bool = new Boolean(false);
      else {
        try {
          Integer.parseInt(sTextContent);
          // Decided on the text, not the parsed number: "0" gives false, but "5" and "00" give
          // true.
          if (!sTextContent.equals("0"))
            bool = new Boolean(true);
          else
            bool = new Boolean(false);
        }
        catch (NumberFormatException e) {
          bool = InvalidValues.INVALID_BOOLEAN;
        }
      }
    }

    return bool;
  }

  public Object getValue()
  {
    return this.getBoolean();
  }

  public static void write(ContentHandler ch, boolean b) throws SAXException
  {
    write(ch, String.valueOf(b));
  }

  public static void write(ContentHandler ch, Boolean b) throws SAXException
  {
    write(ch, String.valueOf(b.booleanValue()));
  }
}
