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
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{}panelType">
 *       &lt;attribute name="bgColor" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="textColor" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="textFont" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="image" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="scrollable" type="{}scrollableEnum" />
 *       &lt;attribute name="expanderType" type="{}expanderTypeEnum" />
 *       &lt;attribute name="stateSaveKey" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "panel")
public class Panel
        extends PanelType {

    /**
     * All attributes of this class are optional, and each field stays null until it is set or read
     * from XML. Field access means JAXB bypasses the accessors below.
     */
    @XmlAttribute(name = "bgColor")
    protected String bgColor;
    @XmlAttribute(name = "textColor")
    protected String textColor;
    @XmlAttribute(name = "textFont")
    protected String textFont;
    @XmlAttribute(name = "image")
    protected String image;
    /**
     * Typed as ScrollableEnum, so only that enum's constants or null can be stored. Null means the
     * attribute is absent.
     */
    @XmlAttribute(name = "scrollable")
    protected ScrollableEnum scrollable;
    /**
     * Typed as ExpanderTypeEnum, and null means the attribute is absent.
     */
    @XmlAttribute(name = "expanderType")
    protected ExpanderTypeEnum expanderType;
    @XmlAttribute(name = "stateSaveKey")
    protected String stateSaveKey;

    /**
     * Gets the value of the bgColor property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getBgColor() {
        return bgColor;
    }

    /**
     * Sets the value of the bgColor property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setBgColor(String value) {
        this.bgColor = value;
    }

    /**
     * Checks whether the bgColor property is set.
     *
     * @return true if the bgColor property is set.
     *
     */
    public boolean isSetBgColor() {
        // Checks for null only, so an empty string counts as set.
        return (this.bgColor != null);
    }

    /**
     * Gets the value of the textColor property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTextColor() {
        return textColor;
    }

    /**
     * Sets the value of the textColor property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTextColor(String value) {
        this.textColor = value;
    }

    /**
     * Checks whether the textColor property is set.
     *
     * @return true if the textColor property is set.
     *
     */
    public boolean isSetTextColor() {
        return (this.textColor != null);
    }

    /**
     * Gets the value of the textFont property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTextFont() {
        return textFont;
    }

    /**
     * Sets the value of the textFont property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTextFont(String value) {
        this.textFont = value;
    }

    /**
     * Checks whether the textFont property is set.
     *
     * @return true if the textFont property is set.
     *
     */
    public boolean isSetTextFont() {
        return (this.textFont != null);
    }

    /**
     * Gets the value of the image property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getImage() {
        return image;
    }

    /**
     * Sets the value of the image property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setImage(String value) {
        this.image = value;
    }

    /**
     * Checks whether the image property is set.
     *
     * @return true if the image property is set.
     *
     */
    public boolean isSetImage() {
        return (this.image != null);
    }

    /**
     * Gets the value of the scrollable property.
     *
     * @return possible object is {@link ScrollableEnum }
     *
     */
    public ScrollableEnum getScrollable() {
        return scrollable;
    }

    /**
     * Sets the value of the scrollable property.
     *
     * @param value allowed object is {@link ScrollableEnum }
     *
     */
    public void setScrollable(ScrollableEnum value) {
        this.scrollable = value;
    }

    /**
     * Checks whether the scrollable property is set.
     *
     * @return true if the scrollable property is set.
     *
     */
    public boolean isSetScrollable() {
        // Null is the only unset state, because the enum has no separate marker for absence.
        return (this.scrollable != null);
    }

    /**
     * Gets the value of the expanderType property.
     *
     * @return possible object is {@link ExpanderTypeEnum }
     *
     */
    public ExpanderTypeEnum getExpanderType() {
        return expanderType;
    }

    /**
     * Sets the value of the expanderType property.
     *
     * @param value allowed object is {@link ExpanderTypeEnum }
     *
     */
    public void setExpanderType(ExpanderTypeEnum value) {
        this.expanderType = value;
    }

    /**
     * Checks whether the expanderType property is set.
     *
     * @return true if the expanderType property is set.
     *
     */
    public boolean isSetExpanderType() {
        // Null is the only unset state, because the enum has no separate marker for absence.
        return (this.expanderType != null);
    }

    /**
     * Gets the value of the stateSaveKey property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getStateSaveKey() {
        return stateSaveKey;
    }

    /**
     * Sets the value of the stateSaveKey property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setStateSaveKey(String value) {
        this.stateSaveKey = value;
    }

    /**
     * Checks whether the stateSaveKey property is set.
     *
     * @return true if the stateSaveKey property is set.
     *
     */
    public boolean isSetStateSaveKey() {
        // Checks for null only, so an empty key counts as set.
        return (this.stateSaveKey != null);
    }

}
