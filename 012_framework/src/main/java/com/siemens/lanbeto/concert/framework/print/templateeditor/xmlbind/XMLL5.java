/*
 * Wraps one "L5" element. The no-argument constructor creates a new element without a parent, and
 * the other constructor wraps an existing parsed element.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Child element "L5" of a template. Its text holds the left footer field of row 5.
 */
public class XMLL5 extends XmlBindBase
{
    public static final String TAGNAME = "L5";

    public XMLL5()
    {
        super();
        // Assigned only after super(), with TAGNAME as its name.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLL5(Element elem)
    {
        super(elem);
    }
}
