package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/*
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{}textType">
 *       &lt;attribute name="style" type="{}TextStyleEnum" />
 *       &lt;attribute name="layoutRef" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="subsystem" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="operationId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="sequenceId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="topicRef" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "text")
public class Text
    extends TextType
{

    /**
     * Adds six attributes to the text, textNlsId, user1 to user4 and filter that are inherited
     * from TextType. Each one is null when absent and is then left out on output.
     */
    @XmlAttribute(name = "style")
    protected TextStyleEnum style;
    @XmlAttribute(name = "layoutRef")
    protected String layoutRef;
    @XmlAttribute(name = "subsystem")
    protected String subsystem;
    @XmlAttribute(name = "operationId")
    protected String operationId;
    @XmlAttribute(name = "sequenceId")
    protected String sequenceId;
    @XmlAttribute(name = "topicRef")
    protected String topicRef;

    /**
     * Gets the value of the style property.
     * 
     * @return
     *     possible object is
     *     {@link TextStyleEnum }
     *     
     */
    public TextStyleEnum getStyle() {
        // Null when the attribute is absent. Only IMPORTANCE, ATTENTION and CODE are possible
        // values.
        return style;
    }

    /**
     * Sets the value of the style property.
     * 
     * @param value
     *     allowed object is
     *     {@link TextStyleEnum }
     *     
     */
    public void setStyle(TextStyleEnum value) {
        this.style = value;
    }

    /**
     * Returns true if the style property is set.
     * 
     * 
     * @return
     *     true if the style property is set.
     */
    public boolean isSetStyle() {
        // There is no unset method here. setStyle(null) clears the style, and isSetStyle then
        // returns false.
        return this.style != null;
    }

    /**
     * Gets the value of the layoutRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLayoutRef() {
        // All String attributes of this class are returned as stored. An empty string counts as
        // set.
        return layoutRef;
    }

    /**
     * Sets the value of the layoutRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLayoutRef(String value) {
        this.layoutRef = value;
    }

    /**
     * Returns true if the layoutRef property is set.
     * 
     * 
     * @return
     *     true if the layoutRef property is set.
     */
    public boolean isSetLayoutRef() {
        // Reports presence only, so an empty layoutRef still returns true.
        return this.layoutRef != null;
    }

    /**
     * Gets the value of the subsystem property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubsystem() {
        return subsystem;
    }

    /**
     * Sets the value of the subsystem property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubsystem(String value) {
        // Passing null removes the attribute from marshalled output.
        this.subsystem = value;
    }

    /**
     * Returns true if the subsystem property is set.
     * 
     * 
     * @return
     *     true if the subsystem property is set.
     */
    public boolean isSetSubsystem() {
        return this.subsystem != null;
    }

    /**
     * Gets the value of the operationId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOperationId() {
        return operationId;
    }

    /**
     * Sets the value of the operationId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOperationId(String value) {
        this.operationId = value;
    }

    /**
     * Returns true if the operationId property is set.
     * 
     * 
     * @return
     *     true if the operationId property is set.
     */
    public boolean isSetOperationId() {
        // Reports presence only. The content of the id is not checked.
        return this.operationId != null;
    }

    /**
     * Gets the value of the sequenceId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSequenceId() {
        return sequenceId;
    }

    /**
     * Sets the value of the sequenceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSequenceId(String value) {
        this.sequenceId = value;
    }

    /**
     * Returns true if the sequenceId property is set.
     * 
     * 
     * @return
     *     true if the sequenceId property is set.
     */
    public boolean isSetSequenceId() {
        return this.sequenceId != null;
    }

    /**
     * Gets the value of the topicRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTopicRef() {
        return topicRef;
    }

    /**
     * Sets the value of the topicRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTopicRef(String value) {
        this.topicRef = value;
    }

    /**
     * Returns true if the topicRef property is set.
     * 
     * 
     * @return
     *     true if the topicRef property is set.
     */
    public boolean isSetTopicRef() {
        return this.topicRef != null;
    }

}
