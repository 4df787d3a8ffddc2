package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both attributes are optional, so a request may carry neither, one or both. Null fields are
 * omitted when marshalled.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "getControlDataRequest")
public class GetControlDataRequest {

    @XmlAttribute(name = "subsystemId")
    protected String subsystemId;
    @XmlAttribute(name = "operationObjectId")
    protected String operationObjectId;

    public GetControlDataRequest() {
        super();
    }

    /**
     * Gets the value of the subsystemId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubsystemId() {
        return subsystemId;
    }

    /**
     * Sets the value of the subsystemId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubsystemId(String value) {
        this.subsystemId = value;
    }

    /**
     * Checks whether the subsystemId property is set.
     * 
     */
    public boolean isSetSubsystemId() {
        // This is only a null test, so an empty subsystemId counts as set.
        return (this.subsystemId!= null);
    }

    /**
     * Gets the value of the operationObjectId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOperationObjectId() {
        return operationObjectId;
    }

    /**
     * Sets the value of the operationObjectId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOperationObjectId(String value) {
        this.operationObjectId = value;
    }

    /**
     * Checks whether the operationObjectId property is set.
     * 
     */
    public boolean isSetOperationObjectId() {
        // This is only a null test, so an empty operationObjectId counts as set.
        return (this.operationObjectId!= null);
    }

}
