/*
 * Wraps a dom4j element tagged R4: a new detached element from the no-argument constructor, or an
 * existing one passed in from a parsed document.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Child element "R4" of a template. Its text holds the right footer field of row 4.
 */
public class XMLR4 extends XmlBindBase
{
    public static final String TAGNAME = "R4";

    public XMLR4()
    {
        super();
        // Nothing attaches this element; the caller must add it to its template.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLR4(Element elem)
    {
        super(elem);
    }
}
