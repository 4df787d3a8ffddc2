/*
 * Binds a dom4j element tagged frame that carries one string attribute, cmd. Shortcuts write or
 * test the three named command values: expand, collapse and none. setCmd accepts any string, so
 * the shortcuts add convenience but place no limit on what the attribute holds. Creation, tag
 * testing, copying and parsing mirror the other bindings here.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLFrame extends XMLDialogDataType
{

    public XMLFrame() {
        super();
        element = DocumentFactory.getInstance().createElement(XMLFrame.TAGNAME);
    }
        
    public XMLFrame(XmlBindBase element)            { super(element); }

    public XMLFrame(Element element)                { super(element); }

    /**
     * The CMD_ constants are values for the attribute, while CMD is the attribute's name.
     */
    public static final String CMD_EXPAND ="expand";
    public static final String CMD_COLLAPSE ="collapse";
    public static final String CMD_NONE ="none";
    public static final String CMD ="cmd";

    public void setCmd(String write)
    { setValueString(XMLFrame.CMD, write); }

    public String getCmd()
    { return getValueString(XMLFrame.CMD); }

    public boolean hasCmd()
    { return hasAttribute(XMLFrame.CMD); }

    public void deleteCmd()
    { deleteAttribute(XMLFrame.CMD); }

    public void setCmdExpand()
    { setCmd(XMLFrame.CMD_EXPAND); }

    /**
     * Reads the current attribute on every call and compares it exactly, case included, so
     * "Expand" gives false.
     */
    public boolean isCmdExpand()
    { return getCmd().equals(XMLFrame.CMD_EXPAND); }

    public void setCmdCollapse()
    { setCmd(XMLFrame.CMD_COLLAPSE); }

    public boolean isCmdCollapse()
    { return getCmd().equals(XMLFrame.CMD_COLLAPSE); }

    public void setCmdNone()
    { setCmd(XMLFrame.CMD_NONE); }

    public boolean isCmdNone()
    { return getCmd().equals(XMLFrame.CMD_NONE); }

    public static final String TAGNAME = "frame";

    /**
     * Matches the local name "frame" exactly. A wrapper with no element gives false, but a null
     * argument throws NullPointerException.
     */
    public static boolean isXMLFrame(XmlBindBase element)
    {
        Element elem = element.getDomElement();
        if (elem == null)
            return false;
        if (elem.getName().equals(XMLFrame.TAGNAME))
            return true;
        return false;
    }

    public XMLFrame exportXMLFrame(boolean deepCopy)
    {
        warnIfNull();
        if (element == null)
            return null;
        XMLFrame elem = null;
        // A shallow export keeps cmd because it is an attribute, but it drops any child nodes. The
        // deep branch keeps both.
        if (deepCopy) {
            elem = new XMLFrame(element.createCopy());
        }
        else {
            elem = new XMLFrame();
            
            // adds copies of the attributes
            elem.element.appendAttributes(element);
        }
        return elem;
    }

    public void importXMLFrame(
               XMLFrame elem, boolean bDeleteContent)
    {
        importXML(elem, bDeleteContent);
    }

    /**
     * Returns a wrapper only when the parsed root is named frame. Failed parsing or another root
     * tag returns null.
     */
    public static final XMLFrame fromStringXMLFrame(String text)
    {
        XmlBindBase elem = new XmlBindBase();
        elem.fromString(text);
        if (elem.isNull() == false) {
            if (elem.getTagName().equals(XMLFrame.TAGNAME)) {
                return new XMLFrame(elem);
            } else
                return null;
        } else
            return null;
    }

    @Override
    protected String getPackageName()
    {
        return XMLFrame.class.getPackage().getName();
    }

}
