package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 	all display elements inside this view will be rendered in icon mode.
 * 
 * <p>
 * Java class for iconView element declaration.
 * 
 * <p>
 * The following schema fragment specifies the expected
 * content contained within this class.
 * 
 * <pre>
 * &lt;element xmlns:ns="http://xmldb.org/xupdate" name="iconView">
 *   &lt;complexType>
 *     &lt;complexContent>
 *       &lt;extension base="ComponentType">
 *         &lt;attribute name="viewMode" type="IconViewModeEnum" />
 *         &lt;attribute name="cellWidth" type="{http://www.w3.org/2001/XMLSchema}int" />
 *         &lt;attribute name="cellHeight" type="{http://www.w3.org/2001/XMLSchema}int" />
 *         &lt;attribute name="leftCellSpacing" type="{http://www.w3.org/2001/XMLSchema}int" />
 *         &lt;attribute name="rightCellSpacing" type="{http://www.w3.org/2001/XMLSchema}int" />
 *         &lt;attribute name="lineWrap" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *         &lt;attribute name="doubleClickDefault" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *         &lt;attribute name="submitOnDoubleClick" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *         &lt;attribute name="submitOnDoubleClickActionId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="popupButtonsRef" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="sortSelectionList" type="SortDirectionEnum" />
 *         &lt;attribute name="sortAttributeName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="sortType" type="SortTypeEnum" />
 *       &lt;/extension>
 *     &lt;/complexContent>
 *   &lt;/complexType>
 * &lt;/element>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "iconView")
public class IconView
    extends ComponentType
{

    /**
     * The boxed Integer and Boolean fields let each attribute be absent. The int and boolean
     * accessors below hide that state, so check the matching isSet method before reading any of
     * them.
     */
    @XmlAttribute(name = "viewMode")
    protected IconViewModeEnum viewMode;
    /**
     * No range is checked on these four int attributes. Zero and negative values are stored and
     * written as given.
     */
    @XmlAttribute(name = "cellWidth")
    protected Integer cellWidth;
    @XmlAttribute(name = "cellHeight")
    protected Integer cellHeight;
    @XmlAttribute(name = "leftCellSpacing")
    protected Integer leftCellSpacing;
    @XmlAttribute(name = "rightCellSpacing")
    protected Integer rightCellSpacing;
    /**
     * The three Boolean fields follow the same rule. Null means the attribute is absent, and that
     * is distinct from false.
     */
    @XmlAttribute(name = "lineWrap")
    protected Boolean lineWrap;
    @XmlAttribute(name = "doubleClickDefault")
    protected Boolean doubleClickDefault;
    @XmlAttribute(name = "submitOnDoubleClick")
    protected Boolean submitOnDoubleClick;
    /**
     * Nothing here ties this id to submitOnDoubleClick. Either can be set without the other.
     */
    @XmlAttribute(name = "submitOnDoubleClickActionId")
    protected String submitOnDoubleClickActionId;
    @XmlAttribute(name = "popupButtonsRef")
    protected String popupButtonsRef;
    @XmlAttribute(name = "sortSelectionList")
    protected SortDirectionEnum sortSelectionList;
    @XmlAttribute(name = "sortAttributeName")
    protected String sortAttributeName;
    @XmlAttribute(name = "sortType")
    protected SortTypeEnum sortType;

    /**
     * Gets the value of the viewMode property.
     * 
     * @return
     *     possible object is
     *     {@link IconViewModeEnum }
     *     
     */
    public IconViewModeEnum getViewMode() {
        return viewMode;
    }

    /**
     * Sets the value of the viewMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link IconViewModeEnum }
     *     
     */
    public void setViewMode(IconViewModeEnum value) {
        this.viewMode = value;
    }

    /**
     * Gets a value indicating whether the viewMode property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the viewMode property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetViewMode() {
        return (this.viewMode!= null);
    }

    /**
     * Gets the value of the cellWidth property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public int getCellWidth() {
        // Auto-unboxing a null Integer throws NullPointerException. An absent cellWidth therefore
        // has no default of zero; call isSetCellWidth first.
        return cellWidth;
    }

    /**
     * Sets the value of the cellWidth property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCellWidth(int value) {
        // The primitive parameter is always boxed to a non-null value, so this setter cannot clear
        // the attribute; use unsetCellWidth instead.
        this.cellWidth = value;
    }

    /**
     * Gets a value indicating whether the cellWidth property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the cellWidth property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetCellWidth() {
        return (this.cellWidth!= null);
    }

    /**
     * Sets the cellWidth property to null.
     * 
     */
    public void unsetCellWidth() {
        // After this call cellWidth is omitted on the next marshal, and getCellWidth throws until
        // a value is set again.
        this.cellWidth = null;
    }

    /**
     * Gets the value of the cellHeight property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public int getCellHeight() {
        // Throws NullPointerException when cellHeight is absent; check isSetCellHeight first.
        return cellHeight;
    }

    /**
     * Sets the value of the cellHeight property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCellHeight(int value) {
        this.cellHeight = value;
    }

    /**
     * Gets a value indicating whether the cellHeight property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the cellHeight property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetCellHeight() {
        return (this.cellHeight!= null);
    }

    /**
     * Sets the cellHeight property to null.
     * 
     */
    public void unsetCellHeight() {
        // Clearing it omits cellHeight from the output and makes getCellHeight throw until it is
        // set again.
        this.cellHeight = null;
    }

    /**
     * Gets the value of the leftCellSpacing property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public int getLeftCellSpacing() {
        // Throws NullPointerException when leftCellSpacing is absent.
        return leftCellSpacing;
    }

    /**
     * Sets the value of the leftCellSpacing property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setLeftCellSpacing(int value) {
        this.leftCellSpacing = value;
    }

    /**
     * Gets a value indicating whether the leftCellSpacing property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the leftCellSpacing property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetLeftCellSpacing() {
        return (this.leftCellSpacing!= null);
    }

    /**
     * Sets the leftCellSpacing property to null.
     * 
     */
    public void unsetLeftCellSpacing() {
        this.leftCellSpacing = null;
    }

    /**
     * Gets the value of the rightCellSpacing property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public int getRightCellSpacing() {
        // Throws NullPointerException when rightCellSpacing is absent.
        return rightCellSpacing;
    }

    /**
     * Sets the value of the rightCellSpacing property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setRightCellSpacing(int value) {
        this.rightCellSpacing = value;
    }

    /**
     * Gets a value indicating whether the rightCellSpacing property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the rightCellSpacing property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetRightCellSpacing() {
        return (this.rightCellSpacing!= null);
    }

    /**
     * Sets the rightCellSpacing property to null.
     * 
     */
    public void unsetRightCellSpacing() {
        this.rightCellSpacing = null;
    }

    /**
     * Gets the value of the lineWrap property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isLineWrap() {
        // Unboxing a null Boolean throws NullPointerException, so an absent lineWrap does not read
        // as false. Check isSetLineWrap first.
        return lineWrap;
    }

    /**
     * Sets the value of the lineWrap property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setLineWrap(boolean value) {
        // A primitive argument always sets the attribute to true or false. Only unsetLineWrap
        // makes it absent again.
        this.lineWrap = value;
    }

    /**
     * Gets a value indicating whether the lineWrap property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the lineWrap property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetLineWrap() {
        return (this.lineWrap!= null);
    }

    /**
     * Sets the lineWrap property to null.
     * 
     */
    public void unsetLineWrap() {
        this.lineWrap = null;
    }

    /**
     * Gets the value of the doubleClickDefault property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isDoubleClickDefault() {
        // Throws NullPointerException when doubleClickDefault is absent, rather than returning
        // false.
        return doubleClickDefault;
    }

    /**
     * Sets the value of the doubleClickDefault property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDoubleClickDefault(boolean value) {
        this.doubleClickDefault = value;
    }

    /**
     * Gets a value indicating whether the doubleClickDefault property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the doubleClickDefault property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetDoubleClickDefault() {
        return (this.doubleClickDefault!= null);
    }

    /**
     * Sets the doubleClickDefault property to null.
     * 
     */
    public void unsetDoubleClickDefault() {
        this.doubleClickDefault = null;
    }

    /**
     * Gets the value of the submitOnDoubleClick property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isSubmitOnDoubleClick() {
        // Throws NullPointerException when submitOnDoubleClick is absent.
        return submitOnDoubleClick;
    }

    /**
     * Sets the value of the submitOnDoubleClick property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSubmitOnDoubleClick(boolean value) {
        // Setting false still writes the attribute as "false". Only unsetSubmitOnDoubleClick
        // removes it.
        this.submitOnDoubleClick = value;
    }

    /**
     * Gets a value indicating whether the submitOnDoubleClick property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the submitOnDoubleClick property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetSubmitOnDoubleClick() {
        return (this.submitOnDoubleClick!= null);
    }

    /**
     * Sets the submitOnDoubleClick property to null.
     * 
     */
    public void unsetSubmitOnDoubleClick() {
        this.submitOnDoubleClick = null;
    }

    /**
     * Gets the value of the submitOnDoubleClickActionId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubmitOnDoubleClickActionId() {
        return submitOnDoubleClickActionId;
    }

    /**
     * Sets the value of the submitOnDoubleClickActionId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubmitOnDoubleClickActionId(String value) {
        // String attributes have no unset method. Passing null here clears the attribute.
        this.submitOnDoubleClickActionId = value;
    }

    /**
     * Gets a value indicating whether the submitOnDoubleClickActionId property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the submitOnDoubleClickActionId property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetSubmitOnDoubleClickActionId() {
        // An empty string counts as set; only null is absent.
        return (this.submitOnDoubleClickActionId!= null);
    }

    /**
     * Gets the value of the popupButtonsRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPopupButtonsRef() {
        return popupButtonsRef;
    }

    /**
     * Sets the value of the popupButtonsRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPopupButtonsRef(String value) {
        this.popupButtonsRef = value;
    }

    /**
     * Gets a value indicating whether the popupButtonsRef property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the popupButtonsRef property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetPopupButtonsRef() {
        return (this.popupButtonsRef!= null);
    }

    /**
     * Gets the value of the sortSelectionList property.
     * 
     * @return
     *     possible object is
     *     {@link SortDirectionEnum }
     *     
     */
    public SortDirectionEnum getSortSelectionList() {
        return sortSelectionList;
    }

    /**
     * Sets the value of the sortSelectionList property.
     * 
     * @param value
     *     allowed object is
     *     {@link SortDirectionEnum }
     *     
     */
    public void setSortSelectionList(SortDirectionEnum value) {
        // Passing null removes sortSelectionList. Its tokens come from SortDirectionEnum.
        this.sortSelectionList = value;
    }

    /**
     * Gets a value indicating whether the sortSelectionList property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the sortSelectionList property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetSortSelectionList() {
        return (this.sortSelectionList!= null);
    }

    /**
     * Gets the value of the sortAttributeName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSortAttributeName() {
        return sortAttributeName;
    }

    /**
     * Sets the value of the sortAttributeName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSortAttributeName(String value) {
        // Nothing here checks that the name refers to an existing attribute; any string, including
        // empty, is stored.
        this.sortAttributeName = value;
    }

    /**
     * Gets a value indicating whether the sortAttributeName property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the sortAttributeName property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetSortAttributeName() {
        return (this.sortAttributeName!= null);
    }

    /**
     * Gets the value of the sortType property.
     * 
     * @return
     *     possible object is
     *     {@link SortTypeEnum }
     *     
     */
    public SortTypeEnum getSortType() {
        return sortType;
    }

    /**
     * Sets the value of the sortType property.
     * 
     * @param value
     *     allowed object is
     *     {@link SortTypeEnum }
     *     
     */
    public void setSortType(SortTypeEnum value) {
        // Passing null removes sortType. Its tokens come from SortTypeEnum.
        this.sortType = value;
    }

    /**
     * Gets a value indicating whether the sortType property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the sortType property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetSortType() {
        return (this.sortType!= null);
    }

}
