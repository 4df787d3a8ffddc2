package com.siemens.lanbeto.concert.spellcheck.config.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

//-----------------------------------------------------------------------------
//!<p>Binding for the "DictionaryTypes" element.<p>
//-----------------------------------------------------------------------------
public class XMLDictionaryTypes extends XmlBindBase {

  /**
   * Must equal the element name in the XML. isXMLDictionaryTypes and fromStringXMLDictionaryTypes
   * accept only exactly this name.
   */
  public static final String	TAGNAME 	= "DictionaryTypes";


//-----------------------------------------------------------------------------
//! Constructor to create a new element.
/**
 * Constructor to create a new element.
 */
  public XMLDictionaryTypes() {
    // Creates a detached element with no parent, attributes or children.
    element = DocumentFactory.getInstance().createElement(TAGNAME);
  }

//-----------------------------------------------------------------------------
//! Constructor for internal function calls.
/**
 * <p>Constructor for internal function calls.
 * <p>This method is made for to cast an elementary class to his extended
 * <p>class.
 * <p>@param ele an instance of an xmlbind element.
 * <p>@see com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase
 */
  public XMLDictionaryTypes(XmlBindBase ele) {
    // The tag name of the passed binding is not checked, so test it with isXMLDictionaryTypes
    // first.
    super(ele);
  }

//-----------------------------------------------------------------------------
//! Constructor wrapping an existing DOM element
/**
 * <br>Constructor for internal function calls.
 */
  public XMLDictionaryTypes(final Element ele) {
    super(ele);
  }


//-----------------------------------------------------------------------------
//! Return the child element at the given position as XMLDictionaryType.
/**
 * <p>Return the child element at the given position as XMLDictionaryType.
 * <p>@param index the last-1 ... 0 position in the child elements.
 * <p>@return the XMLDictionaryType element, or null if the child is no "DictionaryType".
 */
  public XMLDictionaryType getDictionaryType( int index) {
    warnIfNull();
    if( element != null) {
      Element elem;
      java.util.List<Element> li = element.elements();
      // elements() lists element children only, whatever their name, so text nodes are not
      // counted. The index must lie in 0..size-1, or the list throws IndexOutOfBoundsException.
      // With children DictionaryType, Other, DictionaryType, index 1 gives null and index 2 gives
      // the second DictionaryType.
      elem = li.get(index);
      if (elem != null && elem.getName().equals("DictionaryType"))
      return new XMLDictionaryType(elem);
    }
    return null;
  }

//-----------------------------------------------------------------------------
//! create a new Element of this reference at the last position.
/**
 * <p>create a new Element of this reference at the last position.
 * <p>@return the new XMLDictionaryType element.
 */
  public XMLDictionaryType appendDictionaryType( ) {
    warnIfNull();
    if( element == null) return null;
    XMLDictionaryType retVal = new XMLDictionaryType();
    // Added through content(), so the new child lands after every existing node, trailing text
    // included.
    element.content().add(retVal.getDomElement());
    return retVal;
  }

//-----------------------------------------------------------------------------
//! create a new Element of this reference and insert the element at a given position.
/**
 * <p>create a new Element of this reference and insert the element at a given position.
 * <p>@param index the last-1...0 position in the child elements.
 * <p>@return the new XMLDictionaryType element.
 */
  public XMLDictionaryType insertDictionaryType( int index) {
    warnIfNull();
    if( element == null) return null;
    XMLDictionaryType retVal = new XMLDictionaryType();
    // The index counts element children only: 0 inserts before the first element, and size appends
    // after the last.
    element.elements().add(index, retVal.getDomElement());
    return retVal;
  }

//-----------------------------------------------------------------------------
//! create a new Element of this reference, insert the element before a child element.
/**
 * <p>create a new Element of this reference, insert the element before a child element.
 * <p>@param before the first occurence  element before this passed element.
 * <p>@return the new XMLDictionaryType element.
 */
  public XMLDictionaryType insertDictionaryType( Element before) {
    warnIfNull();
    // A null before gives null without creating anything in the tree.
    if( element == null || before == null) return null;
    XMLDictionaryType retVal = new XMLDictionaryType();
    {
      Element elem;
      java.util.List<Element> sl = element.elements();
	  boolean done = false;
      int idx = 0;
      Iterator<Element> ite = sl.iterator();
      while(ite.hasNext()) {
        elem = ite.next();
        // idx counts element children, matching the elements() list the insert goes into.
        if(elem.equals(before)) {
          sl.add(idx, retVal.getDomElement());
		  done = true;
          // The loop must end right after the insert, since iterating further over a list just
          // modified would make the iterator fail.
          break;
        }
        idx++;
      }
	  // When before is not a direct child, nothing is inserted and the new element is dropped.
	  if (!done)
		  retVal = null;
    }
    return retVal;
  }

//-----------------------------------------------------------------------------
//! Return the first XMLDictionaryType child; create one, if there is none available.
/**
 * <p>Return the first XMLDictionaryType child; create one, if there is none available.
 * <p>@param create create a new Element, if not available.
 * <p>@return the first XMLDictionaryType element.
 */
  public XMLDictionaryType getFirstDictionaryType( boolean create) {
    warnIfNull();
    if( element == null) return null;
    // Only the first direct child with this name is looked at; deeper descendants are ignored.
    Element childElem = element.element("DictionaryType");
    if( childElem == null && create) return appendDictionaryType();
    // With create false and no such child, the null element is still passed to the constructor, so
    // the result is not null.
    return new XMLDictionaryType(childElem);
  }

//-----------------------------------------------------------------------------
//! create a array elements with all "DictionaryType".
/**
 * <p>create a array elements with all "DictionaryType".
 * <p>@return an Array instance.
 */
  public XMLDictionaryType[] getAllDictionaryType() {
    warnIfNull();
    if( element == null) return null;
    XMLDictionaryType[] retVal;
    java.util.Vector<Element> vector = new java.util.Vector<Element>();
    {
      Element elem;
      java.util.List<Element> sl = element.elements();
      Iterator<Element> ite = sl.iterator();
      while(ite.hasNext()) {
        elem = ite.next();
        // Children with other names are skipped, and the array keeps document order.
        if( elem.getName( ).equals("DictionaryType"))
          vector.add( elem);
      }
    }
    // No matching child gives an empty array. Null comes back only when this binding has no
    // element.
    retVal = new XMLDictionaryType[vector.size()];
    for( int i=0; i < vector.size(); i++)
    retVal[i] = new XMLDictionaryType( vector.get(i));
    return retVal;
  }

//-----------------------------------------------------------------------------
//! Remove a XMLDictionaryType element of this reference.
/**
 * <p>Remove a XMLDictionaryType element of this reference.
 * <p>@param ele a child element. Remove this child element and all sub-elements.
 */
  public void removeDictionaryType( XMLDictionaryType ele) {
    removeChild( ele);
  }

//-----------------------------------------------------------------------------
//! searches a child element and return the element. If not found return null.
/**
 * <p>Searches a child element and return the element. If not found, return null.
 * <p>@param attribute the attribute name to find
 * <p>@param value the value of the attribute to find
 * <p>@return a new XMLDictionaryType, or null.
 */
  public XMLDictionaryType findDictionaryType(String attribute, String value) {
    warnIfNull();
    if( element == null) return null;
    XMLDictionaryType retVal = null;
    {
      Element elem;
      java.util.List<Element> sl = element.elements();
      Iterator<Element> ite = sl.iterator();
      String val;
      while(ite.hasNext()) {
        elem = ite.next();
        // Only DictionaryType children are tested; other children never match, even with an equal
        // attribute.
        if( !elem.getName( ).equals("DictionaryType"))  continue;
        val = elem.attributeValue(attribute);
        // The first match in document order wins. A child lacking the attribute never matches, and
        // neither does a null value.
        if ((val != null) && (val.equals(value))) {
          retVal = new XMLDictionaryType( elem);
          break;
        }
      }
    }
    return retVal;
  }
//-----------------------------------------------------------------------------
//! creates a XMLDictionaryTypes and returns it deep or flat copy.
/**
 * <p>Export this element with all childs und return a new XMLDictionaryTypes element.
 * @param deep if true, copy all elements whith the child, if false return a new element thous childs.
 * @return a XMLDictionaryTypes instance.
 */
  public XMLDictionaryTypes exportXMLDictionaryTypes( final boolean deep) {
    warnIfNull();
    if( element == null) return null;
    // createCopy gives a detached deep copy. For a flat export the children are removed from the
    // copy only.
    XMLDictionaryTypes elem = new XMLDictionaryTypes( element.createCopy());
    if(!deep) elem.deleteChilds();
    return elem;
  }

//-----------------------------------------------------------------------------
//! Import a XMLDictionaryTypes and appends it deep or flat copy of this element at the last position.
/**
 * <p>Import a XMLDictionaryTypes and copy it into the childs of this element.
 * @param ele is a copy of this element and insert into this element at the last position.
 * @param deep if true, append one deep element copy, if false, append one empty copy.
 */
  public void importXMLDictionaryTypes( final XMLDictionaryTypes ele, final boolean deep) {
    importXML(ele, deep);
  }

//-----------------------------------------------------------------------------
//! Return a XMLDictionaryTypes instance from a string.
/**
 * <p>Return a XMLDictionaryTypes instance from a string. If the string
 * <p>don't contain the text of this element, this method exit with return null.
 * @param str a XML string. This string is parsed.
 * @return a XMLDictionaryTypes, created form the xml string, or null.
 */
  public static final XMLDictionaryTypes fromStringXMLDictionaryTypes( final String str) {
    XmlBindBase ele = new XmlBindBase();
    ele.fromString(str);
    // Returns null when parsing gave no element or the root carries another name.
    if( ele.isNull() || !ele.getTagName().equals(TAGNAME)) return null;
    return new XMLDictionaryTypes(ele);
  }
/**
 * <p>Here we test, it the XMLBase element is a real "DictionaryTypes"
 * <p>@return true, if the passed element is a "DictionaryTypes"
 */
  public static boolean isXMLDictionaryTypes(XmlBindBase ele) {
   // ele must not be null. An unset DOM element gives false, and the name test is case-sensitive.
   final Element elem = ele.getDomElement();
    if ((elem != null) && (elem.getName().equals(TAGNAME))) {
      return true;
    }
    return false;
  }

  /**
   * Read from the class, so it follows the class if the package is renamed.
   */
  protected String getPackageName() {
   return XMLDictionaryTypes.class.getPackage().getName();
  }
}
