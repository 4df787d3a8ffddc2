package com.siemens.lanbeto.ocitc.israwvalue.algo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für destinationType complex type.
 * <p>Ein Klassenfragment, das den erwarteten Inhalt in diesem Schema angibt.
 * <pre>
 * &lt;complexType name="destinationType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="toType" use="required" type="{}toTypeEnum" />
 *       &lt;attribute name="typeValue" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="valuemap" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "destinationType")
public class DestinationType {

    /**
     * Attribute names are given explicitly, so renaming these fields does not change the XML.
     */
    @XmlAttribute(name = "toType", required = true)
    protected ToTypeEnum toType;
    /**
     * Without a schema on the unmarshaller, required is not enforced, so a missing attribute stays
     * null.
     */
    @XmlAttribute(name = "typeValue", required = true)
    protected String typeValue;
    /**
     * This attribute is optional and null when absent. Otherwise it names a valuemap of the same
     * file, which AlgoCopyAPvalue keys by that name.
     */
    @XmlAttribute(name = "valuemap")
    protected String valuemap;

    /**
     * Ruft den Wert der toType-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ToTypeEnum }
     *     
     */
    public ToTypeEnum getToType() {
        return toType;
    }

    /**
     * Legt den Wert der toType-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ToTypeEnum }
     *     
     */
    public void setToType(ToTypeEnum value) {
        this.toType = value;
    }

    /**
     * Ruft den Wert der typeValue-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTypeValue() {
        return typeValue;
    }

    /**
     * Legt den Wert der typeValue-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTypeValue(String value) {
        this.typeValue = value;
    }

    /**
     * Ruft den Wert der valuemap-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValuemap() {
        return valuemap;
    }

    /**
     * Legt den Wert der valuemap-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValuemap(String value) {
        this.valuemap = value;
    }

}
