package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{}ComponentType"&gt;
 *       &lt;attribute name="verticalLayout" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="layoutSpacing" type="{http://www.w3.org/2001/XMLSchema}int" /&gt;
 *       &lt;attribute name="layoutMargin" type="{http://www.w3.org/2001/XMLSchema}int" /&gt;
 *       &lt;attribute name="numberOfButtons" type="{http://www.w3.org/2001/XMLSchema}int" /&gt;
 *       &lt;attribute name="buttonWidth" type="{http://www.w3.org/2001/XMLSchema}int" /&gt;
 *       &lt;attribute name="buttonHeight" type="{http://www.w3.org/2001/XMLSchema}int" /&gt;
 *       &lt;attribute name="selectionSaveKey" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "buttonGroup")
public class ButtonGroup
    extends ComponentType
{

    /**
     * Wrapper types keep an absent attribute null, so it can be told apart from false or 0 and is
     * left out when marshalled.
     */
    @XmlAttribute(name = "verticalLayout")
    protected Boolean verticalLayout;
    @XmlAttribute(name = "layoutSpacing")
    protected Integer layoutSpacing;
    @XmlAttribute(name = "layoutMargin")
    protected Integer layoutMargin;
    @XmlAttribute(name = "numberOfButtons")
    protected Integer numberOfButtons;
    @XmlAttribute(name = "buttonWidth")
    protected Integer buttonWidth;
    @XmlAttribute(name = "buttonHeight")
    protected Integer buttonHeight;
    @XmlAttribute(name = "selectionSaveKey")
    protected String selectionSaveKey;

    /**
     * Gets the value of the verticalLayout property.
     */
    public boolean isVerticalLayout() {
        // Unboxes the field, so this throws NullPointerException while verticalLayout is unset;
        // call isSetVerticalLayout first.
        return verticalLayout;
    }

    /**
     * Sets the value of the verticalLayout property.
     */
    public void setVerticalLayout(boolean value) {
        this.verticalLayout = value;
    }

    /**
     * Returns true if verticalLayout is set.
     */
    public boolean isSetVerticalLayout() {
        return (this.verticalLayout!= null);
    }

    /**
     * Unsets the value of the verticalLayout property.
     */
    public void unsetVerticalLayout() {
        this.verticalLayout = null;
    }

    /**
     * Gets the value of the layoutSpacing property.
     */
    public int getLayoutSpacing() {
        // Unboxes the Integer, so an absent layoutSpacing throws NullPointerException instead of
        // reading as 0; check isSetLayoutSpacing first.
        return layoutSpacing;
    }

    /**
     * Sets the value of the layoutSpacing property.
     */
    public void setLayoutSpacing(int value) {
        this.layoutSpacing = value;
    }

    /**
     * Returns true if layoutSpacing is set.
     */
    public boolean isSetLayoutSpacing() {
        return (this.layoutSpacing!= null);
    }

    /**
     * Unsets the value of the layoutSpacing property.
     */
    public void unsetLayoutSpacing() {
        this.layoutSpacing = null;
    }

    /**
     * Gets the value of the layoutMargin property.
     */
    public int getLayoutMargin() {
        // Same unboxing rule: throws NullPointerException while layoutMargin is unset.
        return layoutMargin;
    }

    /**
     * Sets the value of the layoutMargin property.
     */
    public void setLayoutMargin(int value) {
        this.layoutMargin = value;
    }

    /**
     * Returns true if layoutMargin is set.
     */
    public boolean isSetLayoutMargin() {
        return (this.layoutMargin!= null);
    }

    /**
     * Unsets the value of the layoutMargin property.
     */
    public void unsetLayoutMargin() {
        this.layoutMargin = null;
    }

    /**
     * Gets the value of the numberOfButtons property.
     */
    public int getNumberOfButtons() {
        // Throws NullPointerException while numberOfButtons is unset, so an absent count never
        // reads as 0.
        return numberOfButtons;
    }

    /**
     * Sets the value of the numberOfButtons property.
     */
    public void setNumberOfButtons(int value) {
        this.numberOfButtons = value;
    }

    /**
     * Returns true if numberOfButtons is set.
     */
    public boolean isSetNumberOfButtons() {
        return (this.numberOfButtons!= null);
    }

    /**
     * Unsets the value of the numberOfButtons property.
     */
    public void unsetNumberOfButtons() {
        this.numberOfButtons = null;
    }

    /**
     * Gets the value of the buttonWidth property.
     */
    public int getButtonWidth() {
        // Throws NullPointerException while buttonWidth is unset; check isSetButtonWidth first.
        return buttonWidth;
    }

    /**
     * Sets the value of the buttonWidth property.
     */
    public void setButtonWidth(int value) {
        this.buttonWidth = value;
    }

    /**
     * Returns true if buttonWidth is set.
     */
    public boolean isSetButtonWidth() {
        return (this.buttonWidth!= null);
    }

    /**
     * Unsets the value of the buttonWidth property.
     */
    public void unsetButtonWidth() {
        this.buttonWidth = null;
    }

    /**
     * Gets the value of the buttonHeight property.
     */
    public int getButtonHeight() {
        // Throws NullPointerException while buttonHeight is unset; check isSetButtonHeight first.
        return buttonHeight;
    }

    /**
     * Sets the value of the buttonHeight property.
     */
    public void setButtonHeight(int value) {
        this.buttonHeight = value;
    }

    /**
     * Returns true if buttonHeight is set.
     */
    public boolean isSetButtonHeight() {
        return (this.buttonHeight!= null);
    }

    /**
     * Unsets the value of the buttonHeight property.
     */
    public void unsetButtonHeight() {
        this.buttonHeight = null;
    }

    /**
     * Gets the value of the selectionSaveKey property.
     */
    public String getSelectionSaveKey() {
        return selectionSaveKey;
    }

    /**
     * Sets the value of the selectionSaveKey property.
     */
    public void setSelectionSaveKey(String value) {
        // No unset method exists for selectionSaveKey, so passing null is the only way to clear
        // it.
        this.selectionSaveKey = value;
    }

    /**
     * Returns true if selectionSaveKey is set.
     */
    public boolean isSetSelectionSaveKey() {
        return (this.selectionSaveKey!= null);
    }

}
