/*
 * Wraps one "R1" element: a new element without a parent from the no-argument constructor, or an
 * existing one from a parsed template.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Child element "R1" of a template. Its text holds the right footer field of row 1.
 */
public class XMLR1 extends XmlBindBase
{
    public static final String TAGNAME = "R1";

    public XMLR1()
    {
        super();
        // Assigned after super() returns, named by TAGNAME.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLR1(Element elem)
    {
        super(elem);
    }
}
