package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps ftpListDir: a required path and recursive flag, an optional ext, and a list of ftpListEntry
 * children.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ftpListEntry"
})
@XmlRootElement(name = "ftpListDir")
public class FtpListDir {

    // Unannotated, so field access binds it as repeated ftpListEntry child elements.
    protected List<FtpListEntry> ftpListEntry;
    @XmlAttribute(name = "path", required = true)
    protected String path;
    @XmlAttribute(name = "ext")
    protected String ext;
    // Required and primitive, so a new instance defaults to false, and isSetRecursive cannot tell
    // whether it was given.
    @XmlAttribute(name = "recursive", required = true)
    protected boolean recursive;

    /**
     * Gets the value of the ftpListEntry property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ftpListEntry property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFtpListEntry().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FtpListEntry }
     * 
     * 
     */
    public List<FtpListEntry> getFtpListEntry() {
        // Created on first access; the same live list is returned each time until
        // unsetFtpListEntry.
        if (ftpListEntry == null) {
            ftpListEntry = new ArrayList<FtpListEntry>();
        }
        return this.ftpListEntry;
    }

    /**
     * Prüft, ob die FtpListEntry-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetFtpListEntry() {
        // An empty list is treated as unset, just like null.
        return ((this.ftpListEntry!= null)&&(!this.ftpListEntry.isEmpty()));
    }

    /**
     * Entfernt die ftpListEntry-Eigenschaft von diesem Objekt.
     * 
     */
    public void unsetFtpListEntry() {
        // Lists already returned by getFtpListEntry stop affecting this object.
        this.ftpListEntry = null;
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
     * Ruft den Wert der ext-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExt() {
        return ext;
    }

    /**
     * Legt den Wert der ext-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExt(String value) {
        this.ext = value;
    }

    /**
     * Prüft, ob die Ext-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetExt() {
        // Null means the optional ext attribute was absent.
        return (this.ext!= null);
    }

    /**
     * Ruft den Wert der recursive-Eigenschaft ab.
     * 
     */
    public boolean isRecursive() {
        return recursive;
    }

    /**
     * Legt den Wert der recursive-Eigenschaft fest.
     * 
     */
    public void setRecursive(boolean value) {
        this.recursive = value;
    }

    /**
     * Prüft, ob die Recursive-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, because this property is a primitive type.
     */
    public boolean isSetRecursive() {
        return true;
    }

}
