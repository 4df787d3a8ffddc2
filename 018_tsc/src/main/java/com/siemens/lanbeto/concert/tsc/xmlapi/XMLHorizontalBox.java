/*
 * Wraps a horizontalBox element, adding one toolbarType attribute to the panel wrapper it extends.
 * Each of the attribute's four named values has its own setter and test. The plain accessors pass
 * the attribute name to the inherited helpers, and each shortcut writes or compares one fixed
 * value through those plain accessors. Creating, tag testing, copying and parsing follow the same
 * pattern as the other wrappers in this package.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLHorizontalBox
    extends XMLPanelType
{
    /**
     * Values the shortcut setters write. Each shortcut test matches only its own exact,
     * case-sensitive string.
     */
    public final static String TOOLBARTYPE_NONE = "none";
    public final static String TOOLBARTYPE_TOP = "top";
    public final static String TOOLBARTYPE_BOTTOM = "bottom";
    public final static String TOOLBARTYPE_NORMAL = "normal";

    ///////////////////////////////////////////////////////////////////////////
    // Attribute define
    ///////////////////////////////////////////////////////////////////////////
    public final static String TOOLBARTYPE = "toolbarType";

    ///////////////////////////////////////////////////////////////////////////
    // Methods for attribute TOOLBARTYPE
    ///////////////////////////////////////////////////////////////////////////
    public void setToolbarType( String toolbarType )
    {
        // Writes through the inherited string setter under the toolbarType name. The shortcut
        // setters below use this method and so replace any earlier value.
        setValueString(  TOOLBARTYPE, toolbarType );
    }

    public String getToolbarType()
    {
        return  getValueString(  TOOLBARTYPE );
    }

    public boolean hasToolbarType()
    {
        return  hasAttribute(  TOOLBARTYPE );
    }

    public void deleteToolbarType()
    {
        deleteAttribute(  TOOLBARTYPE );
    }

    ///////////////////////////////////////////////////////////////////////////
    // Methods for Attribute toolbarType
    ///////////////////////////////////////////////////////////////////////////
    public void setToolbarTypeNone()
    {
        setToolbarType(TOOLBARTYPE_NONE);
    }

    public boolean isToolbarTypeNone()
    {
        // Compares the stored value with String.equals. After setToolbarTypeTop, only
        // isToolbarTypeTop is true, and a value outside the four named ones makes all four tests
        // false.
        return getToolbarType().equals(TOOLBARTYPE_NONE);
    }


    public void setToolbarTypeTop()
    {
        setToolbarType(TOOLBARTYPE_TOP);
    }

    public boolean isToolbarTypeTop()
    {
        return getToolbarType().equals(TOOLBARTYPE_TOP);
    }

    public void setToolbarTypeBottom()
    {
        setToolbarType(TOOLBARTYPE_BOTTOM);
    }

    public boolean isToolbarTypeBottom()
    {
        return getToolbarType().equals(TOOLBARTYPE_BOTTOM);
    }

    public void setToolbarTypeNormal()
    {
        setToolbarType(TOOLBARTYPE_NORMAL);
    }

    public boolean isToolbarTypeNormal()
    {
        return getToolbarType().equals(TOOLBARTYPE_NORMAL);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Helper methods
    ///////////////////////////////////////////////////////////////////////////
    public final static String TAGNAME = "horizontalBox";

    public XMLHorizontalBox()
    {
        super();
        // Replaces the element with a new detached horizontalBox element that has no toolbarType
        // or other attributes yet.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLHorizontalBox(XmlBindBase node)
    {
        super(node);
    }

    public XMLHorizontalBox(Element elt)
    {
        super(elt);
    }

    public static boolean isXMLHorizontalBox(XmlBindBase node)
    {
        Element ele = node.getDomElement();
        // Decides only by tag name, so a node wrapped by any class whose element is named
        // horizontalBox passes.
        if (ele != null && ele.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    public XMLHorizontalBox exportXMLHorizontalBox( boolean deepCopy )
    {
        XMLHorizontalBox elem;
        warnIfNull();

        if (element == null)
            return null;

        if (deepCopy) {
            // A deep copy keeps everything inside the box. A shallow copy keeps only its
            // attributes, such as toolbarType.
            elem = new XMLHorizontalBox  ( element.createCopy() );
        } else {
            elem = new XMLHorizontalBox  ();
            elem.element.appendAttributes( element );
        }
        return elem;
    }

    public void importXMLHorizontalBox( XMLHorizontalBox node, boolean deepCopy )
    {
        importXML( node, deepCopy );
    }

    public final static XMLHorizontalBox fromStringXMLHorizontalBox( String xmlString )
    {
        XmlBindBase base = new XmlBindBase();
        base.fromString( xmlString );
        if (!base.isNull()) {
            // Returns null unless the parsed root tag is exactly horizontalBox.
            if (base.getTagName().equals(TAGNAME)) {
                return new XMLHorizontalBox( base );
            }
        }
        return null;
    }

    protected String getPackageName()
    {
        return(XMLHorizontalBox.class.getPackage().getName());
    }
}
