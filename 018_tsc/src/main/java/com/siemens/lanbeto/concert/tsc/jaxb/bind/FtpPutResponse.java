package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element ftpPutResponse with an anonymous type. Under FIELD access the attribute name comes
 * from the annotation, so renaming the field leaves the XML unchanged.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ftpPutResponse")
public class FtpPutResponse {

    @XmlAttribute(name = "sessionId", required = true)
    protected String sessionId;

    public FtpPutResponse() {
        super();
    }

	/**
     * Gets the value of the sessionId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Sets the value of the sessionId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSessionId(String value) {
        this.sessionId = value;
    }

    /**
     * Checks whether the sessionId property is set.
     * 
     */
    public boolean isSetSessionId() {
        // This is only a null test, so an empty sessionId still counts as set.
        return (this.sessionId!= null);
    }

}
