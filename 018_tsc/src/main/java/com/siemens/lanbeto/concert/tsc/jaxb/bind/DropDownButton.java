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
 *     &amp;lt;extension base="{}ComponentType"&amp;gt;
 *       &amp;lt;attribute name="rightPopup" type="{http://www.w3.org/2001/XMLSchema}boolean" /&amp;gt;
 *       &amp;lt;attribute name="spellCheck" type="{http://www.w3.org/2001/XMLSchema}boolean" /&amp;gt;
 *     &amp;lt;/extension&amp;gt;
 *   &amp;lt;/complexContent&amp;gt;
 * &amp;lt;/complexType&amp;gt;
 * &lt;/pre&gt;
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "dropDownButton")
public class DropDownButton
    extends ComponentType
{

    /**
     * Boxed so that an absent attribute (null) is distinct from false.
     */
    @XmlAttribute(name = "rightPopup")
    protected Boolean rightPopup;
    @XmlAttribute(name = "spellCheck")
    protected Boolean spellCheck;

    /**
     * Ruft den Wert der rightPopup-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isRightPopup() {
        // Unboxes the field, so call it only after isSetRightPopup returns true. On an unset value
        // this throws NullPointerException, and no default is applied.
        return rightPopup;
    }

    /**
     * Legt den Wert der rightPopup-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRightPopup(boolean value) {
        this.rightPopup = value;
    }

    /**
     * Prüft, ob die rightPopup-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the rightPopup property was set not null
     */
    public boolean isSetRightPopup() {
        return (this.rightPopup!= null);
    }

    /**
     * Nullt den Wert der rightPopup-Eigenschaft.
     * 
     */
    public void unsetRightPopup() {
        // Returns the attribute to absent, so it is omitted when marshalled.
        this.rightPopup = null;
    }

    /**
     * Ruft den Wert der spellCheck-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isSpellCheck() {
        // Same rule as isRightPopup applies: check isSetSpellCheck first, since an unset value
        // throws NullPointerException.
        return spellCheck;
    }

    /**
     * Legt den Wert der spellCheck-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSpellCheck(boolean value) {
        this.spellCheck = value;
    }

    /**
     * Prüft, ob die spellCheck-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the spellCheck property was set not null
     */
    public boolean isSetSpellCheck() {
        return (this.spellCheck!= null);
    }

    /**
     * Nullt den Wert der spellCheck-Eigenschaft.
     * 
     */
    public void unsetSpellCheck() {
        this.spellCheck = null;
    }

}
