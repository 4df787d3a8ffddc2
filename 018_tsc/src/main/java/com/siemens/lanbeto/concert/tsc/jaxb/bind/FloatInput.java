package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps floatInput. Only value is required; the optional bounds and flags use wrapper types so that
 * null can mark them absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "floatInput")
public class FloatInput
    extends InputType
{

    @XmlAttribute(name = "value", required = true)
    protected float value;
    @XmlAttribute(name = "minValue")
    protected Float minValue;
    @XmlAttribute(name = "maxValue")
    protected Float maxValue;
    @XmlAttribute(name = "minValueInclusive")
    protected Boolean minValueInclusive;
    @XmlAttribute(name = "maxValueInclusive")
    protected Boolean maxValueInclusive;
    @XmlAttribute(name = "unit")
    protected String unit;
    @XmlAttribute(name = "format")
    protected String format;

    /**
     * Ruft den Wert der value-Eigenschaft ab.
     * 
     */
    public float getValue() {
        return value;
    }

    /**
     * Legt den Wert der value-Eigenschaft fest.
     * 
     */
    public void setValue(float value) {
        this.value = value;
    }

    /**
     * Prüft, ob die Value-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, because this property is a primitive type.
     */
    public boolean isSetValue() {
        // value is a primitive float, so a missing attribute and 0.0 look the same and this always
        // returns true.
        return true;
    }

    /**
     * Ruft den Wert der minValue-Eigenschaft ab.
     * 
     */
    public float getMinValue() {
        // Unboxes minValue. When it is unset the field is null and unboxing throws
        // NullPointerException, so check isSetMinValue first.
        return minValue;
    }

    /**
     * Legt den Wert der minValue-Eigenschaft fest.
     * 
     */
    public void setMinValue(float value) {
        // Boxes the argument, so isSetMinValue is true afterwards, even for 0.
        this.minValue = value;
    }

    /**
     * Prüft, ob die MinValue-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetMinValue() {
        return (this.minValue != null);
    }

    /**
     * Entfernt die minValue-Eigenschaft von diesem Objekt.
     * 
     */
    public void unsetMinValue() {
        // A null field is left out when marshalled, so the attribute disappears from the output.
        this.minValue = null;
    }

    /**
     * Ruft den Wert der maxValue-Eigenschaft ab.
     * 
     */
    public float getMaxValue() {
        // Same precondition as getMinValue: check isSetMaxValue before calling.
        return maxValue;
    }

    /**
     * Legt den Wert der maxValue-Eigenschaft fest.
     * 
     */
    public void setMaxValue(float value) {
        this.maxValue = value;
    }

    /**
     * Prüft, ob die MaxValue-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetMaxValue() {
        return (this.maxValue != null);
    }

    /**
     * Entfernt die maxValue-Eigenschaft von diesem Objekt.
     * 
     */
    public void unsetMaxValue() {
        this.maxValue = null;
    }

    /**
     * Ruft den Wert der minValueInclusive-Eigenschaft ab.
     * 
     */
    public boolean isMinValueInclusive() {
        // An absent minValueInclusive reads as true, so the lower bound counts as inclusive unless
        // the attribute says false.
        if (minValueInclusive == null) {
            return true;
        } else {
            return minValueInclusive;
        }
    }

    /**
     * Legt den Wert der minValueInclusive-Eigenschaft fest.
     * 
     */
    public void setMinValueInclusive(boolean value) {
        this.minValueInclusive = value;
    }

    /**
     * Prüft, ob die MinValueInclusive-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetMinValueInclusive() {
        return (this.minValueInclusive != null);
    }

    /**
     * Entfernt die minValueInclusive-Eigenschaft von diesem Objekt.
     * 
     */
    public void unsetMinValueInclusive() {
        // After this, isMinValueInclusive reports true again through the default above.
        this.minValueInclusive = null;
    }

    /**
     * Ruft den Wert der maxValueInclusive-Eigenschaft ab.
     * 
     */
    public boolean isMaxValueInclusive() {
        // Same default as the lower bound: absent means inclusive.
        if (maxValueInclusive == null) {
            return true;
        } else {
            return maxValueInclusive;
        }
    }

    /**
     * Legt den Wert der maxValueInclusive-Eigenschaft fest.
     * 
     */
    public void setMaxValueInclusive(boolean value) {
        this.maxValueInclusive = value;
    }

    /**
     * Prüft, ob die MaxValueInclusive-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetMaxValueInclusive() {
        return (this.maxValueInclusive != null);
    }

    /**
     * Entfernt die maxValueInclusive-Eigenschaft von diesem Objekt.
     * 
     */
    public void unsetMaxValueInclusive() {
        // After this, isMaxValueInclusive falls back to true.
        this.maxValueInclusive = null;
    }

    /**
     * Ruft den Wert der unit-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnit() {
        return unit;
    }

    /**
     * Legt den Wert der unit-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnit(String value) {
        this.unit = value;
    }

    /**
     * Prüft, ob die Unit-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetUnit() {
        return (this.unit!= null);
    }

    /**
     * Ruft den Wert der format-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFormat() {
        return format;
    }

    /**
     * Legt den Wert der format-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFormat(String value) {
        this.format = value;
    }

    /**
     * Prüft, ob die Format-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetFormat() {
        return (this.format!= null);
    }

}
