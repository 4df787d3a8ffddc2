package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  element with name= "selectionList"
 */
public class XMLSelectionList extends XMLSelectionType {

    /**
     *  Optional attribute.
     */
    public static final String EDITABLE = "editable";

    /**
     *  Optional attribute.
     */
    public static final String CELLSELECTIONLIST = "cellSelectionList";

    /**
     * Used only by the sort comparators, which log and treat a pair as equal instead of throwing.
     */
    private static final Logger LOG = LoggerFactory.getLogger(XMLSelectionList.class.getName());

    /**
     *  Name of XML tag
     *  Optional tag.
     */
    public static final String TAGNAME = "selectionList";



    /**
     *  create new xmlElement.
     */
    public XMLSelectionList() {
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     *  copy constructor
     */
    public XMLSelectionList(XmlBindBase master) {
        super(master);
    }

    /**
     *  encapsulate dom4j element.
     */
    public XMLSelectionList(Element element) {
        super(element);
    }

    // attribute methods
    // --------------------------------------------------------------------------

    /**
     *  Optional attribute
     */
    public void setEditable(boolean value) {
        setValueBool(EDITABLE, value);
    }

    /**
     *  Optional attribute
     */
    public boolean getEditable() {
        return (getValueBool(EDITABLE));
    }

    /**
     *  Optional attribute
     */
    public boolean hasEditable() {
        return hasAttribute(EDITABLE);
    }

    /**
     *  Optional attribute
     */
    public void deleteEditable() {
        deleteAttribute(EDITABLE);
    }

    /**
     *  Optional attribute
     */
    public void setCellSelectionList(boolean value) {
        setValueBool(CELLSELECTIONLIST, value);
    }

    /**
     *  Optional attribute
     */
    public boolean getCellSelectionList() {
        return (getValueBool(CELLSELECTIONLIST));
    }

    /**
     *  Optional attribute
     */
    public boolean hasCellSelectionList() {
        return hasAttribute(CELLSELECTIONLIST);
    }

    /**
     *  Optional attribute
     */
    public void deleteCellSelectionList() {
        deleteAttribute(CELLSELECTIONLIST);
    }


    // element child selectionItem methods
    // --------------------------------------------------------------------------
    
    /**
     *  get element selectionItem with index.
     */
    public XMLSelectionItem getSelectionItem(int index) {
        warnIfNull();
        XMLSelectionItem retVal = null;
        if (element != null) {
            
            // The index counts every element child, not only selectionItems; another tag at that
            // index gives null, and an out-of-range index throws.
            Element elem = element.elements().get(index);
            if (elem != null && elem.getName().equals(XMLSelectionItem.TAGNAME)) {
                retVal = new XMLSelectionItem(elem);
            }
        }
        return(retVal);
    }

    /**
     *  append selectionItem element.
     */
    public XMLSelectionItem appendSelectionItem() {
        warnIfNull();
        XMLSelectionItem retVal = null;
        if (element != null) {
            retVal = new XMLSelectionItem();
            element.add(retVal.getDomElement());
        }
        return (retVal);
    }

    /**
     *  insert selectionItem element.
     */
    public XMLSelectionItem insertSelectionItem(int index) {
        warnIfNull();
        XMLSelectionItem retVal = null;
        if (element != null) {
            retVal = new XMLSelectionItem();
            // Index range is 0..size over all element children.
            element.elements().add(index, retVal.getDomElement());
        }
        return (retVal);
    }

    /**
     *  insert selectionItem element.
     *  returns null if insertBefore is not a child.
     */
    public XMLSelectionItem insertSelectionItem(Element insertBefore) {
        warnIfNull();
        XMLSelectionItem retVal = null;
        if (element != null && insertBefore != null) {
            XMLSelectionItem newElem = new XMLSelectionItem();
            List childs = element.elements();
            int size = childs.size();
            for (int i=0; i<size; i++) {
                Element elem = (Element)childs.get(i);
                if (elem.equals(insertBefore)) {
                    // The break keeps insertBefore, now at i+1, from being matched again.
                    childs.add(i, newElem.getDomElement());
                    retVal = newElem;
                    break;
                }
            }
        }
        return (retVal);
    }

    /**
     *  get first selectionItem element.
     *  if not found create element if bCreateifnull is true.
     */
    public XMLSelectionItem getFirstSelectionItem(boolean bCreateIfNull) {
        warnIfNull();
        XMLSelectionItem retVal = null;
        if (element != null) {
            Element childElement = element.element(XMLSelectionItem.TAGNAME);
            if (childElement == null && bCreateIfNull) {
                retVal = appendSelectionItem();
            }
            else {
                // Reached too when no selectionItem exists and bCreateIfNull is false; the wrapper
                // then holds null.
                retVal = new XMLSelectionItem(childElement);
            }
        }
        return (retVal);
    }

    /**
     *  get all selectionItem elements.
     */
    public XMLSelectionItem[] getAllSelectionItem() {
        warnIfNull();
        XMLSelectionItem[] list = null;
        if (element != null) {
            List childs = element.elements();
            ArrayList<XMLSelectionItem> vector = new ArrayList<XMLSelectionItem>(childs.size());
            int size = childs.size();
            for (int i=0; i<size; i++) {
                Element elem = (Element)childs.get(i);
                if (elem.getName().equals(XMLSelectionItem.TAGNAME)) {
                    vector.add(new XMLSelectionItem (elem));
                }
            }
            list = vector.toArray(new XMLSelectionItem[vector.size()]);
        }
        return (list);
    }

    public void removeSelectionItem(XMLSelectionItem element) {
        removeChild(element);
    }

    /**
     *  find selectionItem element.
     *  attribute is key for find.
     */
    public XMLSelectionItem findSelectionItem(String attribute, String value) {
        warnIfNull();
        XMLSelectionItem retVal = null;
        if (element != null) {
            List childs = element.elements();
            int size = childs.size();
            for (int i=0; i<size; i++) {
                Element elem = (Element)childs.get(i);
                if (elem.getName().equals(XMLSelectionItem.TAGNAME)) {
                    String val = elem.attributeValue(attribute);
                    if (val != null && val.equals(value)) {
                        // No break: the last matching item in document order wins.
                        retVal = new XMLSelectionItem(elem);
                    }
                }
            }
        }
        return(retVal);
    }


    /**
     *  checks whether node is a XMLSelectionList.
     */
    static public boolean isXMLSelectionList(XmlBindBase node) {
        boolean retVal = false;
        Element elem = node.getDomElement();
        if (elem != null && elem.getName().equals(TAGNAME)) {
            retVal = true;
        }
        return (retVal);
    }

    /**
     *  creates a copy of this element as a new XMLSelectionList,
     *  either deep or with the attributes only.
     */
    public XMLSelectionList exportXMLSelectionList(boolean deepCopy) {
        warnIfNull();
        XMLSelectionList xmlElement = null;
        if (element != null) {
            if (deepCopy) {
                xmlElement = new XMLSelectionList(element.createCopy());
            }
            else {
                xmlElement = new XMLSelectionList();
                xmlElement.element.appendAttributes(element);
            }
        }
        return (xmlElement);
    }

    /**
     *  copy information from node into this object.
     */
    public void importXMLSelectionList(XMLSelectionList node, boolean deep) {
        importXML(node, deep);
    }

    /**
     *  read XML from string, check whether root tag is 'selectionList'.
     */
    static public final XMLSelectionList fromStringXMLSelectionList(String stringXml) {
        XMLSelectionList retVal = null;
        XmlBindBase factory = new XmlBindBase ();
        factory.fromString(stringXml);
        if (!factory.isNull()) {
             if (factory.getTagName().equals(TAGNAME)) {
                 retVal = new XMLSelectionList(factory);
             }
        }
        return (retVal);
    }

    /** 
     *  get name for package of the XmlBindBase extender.
     */
    @Override
    protected String getPackageName() {
        return (XMLSelectionList.class.getPackage().getName());
    }

    /**
     * True only if some item's text equals the argument; the first such item's position is passed
     * alone to setSelectedIndices. Otherwise nothing is set and false is returned.
     */
    public boolean setSelectedItemText(String selectedItemByText) {
        boolean retVal = false;
        XMLSelectionItem list[] = getAllSelectionItem();
        for (int i = 0; i < list.length; i++) {
            XMLSelectionItem tmp = list[i];
            // i counts selectionItem children only, while getSelectionItem(int) counts all element
            // children; both agree only while this list holds no other child elements.
            if (tmp.getText().equals(selectedItemByText)) {
                setSelectedIndices(new int[]{i});
                retVal = true;
                break;
            }
        }
        return retVal;
    }

    public String getSelectedItemText() {
        String retval = "";

        // Only the first selected index is used; with none selected the empty string is returned.
        int[] selectionIndexArray = getSelectedIndicesVector();
        if (selectionIndexArray.length > 0) {
            //get first index
            int selectionIndex = selectionIndexArray[0];
            // The index is looked up among all element children, as getSelectionItem does.
            XMLSelectionItem itemAtIndex = getSelectionItem(selectionIndex);
            retval = itemAtIndex.getText();
        }
        return retval;
    }
    
    /**
     *  Get all selected items.
     *  @return zero sized array if nothing is selected, NULL if no selected
     *      names could be read.
     */
    public XMLSelectionItem[] getSelection() {
        XMLSelectionItem[] retVal = null;
        // A null or an empty selectedNames string both count as no selection and yield a
        // zero-length array, not null.
        if (getSelectedNames() == null || getSelectedNames().length() == 0) {
            // nothing selected
            retVal = new XMLSelectionItem[0];
        }
        else {
            // 1. get selection names
            String[] sn = getSelectedNamesVector();
            // Null comes back only when names are set but getSelectedNamesVector yields none.
            if (sn != null && sn.length != 0) {
                // Sized by the name count, so trailing slots stay null when fewer items match.
                // Duplicated names count twice here but once in the set: names "a","a" with one
                // item named "a" give [item, null].
                retVal = new XMLSelectionItem[sn.length];
                int retValIndex = 0;
                // build a hashset that can be asked
                HashSet set = new HashSet();
                for (int i=0; i<sn.length; ++i) {
                    set.add(sn[i]);
                }
                // now use this set to check the selectedNames
                XMLSelectionItem[] all = getAllSelectionItem();
                for(XMLSelectionItem selitem : all) {
                    // The result follows child order, not the order of the names.
                    if(set.contains(selitem.getName())) {
                        // check if the array is already completly filled, this 
                        // makes this loop more robust
                        if (retValIndex < retVal.length) {
                            retVal[retValIndex++] = selitem;
                        }
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * Sorts all {@link XMLSelectionItem}s in this {@link XMLSelectionList}
     * depending on the corresponding text value of the item, using the
     * collator for the given language and country.
     * @param sourceLocaleLanguageID language code that represents the
     *      language for ordering.
     * @param sourceLocaleCountryID country code that represents the
     *      country - variant for ordering.
     * @param ascending {@code true} for ascending order, {@code false} for descending.
     */
    public void sort(final String sourceLocaleLanguageID,
        final String sourceLocaleCountryID, final boolean ascending)
    {
        // this array contains only references so changing of the array does not
        // have influence on the guiXml DOM.
        XMLSelectionItem[] allSelectionItem = getAllSelectionItem();
        // sort it
        final Collator collator = StringUtil.getCollator(sourceLocaleLanguageID,
            sourceLocaleCountryID);
        // Orders by item text through the collator; items lacking text compare equal to any other
        // item.
        Comparator comparator = new Comparator()
        {
            public int compare(Object o1, Object o2)
            {
                int retVal = 0;
                if ((o1 instanceof XMLSelectionItem)
                    && (o2 instanceof XMLSelectionItem))
                {
                    XMLSelectionItem i1 = (XMLSelectionItem)o1;
                    XMLSelectionItem i2 = (XMLSelectionItem)o2;
                    if (i1.hasText() && i2.hasText()) {
                        String t1 = i1.getText();
                        String t2 = i2.getText();
                        retVal = collator.compare(t1, t2);
                    }
                    else {
                        // this should not arise
                        LOG.error("compare missing text attribute");
                        retVal = 0;
                    }
                }
                else {
                    // this should not arise
                    LOG.error("compare invalid instances");
                    retVal = 0;
                }
                // Negating flips the order. Equal pairs stay 0, and since Arrays.sort on objects
                // is stable they keep their original relative order in both directions. Texts
                // "b","a","c" give a,b,c ascending and c,b,a descending.
                if (!ascending) {
                    // sort descending or ascending?
                    retVal *= -1;
                }
                return retVal;
            }
        };
        // Only the array is reordered; the DOM stays unchanged until the children are replaced
        // below.
        Arrays.sort(allSelectionItem, comparator);
        // now ready for replacing the selectionItems in guiXml
        // first remove all currently present
        deleteChilds();
        // now add sorted selectionItems
        for (int i = 0; i < allSelectionItem.length; i++) {
            // The wrappers were collected before deleteChilds and still hold their elements, so
            // the items must be gathered first; appending them in array order rebuilds the list
            // sorted.
            appendChild(allSelectionItem[i]);
        }
    }
    
    /**
     * Like {@link #sort(java.lang.String, java.lang.String, boolean) }
     * but in this case the strings used for sorting are compared in a not
     * locale aware order, i.e. by {@link String#compareTo(String)} only.
     * @param ascending {@code true} for ascending order, {@code false} for descending.
     */
    public void sort(boolean ascending)
    {
        // this array contains only references so changing of the array does not
        // have influence on the guiXml DOM.
        XMLSelectionItem[] allSelectionItem = getAllSelectionItem();
        // sort it
        Comparator comparator = new Comparator() {
            public int compare(Object o1, Object o2)
            {
                int retVal = 0;
                if ((o1 instanceof XMLSelectionItem)
                    && (o2 instanceof XMLSelectionItem))
                {
                    XMLSelectionItem i1 = (XMLSelectionItem)o1;
                    XMLSelectionItem i2 = (XMLSelectionItem)o2;
                    if (i1.hasText() && i2.hasText()) {
                        String t1 = i1.getText();
                        String t2 = i2.getText();
                        // compareTo compares UTF-16 code units, so every uppercase ASCII letter
                        // sorts before any lowercase one: "B" comes before "a".
                        retVal = t1.compareTo(t2);
                    }
                    else {
                        // this should not arise
                        LOG.error("compare missing text attribute");
                        retVal = 0;
                    }
                }
                else {
                    // this should not arise
                    LOG.error("compare invalid instances");
                    retVal = 0;
                }
                if (!ascending) {
                    // sort descending or ascending?
                    retVal *= -1;
                }
                return retVal;
            }
        };
        // Only the array is reordered; the DOM changes only when children are replaced below.
        Arrays.sort(allSelectionItem, comparator);
        // now ready for replacing the selectionItems in guiXml
        // first remove all currently present
        deleteChilds();
        // now add sorted selectionItems
        for (int i = 0; i < allSelectionItem.length; i++) {
            // Relies on the wrappers gathered before deleteChilds still holding their elements.
            appendChild(allSelectionItem[i]);
        }
    }
}
