package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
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
 *         &lt;choice maxOccurs="unbounded" minOccurs="0">
 *           &lt;element ref="{}word"/>
 *           &lt;element ref="{}filler"/>
 *         &lt;/choice>
 *       &lt;/sequence>
 *       &lt;attribute name="label" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="dictionaryType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="mode" type="{}SpellCheckModeEnum" />
 *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="result" type="{}SpellCheckTextResultEnum" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "content"
})
@XmlRootElement(name = "spellCheckText")
public class SpellCheckText {

    // Word and Filler items share one list in document order. The list is typed Object, so the
    // compiler does not stop other classes being added, but only Word and Filler have an element
    // mapping. On writing, each item's class picks its element name.
    @XmlElements({
        @XmlElement(name = "word", type = Word.class),
        @XmlElement(name = "filler", type = Filler.class)
    })
    protected List<Object> content;
    @XmlAttribute(name = "label")
    protected String label;
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "dictionaryType")
    protected String dictionaryType;
    // Uses the same enum as SingleLineText.spellCheckMode, and is null while absent.
    @XmlAttribute(name = "mode")
    protected SpellCheckModeEnum mode;
    // Marked required, yet nothing in this class enforces it. The field is null until set, and
    // setValue(null) is accepted.
    @XmlAttribute(name = "value", required = true)
    protected String value;
    // This is SpellCheckTextResultEnum, not the SpellCheckResultEnum used by SpellCheckInput.
    @XmlAttribute(name = "result")
    protected SpellCheckTextResultEnum result;

    /**
     * Gets the value of the content property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the content property.</p>
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getContent().add(newItem);
     * </pre>
     * </p>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Word }
     * {@link Filler }
     * 
     * 
     */
    public List<Object> getContent() {
        // Created lazily, so the field is non-null from here on, but isSetContent stays false
        // while the list is empty.
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

    /**
     * Returns true if the content list exists and is not empty.
     */
    public boolean isSetContent() {
        // An empty list counts as unset.
        return ((this.content!= null)&&(!this.content.isEmpty()));
    }

    // A list obtained earlier from getContent is no longer attached after this.
    public void unsetContent() {
        this.content = null;
    }

    /**
     * Gets the value of the label property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the value of the label property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLabel(String value) {
        this.label = value;
    }

    /**
     * Returns true if the label property is set.
     */
    public boolean isSetLabel() {
        return (this.label!= null);
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Returns true if the name property is set.
     */
    public boolean isSetName() {
        return (this.name!= null);
    }

    /**
     * Gets the value of the dictionaryType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDictionaryType() {
        return dictionaryType;
    }

    /**
     * Sets the value of the dictionaryType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDictionaryType(String value) {
        this.dictionaryType = value;
    }

    /**
     * Returns true if the dictionaryType property is set.
     */
    public boolean isSetDictionaryType() {
        return (this.dictionaryType!= null);
    }

    /**
     * Gets the value of the mode property.
     * 
     * @return
     *     possible object is
     *     {@link SpellCheckModeEnum }
     *     
     */
    public SpellCheckModeEnum getMode() {
        return mode;
    }

    /**
     * Sets the value of the mode property.
     * 
     * @param value
     *     allowed object is
     *     {@link SpellCheckModeEnum }
     *     
     */
    public void setMode(SpellCheckModeEnum value) {
        this.mode = value;
    }

    /**
     * Returns true if the mode property is set.
     */
    public boolean isSetMode() {
        return (this.mode!= null);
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
     * Returns true if the value property is set.
     */
    public boolean isSetValue() {
        // False until setValue gets a non-null argument, even though value is required.
        return (this.value!= null);
    }

    /**
     * Gets the value of the result property.
     * 
     * @return
     *     possible object is
     *     {@link SpellCheckTextResultEnum }
     *     
     */
    public SpellCheckTextResultEnum getResult() {
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value
     *     allowed object is
     *     {@link SpellCheckTextResultEnum }
     *     
     */
    public void setResult(SpellCheckTextResultEnum value) {
        this.result = value;
    }

    /**
     * Returns true if the result property is set.
     */
    public boolean isSetResult() {
        return (this.result!= null);
    }

}
