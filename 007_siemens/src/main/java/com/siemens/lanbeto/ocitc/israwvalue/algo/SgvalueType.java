/*
 * JAXB field-bound definition of one signal group value, with required shortName and sgId
 * attributes and a list of destination elements in that order.
 */
package com.siemens.lanbeto.ocitc.israwvalue.algo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sgvalueType", propOrder = {
    "destination"
})
public class SgvalueType {

    @XmlElement(required = true)
    protected List<DestinationType> destination;
    @XmlAttribute(name = "shortName", required = true)
    protected String shortName;
    @XmlAttribute(name = "sgId", required = true)
    protected String sgId;

    // Creates the list on first access, so callers never get null and changes to the returned list
    // change this object.
    public List<DestinationType> getDestination() {
        if (destination == null) {
            destination = new ArrayList<DestinationType>();
        }
        return this.destination;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String value) {
        this.shortName = value;
    }

    public String getSgId() {
        return sgId;
    }

    public void setSgId(String value) {
        this.sgId = value;
    }

}
