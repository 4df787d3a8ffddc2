package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <p>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="componentType">
 *       &lt;attribute name="fontName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="fontSize" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="fontBold" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="fontItalic" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="editable" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="greyOutReadOnly" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="lineWrap" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="wordWrapStyle" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="showLineNumbers" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="usePos" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="spellCheckDictionaryType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="spellCheckMode" type="SpellCheckModeEnum" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "multiLineText")
public class MultiLineText
    extends ComponentType
{

    /**
     * All attributes are optional. The wrapper types Integer and Boolean keep an absent attribute
     * as null. The isSet methods test for that null, and the unset methods restore it.
     */
    @XmlAttribute(name = "fontName")
    protected String fontName;
    @XmlAttribute(name = "fontSize")
    protected Integer fontSize;
    @XmlAttribute(name = "fontBold")
    protected Boolean fontBold;
    @XmlAttribute(name = "fontItalic")
    protected Boolean fontItalic;
    @XmlAttribute(name = "editable")
    protected Boolean editable;
    @XmlAttribute(name = "greyOutReadOnly")
    protected Boolean greyOutReadOnly;
    @XmlAttribute(name = "lineWrap")
    protected Boolean lineWrap;
    @XmlAttribute(name = "wordWrapStyle")
    protected Boolean wordWrapStyle;
    @XmlAttribute(name = "showLineNumbers")
    protected Boolean showLineNumbers;
    @XmlAttribute(name = "usePos")
    protected Boolean usePos;
    @XmlAttribute(name = "spellCheckDictionaryType")
    protected String spellCheckDictionaryType;
    @XmlAttribute(name = "spellCheckMode")
    protected SpellCheckModeEnum spellCheckMode;

    /**
     * Gets the value of the fontName property.
     * 
     * @return possible object is
     * {@link String }
     *     
     */
    public String getFontName() {
        return fontName;
    }

    /**
     * Sets the value of the fontName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFontName(String value) {
        this.fontName = value;
    }

    /**
     * String and enum properties in this class have no unset method. Passing null to their setter
     * clears them instead.
     */
    public boolean isSetFontName() {
        return (this.fontName!= null);
    }

    /**
     * Gets the value of the fontSize property.
     * 
     */
    public int getFontSize() {
        // Auto-unboxing throws NullPointerException when fontSize is absent, because no default
        // size exists. Call isSetFontSize first.
        return fontSize;
    }

    /**
     * Sets the value of the fontSize property.
     * 
     */
    public void setFontSize(int value) {
        // The int is boxed on assignment, so any set makes isSetFontSize true, even a set to 0.
        // Only unsetFontSize clears it again.
        this.fontSize = value;
    }

    public boolean isSetFontSize() {
        return (this.fontSize!= null);
    }

    public void unsetFontSize() {
        this.fontSize = null;
    }

    /**
     * Gets the value of the fontBold property.
     * 
     */
    public boolean isFontBold() {
        // Like every boolean getter in this class, this unboxes the field. When the attribute is
        // absent it throws NullPointerException instead of returning false, so check isSetFontBold
        // first.
        return fontBold;
    }

    /**
     * Sets the value of the fontBold property.
     * 
     */
    public void setFontBold(boolean value) {
        // Setting false still counts as set. An explicit false is written out when marshalling,
        // while a null attribute is left out.
        this.fontBold = value;
    }

    public boolean isSetFontBold() {
        return (this.fontBold!= null);
    }

    public void unsetFontBold() {
        this.fontBold = null;
    }

    /**
     * Gets the value of the fontItalic property.
     * 
     */
    public boolean isFontItalic() {
        return fontItalic;
    }

    /**
     * Sets the value of the fontItalic property.
     * 
     */
    public void setFontItalic(boolean value) {
        this.fontItalic = value;
    }

    public boolean isSetFontItalic() {
        return (this.fontItalic!= null);
    }

    public void unsetFontItalic() {
        this.fontItalic = null;
    }

    /**
     * Gets the value of the editable property.
     * 
     */
    public boolean isEditable() {
        // This class gives editable no default. Unlike the inclusive flags of NumberInput, an
        // absent value reads as neither true nor false.
        return editable;
    }

    /**
     * Sets the value of the editable property.
     * 
     */
    public void setEditable(boolean value) {
        this.editable = value;
    }

    public boolean isSetEditable() {
        return (this.editable!= null);
    }

    public void unsetEditable() {
        this.editable = null;
    }

    /**
     * Gets the value of the greyOutReadOnly property.
     * 
     */
    public boolean isGreyOutReadOnly() {
        return greyOutReadOnly;
    }

    /**
     * Sets the value of the greyOutReadOnly property.
     * 
     */
    public void setGreyOutReadOnly(boolean value) {
        this.greyOutReadOnly = value;
    }

    public boolean isSetGreyOutReadOnly() {
        return (this.greyOutReadOnly!= null);
    }

    public void unsetGreyOutReadOnly() {
        this.greyOutReadOnly = null;
    }

    /**
     * Gets the value of the lineWrap property.
     * 
     */
    public boolean isLineWrap() {
        return lineWrap;
    }

    /**
     * Sets the value of the lineWrap property.
     * 
     */
    public void setLineWrap(boolean value) {
        this.lineWrap = value;
    }

    public boolean isSetLineWrap() {
        return (this.lineWrap!= null);
    }

    public void unsetLineWrap() {
        this.lineWrap = null;
    }

    /**
     * Gets the value of the wordWrapStyle property.
     * 
     */
    public boolean isWordWrapStyle() {
        return wordWrapStyle;
    }

    /**
     * Sets the value of the wordWrapStyle property.
     * 
     */
    public void setWordWrapStyle(boolean value) {
        this.wordWrapStyle = value;
    }

    public boolean isSetWordWrapStyle() {
        return (this.wordWrapStyle!= null);
    }

    public void unsetWordWrapStyle() {
        this.wordWrapStyle = null;
    }

    /**
     * Gets the value of the showLineNumbers property.
     * 
     */
    public boolean isShowLineNumbers() {
        return showLineNumbers;
    }

    /**
     * Sets the value of the showLineNumbers property.
     * 
     */
    public void setShowLineNumbers(boolean value) {
        this.showLineNumbers = value;
    }

    public boolean isSetShowLineNumbers() {
        return (this.showLineNumbers!= null);
    }

    public void unsetShowLineNumbers() {
        this.showLineNumbers = null;
    }

    /**
     * Gets the value of the usePos property.
     * 
     */
    public boolean isUsePos() {
        return usePos;
    }

    /**
     * Sets the value of the usePos property.
     * 
     */
    public void setUsePos(boolean value) {
        this.usePos = value;
    }

    public boolean isSetUsePos() {
        return (this.usePos!= null);
    }

    public void unsetUsePos() {
        this.usePos = null;
    }

    /**
     * Gets the value of the spellCheckDictionaryType property.
     * 
     * @return possible object is
     * {@link String }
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
        // Free text, unlike spellCheckMode, which is limited to the SpellCheckModeEnum constants.
        this.spellCheckDictionaryType = value;
    }

    public boolean isSetSpellCheckDictionaryType() {
        return (this.spellCheckDictionaryType!= null);
    }

    /**
     * Gets the value of the spellCheckMode property.
     * 
     * @return possible object is
     * {@link SpellCheckModeEnum }
     *     
     */
    public SpellCheckModeEnum getSpellCheckMode() {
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
     * A null mode means the attribute is absent. Nothing in this class picks a mode in that case.
     */
    public boolean isSetSpellCheckMode() {
        return (this.spellCheckMode!= null);
    }

}
