package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{}componentType">
 *       &lt;sequence>
 *         &lt;choice maxOccurs="unbounded" minOccurs="0">
 *           &lt;element ref="{}panel"/>
 *           &lt;element ref="{}embeddedDialog"/>
 *         &lt;/choice>
 *       &lt;/sequence>
 *       &lt;attribute name="setLowerLayersInvisible" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "content"
})
@XmlRootElement(name = "overlayPane")
public class OverlayPane
        extends ComponentType {

    // Only Panel and EmbeddedDialog are mapped to element names, although the list is declared
    // with ComponentType. Both kinds share one list, so their document order is kept.
    @XmlElements({
        @XmlElement(name = "panel", type = Panel.class),
        @XmlElement(name = "embeddedDialog", type = EmbeddedDialog.class)
    })
    protected List<ComponentType> content;
    // A Boolean wrapper, so null stands for an absent attribute rather than false.
    @XmlAttribute(name = "setLowerLayersInvisible")
    protected Boolean setLowerLayersInvisible;

    /**
     * Gets the value of the content property.
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a convenience
     * add method. However, because the type of the property is
     * {@link java.util.List}, you can still add to the returned list without
     * assistance, as shown in the example below. This is the #getX + add
     * operation pattern.
     * <p>
     * To add a new item, do as follows:
     * <pre>
     * getContent().add(newItem);
     * </pre> Objects of the following type(s) are allowed in the list {@link Panel }
     * {@link EmbeddedDialog }.
     *
     * @return the live content list containing Panel and/or EmbeddedDialog
     * objects.
     */
    public List<ComponentType> getContent() {
        // The list is created lazily and the same live list is returned afterwards. Calling this
        // alone does not make isSetContent true.
        if (content == null) {
            content = new ArrayList<ComponentType>();
        }
        return content;
    }

    /**
     * Checks whether the content property is set.
     *
     * @return true if the content property is set.
     *
     */
    public boolean isSetContent() {
        // An empty list counts as unset, the same as a null one.
        return ((this.content != null) && (!this.content.isEmpty()));
    }

    /**
     * Unsets the content property such as by marking it null.
     *
     */
    public void unsetContent() {
        // Lists returned earlier by getContent are detached by this. The next getContent call
        // starts a new empty list.
        this.content = null;
    }

    /**
     * Gets the value of the setLowerLayersInvisible property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isSetLowerLayersInvisible() {
        // This is the value getter, not a presence check, despite the isSet prefix that comes from
        // the attribute name. It unboxes the field, so when the attribute is absent it throws
        // NullPointerException; call isSetSetLowerLayersInvisible first.
        return setLowerLayersInvisible;
    }

    /**
     * Sets the value of the setLowerLayersInvisible property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setSetLowerLayersInvisible(boolean value) {
        // The primitive argument is boxed, so after this call the attribute always counts as
        // present.
        this.setLowerLayersInvisible = value;
    }

    /**
     * Checks whether the setLowerLayersInvisible property is set.
     *
     * @return true if the setLowerLayersInvisible property is set.
     *
     */
    public boolean isSetSetLowerLayersInvisible() {
        // This is the presence check. It is easy to confuse with the getter
        // isSetLowerLayersInvisible above, which returns the value.
        return (this.setLowerLayersInvisible != null);
    }

    /**
     * Unsets the setLowerLayersInvisible property.
     *
     */
    public void unsetSetLowerLayersInvisible() {
        // Returns the attribute to the absent state. The getter must not be called until a value
        // is set again.
        this.setLowerLayersInvisible = null;
    }

}
