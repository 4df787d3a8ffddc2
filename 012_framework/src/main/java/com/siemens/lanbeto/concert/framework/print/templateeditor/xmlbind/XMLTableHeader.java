package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Child element "tableHeader" of a template. Its text holds the table header repetition, a Template.TableHeaderType name.
 */
public class XMLTableHeader extends XmlBindBase
{
    public static final String TAGNAME = "tableHeader";

    public XMLTableHeader()
    {
        super();
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLTableHeader(Element elem)
    {
        super(elem);
    }
}
