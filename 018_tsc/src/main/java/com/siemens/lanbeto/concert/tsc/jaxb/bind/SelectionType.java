package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "selectionType")
@XmlSeeAlso({
    TableInput.class,
    TreeInput.class,
    SelectionList.class
})
public class SelectionType
    extends InputType
{

    // Both selection attributes are raw strings. No parsing, and no check against the actual
    // items, happens here.
    @XmlAttribute(name = "selectedIndices")
    protected String selectedIndices;
    @XmlAttribute(name = "selectedNames")
    protected String selectedNames;
    @XmlAttribute(name = "singleSelection")
    protected Boolean singleSelection;
    @XmlAttribute(name = "requiresSelection")
    protected Boolean requiresSelection;
    @XmlAttribute(name = "scrollToVisible")
    protected String scrollToVisible;

    /**
     * Gets the value of the selectedIndices property.
     * 
     */
    public String getSelectedIndices() {
        return selectedIndices;
    }

    /**
     * Sets the value of the selectedIndices property.
     * 
     */
    public void setSelectedIndices(String value) {
        this.selectedIndices = value;
    }

    /**
     * Returns true if selectedIndices is set.
     * 
     */
    public boolean isSetSelectedIndices() {
        return (this.selectedIndices!= null);
    }

    /**
     * Gets the value of the selectedNames property.
     * 
     */
    public String getSelectedNames() {
        return selectedNames;
    }

    /**
     * Sets the value of the selectedNames property.
     * 
     */
    public void setSelectedNames(String value) {
        this.selectedNames = value;
    }

    /**
     * Returns true if selectedNames is set.
     * 
     */
    public boolean isSetSelectedNames() {
        return (this.selectedNames!= null);
    }

    /**
     * Gets the value of the singleSelection property.
     * 
     */
    public boolean isSingleSelection() {
        // An absent attribute reads as true. isSetSingleSelection is the only way to tell this
        // default from an explicit true.
        if (singleSelection == null) {
            return true;
        } else {
            return singleSelection;
        }
    }

    /**
     * Sets the value of the singleSelection property.
     * 
     */
    public void setSingleSelection(boolean value) {
        this.singleSelection = value;
    }

    /**
     * Returns true if singleSelection is set.
     * 
     */
    public boolean isSetSingleSelection() {
        return (this.singleSelection!= null);
    }

    /**
     * Unsets the singleSelection property.
     * 
     */
    public void unsetSingleSelection() {
        // Restores the default, so isSingleSelection then returns true, not false.
        this.singleSelection = null;
    }

    /**
     * Gets the value of the requiresSelection property.
     * 
     */
    public boolean isRequiresSelection() {
        // Same rule as singleSelection: absent means true.
        if (requiresSelection == null) {
            return true;
        } else {
            return requiresSelection;
        }
    }

    /**
     * Sets the value of the requiresSelection property.
     * 
     */
    public void setRequiresSelection(boolean value) {
        this.requiresSelection = value;
    }

    /**
     * Returns true if requiresSelection is set.
     * 
     */
    public boolean isSetRequiresSelection() {
        return (this.requiresSelection!= null);
    }

    /**
     * Unsets the requiresSelection property.
     * 
     */
    public void unsetRequiresSelection() {
        // After this, isRequiresSelection returns true again.
        this.requiresSelection = null;
    }

    /**
     * Gets the value of the scrollToVisible property.
     * 
     */
    public String getScrollToVisible() {
        return scrollToVisible;
    }

    /**
     * Sets the value of the scrollToVisible property.
     * 
     */
    public void setScrollToVisible(String value) {
        this.scrollToVisible = value;
    }

    /**
     * Returns true if scrollToVisible is set.
     * 
     */
    public boolean isSetScrollToVisible() {
        return (this.scrollToVisible!= null);
    }

}
