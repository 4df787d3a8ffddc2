/*
 * Wraps one "L1" element. The no-argument constructor creates a new element without a parent, and
 * the other constructor wraps an existing one from a parsed template.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Child element "L1" of a template. Its text holds the left footer field of row 1.
 */
public class XMLL1 extends XmlBindBase
{
    public static final String TAGNAME = "L1";

    public XMLL1()
    {
        super();
        // Set only after super() has run, named by TAGNAME.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLL1(Element elem)
    {
        super(elem);
    }
}
