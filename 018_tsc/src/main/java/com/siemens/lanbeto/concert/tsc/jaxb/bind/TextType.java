package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/*
 * <p>Java class for textType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="textType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="text" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="textNlsId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="user1" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="user2" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="user3" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="user4" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="filter" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "textType")
@XmlSeeAlso({
    // Lists these subclasses so that any JAXBContext built with TextType also knows them and can
    // bind them where a textType is expected.
    ListItem.class,
    Title.class,
    HelpCell.class,
    Text.class
})
public class TextType {

    // Subclasses inherit these fields. The text and textNlsId fields of TableConf are separate
    // fields and are not linked to these.
    @XmlAttribute(name = "text")
    protected String text;
    @XmlAttribute(name = "textNlsId")
    protected String textNlsId;
    // user1 to user4 are four plain string attributes, and this class gives them no format or
    // meaning.
    @XmlAttribute(name = "user1")
    protected String user1;
    @XmlAttribute(name = "user2")
    protected String user2;
    @XmlAttribute(name = "user3")
    protected String user3;
    @XmlAttribute(name = "user4")
    protected String user4;
    // Separate from TableConfColumn's filter attribute, though the XML name is the same.
    @XmlAttribute(name = "filter")
    protected String filter;

    /**
     * Gets the value of the text property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the value of the text property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setText(String value) {
        this.text = value;
    }

    /**
     * Returns true if the text property is set.
     * 
     * 
     * @return
     *     true if the text property is set.
     */
    public boolean isSetText() {
        // String attributes here have no unset method; setText(null) clears the value.
        return this.text != null;
    }

    /**
     * Gets the value of the textNlsId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTextNlsId() {
        return textNlsId;
    }

    /**
     * Sets the value of the textNlsId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTextNlsId(String value) {
        this.textNlsId = value;
    }

    /**
     * Returns true if the textNlsId property is set.
     * 
     * 
     * @return
     *     true if the textNlsId property is set.
     */
    public boolean isSetTextNlsId() {
        // An empty textNlsId still counts as set; only null reports false.
        return this.textNlsId != null;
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
        this.user1 = value;
    }

    /**
     * Returns true if the user1 property is set.
     * 
     * 
     * @return
     *     true if the user1 property is set.
     */
    public boolean isSetUser1() {
        return this.user1 != null;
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
     * Returns true if the user2 property is set.
     * 
     * 
     * @return
     *     true if the user2 property is set.
     */
    public boolean isSetUser2() {
        return this.user2 != null;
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
     * Returns true if the user3 property is set.
     * 
     * 
     * @return
     *     true if the user3 property is set.
     */
    public boolean isSetUser3() {
        return this.user3 != null;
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
     * Returns true if the user4 property is set.
     * 
     * 
     * @return
     *     true if the user4 property is set.
     */
    public boolean isSetUser4() {
        return this.user4 != null;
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
        this.filter = value;
    }

    /**
     * Returns true if the filter property is set.
     * 
     * 
     * @return
     *     true if the filter property is set.
     */
    public boolean isSetFilter() {
        // Reports presence only and does not check the filter's content.
        return this.filter != null;
    }

}
