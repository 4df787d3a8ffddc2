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
 *       &lt;attribute name="color" type="{http://www.w3.org/2001/XMLSchema}int" /&gt;
 *       &lt;attribute name="actionId" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "colorInput")
public class ColorInput
    extends InputType
{

    /**
     * Held as Integer so an absent color stays null instead of reading as 0, and is left out when
     * marshalled.
     */
    @XmlAttribute(name = "color")
    protected Integer color;
    @XmlAttribute(name = "actionId")
    protected String actionId;

    /**
     * Gets the value of the color property.
     */
    public int getColor() {
        // Unboxes the field, so this throws NullPointerException while color is unset; call
        // isSetColor first.
        return color;
    }

    /**
     * Sets the value of the color property.
     */
    public void setColor(int value) {
        this.color = value;
    }

    /**
     * Returns true if color is set.
     */
    public boolean isSetColor() {
        return (this.color!= null);
    }

    /**
     * Unsets the value of the color property.
     */
    public void unsetColor() {
        this.color = null;
    }

    /**
     * Gets the value of the actionId property.
     */
    public String getActionId() {
        return actionId;
    }

    /**
     * Sets the value of the actionId property.
     */
    public void setActionId(String value) {
        // No unset method exists for actionId, so passing null is the only way to clear it.
        this.actionId = value;
    }

    /**
     * Returns true if actionId is set.
     */
    public boolean isSetActionId() {
        return (this.actionId!= null);
    }

}
