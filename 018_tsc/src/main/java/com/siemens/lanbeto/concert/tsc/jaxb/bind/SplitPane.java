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
 *       &lt;attribute name="verticalOrientation" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="dividerSize" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="dividerLocation" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="dividerLocationSaveKey" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="dividerResizeWeight" type="{}DividerResizeWeightEnum" />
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
@XmlRootElement(name = "splitPane")
public class SplitPane
        extends ComponentType {

    // Panel and EmbeddedDialog children share one list in document order. When reading, the
    // element name picks the class; when writing, the item's class picks the element name, so only
    // these two classes have a mapping here.
    @XmlElements({
        @XmlElement(name = "panel", type = Panel.class),
        @XmlElement(name = "embeddedDialog", type = EmbeddedDialog.class)
    })
    protected List<ComponentType> content;
    // The Boolean and Integer fields stay null while absent. Their primitive getters throw
    // NullPointerException in that state, so check the matching isSet method first.
    @XmlAttribute(name = "verticalOrientation")
    protected Boolean verticalOrientation;
    // dividerSize and dividerLocation are stored as given, with no range check, so negative values
    // pass.
    @XmlAttribute(name = "dividerSize")
    protected Integer dividerSize;
    @XmlAttribute(name = "dividerLocation")
    protected Integer dividerLocation;
    // There is no unset method; setDividerLocationSaveKey(null) clears it.
    @XmlAttribute(name = "dividerLocationSaveKey")
    protected String dividerLocationSaveKey;
    @XmlAttribute(name = "dividerResizeWeight")
    protected DividerResizeWeightEnum dividerResizeWeight;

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
        // Created lazily so callers never get null. isSetContent stays false until an item is
        // added.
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

    // Detaches any list a caller obtained from getContent.
    public void unsetContent() {
        this.content = null;
    }

    /**
     * Gets the value of the verticalOrientation property.
     * 
     */
    public boolean isVerticalOrientation() {
        // Throws NullPointerException while verticalOrientation is unset.
        return verticalOrientation;
    }

    /**
     * Sets the value of the verticalOrientation property.
     * 
     */
    public void setVerticalOrientation(boolean value) {
        this.verticalOrientation = value;
    }

    /**
     * Returns true if any previous call to {@link #setVerticalOrientation} was not followed by
     * {@link #unsetVerticalOrientation}.
     */
    public boolean isSetVerticalOrientation() {
        return (this.verticalOrientation!= null);
    }

    public void unsetVerticalOrientation() {
        this.verticalOrientation = null;
    }

    /**
     * Gets the value of the dividerSize property.
     * 
     */
    public int getDividerSize() {
        // Unboxes dividerSize, which throws NullPointerException unless isSetDividerSize is true.
        return dividerSize;
    }

    /**
     * Sets the value of the dividerSize property.
     * 
     */
    public void setDividerSize(int value) {
        // Any int is accepted. Afterwards isSetDividerSize is true until unsetDividerSize.
        this.dividerSize = value;
    }

    /**
     * Returns true if any previous call to {@link #setDividerSize} was not followed by
     * {@link #unsetDividerSize}.
     */
    public boolean isSetDividerSize() {
        return (this.dividerSize!= null);
    }

    public void unsetDividerSize() {
        this.dividerSize = null;
    }

    /**
     * Gets the value of the dividerLocation property.
     * 
     */
    public int getDividerLocation() {
        // Unboxes dividerLocation, which throws NullPointerException unless isSetDividerLocation
        // is true.
        return dividerLocation;
    }

    /**
     * Sets the value of the dividerLocation property.
     * 
     */
    public void setDividerLocation(int value) {
        this.dividerLocation = value;
    }

    /**
     * Returns true if any previous call to {@link #setDividerLocation} was not followed by
     * {@link #unsetDividerLocation}.
     */
    public boolean isSetDividerLocation() {
        return (this.dividerLocation!= null);
    }

    public void unsetDividerLocation() {
        this.dividerLocation = null;
    }

    /**
     * Gets the value of the dividerLocationSaveKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDividerLocationSaveKey() {
        return dividerLocationSaveKey;
    }

    /**
     * Sets the value of the dividerLocationSaveKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDividerLocationSaveKey(String value) {
        this.dividerLocationSaveKey = value;
    }

    /**
     * Returns true if the dividerLocationSaveKey property is set.
     */
    public boolean isSetDividerLocationSaveKey() {
        return (this.dividerLocationSaveKey!= null);
    }

    /**
     * Gets the value of the dividerResizeWeight property.
     * 
     * @return
     *     possible object is
     *     {@link DividerResizeWeightEnum }
     *     
     */
    public DividerResizeWeightEnum getDividerResizeWeight() {
        return dividerResizeWeight;
    }

    /**
     * Sets the value of the dividerResizeWeight property.
     * 
     * @param value
     *     allowed object is
     *     {@link DividerResizeWeightEnum }
     *     
     */
    public void setDividerResizeWeight(DividerResizeWeightEnum value) {
        this.dividerResizeWeight = value;
    }

    /**
     * Returns true if the dividerResizeWeight property is set.
     */
    public boolean isSetDividerResizeWeight() {
        return (this.dividerResizeWeight!= null);
    }

}
