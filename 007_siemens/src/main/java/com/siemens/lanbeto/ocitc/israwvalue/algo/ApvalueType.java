package com.siemens.lanbeto.ocitc.israwvalue.algo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für apvalueType complex type.
 * <p>Ein Klassenfragment, das den erwarteten Inhalt in diesem Schema angibt.
 * <pre>
 * &lt;complexType name="apvalueType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}destination" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="shortName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="apId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "apvalueType", propOrder = {
    "destination"
})
public class ApvalueType {

    // With field access and no name given, the field name sets the element name, so renaming this
    // field changes the expected XML element.
    @XmlElement(required = true)
    protected List<DestinationType> destination;
    // Entries are grouped by this name in AlgoCopyAPvalue, and it must equal the raw unit's short
    // name.
    @XmlAttribute(name = "shortName", required = true)
    protected String shortName;
    // Matched against InternalId in the unit's APDescriptions. Unmarshalling without a schema does
    // not enforce required, so a missing attribute stays null.
    @XmlAttribute(name = "apId", required = true)
    protected String apId;

    /**
     * Gets the value of the destination property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the destination property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDestination().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DestinationType }
     * 
     * 
     */
    public List<DestinationType> getDestination() {
        // The list is created lazily, so callers never get null. An apvalue without destinations
        // yields an empty list.
        if (destination == null) {
            destination = new ArrayList<DestinationType>();
        }
        return this.destination;
    }

    /**
     * Ruft den Wert der shortName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShortName() {
        return shortName;
    }

    /**
     * Legt den Wert der shortName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShortName(String value) {
        this.shortName = value;
    }

    /**
     * Ruft den Wert der apId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getApId() {
        return apId;
    }

    /**
     * Legt den Wert der apId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setApId(String value) {
        this.apId = value;
    }

}
