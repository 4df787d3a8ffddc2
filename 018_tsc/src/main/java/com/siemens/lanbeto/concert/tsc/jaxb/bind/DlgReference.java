package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 *         &amp;lt;element ref="{}dialogLayout" minOccurs="0"/&amp;gt;
 *       &amp;lt;/sequence&amp;gt;
 *       &amp;lt;attribute name="sequenceId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *       &amp;lt;attribute name="operationIdReference" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *       &amp;lt;attribute name="sequenceIdReference" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *       &amp;lt;attribute name="text" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *       &amp;lt;attribute name="textNlsId" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *       &amp;lt;attribute name="description" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *       &amp;lt;attribute name="referenceType" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *       &amp;lt;attribute name="layoutOperationIdReference" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *       &amp;lt;attribute name="layoutSequenceIdReference" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *       &amp;lt;attribute name="tooltip" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *       &amp;lt;attribute name="tooltipNlsId" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *     &amp;lt;/restriction&amp;gt;
 *   &amp;lt;/complexContent&amp;gt;
 * &amp;lt;/complexType&amp;gt;
 * &lt;/pre&gt;
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dialogLayout"
})
@XmlRootElement(name = "dlgReference")
public class DlgReference {

    // The only child element, and optional. Null means absent, and the element is then left out
    // when marshalled.
    protected DialogLayout dialogLayout;
    // Required attribute that starts null and stays null until it is set or read from XML. Check
    // isSetSequenceId before relying on it.
    @XmlAttribute(name = "sequenceId", required = true)
    protected String sequenceId;
    // Required attribute, like sequenceIdReference and referenceType. All three start null, and
    // nothing here checks them.
    @XmlAttribute(name = "operationIdReference", required = true)
    protected String operationIdReference;
    // Required attribute held as a String. A null value is not rejected by the setter.
    @XmlAttribute(name = "sequenceIdReference", required = true)
    protected String sequenceIdReference;
    @XmlAttribute(name = "text")
    protected String text;
    // Optional, and independent of text. The two may both be set at once.
    @XmlAttribute(name = "textNlsId")
    protected String textNlsId;
    @XmlAttribute(name = "description")
    protected String description;
    // Required attribute held as a free String. No fixed set of values is enforced here, unlike
    // the enum-typed attributes in this package.
    @XmlAttribute(name = "referenceType", required = true)
    protected String referenceType;
    // Optional, as is layoutSequenceIdReference. Null means the attribute is omitted.
    @XmlAttribute(name = "layoutOperationIdReference")
    protected String layoutOperationIdReference;
    @XmlAttribute(name = "layoutSequenceIdReference")
    protected String layoutSequenceIdReference;
    @XmlAttribute(name = "tooltip")
    protected String tooltip;
    // Optional, and independent of tooltip. The two may both be set at once.
    @XmlAttribute(name = "tooltipNlsId")
    protected String tooltipNlsId;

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
        // True only when a layout element is held. The reference attributes are tracked
        // separately.
        return (this.dialogLayout!= null);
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
        // Accepts null, which makes the attribute absent again even though the schema requires it.
        this.sequenceId = value;
    }

    /**
     * Prüft, ob die sequenceId-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the sequenceId property was set not null
     */
    public boolean isSetSequenceId() {
        // Returns false until a value is set, despite the required flag.
        return (this.sequenceId!= null);
    }

    /**
     * Ruft den Wert der operationIdReference-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOperationIdReference() {
        return operationIdReference;
    }

    /**
     * Legt den Wert der operationIdReference-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOperationIdReference(String value) {
        // Accepts null, leaving this required attribute unset.
        this.operationIdReference = value;
    }

    /**
     * Prüft, ob die operationIdReference-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the operationIdReference property was set not null
     */
    public boolean isSetOperationIdReference() {
        // Returns false until a value is set, despite the required flag.
        return (this.operationIdReference!= null);
    }

    /**
     * Ruft den Wert der sequenceIdReference-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSequenceIdReference() {
        return sequenceIdReference;
    }

    /**
     * Legt den Wert der sequenceIdReference-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSequenceIdReference(String value) {
        // Accepts null, leaving this required attribute unset.
        this.sequenceIdReference = value;
    }

    /**
     * Prüft, ob die sequenceIdReference-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the sequenceIdReference property was set not null
     */
    public boolean isSetSequenceIdReference() {
        // Returns false until a value is set, despite the required flag.
        return (this.sequenceIdReference!= null);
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
     * Ruft den Wert der referenceType-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReferenceType() {
        return referenceType;
    }

    /**
     * Legt den Wert der referenceType-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReferenceType(String value) {
        // Accepts any string, including null. Null makes isSetReferenceType return false.
        this.referenceType = value;
    }

    /**
     * Prüft, ob die referenceType-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the referenceType property was set not null
     */
    public boolean isSetReferenceType() {
        // Returns false until a value is set, despite the required flag.
        return (this.referenceType!= null);
    }

    /**
     * Ruft den Wert der layoutOperationIdReference-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLayoutOperationIdReference() {
        return layoutOperationIdReference;
    }

    /**
     * Legt den Wert der layoutOperationIdReference-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLayoutOperationIdReference(String value) {
        this.layoutOperationIdReference = value;
    }

    /**
     * Prüft, ob die layoutOperationIdReference-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the layoutOperationIdReference property was set not null
     */
    public boolean isSetLayoutOperationIdReference() {
        return (this.layoutOperationIdReference!= null);
    }

    /**
     * Ruft den Wert der layoutSequenceIdReference-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLayoutSequenceIdReference() {
        return layoutSequenceIdReference;
    }

    /**
     * Legt den Wert der layoutSequenceIdReference-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLayoutSequenceIdReference(String value) {
        this.layoutSequenceIdReference = value;
    }

    /**
     * Prüft, ob die layoutSequenceIdReference-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the layoutSequenceIdReference property was set not null
     */
    public boolean isSetLayoutSequenceIdReference() {
        return (this.layoutSequenceIdReference!= null);
    }

    /**
     * Ruft den Wert der tooltip-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTooltip() {
        return tooltip;
    }

    /**
     * Legt den Wert der tooltip-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTooltip(String value) {
        this.tooltip = value;
    }

    /**
     * Prüft, ob die tooltip-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the tooltip property was set not null
     */
    public boolean isSetTooltip() {
        return (this.tooltip!= null);
    }

    /**
     * Ruft den Wert der tooltipNlsId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTooltipNlsId() {
        return tooltipNlsId;
    }

    /**
     * Legt den Wert der tooltipNlsId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTooltipNlsId(String value) {
        this.tooltipNlsId = value;
    }

    /**
     * Prüft, ob die tooltipNlsId-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the tooltipNlsId property was set not null
     */
    public boolean isSetTooltipNlsId() {
        return (this.tooltipNlsId!= null);
    }

}
