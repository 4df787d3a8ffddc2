package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Binding reads the fields, not the getters, so XML names come from these annotations. The empty
 * type name makes this class appear only as the dateTimeInput element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "dateTimeInput")
public class DateTimeInput
        extends InputType {

    /**
     * required=true only describes the schema. Without schema validation, a document lacking the
     * attribute unmarshals with value null, which isSetValue reports. Conversion to and from text
     * goes through Adapter1 for all three dates.
     */
    @XmlAttribute(name = "value", required = true)
    @XmlJavaTypeAdapter(Adapter1 .class)
    @XmlSchemaType(name = "dateTime")
    protected Date value;
    /**
     * The bounds are optional. A null bound is omitted on output and means no limit is given.
     */
    @XmlAttribute(name = "minValue")
    @XmlJavaTypeAdapter(Adapter1 .class)
    @XmlSchemaType(name = "dateTime")
    protected Date minValue;
    @XmlAttribute(name = "maxValue")
    @XmlJavaTypeAdapter(Adapter1 .class)
    @XmlSchemaType(name = "dateTime")
    protected Date maxValue;
    /**
     * The wrapper types keep "absent" distinct from false, so an unset flag writes no attribute.
     */
    @XmlAttribute(name = "minValueInclusive")
    protected Boolean minValueInclusive;
    @XmlAttribute(name = "maxValueInclusive")
    protected Boolean maxValueInclusive;
    @XmlAttribute(name = "excludeSeconds")
    protected Boolean excludeSeconds;
    @XmlAttribute(name = "excludeYear")
    protected Boolean excludeYear;
    @XmlAttribute(name = "includeMillis")
    protected Boolean includeMillis;

    /**
     * Gets the value of the value property.
     *
     * @return possible object is {@link Date }
     *
     */
    public Date getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is {@link Date }
     *
     */
    public void setValue(Date value) {
        this.value = value;
    }

    public boolean isSetValue() {
        return (this.value != null);
    }

    /**
     * Gets the value of the minValue property.
     *
     * @return possible object is {@link Date }
     *
     */
    public Date getMinValue() {
        return minValue;
    }

    /**
     * Sets the value of the minValue property.
     *
     * @param value allowed object is {@link Date }
     *
     */
    public void setMinValue(Date value) {
        this.minValue = value;
    }

    public boolean isSetMinValue() {
        return (this.minValue != null);
    }

    /**
     * Gets the value of the maxValue property.
     *
     * @return possible object is {@link Date }
     *
     */
    public Date getMaxValue() {
        return maxValue;
    }

    /**
     * Sets the value of the maxValue property.
     *
     * @param value allowed object is {@link Date }
     *
     */
    public void setMaxValue(Date value) {
        this.maxValue = value;
    }

    public boolean isSetMaxValue() {
        return (this.maxValue != null);
    }

    /**
     * Gets the value of the minValueInclusive property.
     *
     */
    public boolean isMinValueInclusive() {
        // An absent attribute counts as inclusive, so a lower bound given without this flag is a
        // closed bound.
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
        return (this.minValueInclusive != null);
    }

    /**
     * Setters take a primitive and cannot pass null, so this is the only way back to the absent
     * state. In that state isMinValueInclusive returns true again.
     */
    public void unsetMinValueInclusive() {
        this.minValueInclusive = null;
    }

    /**
     * Gets the value of the maxValueInclusive property.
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
     * Sets the value of the maxValueInclusive property.
     *
     */
    public void setMaxValueInclusive(boolean value) {
        this.maxValueInclusive = value;
    }

    public boolean isSetMaxValueInclusive() {
        return (this.maxValueInclusive != null);
    }

    public void unsetMaxValueInclusive() {
        this.maxValueInclusive = null;
    }

    /**
     * Gets the value of the excludeSeconds property.
     *
     */
    public boolean isExcludeSeconds() {
        // Unboxes the field, so this throws NullPointerException while the attribute is absent or
        // unset. Test isSetExcludeSeconds first. There is no default here, unlike the inclusive
        // flags.
        return excludeSeconds;
    }

    /**
     * Sets the value of the excludeSeconds property.
     *
     */
    public void setExcludeSeconds(boolean value) {
        this.excludeSeconds = value;
    }

    public boolean isSetExcludeSeconds() {
        return (this.excludeSeconds != null);
    }

    public void unsetExcludeSeconds() {
        this.excludeSeconds = null;
    }

    /**
     * Gets the value of the excludeYear property.
     *
     */
    public boolean isExcludeYear() {
        // Throws NullPointerException while excludeYear is null. Check isSetExcludeYear first.
        return excludeYear;
    }

    /**
     * Sets the value of the excludeYear property.
     *
     */
    public void setExcludeYear(boolean value) {
        this.excludeYear = value;
    }

    public boolean isSetExcludeYear() {
        return (this.excludeYear != null);
    }

    public void unsetExcludeYear() {
        this.excludeYear = null;
    }

    /**
     * Gets the value of the includeMillis property.
     *
     */
    public boolean isIncludeMillis() {
        // Throws NullPointerException while includeMillis is null. Check isSetIncludeMillis first.
        return includeMillis;
    }

    /**
     * Sets the value of the includeMillis property.
     *
     */
    public void setIncludeMillis(boolean value) {
        this.includeMillis = value;
    }

    public boolean isSetIncludeMillis() {
        return (this.includeMillis != null);
    }

    public void unsetIncludeMillis() {
        this.includeMillis = null;
    }

}
