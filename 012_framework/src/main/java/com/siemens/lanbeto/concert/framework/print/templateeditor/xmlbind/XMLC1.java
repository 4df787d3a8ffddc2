/*
 * Wraps one "C1" element. The no-argument constructor builds a new element without a parent, and
 * the other constructor wraps a parsed one.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Child element "C1" of a template. Its text holds the page number flag, "true" or "false".
 */
public class XMLC1 extends XmlBindBase
{
    public static final String TAGNAME = "C1";

    public XMLC1()
    {
        super();
        // Assigned only after the base constructor has run, from dom4j's shared factory.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLC1(Element elem)
    {
        super(elem);
    }
}
