package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="text" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="tooltip" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="subsystemId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="subsystemName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="noBema" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="sequenceId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "operation")
public class Operation {

    /**
     * Field access is in force, so JAXB reads and writes these fields directly. Any logic added to
     * the accessors below is bypassed during marshalling and unmarshalling.
     */
    @XmlAttribute(name = "id", required = true)
    protected String id;
    @XmlAttribute(name = "text", required = true)
    protected String text;
    @XmlAttribute(name = "tooltip")
    protected String tooltip;
    @XmlAttribute(name = "subsystemId", required = true)
    protected String subsystemId;
    @XmlAttribute(name = "subsystemName", required = true)
    protected String subsystemName;
    /**
     * A Boolean wrapper rather than a primitive, so a missing attribute (null) can be told apart
     * from an explicit false.
     */
    @XmlAttribute(name = "noBema")
    protected Boolean noBema;
    /**
     * The schema marks this as required, like id, text, subsystemId and subsystemName. Presence is
     * only checked via isSetSequenceId.
     */
    @XmlAttribute(name = "sequenceId", required = true)
    protected String sequenceId;

    /**
     * Gets the value of the id property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Checks whether the id property is set.
     *
     * @return true if the id property is set.
     *
     */
    public boolean isSetId() {
        // Checks for null only, so an empty string counts as set.
        return (this.id != null);
    }

    /**
     * Gets the value of the text property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the value of the text property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setText(String value) {
        this.text = value;
    }

    /**
     * Checks whether the text property is set.
     *
     * @return true if the text property is set.
     *
     */
    public boolean isSetText() {
        return (this.text != null);
    }

    /**
     * Gets the value of the tooltip property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTooltip() {
        return tooltip;
    }

    /**
     * Sets the value of the tooltip property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTooltip(String value) {
        this.tooltip = value;
    }

    /**
     * Checks whether the tooltip property is set.
     *
     * @return true if the tooltip property is set.
     *
     */
    public boolean isSetTooltip() {
        return (this.tooltip != null);
    }

    /**
     * Gets the value of the subsystemId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSubsystemId() {
        return subsystemId;
    }

    /**
     * Sets the value of the subsystemId property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSubsystemId(String value) {
        this.subsystemId = value;
    }

    /**
     * Checks whether the subsystemId property is set.
     *
     * @return true if the subsystemId property is set.
     *
     */
    public boolean isSetSubsystemId() {
        return (this.subsystemId != null);
    }

    /**
     * Gets the value of the subsystemName property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSubsystemName() {
        return subsystemName;
    }

    /**
     * Sets the value of the subsystemName property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSubsystemName(String value) {
        this.subsystemName = value;
    }

    /**
     * Checks whether the subsystemName property is set.
     *
     * @return true if the subsystemName property is set.
     *
     */
    public boolean isSetSubsystemName() {
        return (this.subsystemName != null);
    }

    /**
     * Gets the value of the noBema property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isNoBema() {
        // The field is unboxed on return. Call isSetNoBema first: when the attribute is absent the
        // field is null, and unboxing it throws NullPointerException.
        return noBema;
    }

    /**
     * Sets the value of the noBema property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setNoBema(boolean value) {
        // The primitive argument is boxed, so after this call isSetNoBema is always true. Use
        // unsetNoBema to make the attribute absent again.
        this.noBema = value;
    }

    /**
     * Checks whether the noBema property is set.
     *
     * @return true if the noBema property is set.
     *
     */
    public boolean isSetNoBema() {
        return (this.noBema != null);
    }

    /**
     * Unsets the noBema property.
     *
     */
    public void unsetNoBema() {
        // A null field is the absent state. The attribute is then left out when marshalled, and
        // isNoBema must not be called.
        this.noBema = null;
    }

    /**
     * Gets the value of the sequenceId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSequenceId() {
        return sequenceId;
    }

    /**
     * Sets the value of the sequenceId property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSequenceId(String value) {
        this.sequenceId = value;
    }

    /**
     * Checks whether the sequenceId property is set.
     *
     * @return true if the sequenceId property is set.
     *
     */
    public boolean isSetSequenceId() {
        return (this.sequenceId != null);
    }

}
