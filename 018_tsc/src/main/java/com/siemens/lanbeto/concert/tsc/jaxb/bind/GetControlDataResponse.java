/*
 * Holds the body of a control-data response as one ordered list that mixes Operation and
 * OperationObject entries as they appear in the XML. Callers add entries through the list returned
 * by getContent(), which is created on first use.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "content"
})
@XmlRootElement(name = "getControlDataResponse")
public class GetControlDataResponse {

    // When reading, each element name picks the class to build; when writing, each entry's class
    // picks its element name.
    @XmlElements({
        @XmlElement(name = "operation", type = Operation.class),
        @XmlElement(name = "operationObject", type = OperationObject.class)
    })
    protected List<Object> content;

    public GetControlDataResponse() {
        super();
    }

    /**
     * Gets the value of the content property.
     * 
     * 
     */
    public List<Object> getContent() {
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

    /**
     * Checks whether the content list has entries.
     * 
     */
    public boolean isSetContent() {
        // An empty list counts as unset, just like null.
        return ((this.content!= null)&&(!this.content.isEmpty()));
    }

    // After this, the next getContent() call hands out a new empty list.
    public void unsetContent() {
        this.content = null;
    }

}
