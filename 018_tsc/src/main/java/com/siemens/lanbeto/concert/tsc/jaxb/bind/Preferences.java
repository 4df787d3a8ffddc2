package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty type name makes this an anonymous type that belongs only to the root element
 * preferences.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "")
@XmlRootElement(
    name = "preferences")
public class Preferences
{

    /**
     * required only marks the attribute in the schema. The setter still accepts null, so check
     * isSetKey() before relying on it.
     */
    @XmlAttribute(
        name = "key",
        required = true)
    protected String key;
    /**
     * The xml value is held as a plain string attribute. On marshalling, its markup characters are
     * escaped as attribute text rather than written as nested elements.
     */
    @XmlAttribute(
        name = "xml",
        required = true)
    protected String xml;

    /**
     * Gets the value of the key property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKey()
    {
        return key;
    }

    /**
     * Sets the value of the key property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setKey(String value)
    {
        this.key = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetKey()
    {
        return (this.key != null);
    }

    /**
     * Gets the value of the xml property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXml()
    {
        return xml;
    }

    /**
     * Sets the value of the xml property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXml(String value)
    {
        this.xml = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetXml()
    {
        return (this.xml != null);
    }

}
