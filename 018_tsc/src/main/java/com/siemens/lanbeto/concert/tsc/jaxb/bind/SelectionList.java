package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The selectionItem children are the only element content. The singleSelection and
 * requiresSelection defaults come from SelectionType.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "selectionItem", })
@XmlRootElement(name = "selectionList")
public class SelectionList
    extends SelectionType
{

    protected List<SelectionItem> selectionItem;
    @XmlAttribute(name = "editable")
    protected Boolean editable;
    @XmlAttribute(name = "cellSelectionList")
    protected Boolean cellSelectionList;

    /**
     * Gets the value of the selectionItem property.
     * 
     */
    public List<SelectionItem> getSelectionItem() {
        // Returns the live list, created on first call; callers add items to it directly because
        // there is no setter.
        if (selectionItem == null) {
            selectionItem = new ArrayList<SelectionItem>();
        }
        return this.selectionItem;
    }

    /**
     * Returns true if selectionItem is set.
     * 
     */
    public boolean isSetSelectionItem() {
        // An empty list reads as unset, just like null.
        return ((this.selectionItem!= null)&&(!this.selectionItem.isEmpty()));
    }

    /**
     * Unsets the selectionItem property.
     * 
     */
    public void unsetSelectionItem() {
        this.selectionItem = null;
    }

    /**
     * Gets the value of the editable property.
     * 
     */
    public boolean isEditable() {
        // Throws NullPointerException when editable is absent. isCellSelectionList behaves the
        // same way.
        return editable;
    }

    /**
     * Sets the value of the editable property.
     * 
     */
    public void setEditable(boolean value) {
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
     * Unsets the editable property.
     * 
     */
    public void unsetEditable() {
        this.editable = null;
    }

    /**
     * Gets the value of the cellSelectionList property.
     * 
     */
    public boolean isCellSelectionList() {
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
     * Unsets the cellSelectionList property.
     * 
     */
    public void unsetCellSelectionList() {
        this.cellSelectionList = null;
    }

}
