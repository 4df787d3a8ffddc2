package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps the fixedSpacer element. Width and height are bound straight to the fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "fixedSpacer")
public class FixedSpacer
    extends ComponentType
{

    /**
     * Both attributes are required and primitive, so an instance built in code starts at 0 by 0
     * until it is set.
     */
    @XmlAttribute(name = "width", required = true)
    protected int width;
    @XmlAttribute(name = "height", required = true)
    protected int height;

    /**
     * Ruft den Wert der width-Eigenschaft ab.
     * 
     */
    public int getWidth() {
        return width;
    }

    /**
     * Legt den Wert der width-Eigenschaft fest.
     * 
     */
    public void setWidth(int value) {
        this.width = value;
    }

    /**
     * Prüft, ob die Width-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, because this property is an integer primitive type.
     */
    public boolean isSetWidth() {
        // A primitive int has no unset state, so this always returns true, even if the attribute
        // was missing.
        return true;
    }

    /**
     * Ruft den Wert der height-Eigenschaft ab.
     * 
     */
    public int getHeight() {
        return height;
    }

    /**
     * Legt den Wert der height-Eigenschaft fest.
     * 
     */
    public void setHeight(int value) {
        this.height = value;
    }

    /**
     * Prüft, ob die Height-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, because this property is an integer primitive type.
     */
    public boolean isSetHeight() {
        return true;
    }

}
