/*
 * Wraps a dom4j element tagged R2: the no-argument constructor creates a new element with no
 * parent, and the other constructor wraps an element already read from a document.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Child element "R2" of a template. Its text holds the right footer field of row 2.
 */
public class XMLR2 extends XmlBindBase
{
    public static final String TAGNAME = "R2";

    public XMLR2()
    {
        super();
        // The new element belongs to no document until a caller adds it under a template element.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLR2(Element elem)
    {
        super(elem);
    }
}
