package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Component for double numbers
 * 
 * &lt;p&gt;Java-Klasse für anonymous complex type.
 * 
 * &lt;p&gt;Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * &lt;pre&gt;
 * &amp;lt;complexType&amp;gt;
 *   &amp;lt;complexContent&amp;gt;
 *     &amp;lt;extension base="{}InputType"&amp;gt;
 *       &amp;lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}double" /&amp;gt;
 *       &amp;lt;attribute name="minValue" type="{http://www.w3.org/2001/XMLSchema}double" /&amp;gt;
 *       &amp;lt;attribute name="maxValue" type="{http://www.w3.org/2001/XMLSchema}double" /&amp;gt;
 *       &amp;lt;attribute name="minValueInclusive" type="{http://www.w3.org/2001/XMLSchema}boolean" /&amp;gt;
 *       &amp;lt;attribute name="maxValueInclusive" type="{http://www.w3.org/2001/XMLSchema}boolean" /&amp;gt;
 *       &amp;lt;attribute name="unit" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *       &amp;lt;attribute name="format" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *     &amp;lt;/extension&amp;gt;
 *   &amp;lt;/complexContent&amp;gt;
 * &amp;lt;/complexType&amp;gt;
 * &lt;/pre&gt;
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "doubleInput")
public class DoubleInput
    extends InputType
{

    /**
     * Required attribute held as a primitive, so it defaults to 0.0 and can never be absent.
     */
    @XmlAttribute(name = "value", required = true)
    protected double value;
    /**
     * Boxed bound. Null means no minimum, which is distinct from a bound of 0.0.
     */
    @XmlAttribute(name = "minValue")
    protected Double minValue;
    /**
     * Boxed bound. Null means no maximum, which is distinct from a bound of 0.0.
     */
    @XmlAttribute(name = "maxValue")
    protected Double maxValue;
    /**
     * Boxed so that absent can be told from false. The getter maps absent to true.
     */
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
    public double getValue() {
        return value;
    }

    /**
     * Legt den Wert der value-Eigenschaft fest.
     * 
     */
    public void setValue(double value) {
        this.value = value;
    }

    /**
     * Prüft, ob die value-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the value property was set not null
     */
    public boolean isSetValue() {
        // Always true, since the primitive value field can never be null. A value of 0.0 cannot be
        // told apart from an unset one.
        return true;
    }

    /**
     * Ruft den Wert der minValue-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public double getMinValue() {
        // Unboxes minValue, so call it only after isSetMinValue returns true. On an unset bound
        // this throws NullPointerException.
        return minValue;
    }

    /**
     * Legt den Wert der minValue-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setMinValue(double value) {
        // Boxing makes isSetMinValue true. Only unsetMinValue clears it.
        this.minValue = value;
    }

    /**
     * Prüft, ob die minValue-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the minValue property was set not null
     */
    public boolean isSetMinValue() {
        return (this.minValue!= null);
    }

    /**
     * Nullt den Wert der minValue-Eigenschaft.
     * 
     */
    public void unsetMinValue() {
        this.minValue = null;
    }

    /**
     * Ruft den Wert der maxValue-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public double getMaxValue() {
        // Unboxes maxValue, so call it only after isSetMaxValue returns true. On an unset bound
        // this throws NullPointerException.
        return maxValue;
    }

    /**
     * Legt den Wert der maxValue-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setMaxValue(double value) {
        this.maxValue = value;
    }

    /**
     * Prüft, ob die maxValue-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the maxValue property was set not null
     */
    public boolean isSetMaxValue() {
        return (this.maxValue!= null);
    }

    /**
     * Nullt den Wert der maxValue-Eigenschaft.
     * 
     */
    public void unsetMaxValue() {
        this.maxValue = null;
    }

    /**
     * Ruft den Wert der minValueInclusive-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isMinValueInclusive() {
        // An absent flag counts as inclusive. With the flag unset, this returns true while
        // isSetMinValueInclusive returns false.
        if (minValueInclusive == null) {
            return true;
        } else {
            return minValueInclusive;
        }
    }

    /**
     * Legt den Wert der minValueInclusive-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setMinValueInclusive(boolean value) {
        this.minValueInclusive = value;
    }

    /**
     * Prüft, ob die minValueInclusive-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the minValueInclusive property was set not null
     */
    public boolean isSetMinValueInclusive() {
        return (this.minValueInclusive!= null);
    }

    /**
     * Nullt den Wert der minValueInclusive-Eigenschaft.
     * 
     */
    public void unsetMinValueInclusive() {
        // After this call, isMinValueInclusive falls back to true, not false.
        this.minValueInclusive = null;
    }

    /**
     * Ruft den Wert der maxValueInclusive-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isMaxValueInclusive() {
        // An absent flag counts as inclusive. With the flag unset, this returns true while
        // isSetMaxValueInclusive returns false.
        if (maxValueInclusive == null) {
            return true;
        } else {
            return maxValueInclusive;
        }
    }

    /**
     * Legt den Wert der maxValueInclusive-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setMaxValueInclusive(boolean value) {
        this.maxValueInclusive = value;
    }

    /**
     * Prüft, ob die maxValueInclusive-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the maxValueInclusive property was set not null
     */
    public boolean isSetMaxValueInclusive() {
        return (this.maxValueInclusive!= null);
    }

    /**
     * Nullt den Wert der maxValueInclusive-Eigenschaft.
     * 
     */
    public void unsetMaxValueInclusive() {
        // After this call, isMaxValueInclusive falls back to true, not false.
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
     * Prüft, ob die unit-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the unit property was set not null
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
     * Prüft, ob die format-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the format property was set not null
     */
    public boolean isSetFormat() {
        return (this.format!= null);
    }

}
