/*
 * Wraps one "mastership" element: a new element without a parent from the no-argument constructor,
 * or an existing element handed to XmlBindBase by the other constructor.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Child element "mastership" of a template. Its text holds the master flag, "true" or "false".
 */
public class XMLMastership extends XmlBindBase
{
    public static final String TAGNAME = "mastership";

    public XMLMastership()
    {
        super();
        // Created by dom4j's shared factory after the base constructor has run.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLMastership(Element elem)
    {
        super(elem);
    }
}
