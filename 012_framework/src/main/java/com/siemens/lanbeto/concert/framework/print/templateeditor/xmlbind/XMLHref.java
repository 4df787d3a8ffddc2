/*
 * Wraps one "href" element. The no-argument constructor builds a new element from dom4j's shared
 * factory; the other constructor hands an existing element to XmlBindBase.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Child element "href" of a template. Its text holds the link element, written empty.
 */
public class XMLHref extends XmlBindBase
{
    public static final String TAGNAME = "href";

    public XMLHref()
    {
        super();
        // Created without a parent, so it must still be added to a template.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLHref(Element elem)
    {
        super(elem);
    }
}
