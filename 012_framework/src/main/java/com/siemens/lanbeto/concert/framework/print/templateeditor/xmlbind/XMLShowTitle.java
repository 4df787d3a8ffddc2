package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Child element "showTitle" of a template. Its text holds the show title flag, "true" or "false".
 */
public class XMLShowTitle extends XmlBindBase
{
    public static final String TAGNAME = "showTitle";

    public XMLShowTitle()
    {
        super();
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLShowTitle(Element elem)
    {
        super(elem);
    }
}
