/*
 * XMLHandler that also yields the object it built and serializes such an object.
 */
package com.siemens.lanbeto.csc.gen.xmlhelper;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public interface SuperHandler extends com.siemens.lanbeto.csc.gen.xmlhelper.XMLHandler  {

	public Object getObject();

	public void serialize(ContentHandler contentHandler,	Object object)
	                                                     	throws SAXException;
}
