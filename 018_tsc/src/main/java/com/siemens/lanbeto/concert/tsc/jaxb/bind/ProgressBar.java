package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The root element name progressBar matches the name that PanelType uses for this class in its
 * content list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "")
@XmlRootElement(
    name = "progressBar")
public class ProgressBar extends ComponentType
{

    /**
     * Wrapper types keep an absent attribute at null, and the matching unset methods restore that
     * state. Each of the three flags is independent; none constrains another.
     */
    @XmlAttribute(
        name = "verticalOrientation")
    protected Boolean verticalOrientation;
    @XmlAttribute(
        name = "stringPainted")
    protected Boolean stringPainted;
    @XmlAttribute(
        name = "useIndeterminate")
    protected Boolean useIndeterminate;

    /**
     * Gets the value of the verticalOrientation property.
     * 
     */
    public boolean isVerticalOrientation()
    {
        // Unboxing throws NullPointerException while the attribute is unset; check
        // isSetVerticalOrientation() first. The same applies to isStringPainted() and
        // isUseIndeterminate().
        return verticalOrientation;
    }

    /**
     * Sets the value of the verticalOrientation property.
     * 
     */
    public void setVerticalOrientation(boolean value)
    {
        // Boxed on assignment, so isSetVerticalOrientation() returns true even after setting
        // false.
        this.verticalOrientation = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetVerticalOrientation()
    {
        return (this.verticalOrientation != null);
    }

    /**
     * Sets the value of the property to null.
     * Executing this method will cause isSet... method to return false. 
     * 
     */
    public void unsetVerticalOrientation()
    {
        this.verticalOrientation = null;
    }

    /**
     * Gets the value of the stringPainted property.
     * 
     */
    public boolean isStringPainted()
    {
        return stringPainted;
    }

    /**
     * Sets the value of the stringPainted property.
     * 
     */
    public void setStringPainted(boolean value)
    {
        this.stringPainted = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetStringPainted()
    {
        return (this.stringPainted != null);
    }

    /**
     * Sets the value of the property to null.
     * Executing this method will cause isSet... method to return false. 
     * 
     */
    public void unsetStringPainted()
    {
        this.stringPainted = null;
    }

    /**
     * Gets the value of the useIndeterminate property.
     * 
     */
    public boolean isUseIndeterminate()
    {
        return useIndeterminate;
    }

    /**
     * Sets the value of the useIndeterminate property.
     * 
     */
    public void setUseIndeterminate(boolean value)
    {
        this.useIndeterminate = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetUseIndeterminate()
    {
        return (this.useIndeterminate != null);
    }

    /**
     * Sets the value of the property to null.
     * Executing this method will cause isSet... method to return false. 
     * 
     */
    public void unsetUseIndeterminate()
    {
        this.useIndeterminate = null;
    }

}
