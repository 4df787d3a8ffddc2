package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/*
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{}inputType">
 *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="minChars" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="maxChars" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="pos" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="height" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "textInput")
public class TextInput
    extends InputType
{

    /**
     * Required in the schema, but the field is still null on a new object until setValue is
     * called. Only isSetValue tells the two cases apart.
     */
    @XmlAttribute(name = "value", required = true)
    protected String value;
    @XmlAttribute(name = "minChars")
    protected Integer minChars;
    /**
     * minChars and maxChars are not checked against each other or against the length of value in
     * this class.
     */
    @XmlAttribute(name = "maxChars")
    protected Integer maxChars;
    /**
     * Boxed so that an absent pos stays null and is not read as 0.
     */
    @XmlAttribute(name = "pos")
    protected Integer pos;
    @XmlAttribute(name = "height")
    protected Integer height;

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
     * 
     * 
     * @return
     *     true if the value property is set.
     */
    public boolean isSetValue() {
        // An empty string counts as set; only null reports false.
        return this.value != null;
    }

    /**
     * Gets the value of the minChars property.
     * 
     */
    public int getMinChars() {
        // Unboxing throws NullPointerException when minChars is absent, so call isSetMinChars
        // first.
        return minChars;
    }

    /**
     * Sets the value of the minChars property.
     * 
     */
    public void setMinChars(int value) {
        this.minChars = value;
    }

    /**
     * Returns true if the minChars property is set.
     * 
     * 
     * @return
     *     true if the minChars property is set.
     */
    public boolean isSetMinChars() {
        return this.minChars != null;
    }

    /**
     * Unsets the minChars property.
     * 
     * @see #isSetMinChars
     * 
     * 
     */
    public void unsetMinChars() {
        this.minChars = null;
    }

    /**
     * Gets the value of the maxChars property.
     * 
     */
    public int getMaxChars() {
        // Throws NullPointerException while maxChars is unset.
        return maxChars;
    }

    /**
     * Sets the value of the maxChars property.
     * 
     */
    public void setMaxChars(int value) {
        this.maxChars = value;
    }

    /**
     * Returns true if the maxChars property is set.
     * 
     * 
     * @return
     *     true if the maxChars property is set.
     */
    public boolean isSetMaxChars() {
        return this.maxChars != null;
    }

    /**
     * Unsets the maxChars property.
     * 
     * @see #isSetMaxChars
     * 
     * 
     */
    public void unsetMaxChars() {
        this.maxChars = null;
    }

    /**
     * Gets the value of the pos property.
     * 
     */
    public int getPos() {
        // Throws NullPointerException while pos is unset.
        return pos;
    }

    /**
     * Sets the value of the pos property.
     * 
     */
    public void setPos(int value) {
        this.pos = value;
    }

    /**
     * Returns true if the pos property is set.
     * 
     * 
     * @return
     *     true if the pos property is set.
     */
    public boolean isSetPos() {
        return this.pos != null;
    }

    /**
     * Unsets the pos property.
     * 
     * @see #isSetPos
     * 
     * 
     */
    public void unsetPos() {
        this.pos = null;
    }

    /**
     * Gets the value of the height property.
     * 
     */
    public int getHeight() {
        // Throws NullPointerException while height is unset.
        return height;
    }

    /**
     * Sets the value of the height property.
     * 
     */
    public void setHeight(int value) {
        this.height = value;
    }

    /**
     * Returns true if the height property is set.
     * 
     * 
     * @return
     *     true if the height property is set.
     */
    public boolean isSetHeight() {
        return this.height != null;
    }

    /**
     * Unsets the height property.
     * 
     * @see #isSetHeight
     * 
     * 
     */
    public void unsetHeight() {
        this.height = null;
    }

}
