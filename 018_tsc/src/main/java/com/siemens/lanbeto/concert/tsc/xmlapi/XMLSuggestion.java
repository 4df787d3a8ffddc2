package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Holds a single string in its 'value' attribute. Unlike the static input types it extends
 * XmlBindBase directly, so it has no height.
 */
public class XMLSuggestion
    extends XmlBindBase
{
    public static final String VALUE      = "value";

    
    public static final String TAGNAME = "suggestion";

    /**
     * Create a new element with tagName 'suggestion'.
     */
    public XMLSuggestion() {
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Create a wrapper for an existing XmlBindBase.
     */
    public XMLSuggestion(XmlBindBase xbBase) {
        super(xbBase);
    }

    /**
     * Create a wrapper for an existing dom4j element.
     */
    public XMLSuggestion(Element elem) {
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
    
    

    /**
     * Checks whether the bind object contains a suggestion element or not.
     * @param xbBase
     *          The xml bind object.
     * @return  true if xbBase is an XMLSuggestion
     *          false otherwise.
     */
    public static boolean isXMLSuggestion(XmlBindBase xbBase)
    {
        // xbBase must not be null. Only the element's name decides the result.
        Element elem = xbBase.getDomElement();

        if (elem != null) {
            if (elem.getName().equals(TAGNAME)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get a bind object containing a suggestion element. If no valid 
     *  suggestion object is present, i.e. the element does not exist
     *  or cannot be casted to suggestion, null is returned.
     * @param bCopy
     *          Set to true if the returned bind object must contain a
     *          copy of the internal xml data.
     * @return  A bind object containing an XMLSuggestion element.
     */
    public XMLSuggestion exportXMLSuggestion(boolean bCopy)
    {
        warnIfNull();
        if (element == null) {
            return null;
        }

        XMLSuggestion xmlSuggestion;
        // A true bCopy deep-copies the element. Otherwise a new suggestion element receives only
        // the attributes, not any children.
        if (bCopy) {
            xmlSuggestion = new XMLSuggestion(element.createCopy());
        }
        else {
            xmlSuggestion = new XMLSuggestion();
            xmlSuggestion.element.appendAttributes(element);
        }
        return xmlSuggestion;
    }

    /**
     * Copies the internal xml data to this xml object.
     * @param xmlSuggestion
     *          This xml object is copied into this object.
     * @param bCopy
     *          Set to true if the content of this object must be a
     *          copy of the XMLSuggestion.
     */
    public void importXMLSuggestion(XMLSuggestion xmlSuggestion, boolean bCopy)
    {
        importXML((XmlBindBase)xmlSuggestion, bCopy);
    }
    
    /**
     * Create a XMLSuggestion object from the given xml string.
     * @param strXML
     *          The xml data the object is initialized with.
     * @return  An XMLSuggestion object, if strXML is valid xml data and contains a
     *          suggestion.
     *          
     *          null if no valid suggestion is found in strXML.
     */
    public static final XMLSuggestion fromStringXMLSuggestion(String strXML)
    {
        XmlBindBase base = new XmlBindBase();

        // Parsing into a plain XmlBindBase lets the root tag be checked before wrapping. A failed
        // parse or any other root yields null.
        base.fromString(strXML);
        if (!base.isNull()) {
            if (base.getTagName().equals(TAGNAME)) {
                return new XMLSuggestion(base);
            }
        }
        return null;
    }

    protected String getPackageName() {
    	return XMLSuggestion.class.getPackage().getName();
    }
    
}
