package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for customComponent complex type.
 * 
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="customComponent">
 *   &lt;complexContent>
 *     &lt;extension base="{}componentType">
 *       &lt;attribute name="customComponentType" type="{}CustomComponentTypeEnum" />
 *       &lt;attribute name="clazz" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="libs" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="data" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "customComponent")
public class CustomComponent
    extends ComponentType
{

    /**
     * All four attributes are optional, and a null field is left out when marshalled.
     * customComponentType accepts only CustomComponentTypeEnum constants, so "map" is currently
     * the only value that can be bound.
     */
    @XmlAttribute(name = "customComponentType")
    protected CustomComponentTypeEnum customComponentType;
    /**
     * clazz, libs and data are stored exactly as given, with no parsing or checking in this class.
     */
    @XmlAttribute(name = "clazz")
    protected String clazz;
    @XmlAttribute(name = "libs")
    protected String libs;
    @XmlAttribute(name = "data")
    protected String data;

    /**
     * Gets the value of the customComponentType property.
     * 
     * @return
     *     possible object is
     *     {@link CustomComponentTypeEnum }
     *     
     */
    public CustomComponentTypeEnum getCustomComponentType() {
        return customComponentType;
    }

    /**
     * Sets the value of the customComponentType property.
     * 
     * @param value
     *     allowed object is
     *     {@link CustomComponentTypeEnum }
     *     
     */
    public void setCustomComponentType(CustomComponentTypeEnum value) {
        this.customComponentType = value;
    }

    /**
     * These attributes have no unset method; pass null to the setter to clear one.
     */
    public boolean isSetCustomComponentType() {
        return (this.customComponentType != null);
    }

    /**
     * Gets the value of the clazz property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClazz() {
        return clazz;
    }

    /**
     * Sets the value of the clazz property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClazz(String value) {
        this.clazz = value;
    }

    /**
     * Only null counts as unset, so an empty string is reported as set.
     */
    public boolean isSetClazz() {
        return (this.clazz != null);
    }

    /**
     * Gets the value of the libs property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLibs() {
        return libs;
    }

    /**
     * Sets the value of the libs property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLibs(String value) {
        this.libs = value;
    }

    public boolean isSetLibs() {
        return (this.libs != null);
    }

    /**
     * Gets the value of the data property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getData() {
        return data;
    }

    /**
     * Sets the value of the data property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setData(String value) {
        this.data = value;
    }

    public boolean isSetData() {
        return (this.data != null);
    }

}
