package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <p>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="inputType">
 *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="minValue" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="maxValue" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="minValueInclusive" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="maxValueInclusive" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="unit" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "numberInput")
public class NumberInput
    extends InputType
{

    /**
     * Required by the schema and declared as a primitive, so it can never be absent. Until it is
     * unmarshalled or set, it holds 0.
     */
    @XmlAttribute(name = "value", required = true)
    protected int value;
    /**
     * Both bounds are optional and independent. Nothing here checks that minValue is not above
     * maxValue, or that value lies between them.
     */
    @XmlAttribute(name = "minValue")
    protected Integer minValue;
    @XmlAttribute(name = "maxValue")
    protected Integer maxValue;
    @XmlAttribute(name = "minValueInclusive")
    protected Boolean minValueInclusive;
    @XmlAttribute(name = "maxValueInclusive")
    protected Boolean maxValueInclusive;
    @XmlAttribute(name = "unit")
    protected String unit;

    /**
     * Gets the value of the value property.
     * 
     */
    public int getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Always true, because a primitive int has no unset state. A default 0 and an explicit 0
     * cannot be told apart.
     */
    public boolean isSetValue() {
        return true;
    }

    /**
     * Gets the value of the minValue property.
     * 
     */
    public int getMinValue() {
        // Unboxes the field. With no lower bound set, this throws NullPointerException rather than
        // returning Integer.MIN_VALUE, so check isSetMinValue first.
        return minValue;
    }

    /**
     * Sets the value of the minValue property.
     * 
     */
    public void setMinValue(int value) {
        this.minValue = value;
    }

    public boolean isSetMinValue() {
        return (this.minValue!= null);
    }

    public void unsetMinValue() {
        this.minValue = null;
    }

    /**
     * Gets the value of the maxValue property.
     * 
     */
    public int getMaxValue() {
        // Same rule as getMinValue. With no upper bound set, this throws NullPointerException
        // rather than returning Integer.MAX_VALUE.
        return maxValue;
    }

    /**
     * Sets the value of the maxValue property.
     * 
     */
    public void setMaxValue(int value) {
        this.maxValue = value;
    }

    public boolean isSetMaxValue() {
        return (this.maxValue!= null);
    }

    public void unsetMaxValue() {
        this.maxValue = null;
    }

    /**
     * Gets the value of the minValueInclusive property.
     * 
     */
    public boolean isMinValueInclusive() {
        // An absent flag reads as true. isSetMinValueInclusive still tells an explicit true apart
        // from this default.
        if (minValueInclusive == null) {
            return true;
        } else {
            return minValueInclusive;
        }
    }

    /**
     * Sets the value of the minValueInclusive property.
     * 
     */
    public void setMinValueInclusive(boolean value) {
        this.minValueInclusive = value;
    }

    public boolean isSetMinValueInclusive() {
        return (this.minValueInclusive!= null);
    }

    public void unsetMinValueInclusive() {
        this.minValueInclusive = null;
    }

    /**
     * Gets the value of the maxValueInclusive property.
     * 
     */
    public boolean isMaxValueInclusive() {
        // Same default as the lower bound: an absent flag reads as true.
        if (maxValueInclusive == null) {
            return true;
        } else {
            return maxValueInclusive;
        }
    }

    /**
     * Sets the value of the maxValueInclusive property.
     * 
     */
    public void setMaxValueInclusive(boolean value) {
        this.maxValueInclusive = value;
    }

    public boolean isSetMaxValueInclusive() {
        return (this.maxValueInclusive!= null);
    }

    public void unsetMaxValueInclusive() {
        this.maxValueInclusive = null;
    }

    /**
     * Gets the value of the unit property.
     * 
     * @return possible object is
     * {@link String }
     *     
     */
    public String getUnit() {
        return unit;
    }

    /**
     * Sets the value of the unit property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnit(String value) {
        this.unit = value;
    }

    public boolean isSetUnit() {
        return (this.unit!= null);
    }

}
