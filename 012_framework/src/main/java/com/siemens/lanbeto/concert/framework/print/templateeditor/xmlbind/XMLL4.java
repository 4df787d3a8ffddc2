/*
 * Wraps one "L4" element: either a new element without a parent created here, or an existing
 * element passed to XmlBindBase.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Child element "L4" of a template. Its text holds the left footer field of row 4.
 */
public class XMLL4 extends XmlBindBase
{
    public static final String TAGNAME = "L4";

    public XMLL4()
    {
        super();
        // Set after the base constructor has run, using dom4j's shared factory.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLL4(Element elem)
    {
        super(elem);
    }
}
