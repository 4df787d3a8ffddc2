package com.siemens.lanbeto.concert.spellcheck.config.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

//-----------------------------------------------------------------------------
//!<p>Binding for the "MaxSuggestions" element.<p>
//-----------------------------------------------------------------------------
public class XMLMaxSuggestions extends XmlBindBase {

  /**
   * Must equal the element name in the XML. isXMLMaxSuggestions and fromStringXMLMaxSuggestions
   * accept only exactly this name.
   */
  public static final String	TAGNAME 	= "MaxSuggestions";


//-----------------------------------------------------------------------------
//! Constructor to create a new element.
/**
 * Constructor to create a new element.
 */
  public XMLMaxSuggestions() {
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
  public XMLMaxSuggestions(XmlBindBase ele) {
    // The tag name of the passed binding is not checked, so test it with isXMLMaxSuggestions
    // first.
    super(ele);
  }

//-----------------------------------------------------------------------------
//! Constructor wrapping an existing DOM element
/**
 * <br>Constructor for internal function calls.
 */
  public XMLMaxSuggestions(final Element ele) {
    super(ele);
  }


//-----------------------------------------------------------------------------
//! creates a XMLMaxSuggestions and returns it deep or flat copy.
/**
 * <p>Export this element with all childs und return a new XMLMaxSuggestions element.
 * @param deep if true, copy all elements whith the child, if false return a new element thous childs.
 * @return a XMLMaxSuggestions instance.
 */
  public XMLMaxSuggestions exportXMLMaxSuggestions( final boolean deep) {
    warnIfNull();
    if( element == null) return null;
    // createCopy gives a detached deep copy. For a flat export the children are removed from the
    // copy only.
    XMLMaxSuggestions elem = new XMLMaxSuggestions( element.createCopy());
    if(!deep) elem.deleteChilds();
    return elem;
  }

//-----------------------------------------------------------------------------
//! Import a XMLMaxSuggestions and appends it deep or flat copy of this element at the last position.
/**
 * <p>Import a XMLMaxSuggestions and copy it into the childs of this element.
 * @param ele is a copy of this element and insert into this element at the last position.
 * @param deep if true, append one deep element copy, if false, append one empty copy.
 */
  public void importXMLMaxSuggestions( final XMLMaxSuggestions ele, final boolean deep) {
    importXML(ele, deep);
  }

//-----------------------------------------------------------------------------
//! Return a XMLMaxSuggestions instance from a string.
/**
 * <p>Return a XMLMaxSuggestions instance from a string. If the string
 * <p>don't contain the text of this element, this method exit with return null.
 * @param str a XML string. This string is parsed.
 * @return a XMLMaxSuggestions, created form the xml string, or null.
 */
  public static final XMLMaxSuggestions fromStringXMLMaxSuggestions( final String str) {
    XmlBindBase ele = new XmlBindBase();
    ele.fromString(str);
    // Returns null when parsing gave no element or the root carries another name.
    if( ele.isNull() || !ele.getTagName().equals(TAGNAME)) return null;
    return new XMLMaxSuggestions(ele);
  }
/**
 * <p>Here we test, it the XMLBase element is a real "MaxSuggestions"
 * <p>@return true, if the passed element is a "MaxSuggestions"
 */
  public static boolean isXMLMaxSuggestions(XmlBindBase ele) {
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
   return XMLMaxSuggestions.class.getPackage().getName();
  }
}
