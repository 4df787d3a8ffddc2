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
 * <p>
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{}InputType"&gt;
 *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="editable" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "booleanInput")
public class BooleanInput
    extends InputType
{

    /**
     * Required attribute held as a primitive, so it reads false until set or unmarshalled and has
     * no unset state.
     */
    @XmlAttribute(name = "value", required = true)
    protected boolean value;
    @XmlAttribute(name = "editable")
    protected Boolean editable;

    /**
     * Gets the value of the value property.
     */
    public boolean isValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     */
    public void setValue(boolean value) {
        this.value = value;
    }

    /**
     * Returns true if value is set.
     */
    public boolean isSetValue() {
        // Always true because a primitive field cannot be absent, which is also why there is no
        // unsetValue.
        return true;
    }

    /**
     * Gets the value of the editable property.
     */
    public boolean isEditable() {
        // Unboxes the field, so this throws NullPointerException while editable is unset; call
        // isSetEditable first.
        return editable;
    }

    /**
     * Sets the value of the editable property.
     */
    public void setEditable(boolean value) {
        this.editable = value;
    }

    /**
     * Returns true if editable is set.
     */
    public boolean isSetEditable() {
        return (this.editable!= null);
    }

    /**
     * Unsets the value of the editable property.
     */
    public void unsetEditable() {
        this.editable = null;
    }

}
