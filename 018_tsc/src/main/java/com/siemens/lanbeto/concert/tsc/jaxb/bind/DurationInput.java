package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Component for time
 * 
 * &lt;p&gt;Java-Klasse für anonymous complex type.
 * 
 * &lt;p&gt;Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * &lt;pre&gt;
 * &amp;lt;complexType&amp;gt;
 *   &amp;lt;complexContent&amp;gt;
 *     &amp;lt;extension base="{}InputType"&amp;gt;
 *       &amp;lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}int" /&amp;gt;
 *       &amp;lt;attribute name="format" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *       &amp;lt;attribute name="editable" type="{http://www.w3.org/2001/XMLSchema}boolean" /&amp;gt;
 *     &amp;lt;/extension&amp;gt;
 *   &amp;lt;/complexContent&amp;gt;
 * &amp;lt;/complexType&amp;gt;
 * &lt;/pre&gt;
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "durationInput")
public class DurationInput
    extends InputType
{

    /**
     * Primitive int, so it defaults to 0 and can never be absent.
     */
    @XmlAttribute(name = "value", required = true)
    protected int value;
    /**
     * Required attribute, but still a String that starts null until it is set.
     */
    @XmlAttribute(name = "format", required = true)
    protected String format;
    @XmlAttribute(name = "editable")
    protected Boolean editable;

    /**
     * Ruft den Wert der value-Eigenschaft ab.
     * 
     */
    public int getValue() {
        return value;
    }

    /**
     * Legt den Wert der value-Eigenschaft fest.
     * 
     */
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Prüft, ob die value-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the value property was set not null
     */
    public boolean isSetValue() {
        // Always true, because an int field cannot be null. A value of 0 cannot be told apart from
        // an unset one.
        return true;
    }

    /**
     * Ruft den Wert der format-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFormat() {
        return format;
    }

    /**
     * Legt den Wert der format-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFormat(String value) {
        this.format = value;
    }

    /**
     * Prüft, ob die format-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the format property was set not null
     */
    public boolean isSetFormat() {
        return (this.format!= null);
    }

    /**
     * Ruft den Wert der editable-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isEditable() {
        // Unboxes editable, so check isSetEditable first. An absent attribute makes this throw
        // NullPointerException.
        return editable;
    }

    /**
     * Legt den Wert der editable-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setEditable(boolean value) {
        this.editable = value;
    }

    /**
     * Prüft, ob die editable-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the editable property was set not null
     */
    public boolean isSetEditable() {
        return (this.editable!= null);
    }

    /**
     * Nullt den Wert der editable-Eigenschaft.
     * 
     */
    public void unsetEditable() {
        // Returns the attribute to absent, so it is omitted when marshalled.
        this.editable = null;
    }

}
