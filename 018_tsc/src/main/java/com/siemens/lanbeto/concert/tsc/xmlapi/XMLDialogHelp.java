package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/** <p>XMLHandler API for managing tag "dialogHelp"</p>
 *  
 *  <p>XML-Example:</p>
 *  <pre>
 *    &lt;dialogHelp [user1..user4="string"] [imageNlsPath="string"] [iconPath="string"]
 *       [isManual="true | false"] [concertVersion="string"] [msgBoxNote="string"]
 *       [msgBoxAttention="string"] [localHelp="true | false"]&gt;
 *     &lt;title .../&gt;
 *     &lt;section .../&gt;
 *     &lt;caption1 .../&gt;
 *  &lt;/dialogHelp&gt;
 *  </pre>
 */
public class XMLDialogHelp extends XmlBindBase {
  /* User defined attributes */
  /**User defined attributes*/
  public static final String USER1 = "user1";
  /**@see #USER1*/
  public static final String USER2 = "user2";
  /**@see #USER1*/
  public static final String USER3 = "user3";
  /**@see #USER1*/
  public static final String USER4 = "user4";
  /* System defined attributes */
  /**System defined attributes*/
  public static final String IMAGENLSPATH = "imageNlsPath";
  /**@see #IMAGENLSPATH*/
  public static final String ICONPATH = "iconPath";
  /**@see #IMAGENLSPATH*/
  public static final String ISMANUAL = "isManual";
  /**@see #IMAGENLSPATH*/
  public static final String CONCERTVERSION = "concertVersion";
  /**@see #IMAGENLSPATH*/
  public static final String MSGBOXNOTE = "msgBoxNote";
  /**@see #IMAGENLSPATH*/
  public static final String MSGBOXATTENTION = "msgBoxAttention";
  /**@see #IMAGENLSPATH*/
  public static final String LOCALHELP = "localHelp";

  /* Tag name */
  /**Tag name*/
  public static final String TAGNAME = "dialogHelp";
  
  /** Constructor, which will initialize an XMLDialogHelp-Object bound to a new dialogHelp element
   */
  public XMLDialogHelp() {
    // The new element has no parent and no document; it stays detached until a caller adds it to a
    // tree.
    this.element = DocumentFactory.getInstance().createElement(TAGNAME);
  }
  
  /** Constructor which will create an object and initialize it with given
   *  XmlBindBase-Object.
   *  
   *  @param base XmlBindBase-Object to reference to
   */
  public XMLDialogHelp(XmlBindBase base) {
    super(base);
  }
  
  /** Constructor which will create an object bound to the given element.
   *  
   *  @param element DOM element to bind to
   */
  public XMLDialogHelp(Element element) {
    super(element);
  }
  
  /**
   * Set user1
   * @param value New value for user1
   */
  public void setUser1(final String value) {
    setValueString(USER1,value);
  }
  /**
   * Get user1
   * @return Value of user1
   */
  public String getUser1() {
    return getValueString(USER1);
  }
  /**
   * Check if attribute user1 is set/exists
   * @return true exists - false not existing attribute
   */
  public boolean hasUser1() {
    return hasAttribute(USER1);
  }
  /**
   * Delete attribute user1
   */
  public void deleteUser1() {
    deleteAttribute(USER1);
  }
  /**
   * Set user2
   * @param value New value for user2
   */
  public void setUser2(final String value) {
    setValueString(USER2,value);
  }
  /**
   * Get user2
   * @return Value of user2
   */
  public String getUser2() {
    return getValueString(USER2);
  }
  /**
   * Check if attribute user2 is set/exists
   * @return true exists - false not existing attribute
   */
  public boolean hasUser2() {
    return hasAttribute(USER2);
  }
  /**
   * Delete attribute user2
   */
  public void deleteUser2() {
    deleteAttribute(USER2);
  }
  /**
   * Set user3
   * @param value New value for user3
   */
  public void setUser3(final String value) {
    setValueString(USER3,value);
  }
  /**
   * Get user3
   * @return Value of user3
   */
  public String getUser3() {
    return getValueString(USER3);
  }
  /**
   * Check if attribute user3 is set/exists
   * @return true exists - false not existing attribute
   */
  public boolean hasUser3() {
    return hasAttribute(USER3);
  }
  /**
   * Delete attribute user3
   */
  public void deleteUser3() {
    deleteAttribute(USER3);
  }
  /**
   * Set user4
   * @param value New value for user4
   */
  public void setUser4(final String value) {
    setValueString(USER4,value);
  }
  /**
   * Get user4
   * @return Value of user4
   */
  public String getUser4() {
    return getValueString(USER4);
  }
  /**
   * Check if attribute user4 is set/exists
   * @return true exists - false not existing attribute
   */
  public boolean hasUser4() {
    return hasAttribute(USER4);
  }
  /**
   * Delete attribute user4
   */
  public void deleteUser4() {
    deleteAttribute(USER4);
  }
  /**
   * Set imageNlsPath
   * @param value New value for imageNlsPath
   */
  public void setImageNlsPath(final String value) {
    setValueString(IMAGENLSPATH,value);
  }
  /**
   * Get imageNlsPath
   * @return Value of imageNlsPath
   */
  public String getImageNlsPath() {
    return getValueString(IMAGENLSPATH);
  }
  /**
   * Check if attribute imageNlsPath is set/exists
   * @return true exists - false not existing attribute
   */
  public boolean hasImageNlsPath() {
    return hasAttribute(IMAGENLSPATH);
  }
  /**
   * Delete attribute imageNlsPath
   */
  public void deleteImageNlsPath() {
    deleteAttribute(IMAGENLSPATH);
  }
  /**
   * Set iconPath
   * @param value New value for iconPath
   */
  public void setIconPath(final String value) {
    setValueString(ICONPATH,value);
  }
  /**
   * Get iconPath
   * @return Value of iconPath
   */
  public String getIconPath() {
    return getValueString(ICONPATH);
  }
  /**
   * Check if attribute iconPath is set/exists
   * @return true exists - false not existing attribute
   */
  public boolean hasIconPath() {
    return hasAttribute(ICONPATH);
  }
  /**
   * Delete attribute iconPath
   */
  public void deleteIconPath() {
    deleteAttribute(ICONPATH);
  }
  /**
   * Set isManual
   * @param value New value for isManual
   */
  public void setIsManual(final boolean value) {
    setValueBool(ISMANUAL,value);
  }
  /**
   * Get isManual
   * @return Value of isManual
   */
  public boolean getIsManual() {
    return getValueBool(ISMANUAL);
  }
  /**
   * Check if attribute isManual is set/exists
   * @return true exists - false not set attribute
   */
  public boolean hasIsManual() {
    return hasAttribute(ISMANUAL);
  }
  /**
   * Delete attribute isManual
   */
  public void deleteIsManual() {
    deleteAttribute(ISMANUAL);
  }
  /**
   * Set concertVersion
   * @param value New value for concertVersion
   */
  public void setConcertVersion(final String value) {
    setValueString(CONCERTVERSION,value);
  }
  /**
   * Get concertVersion
   * @return Value of concertVersion
   */
  public String getConcertVersion() {
    return getValueString(CONCERTVERSION);
  }
  /**
   * Check if attribute concertVersion is set/exists
   * @return true exists - false not existing attribute
   */
  public boolean hasConcertVersion() {
    return hasAttribute(CONCERTVERSION);
  }
  /**
   * Delete attribute concertVersion
   */
  public void deleteConcertVersion() {
    deleteAttribute(CONCERTVERSION);
  }
  /**
   * Set msgBoxNote
   * @param value New value for msgBoxNote
   */
  public void setMsgBoxNote(final String value) {
    setValueString(MSGBOXNOTE,value);
  }
  /**
   * Get msgBoxNote
   * @return Value of msgBoxNote
   */
  public String getMsgBoxNote() {
    return getValueString(MSGBOXNOTE);
  }
  /**
   * Check if attribute msgBoxNote is set/exists
   * @return true exists - false not existing attribute
   */
  public boolean hasMsgBoxNote() {
    return hasAttribute(MSGBOXNOTE);
  }
  /**
   * Delete attribute msgBoxNote
   */
  public void deleteMsgBoxNote() {
    deleteAttribute(MSGBOXNOTE);
  }
  /**
   * Set msgBoxAttention
   * @param value New value for msgBoxAttention
   */
  public void setMsgBoxAttention(final String value) {
    setValueString(MSGBOXATTENTION,value);
  }
  /**
   * Get msgBoxAttention
   * @return Value of msgBoxAttention
   */
  public String getMsgBoxAttention() {
    return getValueString(MSGBOXATTENTION);
  }
  /**
   * Check if attribute msgBoxAttention is set/exists
   * @return true exists - false not existing attribute
   */
  public boolean hasMsgBoxAttention() {
    return hasAttribute(MSGBOXATTENTION);
  }
  /**
   * Delete attribute msgBoxAttention
   */
  public void deleteMsgBoxAttention() {
    deleteAttribute(MSGBOXATTENTION);
  }
  /**
   * Set LocalHelp
   * @param value New value for LocalHelp
   */
  public void setLocalHelp(final boolean value) {
    setValueBool(LOCALHELP,value);
  }
  /**
   * Get LocalHelp
   * @return Value of LocalHelp
   */
  public boolean getLocalHelp() {
    return getValueBool(LOCALHELP);
  }
  /**
   * Check if attribute LocalHelp is set/exists
   * @return true exists - false not existing attribute
   */
  public boolean hasLocalHelp() {
    return hasAttribute(LOCALHELP);
  }
  /**
   * Delete attribute LocalHelp
   */
  public void deleteLocalHelp() {
    deleteAttribute(LOCALHELP);
  }
  
  /** Get subtag title with index position within XML-block of this element
   *  
   *  @param index Index position
   *  @return Object bound to found subtag or null
   */
  public XMLTitle getTitle(final int index) {
    warnIfNull();
    if (this.element != null) {
      // The index counts every child element, whatever its name. With children title, section,
      // title, the second title sits at index 2, not 1. An index outside 0 to child count - 1
      // makes the list throw IndexOutOfBoundsException instead of returning null.
      Element elem = this.element.elements().get(index);
      // If the child at that index has another name, null is returned; the search does not move on
      // to the next title.
      if (elem != null && elem.getName().equals("title"))
        return new XMLTitle(elem);
    }
    return null;
  }

  /** Append new subtag title each time called of this element
   *  
   *  @return XMLTitle Object bound to new part
   */
  public XMLTitle appendTitle() {
    warnIfNull();
    // With no bound element nothing is created and null is returned.
    if (this.element == null) return null;
    XMLTitle elem = new XMLTitle();
    // Each call adds one more title after all existing children, whatever their names.
    this.element.add(elem.getDomElement());
    return elem;
  }

  /** Insert new subtag title at specific position of this element
   *  
   *  @param index Position at which to insert the new title
   *  @return XMLTitle Object bound to new part
   */
  public XMLTitle insertTitle(final int index) {
    warnIfNull();
    if (this.element == null) return null;
    XMLTitle elem = new XMLTitle();
    // elements() is a live list backed by the dom4j element, so adding to it attaches the new
    // title. The index may range from 0 to the child count and counts children of every name.
    this.element.elements().add(index,elem.getDomElement());
    return elem;
  }

  /** Insert new subtag title before given element of this element
   * 
   * @param before XMLElement which is referenced for insert position
   * @return XMLTitle Object bound to new element or null
   */
  public XMLTitle insertTitle(final Element before) {
    warnIfNull();
    if (this.element == null || before == null) return null;
    XMLTitle elem = new XMLTitle();
    List list = this.element.elements();
    int size = list.size();
    // Only the first child equal to before is used. If before is not a direct child, the loop ends
    // without inserting and the new XMLTitle is attached nowhere.
    for(int i = 0;i < size;i++) {
      if(((Element)list.get(i)).equals(before)) {
        list.add(i,elem.getDomElement());
        return elem;
      }
    }
    return null;
  }

  /** Get Object of first subtag title of this element if available.
   *  If no title was found, and bCreateIfNull is true then creates a new
   *  part, otherwise an object bound to no element is returned.
   *  
   * @param bCreateIfNull If true and none found, then create new object 
   * @return XMLTitle Object bound to found element
   */
  public XMLTitle getFirstTitle(boolean bCreateIfNull) {
    warnIfNull();
    if (this.element == null) return null;
    // element(name) returns only the first direct child with that name; deeper titles are not
    // searched.
    Element childElem = this.element.element("title");
    if (childElem == null && bCreateIfNull) {
      return appendTitle();
    } else {
      // This branch also runs when no title exists and bCreateIfNull is false. The result then
      // wraps a null element instead of being null itself, so callers must check it before use.
      return new XMLTitle(childElem);
    }
  }

  /** Get Object of all subtag title of this element as array if any included
   *  
   * @return XMLTitle-Array bound to found elements
   */
  public XMLTitle[] getAllTitle() {
    warnIfNull();
    if (this.element == null) return null;
    List list = this.element.elements();
    ArrayList<XMLTitle> vector = new ArrayList<XMLTitle>(list.size ());
    int size = list.size();
    // Document order is kept. With no title children the result is an empty array; it is null only
    // when this object has no bound element.
    for(int i = 0;i < size;i++) {
      Element elem = (Element)list.get(i);
      if(elem.getName().equals("title")) {
        vector.add(new XMLTitle(elem));
      }
    }
    return vector.toArray(new XMLTitle[vector.size()]);
  }

  /** Remove subtag title with given Object from this element
   *  
   * @param elem XMLTitle Object to find
   */
  public void removeTitle(final XMLTitle elem) {
    removeChild(elem);
  }

  /** Find Object of subtag title with given additional attribute value pair from this element
   * 
   * @param attribute Key of attribute to find for match
   * @param value Value of attribute to find for match
   * @return XMLTitle Object of the last match or null
   */
  public XMLTitle findTitle(String attribute, String value) {
    warnIfNull();
    if (this.element == null) return null;
    XMLTitle retVal = null;
    List list = this.element.elements();
    int size = list.size();
    // The loop does not stop at a hit, so with several matches the last one in document order
    // wins. A child without the attribute never matches, and a null value never matches anything.
    for(int i = 0;i < size;i++) {
      Element elem = (Element)list.get(i);
      if(elem.getName().equals("title")) {
        String val = elem.attributeValue(attribute);
        if(val!= null && val.equals(value)) retVal = new XMLTitle(elem);
      }
    }
    return retVal;
  }

  /** Get subtag section with index position within XML-block of this element
   *  
   *  @param index Index position
   *  @return Object bound to found subtag or null
   */
  public XMLSection getSection(final int index) {
    warnIfNull();
    if (this.element != null) {
      // Same rule as for titles: the index counts children of every name and must be within range.
      Element elem = this.element.elements().get(index);
      if (elem != null && elem.getName().equals("section"))
        return new XMLSection(elem);
    }
    return null;
  }

  /** Append new subtag section each time called of this element
   *  
   *  @return XMLSection Object bound to new part
   */
  public XMLSection appendSection() {
    warnIfNull();
    if (this.element == null) return null;
    XMLSection elem = new XMLSection();
    this.element.add(elem.getDomElement());
    return elem;
  }

  /** Insert new subtag section at specific position of this element
   *  
   *  @param index Position at which to insert the new section
   *  @return XMLSection Object bound to new part
   */
  public XMLSection insertSection(final int index) {
    warnIfNull();
    if (this.element == null) return null;
    XMLSection elem = new XMLSection();
    // Live list of this element; the index counts all children and may equal the child count to
    // append.
    this.element.elements().add(index,elem.getDomElement());
    return elem;
  }

  /** Insert new subtag section before given element of this element
   * 
   * @param before XMLElement which is referenced for insert position
   * @return XMLSection Object bound to new element or null
   */
  public XMLSection insertSection(final Element before) {
    warnIfNull();
    if (this.element == null || before == null) return null;
    XMLSection elem = new XMLSection();
    List list = this.element.elements();
    int size = list.size();
    // If before is not a direct child, null is returned and the new section is never attached.
    for(int i = 0;i < size;i++) {
      if(((Element)list.get(i)).equals(before)) {
        list.add(i,elem.getDomElement());
        return elem;
      }
    }
    return null;
  }

  /** Get Object of first subtag section of this element if available.
   *  If no section was found, and bCreateIfNull is true then creates a new
   *  part, otherwise an object bound to no element is returned.
   *  
   * @param bCreateIfNull If true and none found, then create new object 
   * @return XMLSection Object bound to found element
   */
  public XMLSection getFirstSection(boolean bCreateIfNull) {
    warnIfNull();
    if (this.element == null) return null;
    Element childElem = this.element.element("section");
    if (childElem == null && bCreateIfNull) {
      return appendSection();
    } else {
      // Wraps a null element when no section exists and bCreateIfNull is false.
      return new XMLSection(childElem);
    }
  }

  /** Get Object of all subtag section of this element as array if any included
   *  
   * @return XMLSection-Array bound to found elements
   */
  public XMLSection[] getAllSection() {
    warnIfNull();
    if (this.element == null) return null;
    List list = this.element.elements();
    ArrayList<XMLSection> vector = new ArrayList<XMLSection>(list.size ());
    int size = list.size();
    // Keeps document order; an empty array when there are no sections.
    for(int i = 0;i < size;i++) {
      Element elem = (Element)list.get(i);
      if(elem.getName().equals("section")) {
        vector.add(new XMLSection(elem));
      }
    }
    return vector.toArray(new XMLSection[vector.size()]);
  }

  /** Remove subtag section with given Object from this element
   *  
   * @param elem XMLSection Object to find
   */
  public void removeSection(final XMLSection elem) {
    removeChild(elem);
  }

  /** Find Object of subtag section with given additional attribute value pair from this element
   * 
   * @param attribute Key of attribute to find for match
   * @param value Value of attribute to find for match
   * @return XMLSection Object of the last match or null
   */
  public XMLSection findSection(String attribute, String value) {
    warnIfNull();
    if (this.element == null) return null;
    XMLSection retVal = null;
    List list = this.element.elements();
    int size = list.size();
    // Every match overwrites the previous one, so the last section in document order is returned.
    for(int i = 0;i < size;i++) {
      Element elem = (Element)list.get(i);
      if(elem.getName().equals("section")) {
        String val = elem.attributeValue(attribute);
        if(val!= null && val.equals(value)) retVal = new XMLSection(elem);
      }
    }
    return retVal;
  }

  /** Get subtag caption1 with index position within XML-block of this element
   *  
   *  @param index Index position
   *  @return Object bound to found subtag or null
   */
  public XMLCaption1 getCaption1(final int index) {
    warnIfNull();
    if (this.element != null) {
      // Same rule as for titles: the index counts children of every name and must be within range.
      Element elem = this.element.elements().get(index);
      if (elem != null && elem.getName().equals("caption1"))
        return new XMLCaption1(elem);
    }
    return null;
  }

  /** Append new subtag caption1 each time called of this element
   *  
   *  @return XMLCaption1 Object bound to new part
   */
  public XMLCaption1 appendCaption1() {
    warnIfNull();
    if (this.element == null) return null;
    XMLCaption1 elem = new XMLCaption1();
    this.element.add(elem.getDomElement());
    return elem;
  }

  /** Insert new subtag caption1 at specific position of this element
   *  
   *  @param index Position at which to insert the new caption1
   *  @return XMLCaption1 Object bound to new part
   */
  public XMLCaption1 insertCaption1(final int index) {
    warnIfNull();
    if (this.element == null) return null;
    XMLCaption1 elem = new XMLCaption1();
    // Live list of this element; the index counts all children and may equal the child count to
    // append.
    this.element.elements().add(index,elem.getDomElement());
    return elem;
  }

  /** Insert new subtag caption1 before given element of this element
   * 
   * @param before XMLElement which is referenced for insert position
   * @return XMLCaption1 Object bound to new element or null
   */
  public XMLCaption1 insertCaption1(final Element before) {
    warnIfNull();
    if (this.element == null || before == null) return null;
    XMLCaption1 elem = new XMLCaption1();
    List list = this.element.elements();
    int size = list.size();
    // If before is not a direct child, null is returned and the new caption1 is never attached.
    for(int i = 0;i < size;i++) {
      if(((Element)list.get(i)).equals(before)) {
        list.add(i,elem.getDomElement());
        return elem;
      }
    }
    return null;
  }

  /** Get Object of first subtag caption1 of this element if available.
   *  If no caption1 was found, and bCreateIfNull is true then creates a new
   *  part, otherwise an object bound to no element is returned.
   *  
   * @param bCreateIfNull If true and none found, then create new object 
   * @return XMLCaption1 Object bound to found element
   */
  public XMLCaption1 getFirstCaption1(boolean bCreateIfNull) {
    warnIfNull();
    if (this.element == null) return null;
    Element childElem = this.element.element("caption1");
    if (childElem == null && bCreateIfNull) {
      return appendCaption1();
    } else {
      // Wraps a null element when no caption1 exists and bCreateIfNull is false.
      return new XMLCaption1(childElem);
    }
  }

  /** Get Object of all subtag caption1 of this element as array if any included
   *  
   * @return XMLCaption1-Array bound to found elements
   */
  public XMLCaption1[] getAllCaption1() {
    warnIfNull();
    if (this.element == null) return null;
    List list = this.element.elements();
    ArrayList<XMLCaption1> vector = new ArrayList<XMLCaption1>(list.size ());
    int size = list.size();
    // Keeps document order; an empty array when there are no caption1 children.
    for(int i = 0;i < size;i++) {
      Element elem = (Element)list.get(i);
      if(elem.getName().equals("caption1")) {
        vector.add(new XMLCaption1(elem));
      }
    }
    return vector.toArray(new XMLCaption1[vector.size()]);
  }

  /** Remove subtag caption1 with given Object from this element
   *  
   * @param elem XMLCaption1 Object to find
   */
  public void removeCaption1(final XMLCaption1 elem) {
    removeChild(elem);
  }

  /** Find Object of subtag caption1 with given additional attribute value pair from this element
   * 
   * @param attribute Key of attribute to find for match
   * @param value Value of attribute to find for match
   * @return XMLCaption1 Object of the last match or null
   */
  public XMLCaption1 findCaption1(String attribute, String value) {
    warnIfNull();
    if (this.element == null) return null;
    XMLCaption1 retVal = null;
    List list = this.element.elements();
    int size = list.size();
    // Every match overwrites the previous one, so the last caption1 in document order is returned.
    for(int i = 0;i < size;i++) {
      Element elem = (Element)list.get(i);
      if(elem.getName().equals("caption1")) {
        String val = elem.attributeValue(attribute);
        if(val!= null && val.equals(value)) retVal = new XMLCaption1(elem);
      }
    }
    return retVal;
  }

  public static boolean isXMLDialogHelp(XmlBindBase base) {
    // base must not be null. A base bound to no element gives false.
    Element elem =  base.getDomElement();
    if (elem != null && elem.getName().equals(TAGNAME)) {
      return true;
    } else {
      return false;
    }
  }

  public XMLDialogHelp exportXMLDialogHelp(boolean deepCopy) {
    warnIfNull();
    if (this.element == null) return null;
    XMLDialogHelp elem;
    if (deepCopy) {
      // Deep copy: createCopy duplicates the element with its attributes and all descendants,
      // detached from this tree.
      elem = new XMLDialogHelp(this.element.createCopy());
    } else {
      // Shallow copy: only the attributes are copied onto a fresh element. Title, section and
      // caption1 children are left out.
      elem = new XMLDialogHelp();
      elem.element.appendAttributes(this.element);
    }
    return elem;
  }

  public void importXMLDialogHelp(XMLDialogHelp element, boolean deepCopy) {
    importXML(element,deepCopy);
  }

  public static final XMLDialogHelp fromStringXMLDialogHelp(String str) {
    XmlBindBase base = new XmlBindBase();
    base.fromString(str);
    // isNull is tested first, so getTagName is only asked of a parsed base. A string whose root is
    // another tag gives null.
    if (base.isNull() || !base.getTagName().equals(TAGNAME)) {
      return null;
    }
    return new XMLDialogHelp(base);
  }

  protected String getPackageName() {
    // The class is named literally, so a subclass instance still reports this package unless it
    // overrides the method.
    return (XMLDialogHelp.class.getPackage().getName());
  }
}
