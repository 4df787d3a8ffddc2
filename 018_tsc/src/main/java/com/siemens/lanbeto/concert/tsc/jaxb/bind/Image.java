package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 	image element.
 * 
 * <p>
 * Java class for image element declaration.
 * 
 * <p>
 * The following schema fragment specifies the expected
 * content contained within this class.
 * 
 * <pre>
 * &lt;element xmlns:ns="http://xmldb.org/xupdate" name="image">
 *   &lt;complexType>
 *     &lt;complexContent>
 *       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *         &lt;attribute name="imageName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="user1" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="user2" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="user3" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="user4" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="filter" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;/restriction>
 *     &lt;/complexContent>
 *   &lt;/complexType>
 * &lt;/element>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "image")
public class Image {

    /**
     * required = true declares imageName as mandatory in the binding. However, the setter accepts
     * null and nothing in this class checks it, so isSetImageName can still return false.
     */
    @XmlAttribute(name = "imageName", required = true)
    protected String imageName;
    /**
     * The remaining five attributes are optional strings. Null leaves each one out of the output,
     * while an empty string is written.
     */
    @XmlAttribute(name = "user1")
    protected String user1;
    @XmlAttribute(name = "user2")
    protected String user2;
    @XmlAttribute(name = "user3")
    protected String user3;
    @XmlAttribute(name = "user4")
    protected String user4;
    @XmlAttribute(name = "filter")
    protected String filter;

    /**
     * Gets the value of the imageName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImageName() {
        // Returns null when imageName was never set or was cleared with null, despite being
        // declared required.
        return imageName;
    }

    /**
     * Sets the value of the imageName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImageName(String value) {
        // Null is accepted and clears the value. There is no check for an empty or blank name.
        this.imageName = value;
    }

    /**
     * Gets a value indicating whether the imageName property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the imageName property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetImageName() {
        // Only null counts as absent; an empty name is reported as set.
        return (this.imageName!= null);
    }

    /**
     * Gets the value of the user1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUser1() {
        return user1;
    }

    /**
     * Sets the value of the user1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUser1(String value) {
        // Null clears user1. No unset method exists for string attributes.
        this.user1 = value;
    }

    /**
     * Gets a value indicating whether the user1 property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the user1 property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetUser1() {
        // An empty string counts as set.
        return (this.user1!= null);
    }

    /**
     * Gets the value of the user2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUser2() {
        return user2;
    }

    /**
     * Sets the value of the user2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUser2(String value) {
        this.user2 = value;
    }

    /**
     * Gets a value indicating whether the user2 property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the user2 property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetUser2() {
        return (this.user2!= null);
    }

    /**
     * Gets the value of the user3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUser3() {
        return user3;
    }

    /**
     * Sets the value of the user3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUser3(String value) {
        this.user3 = value;
    }

    /**
     * Gets a value indicating whether the user3 property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the user3 property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetUser3() {
        return (this.user3!= null);
    }

    /**
     * Gets the value of the user4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUser4() {
        return user4;
    }

    /**
     * Sets the value of the user4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUser4(String value) {
        this.user4 = value;
    }

    /**
     * Gets a value indicating whether the user4 property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the user4 property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetUser4() {
        return (this.user4!= null);
    }

    /**
     * Gets the value of the filter property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFilter() {
        return filter;
    }

    /**
     * Sets the value of the filter property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFilter(String value) {
        // Null clears the filter attribute.
        this.filter = value;
    }

    /**
     * Gets a value indicating whether the filter property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the filter property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetFilter() {
        // Only null counts as absent. An empty filter string is reported as set and is still
        // written.
        return (this.filter!= null);
    }

}
