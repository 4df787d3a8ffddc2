/*
 * Wraps a dom4j element tagged rightLogo: the no-argument constructor creates a detached element,
 * and the other constructor wraps one found in a parsed document.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Child element "rightLogo" of a template. Its text holds the right logo as url('images/...').
 */
public class XMLRightLogo extends XmlBindBase
{
    public static final String TAGNAME = "rightLogo";

    public XMLRightLogo()
    {
        super();
        // Detached on creation; it must be added under a template to be saved with it.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLRightLogo(Element elem)
    {
        super(elem);
    }
}
