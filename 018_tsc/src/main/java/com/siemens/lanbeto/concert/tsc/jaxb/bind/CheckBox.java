package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{}ComponentType"&gt;
 *       &lt;attribute name="selectionSaveKey" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "checkBox")
public class CheckBox
    extends ComponentType
{

    /**
     * Optional attribute; null means absent and is left out when marshalled.
     */
    @XmlAttribute(name = "selectionSaveKey")
    protected String selectionSaveKey;

    /**
     * Gets the value of the selectionSaveKey property.
     */
    public String getSelectionSaveKey() {
        return selectionSaveKey;
    }

    /**
     * Sets the value of the selectionSaveKey property.
     */
    public void setSelectionSaveKey(String value) {
        // No unset method exists, so passing null is the only way to clear the key.
        this.selectionSaveKey = value;
    }

    /**
     * Returns true if selectionSaveKey is set.
     */
    public boolean isSetSelectionSaveKey() {
        // Tests only for null, so an empty string still counts as set.
        return (this.selectionSaveKey!= null);
    }

}
