package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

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
 *       &lt;sequence>
 *         &lt;element ref="messageBoxInputButton" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="message" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="title" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="type" type="MessageBoxTypeEnum" />
 *       &lt;attribute name="buttons" type="MessageBoxButtonEnum" />
 *       &lt;attribute name="noValidation" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="okActionId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="yesActionId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="noActionId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="cancelActionId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "messageBoxInputButton"
})
@XmlRootElement(name = "messageBoxInput")
public class MessageBoxInput
    extends InputType
{

    // Buttons from the repeated messageBoxInputButton sequence, which may occur zero or more
    // times. The field stays null until it is first read or filled by unmarshalling.
    protected List<MessageBoxInputButton> messageBoxInputButton;
    // Every attribute below is optional in the schema. An absent attribute stays null, and each
    // isSet method is only that null check.
    @XmlAttribute(name = "message")
    protected String message;
    @XmlAttribute(name = "title")
    protected String title;
    @XmlAttribute(name = "type")
    protected MessageBoxTypeEnum type;
    // Nothing in this class checks that the button list or the action ids agree with the chosen
    // buttons value. For example, a cancelActionId may be present together with OK.
    @XmlAttribute(name = "buttons")
    protected MessageBoxButtonEnum buttons;
    // noValidation is kept as raw string text, not as a boolean. No conversion happens here, and
    // any non-null value counts as set.
    @XmlAttribute(name = "noValidation")
    protected String noValidation;
    @XmlAttribute(name = "okActionId")
    protected String okActionId;
    @XmlAttribute(name = "yesActionId")
    protected String yesActionId;
    @XmlAttribute(name = "noActionId")
    protected String noActionId;
    @XmlAttribute(name = "cancelActionId")
    protected String cancelActionId;

    /**
     * Gets the value of the messageBoxInputButton property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the messageBoxInputButton property.</p>
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMessageBoxInputButton().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MessageBoxInputButton }
     * 
     * 
     * @return An {@link List<MessageBoxInputButton> }
     */
    public List<MessageBoxInputButton> getMessageBoxInputButton() {
        // Created lazily, so a caller can always add to the result. It replaces a null left by the
        // unset method or by an instance that never had buttons.
        if (messageBoxInputButton == null) {
            messageBoxInputButton = new ArrayList<>();
        }
        return this.messageBoxInputButton;
    }

    public boolean isSetMessageBoxInputButton() {
        // A null list and an empty list both report unset. A list that was read but never filled
        // is treated like an absent sequence.
        return ((this.messageBoxInputButton!= null)&&(!this.messageBoxInputButton.isEmpty()));
    }

    public void unsetMessageBoxInputButton() {
        // Drops the list. The next getMessageBoxInputButton call returns a new empty list, and
        // references still held to the old list no longer change this object.
        this.messageBoxInputButton = null;
    }

    /**
     * Gets the value of the message property.
     * 
     * @return possible object is
     * {@link String }
     *     
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMessage(String value) {
        this.message = value;
    }

    // Only a null check. Any non-null message, even one of length zero, reports as set.
    public boolean isSetMessage() {
        return (this.message!= null);
    }

    /**
     * Gets the value of the title property.
     * 
     * @return possible object is
     * {@link String }
     *     
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitle(String value) {
        this.title = value;
    }

    public boolean isSetTitle() {
        return (this.title!= null);
    }

    /**
     * Gets the value of the type property.
     * 
     * @return possible object is
     * {@link MessageBoxTypeEnum }
     *     
     */
    public MessageBoxTypeEnum getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link MessageBoxTypeEnum }
     *     
     */
    public void setType(MessageBoxTypeEnum value) {
        this.type = value;
    }

    public boolean isSetType() {
        return (this.type!= null);
    }

    /**
     * Gets the value of the buttons property.
     * 
     * @return possible object is
     * {@link MessageBoxButtonEnum }
     *     
     */
    public MessageBoxButtonEnum getButtons() {
        return buttons;
    }

    /**
     * Sets the value of the buttons property.
     * 
     * @param value
     *     allowed object is
     *     {@link MessageBoxButtonEnum }
     *     
     */
    public void setButtons(MessageBoxButtonEnum value) {
        this.buttons = value;
    }

    public boolean isSetButtons() {
        return (this.buttons!= null);
    }

    /**
     * Gets the value of the noValidation property.
     * 
     * @return possible object is
     * {@link String }
     *     
     */
    public String getNoValidation() {
        return noValidation;
    }

    /**
     * Sets the value of the noValidation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNoValidation(String value) {
        this.noValidation = value;
    }

    public boolean isSetNoValidation() {
        return (this.noValidation!= null);
    }

    /**
     * Gets the value of the okActionId property.
     * 
     * @return possible object is
     * {@link String }
     *     
     */
    public String getOkActionId() {
        return okActionId;
    }

    /**
     * Sets the value of the okActionId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOkActionId(String value) {
        this.okActionId = value;
    }

    public boolean isSetOkActionId() {
        return (this.okActionId!= null);
    }

    /**
     * Gets the value of the yesActionId property.
     * 
     * @return possible object is
     * {@link String }
     *     
     */
    public String getYesActionId() {
        return yesActionId;
    }

    /**
     * Sets the value of the yesActionId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setYesActionId(String value) {
        this.yesActionId = value;
    }

    public boolean isSetYesActionId() {
        return (this.yesActionId!= null);
    }

    /**
     * Gets the value of the noActionId property.
     * 
     * @return possible object is
     * {@link String }
     *     
     */
    public String getNoActionId() {
        return noActionId;
    }

    /**
     * Sets the value of the noActionId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNoActionId(String value) {
        this.noActionId = value;
    }

    public boolean isSetNoActionId() {
        return (this.noActionId!= null);
    }

    /**
     * Gets the value of the cancelActionId property.
     * 
     * @return possible object is
     * {@link String }
     *     
     */
    public String getCancelActionId() {
        return cancelActionId;
    }

    /**
     * Sets the value of the cancelActionId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCancelActionId(String value) {
        this.cancelActionId = value;
    }

    public boolean isSetCancelActionId() {
        return (this.cancelActionId!= null);
    }

}
