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
 *     &lt;extension base="{}ComponentType"&gt;
 *       &lt;attribute name="defaultButton" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="escButton" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="image" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="invisible" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="spellCheck" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="buttonType" type="{}ButtonTypeEnum" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "button")
public class Button
    extends ComponentType
{

    /**
     * Attributes are wrapper, String or enum types so that an absent attribute stays null, is left
     * out when marshalled, and is what the isSet methods test.
     */
    @XmlAttribute(name = "defaultButton")
    protected Boolean defaultButton;
    @XmlAttribute(name = "escButton")
    protected Boolean escButton;
    @XmlAttribute(name = "image")
    protected String image;
    @XmlAttribute(name = "invisible")
    protected Boolean invisible;
    @XmlAttribute(name = "spellCheck")
    protected Boolean spellCheck;
    @XmlAttribute(name = "buttonType")
    protected ButtonTypeEnum buttonType;

    /**
     * Gets the value of the defaultButton property.
     */
    public boolean isDefaultButton() {
        // Unboxes the field, so this throws NullPointerException while defaultButton is unset;
        // call isSetDefaultButton first.
        return defaultButton;
    }

    /**
     * Sets the value of the defaultButton property.
     */
    public void setDefaultButton(boolean value) {
        this.defaultButton = value;
    }

    /**
     * Returns true if defaultButton is set.
     */
    public boolean isSetDefaultButton() {
        return (this.defaultButton!= null);
    }

    /**
     * Unsets the value of the defaultButton property.
     */
    public void unsetDefaultButton() {
        this.defaultButton = null;
    }

    /**
     * Gets the value of the escButton property.
     */
    public boolean isEscButton() {
        // Unboxes the field, so this throws NullPointerException while escButton is unset; check
        // isSetEscButton first.
        return escButton;
    }

    /**
     * Sets the value of the escButton property.
     */
    public void setEscButton(boolean value) {
        this.escButton = value;
    }

    /**
     * Returns true if escButton is set.
     */
    public boolean isSetEscButton() {
        return (this.escButton!= null);
    }

    /**
     * Unsets the value of the escButton property.
     */
    public void unsetEscButton() {
        this.escButton = null;
    }

    /**
     * Gets the value of the image property.
     */
    public String getImage() {
        return image;
    }

    /**
     * Sets the value of the image property.
     */
    public void setImage(String value) {
        // No unset method exists for image, so passing null is the only way to clear it.
        this.image = value;
    }

    /**
     * Returns true if image is set.
     */
    public boolean isSetImage() {
        return (this.image!= null);
    }

    /**
     * Gets the value of the invisible property.
     */
    public boolean isInvisible() {
        // Unboxes the field, so this throws NullPointerException while invisible is unset; check
        // isSetInvisible first.
        return invisible;
    }

    /**
     * Sets the value of the invisible property.
     */
    public void setInvisible(boolean value) {
        this.invisible = value;
    }

    /**
     * Returns true if invisible is set.
     */
    public boolean isSetInvisible() {
        return (this.invisible!= null);
    }

    /**
     * Unsets the value of the invisible property.
     */
    public void unsetInvisible() {
        this.invisible = null;
    }

    /**
     * Gets the value of the spellCheck property.
     */
    public boolean isSpellCheck() {
        // Unboxes the field, so this throws NullPointerException while spellCheck is unset; check
        // isSetSpellCheck first.
        return spellCheck;
    }

    /**
     * Sets the value of the spellCheck property.
     */
    public void setSpellCheck(boolean value) {
        this.spellCheck = value;
    }

    /**
     * Returns true if spellCheck is set.
     */
    public boolean isSetSpellCheck() {
        return (this.spellCheck!= null);
    }

    /**
     * Unsets the value of the spellCheck property.
     */
    public void unsetSpellCheck() {
        this.spellCheck = null;
    }

    /**
     * Gets the value of the buttonType property.
     */
    public ButtonTypeEnum getButtonType() {
        return buttonType;
    }

    /**
     * Sets the value of the buttonType property.
     */
    public void setButtonType(ButtonTypeEnum value) {
        // No unset method exists for buttonType, so passing null is the only way to clear it.
        this.buttonType = value;
    }

    /**
     * Returns true if buttonType is set.
     */
    public boolean isSetButtonType() {
        return (this.buttonType!= null);
    }

}
