package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper with optional list, get and put children, written in propOrder sequence. The
 * outcome and error text are attributes on the root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ftpListResponse",
    "ftpGetResponse",
    "ftpPutResponse"
})
@XmlRootElement(name = "ftpResponse")
public class FtpResponse {

    // Unannotated fields bind as child elements named after the fields. A null child is omitted
    // when marshalled.
    protected FtpListResponse ftpListResponse;
    protected FtpGetResponse ftpGetResponse;
    protected FtpPutResponse ftpPutResponse;
    // result is marked required in the binding, but the field starts null and setResult accepts
    // null. Check isSetResult before you read it.
    @XmlAttribute(name = "result", required = true)
    protected FtpResponseResultEnum result;
    // errorDetails is optional. It is null when absent, whatever the result is.
    @XmlAttribute(name = "errorDetails")
    protected String errorDetails;
    
    public FtpResponse() {
        super();
    }

    /**
     * Gets the value of the ftpListResponse property.
     * 
     * @return
     *     possible object is
     *     {@link FtpListResponse }
     *     
     */
    public FtpListResponse getFtpListResponse() {
        return ftpListResponse;
    }

    /**
     * Sets the value of the ftpListResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link FtpListResponse }
     *     
     */
    public void setFtpListResponse(FtpListResponse value) {
        this.ftpListResponse = value;
    }

    /**
     * Checks whether the ftpListResponse property is set.
     * 
     */
    public boolean isSetFtpListResponse() {
        return (this.ftpListResponse!= null);
    }

    /**
     * Gets the value of the ftpGetResponse property.
     * 
     * @return
     *     possible object is
     *     {@link FtpGetResponse }
     *     
     */
    public FtpGetResponse getFtpGetResponse() {
        return ftpGetResponse;
    }

    /**
     * Sets the value of the ftpGetResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link FtpGetResponse }
     *     
     */
    public void setFtpGetResponse(FtpGetResponse value) {
        this.ftpGetResponse = value;
    }

    /**
     * Checks whether the ftpGetResponse property is set.
     * 
     */
    public boolean isSetFtpGetResponse() {
        return (this.ftpGetResponse!= null);
    }

    /**
     * Gets the value of the ftpPutResponse property.
     * 
     * @return
     *     possible object is
     *     {@link FtpPutResponse }
     *     
     */
    public FtpPutResponse getFtpPutResponse() {
        return ftpPutResponse;
    }

    /**
     * Sets the value of the ftpPutResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link FtpPutResponse }
     *     
     */
    public void setFtpPutResponse(FtpPutResponse value) {
        this.ftpPutResponse = value;
    }

    /**
     * Checks whether the ftpPutResponse property is set.
     * 
     */
    public boolean isSetFtpPutResponse() {
        return (this.ftpPutResponse!= null);
    }

    /**
     * Gets the value of the result property.
     * 
     * @return
     *     possible object is
     *     {@link FtpResponseResultEnum }
     *     
     */
    public FtpResponseResultEnum getResult() {
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value
     *     allowed object is
     *     {@link FtpResponseResultEnum }
     *     
     */
    public void setResult(FtpResponseResultEnum value) {
        this.result = value;
    }

    /**
     * Checks whether the result property is set.
     * 
     */
    public boolean isSetResult() {
        // A null result means the attribute was never set. It does not mean FAILURE.
        return (this.result!= null);
    }

    /**
     * Gets the value of the errorDetails property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getErrorDetails() {
        return errorDetails;
    }

    /**
     * Sets the value of the errorDetails property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setErrorDetails(String value) {
        this.errorDetails = value;
    }

    /**
     * Checks whether the errorDetails property is set.
     * 
     */
    public boolean isSetErrorDetails() {
        return (this.errorDetails!= null);
    }

}
