package com.siemens.lanbeto.concert.framework.toca.items.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Binds a dom4j element tagged item. Scalar fields are attributes named by the constants below.
 * Params and group references are child elements tagged param and paramGroupRef.
 */
public class XMLItem extends XmlBindBase
{
  // --------------------------------------------------------------------------
  // MEMBER VARIABLES
  // --------------------------------------------------------------------------

  public static final String ID = "id";
  public static final String TITLE = "title";
  public static final String NLSID = "nlsId";
  public static final String NLSPROJECT = "nlsProject";
  public static final String TOOLTIP = "tooltip";
  public static final String ICON = "icon";
  public static final String REQUIREDPERMISSION = "requiredPermission";
  public static final String CALLTYPE = "callType";
  public static final String CLAZZ = "clazz";
  public static final String USERGROUPS = "userGroups";
  public static final String TAGNAME = "item";

  /**
   * Separate from TocaAccess.CallType. The texts here are the lowercase values stored in the
   * callType attribute. Items.load also accepts texts like browser or processSingle, which have no
   * constant here.
   */
  public enum CallType {

    TSC("tsc"),
    PROCESS("process"),
    CLASS("class");

    private CallType(String text) {
      this.text = text;
    }

    public String toString() {
      return text;
    }
    private String text;
  }

  // --------------------------------------------------------------------------
  // CONSTRUCTORS
  // --------------------------------------------------------------------------

  /**
   * Empty Constructor
   */
  public XMLItem()
  {
    super();
    // A new item starts as a detached element with no attributes and no children.
    element = DocumentFactory.getInstance().createElement(TAGNAME);
  }

  /**
   * Construct a XMLItem based on a XmlBindBase.
   */
  public XMLItem(XmlBindBase base)
  {
    super(base);
  }

  /**
   * @param 	elem 	DOM-element from which object shall be taken
   */
  public XMLItem(Element elem)
  {
    super(elem);
  }


  // --------------------------------------------------------------------------
  // GETTERS AND SETTERS
  // --------------------------------------------------------------------------

  public void setCallType(CallType aValue) {
    // Stores the lowercase text, for example PROCESS becomes process, so isCallTypeProcess matches
    // it.
    setValueString(CALLTYPE, aValue.toString());
  }

  // ID
  /**
   * set the String value in the ID element.
   *
   * @param aValue
   * 	String value to set
   * @see #getId()
   */
  public void setId(String aValue) {
    setValueString(ID, aValue);
  }

  /**
   * get the String value from the ID element.
   *
   * @return
   *  String value of element
   * @see #setId(String)
   */
  public String getId() {
    return getValueString(ID);
  }

  public boolean hasId() {
    return hasAttribute(ID);
  }

  public void deleteId() {
    deleteAttribute(ID);
  }

  // TITLE
  /**
   * set the String value in the TITLE element.
   *
   * @param aValue
   * 	String value to set
   * @see #getTitle()
   */
  public void setTitle(String aValue) {
    setValueString(TITLE, aValue);
  }

  /**
   * get the String value from the TITLE element.
   *
   * @return
   *  String value of element
   * @see #setTitle(String)
   */
  public String getTitle() {
    return getValueString(TITLE);
  }

  public boolean hasTitle() {
    return hasAttribute(TITLE);
  }

  public void deleteTitle() {
    deleteAttribute(TITLE);
  }

  // NLSID
  /**
   * set the String value in the NLSID element.
   *
   * @param aValue
   * 	String value to set
   * @see #getNlsId()
   */
  public void setNlsId(String aValue) {
    setValueString(NLSID, aValue);
  }

  /**
   * get the String value from the NLSID element.
   *
   * @return
   *  String value of element
   * @see #setNlsId(String)
   */
  public String getNlsId() {
    return getValueString(NLSID);
  }

  public boolean hasNlsId() {
    return hasAttribute(NLSID);
  }

  public void deleteNlsId() {
    deleteAttribute(NLSID);
  }

  // NLSPROJECT
  /**
   * set the String value in the NLSPROJECT element.
   *
   * @param aValue
   * 	String value to set
   * @see #getNlsProject()
   */
  public void setNlsProject(String aValue) {
    setValueString(NLSPROJECT, aValue);
  }

  /**
   * get the String value from the NLSPROJECT element.
   *
   * @return
   *  String value of element
   * @see #setNlsProject(String)
   */
  public String getNlsProject() {
    return getValueString(NLSPROJECT);
  }

  public boolean hasNlsProject() {
    return hasAttribute(NLSPROJECT);
  }

  public void deleteNlsProject() {
    deleteAttribute(NLSPROJECT);
  }

  // TOOLTIP
  /**
   * set the String value in the TOOLTIP element.
   *
   * @param aValue
   * 	String value to set
   * @see #getTooltip()
   */
  public void setTooltip(String aValue) {
    setValueString(TOOLTIP, aValue);
  }

  /**
   * get the String value from the TOOLTIP element.
   *
   * @return
   *  String value of element
   * @see #setTooltip(String)
   */
  public String getTooltip() {
    return getValueString(TOOLTIP);
  }

  public boolean hasTooltip() {
    return hasAttribute(TOOLTIP);
  }

  public void deleteTooltip() {
    deleteAttribute(TOOLTIP);
  }

  // ICON
  /**
   * set the String value in the ICON element.
   *
   * @param aValue
   * 	String value to set
   * @see #getIcon()
   */
  public void setIcon(String aValue) {
    setValueString(ICON, aValue);
  }

  /**
   * get the String value from the ICON element.
   *
   * @return
   *  String value of element
   * @see #setIcon(String)
   */
  public String getIcon() {
    return getValueString(ICON);
  }

  public boolean hasIcon() {
    return hasAttribute(ICON);
  }

  public void deleteIcon() {
    deleteAttribute(ICON);
  }

  // REQUIREDPERMISSION
  /**
   * set the String value in the REQUIREDPERMISSION element.
   *
   * @param aValue
   * 	String value to set
   * @see #getRequiredPermission()
   */
  public void setRequiredPermission(String aValue) {
    setValueString(REQUIREDPERMISSION, aValue);
  }

  /**
   * get the String value from the REQUIREDPERMISSION element.
   *
   * @return
   *  String value of element
   * @see #setRequiredPermission(String)
   */
  public String getRequiredPermission() {
    return getValueString(REQUIREDPERMISSION);
  }

  public boolean hasRequiredPermission() {
    return hasAttribute(REQUIREDPERMISSION);
  }

  public void deleteRequiredPermission() {
    deleteAttribute(REQUIREDPERMISSION);
  }

  // CALLTYPE
  /**
   * set the String value in the CALLTYPE element.
   *
   * @param aValue
   *   String value to set
   * @see #getCallType()
   */
  public void setCallType(String aValue) {
	setValueString(CALLTYPE, aValue);
  }

  /**
   * get the String value from the CALLTYPE element.
   *
   * @return
   *  String value of element
   * @see #setCallType(String)
   */
  public String getCallType() {
    return getValueString(CALLTYPE);
  }

  public boolean hasCallType() {
    return hasAttribute(CALLTYPE);
  }

  public void deleteCallType() {
    deleteAttribute(CALLTYPE);
  }

  // CLAZZ
  /**
   * set the String value in the CLAZZ element.
   *
   * @param aValue
   * 	String value to set
   * @see #getClazz()
   */
  public void setClazz(String aValue) {
    setValueString(CLAZZ, aValue);
  }

  /**
   * get the String value from the CLAZZ element.
   *
   * @return
   *  String value of element
   * @see #setClazz(String)
   */
  public String getClazz() {
    return getValueString(CLAZZ);
  }

  public boolean hasClazz() {
    return hasAttribute(CLAZZ);
  }

  public void deleteClazz() {
    deleteAttribute(CLAZZ);
  }

  // USERGROUPS
  /**
   * set the String value in the USERGROUPS element.
   *
   * @param aValue
   * 	String value to set
   * @see #getUserGroups()
   */
  public void setUserGroups(String aValue) {
    setValueString(USERGROUPS, aValue);
  }

  /**
   * get the String value from the USERGROUPS element.
   *
   * @return
   *  String value of element
   * @see #setUserGroups(String)
   */
  public String getUserGroups() {
    return getValueString(USERGROUPS);
  }

  public boolean hasUserGroups() {
    return hasAttribute(USERGROUPS);
  }

  public void deleteUserGroups() {
    deleteAttribute(USERGROUPS);
  }

  /**
   * get the CallType value from the XMLItem element.
   *
   * @return
   *  CallType value
   * @see #setCallType(CallType)
   */
  public CallType getCallTypeEnum() {
    // Uppercases the stored text and maps it by name, for example process to PROCESS. Texts
    // without a constant, such as browser or processSingle, make valueOf throw
    // IllegalArgumentException.
    return CallType.valueOf(getValueString(CALLTYPE).toUpperCase());
  }

  public void setCallTypeTsc(){
    setCallType(CallType.TSC.toString());
  }

  public boolean isCallTypeTsc(){
    // A missing attribute gives false. The comparison is exact and case-sensitive, so Tsc does not
    // match.
    if(!hasCallType())return false;
    return getCallType().equals(CallType.TSC.toString());
  }

  public void setCallTypeProcess(){
    setCallType(CallType.PROCESS.toString());
  }

  public boolean isCallTypeProcess(){
    // Same exact, case-sensitive rule as isCallTypeTsc.
    if(!hasCallType())return false;
    return getCallType().equals(CallType.PROCESS.toString());
  }

  public void setCallTypeClass(){
    setCallType(CallType.CLASS.toString());
  }

  public boolean isCallTypeClass(){
    if(!hasCallType())return false;
    return getCallType().equals(CallType.CLASS.toString());
  }

  /**
   * get ParamGroupRef element at index position
   * WARNING: index in list is each element determined by the time when the XML-file was loaded;
   * if it is necessary to work with an element that doesn't exist at that time or there are more indexes
   * than when the results of #getAllParamGroupRef were fetched, this return-value might be null
   *
   * @param index
   * 	index in list
   * @return
   * 	ParamGroupRef element at index position
   */
  public XMLParamGroupRef getParamGroupRef(int index)
  {
    // if there are changes, this function will not work
    warnIfNull();

    // Like every child accessor here, this returns null when no DOM element is bound.
    if (element == null)
      return null;
    XMLParamGroupRef retVal = null;
    Element elem;

    // The index counts all child elements, params included, not only group references. An element
    // of the other kind gives null, and an index outside the list throws
    // IndexOutOfBoundsException.
    List list = element.elements();
    elem = (Element)list.get(index);
    if(elem != null && elem.getName().equals("paramGroupRef"))
      return new XMLParamGroupRef(elem);
    return retVal;
  }

  public XMLParamGroupRef appendParamGroupRef() {

    warnIfNull();

    if (element == null)
      return null;
    XMLParamGroupRef elem = new XMLParamGroupRef();
    // Added after all existing children, at the end of the content.
    element.content().add(elem.getDomElement());

    return elem;
  }

  public XMLParamGroupRef insertParamGroupRef(int index) {

    warnIfNull();

    if (element == null)
      return null;
    // The index counts all child elements. Passing the number of children puts the new element at
    // the end.
    XMLParamGroupRef elem = new XMLParamGroupRef();

    // the Node is inserted *BEFORE* the node at position <code>index</code>
    element.elements().add(index, elem.getDomElement());

    return elem;
  }

  public XMLParamGroupRef insertParamGroupRef(Element before) {

    warnIfNull();

    if (element == null || before == null)
      return null;
    XMLParamGroupRef elem = new XMLParamGroupRef();

    // the Node is inserted *BEFORE* the node <code>before</code>
    int i = 0;
    boolean done = false;

    List list = element.elements();
    for (Iterator iter = list.iterator(); iter.hasNext(); i++) {
      Element el = (Element) (iter.next());

      // Matched by equals. If before is not a child, nothing is inserted, the new element stays
      // detached and null is returned.
      if (el.equals(before)) {
        // gotcha, now insert
        list.add(i, elem.getDomElement());
        done = true;
        break;
      }
    }

    if (!done)
      elem = null;

    return elem;
  }

  public XMLParamGroupRef getFirstParamGroupRef(boolean bCreateIfNull) {

    warnIfNull();

    if (element == null)
      return null;

    Element childElem = element.element("paramGroupRef");
    if (childElem == null) {
      // With bCreateIfNull false and no child, the result is a wrapper around null rather than
      // null, so callers must check the wrapper itself.
      if (bCreateIfNull == true)
        return appendParamGroupRef();
    }
    return new XMLParamGroupRef(childElem);
  }

  /**
   * get a ParamGroupRef array with all elements
   * WARNING: index in list is each element determined by the time when the XML-file was loaded;
   * if it is necessary to work with an element that doesn't exist at that time or there are more indexes
   * than when the results of #getAllParamGroupRef were fetched, this return-value might be null
   *
   * @return
   * 	ParamGroupRef array with all elements
   */

  public XMLParamGroupRef[] getAllParamGroupRef() {

    warnIfNull();

    if (element == null)
      return null;

    Vector<Element> vector = new Vector();
    Element elem;

    // if there are changes, this function will not work
    List list = element.elements();
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      elem = (Element) (iter.next());
      // Takes only direct children tagged paramGroupRef, in document order. The result is empty,
      // not null, when there are none.
      if(elem.getName().equals("paramGroupRef"))
        vector.add(elem);
    }

    XMLParamGroupRef[] retVal = new XMLParamGroupRef[vector.size()];
    for(int i = 0; i < vector.size(); i++)
      retVal[i] = new XMLParamGroupRef(vector.get(i));

    return retVal;
  }

  /**
   * removing a ParamGroupRef element from list
   * WARNING: the DOM-element of your XMLParamGroupRef object is removed from the XML-tree and you shouldn't use
   * it any more afterwards
   *
   * @param elem
   * 	XMLParamGroupRef element to remove
   */
  public void removeParamGroupRef(XMLParamGroupRef elem)
  {
    super.removeChild(elem);
  }

  /**
   * find ParamGroupRef element with a listed attribute and name
   * WARNING: with this function you only get a copy of the XMLParamGroupRef object -- if you
   * want to change anything you should get a new DOM-element from the XML-tree and
   * instantiate a XMLParamGroupRef object on that
   *
   * @param attribute
   * 	name of attribute in list
   * @param value
   * 	value of attribute in list
   *
   * @return
   * 	XMLParamGroupRef object with the searched attributes
   */
  public XMLParamGroupRef findParamGroupRef(String attribute, String value)
  {
    warnIfNull();

    if (element == null)
      return null;
    XMLParamGroupRef retVal = null;

    Element elem;

    // if there are changes, this function will not work
    List list = element.elements();
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      elem = (Element) (iter.next());
      if(!elem.getName().equals("paramGroupRef"))
        continue;

      String val = elem.attributeValue(attribute);
      // The first match in document order wins. A null value never matches, and children without
      // the attribute are skipped.
      if ((val != null) && (val.equals(value))) {
        retVal = new XMLParamGroupRef(elem);
      break;
      }
    }

    return retVal;
  }

  /**
   * get Param element at index position
   * WARNING: index in list is each element determined by the time when the XML-file was loaded;
   * if it is necessary to work with an element that doesn't exist at that time or there are more indexes
   * than when the results of #getAllParam were fetched, this return-value might be null
   *
   * @param index
   * 	index in list
   * @return
   * 	Param element at index position
   */
  public XMLParam getParam(int index)
  {
    // if there are changes, this function will not work
    warnIfNull();

    if (element == null)
      return null;
    XMLParam retVal = null;
    Element elem;

    // Uses the same index counting as getParamGroupRef: a group reference at this index gives
    // null.
    List list = element.elements();
    elem = (Element)list.get(index);
    if(elem != null && elem.getName().equals("param"))
      return new XMLParam(elem);
    return retVal;
  }

  public XMLParam appendParam() {

    warnIfNull();

    if (element == null)
      return null;
    XMLParam elem = new XMLParam();
    // Added after all existing children, at the end of the content.
    element.content().add(elem.getDomElement());

    return elem;
  }

  public XMLParam insertParam(int index) {

    warnIfNull();

    if (element == null)
      return null;
    XMLParam elem = new XMLParam();

    // the Node is inserted *BEFORE* the node at position <code>index</code>
    element.elements().add(index, elem.getDomElement());

    return elem;
  }

  public XMLParam insertParam(Element before) {

    warnIfNull();

    if (element == null || before == null)
      return null;
    XMLParam elem = new XMLParam();

    // the Node is inserted *BEFORE* the node <code>before</code>
    int i = 0;
    boolean done = false;

    List list = element.elements();
    for (Iterator iter = list.iterator(); iter.hasNext(); i++) {
      Element el = (Element) (iter.next());

      // Matched by equals. If before is not a child, nothing is inserted and null is returned.
      if (el.equals(before)) {
        // gotcha, now insert
        list.add(i, elem.getDomElement());
        done = true;
        break;
      }
    }

    if (!done)
      elem = null;

    return elem;
  }

  public XMLParam getFirstParam(boolean bCreateIfNull) {

    warnIfNull();

    if (element == null)
      return null;

    Element childElem = element.element("param");
    if (childElem == null) {
      // With bCreateIfNull false and no param child, a wrapper around null is returned, not null.
      if (bCreateIfNull == true)
        return appendParam();
    }
    return new XMLParam(childElem);
  }

  /**
   * get a Param array with all elements
   * WARNING: index in list is each element determined by the time when the XML-file was loaded;
   * if it is necessary to work with an element that doesn't exist at that time or there are more indexes
   * than when the results of #getAllParam were fetched, this return-value might be null
   *
   * @return
   * 	Param array with all elements
   */

  public XMLParam[] getAllParam() {

    warnIfNull();

    if (element == null)
      return null;

    Vector<Element> vector = new Vector();
    Element elem;

    // if there are changes, this function will not work
    List list = element.elements();
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      elem = (Element) (iter.next());
      // Takes only direct children tagged param, in document order. The result is an empty array
      // when there are none.
      if(elem.getName().equals("param"))
        vector.add(elem);
    }

    XMLParam[] retVal = new XMLParam[vector.size()];
    for(int i = 0; i < vector.size(); i++)
      retVal[i] = new XMLParam(vector.get(i));

    return retVal;
  }

  /**
   * removing a Param element from list
   * WARNING: the DOM-element of your XMLParam object is removed from the XML-tree and you shouldn't use
   * it any more afterwards
   *
   * @param elem
   * 	XMLParam element to remove
   */
  public void removeParam(XMLParam elem)
  {
    super.removeChild(elem);
  }

  /**
   * find Param element with a listed attribute and name
   * WARNING: with this function you only get a copy of the XMLParam object -- if you
   * want to change anything you should get a new DOM-element from the XML-tree and
   * instantiate a XMLParam object on that
   *
   * @param attribute
   * 	name of attribute in list
   * @param value
   * 	value of attribute in list
   *
   * @return
   * 	XMLParam object with the searched attributes
   */
  public XMLParam findParam(String attribute, String value)
  {
    warnIfNull();

    if (element == null)
      return null;
    XMLParam retVal = null;

    Element elem;

    // if there are changes, this function will not work
    List list = element.elements();
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      elem = (Element) (iter.next());
      if(!elem.getName().equals("param"))
        continue;

      String val = elem.attributeValue(attribute);
      // The first match in document order wins, and a null value never matches.
      if ((val != null) && (val.equals(value))) {
        retVal = new XMLParam(elem);
      break;
      }
    }

    return retVal;
  }

  // helper
  /**
   * check if XmlBindBase is a XMLItem
   */
  public static boolean isXMLItem(XmlBindBase base)
  {
    // Checks only the tag name; attributes and children are not examined.
    Element elem = base.getDomElement();
    if (elem == null)
      return false;

    // only if tag-name is expected
    if(elem.getName().equals(TAGNAME))
      return true;

    return false;
  }

  /**
   * export this object as a XMLItem; maintain a clone of this DOM-element,
   * so any change on this is not visible on an object of this class
   */
  public XMLItem exportXMLItem(boolean deepCopy)
  {
    warnIfNull();

    if (element == null)
      return null;
    // createCopy makes a detached copy, so edits on the export do not reach this element. Without
    // deepCopy, deleteChilds is applied to the copy only.
    XMLItem elem = new XMLItem(element.createCopy());
    if (!deepCopy)
      elem.deleteChilds();
    return elem;
  }

  /**
   * import this object as a XMLItem; maintain a clone of the DOM-element from
   * that object, so any change on that is not visible on an object of this class
   */
  public void importXMLItem(XMLItem other, boolean deepCopy)
  {
    super.importXML(other, deepCopy);
  }

  /**
   * construct a XMLItem from a String which is parsed as XML-text.
   */
  public static final XMLItem fromStringXMLItem(String xmlText)
  {
    XmlBindBase base = new XmlBindBase();
    base.fromString(xmlText);
    // Returns null when the text yields no element or when the root tag is not item.
    if (base.isNull())
      return null;

    String elemName = base.getTagName();
    // at first check for expected tagname
    if (!elemName.equals(XMLItem.TAGNAME))
      return null;
    return new XMLItem(base);
  }

  /**
   * protected methods of XmlBindBase which have to be overwritten
   **/
  protected String getPackageName(){
    return XMLItem.class.getPackage().getName();
  }

}// XMLItem
