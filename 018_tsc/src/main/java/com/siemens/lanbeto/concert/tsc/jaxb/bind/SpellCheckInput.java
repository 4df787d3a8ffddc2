package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{}inputType">
 *       &lt;sequence>
 *         &lt;element ref="{}spellCheckText" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="okActionId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="result" type="{}SpellCheckResultEnum" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "spellCheckText"
})
@XmlRootElement(name = "spellCheckInput")
public class SpellCheckInput
        extends InputType {

    // Has no annotation, so with field access it maps to repeated spellCheckText elements named
    // after the field, kept in document order.
    protected List<SpellCheckText> spellCheckText;
    // Null while the attribute is absent; setOkActionId(null) clears it.
    @XmlAttribute(name = "okActionId")
    protected String okActionId;
    // This is SpellCheckResultEnum, a different type from the per-text SpellCheckTextResultEnum,
    // although both have the same three values.
    @XmlAttribute(name = "result")
    protected SpellCheckResultEnum result;

    /**
     * Gets the value of the spellCheckText property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the spellCheckText property.</p>
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSpellCheckText().add(newItem);
     * </pre>
     * </p>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link SpellCheckText }
     * 
     * 
     */
    public List<SpellCheckText> getSpellCheckText() {
        // Created lazily so callers never get null. isSetSpellCheckText stays false until an item
        // is added.
        if (spellCheckText == null) {
            spellCheckText = new ArrayList<SpellCheckText>();
        }
        return this.spellCheckText;
    }

    /**
     * Returns true if the spellCheckText list exists and is not empty.
     */
    public boolean isSetSpellCheckText() {
        // An empty list counts as unset, the same as null.
        return ((this.spellCheckText!= null)&&(!this.spellCheckText.isEmpty()));
    }

    // Detaches any list a caller still holds from an earlier getSpellCheckText call.
    public void unsetSpellCheckText() {
        this.spellCheckText = null;
    }

    /**
     * Gets the value of the okActionId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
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

    /**
     * Returns true if the okActionId property is set.
     */
    public boolean isSetOkActionId() {
        return (this.okActionId!= null);
    }

    /**
     * Gets the value of the result property.
     * 
     * @return
     *     possible object is
     *     {@link SpellCheckResultEnum }
     *     
     */
    public SpellCheckResultEnum getResult() {
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value
     *     allowed object is
     *     {@link SpellCheckResultEnum }
     *     
     */
    public void setResult(SpellCheckResultEnum value) {
        this.result = value;
    }

    /**
     * Returns true if the result property is set.
     */
    public boolean isSetResult() {
        return (this.result!= null);
    }

}
