package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Print-data request. Three ids are required and eight free-form user attributes are optional.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "getPrintDataRequest")
public class GetPrintDataRequest {

    /**
     * subsystemId, operationId and sequenceId are marked required, but they are plain strings with
     * no format check, and their setters accept null.
     */
    @XmlAttribute(name = "subsystemId", required = true)
    protected String subsystemId;
    @XmlAttribute(name = "operationId", required = true)
    protected String operationId;
    @XmlAttribute(name = "sequenceId", required = true)
    protected String sequenceId;
    /**
     * user1 to user4 are optional. They are null when absent and omitted from the output when
     * null.
     */
    @XmlAttribute(name = "user1")
    protected String user1;
    @XmlAttribute(name = "user2")
    protected String user2;
    @XmlAttribute(name = "user3")
    protected String user3;
    @XmlAttribute(name = "user4")
    protected String user4;
    /**
     * internalUser1 to internalUser4 are separate attributes from user1 to user4. No value is
     * copied between the two groups here.
     */
    @XmlAttribute(name = "internalUser1")
    protected String internalUser1;
    @XmlAttribute(name = "internalUser2")
    protected String internalUser2;
    @XmlAttribute(name = "internalUser3")
    protected String internalUser3;
    @XmlAttribute(name = "internalUser4")
    protected String internalUser4;

    public GetPrintDataRequest() {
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
        // This is only a null test, so an empty string counts as set.
        return (this.subsystemId!= null);
    }

    /**
     * Gets the value of the operationId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOperationId() {
        return operationId;
    }

    /**
     * Sets the value of the operationId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOperationId(String value) {
        this.operationId = value;
    }

    /**
     * Checks whether the operationId property is set.
     * 
     */
    public boolean isSetOperationId() {
        // Check this before use. A required attribute can still be null if it was never set.
        return (this.operationId!= null);
    }

    /**
     * Gets the value of the sequenceId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSequenceId() {
        return sequenceId;
    }

    /**
     * Sets the value of the sequenceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSequenceId(String value) {
        this.sequenceId = value;
    }

    /**
     * Checks whether the sequenceId property is set.
     * 
     */
    public boolean isSetSequenceId() {
        // Check this before use. A required attribute can still be null if it was never set.
        return (this.sequenceId!= null);
    }

    /**
     * Gets the value of the user1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUser1() {
        return user1;
    }

    /**
     * Sets the value of the user1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUser1(String value) {
        this.user1 = value;
    }

    /**
     * Checks whether the user1 property is set.
     * 
     */
    public boolean isSetUser1() {
        // This is only a null test. The other user and internalUser checks behave the same way.
        return (this.user1!= null);
    }

    /**
     * Gets the value of the user2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUser2() {
        return user2;
    }

    /**
     * Sets the value of the user2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUser2(String value) {
        this.user2 = value;
    }

    /**
     * Checks whether the user2 property is set.
     * 
     */
    public boolean isSetUser2() {
        return (this.user2!= null);
    }

    /**
     * Gets the value of the user3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUser3() {
        return user3;
    }

    /**
     * Sets the value of the user3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUser3(String value) {
        this.user3 = value;
    }

    /**
     * Checks whether the user3 property is set.
     * 
     */
    public boolean isSetUser3() {
        return (this.user3!= null);
    }

    /**
     * Gets the value of the user4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUser4() {
        return user4;
    }

    /**
     * Sets the value of the user4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUser4(String value) {
        this.user4 = value;
    }

    /**
     * Checks whether the user4 property is set.
     * 
     */
    public boolean isSetUser4() {
        return (this.user4!= null);
    }

    /**
     * Gets the value of the internalUser1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInternalUser1() {
        return internalUser1;
    }

    /**
     * Sets the value of the internalUser1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInternalUser1(String value) {
        this.internalUser1 = value;
    }

    /**
     * Checks whether the internalUser1 property is set.
     * 
     */
    public boolean isSetInternalUser1() {
        // This is only a null test, so an empty internalUser1 counts as set.
        return (this.internalUser1!= null);
    }

    /**
     * Gets the value of the internalUser2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInternalUser2() {
        return internalUser2;
    }

    /**
     * Sets the value of the internalUser2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInternalUser2(String value) {
        this.internalUser2 = value;
    }

    /**
     * Checks whether the internalUser2 property is set.
     * 
     */
    public boolean isSetInternalUser2() {
        return (this.internalUser2!= null);
    }

    /**
     * Gets the value of the internalUser3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInternalUser3() {
        return internalUser3;
    }

    /**
     * Sets the value of the internalUser3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInternalUser3(String value) {
        this.internalUser3 = value;
    }

    /**
     * Checks whether the internalUser3 property is set.
     * 
     */
    public boolean isSetInternalUser3() {
        return (this.internalUser3!= null);
    }

    /**
     * Gets the value of the internalUser4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInternalUser4() {
        return internalUser4;
    }

    /**
     * Sets the value of the internalUser4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInternalUser4(String value) {
        this.internalUser4 = value;
    }

    /**
     * Checks whether the internalUser4 property is set.
     * 
     */
    public boolean isSetInternalUser4() {
        return (this.internalUser4!= null);
    }

}
