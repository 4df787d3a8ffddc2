/*
 * Extends InputType with a required date value, optional lower and upper date bounds, and three
 * optional flags, all bound as XML attributes. The three Date attributes go through Adapter3 to
 * convert between attribute text and Date, and are typed xs:date in the schema. The two inclusive
 * flags default to true when absent, whereas excludeYear has no default.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "dateInput")
public class DateInput
    extends InputType
{

    /**
     * required = true affects only the schema, so the field is null until it is set or
     * unmarshalled, which isSetValue reports. getValue returns this same Date object, not a copy,
     * so changing the result changes the stored value; the same applies to minValue and maxValue.
     */
    @XmlAttribute(name = "value", required = true)
    @XmlJavaTypeAdapter(Adapter3 .class)
    @XmlSchemaType(name = "date")
    protected Date value;
    @XmlAttribute(name = "minValue")
    @XmlJavaTypeAdapter(Adapter3 .class)
    @XmlSchemaType(name = "date")
    protected Date minValue;
    @XmlAttribute(name = "maxValue")
    @XmlJavaTypeAdapter(Adapter3 .class)
    @XmlSchemaType(name = "date")
    protected Date maxValue;
    /**
     * Null means absent, which the getter reads as inclusive; setting false is the only way to
     * make a bound exclusive.
     */
    @XmlAttribute(name = "minValueInclusive")
    protected Boolean minValueInclusive;
    @XmlAttribute(name = "maxValueInclusive")
    protected Boolean maxValueInclusive;
    @XmlAttribute(name = "excludeYear")
    protected Boolean excludeYear;

    public Date getValue() {
        return value;
    }

    public void setValue(Date value) {
        this.value = value;
    }

    public boolean isSetValue() {
        return (this.value != null);
    }

    public Date getMinValue() {
        return minValue;
    }

    public void setMinValue(Date value) {
        this.minValue = value;
    }

    public boolean isSetMinValue() {
        return (this.minValue != null);
    }

    public Date getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Date value) {
        this.maxValue = value;
    }

    public boolean isSetMaxValue() {
        return (this.maxValue != null);
    }

    /**
     * Example: with the attribute absent this returns true; after setMinValueInclusive(false) it
     * returns false; after unsetMinValueInclusive it returns true again.
     */
    public boolean isMinValueInclusive() {
        if (minValueInclusive == null) {
            return true;
        } else {
            return minValueInclusive;
        }
    }

    public void setMinValueInclusive(boolean value) {
        this.minValueInclusive = value;
    }

    public boolean isSetMinValueInclusive() {
        return (this.minValueInclusive != null);
    }

    public void unsetMinValueInclusive() {
        this.minValueInclusive = null;
    }

    public boolean isMaxValueInclusive() {
        if (maxValueInclusive == null) {
            return true;
        } else {
            return maxValueInclusive;
        }
    }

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
     * Unlike the inclusive flags, this unboxes with no default, so reading it while excludeYear is
     * null throws NullPointerException; check isSetExcludeYear first.
     */
    public boolean isExcludeYear() {
        return excludeYear;
    }

    public void setExcludeYear(boolean value) {
        this.excludeYear = value;
    }

    public boolean isSetExcludeYear() {
        return (this.excludeYear != null);
    }

    public void unsetExcludeYear() {
        this.excludeYear = null;
    }

}
