/*
 * Wraps a dom4j element tagged title, either created detached by the no-argument constructor or
 * taken from an existing parsed document.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Child element "title" of a template. Its text holds the title text.
 */
public class XMLTitle extends XmlBindBase
{
    public static final String TAGNAME = "title";

    public XMLTitle()
    {
        super();
        // The new element has no parent until it is added to a template.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLTitle(Element elem)
    {
        super(elem);
    }
}
