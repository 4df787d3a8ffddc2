package com.siemens.lanbeto.concert.spellcheck.config.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLDictionary extends XmlBindBase {

/** UML ENUM
 * Enumeration of Attribute(s) XMLDictionary_ */
public static enum Type {
  /**
   * The lowercase text is the value stored in the type attribute. toString returns it, and the
   * enum names do not.
   */
  TEXT("text"),
  STREETLIST("streetlist");

  private String text;

Type(String text) {
  this.text = text;
}

public String toString() {
  return text;
}

};



/** UML ENUM
 * Enumeration of Attribute(s) XMLDictionary_ */
public static final String
ID="id",
LANGUAGE="language",
COUNTRY="country",
TYPE="type",
FILENAME="filename"; 

/** UML TAGNAME
 * Tagname of Object XMLDictionary */
public static final String TAGNAME = "Dictionary";



// Constructors------

/** UML ctor
 * Empty Constructor*/
public XMLDictionary() {
    element = DocumentFactory.getInstance().createElement("Dictionary");
} // ctor


public XMLDictionary(XmlBindBase base) {
super(base);
}

/** UML ctor
 * Constructor for importing an element from other Objects. */
public XMLDictionary(Element element) {
  super(element);
} // ctor

// Methods-----------

/** UML setType
 *
 * @param value Attribute of type Type enumeration*/
public void setType(Type value) {
  // Writes the lowercase text, for example "streetlist". A null value throws a
  // NullPointerException.
  setValueString(TYPE,value.toString());
}

//-----------------------------------------------------------------------

/** UML setId
 *
 * @param value Attribute of type String*/
public void setId(String value) {
  setValueString(ID,value);
}

//-----------------------------------------------------------------------

/** UML getId
 *
 * @return Attribute of type String */
public String getId() {
  return getValueString(ID);
}

/** UML hasId
 *
 * @return true if id exists*/
public boolean hasId() {
  return hasAttribute(ID);
}

/** UML deleteId
 *
 * deletes Attribute if present*/
public void deleteId() {
  deleteAttribute(ID);
}

//-----------------------------------------------------------------------

/** UML setLanguage
 *
 * @param value Attribute of type String*/
public void setLanguage(String value) {
  setValueString(LANGUAGE,value);
}

//-----------------------------------------------------------------------

/** UML getLanguage
 *
 * @return Attribute of type String */
public String getLanguage() {
  return getValueString(LANGUAGE);
}

/** UML hasLanguage
 *
 * @return true if language exists*/
public boolean hasLanguage() {
  return hasAttribute(LANGUAGE);
}

/** UML deleteLanguage
 *
 * deletes Attribute if present*/
public void deleteLanguage() {
  deleteAttribute(LANGUAGE);
}

//-----------------------------------------------------------------------

/** UML setCountry
 *
 * @param value Attribute of type String*/
public void setCountry(String value) {
  setValueString(COUNTRY,value);
}

//-----------------------------------------------------------------------

/** UML getCountry
 *
 * @return Attribute of type String */
public String getCountry() {
  return getValueString(COUNTRY);
}

/** UML hasCountry
 *
 * @return true if country exists*/
public boolean hasCountry() {
  return hasAttribute(COUNTRY);
}

/** UML deleteCountry
 *
 * deletes Attribute if present*/
public void deleteCountry() {
  deleteAttribute(COUNTRY);
}

//-----------------------------------------------------------------------

/** UML setType
 *
 * @param value Attribute of type String*/
public void setType(String value) {
  setValueString(TYPE,value);
}

//-----------------------------------------------------------------------

/** UML getType
 *
 * @return Attribute of type String */
public String getType() {
  return getValueString(TYPE);
}

/** UML hasType
 *
 * @return true if type exists*/
public boolean hasType() {
  return hasAttribute(TYPE);
}

/** UML deleteType
 *
 * deletes Attribute if present*/
public void deleteType() {
  deleteAttribute(TYPE);
}

//-----------------------------------------------------------------------

/** UML setFilename
 *
 * @param value Attribute of type String*/
public void setFilename(String value) {
  setValueString(FILENAME,value);
}

//-----------------------------------------------------------------------

/** UML getFilename
 *
 * @return Attribute of type String */
public String getFilename() {
  return getValueString(FILENAME);
}

/** UML hasFilename
 *
 * @return true if filename exists*/
public boolean hasFilename() {
  return hasAttribute(FILENAME);
}

/** UML deleteFilename
 *
 * deletes Attribute if present*/
public void deleteFilename() {
  deleteAttribute(FILENAME);
}

//-----------------------------------------------------------------------

/** UML getTypeEnum
 *
 * @return Attribute of type Type enumeration*/
public Type getTypeEnum() {
  // Uppercases the stored value to find the constant, so "streetlist" gives STREETLIST. A value
  // matching no constant throws IllegalArgumentException.
  return Type.valueOf(getValueString(TYPE).toUpperCase());
}

//-----------------------------------------------------------------------

/** UML setTypeText
 *
 * Set attribute type to TEXT constant*/
public void setTypeText() {
  // Stores "text". isTypeText compares case-sensitively, so a stored "Text" would not count.
  setType(Type.TEXT.toString());
}

/** UML isTypeText
 *
 * @return true if attribute type equals TEXT constant */
public boolean isTypeText() {
  // A missing attribute counts as not TEXT before the value is ever compared.
  if(!hasType())
    return false;
  return getType().equals(Type.TEXT.toString());
}

//-----------------------------------------------------------------------

/** UML setTypeStreetlist
 *
 * Set attribute type to STREETLIST constant*/
public void setTypeStreetlist() {
  setType(Type.STREETLIST.toString());
}

/** UML isTypeStreetlist
 *
 * @return true if attribute type equals STREETLIST constant */
public boolean isTypeStreetlist() {
  // Config.getDictionaryConfigs relies on this test. Anything that is not exactly "streetlist" is
  // treated as a text dictionary there.
  if(!hasType())
    return false;
  return getType().equals(Type.STREETLIST.toString());
}

//-----------------------------------------------------------------------

/** UML isXMLDictionary
 * returns true if given Object is of type XMLDictionary */
public static boolean isXMLDictionary(XmlBindBase base) {
  Element elem=base.getDomElement();
  if (elem==null)
    return false;
  if (elem.getName().equals(XMLDictionary.TAGNAME))
    return true;
  return false;
}

//-----------------------------------------------------------------------

/** UML exportXMLDictionary
 * returns an element which was modified using the given parameters
 * @param deepCopy : if true export of children is done, otherwise not */
public XMLDictionary exportXMLDictionary(boolean deepCopy) {
  warnIfNull();
  if (element==null)
    return null;
  // The copy is detached, so deleteChilds on it leaves this element's children in place.
  XMLDictionary elem=new XMLDictionary(element.createCopy());
  if(!deepCopy)
    elem.deleteChilds();
  return elem;
}

//-----------------------------------------------------------------------

/** UML importXMLDictionary
 * import method the ctor is preferred
 * @param other : The Object to manage
 * @param deepCopy : if true import of children is done, otherwise not */
public void importXMLDictionary(XMLDictionary other, boolean deepCopy) {
  importXML(other, deepCopy);
}

//-----------------------------------------------------------------------

/** UML fromStringXMLDictionary
 * returns an element from xml
 * @param xmlText : xml code */
public static final XMLDictionary fromStringXMLDictionary(String xmlText) {
  XmlBindBase base=new XmlBindBase();
  base.fromString(xmlText);
  // Returns null unless the parsed root tag is exactly "Dictionary".
  if (!base.isNull() && base.getTagName().equals(XMLDictionary.TAGNAME))
    return new XMLDictionary(base);
  return null;
}

//-----------------------------------------------------------------------

protected String getPackageName() {
 return XMLDictionary.class.getPackage().getName();
}


} // XMLDictionary
