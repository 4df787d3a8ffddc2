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
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;choice maxOccurs="unbounded" minOccurs="0">
 *           &lt;element ref="{}operation"/>
 *           &lt;element ref="{}operationObject"/>
 *         &lt;/choice>
 *       &lt;/sequence>
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="text" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="tooltip" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "content"
})
@XmlRootElement(name = "operationObject")
public class OperationObject {

    // Operation and OperationObject children share one list, so their document order is kept. The
    // element name decides which class is unmarshalled, and the runtime class decides which
    // element name is written.
    @XmlElements({
        @XmlElement(name = "operation", type = Operation.class),
        @XmlElement(name = "operationObject", type = OperationObject.class)
    })
    protected List<Object> content;
    // This attribute is required by the schema but not checked here. A null id is simply reported
    // as unset.
    @XmlAttribute(name = "id", required = true)
    protected String id;
    @XmlAttribute(name = "text", required = true)
    protected String text;
    @XmlAttribute(name = "tooltip")
    protected String tooltip;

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
     * </pre> Objects of the following type(s) are allowed in the list {@link Operation }
     * {@link OperationObject }.
     *
     * @return the live content list containing Operation and/or
     * OperationObject objects.
     */
    public List<Object> getContent() {
        // The list is created lazily and the same live list is returned afterwards. A fresh object
        // allocates an empty list here, but isSetContent stays false until something is added.
        if (content == null) {
            content = new ArrayList<Object>();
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
        // Lists returned earlier by getContent are detached by this. Later additions to them no
        // longer reach this object, and the next getContent call creates a new list.
        this.content = null;
    }

    /**
     * Gets the value of the id property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Checks whether the id property is set.
     *
     * @return true if the id property is set.
     *
     */
    public boolean isSetId() {
        return (this.id != null);
    }

    /**
     * Gets the value of the text property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the value of the text property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setText(String value) {
        this.text = value;
    }

    /**
     * Checks whether the text property is set.
     *
     * @return true if the text property is set.
     *
     */
    public boolean isSetText() {
        return (this.text != null);
    }

    /**
     * Gets the value of the tooltip property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTooltip() {
        return tooltip;
    }

    /**
     * Sets the value of the tooltip property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTooltip(String value) {
        this.tooltip = value;
    }

    /**
     * Checks whether the tooltip property is set.
     *
     * @return true if the tooltip property is set.
     *
     */
    public boolean isSetTooltip() {
        return (this.tooltip != null);
    }

}
