/*
 * Binds a dom4j element tagged fixedSpacer and gives typed set, get, has and delete access to its
 * integer width and height attributes through the inherited attribute helpers. There are three
 * ways to get an instance. The no-argument constructor builds a fresh detached element. The other
 * constructors wrap an existing element. fromStringXMLFixedSpacer parses text and keeps the result
 * only when the root tag matches. exportXMLFixedSpacer and importXMLFixedSpacer move content
 * between wrappers.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLFixedSpacer extends XMLComponentType
{

    public XMLFixedSpacer() {
        super();
        // Replaces the element that super() left with a new element named by TAGNAME, so a freshly
        // built spacer already carries the tag that isXMLFixedSpacer and fromStringXMLFixedSpacer
        // test for.
        element = DocumentFactory.getInstance().createElement(
                  XMLFixedSpacer.TAGNAME);
    }
        
    public XMLFixedSpacer(XmlBindBase element)        { super(element); }

    public XMLFixedSpacer(Element element)            { super(element); }

    public static final String WIDTH ="width";
    public static final String HEIGHT ="height";

    public void setWidth(int write)
    { setValueInt(XMLFixedSpacer.WIDTH, write); }

    public int getWidth()
    { return getValueInt(XMLFixedSpacer.WIDTH); }

    public boolean hasWidth()
    { return hasAttribute(XMLFixedSpacer.WIDTH); }

    public void deleteWidth()
    { deleteAttribute(XMLFixedSpacer.WIDTH); }

    public void setHeight(int write)
    { setValueInt(XMLFixedSpacer.HEIGHT, write); }

    public int getHeight()
    { return getValueInt(XMLFixedSpacer.HEIGHT); }

    public boolean hasHeight()
    { return hasAttribute(XMLFixedSpacer.HEIGHT); }

    public void deleteHeight()
    { deleteAttribute(XMLFixedSpacer.HEIGHT); }

    public static final String TAGNAME = "fixedSpacer";

    /**
     * Compares the local name exactly, case included. A wrapper with no element gives false, but a
     * null argument throws NullPointerException.
     */
    public static boolean isXMLFixedSpacer(XmlBindBase element)
    {
        Element elem = element.getDomElement();
        if (elem == null)
            return false;
        if (elem.getName().equals(XMLFixedSpacer.TAGNAME))
            return true;
        return false;
    }

    public XMLFixedSpacer exportXMLFixedSpacer(boolean deepCopy)
    {
        warnIfNull();
        if (element == null)
            return null;
        XMLFixedSpacer elem = null;
        // A deep copy also clones child nodes. The shallow branch starts from an empty fixedSpacer
        // element and carries over attributes only.
        if (deepCopy) {
            elem = new XMLFixedSpacer(element.createCopy());
        }
        else {
            elem = new XMLFixedSpacer();
            
            // adds copies of the attributes
            elem.element.appendAttributes(element);
        }
        return elem;
    }

    public void importXMLFixedSpacer(
               XMLFixedSpacer elem, boolean bDeleteContent)
    {
        importXML(elem, bDeleteContent);
    }

    /**
     * Returns null both when parsing yields no element and when the root tag differs; for example
     * "<frame/>" gives null here.
     */
    public static final XMLFixedSpacer fromStringXMLFixedSpacer(String text)
    {
        XmlBindBase elem = new XmlBindBase();
        elem.fromString(text);
        if (elem.isNull() == false) {
            if (elem.getTagName().equals(XMLFixedSpacer.TAGNAME)) {
                return new XMLFixedSpacer(elem);
            } else
                return null;
        } else
            return null;
    }

    @Override
    protected String getPackageName()
    {
        return XMLFixedSpacer.class.getPackage().getName();
    }

}
