package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{}selectionType">
 *       &lt;sequence>
 *         &lt;element ref="{}columns"/>
 *         &lt;element ref="{}tableData"/>
 *       &lt;/sequence>
 *       &lt;attribute name="deltaRefresh" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="deltaRefreshPosition" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="deltaRefreshStartTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="deltaRefreshMaxRowCount" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="lazyLoading" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="json" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="rowHeight" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="readOnly" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="ignorePrintExport" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="tableId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "columns", "tableData" })
@XmlRootElement(name = "tableInput")
public class TableInput
    extends SelectionType
{

    // Required in the schema, yet the field is null until it is set or read from XML, so callers
    // should check isSetColumns first. SelectionType's content is written before columns, then
    // tableData follows, as propOrder fixes.
    @XmlElement(required = true)
    protected Columns columns;
    // Same as columns: marked required, but it can be null on an object that was built in code.
    @XmlElement(required = true)
    protected TableData tableData;
    @XmlAttribute(name = "deltaRefresh")
    protected Boolean deltaRefresh;
    // Held as a Long so that a missing attribute stays null and is not read as position 0.
    @XmlAttribute(name = "deltaRefreshPosition")
    protected Long deltaRefreshPosition;
    // Adapter1 converts between the dateTime text and Date. XmlSchemaType only records the schema
    // type, so format and time zone come from the adapter.
    @XmlAttribute(name = "deltaRefreshStartTime")
    @XmlJavaTypeAdapter(Adapter1 .class)
    @XmlSchemaType(name = "dateTime")
    protected Date deltaRefreshStartTime;
    // Nothing here checks the range. A negative or zero count is kept as given.
    @XmlAttribute(name = "deltaRefreshMaxRowCount")
    protected Integer deltaRefreshMaxRowCount;
    @XmlAttribute(name = "lazyLoading")
    protected Boolean lazyLoading;
    @XmlAttribute(name = "json")
    protected Boolean json;
    @XmlAttribute(name = "rowHeight")
    protected Integer rowHeight;
    @XmlAttribute(name = "readOnly")
    protected Boolean readOnly;
    @XmlAttribute(name = "ignorePrintExport")
    protected Boolean ignorePrintExport;
    @XmlAttribute(name = "tableId")
    protected String tableId;

    /**
     * Gets the value of the columns property.
     * 
     * @return
     *     possible object is
     *     {@link Columns }
     *     
     */
    public Columns getColumns() {
        return columns;
    }

    /**
     * Sets the value of the columns property.
     * 
     * @param value
     *     allowed object is
     *     {@link Columns }
     *     
     */
    public void setColumns(Columns value) {
        this.columns = value;
    }

    /**
     * Returns true if the columns property is set.
     * 
     * 
     * @return
     *     true if the columns property is set.
     */
    public boolean isSetColumns() {
        return this.columns != null;
    }

    /**
     * Gets the value of the tableData property.
     * 
     * @return
     *     possible object is
     *     {@link TableData }
     *     
     */
    public TableData getTableData() {
        return tableData;
    }

    /**
     * Sets the value of the tableData property.
     * 
     * @param value
     *     allowed object is
     *     {@link TableData }
     *     
     */
    public void setTableData(TableData value) {
        this.tableData = value;
    }

    /**
     * Returns true if the tableData property is set.
     * 
     * 
     * @return
     *     true if the tableData property is set.
     */
    public boolean isSetTableData() {
        return this.tableData != null;
    }

    /**
     * Gets the value of the deltaRefresh property.
     * 
     */
    public boolean isDeltaRefresh() {
        // Unboxing throws NullPointerException while deltaRefresh is unset, so check
        // isSetDeltaRefresh first.
        return deltaRefresh;
    }

    /**
     * Sets the value of the deltaRefresh property.
     * 
     */
    public void setDeltaRefresh(boolean value) {
        this.deltaRefresh = value;
    }

    /**
     * Returns true if the deltaRefresh property is set.
     * 
     * 
     * @return
     *     true if the deltaRefresh property is set.
     */
    public boolean isSetDeltaRefresh() {
        return this.deltaRefresh != null;
    }

    /**
     * Unsets the deltaRefresh property.
     * 
     * @see #isSetDeltaRefresh
     * 
     * 
     */
    public void unsetDeltaRefresh() {
        this.deltaRefresh = null;
    }

    /**
     * Gets the value of the deltaRefreshPosition property.
     * 
     */
    public long getDeltaRefreshPosition() {
        // Unboxes a Long and throws NullPointerException when the attribute is absent.
        return deltaRefreshPosition;
    }

    /**
     * Sets the value of the deltaRefreshPosition property.
     * 
     */
    public void setDeltaRefreshPosition(long value) {
        this.deltaRefreshPosition = value;
    }

    /**
     * Returns true if the deltaRefreshPosition property is set.
     * 
     * 
     * @return
     *     true if the deltaRefreshPosition property is set.
     */
    public boolean isSetDeltaRefreshPosition() {
        // Checks presence only. A stored 0 still counts as set.
        return this.deltaRefreshPosition != null;
    }

    /**
     * Unsets the deltaRefreshPosition property.
     * 
     * @see #isSetDeltaRefreshPosition
     * 
     * 
     */
    public void unsetDeltaRefreshPosition() {
        this.deltaRefreshPosition = null;
    }

    /**
     * Gets the value of the deltaRefreshStartTime property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getDeltaRefreshStartTime() {
        return deltaRefreshStartTime;
    }

    /**
     * Sets the value of the deltaRefreshStartTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setDeltaRefreshStartTime(Date value) {
        this.deltaRefreshStartTime = value;
    }

    /**
     * Returns true if the deltaRefreshStartTime property is set.
     * 
     * 
     * @return
     *     true if the deltaRefreshStartTime property is set.
     */
    public boolean isSetDeltaRefreshStartTime() {
        // There is no unset method for the date; setDeltaRefreshStartTime(null) does the same.
        return this.deltaRefreshStartTime != null;
    }

    /**
     * Gets the value of the deltaRefreshMaxRowCount property.
     * 
     */
    public int getDeltaRefreshMaxRowCount() {
        // Throws NullPointerException while unset, as the other primitive getters do.
        return deltaRefreshMaxRowCount;
    }

    /**
     * Sets the value of the deltaRefreshMaxRowCount property.
     * 
     */
    public void setDeltaRefreshMaxRowCount(int value) {
        this.deltaRefreshMaxRowCount = value;
    }

    /**
     * Returns true if the deltaRefreshMaxRowCount property is set.
     * 
     * 
     * @return
     *     true if the deltaRefreshMaxRowCount property is set.
     */
    public boolean isSetDeltaRefreshMaxRowCount() {
        return this.deltaRefreshMaxRowCount != null;
    }

    /**
     * Unsets the deltaRefreshMaxRowCount property.
     * 
     * @see #isSetDeltaRefreshMaxRowCount
     * 
     * 
     */
    public void unsetDeltaRefreshMaxRowCount() {
        this.deltaRefreshMaxRowCount = null;
    }

    /**
     * Gets the value of the lazyLoading property.
     * 
     */
    public boolean isLazyLoading() {
        // Unboxing throws NullPointerException while lazyLoading is unset.
        return lazyLoading;
    }

    /**
     * Sets the value of the lazyLoading property.
     * 
     */
    public void setLazyLoading(boolean value) {
        this.lazyLoading = value;
    }

    /**
     * Returns true if the lazyLoading property is set.
     * 
     * 
     * @return
     *     true if the lazyLoading property is set.
     */
    public boolean isSetLazyLoading() {
        return this.lazyLoading != null;
    }

    /**
     * Unsets the lazyLoading property.
     * 
     * @see #isSetLazyLoading
     * 
     * 
     */
    public void unsetLazyLoading() {
        this.lazyLoading = null;
    }

    /**
     * Gets the value of the json property.
     * 
     */
    public boolean isJson() {
        // Unboxing throws NullPointerException while json is unset.
        return json;
    }

    /**
     * Sets the value of the json property.
     * 
     */
    public void setJson(boolean value) {
        this.json = value;
    }

    /**
     * Returns true if the json property is set.
     * 
     * 
     * @return
     *     true if the json property is set.
     */
    public boolean isSetJson() {
        return this.json != null;
    }

    /**
     * Unsets the json property.
     * 
     * @see #isSetJson
     * 
     * 
     */
    public void unsetJson() {
        this.json = null;
    }

    /**
     * Gets the value of the rowHeight property.
     * 
     */
    public int getRowHeight() {
        // Unboxing throws NullPointerException while rowHeight is unset.
        return rowHeight;
    }

    /**
     * Sets the value of the rowHeight property.
     * 
     */
    public void setRowHeight(int value) {
        this.rowHeight = value;
    }

    /**
     * Returns true if the rowHeight property is set.
     * 
     * 
     * @return
     *     true if the rowHeight property is set.
     */
    public boolean isSetRowHeight() {
        return this.rowHeight != null;
    }

    /**
     * Unsets the rowHeight property.
     * 
     * @see #isSetRowHeight
     * 
     * 
     */
    public void unsetRowHeight() {
        this.rowHeight = null;
    }

    /**
     * Gets the value of the readOnly property.
     * 
     */
    public boolean isReadOnly() {
        // Unboxing throws NullPointerException while readOnly is unset.
        return readOnly;
    }

    /**
     * Sets the value of the readOnly property.
     * 
     */
    public void setReadOnly(boolean value) {
        this.readOnly = value;
    }

    /**
     * Returns true if the readOnly property is set.
     * 
     * 
     * @return
     *     true if the readOnly property is set.
     */
    public boolean isSetReadOnly() {
        return this.readOnly != null;
    }

    /**
     * Unsets the readOnly property.
     * 
     * @see #isSetReadOnly
     * 
     * 
     */
    public void unsetReadOnly() {
        this.readOnly = null;
    }

    /**
     * Gets the value of the ignorePrintExport property.
     * 
     */
    public boolean isIgnorePrintExport() {
        // Unboxing throws NullPointerException while ignorePrintExport is unset.
        return ignorePrintExport;
    }

    /**
     * Sets the value of the ignorePrintExport property.
     * 
     */
    public void setIgnorePrintExport(boolean value) {
        this.ignorePrintExport = value;
    }

    /**
     * Returns true if the ignorePrintExport property is set.
     * 
     * 
     * @return
     *     true if the ignorePrintExport property is set.
     */
    public boolean isSetIgnorePrintExport() {
        return this.ignorePrintExport != null;
    }

    /**
     * Unsets the ignorePrintExport property.
     * 
     * @see #isSetIgnorePrintExport
     * 
     * 
     */
    public void unsetIgnorePrintExport() {
        this.ignorePrintExport = null;
    }

    /**
     * Gets the value of the tableId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTableId() {
        return tableId;
    }

    /**
     * Sets the value of the tableId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTableId(String value) {
        this.tableId = value;
    }

    /**
     * Returns true if the tableId property is set.
     * 
     * 
     * @return
     *     true if the tableId property is set.
     */
    public boolean isSetTableId() {
        // String attributes have no unset method; passing null to the setter clears them.
        return this.tableId != null;
    }

}
