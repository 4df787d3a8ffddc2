package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Maps the FilterConfEntry element. Field access means JAXB reads and writes the fields directly,
 * not through these accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "value"
})
@XmlRootElement(name = "FilterConfEntry")
public class FilterConfEntry {

    // XmlValue binds the element's text content here, so this type cannot also hold child
    // elements.
    @XmlValue
    protected String value;
    @XmlAttribute(name = "nlsId")
    protected String nlsId;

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
        // False only when no text was bound or set.
        return (this.value!= null);
    }

    /**
     * Ruft den Wert der nlsId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNlsId() {
        return nlsId;
    }

    /**
     * Legt den Wert der nlsId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNlsId(String value) {
        this.nlsId = value;
    }

    /**
     * Prüft, ob die NlsId-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetNlsId() {
        // Null means the optional nlsId attribute was absent or never set.
        return (this.nlsId!= null);
    }

}
