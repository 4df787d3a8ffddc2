package com.siemens.lanbeto.concert.spellcheck.config.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

//-----------------------------------------------------------------------------
//!<p> Elementname of this element was "DictionaryType".
//-----------------------------------------------------------------------------
public class XMLDictionaryType extends XmlBindBase {

  /**
   * Attribute names as written in the XML. The getters, setters and the has and delete methods all
   * look attributes up by these exact strings, so renaming one stops existing files from being
   * read.
   */
  public static final String	TYPE		= "type";
  public static final String	DICTIONARIES	= "dictionaries";
  public static final String	CHANGES		= "changes";

  /**
   * Element name checked by isXMLDictionaryType and fromStringXMLDictionaryType.
   * XMLDictionaryTypes matches its children against the same literal, so both must change
   * together.
   */
  public static final String	TAGNAME 	= "DictionaryType";


//-----------------------------------------------------------------------------
//! Constructor to create a new element
//-----------------------------------------------------------------------------  
  public XMLDictionaryType() {
    // Creates a detached element with no parent, attributes or children. It joins a tree only when
    // a parent adds it.
    element = DocumentFactory.getInstance().createElement(TAGNAME);
  }

//-----------------------------------------------------------------------------
//! Constructor for internal function calls.
//! This method is made for to cast an elementary class to his extended
//! class.
//-----------------------------------------------------------------------------
  public XMLDictionaryType(XmlBindBase ele) {
    // The tag name of the passed binding is not checked here, so test it with isXMLDictionaryType
    // first.
    super(ele);
  }

//-----------------------------------------------------------------------------
//! Constructor wrapping an existing DOM element
//-----------------------------------------------------------------------------
  public XMLDictionaryType(final Element ele) {
    super(ele);
  }


//-----------------------------------------------------------------------------
//! <b>Attribute "type":</b><br>
//!<p> 
//-----------------------------------------------------------------------------
  public void setType(final String attribut) {
    setValueString(TYPE, attribut);
  }
/**
 * <b>Attribute "type":</b><br>
 *<p> 
 * @return the Attribut/the Value as String
 */
  public String getType() {
    return getValueString(TYPE);
  }
/**
 * <b>Attribute "type":</b><br>
 *<p> 
 * @return true, if the property is available
 */
  public boolean hasType() {
    return hasAttribute(TYPE);
  }
/**
 * <b>Delete Attribute "type":</b><br>
 */
  public void deleteType() {
    deleteAttribute(TYPE);
  }


//-----------------------------------------------------------------------------
//! <b>Attribute "dictionaries":</b><br>
//!<p> 
//-----------------------------------------------------------------------------
  public void setDictionaries(final String attribut) {
    setValueString(DICTIONARIES, attribut);
  }
/**
 * <b>Attribute "dictionaries":</b><br>
 *<p> 
 * @return the Attribut/the Value as String
 */
  public String getDictionaries() {
    return getValueString(DICTIONARIES);
  }
/**
 * <b>Attribute "dictionaries":</b><br>
 *<p> 
 * @return true, if the property is available
 */
  public boolean hasDictionaries() {
    return hasAttribute(DICTIONARIES);
  }
/**
 * <b>Delete Attribute "dictionaries":</b><br>
 */
  public void deleteDictionaries() {
    deleteAttribute(DICTIONARIES);
  }


//-----------------------------------------------------------------------------
//! <b>Attribute "changes":</b><br>
//!<p> 
//-----------------------------------------------------------------------------
  public void setChanges(final String attribut) {
    setValueString(CHANGES, attribut);
  }
/**
 * <b>Attribute "changes":</b><br>
 *<p> 
 * @return the Attribut/the Value as String
 */
  public String getChanges() {
    return getValueString(CHANGES);
  }
/**
 * <b>Attribute "changes":</b><br>
 *<p> 
 * @return true, if the property is available
 */
  public boolean hasChanges() {
    return hasAttribute(CHANGES);
  }
/**
 * <b>Delete Attribute "changes":</b><br>
 */
  public void deleteChanges() {
    deleteAttribute(CHANGES);

  }

//-----------------------------------------------------------------------------
//! Here we test, it the XMLBase element is a real "DictionaryType"
/**
 * Here we test, it the XMLBase element is a real "DictionaryType"
 *<p>
 * @return true, if the passed element is a "DictionaryType"
 */
  public static boolean isXMLDictionaryType(XmlBindBase ele) {
   // ele must not be null, or this call throws NullPointerException. An unset DOM element gives
   // false.
   final Element elem = ele.getDomElement();
    // The name comparison is exact and case-sensitive.
    if ((elem != null) && (elem.getName().equals(TAGNAME))) {
      return true;
    }
    return false;
  }


//-----------------------------------------------------------------------------
//! Export this element with all childs und return a new XMLDictionaryType element.
/**
 * <p>Export this element with all childs und return a new XMLDictionaryType element.
 * 
 * @param deep if true, copy all elements whith the child, if false return a new
 * element thous childs.
 * @return a XMLDictionaryType instance.
 */
  public XMLDictionaryType exportXMLDictionaryType( final boolean deep) {
    warnIfNull();
    if( element == null) return null;
    // createCopy gives a detached deep copy, so changes to the result never touch this tree.
    XMLDictionaryType elem = new XMLDictionaryType( element.createCopy());
    // For a flat export the children are removed from the copy only, never from this element.
    if(!deep) elem.deleteChilds();
    return elem;
  }

//-----------------------------------------------------------------------------
//! Import a XMLDictionaryType and copy it into the childs of this element.
/**
 * <p>Import a XMLDictionaryType and copy it into the childs of this element.
 * @param ele is a copy of this element and insert into this element at the last position.
 * @param deep if true, append one deep element copy, if false, append one empty copy.
 */
  public void importXMLDictionaryType( final XMLDictionaryType ele, final boolean deep) {
    importXML(ele, deep);
  }

//-----------------------------------------------------------------------------
//! Return a XMLDictionaryType instance from a string. If the string
/**
 * <p>Return a XMLDictionaryType instance from a string. If the string
 * don't contain the text of this element, this method exit with return null.
 * @param str a XML string. This string is parsed.
 * @return a XMLDictionaryType, created from the xml string, or null.
 */
  public static final XMLDictionaryType fromStringXMLDictionaryType( final String str) {
    XmlBindBase ele = new XmlBindBase();
    ele.fromString(str);
    // Returns null when parsing gave no element or the root has another name, for example a string
    // whose root is DictionaryTypes.
    if( ele.isNull() || !ele.getTagName().equals(TAGNAME)) return null;
    return new XMLDictionaryType(ele);
  }

/**
 * <p>Create the name of the package.
 * @return package name for this project.
 */
  protected String getPackageName() {
   // Read from the class, so the name follows the class if the package is renamed.
   return XMLDictionaryType.class.getPackage().getName();
  }
}
