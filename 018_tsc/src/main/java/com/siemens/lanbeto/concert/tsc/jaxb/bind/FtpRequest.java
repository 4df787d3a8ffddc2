package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the list, get and put sub-requests. Nothing here limits how many of the three are
 * set, so callers test each one with its isSet method.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ftpListRequest",
    "ftpGetRequest",
    "ftpPutRequest"
})
@XmlRootElement(name = "ftpRequest")
public class FtpRequest {

    // These three fields carry no annotation. Under FIELD access they bind as child elements named
    // after the fields, so renaming a field renames its element.
    protected FtpListRequest ftpListRequest;
    protected FtpGetRequest ftpGetRequest;
    protected FtpPutRequest ftpPutRequest;
    // All four attributes are optional. An absent attribute reads as null, and a null field is
    // left out when marshalled.
    @XmlAttribute(name = "userId")
    protected String userId;
    @XmlAttribute(name = "customerIds")
    protected String customerIds;
    @XmlAttribute(name = "controlUserId")
    protected String controlUserId;
    @XmlAttribute(name = "controlPassword")
    protected String controlPassword;

    public FtpRequest() {
        super();
    }

    /**
     * Gets the value of the ftpListRequest property.
     * 
     * @return
     *     possible object is
     *     {@link FtpListRequest }
     *     
     */
    public FtpListRequest getFtpListRequest() {
        return ftpListRequest;
    }

    /**
     * Sets the value of the ftpListRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link FtpListRequest }
     *     
     */
    public void setFtpListRequest(FtpListRequest value) {
        this.ftpListRequest = value;
    }

    /**
     * Checks whether the ftpListRequest property is set.
     * 
     */
    public boolean isSetFtpListRequest() {
        // True for any non-null child, even one whose own attributes are all unset.
        return (this.ftpListRequest!= null);
    }

    /**
     * Gets the value of the ftpGetRequest property.
     * 
     * @return
     *     possible object is
     *     {@link FtpGetRequest }
     *     
     */
    public FtpGetRequest getFtpGetRequest() {
        return ftpGetRequest;
    }

    /**
     * Sets the value of the ftpGetRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link FtpGetRequest }
     *     
     */
    public void setFtpGetRequest(FtpGetRequest value) {
        this.ftpGetRequest = value;
    }

    /**
     * Checks whether the ftpGetRequest property is set.
     * 
     */
    public boolean isSetFtpGetRequest() {
        return (this.ftpGetRequest!= null);
    }

    /**
     * Gets the value of the ftpPutRequest property.
     * 
     * @return
     *     possible object is
     *     {@link FtpPutRequest }
     *     
     */
    public FtpPutRequest getFtpPutRequest() {
        return ftpPutRequest;
    }

    /**
     * Sets the value of the ftpPutRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link FtpPutRequest }
     *     
     */
    public void setFtpPutRequest(FtpPutRequest value) {
        this.ftpPutRequest = value;
    }

    /**
     * Checks whether the ftpPutRequest property is set.
     * 
     */
    public boolean isSetFtpPutRequest() {
        return (this.ftpPutRequest!= null);
    }

    /**
     * Gets the value of the userId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Sets the value of the userId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserId(String value) {
        this.userId = value;
    }

    /**
     * Checks whether the userId property is set.
     * 
     */
    public boolean isSetUserId() {
        // Like every isSet method here, this is only a null test, so an empty string counts as
        // set.
        return (this.userId!= null);
    }

    /**
     * Gets the value of the customerIds property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomerIds() {
        return customerIds;
    }

    /**
     * Sets the value of the customerIds property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustomerIds(String value) {
        this.customerIds = value;
    }

    /**
     * Checks whether the customerIds property is set.
     * 
     */
    public boolean isSetCustomerIds() {
        return (this.customerIds!= null);
    }

    /**
     * Gets the value of the controlUserId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getControlUserId() {
        return controlUserId;
    }

    /**
     * Sets the value of the controlUserId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setControlUserId(String value) {
        this.controlUserId = value;
    }

    /**
     * Checks whether the controlUserId property is set.
     * 
     */
    public boolean isSetControlUserId() {
        return (this.controlUserId!= null);
    }

    /**
     * Gets the value of the controlPassword property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getControlPassword() {
        return controlPassword;
    }

    /**
     * Sets the value of the controlPassword property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setControlPassword(String value) {
        this.controlPassword = value;
    }

    /**
     * Checks whether the controlPassword property is set.
     * 
     */
    public boolean isSetControlPassword() {
        return (this.controlPassword!= null);
    }

}
