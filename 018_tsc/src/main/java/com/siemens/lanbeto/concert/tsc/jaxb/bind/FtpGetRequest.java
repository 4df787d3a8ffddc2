package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps ftpGetRequest: a required path, required offset and length, and a list of ftpFile children.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ftpFile"
})
@XmlRootElement(name = "ftpGetRequest")
public class FtpGetRequest {

    // Unannotated, so field access binds it as repeated ftpFile child elements.
    protected List<FtpFile> ftpFile;
    @XmlAttribute(name = "path", required = true)
    protected String path;
    // offset and length are primitive longs. Both default to 0, and absence cannot be detected.
    @XmlAttribute(name = "offset", required = true)
    protected long offset;
    @XmlAttribute(name = "length", required = true)
    protected long length;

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
        // Created on first access so callers always get a list to add to. The list returned is the
        // stored one, not a copy.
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
        // An empty list counts as unset, the same as null. Calling getFtpFile alone therefore
        // never makes this true.
        return ((this.ftpFile!= null)&&(!this.ftpFile.isEmpty()));
    }

    /**
     * Entfernt die ftpFile-Eigenschaft von diesem Objekt.
     * 
     */
    public void unsetFtpFile() {
        // Drops the reference. A list obtained earlier from getFtpFile is detached and no longer
        // changes this request.
        this.ftpFile = null;
    }

    /**
     * Ruft den Wert der path-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPath() {
        return path;
    }

    /**
     * Legt den Wert der path-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPath(String value) {
        this.path = value;
    }

    /**
     * Prüft, ob die Path-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetPath() {
        return (this.path!= null);
    }

    /**
     * Ruft den Wert der offset-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link long }
     *     
     */
    public long getOffset() {
        return offset;
    }

    /**
     * Legt den Wert der offset-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link long }
     *     
     */
    public void setOffset(long value) {
        this.offset = value;
    }

    /**
     * Prüft, ob die Offset-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, because this property is an integer primitive type.
     */
    public boolean isSetOffset() {
        // Always true, because a primitive long has no unset state.
        return true;
    }

    /**
     * Ruft den Wert der length-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link long }
     *     
     */
    public long getLength() {
        return length;
    }

    /**
     * Legt den Wert der length-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link long }
     *     
     */
    public void setLength(long value) {
        this.length = value;
    }

    /**
     * Prüft, ob die Length-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, because this property is an integer primitive type.
     */
    public boolean isSetLength() {
        return true;
    }

}
