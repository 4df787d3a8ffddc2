/*
 * Wraps one "L2" element: a new element without a parent from the no-argument constructor, or an
 * existing element handed to XmlBindBase.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Child element "L2" of a template. Its text holds the left footer field of row 2.
 */
public class XMLL2 extends XmlBindBase
{
    public static final String TAGNAME = "L2";

    public XMLL2()
    {
        super();
        // Assigned after the base constructor, from dom4j's shared factory.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLL2(Element elem)
    {
        super(elem);
    }
}
