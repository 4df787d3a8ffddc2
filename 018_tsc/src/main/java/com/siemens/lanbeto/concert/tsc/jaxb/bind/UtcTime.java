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
 *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="timezone" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="excludeSeconds" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="excludeYear" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "utcTime")
public class UtcTime
    extends InputType
{

    /**
     * Primitive long, so it cannot be absent: an unset value reads as 0.
     */
    @XmlAttribute(name = "value", required = true)
    protected long value;
    @XmlAttribute(name = "timezone", required = true)
    protected String timezone;
    /**
     * Boxed so that "not given" (null) differs from false. The accessors below unbox it.
     */
    @XmlAttribute(name = "excludeSeconds")
    protected Boolean excludeSeconds;
    @XmlAttribute(name = "excludeYear")
    protected Boolean excludeYear;

    /**
     * Gets the value of the value property.
     * 
     */
    public long getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(long value) {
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
        // Always true because a primitive field has no unset state. A value of 0 cannot be told
        // apart from a missing attribute.
        return true;
    }

    /**
     * Gets the value of the timezone property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTimezone() {
        return timezone;
    }

    /**
     * Sets the value of the timezone property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTimezone(String value) {
        this.timezone = value;
    }

    /**
     * Gets a value indicating whether the timezone property is set.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isSetTimezone() {
        return (this.timezone!= null);
    }

    /**
     * Gets the value of the excludeSeconds property.
     * 
     */
    public boolean isExcludeSeconds() {
        // Auto-unboxing a null field throws NullPointerException. Check isSetExcludeSeconds first
        // wherever the attribute may be absent.
        return excludeSeconds;
    }

    /**
     * Sets the value of the excludeSeconds property.
     * 
     */
    public void setExcludeSeconds(boolean value) {
        // Autoboxes, so after any call isSetExcludeSeconds is true. Only unsetExcludeSeconds
        // returns it to null.
        this.excludeSeconds = value;
    }

    /**
     * Gets a value indicating whether the excludeSeconds property is set.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isSetExcludeSeconds() {
        return (this.excludeSeconds!= null);
    }

    /**
     * Removes all values of the excludeSeconds property.
     * 
     */
    public void unsetExcludeSeconds() {
        this.excludeSeconds = null;
    }

    /**
     * Gets the value of the excludeYear property.
     * 
     */
    public boolean isExcludeYear() {
        // Same unboxing rule as isExcludeSeconds. Call isSetExcludeYear first, since a null field
        // throws NullPointerException here.
        return excludeYear;
    }

    /**
     * Sets the value of the excludeYear property.
     * 
     */
    public void setExcludeYear(boolean value) {
        this.excludeYear = value;
    }

    /**
     * Gets a value indicating whether the excludeYear property is set.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isSetExcludeYear() {
        return (this.excludeYear!= null);
    }

    /**
     * Removes all values of the excludeYear property.
     * 
     */
    public void unsetExcludeYear() {
        // Restores the absent state, so JAXB leaves the attribute out when marshalling.
        this.excludeYear = null;
    }

}
