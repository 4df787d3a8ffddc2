package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the marshalled order as request, response, ftpRequest, ftpResponse. Every mapped
 * field must appear in it. A new field left out makes JAXB context creation fail with an
 * annotation error.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "",
    propOrder = { "request", "response", "ftpRequest", "ftpResponse" })
@XmlRootElement(
    name = "protocol")
public class Protocol
{

    // Unannotated fields are still mapped as child elements named after the field, because of
    // FIELD access. Any of the four may be null. Nothing here stops several being set at once;
    // each one set is written in propOrder order.
    protected Request request;
    protected Response response;
    protected FtpRequest ftpRequest;
    protected FtpResponse ftpResponse;

    /**
     * Gets the value of the request property.
     * 
     * @return
     *     possible object is
     *     {@link Request }
     *     
     */
    public Request getRequest()
    {
        // Returns null when no request element was present.
        return request;
    }

    /**
     * Sets the value of the request property.
     * 
     * @param value
     *     allowed object is
     *     {@link Request }
     *     
     */
    public void setRequest(Request value)
    {
        // There is no unset method; passing null removes the element from the next marshalled
        // output.
        this.request = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetRequest()
    {
        return (this.request != null);
    }

    /**
     * Gets the value of the response property.
     * 
     * @return
     *     possible object is
     *     {@link Response }
     *     
     */
    public Response getResponse()
    {
        return response;
    }

    /**
     * Sets the value of the response property.
     * 
     * @param value
     *     allowed object is
     *     {@link Response }
     *     
     */
    public void setResponse(Response value)
    {
        this.response = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetResponse()
    {
        return (this.response != null);
    }

    /**
     * Gets the value of the ftpRequest property.
     * 
     * @return
     *     possible object is
     *     {@link FtpRequest }
     *     
     */
    public FtpRequest getFtpRequest()
    {
        return ftpRequest;
    }

    /**
     * Sets the value of the ftpRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link FtpRequest }
     *     
     */
    public void setFtpRequest(FtpRequest value)
    {
        this.ftpRequest = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetFtpRequest()
    {
        return (this.ftpRequest != null);
    }

    /**
     * Gets the value of the ftpResponse property.
     * 
     * @return
     *     possible object is
     *     {@link FtpResponse }
     *     
     */
    public FtpResponse getFtpResponse()
    {
        return ftpResponse;
    }

    /**
     * Sets the value of the ftpResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link FtpResponse }
     *     
     */
    public void setFtpResponse(FtpResponse value)
    {
        this.ftpResponse = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetFtpResponse()
    {
        return (this.ftpResponse != null);
    }

}
