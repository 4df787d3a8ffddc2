/*
 * Wraps one "leftLogo" element. The no-argument constructor builds a new element without a parent
 * from dom4j's shared factory, and the other constructor wraps an existing one.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Child element "leftLogo" of a template. Its text holds the left logo as url('images/...').
 */
public class XMLLeftLogo extends XmlBindBase
{
    public static final String TAGNAME = "leftLogo";

    public XMLLeftLogo()
    {
        super();
        // Set after super() returns, so the base constructor runs first.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLLeftLogo(Element elem)
    {
        super(elem);
    }
}
