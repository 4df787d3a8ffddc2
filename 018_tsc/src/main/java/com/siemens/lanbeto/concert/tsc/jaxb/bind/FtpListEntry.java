package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Maps ftpListEntry. Text content goes into value; type and path are required, while fileSize and
 * time are optional.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "value"
})
@XmlRootElement(name = "ftpListEntry")
public class FtpListEntry {

    @XmlValue
    protected String value;
    @XmlAttribute(name = "type", required = true)
    protected FtpListEntryTypeEnum type;
    @XmlAttribute(name = "path", required = true)
    protected String path;
    @XmlAttribute(name = "fileSize")
    protected Long fileSize;
    // time goes through Adapter1 for conversion between dateTime text and Date.
    @XmlAttribute(name = "time")
    @XmlJavaTypeAdapter(Adapter1 .class)
    @XmlSchemaType(name = "dateTime")
    protected Date time;

    /**
     * Ruft den Wert der value-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        return value;
    }

    /**
     * Legt den Wert der value-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Prüft, ob die Value-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetValue() {
        return (this.value!= null);
    }

    /**
     * Ruft den Wert der type-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link FtpListEntryTypeEnum }
     *     
     */
    public FtpListEntryTypeEnum getType() {
        return type;
    }

    /**
     * Legt den Wert der type-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link FtpListEntryTypeEnum }
     *     
     */
    public void setType(FtpListEntryTypeEnum value) {
        this.type = value;
    }

    /**
     * Prüft, ob die Type-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetType() {
        // Required in the schema, but null until set on objects built in code.
        return (this.type!= null);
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
     * Ruft den Wert der fileSize-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link long }
     *     
     */
    public long getFileSize() {
        // Unboxes fileSize. When the attribute was absent this throws NullPointerException, so
        // check isSetFileSize first.
        return fileSize;
    }

    /**
     * Legt den Wert der fileSize-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link long }
     *     
     */
    public void setFileSize(long value) {
        this.fileSize = value;
    }

    /**
     * Prüft, ob die FileSize-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetFileSize() {
        return (this.fileSize!= null);
    }

    /**
     * Entfernt die fileSize-Eigenschaft von diesem Objekt.
     * 
     */
    public void unsetFileSize() {
        // After this, getFileSize throws until setFileSize is called again.
        this.fileSize = null;
    }

    /**
     * Ruft den Wert der time-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getTime() {
        return time;
    }

    /**
     * Legt den Wert der time-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setTime(Date value) {
        // Keeps the caller's Date reference, so later changes to it are visible here.
        this.time = value;
    }

    /**
     * Prüft, ob die Time-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetTime() {
        return (this.time!= null);
    }

}
