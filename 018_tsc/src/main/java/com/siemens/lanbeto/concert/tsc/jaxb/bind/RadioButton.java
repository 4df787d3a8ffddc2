package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element radioButton; the same class is also accepted inside a panel's content list under
 * that name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "")
@XmlRootElement(
    name = "radioButton")
public class RadioButton extends ComponentType
{

    /**
     * Both attributes are optional strings and stay null when absent. There are no unset methods,
     * so clear them with set...(null). Their values are stored unchecked.
     */
    @XmlAttribute(
        name = "buttonGroupId")
    protected String buttonGroupId;
    @XmlAttribute(
        name = "selectionSaveKey")
    protected String selectionSaveKey;

    /**
     * Gets the value of the buttonGroupId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getButtonGroupId()
    {
        return buttonGroupId;
    }

    /**
     * Sets the value of the buttonGroupId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setButtonGroupId(String value)
    {
        this.buttonGroupId = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetButtonGroupId()
    {
        return (this.buttonGroupId != null);
    }

    /**
     * Gets the value of the selectionSaveKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSelectionSaveKey()
    {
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
    public void setSelectionSaveKey(String value)
    {
        this.selectionSaveKey = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetSelectionSaveKey()
    {
        return (this.selectionSaveKey != null);
    }

}
