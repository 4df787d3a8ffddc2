/*
 * Wraps a dom4j element tagged R5, either freshly created without a parent or handed in from an
 * already parsed document.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Child element "R5" of a template. Its text holds the right footer field of row 5.
 */
public class XMLR5 extends XmlBindBase
{
    public static final String TAGNAME = "R5";

    public XMLR5()
    {
        super();
        // The created element has no parent until a caller adds it to a template element.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLR5(Element elem)
    {
        super(elem);
    }
}
