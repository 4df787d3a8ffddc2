/*
 * Wraps a dom4j element named "section" and gives typed access to it: six optional string
 * attributes, and four kinds of child element (text, list, helpTable, image). Each attribute has a
 * set, get, has and delete method, all handing the constant attribute name to the XmlBindBase
 * helpers. Each child kind has the same method set: get by index, append, insert by index or
 * before a sibling, first, all, remove and find by attribute value. Apart from remove, these child
 * methods call warnIfNull first and return null when no element is wrapped. Static helpers test a
 * node's tag and parse a section from an XML string.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 *  element with name= "section"
 */
public class XMLSection extends XmlBindBase {

    /**
     *  Optional attribute.
     */
    public static final String LAYOUTREF = "layoutRef";

    /**
     *  Optional attribute.
     */
    public static final String USER1 = "user1";

    /**
     *  Optional attribute.
     */
    public static final String USER2 = "user2";

    /**
     *  Optional attribute.
     */
    public static final String USER3 = "user3";

    /**
     *  Optional attribute.
     */
    public static final String USER4 = "user4";

    /**
     *  Optional attribute.
     */
    public static final String FILTER = "filter";

    /**
     *  Name of XML tag
     *  Optional tag.
     */
    public static final String TAGNAME = "section";



    /**
     *  create new xmlElement.
     */
    public XMLSection() {
        // The new element comes from the shared DocumentFactory and has no parent or document
        // until some caller adds it to a tree.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     *  copy constructor
     */
    public XMLSection(XmlBindBase master) {
        super(master);
    }

    /**
     *  encapsulate dom4j element.
     */
    public XMLSection(Element element) {
        super(element);
    }

    // attribute methods
    // --------------------------------------------------------------------------

    /**
     *  Optional attribute
     */
    public void setLayoutRef(String value) {
        // The attribute methods in this block differ only in the constant they pass; value
        // conversion and storage are left to XmlBindBase.
        setValueString(LAYOUTREF, value);
    }

    /**
     *  Optional attribute
     */
    public String getLayoutRef() {
        return (getValueString(LAYOUTREF));
    }

    /**
     *  Optional attribute
     */
    public boolean hasLayoutRef() {
        return hasAttribute(LAYOUTREF);
    }

    /**
     *  Optional attribute
     */
    public void deleteLayoutRef() {
        deleteAttribute(LAYOUTREF);
    }

    /**
     *  Optional attribute
     */
    public void setUser1(String value) {
        setValueString(USER1, value);
    }

    /**
     *  Optional attribute
     */
    public String getUser1() {
        return (getValueString(USER1));
    }

    /**
     *  Optional attribute
     */
    public boolean hasUser1() {
        return hasAttribute(USER1);
    }

    /**
     *  Optional attribute
     */
    public void deleteUser1() {
        deleteAttribute(USER1);
    }

    /**
     *  Optional attribute
     */
    public void setUser2(String value) {
        setValueString(USER2, value);
    }

    /**
     *  Optional attribute
     */
    public String getUser2() {
        return (getValueString(USER2));
    }

    /**
     *  Optional attribute
     */
    public boolean hasUser2() {
        return hasAttribute(USER2);
    }

    /**
     *  Optional attribute
     */
    public void deleteUser2() {
        deleteAttribute(USER2);
    }

    /**
     *  Optional attribute
     */
    public void setUser3(String value) {
        setValueString(USER3, value);
    }

    /**
     *  Optional attribute
     */
    public String getUser3() {
        return (getValueString(USER3));
    }

    /**
     *  Optional attribute
     */
    public boolean hasUser3() {
        return hasAttribute(USER3);
    }

    /**
     *  Optional attribute
     */
    public void deleteUser3() {
        deleteAttribute(USER3);
    }

    /**
     *  Optional attribute
     */
    public void setUser4(String value) {
        setValueString(USER4, value);
    }

    /**
     *  Optional attribute
     */
    public String getUser4() {
        return (getValueString(USER4));
    }

    /**
     *  Optional attribute
     */
    public boolean hasUser4() {
        return hasAttribute(USER4);
    }

    /**
     *  Optional attribute
     */
    public void deleteUser4() {
        deleteAttribute(USER4);
    }

    /**
     *  Optional attribute
     */
    public void setFilter(String value) {
        setValueString(FILTER, value);
    }

    /**
     *  Optional attribute
     */
    public String getFilter() {
        return (getValueString(FILTER));
    }

    /**
     *  Optional attribute
     */
    public boolean hasFilter() {
        return hasAttribute(FILTER);
    }

    /**
     *  Optional attribute
     */
    public void deleteFilter() {
        deleteAttribute(FILTER);
    }


    // element child text methods
    // --------------------------------------------------------------------------
    
    /**
     *  get element text with index.
     */
    public XMLText getText(int index) {
        // Warns but does not throw when no element is wrapped; the null check below then makes the
        // method return null.
        warnIfNull();
        XMLText retVal = null;
        if (element != null) {
            
            // The index counts every child element, not only text children, and List.get throws
            // IndexOutOfBoundsException outside 0..size-1. With children [list, text], getText(0)
            // returns null and getText(1) returns the text.
            Element elem = element.elements().get(index);
            // A child at the index with a different tag gives null rather than an exception.
            if (elem != null && elem.getName().equals(XMLText.TAGNAME)) {
                retVal = new XMLText(elem);
            }
        }
        return(retVal);
    }

    /**
     *  append text element.
     */
    public XMLText appendText() {
        warnIfNull();
        XMLText retVal = null;
        if (element != null) {
            retVal = new XMLText();
            // Adds the new element as the last child, so it follows all existing siblings of any
            // kind.
            element.add(retVal.getDomElement());
        }
        return (retVal);
    }

    /**
     *  insert text element.
     */
    public XMLText insertText(int index) {
        warnIfNull();
        XMLText retVal = null;
        if (element != null) {
            retVal = new XMLText();
            // dom4j's elements() list is backed by the element, so adding to it inserts into the
            // tree. Valid indexes are 0 to the child count; index equal to the count appends.
            element.elements().add(index, retVal.getDomElement());
        }
        return (retVal);
    }

    /**
     *  insert text element.
     *  returns null if insertBefore is not a child.
     */
    public XMLText insertText(Element insertBefore) {
        // Returns null when either this element or insertBefore is null.
        warnIfNull();
        XMLText retVal = null;
        if (element != null && insertBefore != null) {
            // The wrapper is built before the search, so when insertBefore is not found it is
            // simply discarded and null is returned.
            XMLText newElem = new XMLText();
            List childs = element.elements();
            int size = childs.size();
            for (int i=0; i<size; i++) {
                Element elem = (Element)childs.get(i);
                // Matching uses Element.equals on the children of this element only, so a
                // grandchild or an element from another tree never matches.
                if (elem.equals(insertBefore)) {
                    childs.add(i, newElem.getDomElement());
                    retVal = newElem;
                    // The break is needed because size was read before the insert: without it,
                    // insertBefore would sit at i+1 and match again, inserting more elements.
                    break;
                }
            }
        }
        return (retVal);
    }

    /**
     *  get first text element.
     *  if not found create element if bCreateifnull is true.
     */
    public XMLText getFirstText(boolean bCreateIfNull) {
        warnIfNull();
        XMLText retVal = null;
        if (element != null) {
            // element(name) yields the first child with that tag in document order, or null when
            // there is none.
            Element childElement = element.element(XMLText.TAGNAME);
            // A new text child is appended only when none exists and the caller asked for
            // creation; otherwise the found child, or null, is wrapped.
            if (childElement == null && bCreateIfNull) {
                retVal = appendText();
            }
            else {
                retVal = new XMLText(childElement);
            }
        }
        return (retVal);
    }

    /**
     *  get all text elements.
     */
    public XMLText[] getAllText() {
        warnIfNull();
        XMLText[] list = null;
        if (element != null) {
            List childs = element.elements();
            // The child count is only an upper bound for the capacity, since children with other
            // tags are skipped.
            ArrayList<XMLText> vector = new ArrayList<XMLText>(childs.size());
            int size = childs.size();
            for (int i=0; i<size; i++) {
                Element elem = (Element)childs.get(i);
                if (elem.getName().equals(XMLText.TAGNAME)) {
                    vector.add(new XMLText (elem));
                }
            }
            // Result keeps document order; with no text children it is an empty array, and it is
            // null only when no element is wrapped.
            list = vector.toArray(new XMLText[vector.size()]);
        }
        return (list);
    }

    /**
     * The parameter shadows the field element, so inside this method element means the child to
     * remove; the removal itself is done by XmlBindBase.removeChild.
     */
    public void removeText(XMLText element) {
        removeChild(element);
    }

    /**
     *  find text element.
     *  attribute is key for find.
     */
    public XMLText findText(String attribute, String value) {
        warnIfNull();
        XMLText retVal = null;
        if (element != null) {
            List childs = element.elements();
            int size = childs.size();
            for (int i=0; i<size; i++) {
                Element elem = (Element)childs.get(i);
                if (elem.getName().equals(XMLText.TAGNAME)) {
                    // A child without the given attribute yields null and is skipped, so a missing
                    // attribute never matches; a null value also never matches.
                    String val = elem.attributeValue(attribute);
                    if (val != null && val.equals(value)) {
                        // The loop has no break, so the last match wins: with two text children
                        // both having name="a", findText("name", "a") returns the second.
                        retVal = new XMLText(elem);
                    }
                }
            }
        }
        return(retVal);
    }


    // element child list methods
    // --------------------------------------------------------------------------
    
    /**
     *  get element list with index.
     */
    public XMLList getList(int index) {
        warnIfNull();
        XMLList retVal = null;
        if (element != null) {
            
            // Same indexing as getText: the position is among all children, so a non-list child at
            // that position yields null.
            Element elem = element.elements().get(index);
            if (elem != null && elem.getName().equals(XMLList.TAGNAME)) {
                retVal = new XMLList(elem);
            }
        }
        return(retVal);
    }

    /**
     *  append list element.
     */
    public XMLList appendList() {
        warnIfNull();
        XMLList retVal = null;
        if (element != null) {
            retVal = new XMLList();
            // Appends after all current children, whatever their tag.
            element.add(retVal.getDomElement());
        }
        return (retVal);
    }

    /**
     *  insert list element.
     */
    public XMLList insertList(int index) {
        warnIfNull();
        XMLList retVal = null;
        if (element != null) {
            retVal = new XMLList();
            // An index larger than the child count throws IndexOutOfBoundsException from the
            // backed list.
            element.elements().add(index, retVal.getDomElement());
        }
        return (retVal);
    }

    /**
     *  insert list element.
     *  returns null if insertBefore is not a child.
     */
    public XMLList insertList(Element insertBefore) {
        warnIfNull();
        XMLList retVal = null;
        if (element != null && insertBefore != null) {
            // Created up front and dropped if insertBefore is not a direct child.
            XMLList newElem = new XMLList();
            List childs = element.elements();
            int size = childs.size();
            for (int i=0; i<size; i++) {
                Element elem = (Element)childs.get(i);
                if (elem.equals(insertBefore)) {
                    childs.add(i, newElem.getDomElement());
                    retVal = newElem;
                    // Stops after the first insert; otherwise the shifted insertBefore would be
                    // matched again.
                    break;
                }
            }
        }
        return (retVal);
    }

    /**
     *  get first list element.
     *  if not found create element if bCreateifnull is true.
     */
    public XMLList getFirstList(boolean bCreateIfNull) {
        warnIfNull();
        XMLList retVal = null;
        if (element != null) {
            // Looks only at direct children, taking the first list in document order.
            Element childElement = element.element(XMLList.TAGNAME);
            if (childElement == null && bCreateIfNull) {
                retVal = appendList();
            }
            else {
                retVal = new XMLList(childElement);
            }
        }
        return (retVal);
    }

    /**
     *  get all list elements.
     */
    public XMLList[] getAllList() {
        warnIfNull();
        XMLList[] list = null;
        if (element != null) {
            List childs = element.elements();
            // Collects list children in document order; an empty array means the section has no
            // list child.
            ArrayList<XMLList> vector = new ArrayList<XMLList>(childs.size());
            int size = childs.size();
            for (int i=0; i<size; i++) {
                Element elem = (Element)childs.get(i);
                if (elem.getName().equals(XMLList.TAGNAME)) {
                    vector.add(new XMLList (elem));
                }
            }
            list = vector.toArray(new XMLList[vector.size()]);
        }
        return (list);
    }

    public void removeList(XMLList element) {
        // Delegates to XmlBindBase.removeChild; the argument hides the field of the same name.
        removeChild(element);
    }

    /**
     *  find list element.
     *  attribute is key for find.
     */
    public XMLList findList(String attribute, String value) {
        warnIfNull();
        XMLList retVal = null;
        if (element != null) {
            List childs = element.elements();
            int size = childs.size();
            for (int i=0; i<size; i++) {
                Element elem = (Element)childs.get(i);
                if (elem.getName().equals(XMLList.TAGNAME)) {
                    String val = elem.attributeValue(attribute);
                    // Comparison is exact and case-sensitive through String.equals.
                    if (val != null && val.equals(value)) {
                        // Later matches overwrite earlier ones, so the last list child with the
                        // value is returned.
                        retVal = new XMLList(elem);
                    }
                }
            }
        }
        return(retVal);
    }


    // element child helpTable methods
    // --------------------------------------------------------------------------
    
    /**
     *  get element helpTable with index.
     */
    public XMLHelpTable getHelpTable(int index) {
        warnIfNull();
        XMLHelpTable retVal = null;
        if (element != null) {
            
            // Throws IndexOutOfBoundsException for an index beyond the full child list, as in the
            // other get-by-index methods.
            Element elem = element.elements().get(index);
            if (elem != null && elem.getName().equals(XMLHelpTable.TAGNAME)) {
                retVal = new XMLHelpTable(elem);
            }
        }
        return(retVal);
    }

    /**
     *  append helpTable element.
     */
    public XMLHelpTable appendHelpTable() {
        warnIfNull();
        XMLHelpTable retVal = null;
        if (element != null) {
            retVal = new XMLHelpTable();
            // The helpTable is placed last among the children.
            element.add(retVal.getDomElement());
        }
        return (retVal);
    }

    /**
     *  insert helpTable element.
     */
    public XMLHelpTable insertHelpTable(int index) {
        warnIfNull();
        XMLHelpTable retVal = null;
        if (element != null) {
            retVal = new XMLHelpTable();
            // Inserting at index 0 puts the helpTable before every existing child.
            element.elements().add(index, retVal.getDomElement());
        }
        return (retVal);
    }

    /**
     *  insert helpTable element.
     *  returns null if insertBefore is not a child.
     */
    public XMLHelpTable insertHelpTable(Element insertBefore) {
        warnIfNull();
        XMLHelpTable retVal = null;
        if (element != null && insertBefore != null) {
            // Unused when insertBefore is not a child, in which case null is returned.
            XMLHelpTable newElem = new XMLHelpTable();
            List childs = element.elements();
            int size = childs.size();
            for (int i=0; i<size; i++) {
                Element elem = (Element)childs.get(i);
                if (elem.equals(insertBefore)) {
                    childs.add(i, newElem.getDomElement());
                    retVal = newElem;
                    // Leaves the loop so that the grown list is not scanned further.
                    break;
                }
            }
        }
        return (retVal);
    }

    /**
     *  get first helpTable element.
     *  if not found create element if bCreateifnull is true.
     */
    public XMLHelpTable getFirstHelpTable(boolean bCreateIfNull) {
        warnIfNull();
        XMLHelpTable retVal = null;
        if (element != null) {
            // First helpTable child only; later ones are reached through getAllHelpTable or
            // getHelpTable.
            Element childElement = element.element(XMLHelpTable.TAGNAME);
            if (childElement == null && bCreateIfNull) {
                retVal = appendHelpTable();
            }
            else {
                retVal = new XMLHelpTable(childElement);
            }
        }
        return (retVal);
    }

    /**
     *  get all helpTable elements.
     */
    public XMLHelpTable[] getAllHelpTable() {
        warnIfNull();
        XMLHelpTable[] list = null;
        if (element != null) {
            List childs = element.elements();
            // Filters children by the helpTable tag, keeping their order.
            ArrayList<XMLHelpTable> vector = new ArrayList<XMLHelpTable>(childs.size());
            int size = childs.size();
            for (int i=0; i<size; i++) {
                Element elem = (Element)childs.get(i);
                if (elem.getName().equals(XMLHelpTable.TAGNAME)) {
                    vector.add(new XMLHelpTable (elem));
                }
            }
            list = vector.toArray(new XMLHelpTable[vector.size()]);
        }
        return (list);
    }

    public void removeHelpTable(XMLHelpTable element) {
        // Removal is left to XmlBindBase.removeChild; the parameter name hides the element field.
        removeChild(element);
    }

    /**
     *  find helpTable element.
     *  attribute is key for find.
     */
    public XMLHelpTable findHelpTable(String attribute, String value) {
        warnIfNull();
        XMLHelpTable retVal = null;
        if (element != null) {
            List childs = element.elements();
            int size = childs.size();
            for (int i=0; i<size; i++) {
                Element elem = (Element)childs.get(i);
                if (elem.getName().equals(XMLHelpTable.TAGNAME)) {
                    String val = elem.attributeValue(attribute);
                    // Scans all helpTable children and keeps the last one whose attribute equals
                    // the value.
                    if (val != null && val.equals(value)) {
                        retVal = new XMLHelpTable(elem);
                    }
                }
            }
        }
        return(retVal);
    }


    // element child image methods
    // --------------------------------------------------------------------------
    
    /**
     *  get element image with index.
     */
    public XMLImage getImage(int index) {
        warnIfNull();
        XMLImage retVal = null;
        if (element != null) {
            
            // The position is counted over all child elements, so an image at position 2 needs
            // getImage(2) even when it is the only image.
            Element elem = element.elements().get(index);
            if (elem != null && elem.getName().equals(XMLImage.TAGNAME)) {
                retVal = new XMLImage(elem);
            }
        }
        return(retVal);
    }

    /**
     *  append image element.
     */
    public XMLImage appendImage() {
        warnIfNull();
        XMLImage retVal = null;
        if (element != null) {
            retVal = new XMLImage();
            // Appended as the last child of the section.
            element.add(retVal.getDomElement());
        }
        return (retVal);
    }

    /**
     *  insert image element.
     */
    public XMLImage insertImage(int index) {
        warnIfNull();
        XMLImage retVal = null;
        if (element != null) {
            retVal = new XMLImage();
            // Uses the backed child list, so the image lands at that position in the tree.
            element.elements().add(index, retVal.getDomElement());
        }
        return (retVal);
    }

    /**
     *  insert image element.
     *  returns null if insertBefore is not a child.
     */
    public XMLImage insertImage(Element insertBefore) {
        warnIfNull();
        XMLImage retVal = null;
        if (element != null && insertBefore != null) {
            // Built before the search and returned only if insertBefore is a direct child.
            XMLImage newElem = new XMLImage();
            List childs = element.elements();
            int size = childs.size();
            for (int i=0; i<size; i++) {
                Element elem = (Element)childs.get(i);
                if (elem.equals(insertBefore)) {
                    childs.add(i, newElem.getDomElement());
                    retVal = newElem;
                    // Without the break the same sibling would be found again one position later.
                    break;
                }
            }
        }
        return (retVal);
    }

    /**
     *  get first image element.
     *  if not found create element if bCreateifnull is true.
     */
    public XMLImage getFirstImage(boolean bCreateIfNull) {
        warnIfNull();
        XMLImage retVal = null;
        if (element != null) {
            // The first image child in document order, or null if the section has none.
            Element childElement = element.element(XMLImage.TAGNAME);
            if (childElement == null && bCreateIfNull) {
                retVal = appendImage();
            }
            else {
                retVal = new XMLImage(childElement);
            }
        }
        return (retVal);
    }

    /**
     *  get all image elements.
     */
    public XMLImage[] getAllImage() {
        warnIfNull();
        XMLImage[] list = null;
        if (element != null) {
            List childs = element.elements();
            // Only children named like XMLImage.TAGNAME end up in the array.
            ArrayList<XMLImage> vector = new ArrayList<XMLImage>(childs.size());
            int size = childs.size();
            for (int i=0; i<size; i++) {
                Element elem = (Element)childs.get(i);
                if (elem.getName().equals(XMLImage.TAGNAME)) {
                    vector.add(new XMLImage (elem));
                }
            }
            list = vector.toArray(new XMLImage[vector.size()]);
        }
        return (list);
    }

    public void removeImage(XMLImage element) {
        // Uses XmlBindBase.removeChild; inside this method element names the argument, not the
        // field.
        removeChild(element);
    }

    /**
     *  find image element.
     *  attribute is key for find.
     */
    public XMLImage findImage(String attribute, String value) {
        warnIfNull();
        XMLImage retVal = null;
        if (element != null) {
            List childs = element.elements();
            int size = childs.size();
            for (int i=0; i<size; i++) {
                Element elem = (Element)childs.get(i);
                if (elem.getName().equals(XMLImage.TAGNAME)) {
                    String val = elem.attributeValue(attribute);
                    if (val != null && val.equals(value)) {
                        // No early exit, so the last image whose attribute equals the value is
                        // returned.
                        retVal = new XMLImage(elem);
                    }
                }
            }
        }
        return(retVal);
    }



    /**
     *  checks whether node is a XMLSection.
     */
    static public boolean isXMLSection(XmlBindBase node) {
        // node must not be null, since getDomElement is called on it directly; only the local tag
        // name is compared.
        boolean retVal = false;
        Element elem = node.getDomElement();
        if (elem != null && elem.getName().equals(TAGNAME)) {
            retVal = true;
        }
        return (retVal);
    }

    /**
     *  creates a copy of this element as a new XMLSection,
     *  either deep or with the attributes only.
     */
    public XMLSection exportXMLSection(boolean deepCopy) {
        // Returns null, after a warning, when no element is wrapped.
        warnIfNull();
        XMLSection xmlElement = null;
        if (element != null) {
            if (deepCopy) {
                // createCopy gives a detached deep copy with all attributes and descendants, so
                // edits to the export leave this section unchanged.
                xmlElement = new XMLSection(element.createCopy());
            }
            else {
                xmlElement = new XMLSection();
                // Shallow export: a fresh section element that receives only this element's
                // attributes; child elements are not copied.
                xmlElement.element.appendAttributes(element);
            }
        }
        return (xmlElement);
    }

    /**
     *  copy information from node into this object.
     */
    public void importXMLSection(XMLSection node, boolean deep) {
        // The copying rules, shallow or deep, are those of XmlBindBase.importXML.
        importXML(node, deep);
    }

    /**
     *  read XML from string, check whether root tag is 'section'.
     */
    static public final XMLSection fromStringXMLSection(String stringXml) {
        XMLSection retVal = null;
        // A plain XmlBindBase is used only to parse the string; the section wrapper is made after
        // the tag check.
        XmlBindBase factory = new XmlBindBase ();
        factory.fromString(stringXml);
        // Parsing may leave no element, which isNull reports; the result is then null.
        if (!factory.isNull()) {
             // Any other root tag gives null; for "<list/>" no XMLSection is built.
             if (factory.getTagName().equals(TAGNAME)) {
                 retVal = new XMLSection(factory);
             }
        }
        return (retVal);
    }

    /** 
     *  get name for package of the XmlBindBase extender.
     */
    protected String getPackageName() {
        // Uses XMLSection.class rather than getClass(), so the package name stays that of
        // XMLSection even for a subclass.
        return (XMLSection.class.getPackage().getName());
    }

}
