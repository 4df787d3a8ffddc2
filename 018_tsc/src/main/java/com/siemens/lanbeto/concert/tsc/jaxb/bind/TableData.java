package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/*
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}row" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="dontSubmit" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "row" })
@XmlRootElement(name = "tableData")
public class TableData {

    // Has no @XmlElement, so with field access it binds as the element "row" by default. Rows are
    // written in list order.
    protected List<Row> row;
    @XmlAttribute(name = "dontSubmit")
    protected Boolean dontSubmit;

    /**
     * Gets the value of the row property.
     * 
     * <p>This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE>
     * method for the row property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getRow().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Row }
     * 
     * 
     */
    public List<Row> getRow() {
        // Created on first access. The stored list is returned, so adding to it changes this
        // object.
        if (this.row == null) {
            this.row = new ArrayList<Row>();
        }
        return this.row;
    }

    /**
     * Returns true if the row property is set.
     * 
     * 
     * @return
     *     true if the row property is set.
     */
    public boolean isSetRow() {
        // An empty row list counts as unset, so a table with zero rows reports false.
        return ((this.row != null) && (!this.row.isEmpty()));
    }

    /**
     * Unsets the row property.
     * 
     * @see #isSetRow
     * 
     * 
     */
    public void unsetRow() {
        this.row = null;
    }

    /**
     * Gets the value of the dontSubmit property.
     * 
     */
    public boolean isDontSubmit() {
        // Unboxing throws NullPointerException while dontSubmit is unset, so check isSetDontSubmit
        // first.
        return dontSubmit;
    }

    /**
     * Sets the value of the dontSubmit property.
     * 
     */
    public void setDontSubmit(boolean value) {
        this.dontSubmit = value;
    }

    /**
     * Returns true if the dontSubmit property is set.
     * 
     * 
     * @return
     *     true if the dontSubmit property is set.
     */
    public boolean isSetDontSubmit() {
        return this.dontSubmit != null;
    }

    /**
     * Unsets the dontSubmit property.
     * 
     * @see #isSetDontSubmit
     * 
     * 
     */
    public void unsetDontSubmit() {
        this.dontSubmit = null;
    }

}
