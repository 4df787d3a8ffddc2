package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Inherits the InputType attributes and adds only selected.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "selectionItem")
public class SelectionItem
    extends InputType
{

    /**
     * No default applies: isSelected throws NullPointerException when the attribute is absent, so
     * check isSetSelected first.
     */
    @XmlAttribute(name = "selected")
    protected Boolean selected;

    /**
     * Gets the value of the selected property.
     * 
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * Sets the value of the selected property.
     * 
     */
    public void setSelected(boolean value) {
        this.selected = value;
    }

    /**
     * Returns true if selected is set.
     * 
     */
    public boolean isSetSelected() {
        return (this.selected!= null);
    }

    /**
     * Unsets the selected property.
     * 
     */
    public void unsetSelected() {
        this.selected = null;
    }

}
