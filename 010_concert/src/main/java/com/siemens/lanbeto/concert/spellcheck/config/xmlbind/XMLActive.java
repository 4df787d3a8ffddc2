package com.siemens.lanbeto.concert.spellcheck.config.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLActive extends XmlBindBase {

/** UML TAGNAME
 * Tagname of Object XMLActive */
public static final String TAGNAME = "Active";



// Constructors------

/** UML ctor
 * Empty Constructor*/
public XMLActive() {
    // Creates a new element with the tag TAGNAME, not attached to any document.
    element = DocumentFactory.getInstance().createElement("Active");
} // ctor


public XMLActive(XmlBindBase base) {
super(base);
}

/** UML ctor
 * Constructor for importing an element from other Objects. */
public XMLActive(Element element) {
  super(element);
} // ctor

// Methods-----------

/** UML isXMLActive
 * returns true if given Object is of type XMLActive */
public static boolean isXMLActive(XmlBindBase base) {
  Element elem=base.getDomElement();
  // Returns false when the wrapped element is null. The tag name must match exactly, case
  // included. A null base throws a NullPointerException.
  if (elem==null)
    return false;
  if (elem.getName().equals(XMLActive.TAGNAME))
    return true;
  return false;
}

//-----------------------------------------------------------------------

/** UML exportXMLActive
 * returns an element which was modified using the given parameters
 * @param deepCopy : if true export of children is done, otherwise not */
public XMLActive exportXMLActive(boolean deepCopy) {
  warnIfNull();
  if (element==null)
    return null;
  // createCopy gives a detached copy. Edits to it, including the child removal below, never change
  // this element.
  XMLActive elem=new XMLActive(element.createCopy());
  if(!deepCopy)
    elem.deleteChilds();
  return elem;
}

//-----------------------------------------------------------------------

/** UML importXMLActive
 * import method the ctor is preferred
 * @param other : The Object to manage
 * @param deepCopy : if true import of children is done, otherwise not */
public void importXMLActive(XMLActive other, boolean deepCopy) {
  importXML(other, deepCopy);
}

//-----------------------------------------------------------------------

/** UML fromStringXMLActive
 * returns an element from xml
 * @param xmlText : xml code */
public static final XMLActive fromStringXMLActive(String xmlText) {
  XmlBindBase base=new XmlBindBase();
  base.fromString(xmlText);
  // Returns null when the text does not yield an element whose root tag is exactly "Active".
  if (!base.isNull() && base.getTagName().equals(XMLActive.TAGNAME))
    return new XMLActive(base);
  return null;
}

//-----------------------------------------------------------------------

protected String getPackageName() {
 return XMLActive.class.getPackage().getName();
}


} // XMLActive
