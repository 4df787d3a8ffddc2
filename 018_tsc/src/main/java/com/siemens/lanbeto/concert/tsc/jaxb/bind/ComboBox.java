package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Attributes for combo box.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "comboBox")
public class ComboBox
    extends ComponentType
{

    /**
     * Field access means JAXB sets these fields without calling the setters. Null fields are
     * omitted from the marshalled XML.
     */
    @XmlAttribute(name = "editable")
    protected Boolean editable;
    /**
     * Integer so an absent maximumRowCount stays distinct from an explicit 0.
     */
    @XmlAttribute(name = "maximumRowCount")
    protected Integer maximumRowCount;
    /**
     * sortSelectionList holds a direction, while sortType is a separate field. The two are set
     * independently.
     */
    @XmlAttribute(name = "sortSelectionList")
    protected SortDirectionEnum sortSelectionList;
    /**
     * sortAttributeName, spellCheckDictionaryType and selectionSaveKey are free strings. Any text
     * is stored unchecked.
     */
    @XmlAttribute(name = "sortAttributeName")
    protected String sortAttributeName;
    @XmlAttribute(name = "sortType")
    protected SortTypeEnum sortType;
    @XmlAttribute(name = "spellCheckDictionaryType")
    protected String spellCheckDictionaryType;
    @XmlAttribute(name = "spellCheckMode")
    protected SpellCheckModeEnum spellCheckMode;
    @XmlAttribute(name = "selectionSaveKey")
    protected String selectionSaveKey;

    /**
     * Gets the value of the editable property.
     * 
     */
    public boolean isEditable() {
        // Throws NullPointerException while editable is unset. Guard with isSetEditable.
        return editable;
    }

    /**
     * Sets the value of the editable property.
     * 
     */
    public void setEditable(boolean value) {
        // Boxes the value, so isSetEditable becomes true even for false.
        this.editable = value;
    }

    /**
     * Returns true if editable is set.
     * 
     */
    public boolean isSetEditable() {
        return (this.editable!= null);
    }

    /**
     * Unset potentially optional editable.
     * 
     */
    public void unsetEditable() {
        this.editable = null;
    }

    /**
     * Gets the value of the maximumRowCount property.
     * 
     */
    public int getMaximumRowCount() {
        // Throws NullPointerException while maximumRowCount is unset. Guard with
        // isSetMaximumRowCount.
        return maximumRowCount;
    }

    /**
     * Sets the value of the maximumRowCount property.
     * 
     */
    public void setMaximumRowCount(int value) {
        // Any int is stored, including 0 and negatives. Nothing here checks the range.
        this.maximumRowCount = value;
    }

    /**
     * Returns true if maximumRowCount is set.
     * 
     */
    public boolean isSetMaximumRowCount() {
        return (this.maximumRowCount!= null);
    }

    /**
     * Unset potentially optional maximumRowCount.
     * 
     */
    public void unsetMaximumRowCount() {
        this.maximumRowCount = null;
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
        // Null when the attribute is absent.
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
        // No unset method exists. Passing null clears the value and drops the attribute.
        this.sortSelectionList = value;
    }

    /**
     * Returns true if sortSelectionList is set.
     * 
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
        // Null when absent. An empty string counts as set.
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
        this.sortAttributeName = value;
    }

    /**
     * Returns true if sortAttributeName is set.
     * 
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
        // Null when absent. It is independent of sortSelectionList.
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
        this.sortType = value;
    }

    /**
     * Returns true if sortType is set.
     * 
     */
    public boolean isSetSortType() {
        return (this.sortType!= null);
    }

    /**
     * Gets the value of the spellCheckDictionaryType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpellCheckDictionaryType() {
        return spellCheckDictionaryType;
    }

    /**
     * Sets the value of the spellCheckDictionaryType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpellCheckDictionaryType(String value) {
        this.spellCheckDictionaryType = value;
    }

    /**
     * Returns true if spellCheckDictionaryType is set.
     * 
     */
    public boolean isSetSpellCheckDictionaryType() {
        return (this.spellCheckDictionaryType!= null);
    }

    /**
     * Gets the value of the spellCheckMode property.
     * 
     * @return
     *     possible object is
     *     {@link SpellCheckModeEnum }
     *     
     */
    public SpellCheckModeEnum getSpellCheckMode() {
        return spellCheckMode;
    }

    /**
     * Sets the value of the spellCheckMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link SpellCheckModeEnum }
     *     
     */
    public void setSpellCheckMode(SpellCheckModeEnum value) {
        this.spellCheckMode = value;
    }

    /**
     * Returns true if spellCheckMode is set.
     * 
     */
    public boolean isSetSpellCheckMode() {
        return (this.spellCheckMode!= null);
    }

    /**
     * Gets the value of the selectionSaveKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSelectionSaveKey() {
        // Null when absent. An empty string still counts as set.
        return selectionSaveKey;
    }

    /**
     * Sets the value of the selectionSaveKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSelectionSaveKey(String value) {
        // Any string, including empty, is kept as given. Null clears it.
        this.selectionSaveKey = value;
    }

    /**
     * Returns true if selectionSaveKey is set.
     * 
     */
    public boolean isSetSelectionSaveKey() {
        return (this.selectionSaveKey!= null);
    }

}
