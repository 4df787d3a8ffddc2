package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps ftpPutRequest: a list of ftpFile children and an optional sessionId attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ftpFile"
})
@XmlRootElement(name = "ftpPutRequest")
public class FtpPutRequest {

    // Unannotated, so field access binds it as repeated ftpFile child elements.
    protected List<FtpFile> ftpFile;
    @XmlAttribute(name = "sessionId")
    protected String sessionId;

    /**
     * Gets the value of the ftpFile property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ftpFile property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFtpFile().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FtpFile }
     * 
     * 
     */
    public List<FtpFile> getFtpFile() {
        // Created on first access. Returns the live list, so additions go straight into the
        // request.
        if (ftpFile == null) {
            ftpFile = new ArrayList<FtpFile>();
        }
        return this.ftpFile;
    }

    /**
     * Prüft, ob die FtpFile-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetFtpFile() {
        // An empty list counts as unset, so getFtpFile alone never makes this true.
        return ((this.ftpFile!= null)&&(!this.ftpFile.isEmpty()));
    }

    /**
     * Entfernt die ftpFile-Eigenschaft von diesem Objekt.
     * 
     */
    public void unsetFtpFile() {
        // Any list obtained earlier is detached; the next getFtpFile returns a new empty list.
        this.ftpFile = null;
    }

    /**
     * Ruft den Wert der sessionId-Eigenschaft ab.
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
     * Legt den Wert der sessionId-Eigenschaft fest.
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
     * Prüft, ob die SessionId-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetSessionId() {
        // Null means the sessionId attribute was absent or never set.
        return (this.sessionId!= null);
    }

}
