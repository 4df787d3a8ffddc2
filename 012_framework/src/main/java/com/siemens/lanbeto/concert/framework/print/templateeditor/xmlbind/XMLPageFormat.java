/*
 * Wraps one "pageFormat" element. The no-argument constructor builds a new element without a
 * parent, and the other constructor passes an existing element to XmlBindBase.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Child element "pageFormat" of a template. Its text holds the page format such as "A4" or "A3quer".
 */
public class XMLPageFormat extends XmlBindBase
{
    public static final String TAGNAME = "pageFormat";

    public XMLPageFormat()
    {
        super();
        // Set only after the base constructor has run, from dom4j's shared factory.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLPageFormat(Element elem)
    {
        super(elem);
    }
}
