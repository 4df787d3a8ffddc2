/*
 * Wraps the root element and gives access to its templates child: getFirstTemplates looks up the
 * first child with that tag and, on request, creates it through appendTemplates. A freshly built
 * root therefore gets its list the first time it is asked for it, before any template is added.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Root element "root" of the print template file templates.xml. It holds one templates element,
 * which holds the template elements. Loading and saving come from XmlBindBase.
 */
public class XMLRoot extends XmlBindBase
{
    public static final String TAGNAME = "root";

    public XMLRoot()
    {
        super();
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLRoot(Element elem)
    {
        super(elem);
    }

    /**
     * Adds a new templates element as the last child and returns its wrapper, or null when this
     * wrapper has no element.
     */
    public XMLTemplates appendTemplates()
    {
        warnIfNull();
        // This check is what keeps a wrapper around null from reaching element.add below.
        if (element == null) return null;
        XMLTemplates elem = new XMLTemplates();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * As XMLTemplate.getFirstName: without a templates child and with createIfNull false, the
     * result is a wrapper around null (isNull true), never null itself.
     */
    public XMLTemplates getFirstTemplates(boolean createIfNull)
    {
        warnIfNull();
        if (element == null) return null;

        // element(name) returns only the first child with this tag, so any later templates
        // children are never reached from here.
        Element el = element.element(XMLTemplates.TAGNAME);
        if (el == null && createIfNull)
        {
            // With createIfNull true the lookup changes the document, appending the new child as a
            // side effect.
            return appendTemplates();
        }
        return new XMLTemplates(el);
    }
}
