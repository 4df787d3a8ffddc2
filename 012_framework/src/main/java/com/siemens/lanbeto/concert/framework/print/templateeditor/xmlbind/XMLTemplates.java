/*
 * Wraps the templates list element: appendTemplate creates a template child and attaches it, and
 * getAllTemplate wraps each existing template child in a fresh XMLTemplate. The wrappers are not
 * kept, so two calls give distinct objects over the same DOM elements.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Element "templates" under the root of templates.xml: the list of template elements.
 */
public class XMLTemplates extends XmlBindBase
{
    public static final String TAGNAME = "templates";

    public XMLTemplates()
    {
        super();
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLTemplates(Element elem)
    {
        // elem may be null, as XMLRoot.getFirstTemplates passes when no templates child exists;
        // the methods below then return null.
        super(elem);
    }

    /**
     * Adds a new template element as the last child and returns its wrapper, or null when this
     * wrapper has no element.
     */
    public XMLTemplate appendTemplate()
    {
        warnIfNull();
        if (element == null) return null;
        XMLTemplate elem = new XMLTemplate();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Returns the template children in document order; other children are skipped. The array is
     * empty when there are none, and the result is null only when this wrapper has no element.
     */
    public XMLTemplate[] getAllTemplate()
    {
        warnIfNull();
        if (element == null) return null;

        // elements(name) gives only direct children with the tag, in document order; deeper
        // descendants are not included.
        List<Element> list = element.elements(XMLTemplate.TAGNAME);
        ArrayList<XMLTemplate> vector = new ArrayList<XMLTemplate>(list.size());
        for (Element elem : list)
        {
            vector.add(new XMLTemplate(elem));
        }
        // For zero children the list is empty and so is the returned array.
        return vector.toArray(new XMLTemplate[vector.size()]);
    }
}
