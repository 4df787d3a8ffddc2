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
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="buttonText" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="actionId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "messageBoxInputButton")
public class MessageBoxInputButton {

    /**
     * One entry of MessageBoxInput's button list. Both attributes are optional, so a button may
     * come without text or without an action id; check isSet before relying on either.
     */
    @XmlAttribute(name = "buttonText")
    protected String buttonText;
    /**
     * Stored as given. Nothing here ties it to the action ids on the enclosing MessageBoxInput or
     * rejects the same id on two buttons.
     */
    @XmlAttribute(name = "actionId")
    protected String actionId;

    /**
     * Gets the value of the buttonText property.
     * 
     * @return possible object is
     * {@link String }
     *     
     */
    public String getButtonText() {
        return buttonText;
    }

    /**
     * Sets the value of the buttonText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setButtonText(String value) {
        this.buttonText = value;
    }

    /**
     * There is no unset method for these properties. Passing null to the setter is the only way to
     * clear one.
     */
    public boolean isSetButtonText() {
        return (this.buttonText!= null);
    }

    /**
     * Gets the value of the actionId property.
     * 
     * @return possible object is
     * {@link String }
     *     
     */
    public String getActionId() {
        return actionId;
    }

    /**
     * Sets the value of the actionId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActionId(String value) {
        this.actionId = value;
    }

    public boolean isSetActionId() {
        return (this.actionId!= null);
    }

}
