package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Binding for caption1. It extends XmlBindBase directly. Its properties are attributes, and its
 * bound children are section and caption2 elements, which share one mixed child list.
 */
public class XMLCaption1 extends XmlBindBase
{
    //------------------------------------------------------------------------
    //	Constants
    //------------------------------------------------------------------------
    public static final String REFTYPE_INCLUDE = "Include";
    public static final String REFTYPE_LINK = "Link";

    public static final String LAYOUTREF = "layoutRef";
    public static final String SUBSYSTEM = "subsystem";
    public static final String OPERATIONID = "operationId";
    public static final String SEQUENCEID = "sequenceId";
    public static final String TOPICREF = "topicRef";
    public static final String TEXT = "text";
    public static final String TEXTNLSID = "textNlsId";
    public static final String USER1 = "user1";
    public static final String USER2 = "user2";
    public static final String USER3 = "user3";
    public static final String USER4 = "user4";
    public static final String REFTYPE = "refType";
    public static final String FILTER = "filter";
    public static final String CONTENTREFID = "contentRefId";
    public static final String CONTENTNUMBER = "contentNumber";

    public static final String TAGNAME = "caption1";

    //------------------------------------------------------------------------
    //	Constructors / Initialization
    //------------------------------------------------------------------------
    public XMLCaption1()
    {
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLCaption1(XmlBindBase bindBase)
    {
        super(bindBase);
    }

    public XMLCaption1(Element newElem)
    {
        super(newElem);
    }

    //------------------------------------------------------------------------
    //	encapsulated members
    //------------------------------------------------------------------------
    /**
     * layoutRef is the reference to the layout.xml where the layout is defined
     * @param value java.lang.String
     */
    public void setLayoutRef(String value)
    {
        setValueString(LAYOUTREF, value);
    }

    /**
     * layoutRef is the reference to the layout.xml where the layout is defined
     * @return java.lang.String
     */
    public String getLayoutRef()
    {
        return getValueString(LAYOUTREF);
    }

    public boolean hasLayoutRef()
    {
        return hasAttribute(LAYOUTREF);
    }

    public void deleteLayoutRef()
    {
        deleteAttribute(LAYOUTREF);
    }

    /**
     * subsystem defines the context of the operation sequence, point or command id
     * @param value java.lang.String
     */
    public void setSubsystem(String value)
    {
        setValueString(SUBSYSTEM, value);
    }

    /**
     * subsystem defines the context of the operation sequence, point or command id
     * @return java.lang.String
     */
    public String getSubsystem()
    {
        return getValueString(SUBSYSTEM);
    }

    public boolean hasSubsystem()
    {
        return hasAttribute(SUBSYSTEM);
    }

    public void deleteSubsystem()
    {
        deleteAttribute(SUBSYSTEM);
    }

    /**
     * operationId refers to an element in operations.xml using the com.siemens.its.konzert.operations domain
     * @param value java.lang.String
     */
    public void setOperationId(String value)
    {
        setValueString(OPERATIONID, value);
    }

    /**
     * operationId refers to an element in operations.xml using the com.siemens.its.konzert.operations domain
     * @return java.lang.String
     */
    public String getOperationId()
    {
        return getValueString(OPERATIONID);
    }

    public boolean hasOperationId()
    {
        return hasAttribute(OPERATIONID);
    }

    public void deleteOperationId()
    {
        deleteAttribute(OPERATIONID);
    }

    /**
     * sequenceId refers to an element in operations.xml using the com.siemens.its.konzert.operations domain
     * @param value java.lang.String
     */
    public void setSequenceId(String value)
    {
        setValueString(SEQUENCEID, value);
    }

    /**
     * sequenceId refers to an element in operations.xml using the com.siemens.its.konzert.operations domain
     * @return java.lang.String
     */
    public String getSequenceId()
    {
        return getValueString(SEQUENCEID);
    }

    public boolean hasSequenceId()
    {
        return hasAttribute(SEQUENCEID);
    }

    public void deleteSequenceId()
    {
        deleteAttribute(SEQUENCEID);
    }

    /**
     * topicRef refers to an element in topic.xml using the com.siemens.its.konzert.topic.domain
     * @param value java.lang.String
     */
    public void setTopicRef(String value)
    {
        setValueString(TOPICREF, value);
    }

    /**
     * topicRef refers to an element in topic.xml using the com.siemens.its.konzert.topic.domain
     * @return java.lang.String
     */
    public String getTopicRef()
    {
        return getValueString(TOPICREF);
    }

    public boolean hasTopicRef()
    {
        return hasAttribute(TOPICREF);
    }

    public void deleteTopicRef()
    {
        deleteAttribute(TOPICREF);
    }

    /**
     * @param value untranslated text
     */
    @Override
    public void setText(String value)
    {
        // Overrides the base text accessor. The untranslated text is kept in the "text" attribute
        // rather than in the element's character content, as hasText and deleteText also show.
        setValueString(TEXT, value);
    }

    /**
     * @return untranslated text
     */
    @Override
    public String getText()
    {
        return getValueString(TEXT);
    }

    public boolean hasText()
    {
        return hasAttribute(TEXT);
    }

    public void deleteText()
    {
        deleteAttribute(TEXT);
    }

    /**
     * A NLS ID has a domain.hash structure and is used to look up the string in the nls.xml files
     * @param value java.lang.String
     */
    public void setTextNlsId(String value)
    {
        // textNlsId and text are separate attributes. Setting one neither clears nor changes the
        // other.
        setValueString(TEXTNLSID, value);
    }

    /**
     * A NLS ID has a domain.hash structure and is used to look up the string in the nls.xml files
     * @return java.lang.String
     */
    public String getTextNlsId()
    {
        return getValueString(TEXTNLSID);
    }

    public boolean hasTextNlsId()
    {
        return hasAttribute(TEXTNLSID);
    }

    public void deleteTextNlsId()
    {
        deleteAttribute(TEXTNLSID);
    }

    /**
     * user1 is user defined value. Passed to application as
     * parameter.
     * @param value java.lang.String
     */
    public void setUser1(String value)
    {
        setValueString(USER1, value);
    }

    /**
     * user1 is user defined value. Passed to application as
     * parameter.
     * @return java.lang.String
     */
    public String getUser1()
    {
        return getValueString(USER1);
    }

    public boolean hasUser1()
    {
        return hasAttribute(USER1);
    }

    public void deleteUser1()
    {
        deleteAttribute(USER1);
    }

    /**
     * user2 is user defined value. Passed to application as
     * parameter.
     * @param value java.lang.String
     */
    public void setUser2(String value)
    {
        setValueString(USER2, value);
    }

    /**
     * user2 is user defined value. Passed to application as
     * parameter.
     * @return java.lang.String
     */
    public String getUser2()
    {
        return getValueString(USER2);
    }

    public boolean hasUser2()
    {
        return hasAttribute(USER2);
    }

    public void deleteUser2()
    {
        deleteAttribute(USER2);
    }

    /**
     * user3 is user defined value. Passed to application as
     * parameter.
     * @param value java.lang.String
     */
    public void setUser3(String value)
    {
        setValueString(USER3, value);
    }

    /**
     * user3 is user defined value. Passed to application as
     * parameter.
     * @return java.lang.String
     */
    public String getUser3()
    {
        return getValueString(USER3);
    }

    public boolean hasUser3()
    {
        return hasAttribute(USER3);
    }

    public void deleteUser3()
    {
        deleteAttribute(USER3);
    }

    /**
     * user4 is user defined value. Passed to application as
     * parameter.
     * @param value java.lang.String
     */
    public void setUser4(String value)
    {
        setValueString(USER4, value);
    }

    /**
     * user4 is user defined value. Passed to application as
     * parameter.
     * @return java.lang.String
     */
    public String getUser4()
    {
        return getValueString(USER4);
    }

    public boolean hasUser4()
    {
        return hasAttribute(USER4);
    }

    public void deleteUser4()
    {
        deleteAttribute(USER4);
    }

    /**
     * refType defines how an external dataset is referenced
     * @param value java.lang.String
     */
    public void setRefType(String value)
    {
        setValueString(REFTYPE, value);
    }

    /**
     * refType defines how an external dataset is referenced
     * @return java.lang.String
     */
    public String getRefType()
    {
        return getValueString(REFTYPE);
    }

    public boolean hasRefType()
    {
        return hasAttribute(REFTYPE);
    }

    public void deleteRefType()
    {
        deleteAttribute(REFTYPE);
    }

    /**
     * filter defines the filter properties for the dataset (e.g. "Xpath=../algorithmCode")
     * @param value java.lang.String
     */
    public void setFilter(String value)
    {
        setValueString(FILTER, value);
    }

    /**
     * filter defines the filter properties for the dataset (e.g. "Xpath=../algorithmCode")
     * @return java.lang.String
     */
    public String getFilter()
    {
        return getValueString(FILTER);
    }

    public boolean hasFilter()
    {
        return hasAttribute(FILTER);
    }

    public void deleteFilter()
    {
        deleteAttribute(FILTER);
    }

    /**
     * the contentRefId defines the doc object reference by defining the document id table id and the start id
     * @param value java.lang.String
     */
    public void setContentRefId(String value)
    {
        setValueString(CONTENTREFID, value);
    }

    /**
     * the contentRefId defines the doc object reference by defining the document id table id and the start id
     * @return java.lang.String
     */
    public String getContentRefId()
    {
        return getValueString(CONTENTREFID);
    }

    public boolean hasContentRefId()
    {
        return hasAttribute(CONTENTREFID);
    }

    public void deleteContentRefId()
    {
        deleteAttribute(CONTENTREFID);
    }

    /**
     * the objectid is the id that the set value describes one document parts of the complete object set
     * @param value java.lang.String
     */
    public void setContentNumber(String value)
    {
        setValueString(CONTENTNUMBER, value);
    }

    /**
     * the objectid is the id that the set value describes one document parts of the complete object set
     * @return java.lang.String
     */
    public String getContentNumber()
    {
        return getValueString(CONTENTNUMBER);
    }

    public boolean hasContentNumber()
    {
        return hasAttribute(CONTENTNUMBER);
    }

    public void deleteContentNumber()
    {
        deleteAttribute(CONTENTNUMBER);
    }

    /**
     * refType defines how an external dataset is referenced
     */
    public void setRefTypeInclude()
    {
        setRefType(REFTYPE_INCLUDE);
    }

    /**
     * refType defines how an external dataset is referenced
     */
    public boolean isRefTypeInclude()
    {
        // This is an exact, case-sensitive match. The refType values are capitalised, as in
        // "Include" and "Link".
        return getRefType().equals(REFTYPE_INCLUDE);
    }

    public void setRefTypeLink()
    {
        setRefType(REFTYPE_LINK);
    }

    public boolean isRefTypeLink()
    {
        return getRefType().equals(REFTYPE_LINK);
    }

    //------------------------------------------------------------------------
    //	sub elements
    //------------------------------------------------------------------------
    public XMLSection getSection(int index)
    {
        Element elem;

        warnIfNull();
        if (this.element != null)
        {
            // The index counts all child elements, sections and caption2 alike. An index outside
            // the list throws. An index that lands on a caption2 gives null. Example: for children
            // [section, caption2, section], getSection(1) is null and getSection(2) is the second
            // section.
            elem = this.element.elements().get(index);
            if (elem != null && elem.getName().equals("section"))
            {
                return new XMLSection(elem);
            }
        }
        return null;
    }

    public XMLSection appendSection()
    {
        XMLSection elem;

        warnIfNull();
        if (this.element == null)
        {
            return null;
        }
        elem = new XMLSection();
        // The new section goes to the end of the child list, after any caption2 elements already
        // there.
        this.element.add(elem.getDomElement());
        return elem;
    }

    public XMLSection insertSection(int index)
    {
        XMLSection elem;

        warnIfNull();
        if (this.element == null)
        {
            return null;
        }
        elem = new XMLSection();
        // In dom4j, elements() is a live list, so adding to it inserts into this element. The
        // index runs over all children, from 0 up to the child count.
        this.element.elements().add(index, elem.getDomElement());
        return elem;
    }

    public XMLSection insertSection(Element before)
    {
        int i, l;
        XMLSection elem;
        List list;

        warnIfNull();
        if (this.element == null || before == null)
        {
            return null;
        }
        elem = new XMLSection();
        list = this.element.elements();
        l = list.size();
        for (i = 0; i < l; i++)
        {
            // Inserts directly before the first child equal to before. If none matches, the method
            // returns null and the new section is never attached.
            if (((Element) list.get(i)).equals(before))
            {
                list.add(i, elem.getDomElement());
                return elem;
            }
        }
        return null;
    }

    public XMLSection getFirstSection(boolean bCreateIfNull)
    {
        Element childElem;

        warnIfNull();
        if (this.element == null)
        {
            return null;
        }
        // element(name) returns the first child with that name, or null if there is none.
        childElem = this.element.element("section");
        if (childElem == null && bCreateIfNull)
        {
            return appendSection();
        }
        else
        {
            // When bCreateIfNull is false and no section exists, this wraps a null element instead
            // of returning null.
            return new XMLSection(childElem);
        }
    }

    public XMLSection[] getAllSection()
    {
        Element elem;
        int i, l;
        List list;
        ArrayList<XMLSection> vector;

        warnIfNull();
        if (this.element == null)
        {
            return null;
        }
        // The result keeps document order. It is an empty array when there are no sections, and
        // null only when this binding has no element.
        list = this.element.elements();
        vector = new ArrayList<XMLSection>(list.size());
        l = list.size();
        for (i = 0; i < l; i++)
        {
            elem = (Element) list.get(i);
            if (elem.getName().equals("section"))
            {
                vector.add(new XMLSection(elem));
            }
        }
        return vector.toArray(new XMLSection[vector.size()]);
    }

    public void removeSection(XMLSection elem)
    {
		removeChild(elem);
    }

    public XMLSection findSection(String attr, String value)
    {
        Element elem;
        XMLSection retVal;
        String val;
        List list;
        int i, l;

        warnIfNull();
        if (this.element == null)
        {
            return null;
        }
        retVal = null;
        list = this.element.elements();
        l = list.size();
        // The loop does not stop at a match. With several matching sections, the last one in
        // document order is returned.
        for (i = 0; i < l; i++)
        {
            elem = (Element) list.get(i);
            if (elem.getName().equals("section"))
            {
                val = elem.attributeValue(attr);
                // Children without attr are skipped, and the value is compared case-sensitively.
                if (val != null && val.equals(value))
                {
                    retVal = new XMLSection(elem);
                }
            }
        }
        return retVal;
    }

    public XMLCaption2 getCaption2(int index)
    {
        Element elem;

        warnIfNull();
        if (this.element != null)
        {
            // Same index rule as getSection. The position counts over all children, and the result
            // is null when that child is a section.
            elem = this.element.elements().get(index);
            if (elem != null && elem.getName().equals("caption2"))
            {
                return new XMLCaption2(elem);
            }
        }
        return null;
    }

    public XMLCaption2 appendCaption2()
    {
        XMLCaption2 elem;

        warnIfNull();
        if (this.element == null)
        {
            return null;
        }
        elem = new XMLCaption2();
        // The new caption2 is appended after every existing child, sections included.
        this.element.add(elem.getDomElement());
        return elem;
    }

    public XMLCaption2 insertCaption2(int index)
    {
        XMLCaption2 elem;

        warnIfNull();
        if (this.element == null)
        {
            return null;
        }
        elem = new XMLCaption2();
        this.element.elements().add(index, elem.getDomElement());
        return elem;
    }

    public XMLCaption2 insertCaption2(Element before)
    {
        int i, l;
        XMLCaption2 elem;
        List list;

        warnIfNull();
        if (this.element == null || before == null)
        {
            return null;
        }
        elem = new XMLCaption2();
        list = this.element.elements();
        l = list.size();
        for (i = 0; i < l; i++)
        {
            // If no child equals before, the new caption2 stays detached and the method returns
            // null.
            if (((Element) list.get(i)).equals(before))
            {
                list.add(i, elem.getDomElement());
                return elem;
            }
        }
        return null;
    }

    public XMLCaption2 getFirstCaption2(boolean bCreateIfNull)
    {
        Element childElem;

        warnIfNull();
        if (this.element == null)
        {
            return null;
        }
        childElem = this.element.element("caption2");
        if (childElem == null && bCreateIfNull)
        {
            return appendCaption2();
        }
        else
        {
            // When bCreateIfNull is false and there is no caption2, this returns a wrapper around
            // a null element, not null.
            return new XMLCaption2(childElem);
        }
    }

    public XMLCaption2[] getAllCaption2()
    {
        Element elem;
        int i, l;
        List list;
        ArrayList<XMLCaption2> vector;

        warnIfNull();
        if (this.element == null)
        {
            return null;
        }
        list = this.element.elements();
        vector = new ArrayList<XMLCaption2>(list.size());
        l = list.size();
        for (i = 0; i < l; i++)
        {
            elem = (Element) list.get(i);
            if (elem.getName().equals("caption2"))
            {
                vector.add(new XMLCaption2(elem));
            }
        }
        return vector.toArray(new XMLCaption2[vector.size()]);
    }

    public void removeCaption2(XMLCaption2 elem)
    {
		removeChild(elem);
    }

    public XMLCaption2 findCaption2(String attr, String value)
    {
        Element elem;
        XMLCaption2 retVal;
        String val;
        List list;
        int i, l;

        warnIfNull();
        if (this.element == null)
        {
            return null;
        }
        retVal = null;
        list = this.element.elements();
        l = list.size();
        // The loop runs to the end, so the last matching caption2 in document order wins.
        for (i = 0; i < l; i++)
        {
            elem = (Element) list.get(i);
            if (elem.getName().equals("caption2"))
            {
                val = elem.attributeValue(attr);
                if (val != null && val.equals(value))
                {
                    retVal = new XMLCaption2(elem);
                }
            }
        }
        return retVal;
    }

    //------------------------------------------------------------------------
    //	Static methods
    //------------------------------------------------------------------------
    public static boolean isXMLCaption1(XmlBindBase bindBase)
    {
        Element elem = bindBase.getDomElement();
        // Only the tag name is compared. bindBase must not be null.
        if (elem != null && elem.getName().equals(TAGNAME))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public XMLCaption1 exportXMLCaption1(boolean deepCopy)
    {
        XMLCaption1 elem;

        warnIfNull();
        if (this.element == null)
        {
            return null;
        }
        if (deepCopy)
        {
            elem = new XMLCaption1(this.element.createCopy());
        }
        else
        {
            elem = new XMLCaption1();
            // The shallow copy takes attributes only, so section and caption2 children are left
            // behind. The deep branch copies them.
            elem.element.appendAttributes(this.element);
        }
        return elem;
    }

    public void importXMLCaption1(XMLCaption1 elem, boolean deepCopy)
    {
        importXML(elem, deepCopy);
    }

    public static final XMLCaption1 fromStringXMLCaption1(String str)
    {
        XmlBindBase bindBase = new XmlBindBase();
        bindBase.fromString(str);
        // Returns null when the string yields no element or its root tag is not caption1.
        if (!bindBase.isNull() && bindBase.getTagName().equals(TAGNAME))
        {
            return new XMLCaption1(bindBase);
        }
        else
        {
            return null;
        }
    }

    //------------------------------------------------------------------------
    //	Utility methods
    //------------------------------------------------------------------------
    /**
     * @return the package name of this binding class
     */
    protected String getPackageName()
    {
        return XMLCaption1.class.getPackage().getName();
    }

}
