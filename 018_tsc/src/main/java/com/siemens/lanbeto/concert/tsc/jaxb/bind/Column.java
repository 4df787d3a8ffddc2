package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Component specific attributes of the column component.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "column")
public class Column
    extends ComponentType
{

    /**
     * Field access makes JAXB read and write these fields directly, bypassing the setters. A null
     * field is left out of the marshalled XML, so the wrapper types keep "not given" apart from
     * false or 0.
     */
    @XmlAttribute(name = "editable")
    protected Boolean editable;
    /**
     * Enum and String attributes in this class have no unset method. Passing null to their setter
     * clears them and drops the attribute.
     */
    @XmlAttribute(name = "controlType")
    protected ColumnControlTypeEnum controlType;
    @XmlAttribute(name = "stringPainted")
    protected Boolean stringPainted;
    /**
     * Integer rather than int, so an absent majorTickSpacing stays distinct from an explicit 0.
     */
    @XmlAttribute(name = "majorTickSpacing")
    protected Integer majorTickSpacing;
    @XmlAttribute(name = "minorTickSpacing")
    protected Integer minorTickSpacing;
    @XmlAttribute(name = "paintLabels")
    protected Boolean paintLabels;
    @XmlAttribute(name = "paintTicks")
    protected Boolean paintTicks;
    @XmlAttribute(name = "inverted")
    protected Boolean inverted;
    @XmlAttribute(name = "snapToTicks")
    protected Boolean snapToTicks;
    @XmlAttribute(name = "autoSize")
    protected ColumnAutoSizeEnum autoSize;
    @XmlAttribute(name = "sortable")
    protected Boolean sortable;
    @XmlAttribute(name = "initialSortMode")
    protected SortDirectionEnum initialSortMode;
    @XmlAttribute(name = "horizontalCellSpacing")
    protected Integer horizontalCellSpacing;
    @XmlAttribute(name = "cellSelectionList")
    protected Boolean cellSelectionList;
    @XmlAttribute(name = "dynamicSelectionList")
    protected Boolean dynamicSelectionList;
    @XmlAttribute(name = "autoFilter")
    protected Boolean autoFilter;
    @XmlAttribute(name = "showTextAsTooltip")
    protected Boolean showTextAsTooltip;
    @XmlAttribute(name = "multiline")
    protected Boolean multiline;
    @XmlAttribute(name = "enableHtml")
    protected Boolean enableHtml;
    @XmlAttribute(name = "initiallyHidden")
    protected Boolean initiallyHidden;
    /**
     * printColumnWidth and printColumnWidthFixed are separate attributes. Either, both or neither
     * may be set.
     */
    @XmlAttribute(name = "printColumnWidth")
    protected Integer printColumnWidth;
    @XmlAttribute(name = "printColumnWidthFixed")
    protected Integer printColumnWidthFixed;
    /**
     * sortType and selectionListSortType share an enum type but are independent fields. Setting
     * one never changes the other.
     */
    @XmlAttribute(name = "sortType")
    protected SortTypeEnum sortType;
    @XmlAttribute(name = "hideText")
    protected Boolean hideText;
    @XmlAttribute(name = "sortLock")
    protected Boolean sortLock;
    @XmlAttribute(name = "visibilityLock")
    protected Boolean visibilityLock;
    @XmlAttribute(name = "dragLock")
    protected Boolean dragLock;
    /**
     * A free String, not an enum, so any text is stored as given and nothing here checks it.
     */
    @XmlAttribute(name = "spellCheckDictionaryType")
    protected String spellCheckDictionaryType;
    @XmlAttribute(name = "spellCheckMode")
    protected SpellCheckModeEnum spellCheckMode;
    @XmlAttribute(name = "selectionListSortType")
    protected SortTypeEnum selectionListSortType;

    /**
     * Gets the value of the editable property.
     * 
     */
    public boolean isEditable() {
        // Unboxing throws NullPointerException when editable is null, that is, when the attribute
        // was absent or unset. Check isSetEditable first.
        return editable;
    }

    /**
     * Sets the value of the editable property.
     * 
     */
    public void setEditable(boolean value) {
        // The value is boxed, so after this call isSetEditable is true even for false.
        this.editable = value;
    }

    /**
     * Returns true if editable is set.
     * 
     */
    public boolean isSetEditable() {
        // The only editable accessor that cannot throw. It tells an absent attribute from an
        // explicit false.
        return (this.editable!= null);
    }

    /**
     * Unset potentially optional editable.
     * 
     */
    public void unsetEditable() {
        // Resets to null so the attribute is omitted on marshal. isEditable then throws until it
        // is set again.
        this.editable = null;
    }

    /**
     * Gets the value of the controlType property.
     * 
     * @return
     *     possible object is
     *     {@link ColumnControlTypeEnum }
     *     
     */
    public ColumnControlTypeEnum getControlType() {
        // Returns null when the attribute is absent. No default is applied here.
        return controlType;
    }

    /**
     * Sets the value of the controlType property.
     * 
     * @param value
     *     allowed object is
     *     {@link ColumnControlTypeEnum }
     *     
     */
    public void setControlType(ColumnControlTypeEnum value) {
        // Null is accepted and has the same effect an unset method would have.
        this.controlType = value;
    }

    /**
     * Returns true if controlType is set.
     * 
     */
    public boolean isSetControlType() {
        return (this.controlType!= null);
    }

    /**
     * Gets the value of the stringPainted property.
     * 
     */
    public boolean isStringPainted() {
        // Throws NullPointerException while stringPainted is unset. Guard with isSetStringPainted.
        return stringPainted;
    }

    /**
     * Sets the value of the stringPainted property.
     * 
     */
    public void setStringPainted(boolean value) {
        this.stringPainted = value;
    }

    /**
     * Returns true if stringPainted is set.
     * 
     */
    public boolean isSetStringPainted() {
        return (this.stringPainted!= null);
    }

    /**
     * Unset potentially optional stringPainted.
     * 
     */
    public void unsetStringPainted() {
        this.stringPainted = null;
    }

    /**
     * Gets the value of the majorTickSpacing property.
     * 
     */
    public int getMajorTickSpacing() {
        // Throws NullPointerException while majorTickSpacing is unset. Guard with
        // isSetMajorTickSpacing.
        return majorTickSpacing;
    }

    /**
     * Sets the value of the majorTickSpacing property.
     * 
     */
    public void setMajorTickSpacing(int value) {
        // Any int is stored, including 0 and negatives. Nothing here checks the range.
        this.majorTickSpacing = value;
    }

    /**
     * Returns true if majorTickSpacing is set.
     * 
     */
    public boolean isSetMajorTickSpacing() {
        return (this.majorTickSpacing!= null);
    }

    /**
     * Unset potentially optional majorTickSpacing.
     * 
     */
    public void unsetMajorTickSpacing() {
        this.majorTickSpacing = null;
    }

    /**
     * Gets the value of the minorTickSpacing property.
     * 
     */
    public int getMinorTickSpacing() {
        // Throws NullPointerException while minorTickSpacing is unset. Guard with
        // isSetMinorTickSpacing.
        return minorTickSpacing;
    }

    /**
     * Sets the value of the minorTickSpacing property.
     * 
     */
    public void setMinorTickSpacing(int value) {
        // Any int is stored. Nothing here relates it to majorTickSpacing.
        this.minorTickSpacing = value;
    }

    /**
     * Returns true if minorTickSpacing is set.
     * 
     */
    public boolean isSetMinorTickSpacing() {
        return (this.minorTickSpacing!= null);
    }

    /**
     * Unset potentially optional minorTickSpacing.
     * 
     */
    public void unsetMinorTickSpacing() {
        this.minorTickSpacing = null;
    }

    /**
     * Gets the value of the paintLabels property.
     * 
     */
    public boolean isPaintLabels() {
        // Throws NullPointerException while paintLabels is unset.
        return paintLabels;
    }

    /**
     * Sets the value of the paintLabels property.
     * 
     */
    public void setPaintLabels(boolean value) {
        this.paintLabels = value;
    }

    /**
     * Returns true if paintLabels is set.
     * 
     */
    public boolean isSetPaintLabels() {
        return (this.paintLabels!= null);
    }

    /**
     * Unset potentially optional paintLabels.
     * 
     */
    public void unsetPaintLabels() {
        this.paintLabels = null;
    }

    /**
     * Gets the value of the paintTicks property.
     * 
     */
    public boolean isPaintTicks() {
        // Throws NullPointerException while paintTicks is unset.
        return paintTicks;
    }

    /**
     * Sets the value of the paintTicks property.
     * 
     */
    public void setPaintTicks(boolean value) {
        this.paintTicks = value;
    }

    /**
     * Returns true if paintTicks is set.
     * 
     */
    public boolean isSetPaintTicks() {
        return (this.paintTicks!= null);
    }

    /**
     * Unset potentially optional paintTicks.
     * 
     */
    public void unsetPaintTicks() {
        this.paintTicks = null;
    }

    /**
     * Gets the value of the inverted property.
     * 
     */
    public boolean isInverted() {
        // Throws NullPointerException while inverted is unset.
        return inverted;
    }

    /**
     * Sets the value of the inverted property.
     * 
     */
    public void setInverted(boolean value) {
        this.inverted = value;
    }

    /**
     * Returns true if inverted is set.
     * 
     */
    public boolean isSetInverted() {
        return (this.inverted!= null);
    }

    /**
     * Unset potentially optional inverted.
     * 
     */
    public void unsetInverted() {
        this.inverted = null;
    }

    /**
     * Gets the value of the snapToTicks property.
     * 
     */
    public boolean isSnapToTicks() {
        // Throws NullPointerException while snapToTicks is unset.
        return snapToTicks;
    }

    /**
     * Sets the value of the snapToTicks property.
     * 
     */
    public void setSnapToTicks(boolean value) {
        this.snapToTicks = value;
    }

    /**
     * Returns true if snapToTicks is set.
     * 
     */
    public boolean isSetSnapToTicks() {
        return (this.snapToTicks!= null);
    }

    /**
     * Unset potentially optional snapToTicks.
     * 
     */
    public void unsetSnapToTicks() {
        this.snapToTicks = null;
    }

    /**
     * Gets the value of the autoSize property.
     * 
     * @return
     *     possible object is
     *     {@link ColumnAutoSizeEnum }
     *     
     */
    public ColumnAutoSizeEnum getAutoSize() {
        // Null when the attribute is absent. Callers choose the fallback.
        return autoSize;
    }

    /**
     * Sets the value of the autoSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link ColumnAutoSizeEnum }
     *     
     */
    public void setAutoSize(ColumnAutoSizeEnum value) {
        this.autoSize = value;
    }

    /**
     * Returns true if autoSize is set.
     * 
     */
    public boolean isSetAutoSize() {
        return (this.autoSize!= null);
    }

    /**
     * Gets the value of the sortable property.
     * 
     */
    public boolean isSortable() {
        // Throws NullPointerException while sortable is unset.
        return sortable;
    }

    /**
     * Sets the value of the sortable property.
     * 
     */
    public void setSortable(boolean value) {
        this.sortable = value;
    }

    /**
     * Returns true if sortable is set.
     * 
     */
    public boolean isSetSortable() {
        return (this.sortable!= null);
    }

    /**
     * Unset potentially optional sortable.
     * 
     */
    public void unsetSortable() {
        this.sortable = null;
    }

    /**
     * Gets the value of the initialSortMode property.
     * 
     * @return
     *     possible object is
     *     {@link SortDirectionEnum }
     *     
     */
    public SortDirectionEnum getInitialSortMode() {
        // Null when the attribute is absent. It is stored independently of sortable, so a value
        // may be present while sortable is false.
        return initialSortMode;
    }

    /**
     * Sets the value of the initialSortMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link SortDirectionEnum }
     *     
     */
    public void setInitialSortMode(SortDirectionEnum value) {
        this.initialSortMode = value;
    }

    /**
     * Returns true if initialSortMode is set.
     * 
     */
    public boolean isSetInitialSortMode() {
        return (this.initialSortMode!= null);
    }

    /**
     * Gets the value of the horizontalCellSpacing property.
     * 
     */
    public int getHorizontalCellSpacing() {
        // Throws NullPointerException while horizontalCellSpacing is unset.
        return horizontalCellSpacing;
    }

    /**
     * Sets the value of the horizontalCellSpacing property.
     * 
     */
    public void setHorizontalCellSpacing(int value) {
        // Any int is stored, including negatives. No range check here.
        this.horizontalCellSpacing = value;
    }

    /**
     * Returns true if horizontalCellSpacing is set.
     * 
     */
    public boolean isSetHorizontalCellSpacing() {
        return (this.horizontalCellSpacing!= null);
    }

    /**
     * Unset potentially optional horizontalCellSpacing.
     * 
     */
    public void unsetHorizontalCellSpacing() {
        this.horizontalCellSpacing = null;
    }

    /**
     * Gets the value of the cellSelectionList property.
     * 
     */
    public boolean isCellSelectionList() {
        // Throws NullPointerException while cellSelectionList is unset.
        return cellSelectionList;
    }

    /**
     * Sets the value of the cellSelectionList property.
     * 
     */
    public void setCellSelectionList(boolean value) {
        this.cellSelectionList = value;
    }

    /**
     * Returns true if cellSelectionList is set.
     * 
     */
    public boolean isSetCellSelectionList() {
        return (this.cellSelectionList!= null);
    }

    /**
     * Unset potentially optional cellSelectionList.
     * 
     */
    public void unsetCellSelectionList() {
        this.cellSelectionList = null;
    }

    /**
     * Gets the value of the dynamicSelectionList property.
     * 
     */
    public boolean isDynamicSelectionList() {
        // Throws NullPointerException while dynamicSelectionList is unset.
        return dynamicSelectionList;
    }

    /**
     * Sets the value of the dynamicSelectionList property.
     * 
     */
    public void setDynamicSelectionList(boolean value) {
        this.dynamicSelectionList = value;
    }

    /**
     * Returns true if dynamicSelectionList is set.
     * 
     */
    public boolean isSetDynamicSelectionList() {
        return (this.dynamicSelectionList!= null);
    }

    /**
     * Unset potentially optional dynamicSelectionList.
     * 
     */
    public void unsetDynamicSelectionList() {
        this.dynamicSelectionList = null;
    }

    /**
     * Gets the value of the autoFilter property.
     * 
     */
    public boolean isAutoFilter() {
        // Throws NullPointerException while autoFilter is unset.
        return autoFilter;
    }

    /**
     * Sets the value of the autoFilter property.
     * 
     */
    public void setAutoFilter(boolean value) {
        this.autoFilter = value;
    }

    /**
     * Returns true if autoFilter is set.
     * 
     */
    public boolean isSetAutoFilter() {
        return (this.autoFilter!= null);
    }

    /**
     * Unset potentially optional autoFilter.
     * 
     */
    public void unsetAutoFilter() {
        this.autoFilter = null;
    }

    /**
     * Gets the value of the showTextAsTooltip property.
     * 
     */
    public boolean isShowTextAsTooltip() {
        // Throws NullPointerException while showTextAsTooltip is unset.
        return showTextAsTooltip;
    }

    /**
     * Sets the value of the showTextAsTooltip property.
     * 
     */
    public void setShowTextAsTooltip(boolean value) {
        this.showTextAsTooltip = value;
    }

    /**
     * Returns true if showTextAsTooltip is set.
     * 
     */
    public boolean isSetShowTextAsTooltip() {
        return (this.showTextAsTooltip!= null);
    }

    /**
     * Unset potentially optional showTextAsTooltip.
     * 
     */
    public void unsetShowTextAsTooltip() {
        this.showTextAsTooltip = null;
    }

    /**
     * Gets the value of the multiline property.
     * 
     */
    public boolean isMultiline() {
        // Throws NullPointerException while multiline is unset.
        return multiline;
    }

    /**
     * Sets the value of the multiline property.
     * 
     */
    public void setMultiline(boolean value) {
        this.multiline = value;
    }

    /**
     * Returns true if multiline is set.
     * 
     */
    public boolean isSetMultiline() {
        return (this.multiline!= null);
    }

    /**
     * Unset potentially optional multiline.
     * 
     */
    public void unsetMultiline() {
        this.multiline = null;
    }

    /**
     * Gets the value of the enableHtml property.
     * 
     */
    public boolean isEnableHtml() {
        // Throws NullPointerException while enableHtml is unset.
        return enableHtml;
    }

    /**
     * Sets the value of the enableHtml property.
     * 
     */
    public void setEnableHtml(boolean value) {
        this.enableHtml = value;
    }

    /**
     * Returns true if enableHtml is set.
     * 
     */
    public boolean isSetEnableHtml() {
        return (this.enableHtml!= null);
    }

    /**
     * Unset potentially optional enableHtml.
     * 
     */
    public void unsetEnableHtml() {
        this.enableHtml = null;
    }

    /**
     * Gets the value of the initiallyHidden property.
     * 
     */
    public boolean isInitiallyHidden() {
        // Throws NullPointerException while initiallyHidden is unset.
        return initiallyHidden;
    }

    /**
     * Sets the value of the initiallyHidden property.
     * 
     */
    public void setInitiallyHidden(boolean value) {
        this.initiallyHidden = value;
    }

    /**
     * Returns true if initiallyHidden is set.
     * 
     */
    public boolean isSetInitiallyHidden() {
        return (this.initiallyHidden!= null);
    }

    /**
     * Unset potentially optional initiallyHidden.
     * 
     */
    public void unsetInitiallyHidden() {
        this.initiallyHidden = null;
    }

    /**
     * Gets the value of the printColumnWidth property.
     * 
     */
    public int getPrintColumnWidth() {
        // Throws NullPointerException while printColumnWidth is unset. Guard with
        // isSetPrintColumnWidth.
        return printColumnWidth;
    }

    /**
     * Sets the value of the printColumnWidth property.
     * 
     */
    public void setPrintColumnWidth(int value) {
        this.printColumnWidth = value;
    }

    /**
     * Returns true if printColumnWidth is set.
     * 
     */
    public boolean isSetPrintColumnWidth() {
        return (this.printColumnWidth!= null);
    }

    /**
     * Unset potentially optional printColumnWidth.
     * 
     */
    public void unsetPrintColumnWidth() {
        this.printColumnWidth = null;
    }

    /**
     * Gets the value of the printColumnWidthFixed property.
     * 
     */
    public int getPrintColumnWidthFixed() {
        // Throws NullPointerException while printColumnWidthFixed is unset. Guard with
        // isSetPrintColumnWidthFixed.
        return printColumnWidthFixed;
    }

    /**
     * Sets the value of the printColumnWidthFixed property.
     * 
     */
    public void setPrintColumnWidthFixed(int value) {
        this.printColumnWidthFixed = value;
    }

    /**
     * Returns true if printColumnWidthFixed is set.
     * 
     */
    public boolean isSetPrintColumnWidthFixed() {
        return (this.printColumnWidthFixed!= null);
    }

    /**
     * Unset potentially optional printColumnWidthFixed.
     * 
     */
    public void unsetPrintColumnWidthFixed() {
        this.printColumnWidthFixed = null;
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
        // Null when the attribute is absent.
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
     * Gets the value of the hideText property.
     * 
     */
    public boolean isHideText() {
        // Throws NullPointerException while hideText is unset.
        return hideText;
    }

    /**
     * Sets the value of the hideText property.
     * 
     */
    public void setHideText(boolean value) {
        this.hideText = value;
    }

    /**
     * Returns true if hideText is set.
     * 
     */
    public boolean isSetHideText() {
        return (this.hideText!= null);
    }

    /**
     * Unset potentially optional hideText.
     * 
     */
    public void unsetHideText() {
        this.hideText = null;
    }

    /**
     * Gets the value of the sortLock property.
     * 
     */
    public boolean isSortLock() {
        // Throws NullPointerException while sortLock is unset.
        return sortLock;
    }

    /**
     * Sets the value of the sortLock property.
     * 
     */
    public void setSortLock(boolean value) {
        this.sortLock = value;
    }

    /**
     * Returns true if sortLock is set.
     * 
     */
    public boolean isSetSortLock() {
        return (this.sortLock!= null);
    }

    /**
     * Unset potentially optional sortLock.
     * 
     */
    public void unsetSortLock() {
        this.sortLock = null;
    }

    /**
     * Gets the value of the visibilityLock property.
     * 
     */
    public boolean isVisibilityLock() {
        // Throws NullPointerException while visibilityLock is unset.
        return visibilityLock;
    }

    /**
     * Sets the value of the visibilityLock property.
     * 
     */
    public void setVisibilityLock(boolean value) {
        this.visibilityLock = value;
    }

    /**
     * Returns true if visibilityLock is set.
     * 
     */
    public boolean isSetVisibilityLock() {
        return (this.visibilityLock!= null);
    }

    /**
     * Unset potentially optional visibilityLock.
     * 
     */
    public void unsetVisibilityLock() {
        this.visibilityLock = null;
    }

    /**
     * Gets the value of the dragLock property.
     * 
     */
    public boolean isDragLock() {
        // Throws NullPointerException while dragLock is unset.
        return dragLock;
    }

    /**
     * Sets the value of the dragLock property.
     * 
     */
    public void setDragLock(boolean value) {
        this.dragLock = value;
    }

    /**
     * Returns true if dragLock is set.
     * 
     */
    public boolean isSetDragLock() {
        return (this.dragLock!= null);
    }

    /**
     * Unset potentially optional dragLock.
     * 
     */
    public void unsetDragLock() {
        this.dragLock = null;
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
        // Null when absent. An empty string still counts as set.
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
        // Only null counts as unset. An empty string makes this true.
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
     * Gets the value of the selectionListSortType property.
     * 
     * @return
     *     possible object is
     *     {@link SortTypeEnum }
     *     
     */
    public SortTypeEnum getSelectionListSortType() {
        // Null when absent. It is independent of sortType.
        return selectionListSortType;
    }

    /**
     * Sets the value of the selectionListSortType property.
     * 
     * @param value
     *     allowed object is
     *     {@link SortTypeEnum }
     *     
     */
    public void setSelectionListSortType(SortTypeEnum value) {
        this.selectionListSortType = value;
    }

    /**
     * Returns true if selectionListSortType is set.
     * 
     */
    public boolean isSetSelectionListSortType() {
        return (this.selectionListSortType!= null);
    }

}
