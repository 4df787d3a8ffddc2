/*
 * Reads an MDViewerResponse element held by XmlBindBase. The constructor accepts either the
 * response element itself or a parent that contains it. getDatapoints turns each Datapoint child
 * into a string array in DATAPOINT_ATTRIBUTES order, which ViewerPanel uses as table columns with
 * index 0 (id) hidden outside the service view.
 */
package com.siemens.lanbeto.concert.mdviewer.protocol;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/**
 * Binding for the dialog data of the MD viewer, an "MDViewerResponse" element: attribute service
 * (true in the service view) and one "Datapoint" child per measured value, with the attributes id,
 * name, value, unit and time.
 */
public class XMLMDViewerResponse extends XmlBindBase
{
    public static final String TAGNAME = "MDViewerResponse";
    public static final String DATAPOINT = "Datapoint";
    /** The attributes of a datapoint, in the order the viewer shows them. */
    public static final String[] DATAPOINT_ATTRIBUTES = { "id", "name", "value", "unit", "time" };

    /**
     * Wraps the dialog data; when it is not the response itself, its "MDViewerResponse" child.
     */
    public XMLMDViewerResponse( Element elem )
    {
        // A null element stays null. An element named MDViewerResponse is used as it is, otherwise
        // its first MDViewerResponse child. Without such a child the given element itself is kept.
        super(elem != null && !TAGNAME.equals(elem.getName()) && elem.element(TAGNAME) != null
                ? elem.element(TAGNAME) : elem);
    }

    public boolean getService()
    {
        // A missing attribute gives false, because parseBoolean(null) is false; only "true", in
        // any case, counts.
        return element != null && Boolean.parseBoolean(element.attributeValue("service"));
    }

    /**
     * The datapoints, each as the values of DATAPOINT_ATTRIBUTES (null where one is missing).
     */
    public List<String[]> getDatapoints()
    {
        List<String[]> result = new ArrayList<String[]>();
        if (element == null)
            return result;
        // Only direct Datapoint children are read, in document order.
        for (Element dp : element.elements(DATAPOINT))
        {
            String[] row = new String[DATAPOINT_ATTRIBUTES.length];
            for (int i = 0; i < row.length; i++)
                row[i] = dp.attributeValue(DATAPOINT_ATTRIBUTES[i]);
            result.add(row);
        }
        return result;
    }

    protected String getPackageName()
    {
        return XMLMDViewerResponse.class.getPackage().getName();
    }
}
