/*
 * Builds an MDViewerRequest dom4j element in memory. The constructor creates the element, setCmd
 * writes the cmd attribute, and each appendParam adds one Param child after those already there.
 */
package com.siemens.lanbeto.concert.mdviewer.protocol;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;

/**
 * Binding for an "MDViewerRequest" element: a command of the MD viewer (attribute cmd) with its
 * parameters ("Param" children, in order).
 */
public class XMLMDViewerRequest extends XmlBindBase
{
    public static final String TAGNAME = "MDViewerRequest";
    public static final String PARAM = "Param";

    public XMLMDViewerRequest()
    {
        super();
        // element is the inherited field, assigned after super() so that every setter has an
        // element to write to.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public void setCmd( String cmd )
    {
        // dom4j replaces an existing attribute of the same name, so a second call overwrites the
        // command.
        element.addAttribute("cmd", cmd);
    }

    public void appendParam( String param )
    {
        // Each call adds a new child, so the parameter order is the call order.
        element.addElement(PARAM).setText(param);
    }

    protected String getPackageName()
    {
        return XMLMDViewerRequest.class.getPackage().getName();
    }
}
