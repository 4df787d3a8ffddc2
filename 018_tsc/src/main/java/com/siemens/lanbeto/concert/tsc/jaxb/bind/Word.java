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
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="suggestion" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="status" use="required" type="WordStatusEnum" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "suggestion"
})
@XmlRootElement(name = "word")
public class Word {

    // Has no @XmlAttribute, so with FIELD access this maps to the "suggestion" child elements in
    // propOrder. It is null until read or unmarshalled.
    protected List<Suggestion> suggestion;
    // Required in the schema, but the setter accepts null and isSetValue then reports false.
    @XmlAttribute(name = "value", required = true)
    protected String value;
    // Also required by the schema. The field may still be null, which isSetStatus reports.
    @XmlAttribute(name = "status", required = true)
    protected WordStatusEnum status;

    /**
     * Gets the value of the suggestion property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the suggestion property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSuggestion().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Suggestion }
     * 
     * 
     */
    public List<Suggestion> getSuggestion() {
        // Lazy creation: the getter never returns null and hands out the live list, so suggestions
        // are added through it.
        if (suggestion == null) {
            suggestion = new ArrayList<Suggestion>();
        }
        return this.suggestion;
    }

    /**
     * Gets a value indicating whether the suggestion property is set.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isSetSuggestion() {
        // Empty and null both read as unset, so a word with all suggestions removed reports false.
        return ((this.suggestion!= null)&&(!this.suggestion.isEmpty()));
    }

    /**
     * Removes all values of the suggestion property.
     * 
     */
    public void unsetSuggestion() {
        // Detaches rather than clears. A list fetched earlier keeps its items but is no longer
        // linked to this word.
        this.suggestion = null;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets a value indicating whether the value property is set.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isSetValue() {
        return (this.value!= null);
    }

    /**
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link WordStatusEnum }
     *     
     */
    public WordStatusEnum getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link WordStatusEnum }
     *     
     */
    public void setStatus(WordStatusEnum value) {
        this.status = value;
    }

    /**
     * Gets a value indicating whether the status property is set.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isSetStatus() {
        return (this.status!= null);
    }

}
