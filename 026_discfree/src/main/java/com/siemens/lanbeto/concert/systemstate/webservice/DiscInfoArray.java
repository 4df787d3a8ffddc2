/*
 * The JAXB root element discInfoArray holds one host's partition list and is marshalled as the
 * body of a report. The list is created on the first getValue call, so an array that was
 * unmarshalled without entries still yields an empty list; callers add entries to the returned
 * list itself.
 */
package com.siemens.lanbeto.concert.systemstate.webservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Liste der Partitionsbelegungen eines Rechners, der Inhalt einer Meldung an den
 * Systemzustandsserver.
 */
@XmlRootElement(name = "discInfoArray")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "discInfoArray")
public class DiscInfoArray
{
    /**
     * nillable lets a null list entry be written as an element marked xsi:nil instead of being
     * left out.
     */
    @XmlElement(nillable = true)
    protected List<DiscInfo> value;

    /**
     * @return die (veraenderbare) Liste der Partitionsbelegungen, nie null
     */
    public List<DiscInfo> getValue()
    {
        if (value == null)
            value = new ArrayList<DiscInfo>();
        return value;
    }
}
