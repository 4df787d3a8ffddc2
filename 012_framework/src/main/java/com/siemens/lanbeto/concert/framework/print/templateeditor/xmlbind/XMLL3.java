/*
 * Wraps one "L3" element. The no-argument constructor builds a new element without a parent, and
 * the element constructor wraps a parsed one.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Child element "L3" of a template. Its text holds the left footer field of row 3.
 */
public class XMLL3 extends XmlBindBase
{
    public static final String TAGNAME = "L3";

    public XMLL3()
    {
        super();
        // Named by TAGNAME and set only after super() returns.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLL3(Element elem)
    {
        super(elem);
    }
}
