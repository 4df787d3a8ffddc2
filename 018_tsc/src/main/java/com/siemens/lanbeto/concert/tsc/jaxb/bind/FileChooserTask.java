package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;p&gt;Java-Klasse für anonymous complex type.
 * 
 * &lt;p&gt;Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * &lt;pre&gt;
 * &amp;lt;complexType&amp;gt;
 *   &amp;lt;complexContent&amp;gt;
 *     &amp;lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&amp;gt;
 *       &amp;lt;sequence maxOccurs="unbounded" minOccurs="0"&amp;gt;
 *         &amp;lt;element ref="{}fileChooserFileFilter"/&amp;gt;
 *       &amp;lt;/sequence&amp;gt;
 *       &amp;lt;attribute name="okActionId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *       &amp;lt;attribute name="selection" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *       &amp;lt;attribute name="fileMode" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" /&amp;gt;
 *       &amp;lt;attribute name="flags" use="required" type="{http://www.w3.org/2001/XMLSchema}int" /&amp;gt;
 *     &amp;lt;/restriction&amp;gt;
 *   &amp;lt;/complexContent&amp;gt;
 * &amp;lt;/complexType&amp;gt;
 * &lt;/pre&gt;
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "fileChooserFileFilter"
})
@XmlRootElement(name = "fileChooserTask")
public class FileChooserTask {

    // Created lazily. Null and empty both mean no filters, and marshalling writes one element per
    // entry in list order.
    protected List<FileChooserFileFilter> fileChooserFileFilter;
    // Required attribute that starts null until it is set or unmarshalled.
    @XmlAttribute(name = "okActionId", required = true)
    protected String okActionId;
    @XmlAttribute(name = "selection")
    protected String selection;
    // Primitive, so it defaults to false and can never be absent.
    @XmlAttribute(name = "fileMode", required = true)
    protected boolean fileMode;
    // Primitive int defaulting to 0, so an unset value reads as 0.
    @XmlAttribute(name = "flags", required = true)
    protected int flags;

    /**
     * Gets the value of the fileChooserFileFilter property.
     * 
     * &lt;p&gt;
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a &lt;CODE&gt;set&lt;/CODE&gt; method for the fileChooserFileFilter property.
     * 
     * &lt;p&gt;
     * For example, to add a new item, do as follows:
     * &lt;pre&gt;
     *    getFileChooserFileFilter().add(newItem);
     * &lt;/pre&gt;
     * 
     * 
     * &lt;p&gt;
     * Objects of the following type(s) are allowed in the list
     * {@link FileChooserFileFilter }
     * 
     * 
     */
    public List<FileChooserFileFilter> getFileChooserFileFilter() {
        // Creates the list on first access, so even a plain read leaves the field non-null.
        if (fileChooserFileFilter == null) {
            fileChooserFileFilter = new ArrayList<FileChooserFileFilter>();
        }
        return this.fileChooserFileFilter;
    }

    /**
     * Prüft, ob die fileChooserFileFilter-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the fileChooserFileFilter property was set not null
     */
    public boolean isSetFileChooserFileFilter() {
        // An empty list counts as unset, the same as null, even after the getter has created it.
        return ((this.fileChooserFileFilter!= null)&&(!this.fileChooserFileFilter.isEmpty()));
    }

    /**
     * Nullt den Wert der fileChooserFileFilter-Eigenschaft.
     * 
     */
    public void unsetFileChooserFileFilter() {
        // Drops the list. A list returned earlier by the getter keeps its entries but is no longer
        // part of this object.
        this.fileChooserFileFilter = null;
    }

    /**
     * Ruft den Wert der okActionId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOkActionId() {
        return okActionId;
    }

    /**
     * Legt den Wert der okActionId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOkActionId(String value) {
        this.okActionId = value;
    }

    /**
     * Prüft, ob die okActionId-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the okActionId property was set not null
     */
    public boolean isSetOkActionId() {
        return (this.okActionId!= null);
    }

    /**
     * Ruft den Wert der selection-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSelection() {
        return selection;
    }

    /**
     * Legt den Wert der selection-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSelection(String value) {
        this.selection = value;
    }

    /**
     * Prüft, ob die selection-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the selection property was set not null
     */
    public boolean isSetSelection() {
        return (this.selection!= null);
    }

    /**
     * Ruft den Wert der fileMode-Eigenschaft ab.
     * 
     */
    public boolean isFileMode() {
        return fileMode;
    }

    /**
     * Legt den Wert der fileMode-Eigenschaft fest.
     * 
     */
    public void setFileMode(boolean value) {
        this.fileMode = value;
    }

    /**
     * Prüft, ob die fileMode-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the fileMode property was set not null
     */
    public boolean isSetFileMode() {
        // Always true, since a primitive cannot be null. false cannot be told apart from unset.
        return true;
    }

    /**
     * Ruft den Wert der flags-Eigenschaft ab.
     * 
     */
    public int getFlags() {
        return flags;
    }

    /**
     * Legt den Wert der flags-Eigenschaft fest.
     * 
     */
    public void setFlags(int value) {
        this.flags = value;
    }

    /**
     * Prüft, ob die flags-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the flags property was set not null
     */
    public boolean isSetFlags() {
        // Always true, since a primitive cannot be null. 0 cannot be told apart from unset.
        return true;
    }

}
