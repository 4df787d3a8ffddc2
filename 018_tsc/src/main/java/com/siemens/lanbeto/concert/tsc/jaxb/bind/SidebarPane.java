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
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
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
 *       &lt;attribute name="stateSaveKey" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "content"
})
@XmlRootElement(name = "sidebarPane")
public class SidebarPane
        extends ComponentType {

    // Panel and EmbeddedDialog children share one list in document order. When reading, the
    // element name picks the class; when writing, each item's class picks the element name, so
    // only these two classes have a mapping here.
    @XmlElements({
        @XmlElement(name = "panel", type = Panel.class),
        @XmlElement(name = "embeddedDialog", type = EmbeddedDialog.class)
    })
    protected List<ComponentType> content;
    // Null while the attribute is absent; setStateSaveKey(null) is the only way to clear it.
    @XmlAttribute(name = "stateSaveKey")
    protected String stateSaveKey;

    /**
     * Gets the value of the content property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the content property.</p>
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getContent().add(newItem);
     * </pre>
     * </p>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Panel }
     * {@link EmbeddedDialog }
     * 
     * 
     */
    public List<ComponentType> getContent() {
        // Created lazily so callers never get null. The field becomes non-null, but isSetContent
        // stays false until an item is added.
        if (content == null) {
            content = new ArrayList<ComponentType>();
        }
        return this.content;
    }

    /**
     * Returns true if the content list exists and is not empty.
     */
    public boolean isSetContent() {
        // An empty list counts as unset, the same as null.
        return ((this.content!= null)&&(!this.content.isEmpty()));
    }

    // Drops the list, so a reference obtained earlier from getContent is no longer attached to
    // this object.
    public void unsetContent() {
        this.content = null;
    }

    /**
     * Gets the value of the stateSaveKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStateSaveKey() {
        return stateSaveKey;
    }

    /**
     * Sets the value of the stateSaveKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStateSaveKey(String value) {
        this.stateSaveKey = value;
    }

    /**
     * Returns true if the stateSaveKey property is set.
     */
    public boolean isSetStateSaveKey() {
        return (this.stateSaveKey!= null);
    }

}
