package com.siemens.lanbeto.concert.tsc.jaxb.bind;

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
 *     &lt;extension base="{}componentType">
 *       &lt;attribute name="editable" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="passwordField" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="encodeAsMd5" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="usePos" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="spellCheckDictionaryType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="spellCheckMode" type="{}SpellCheckModeEnum" />
 *       &lt;attribute name="inputPattern" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="drag" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="allowedDropSources" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="dropActionId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "singleLineText")
public class SingleLineText
        extends ComponentType {

    /**
     * Every Boolean here stays null while its attribute is absent. The primitive getters unbox it
     * and throw NullPointerException in that state, so call the matching isSet method first.
     */
    @XmlAttribute(name = "editable")
    protected Boolean editable;
    @XmlAttribute(name = "passwordField")
    protected Boolean passwordField;
    @XmlAttribute(name = "encodeAsMd5")
    protected Boolean encodeAsMd5;
    @XmlAttribute(name = "usePos")
    protected Boolean usePos;
    /**
     * The String and enum attributes have no unset method; passing null to the setter clears them.
     */
    @XmlAttribute(name = "spellCheckDictionaryType")
    protected String spellCheckDictionaryType;
    @XmlAttribute(name = "spellCheckMode")
    protected SpellCheckModeEnum spellCheckMode;
    @XmlAttribute(name = "inputPattern")
    protected String inputPattern;
    @XmlAttribute(name = "drag")
    protected Boolean drag;
    @XmlAttribute(name = "allowedDropSources")
    protected String allowedDropSources;
    @XmlAttribute(name = "dropActionId")
    protected String dropActionId;

    /**
     * Gets the value of the editable property.
     * 
     */
    public boolean isEditable() {
        // Unboxes editable, which throws NullPointerException unless isSetEditable is true.
        return editable;
    }

    /**
     * Sets the value of the editable property.
     * 
     */
    public void setEditable(boolean value) {
        // The argument is autoboxed, so isSetEditable is true from here until unsetEditable.
        this.editable = value;
    }

    /**
     * Returns true if any previous call to {@link #setEditable} was not followed by
     * {@link #unsetEditable}.
     */
    public boolean isSetEditable() {
        return (this.editable!= null);
    }

    /**
     * Returns the attribute to absent; isEditable then throws until setEditable is called again.
     */
    public void unsetEditable() {
        this.editable = null;
    }

    /**
     * Gets the value of the passwordField property.
     * 
     */
    public boolean isPasswordField() {
        // Throws NullPointerException while passwordField is unset; check isSetPasswordField
        // first.
        return passwordField;
    }

    /**
     * Sets the value of the passwordField property.
     * 
     */
    public void setPasswordField(boolean value) {
        this.passwordField = value;
    }

    /**
     * Returns true if any previous call to {@link #setPasswordField} was not followed by
     * {@link #unsetPasswordField}.
     */
    public boolean isSetPasswordField() {
        return (this.passwordField!= null);
    }

    public void unsetPasswordField() {
        this.passwordField = null;
    }

    /**
     * Gets the value of the encodeAsMd5 property.
     * 
     */
    public boolean isEncodeAsMd5() {
        // Throws NullPointerException while encodeAsMd5 is unset; check isSetEncodeAsMd5 first.
        return encodeAsMd5;
    }

    /**
     * Sets the value of the encodeAsMd5 property.
     * 
     */
    public void setEncodeAsMd5(boolean value) {
        this.encodeAsMd5 = value;
    }

    /**
     * Returns true if any previous call to {@link #setEncodeAsMd5} was not followed by
     * {@link #unsetEncodeAsMd5}.
     */
    public boolean isSetEncodeAsMd5() {
        return (this.encodeAsMd5!= null);
    }

    public void unsetEncodeAsMd5() {
        this.encodeAsMd5 = null;
    }

    /**
     * Gets the value of the usePos property.
     * 
     */
    public boolean isUsePos() {
        // Throws NullPointerException while usePos is unset; check isSetUsePos first.
        return usePos;
    }

    /**
     * Sets the value of the usePos property.
     * 
     */
    public void setUsePos(boolean value) {
        this.usePos = value;
    }

    /**
     * Returns true if any previous call to {@link #setUsePos} was not followed by
     * {@link #unsetUsePos}.
     */
    public boolean isSetUsePos() {
        return (this.usePos!= null);
    }

    public void unsetUsePos() {
        this.usePos = null;
    }

    /**
     * Gets the value of the spellCheckDictionaryType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpellCheckDictionaryType() {
        return spellCheckDictionaryType;
    }

    /**
     * Sets the value of the spellCheckDictionaryType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpellCheckDictionaryType(String value) {
        this.spellCheckDictionaryType = value;
    }

    /**
     * Returns true if the spellCheckDictionaryType property is set.
     */
    public boolean isSetSpellCheckDictionaryType() {
        return (this.spellCheckDictionaryType!= null);
    }

    /**
     * Gets the value of the spellCheckMode property.
     * 
     * @return
     *     possible object is
     *     {@link SpellCheckModeEnum }
     *     
     */
    public SpellCheckModeEnum getSpellCheckMode() {
        // Null while the attribute is absent, so callers must handle a missing mode.
        return spellCheckMode;
    }

    /**
     * Sets the value of the spellCheckMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link SpellCheckModeEnum }
     *     
     */
    public void setSpellCheckMode(SpellCheckModeEnum value) {
        this.spellCheckMode = value;
    }

    /**
     * Returns true if the spellCheckMode property is set.
     */
    public boolean isSetSpellCheckMode() {
        return (this.spellCheckMode!= null);
    }

    /**
     * Gets the value of the inputPattern property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInputPattern() {
        return inputPattern;
    }

    /**
     * Sets the value of the inputPattern property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInputPattern(String value) {
        this.inputPattern = value;
    }

    /**
     * Returns true if the inputPattern property is set.
     */
    public boolean isSetInputPattern() {
        return (this.inputPattern!= null);
    }

    /**
     * Gets the value of the drag property.
     * 
     */
    public boolean isDrag() {
        // Throws NullPointerException while drag is unset; check isSetDrag first.
        return drag;
    }

    /**
     * Sets the value of the drag property.
     * 
     */
    public void setDrag(boolean value) {
        this.drag = value;
    }

    /**
     * Returns true if any previous call to {@link #setDrag} was not followed by
     * {@link #unsetDrag}.
     */
    public boolean isSetDrag() {
        return (this.drag!= null);
    }

    public void unsetDrag() {
        this.drag = null;
    }

    /**
     * Gets the value of the allowedDropSources property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAllowedDropSources() {
        return allowedDropSources;
    }

    /**
     * Sets the value of the allowedDropSources property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAllowedDropSources(String value) {
        this.allowedDropSources = value;
    }

    /**
     * Returns true if the allowedDropSources property is set.
     */
    public boolean isSetAllowedDropSources() {
        return (this.allowedDropSources!= null);
    }

    /**
     * Gets the value of the dropActionId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDropActionId() {
        return dropActionId;
    }

    /**
     * Sets the value of the dropActionId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDropActionId(String value) {
        this.dropActionId = value;
    }

    /**
     * Returns true if the dropActionId property is set.
     */
    public boolean isSetDropActionId() {
        return (this.dropActionId!= null);
    }

}
