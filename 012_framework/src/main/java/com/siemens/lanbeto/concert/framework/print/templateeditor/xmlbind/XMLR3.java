/*
 * Wraps a dom4j element tagged R3, either created fresh and detached by the no-argument
 * constructor or taken over from a parsed document by the other.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Child element "R3" of a template. Its text holds the right footer field of row 3.
 */
public class XMLR3 extends XmlBindBase
{
    public static final String TAGNAME = "R3";

    public XMLR3()
    {
        super();
        // Built by the shared dom4j factory; it stays detached until added to a template.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLR3(Element elem)
    {
        super(elem);
    }
}
