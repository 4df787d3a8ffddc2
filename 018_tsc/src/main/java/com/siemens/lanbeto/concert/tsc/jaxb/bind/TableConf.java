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
 * Statische Tabellenkonfiguration.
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
 *         &lt;element ref="{}TableConfColumn" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}TableConf" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="text" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="textNlsId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="tooltip" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="tooltipNlsId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="autoResizeMode" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="iconView" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="iconViewCellWidth" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="groupColumnNames" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="groupExpandedNames" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="sortColumnsOrder" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="selectedConfiguration" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="hiddenConfigurations" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="dashboardView" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "tableConfColumn", "tableConf" })
@XmlRootElement(name = "TableConf")
public class TableConf {

    // With field access, JAXB reads and writes these fields directly and never calls the
    // accessors, so logic added to a setter does not run when unmarshalling. propOrder writes
    // every TableConfColumn before any nested TableConf.
    @XmlElement(name = "TableConfColumn")
    protected List<TableConfColumn> tableConfColumn;
    // The type is recursive: a TableConf holds child TableConf elements of the same class to any
    // depth the XML has.
    @XmlElement(name = "TableConf")
    protected List<TableConf> tableConf;
    // Every attribute is a wrapper or a String. Null means the attribute was absent, and it is
    // left out when marshalling.
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "text")
    protected String text;
    @XmlAttribute(name = "textNlsId")
    protected String textNlsId;
    @XmlAttribute(name = "tooltip")
    protected String tooltip;
    @XmlAttribute(name = "tooltipNlsId")
    protected String tooltipNlsId;
    // Boxed so that a missing attribute can be told apart from 0. getAutoResizeMode unboxes it.
    @XmlAttribute(name = "autoResizeMode")
    protected Integer autoResizeMode;
    @XmlAttribute(name = "iconView")
    protected Boolean iconView;
    @XmlAttribute(name = "iconViewCellWidth")
    protected Integer iconViewCellWidth;
    @XmlAttribute(name = "groupColumnNames")
    protected String groupColumnNames;
    @XmlAttribute(name = "groupExpandedNames")
    protected String groupExpandedNames;
    @XmlAttribute(name = "sortColumnsOrder")
    protected String sortColumnsOrder;
    @XmlAttribute(name = "selectedConfiguration")
    protected String selectedConfiguration;
    @XmlAttribute(name = "hiddenConfigurations")
    protected String hiddenConfigurations;
    @XmlAttribute(name = "dashboardView")
    protected Boolean dashboardView;

    /**
     * Gets the value of the tableConfColumn property.
     * 
     * <p>This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE>
     * method for the tableConfColumn property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getTableConfColumn().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link TableConfColumn }
     * 
     * 
     */
    public List<TableConfColumn> getTableConfColumn() {
        // The list is created on first access. The field is non-null afterwards, but
        // isSetTableConfColumn stays false until an item is added.
        if (this.tableConfColumn == null) {
            this.tableConfColumn = new ArrayList<TableConfColumn>();
        }
        return this.tableConfColumn;
    }

    /**
     * Returns true if the tableConfColumn property is set.
     * 
     * 
     * @return
     *     true if the tableConfColumn property is set.
     */
    public boolean isSetTableConfColumn() {
        // An empty list counts as unset, so a conf with zero columns looks the same as one whose
        // list was never touched.
        return ((this.tableConfColumn != null) && (!this.tableConfColumn.isEmpty()));
    }

    /**
     * Unsets the tableConfColumn property.
     * 
     * @see #isSetTableConfColumn
     * 
     * 
     */
    public void unsetTableConfColumn() {
        // Only drops the reference. A list obtained earlier from getTableConfColumn keeps its
        // items but is no longer part of this object.
        this.tableConfColumn = null;
    }

    /**
     * Gets the value of the tableConf property.
     * 
     * <p>This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE>
     * method for the tableConf property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getTableConf().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link TableConf }
     * 
     * 
     */
    public List<TableConf> getTableConf() {
        // Created on first access, like the column list. The returned list is the stored one, so
        // changes to it are kept.
        if (this.tableConf == null) {
            this.tableConf = new ArrayList<TableConf>();
        }
        return this.tableConf;
    }

    /**
     * Returns true if the tableConf property is set.
     * 
     * 
     * @return
     *     true if the tableConf property is set.
     */
    public boolean isSetTableConf() {
        // An empty child list also counts as unset.
        return ((this.tableConf != null) && (!this.tableConf.isEmpty()));
    }

    /**
     * Unsets the tableConf property.
     * 
     * @see #isSetTableConf
     * 
     * 
     */
    public void unsetTableConf() {
        // Earlier references to the old list stay valid but are detached from this object.
        this.tableConf = null;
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
        // String attributes have no unset method; setName(null) has the same effect.
        return this.name != null;
    }

    /**
     * Gets the value of the text property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getText() {
        return this.text;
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
        return this.textNlsId;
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
        return this.textNlsId != null;
    }

    /**
     * Gets the value of the tooltip property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTooltip() {
        return this.tooltip;
    }

    /**
     * Sets the value of the tooltip property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTooltip(String value) {
        this.tooltip = value;
    }

    /**
     * Returns true if the tooltip property is set.
     * 
     * 
     * @return
     *     true if the tooltip property is set.
     */
    public boolean isSetTooltip() {
        return this.tooltip != null;
    }

    /**
     * Gets the value of the tooltipNlsId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTooltipNlsId() {
        return this.tooltipNlsId;
    }

    /**
     * Sets the value of the tooltipNlsId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTooltipNlsId(String value) {
        this.tooltipNlsId = value;
    }

    /**
     * Returns true if the tooltipNlsId property is set.
     * 
     * 
     * @return
     *     true if the tooltipNlsId property is set.
     */
    public boolean isSetTooltipNlsId() {
        return this.tooltipNlsId != null;
    }

    /**
     * Obtiene el valor de la propiedad autoResizeMode.
     * 
     */
    public int getAutoResizeMode() {
        // Unboxing throws NullPointerException while the attribute is unset, so check
        // isSetAutoResizeMode first.
        return autoResizeMode;
    }

    /**
     * Define el valor de la propiedad autoResizeMode.
     * 
     */
    public void setAutoResizeMode(int value) {
        // After this call isSetAutoResizeMode returns true, even for 0.
        this.autoResizeMode = value;
    }

    /**
     * Returns true if the autoResizeMode property is set.
     * 
     * 
     * @return
     *     true if the autoResizeMode property is set.
     */
    public boolean isSetAutoResizeMode() {
        // Compares the wrapper with null, not its value, so a stored 0 still counts as set.
        return this.autoResizeMode != null;
    }

    /**
     * Unsets the autoResizeMode property.
     * 
     * @see #isSetAutoResizeMode
     * 
     * 
     */
    public void unsetAutoResizeMode() {
        this.autoResizeMode = null;
    }

    /**
     * Gets the value of the iconView property.
     * 
     */
    public boolean isIconView() {
        // Throws NullPointerException while iconView is unset. Absent is not read as false.
        return iconView;
    }

    /**
     * Sets the value of the iconView property.
     * 
     */
    public void setIconView(boolean value) {
        // Stores Boolean.valueOf(value), so false still counts as set.
        this.iconView = value;
    }

    /**
     * Returns true if the iconView property is set.
     * 
     * 
     * @return
     *     true if the iconView property is set.
     */
    public boolean isSetIconView() {
        return this.iconView != null;
    }

    /**
     * Unsets the iconView property.
     * 
     * @see #isSetIconView
     * 
     * 
     */
    public void unsetIconView() {
        this.iconView = null;
    }

    /**
     * Gets the value of the iconViewCellWidth property.
     * 
     */
    public int getIconViewCellWidth() {
        // Throws NullPointerException while iconViewCellWidth is unset.
        return iconViewCellWidth;
    }

    /**
     * Sets the value of the iconViewCellWidth property.
     * 
     */
    public void setIconViewCellWidth(int value) {
        this.iconViewCellWidth = value;
    }

    /**
     * Returns true if the iconViewCellWidth property is set.
     * 
     * 
     * @return
     *     true if the iconViewCellWidth property is set.
     */
    public boolean isSetIconViewCellWidth() {
        return this.iconViewCellWidth != null;
    }

    /**
     * Unsets the iconViewCellWidth property.
     * 
     * @see #isSetIconViewCellWidth
     * 
     * 
     */
    public void unsetIconViewCellWidth() {
        this.iconViewCellWidth = null;
    }

    /**
     * Gets the value of the groupColumnNames property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGroupColumnNames() {
        return this.groupColumnNames;
    }

    /**
     * Sets the value of the groupColumnNames property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGroupColumnNames(String value) {
        this.groupColumnNames = value;
    }

    /**
     * Returns true if the groupColumnNames property is set.
     * 
     * 
     * @return
     *     true if the groupColumnNames property is set.
     */
    public boolean isSetGroupColumnNames() {
        return this.groupColumnNames != null;
    }

    /**
     * Gets the value of the groupExpandedNames property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGroupExpandedNames() {
        return this.groupExpandedNames;
    }

    /**
     * Sets the value of the groupExpandedNames property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGroupExpandedNames(String value) {
        this.groupExpandedNames = value;
    }

    /**
     * Returns true if the groupExpandedNames property is set.
     * 
     * 
     * @return
     *     true if the groupExpandedNames property is set.
     */
    public boolean isSetGroupExpandedNames() {
        return this.groupExpandedNames != null;
    }

    /**
     * Gets the value of the sortColumnsOrder property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSortColumnsOrder() {
        return this.sortColumnsOrder;
    }

    /**
     * Sets the value of the sortColumnsOrder property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSortColumnsOrder(String value) {
        this.sortColumnsOrder = value;
    }

    /**
     * Returns true if the sortColumnsOrder property is set.
     * 
     * 
     * @return
     *     true if the sortColumnsOrder property is set.
     */
    public boolean isSetSortColumnsOrder() {
        return this.sortColumnsOrder != null;
    }

    /**
     * Gets the value of the selectedConfiguration property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSelectedConfiguration() {
        return this.selectedConfiguration;
    }

    /**
     * Sets the value of the selectedConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSelectedConfiguration(String value) {
        this.selectedConfiguration = value;
    }

    /**
     * Returns true if the selectedConfiguration property is set.
     * 
     * 
     * @return
     *     true if the selectedConfiguration property is set.
     */
    public boolean isSetSelectedConfiguration() {
        return this.selectedConfiguration != null;
    }

    /**
     * Gets the value of the hiddenConfigurations property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHiddenConfigurations() {
        return this.hiddenConfigurations;
    }

    /**
     * Sets the value of the hiddenConfigurations property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHiddenConfigurations(String value) {
        this.hiddenConfigurations = value;
    }

    /**
     * Returns true if the hiddenConfigurations property is set.
     * 
     * 
     * @return
     *     true if the hiddenConfigurations property is set.
     */
    public boolean isSetHiddenConfigurations() {
        return this.hiddenConfigurations != null;
    }

    /**
     * Gets the value of the dashboardView property.
     * 
     */
    public boolean isDashboardView() {
        // Throws NullPointerException while dashboardView is unset. An absent flag is not read as
        // false.
        return dashboardView;
    }

    /**
     * Sets the value of the dashboardView property.
     * 
     */
    public void setDashboardView(boolean value) {
        this.dashboardView = value;
    }

    /**
     * Returns true if the dashboardView property is set.
     * 
     * 
     * @return
     *     true if the dashboardView property is set.
     */
    public boolean isSetDashboardView() {
        return this.dashboardView != null;
    }

    /**
     * Unsets the dashboardView property.
     * 
     * @see #isSetDashboardView
     * 
     * 
     */
    public void unsetDashboardView() {
        this.dashboardView = null;
    }

}
