package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Child element "tableShrinkToFit" of a template. Its text holds the shrink-to-fit flag for tables, "true" or "false".
 */
public class XMLTableShrinkToFit extends XmlBindBase
{
    public static final String TAGNAME = "tableShrinkToFit";

    public XMLTableShrinkToFit()
    {
        super();
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLTableShrinkToFit(Element elem)
    {
        super(elem);
    }
}
