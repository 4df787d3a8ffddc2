package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Input type holding a text in its 'value' attribute and an integer 'height' attribute. It mirrors
 * the staticBitmap wrapper but has no file or Base64 helpers.
 */
public class XMLStaticText
    extends XMLInputType
{
    public static final String VALUE      = "value";

    public static final String HEIGHT   = "height";

    public static final String TAGNAME = "staticText";
    
    
	/**
     * Create a new element with tagName 'staticText'.
     */
    public XMLStaticText() {
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Create a wrapper for an existing XmlBindBase.
     */
    public XMLStaticText(XmlBindBase xbBase) {
        super(xbBase);
    }

    /**
     * Create a wrapper for an existing dom4j element.
     */
    public XMLStaticText(Element elem) {
        super(elem);
    }

    

    public void setValue(String strValue)
    {
        setValueString(VALUE, strValue);
    }

    public String getValue()
    {
        return getValueString(VALUE);
    }

    public boolean hasValue()
    {
        return (hasAttribute(VALUE));
    }
    
    public void deleteValue()
    {
        deleteAttribute(VALUE);
    }
    
    public void setHeight(int nValue)
    {
        setValueInt(HEIGHT, nValue);
    }

    public int getHeight()
    {
        return getValueInt(HEIGHT);
    }

    public boolean hasHeight()
    {
        return (hasAttribute(HEIGHT));
    }
    
    public void deleteHeight()
    {
        deleteAttribute(HEIGHT);
    }
    

    /**
     * Checks whether the bind object contains a staticText element or not.
     * @param xbBase
     *          The xml bind object.
     * @return  true if xbBase is an XMLStaticText
     *          false otherwise.
     */
    public static boolean isXMLStaticText(XmlBindBase xbBase)
    {
        // xbBase must not be null. The check looks only at the element's name.
        Element elem = xbBase.getDomElement();

        if (elem != null) {
            if (elem.getName().equals(TAGNAME)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get a bind object containing a staticText element. If no valid 
     *  staticText object is present, i.e. the element does not exist
     *  or cannot be casted to staticText, null is returned.
     * @param bCopy
     *          Set to true if the returned bind object must contain a
     *          copy of the internal xml data.
     * @return  A bind object containing an XMLStaticText element.
     */
    public XMLStaticText exportXMLStaticText(boolean bCopy)
    {
        warnIfNull();
        if (element == null) {
            return null;
        }

        XMLStaticText xmlStaticText;
        // With bCopy the whole element is deep-copied. Without it, a new staticText element gets
        // only the attributes, so child elements are not carried over.
        if (bCopy) {
            xmlStaticText = new XMLStaticText(element.createCopy());
        }
        else {
            xmlStaticText = new XMLStaticText();
            xmlStaticText.element.appendAttributes(element);
        }
        return xmlStaticText;
    }

    /**
     * Copies the internal xml data to this xml object.
     * @param xmlStaticText
     *          This xml object is copied into this object.
     * @param bCopy
     *          Set to true if the content of this object must be a
     *          copy of the XMLStaticText.
     */
    public void importXMLStaticText(XMLStaticText xmlStaticText, boolean bCopy)
    {
        importXML((XmlBindBase)xmlStaticText, bCopy);
    }
    
    /**
     * Create a XMLStaticText object from the given xml string.
     * @param strXML
     *          The xml data the object is initialized with.
     * @return  An XMLStaticText object, if strXML is valid xml data and contains a
     *          staticText.
     *          
     *          null if no valid staticText is found in strXML.
     */
    public static final XMLStaticText fromStringXMLStaticText(String strXML)
    {
        XmlBindBase base = new XmlBindBase();

        // The string is parsed into a plain XmlBindBase so the root tag can be checked first. A
        // failed parse or a different root yields null.
        base.fromString(strXML);
        if (!base.isNull()) {
            if (base.getTagName().equals(TAGNAME)) {
                return new XMLStaticText(base);
            }
        }
        return null;
    }

    @Override
    protected String getPackageName() {
    	return XMLStaticText.class.getPackage().getName();
    }
    
}
