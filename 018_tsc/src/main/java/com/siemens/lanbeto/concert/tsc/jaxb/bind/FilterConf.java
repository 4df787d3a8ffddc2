package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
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
 *     &amp;lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&amp;gt;
 *       &amp;lt;sequence&amp;gt;
 *         &amp;lt;element ref="{}FilterConfEntry" maxOccurs="unbounded" minOccurs="0"/&amp;gt;
 *       &amp;lt;/sequence&amp;gt;
 *       &amp;lt;attribute name="inverted" type="{http://www.w3.org/2001/XMLSchema}boolean" /&amp;gt;
 *       &amp;lt;attribute name="type" type="{}FilterConfTypeEnum" /&amp;gt;
 *       &amp;lt;attribute name="searchText" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *       &amp;lt;attribute name="searchTextNlsId" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *     &amp;lt;/restriction&amp;gt;
 *   &amp;lt;/complexContent&amp;gt;
 * &amp;lt;/complexType&amp;gt;
 * &lt;/pre&gt;
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "filterConfEntry"
})
@XmlRootElement(name = "FilterConf")
public class FilterConf {

    // The XML element name is the capitalised FilterConfEntry while the field is lower case. This
    // annotation keeps the two names apart.
    @XmlElement(name = "FilterConfEntry")
    protected List<FilterConfEntry> filterConfEntry;
    // Boxed so that an absent attribute (null) is distinct from false.
    @XmlAttribute(name = "inverted")
    protected Boolean inverted;
    // Optional. Null means the attribute is omitted when marshalled.
    @XmlAttribute(name = "type")
    protected FilterConfTypeEnum type;
    @XmlAttribute(name = "searchText")
    protected String searchText;
    @XmlAttribute(name = "searchTextNlsId")
    protected String searchTextNlsId;

    /**
     * Gets the value of the filterConfEntry property.
     * 
     * &lt;p&gt;
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a &lt;CODE&gt;set&lt;/CODE&gt; method for the filterConfEntry property.
     * 
     * &lt;p&gt;
     * For example, to add a new item, do as follows:
     * &lt;pre&gt;
     *    getFilterConfEntry().add(newItem);
     * &lt;/pre&gt;
     * 
     * 
     * &lt;p&gt;
     * Objects of the following type(s) are allowed in the list
     * {@link FilterConfEntry }
     * 
     * 
     */
    public List<FilterConfEntry> getFilterConfEntry() {
        // Creates the list on first access, so callers always get a non-null list they can add to
        // directly.
        if (filterConfEntry == null) {
            filterConfEntry = new ArrayList<FilterConfEntry>();
        }
        return this.filterConfEntry;
    }

    /**
     * Prüft, ob die filterConfEntry-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the filterConfEntry property was set not null
     */
    public boolean isSetFilterConfEntry() {
        // An empty list counts as unset, the same as null.
        return ((this.filterConfEntry!= null)&&(!this.filterConfEntry.isEmpty()));
    }

    /**
     * Nullt den Wert der filterConfEntry-Eigenschaft.
     * 
     */
    public void unsetFilterConfEntry() {
        // Drops the list. A list returned earlier by the getter keeps its entries but is no longer
        // part of this object.
        this.filterConfEntry = null;
    }

    /**
     * Ruft den Wert der inverted-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isInverted() {
        // Unboxes inverted, so call it only after isSetInverted returns true. An absent attribute
        // makes this throw NullPointerException.
        return inverted;
    }

    /**
     * Legt den Wert der inverted-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setInverted(boolean value) {
        // Boxing makes isSetInverted true. Only unsetInverted clears it.
        this.inverted = value;
    }

    /**
     * Prüft, ob die inverted-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the inverted property was set not null
     */
    public boolean isSetInverted() {
        return (this.inverted!= null);
    }

    /**
     * Nullt den Wert der inverted-Eigenschaft.
     * 
     */
    public void unsetInverted() {
        // Returns the attribute to absent, so it is omitted when marshalled.
        this.inverted = null;
    }

    /**
     * Ruft den Wert der type-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link FilterConfTypeEnum }
     *     
     */
    public FilterConfTypeEnum getType() {
        return type;
    }

    /**
     * Legt den Wert der type-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link FilterConfTypeEnum }
     *     
     */
    public void setType(FilterConfTypeEnum value) {
        this.type = value;
    }

    /**
     * Prüft, ob die type-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the type property was set not null
     */
    public boolean isSetType() {
        return (this.type!= null);
    }

    /**
     * Ruft den Wert der searchText-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSearchText() {
        return searchText;
    }

    /**
     * Legt den Wert der searchText-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSearchText(String value) {
        this.searchText = value;
    }

    /**
     * Prüft, ob die searchText-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the searchText property was set not null
     */
    public boolean isSetSearchText() {
        return (this.searchText!= null);
    }

    /**
     * Ruft den Wert der searchTextNlsId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSearchTextNlsId() {
        return searchTextNlsId;
    }

    /**
     * Legt den Wert der searchTextNlsId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSearchTextNlsId(String value) {
        // Optional, and independent of searchText. The two may both be set at once.
        this.searchTextNlsId = value;
    }

    /**
     * Prüft, ob die searchTextNlsId-Eigenschaft festgelegt wurde.
     * 
     * @return
     *     returns true if the value of the searchTextNlsId property was set not null
     */
    public boolean isSetSearchTextNlsId() {
        return (this.searchTextNlsId!= null);
    }

}
