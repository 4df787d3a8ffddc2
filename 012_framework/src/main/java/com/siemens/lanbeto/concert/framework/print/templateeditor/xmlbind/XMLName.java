/*
 * Wraps one "name" element. The no-argument constructor creates a new element without a parent,
 * and the element constructor wraps an existing parsed one.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Child element "name" of a template. Its text holds the template name; an empty text loads as "default".
 */
public class XMLName extends XmlBindBase
{
    public static final String TAGNAME = "name";

    public XMLName()
    {
        super();
        // Assigned after super(), named by TAGNAME and without a parent until added.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLName(Element elem)
    {
        super(elem);
    }
}
