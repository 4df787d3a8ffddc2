package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 *  Spalten-spezifische Informationen bezüglich statischer Konfigurierung zu einer Tabellenspalte.
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}FilterConf" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="visible" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="sorted" type="{}SortDirectionEnum" />
 *       &lt;attribute name="minWidth" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="maxWidth" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="width" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="filter" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="fixed" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "filterConf" })
@XmlRootElement(name = "TableConfColumn")
public class TableConfColumn {

    // An optional single child element that is null when absent. Field access binds it directly.
    @XmlElement(name = "FilterConf")
    protected FilterConf filterConf;
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "visible")
    protected Boolean visible;
    // Null when the attribute is absent. Values are limited to the constants of SortDirectionEnum.
    @XmlAttribute(name = "sorted")
    protected SortDirectionEnum sorted;
    // minWidth, maxWidth and width are independent. Nothing here keeps width between the two
    // bounds or keeps minWidth at or below maxWidth.
    @XmlAttribute(name = "minWidth")
    protected Integer minWidth;
    @XmlAttribute(name = "maxWidth")
    protected Integer maxWidth;
    @XmlAttribute(name = "width")
    protected Integer width;
    @XmlAttribute(name = "filter")
    protected String filter;
    @XmlAttribute(name = "fixed")
    protected Boolean fixed;

    /**
     * Obtiene el valor de la propiedad filterConf.
     * 
     * @return
     *     possible object is
     *     {@link FilterConf }
     *     
     */
    public FilterConf getFilterConf() {
        return filterConf;
    }

    /**
     * Define el valor de la propiedad filterConf.
     * 
     * @param value
     *     allowed object is
     *     {@link FilterConf }
     *     
     */
    public void setFilterConf(FilterConf value) {
        this.filterConf = value;
    }

    /**
     * Returns true if the filterConf property is set.
     * 
     * 
     * @return
     *     true if the filterConf property is set.
     */
    public boolean isSetFilterConf() {
        // There is no unset method; setFilterConf(null) removes the child element.
        return this.filterConf != null;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return this.name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Returns true if the name property is set.
     * 
     * 
     * @return
     *     true if the name property is set.
     */
    public boolean isSetName() {
        return this.name != null;
    }

    /**
     * Gets the value of the visible property.
     * 
     */
    public boolean isVisible() {
        // Throws NullPointerException while visible is unset. An absent attribute is not read as
        // true or false.
        return visible;
    }

    /**
     * Sets the value of the visible property.
     * 
     */
    public void setVisible(boolean value) {
        this.visible = value;
    }

    /**
     * Returns true if the visible property is set.
     * 
     * 
     * @return
     *     true if the visible property is set.
     */
    public boolean isSetVisible() {
        return this.visible != null;
    }

    /**
     * Unsets the visible property.
     * 
     * @see #isSetVisible
     * 
     * 
     */
    public void unsetVisible() {
        this.visible = null;
    }

    /**
     * Gets the value of the sorted property.
     * 
     * @return
     *     possible object is
     *     {@link SortDirectionEnum }
     *     
     */
    public SortDirectionEnum getSorted() {
        return sorted;
    }

    /**
     * Sets the value of the sorted property.
     * 
     * @param value
     *     allowed object is
     *     {@link SortDirectionEnum }
     *     
     */
    public void setSorted(SortDirectionEnum value) {
        this.sorted = value;
    }

    /**
     * Returns true if the sorted property is set.
     * 
     * 
     * @return
     *     true if the sorted property is set.
     */
    public boolean isSetSorted() {
        return this.sorted != null;
    }

    /**
     * Gets the value of the minWidth property.
     * 
     */
    public int getMinWidth() {
        // Unboxing throws NullPointerException when minWidth is absent, so check isSetMinWidth
        // first.
        return minWidth;
    }

    /**
     * Sets the value of the minWidth property.
     * 
     */
    public void setMinWidth(int value) {
        this.minWidth = value;
    }

    /**
     * Returns true if the minWidth property is set.
     * 
     * 
     * @return
     *     true if the minWidth property is set.
     */
    public boolean isSetMinWidth() {
        return this.minWidth != null;
    }

    /**
     * Unsets the minWidth property.
     * 
     * @see #isSetMinWidth
     * 
     * 
     */
    public void unsetMinWidth() {
        this.minWidth = null;
    }

    /**
     * Gets the value of the maxWidth property.
     * 
     */
    public int getMaxWidth() {
        // Throws NullPointerException while maxWidth is unset.
        return maxWidth;
    }

    /**
     * Sets the value of the maxWidth property.
     * 
     */
    public void setMaxWidth(int value) {
        this.maxWidth = value;
    }

    /**
     * Returns true if the maxWidth property is set.
     * 
     * 
     * @return
     *     true if the maxWidth property is set.
     */
    public boolean isSetMaxWidth() {
        return this.maxWidth != null;
    }

    /**
     * Unsets the maxWidth property.
     * 
     * @see #isSetMaxWidth
     * 
     * 
     */
    public void unsetMaxWidth() {
        this.maxWidth = null;
    }

    /**
     * Gets the value of the width property.
     * 
     */
    public int getWidth() {
        // Throws NullPointerException while width is unset.
        return width;
    }

    /**
     * Sets the value of the width property.
     * 
     */
    public void setWidth(int value) {
        this.width = value;
    }

    /**
     * Returns true if the width property is set.
     * 
     * 
     * @return
     *     true if the width property is set.
     */
    public boolean isSetWidth() {
        return this.width != null;
    }

    /**
     * Unsets the width property.
     * 
     * @see #isSetWidth
     * 
     * 
     */
    public void unsetWidth() {
        this.width = null;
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
        return this.filter != null;
    }

    /**
     * Gets the value of the fixed property.
     * 
     */
    public boolean isFixed() {
        // Throws NullPointerException while fixed is unset.
        return fixed;
    }

    /**
     * Sets the value of the fixed property.
     * 
     */
    public void setFixed(boolean value) {
        this.fixed = value;
    }

    /**
     * Returns true if the fixed property is set.
     * 
     * 
     * @return
     *     true if the fixed property is set.
     */
    public boolean isSetFixed() {
        return this.fixed != null;
    }

    /**
     * Unsets the fixed property.
     * 
     * @see #isSetFixed
     * 
     * 
     */
    public void unsetFixed() {
        this.fixed = null;
    }

}
