package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;p&gt;Java-Klasse für anonymous complex type.
 * 
 * &lt;p&gt;Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * &lt;pre&gt;
 * &amp;lt;complexType&amp;gt;
 *   &amp;lt;complexContent&amp;gt;
 *     &amp;lt;extension base="{}ComponentType"&amp;gt;
 *       &amp;lt;attribute name="expandDirection" use="required" type="{}ExpandDirectionEnum" /&amp;gt;
 *     &amp;lt;/extension&amp;gt;
 *   &amp;lt;/complexContent&amp;gt;
 * &amp;lt;/complexType&amp;gt;
 * &lt;/pre&gt;
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "expandingSpacer")
public class ExpandingSpacer
    extends ComponentType
{

    /**
     * Required attribute. Its XML literal maps to a constant through the XmlEnumValue names, and
     * the field stays null until it is set.
     */
    @XmlAttribute(name = "expandDirection", required = true)
    protected ExpandDirectionEnum expandDirection;

    /**
     * Ruft den Wert der expandDirection-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ExpandDirectionEnum }
     *     
     */
    public ExpandDirectionEnum getExpandDirection() {
        return expandDirection;
    }

    /**
     * Legt den Wert der expandDirection-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ExpandDirectionEnum }
     *     
     */
    public void setExpandDirection(ExpandDirectionEnum value) {
        this.expandDirection = value;
    }

    /**
     * Prüft, ob die expandDirection-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the expandDirection property was set not null
     */
    public boolean isSetExpandDirection() {
        // False until a value is set, even though the schema requires the attribute.
        return (this.expandDirection!= null);
    }

}
