package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dialog Layout Reference
 * <p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="operationIdReference" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="sequenceIdReference" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="text" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="textNlsId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="tooltip" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="tooltipNlsId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "dialogLayoutReference")
public class DialogLayoutReference {

    /**
     * This type has attributes only and no child elements, hence no propOrder.
     * operationIdReference and sequenceIdReference are marked required, but that is not checked by
     * the setters or by unmarshalling without a schema. A null value is simply left out of the
     * written XML.
     */
    @XmlAttribute(name = "operationIdReference", required = true)
    protected String operationIdReference;
    @XmlAttribute(name = "sequenceIdReference", required = true)
    protected String sequenceIdReference;
    /**
     * The remaining four attributes are optional and stay null when absent.
     */
    @XmlAttribute(name = "text")
    protected String text;
    @XmlAttribute(name = "textNlsId")
    protected String textNlsId;
    @XmlAttribute(name = "tooltip")
    protected String tooltip;
    @XmlAttribute(name = "tooltipNlsId")
    protected String tooltipNlsId;

    /**
     * Ruft den Wert der operationIdReference-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOperationIdReference() {
	return operationIdReference;
    }

    /**
     * Legt den Wert der operationIdReference-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOperationIdReference(String value) {
	this.operationIdReference = value;
    }

    /**
     * Prüft, ob der Wert der operationIdReference-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetOperationIdReference() {
	// Only a null check: an empty string counts as set.
	return (this.operationIdReference != null);
    }

    /**
     * Ruft den Wert der sequenceIdReference-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSequenceIdReference() {
	return sequenceIdReference;
    }

    /**
     * Legt den Wert der sequenceIdReference-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSequenceIdReference(String value) {
	this.sequenceIdReference = value;
    }

    /**
     * Prüft, ob der Wert der sequenceIdReference-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetSequenceIdReference() {
	return (this.sequenceIdReference != null);
    }

    /**
     * Ruft den Wert der text-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getText() {
	return text;
    }

    /**
     * Legt den Wert der text-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setText(String value) {
	this.text = value;
    }

    /**
     * Prüft, ob der Wert der text-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetText() {
	return (this.text != null);
    }

    /**
     * Ruft den Wert der textNlsId-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTextNlsId() {
	return textNlsId;
    }

    /**
     * Legt den Wert der textNlsId-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTextNlsId(String value) {
	this.textNlsId = value;
    }

    /**
     * Prüft, ob der Wert der textNlsId-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetTextNlsId() {
	return (this.textNlsId != null);
    }

    /**
     * Ruft den Wert der tooltip-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTooltip() {
	return tooltip;
    }

    /**
     * Legt den Wert der tooltip-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTooltip(String value) {
	this.tooltip = value;
    }

    /**
     * Prüft, ob der Wert der tooltip-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetTooltip() {
	return (this.tooltip != null);
    }

    /**
     * Ruft den Wert der tooltipNlsId-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTooltipNlsId() {
	return tooltipNlsId;
    }

    /**
     * Legt den Wert der tooltipNlsId-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTooltipNlsId(String value) {
	this.tooltipNlsId = value;
    }

    /**
     * Prüft, ob der Wert der tooltipNlsId-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetTooltipNlsId() {
	return (this.tooltipNlsId != null);
    }

}
