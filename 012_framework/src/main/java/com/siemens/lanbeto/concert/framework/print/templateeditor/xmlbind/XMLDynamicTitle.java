/*
 * Wraps one "dynamicTitle" element: either a new element without a parent, built by the
 * no-argument constructor, or an existing one passed to XmlBindBase.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Child element "dynamicTitle" of a template. Its text holds the dynamic title flag, "true" or "false".
 */
public class XMLDynamicTitle extends XmlBindBase
{
    public static final String TAGNAME = "dynamicTitle";

    public XMLDynamicTitle()
    {
        super();
        // Set after super() returns, so the element always carries TAGNAME as its name.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLDynamicTitle(Element elem)
    {
        super(elem);
    }
}
