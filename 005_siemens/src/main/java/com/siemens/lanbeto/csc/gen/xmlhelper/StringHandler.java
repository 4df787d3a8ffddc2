/*
 * Returns collected text, or InvalidValues.INVALID_STRING when no text arrived.
 */
package com.siemens.lanbeto.csc.gen.xmlhelper;

import com.siemens.lanbeto.csc.gen.constants.InvalidValues;

public class StringHandler extends CollectContentHandler
{
	public String getText()
  {
  	StringBuffer sb = getElementContent();
    clearElementContent();
    return (sb == null) ? InvalidValues.INVALID_STRING : sb.toString();
  }
	
	public Object getValue()
	{
		return getText();
	}
}
