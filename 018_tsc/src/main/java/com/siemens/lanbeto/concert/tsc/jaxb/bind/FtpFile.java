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
 * Maps ftpFile. Text content goes into value and type is required. Optional numbers and the
 * lastPacket flag use wrapper types so that null marks an absent attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "value"
})
@XmlRootElement(name = "ftpFile")
public class FtpFile {

    // Binds the element's text content rather than an attribute.
    @XmlValue
    protected String value;
    // Required by the schema, yet the field stays null on objects built in code until setType is
    // called.
    @XmlAttribute(name = "type", required = true)
    protected FtpFileTypeEnum type;
    @XmlAttribute(name = "localName")
    protected String localName;
    @XmlAttribute(name = "remoteName")
    protected String remoteName;
    @XmlAttribute(name = "fileSize")
    protected Long fileSize;
    // time is converted between the schema dateTime text and Date by Adapter1, not by JAXB's
    // default mapping.
    @XmlAttribute(name = "time")
    @XmlJavaTypeAdapter(Adapter1 .class)
    @XmlSchemaType(name = "dateTime")
    protected Date time;
    @XmlAttribute(name = "packetNumber")
    protected Integer packetNumber;
    @XmlAttribute(name = "actualPacketSize")
    protected Integer actualPacketSize;
    @XmlAttribute(name = "maxPacketSize")
    protected Integer maxPacketSize;
    @XmlAttribute(name = "lastPacket")
    protected Boolean lastPacket;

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
     *     {@link FtpFileTypeEnum }
     *     
     */
    public FtpFileTypeEnum getType() {
        return type;
    }

    /**
     * Legt den Wert der type-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link FtpFileTypeEnum }
     *     
     */
    public void setType(FtpFileTypeEnum value) {
        this.type = value;
    }

    /**
     * Prüft, ob die Type-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetType() {
        return (this.type!= null);
    }

    /**
     * Ruft den Wert der localName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocalName() {
        return localName;
    }

    /**
     * Legt den Wert der localName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocalName(String value) {
        this.localName = value;
    }

    /**
     * Prüft, ob die LocalName-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetLocalName() {
        return (this.localName!= null);
    }

    /**
     * Ruft den Wert der remoteName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRemoteName() {
        return remoteName;
    }

    /**
     * Legt den Wert der remoteName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRemoteName(String value) {
        this.remoteName = value;
    }

    /**
     * Prüft, ob die RemoteName-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetRemoteName() {
        return (this.remoteName!= null);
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
        // Unboxes fileSize. If the attribute was absent, this throws NullPointerException, so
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
        // Boxes the argument; isSetFileSize becomes true even for 0.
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
        // Stores the given Date reference as is, so later changes to that Date show through
        // getTime.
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

    /**
     * Ruft den Wert der packetNumber-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link int }
     *     
     */
    public int getPacketNumber() {
        // Unboxing precondition: check isSetPacketNumber first, or a missing attribute throws
        // NullPointerException.
        return packetNumber;
    }

    /**
     * Legt den Wert der packetNumber-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link int }
     *     
     */
    public void setPacketNumber(int value) {
        this.packetNumber = value;
    }

    /**
     * Prüft, ob die PacketNumber-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetPacketNumber() {
        return (this.packetNumber!= null);
    }

    /**
     * Entfernt die packetNumber-Eigenschaft von diesem Objekt.
     * 
     */
    public void unsetPacketNumber() {
        this.packetNumber = null;
    }

    /**
     * Ruft den Wert der actualPacketSize-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link int }
     *     
     */
    public int getActualPacketSize() {
        // Check isSetActualPacketSize first; a null field throws NullPointerException here.
        return actualPacketSize;
    }

    /**
     * Legt den Wert der actualPacketSize-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link int }
     *     
     */
    public void setActualPacketSize(int value) {
        this.actualPacketSize = value;
    }

    /**
     * Prüft, ob die ActualPacketSize-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetActualPacketSize() {
        return (this.actualPacketSize!= null);
    }

    /**
     * Entfernt die actualPacketSize-Eigenschaft von diesem Objekt.
     * 
     */
    public void unsetActualPacketSize() {
        this.actualPacketSize = null;
    }

    /**
     * Ruft den Wert der maxPacketSize-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link int }
     *     
     */
    public int getMaxPacketSize() {
        // Check isSetMaxPacketSize first; a null field throws NullPointerException here.
        return maxPacketSize;
    }

    /**
     * Legt den Wert der maxPacketSize-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link int }
     *     
     */
    public void setMaxPacketSize(int value) {
        this.maxPacketSize = value;
    }

    /**
     * Prüft, ob die MaxPacketSize-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetMaxPacketSize() {
        return (this.maxPacketSize!= null);
    }

    /**
     * Entfernt die maxPacketSize-Eigenschaft von diesem Objekt.
     * 
     */
    public void unsetMaxPacketSize() {
        this.maxPacketSize = null;
    }

    /**
     * Ruft den Wert der lastPacket-Eigenschaft ab.
     * 
     */
    public boolean isLastPacket() {
        // Unboxes with no default, unlike the inclusive flags in FloatInput. Call isSetLastPacket
        // first to avoid NullPointerException.
        return lastPacket;
    }

    /**
     * Legt den Wert der lastPacket-Eigenschaft fest.
     * 
     */
    public void setLastPacket(boolean value) {
        this.lastPacket = value;
    }

    /**
     * Prüft, ob die LastPacket-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetLastPacket() {
        return (this.lastPacket!= null);
    }

    /**
     * Entfernt die lastPacket-Eigenschaft von diesem Objekt.
     * 
     */
    public void unsetLastPacket() {
        // Afterwards isLastPacket throws until setLastPacket is called again.
        this.lastPacket = null;
    }

}
