package com.siemens.lanbeto.concert.spellcheck.config.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLDictionaries extends XmlBindBase {

/** UML TAGNAME
 * Tagname of Object XMLDictionaries */
public static final String TAGNAME = "Dictionaries";



// Constructors------

/** UML ctor
 * Empty Constructor*/
public XMLDictionaries() {
    element = DocumentFactory.getInstance().createElement("Dictionaries");
} // ctor


public XMLDictionaries(XmlBindBase base) {
super(base);
}

/** UML ctor
 * Constructor for importing an element from other Objects. */
public XMLDictionaries(Element element) {
  super(element);
} // ctor

// Methods-----------

/** UML getDictionary
 * returns the XMLDictionary at the given Index */
public XMLDictionary getDictionary(int index) {
  warnIfNull();
  if (element!=null) {
    // The index counts all child elements, not only Dictionary ones. An index out of range throws
    // rather than returning null.
    List<Element> list=element.elements();
    Element elem=list.get(index);
    // A child at that index with another tag gives null.
    if (elem!=null && elem.getName().equals(XMLDictionary.TAGNAME))
      return new XMLDictionary(elem);
  }
  return null;
}

//-----------------------------------------------------------------------

/** UML appendDictionary
 * appends a new XMLDictionary */
public XMLDictionary appendDictionary() {
  warnIfNull();
  if (element==null)
    return null;
  XMLDictionary elem=new XMLDictionary();
  // The new element goes after all existing content, so it becomes the last child.
  element.content().add(elem.getDomElement());
  return elem;
}

//-----------------------------------------------------------------------

/** UML insertDictionary
 * inserts a new XMLDictionary at the given index
 * @param index: idx where Object have to stand
 * @return Inserted object */
public XMLDictionary insertDictionary(int index) {
  warnIfNull();
  if (element==null)
    return null;
  XMLDictionary elem=new XMLDictionary();
  // The index counts child elements of every tag. An index past the end throws
  // IndexOutOfBoundsException.
  element.elements().add(index, elem.getDomElement());
  return elem;
}

//-----------------------------------------------------------------------

/** UML insertDictionary
 * insert philosophie before given XMLDictionary
 * @return Inserted object */
public XMLDictionary insertDictionary(Element before) {
  warnIfNull();
  if (element==null || before==null)
    return null;
  XMLDictionary elem=new XMLDictionary();
  List<Element> list=element.elements();
  boolean done=false;
  // search position
  int i=0;
  for (Element el: list) {
    // Matching uses equals against the direct children only. A deeper descendant is not found.
    if (el.equals(before)) {
      // Adding to the list being iterated is acceptable only because the loop breaks right after.
      list.add(i,elem.getDomElement());
      done=true;
      break;
    }
    i++;
  } 
  // If before is not a child, the new element stays detached and null is returned.
  if (!done)
    elem=null;
  return elem;
}

//-----------------------------------------------------------------------

/** UML getFirstDictionary
 * Returns the first found child XMLDictionary, if none is found and param createIfNull
 * is true it appends one */
public XMLDictionary getFirstDictionary(boolean bCreateIfNull) {
  warnIfNull();
  if (element==null)
    return null;
  // Only the first child with that tag is taken; later ones are ignored.
  Element childElem=element.element(XMLDictionary.TAGNAME);
  if (childElem==null && bCreateIfNull)
    return appendDictionary();
  // With no match and bCreateIfNull false, this returns a wrapper around a null element, not null.
  return new XMLDictionary(childElem);
}

//-----------------------------------------------------------------------

/** UML getAllDictionary
 * returns an array of all XMLDictionary objects */
public XMLDictionary[] getAllDictionary() {
  warnIfNull();
  // Returns null rather than an empty array when this object wraps no element.
  if (element==null)
    return null;
  Vector<Element> vector=new Vector<Element>();
  List<Element> list=element.elements();
  // Children with other tags are skipped, and document order is kept.
  for (Element elem: list) {
    if (elem.getName().equals(XMLDictionary.TAGNAME))
      vector.add(elem);
  }
  XMLDictionary[] retVal=new XMLDictionary[vector.size()];
  for (int i=0; i<vector.size();i++)
    retVal[i]=new XMLDictionary(vector.get(i));
  return retVal;
}

//-----------------------------------------------------------------------

/** UML removeDictionary
 * Removes the given Object */
public void removeDictionary(XMLDictionary elem) {
  removeChild(elem);
}

//-----------------------------------------------------------------------

/** UML findDictionary
 * returns a XMLDictionary which as the given atribute set to value, if none is found
 * null is returned
 * @param attribute : attribute to search for
 * @param value : value attribute must have */
public XMLDictionary findDictionary(String attribute, String value) {
  warnIfNull();
  if (element==null)
    return null;
  XMLDictionary retVal=null;
  List<Element> list=element.elements();
  for (Element elem: list) {
    // Only Dictionary children are searched, and the first match in document order wins.
    if (!elem.getName().equals(XMLDictionary.TAGNAME))
      continue;
    String val=elem.attributeValue(attribute);
    // A null value never matches, so searching for null always returns null.
    if (val!=null && val.equals(value)) {
      retVal=new XMLDictionary(elem);
      break;
    }
  }
  return retVal;
}

//-----------------------------------------------------------------------

/** UML isXMLDictionaries
 * returns true if given Object is of type XMLDictionaries */
public static boolean isXMLDictionaries(XmlBindBase base) {
  // A null base throws a NullPointerException here.
  Element elem=base.getDomElement();
  if (elem==null)
    return false;
  if (elem.getName().equals(XMLDictionaries.TAGNAME))
    return true;
  return false;
}

//-----------------------------------------------------------------------

/** UML exportXMLDictionaries
 * returns an element which was modified using the given parameters
 * @param deepCopy : if true export of children is done, otherwise not */
public XMLDictionaries exportXMLDictionaries(boolean deepCopy) {
  warnIfNull();
  if (element==null)
    return null;
  XMLDictionaries elem=new XMLDictionaries(element.createCopy());
  if(!deepCopy)
    elem.deleteChilds();
  return elem;
}

//-----------------------------------------------------------------------

/** UML importXMLDictionaries
 * import method the ctor is preferred
 * @param other : The Object to manage
 * @param deepCopy : if true import of children is done, otherwise not */
public void importXMLDictionaries(XMLDictionaries other, boolean deepCopy) {
  importXML(other, deepCopy);
}

//-----------------------------------------------------------------------

/** UML fromStringXMLDictionaries
 * returns an element from xml
 * @param xmlText : xml code */
public static final XMLDictionaries fromStringXMLDictionaries(String xmlText) {
  XmlBindBase base=new XmlBindBase();
  base.fromString(xmlText);
  if (!base.isNull() && base.getTagName().equals(XMLDictionaries.TAGNAME))
    return new XMLDictionaries(base);
  return null;
}

//-----------------------------------------------------------------------

protected String getPackageName() {
 return XMLDictionaries.class.getPackage().getName();
}


} // XMLDictionaries
