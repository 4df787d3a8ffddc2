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
 *       &amp;lt;attribute name="invokeArgs" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *     &amp;lt;/extension&amp;gt;
 *   &amp;lt;/complexContent&amp;gt;
 * &amp;lt;/complexType&amp;gt;
 * &lt;/pre&gt;
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "embeddedDialog")
public class EmbeddedDialog
    extends ComponentType
{

    /**
     * Optional string kept as is. Its content is not parsed in this class, and null means the
     * attribute is omitted when marshalled.
     */
    @XmlAttribute(name = "invokeArgs")
    protected String invokeArgs;

    /**
     * Ruft den Wert der invokeArgs-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInvokeArgs() {
        return invokeArgs;
    }

    /**
     * Legt den Wert der invokeArgs-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInvokeArgs(String value) {
        this.invokeArgs = value;
    }

    /**
     * Prüft, ob die invokeArgs-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the invokeArgs property was set not null
     */
    public boolean isSetInvokeArgs() {
        // True for any non-null value, including an empty string.
        return (this.invokeArgs!= null);
    }

}
