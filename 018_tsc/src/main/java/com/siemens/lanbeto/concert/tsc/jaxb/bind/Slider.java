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
 *       &lt;attribute name="verticalOrientation" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="majorTickSpacing" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="minorTickSpacing" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="paintLabels" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="paintTicks" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="inverted" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="snapToTicks" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "slider")
public class Slider
        extends ComponentType {

    /**
     * Wrapper types let an absent attribute stay null and be left out when written. The primitive
     * getters below throw NullPointerException in that state.
     */
    @XmlAttribute(name = "verticalOrientation")
    protected Boolean verticalOrientation;
    /**
     * Both tick spacings are plain ints with no range check, so zero and negative values are
     * stored as given.
     */
    @XmlAttribute(name = "majorTickSpacing")
    protected Integer majorTickSpacing;
    @XmlAttribute(name = "minorTickSpacing")
    protected Integer minorTickSpacing;
    @XmlAttribute(name = "paintLabels")
    protected Boolean paintLabels;
    @XmlAttribute(name = "paintTicks")
    protected Boolean paintTicks;
    @XmlAttribute(name = "inverted")
    protected Boolean inverted;
    @XmlAttribute(name = "snapToTicks")
    protected Boolean snapToTicks;

    /**
     * Gets the value of the verticalOrientation property.
     * 
     */
    public boolean isVerticalOrientation() {
        // Throws NullPointerException while verticalOrientation is unset; check
        // isSetVerticalOrientation first.
        return verticalOrientation;
    }

    /**
     * Sets the value of the verticalOrientation property.
     * 
     */
    public void setVerticalOrientation(boolean value) {
        this.verticalOrientation = value;
    }

    /**
     * Returns true if any previous call to {@link #setVerticalOrientation} was not followed by
     * {@link #unsetVerticalOrientation}.
     */
    public boolean isSetVerticalOrientation() {
        return (this.verticalOrientation!= null);
    }

    public void unsetVerticalOrientation() {
        this.verticalOrientation = null;
    }

    /**
     * Gets the value of the majorTickSpacing property.
     * 
     */
    public int getMajorTickSpacing() {
        // Unboxes majorTickSpacing. Call isSetMajorTickSpacing first, otherwise this throws
        // NullPointerException.
        return majorTickSpacing;
    }

    /**
     * Sets the value of the majorTickSpacing property.
     * 
     */
    public void setMajorTickSpacing(int value) {
        // Any int is accepted. Afterwards isSetMajorTickSpacing is true until
        // unsetMajorTickSpacing.
        this.majorTickSpacing = value;
    }

    /**
     * Returns true if any previous call to {@link #setMajorTickSpacing} was not followed by
     * {@link #unsetMajorTickSpacing}.
     */
    public boolean isSetMajorTickSpacing() {
        return (this.majorTickSpacing!= null);
    }

    public void unsetMajorTickSpacing() {
        this.majorTickSpacing = null;
    }

    /**
     * Gets the value of the minorTickSpacing property.
     * 
     */
    public int getMinorTickSpacing() {
        // Unboxes minorTickSpacing. Call isSetMinorTickSpacing first, otherwise this throws
        // NullPointerException.
        return minorTickSpacing;
    }

    /**
     * Sets the value of the minorTickSpacing property.
     * 
     */
    public void setMinorTickSpacing(int value) {
        this.minorTickSpacing = value;
    }

    /**
     * Returns true if any previous call to {@link #setMinorTickSpacing} was not followed by
     * {@link #unsetMinorTickSpacing}.
     */
    public boolean isSetMinorTickSpacing() {
        return (this.minorTickSpacing!= null);
    }

    public void unsetMinorTickSpacing() {
        this.minorTickSpacing = null;
    }

    /**
     * Gets the value of the paintLabels property.
     * 
     */
    public boolean isPaintLabels() {
        // Throws NullPointerException while paintLabels is unset.
        return paintLabels;
    }

    /**
     * Sets the value of the paintLabels property.
     * 
     */
    public void setPaintLabels(boolean value) {
        this.paintLabels = value;
    }

    /**
     * Returns true if any previous call to {@link #setPaintLabels} was not followed by
     * {@link #unsetPaintLabels}.
     */
    public boolean isSetPaintLabels() {
        return (this.paintLabels!= null);
    }

    public void unsetPaintLabels() {
        this.paintLabels = null;
    }

    /**
     * Gets the value of the paintTicks property.
     * 
     */
    public boolean isPaintTicks() {
        // Throws NullPointerException while paintTicks is unset.
        return paintTicks;
    }

    /**
     * Sets the value of the paintTicks property.
     * 
     */
    public void setPaintTicks(boolean value) {
        this.paintTicks = value;
    }

    /**
     * Returns true if any previous call to {@link #setPaintTicks} was not followed by
     * {@link #unsetPaintTicks}.
     */
    public boolean isSetPaintTicks() {
        return (this.paintTicks!= null);
    }

    public void unsetPaintTicks() {
        this.paintTicks = null;
    }

    /**
     * Gets the value of the inverted property.
     * 
     */
    public boolean isInverted() {
        // Throws NullPointerException while inverted is unset.
        return inverted;
    }

    /**
     * Sets the value of the inverted property.
     * 
     */
    public void setInverted(boolean value) {
        this.inverted = value;
    }

    /**
     * Returns true if any previous call to {@link #setInverted} was not followed by
     * {@link #unsetInverted}.
     */
    public boolean isSetInverted() {
        return (this.inverted!= null);
    }

    public void unsetInverted() {
        this.inverted = null;
    }

    /**
     * Gets the value of the snapToTicks property.
     * 
     */
    public boolean isSnapToTicks() {
        // Throws NullPointerException while snapToTicks is unset.
        return snapToTicks;
    }

    /**
     * Sets the value of the snapToTicks property.
     * 
     */
    public void setSnapToTicks(boolean value) {
        this.snapToTicks = value;
    }

    /**
     * Returns true if any previous call to {@link #setSnapToTicks} was not followed by
     * {@link #unsetSnapToTicks}.
     */
    public boolean isSetSnapToTicks() {
        return (this.snapToTicks!= null);
    }

    public void unsetSnapToTicks() {
        this.snapToTicks = null;
    }

}
