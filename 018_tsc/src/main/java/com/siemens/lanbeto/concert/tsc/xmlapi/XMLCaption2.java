package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Wraps a caption2 element. The attribute accessors read and write the wrapped element. Section
 * children are exposed as XMLSection wrappers. Every child-list method returns null when no
 * element is wrapped.
 */
public class XMLCaption2 extends XmlBindBase
{
    // attribute names of attgroup name caption2

    public static final String LAYOUTREF = "layoutRef";

    public static final String TEXT = "text";

    public static final String TEXTNLSID = "textNlsId";

    public static final String USER1 = "user1";

    public static final String USER2 = "user2";

    public static final String USER3 = "user3";

    public static final String USER4 = "user4";

    public static final String FILTER = "filter";

    public static final String CONTENTREFID = "contentRefId";

    public static final String CONTENTNUMBER = "contentNumber";


    /** Tag name: caption2 */
    public final static String TAGNAME = "caption2";

    /**
     * Create a new XMLCaption2
     */
    public XMLCaption2()
    {
        super();
        // Assigned after super(), so each new instance starts with its own detached caption2
        // element, with no attributes and no children.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Wraps the given object's element without checking its tag name; call isXMLCaption2 first
     * when the tag is uncertain.
     */
    public XMLCaption2(XmlBindBase xmlObj)
    {
        super(xmlObj);
    }

    /**
     * The tag name of the given element is not checked here either.
     */
    public XMLCaption2(Element xmlObj)
    {
        super(xmlObj);
    }

    // access to layoutRef

    /**
     * Sets the value for attribute layoutRef.
     *
     * @param newValue the new value of layoutRef
     */
    public void setLayoutRef(String newValue)
    {
        setValueString(LAYOUTREF, newValue);
    }

    /**
     * Returns the current value of attribute layoutRef.
     *
     * @return the value of layoutRef
     */
    public String getLayoutRef()
    {
        return getValueString(LAYOUTREF);
    }

    /**
     * Checks, if the attribute layoutRef is not <code>null</code> set.
     *
     * @return true, if has layoutRef
     */
    public boolean hasLayoutRef()
    {
        return hasAttribute(LAYOUTREF);
    }

    /**
     * Deletes the current value of attribute <code>layoutRef</code>.
     */
    public void deleteLayoutRef()
    {
        deleteAttribute(LAYOUTREF);
    }

    // access to text

    /**
     * Sets the value for attribute text.
     *
     * @param newValue the new value of text
     */
    @Override
    public void setText(String newValue)
    {
        setValueString(TEXT, newValue);
    }

    /**
     * Returns the current value of attribute text.
     *
     * @return the value of text
     */
    @Override
    public String getText()
    {
        return getValueString(TEXT);
    }

    /**
     * Checks, if the attribute text is not <code>null</code> set.
     *
     * @return true, if has text
     */
    public boolean hasText()
    {
        return hasAttribute(TEXT);
    }

    /**
     * Deletes the current value of attribute <code>text</code>.
     */
    public void deleteText()
    {
        deleteAttribute(TEXT);
    }

    // access to textNlsId

    /**
     * Sets the value for attribute textNlsId.
     *
     * @param newValue the new value of textNlsId
     */
    public void setTextNlsId(String newValue)
    {
        setValueString(TEXTNLSID, newValue);
    }

    /**
     * Returns the current value of attribute textNlsId.
     *
     * @return the value of textNlsId
     */
    public String getTextNlsId()
    {
        return getValueString(TEXTNLSID);
    }

    /**
     * Checks, if the attribute textNlsId is not <code>null</code> set.
     *
     * @return true, if has textNlsId
     */
    public boolean hasTextNlsId()
    {
        return hasAttribute(TEXTNLSID);
    }

    /**
     * Deletes the current value of attribute <code>textNlsId</code>.
     */
    public void deleteTextNlsId()
    {
        deleteAttribute(TEXTNLSID);
    }

    // access to user1

    /**
     * Sets the value for attribute user1.
     *
     * @param newValue the new value of user1
     */
    public void setUser1(String newValue)
    {
        setValueString(USER1, newValue);
    }

    /**
     * Returns the current value of attribute user1.
     *
     * @return the value of user1
     */
    public String getUser1()
    {
        return getValueString(USER1);
    }

    /**
     * Checks, if the attribute user1 is not <code>null</code> set.
     *
     * @return true, if has user1
     */
    public boolean hasUser1()
    {
        return hasAttribute(USER1);
    }

    /**
     * Deletes the current value of attribute <code>user1</code>.
     */
    public void deleteUser1()
    {
        deleteAttribute(USER1);
    }

    // access to user2

    /**
     * Sets the value for attribute user2.
     *
     * @param newValue the new value of user2
     */
    public void setUser2(String newValue)
    {
        setValueString(USER2, newValue);
    }

    /**
     * Returns the current value of attribute user2.
     *
     * @return the value of user2
     */
    public String getUser2()
    {
        return getValueString(USER2);
    }

    /**
     * Checks, if the attribute user2 is not <code>null</code> set.
     *
     * @return true, if has user2
     */
    public boolean hasUser2()
    {
        return hasAttribute(USER2);
    }

    /**
     * Deletes the current value of attribute <code>user2</code>.
     */
    public void deleteUser2()
    {
        deleteAttribute(USER2);
    }

    // access to user3

    /**
     * Sets the value for attribute user3.
     *
     * @param newValue the new value of user3
     */
    public void setUser3(String newValue)
    {
        setValueString(USER3, newValue);
    }

    /**
     * Returns the current value of attribute user3.
     *
     * @return the value of user3
     */
    public String getUser3()
    {
        return getValueString(USER3);
    }

    /**
     * Checks, if the attribute user3 is not <code>null</code> set.
     *
     * @return true, if has user3
     */
    public boolean hasUser3()
    {
        return hasAttribute(USER3);
    }

    /**
     * Deletes the current value of attribute <code>user3</code>.
     */
    public void deleteUser3()
    {
        deleteAttribute(USER3);
    }

    // access to user4

    /**
     * Sets the value for attribute user4.
     *
     * @param newValue the new value of user4
     */
    public void setUser4(String newValue)
    {
        setValueString(USER4, newValue);
    }

    /**
     * Returns the current value of attribute user4.
     *
     * @return the value of user4
     */
    public String getUser4()
    {
        return getValueString(USER4);
    }

    /**
     * Checks, if the attribute user4 is not <code>null</code> set.
     *
     * @return true, if has user4
     */
    public boolean hasUser4()
    {
        return hasAttribute(USER4);
    }

    /**
     * Deletes the current value of attribute <code>user4</code>.
     */
    public void deleteUser4()
    {
        deleteAttribute(USER4);
    }

    // access to filter

    /**
     * Sets the value for attribute filter.
     *
     * @param newValue the new value of filter
     */
    public void setFilter(String newValue)
    {
        setValueString(FILTER, newValue);
    }

    /**
     * Returns the current value of attribute filter.
     *
     * @return the value of filter
     */
    public String getFilter()
    {
        return getValueString(FILTER);
    }

    /**
     * Checks, if the attribute filter is not <code>null</code> set.
     *
     * @return true, if has filter
     */
    public boolean hasFilter()
    {
        return hasAttribute(FILTER);
    }

    /**
     * Deletes the current value of attribute <code>filter</code>.
     */
    public void deleteFilter()
    {
        deleteAttribute(FILTER);
    }

    // access to contentRefId

    /**
     * Sets the value for attribute contentRefId.
     *
     * @param newValue the new value of contentRefId
     */
    public void setContentRefId(String newValue)
    {
        setValueString(CONTENTREFID, newValue);
    }

    /**
     * Returns the current value of attribute contentRefId.
     *
     * @return the value of contentRefId
     */
    public String getContentRefId()
    {
        return getValueString(CONTENTREFID);
    }

    /**
     * Checks, if the attribute contentRefId is not <code>null</code> set.
     *
     * @return true, if has contentRefId
     */
    public boolean hasContentRefId()
    {
        return hasAttribute(CONTENTREFID);
    }

    /**
     * Deletes the current value of attribute <code>contentRefId</code>.
     */
    public void deleteContentRefId()
    {
        deleteAttribute(CONTENTREFID);
    }

    // access to contentNumber

    /**
     * Sets the value for attribute contentNumber.
     *
     * @param newValue the new value of contentNumber
     */
    public void setContentNumber(String newValue)
    {
        setValueString(CONTENTNUMBER, newValue);
    }

    /**
     * Returns the current value of attribute contentNumber.
     *
     * @return the value of contentNumber
     */
    public String getContentNumber()
    {
        return getValueString(CONTENTNUMBER);
    }

    /**
     * Checks, if the attribute contentNumber is not <code>null</code> set.
     *
     * @return true, if has contentNumber
     */
    public boolean hasContentNumber()
    {
        return hasAttribute(CONTENTNUMBER);
    }

    /**
     * Deletes the current value of attribute <code>contentNumber</code>.
     */
    public void deleteContentNumber()
    {
        deleteAttribute(CONTENTNUMBER);
    }

    // access to section

    /**
     * Gets the section with the given index
     *
     * @param index the index to get section
     *
     * @return The section with the given index or null, if not found.
     */
    public XMLSection getSection(int index)
    {
        warnIfNull();

        if (element != null)
        {
            // The index counts all child elements, not only sections, so index 2 is the third
            // child whatever its tag. An index outside the child list throws
            // IndexOutOfBoundsException. A child at that index with another tag gives null.
            Element child = element.elements().get(index);
            if ((child != null) && child.getName().equals("section"))
            {
                return new XMLSection(child);
            }
        }
        return null;
    }

    /**
     * Appends a new section
     *
     * @return the section or null, if element is null.
     */
    public XMLSection appendSection()
    {
        warnIfNull();

        if (element == null)
        {
            return null;
        }

        // The section is created detached and joins this document only through the add below,
        // which always places it after every existing child.
        XMLSection newChild = new XMLSection();

        // append new child to the dom4j element
        element.add(newChild.getDomElement());
        return newChild;
    }

    /**
     * Inserts a new section at the given index
     *
     * @return the section or null, if element is null.
     */
    public XMLSection insertSection(int index)
    {
        warnIfNull();

        if (element == null)
        {
            return null;
        }

        // The index is a position among all child elements, so 0 inserts before the first child.
        // elements() is dom4j's backed list, so the add changes the element itself. An index below
        // 0 or above the child count throws IndexOutOfBoundsException.
        XMLSection newChild = new XMLSection();

        // insert new child to the dom4j element
        element.elements().add(index, newChild.getDomElement());
        return newChild;
    }

    /**
     * Inserts a new section before the specified element.
     *
     * @param ref Reference element were the new element is inserted before
     *
     * @return inserted item or null, if reference element is null or not found.
     */
    public XMLSection insertSection(Element ref)
    {
        warnIfNull();

        if ((element == null) || (ref == null))
        {
            return null;
        }

        XMLSection newChild = new XMLSection();

        // insert new child to the dom4j element
        List children = element.elements();

        // The size is read once; the loop returns right after the single insert, so the grown list
        // is never walked.
        int size = children.size();

        for (int i = 0; i < size; i++)
        {
            Element child = (Element)children.get(i);

            if (child.equals(ref))
            {
                // Adding at the position of ref shifts ref one place on, leaving the new section
                // directly before it.
                children.add(i,newChild.getDomElement());
                return newChild;
            }

        }
        // When ref is not a child of this element, nothing is inserted and the created section is
        // dropped.
        return null;
    }

    /**
     * Gets the first section.
     *
     * @param bCreateIfNull flag, if the element should be created if not
     *        found.
     *
     * @return the first section, null if element is null, or a wrapper
     *         around no element if the element was not found and should
     *         not be created.
     */
    public XMLSection getFirstSection(boolean bCreateIfNull)
    {
        warnIfNull();

        if (element == null)
        {
            return null;
        }

        // element("section") gives the first child with that tag and skips children with other
        // tags.
        Element child = element.element("section");

        if ((child == null) && (bCreateIfNull))
        {
            // Creation appends, so the new section goes after all existing children, not at the
            // front.
            return appendSection();
        }

        // Without creation this wraps a null element, so callers should test the wrapper with
        // isNull rather than compare the return value with null.
        return new XMLSection(child);
    }

    /**
     * Gets all sections.
     *
     * @return the found objects as array
     */
    public XMLSection[] getAllSection()
    {
        warnIfNull();

        if (element == null)
        {
            return null;
        }

        List children = element.elements();

        // The capacity counts all children, so it may exceed the number of sections. The returned
        // array holds only sections, in document order, and is empty when there are none.
        ArrayList<XMLSection> objList = new ArrayList<XMLSection>(children.size());
        int size = children.size();

        for (int i = 0; i < size; i++)
        {
            Element child = (Element)children.get(i);
            if (child.getName().equals("section"))
            {
                objList.add(new XMLSection(child));
            }
        }

        return objList.toArray(new XMLSection[objList.size()]);
    }

    /**
     * Removes one XMLSection from the list.
     *
     * @param xmlObj the XMLSection object, that should be removed
     */
    public void removeSection(XMLSection xmlObj)
    {
        removeChild(xmlObj);
    }

    /**
     * Finds a section where the given attribute has the given value.
     *
     * @param attName name of the attribute which has to be checked
     * @param value value which has to be there
     *
     * @return the last matching XMLSection object or null, if not found.
     */
    public XMLSection findSection(String attName, String value)
    {
        warnIfNull();

        if (element == null)
        {
            return null;
        }

        XMLSection retVal = null;
        List children = element.elements();
        int size = children.size();

        // Each match overwrites retVal, so the last matching section in document order is
        // returned, not the first.
        for (int i = 0; i < size; i++)
        {
            Element child = (Element)children.get(i);

            if (child.getName().equals("section"))
            {
                String tmpVal = child.attributeValue(attName);
                // An absent attribute gives null and never matches. A null value never matches
                // either, since equals(null) is false.
                if ((tmpVal != null) && tmpVal.equals(value))
                {
                    retVal = new XMLSection(child);
                }
            }
        }
        return retVal;
    }

    /**
     * Checks, if the given XmlBindBase object is a XMLCaption2 object.
     *
     * @param xmlObj the given object
     *
     * @return true, if it is a XMLCaption2
     */
    public static boolean isXMLCaption2(XmlBindBase xmlObj)
    {
        // xmlObj must not be null. Only the local tag name is compared, so a caption2 element in
        // any namespace matches.
        Element tmpElement = xmlObj.getDomElement();
        if ( (tmpElement != null) && (tmpElement.getName().equals(TAGNAME)))
        {
            return true;
        }
        return false;

    }

    /**
     * Exports to a XMLCaption2 object as copy.
     *
     * @param bDeepCopy Flag, if it is a deep or a soft copy. If the copy
     *        is a flat one all attributes are copied only.
     *
     * @return XMLCaption2 element that is a copy of the object.
     */
    public XMLCaption2 exportXMLCaption2(boolean bDeepCopy)
    {
        warnIfNull();

        if (element == null)
        {
            return null;
        }

        XMLCaption2 obj = null;
        if (bDeepCopy)
        {
            // createCopy gives a detached deep copy, so later changes to either tree do not reach
            // the other.
            obj = new XMLCaption2(element.createCopy());
        }
        else
        {
            // export only the attributes
            obj = new XMLCaption2();
            // The copy gets only this element's attributes; child sections are not carried over.
            obj.element.appendAttributes(element);
        }
        return obj;
    }

    /**
     * Imports the given XML object and fills the current object
     * with data. If the object was created soft only the attributes are
     * copied.
     *
     * @param xmlObj the object to import
     * @param bDeepCopy Flag, if it is a deep or a soft copy. If the copy
     *        is a flat one all attributes are copied only.
     */
    public void importXMLCaption2(XMLCaption2 xmlObj, boolean bDeepCopy)
    {
        importXML(xmlObj, bDeepCopy);
    }

    /*
     * Creates a wrapper object of this class and sets the current object,
     * if the object has the tag name caption2.
     *
     * @param xmlText the XML text as a complete document.
     *
     * @return null, if nor successful or the wrapper object.
     */
    public static final XMLCaption2 fromStringXMLCaption2(
        String xmlText)
    {
        XmlBindBase obj = new XmlBindBase();
        obj.fromString(xmlText);
        // isNull is tested first, so the tag name is read only when parsing produced an element. A
        // root with any other tag gives null.
        if (!obj.isNull() && obj.getTagName().equals(TAGNAME))
        {
            return new XMLCaption2(obj);
        }
        return null;
    }

    /**
     * Gets the package of this class.
     *
     * @return the package of the class
     */
    protected String getPackageName()
    {
        // The class literal fixes the result to this class's package, even when called on a
        // subclass.
        return XMLCaption2.class.getPackage().getName();
    }

}
