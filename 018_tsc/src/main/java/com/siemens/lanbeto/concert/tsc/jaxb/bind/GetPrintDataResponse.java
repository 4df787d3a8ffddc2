package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "getPrintDataResponse")
public class GetPrintDataResponse {

    /**
     * fop is a required String attribute. It starts null, and the setter does not enforce a value.
     */
    @XmlAttribute(name = "fop", required = true)
    protected String fop;

    public GetPrintDataResponse() {
        super();
    }

    /**
     * Gets the value of the fop property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFop() {
        return fop;
    }

    /**
     * Sets the value of the fop property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFop(String value) {
        this.fop = value;
    }

    /**
     * Checks whether the fop property is set.
     * 
     */
    public boolean isSetFop() {
        // This is only a null test, so an empty string counts as set.
        return (this.fop!= null);
    }

}
