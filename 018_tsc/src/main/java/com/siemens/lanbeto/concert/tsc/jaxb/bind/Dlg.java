package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;p&gt;Java-Klasse für anonymous complex type.
 * 
 * &lt;p&gt;Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * &lt;pre&gt;
 * &amp;lt;complexType&amp;gt;
 *   &amp;lt;complexContent&amp;gt;
 *     &amp;lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&amp;gt;
 *       &amp;lt;sequence&amp;gt;
 *         &amp;lt;element ref="{}dialogData"/&amp;gt;
 *         &amp;lt;element ref="{}dialogLayout" minOccurs="0"/&amp;gt;
 *         &amp;lt;element ref="{}dialogHelp" minOccurs="0"/&amp;gt;
 *       &amp;lt;/sequence&amp;gt;
 *       &amp;lt;attribute name="sequenceId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *       &amp;lt;attribute name="description" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *       &amp;lt;attribute name="fop" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *       &amp;lt;attribute name="text" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *       &amp;lt;attribute name="textNlsId" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *       &amp;lt;attribute name="disableNls" type="{http://www.w3.org/2001/XMLSchema}boolean" /&amp;gt;
 *     &amp;lt;/restriction&amp;gt;
 *   &amp;lt;/complexContent&amp;gt;
 * &amp;lt;/complexType&amp;gt;
 * &lt;/pre&gt;
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dialogData",
    "dialogLayout",
    "dialogHelp"
})
@XmlRootElement(name = "dlg")
public class Dlg {

    // Required by the schema and written first, as propOrder fixes the order. Nothing in this
    // class stops it from staying null.
    @XmlElement(required = true)
    protected DialogData dialogData;
    // Optional element. Null means absent, and propOrder places it between dialogData and
    // dialogHelp.
    protected DialogLayout dialogLayout;
    protected DialogHelp dialogHelp;
    // Required attribute, but held as a plain String that starts null until it is set or
    // unmarshalled.
    @XmlAttribute(name = "sequenceId", required = true)
    protected String sequenceId;
    @XmlAttribute(name = "description")
    protected String description;
    @XmlAttribute(name = "fop")
    protected String fop;
    @XmlAttribute(name = "text")
    protected String text;
    @XmlAttribute(name = "textNlsId")
    protected String textNlsId;
    // Boxed so that an absent attribute (null) stays distinct from an explicit false.
    @XmlAttribute(name = "disableNls")
    protected Boolean disableNls;

    /**
     * Ruft den Wert der dialogData-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link DialogData }
     *     
     */
    public DialogData getDialogData() {
        return dialogData;
    }

    /**
     * Legt den Wert der dialogData-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DialogData }
     *     
     */
    public void setDialogData(DialogData value) {
        this.dialogData = value;
    }

    /**
     * Prüft, ob die dialogData-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the dialogData property was set not null
     */
    public boolean isSetDialogData() {
        // True only for a non-null value. Passing null to setDialogData makes it false again.
        return (this.dialogData!= null);
    }

    /**
     * Ruft den Wert der dialogLayout-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link DialogLayout }
     *     
     */
    public DialogLayout getDialogLayout() {
        return dialogLayout;
    }

    /**
     * Legt den Wert der dialogLayout-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DialogLayout }
     *     
     */
    public void setDialogLayout(DialogLayout value) {
        this.dialogLayout = value;
    }

    /**
     * Prüft, ob die dialogLayout-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the dialogLayout property was set not null
     */
    public boolean isSetDialogLayout() {
        // Same null test as the other isSet methods. When the optional element is absent from the
        // input, this stays false.
        return (this.dialogLayout!= null);
    }

    /**
     * Ruft den Wert der dialogHelp-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link DialogHelp }
     *     
     */
    public DialogHelp getDialogHelp() {
        return dialogHelp;
    }

    /**
     * Legt den Wert der dialogHelp-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DialogHelp }
     *     
     */
    public void setDialogHelp(DialogHelp value) {
        this.dialogHelp = value;
    }

    /**
     * Prüft, ob die dialogHelp-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the dialogHelp property was set not null
     */
    public boolean isSetDialogHelp() {
        return (this.dialogHelp!= null);
    }

    /**
     * Ruft den Wert der sequenceId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSequenceId() {
        return sequenceId;
    }

    /**
     * Legt den Wert der sequenceId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSequenceId(String value) {
        // Accepts null, which leaves the required attribute unset again.
        this.sequenceId = value;
    }

    /**
     * Prüft, ob die sequenceId-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the sequenceId property was set not null
     */
    public boolean isSetSequenceId() {
        // Can be false even though the attribute is required, because nothing enforces the
        // required flag at this point.
        return (this.sequenceId!= null);
    }

    /**
     * Ruft den Wert der description-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Legt den Wert der description-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Prüft, ob die description-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the description property was set not null
     */
    public boolean isSetDescription() {
        return (this.description!= null);
    }

    /**
     * Ruft den Wert der fop-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFop() {
        return fop;
    }

    /**
     * Legt den Wert der fop-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFop(String value) {
        this.fop = value;
    }

    /**
     * Prüft, ob die fop-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the fop property was set not null
     */
    public boolean isSetFop() {
        return (this.fop!= null);
    }

    /**
     * Ruft den Wert der text-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getText() {
        return text;
    }

    /**
     * Legt den Wert der text-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setText(String value) {
        this.text = value;
    }

    /**
     * Prüft, ob die text-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the text property was set not null
     */
    public boolean isSetText() {
        return (this.text!= null);
    }

    /**
     * Ruft den Wert der textNlsId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTextNlsId() {
        return textNlsId;
    }

    /**
     * Legt den Wert der textNlsId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTextNlsId(String value) {
        this.textNlsId = value;
    }

    /**
     * Prüft, ob die textNlsId-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the textNlsId property was set not null
     */
    public boolean isSetTextNlsId() {
        return (this.textNlsId!= null);
    }

    /**
     * Ruft den Wert der disableNls-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isDisableNls() {
        // Unboxes the field, so call it only after isSetDisableNls returns true. On an unset value
        // this throws NullPointerException, and no default is applied.
        return disableNls;
    }

    /**
     * Legt den Wert der disableNls-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDisableNls(boolean value) {
        // Stores a boxed value, so isSetDisableNls becomes true. Only unsetDisableNls clears it
        // again.
        this.disableNls = value;
    }

    /**
     * Prüft, ob die disableNls-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the disableNls property was set not null
     */
    public boolean isSetDisableNls() {
        return (this.disableNls!= null);
    }

    /**
     * Nullt den Wert der disableNls-Eigenschaft.
     * 
     */
    public void unsetDisableNls() {
        // Returns the attribute to absent, so it is left out when marshalled.
        this.disableNls = null;
    }

}
