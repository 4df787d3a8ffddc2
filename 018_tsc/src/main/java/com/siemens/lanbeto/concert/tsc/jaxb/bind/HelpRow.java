package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 	help table row.
 *
 * <p>
 * Java class for helpRow element declaration.
 * 
 * <p>
 * The following schema fragment specifies the expected
 * content contained within this class.
 * 
 * <pre>
 * &lt;element xmlns:ns="http://xmldb.org/xupdate" name="helpRow">
 *   &lt;complexType>
 *     &lt;complexContent>
 *       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *         &lt;sequence>
 *           &lt;element ref="helpCell" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;/sequence>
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
@XmlType(name = "", propOrder = {
    "helpCell"
})
@XmlRootElement(name = "helpRow")
public class HelpRow {

    // Under FIELD access this unannotated list binds to the repeated helpCell child elements. The
    // field name must stay equal to the propOrder entry, or the JAXB context fails to build. A
    // null field and an empty list both marshal to no helpCell children.
    protected List<HelpCell> helpCell;
    // These five string attributes are optional. A null field leaves the attribute out of the
    // output, while an empty string is written.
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
     * Gets the value of the helpCell property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the helpCell property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getHelpCell().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HelpCell }
     * 
     * 
     */
    public List<HelpCell> getHelpCell() {
        // The list is created on first access, so this getter never returns null. Callers add or
        // remove cells through the returned live list; there is no setter.
        if (helpCell == null) {
            helpCell = new ArrayList<HelpCell>();
        }
        return this.helpCell;
    }

    /**
     * Gets a value indicating whether the helpCell property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the helpCell property is set, otherwise <CODE>false</CODE>
     *     
     */
    public boolean isSetHelpCell() {
        // An empty list counts as unset. Calling getHelpCell alone creates an empty list but
        // leaves this returning false until a cell is added.
        return ((this.helpCell!= null)&&(!this.helpCell.isEmpty()));
    }

    /**
     * Sets the helpCell property to null.
     * 
     */
    public void unsetHelpCell() {
        // Lists obtained earlier from getHelpCell become detached: changes to them no longer reach
        // this row. The next getHelpCell call returns a fresh empty list.
        this.helpCell = null;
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
     * Gets a value indicating whether the user1 property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the user1 property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetUser1() {
        // Only null counts as absent; an empty string is reported as set.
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
        // Null clears the attribute. The string attributes have no unset method.
        this.filter = value;
    }

    /**
     * Gets a value indicating whether the filter property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the filter property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetFilter() {
        return (this.filter!= null);
    }

}
