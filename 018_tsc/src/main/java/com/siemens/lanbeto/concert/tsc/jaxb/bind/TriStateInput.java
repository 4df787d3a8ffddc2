package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="InputType">
 *       &lt;attribute name="type" type="TriStateTypeEnum" />
 *       &lt;attribute name="value" use="required" type="TriStateEnum" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "triStateInput")
public class TriStateInput
    extends InputType
{

    /**
     * Optional attribute. It stays null when the XML omits "type", and isSetType reports that.
     */
    @XmlAttribute(name = "type")
    protected TriStateTypeEnum type;
    /**
     * Marked required for the schema, but nothing here stops it being null, for example after
     * setValue(null).
     */
    @XmlAttribute(name = "value", required = true)
    protected TriStateEnum value;

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link TriStateTypeEnum }
     *     
     */
    public TriStateTypeEnum getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link TriStateTypeEnum }
     *     
     */
    public void setType(TriStateTypeEnum value) {
        this.type = value;
    }

    /**
     * Gets a value indicating whether the type property is set.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isSetType() {
        // False both when the attribute was absent on input and after setType(null). There is no
        // separate unset method.
        return (this.type!= null);
    }

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link TriStateEnum }
     *     
     */
    public TriStateEnum getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link TriStateEnum }
     *     
     */
    public void setValue(TriStateEnum value) {
        this.value = value;
    }

    /**
     * Gets a value indicating whether the value property is set.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isSetValue() {
        // Same null check for value. A false result means the required attribute is missing.
        return (this.value!= null);
    }

}
