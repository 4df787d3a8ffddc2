package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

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
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}section" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element ref="{}caption2" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="layoutRef" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="subsystem" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="operationId" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="sequenceId" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="topicRef" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="text" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="textNlsId" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="user1" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="user2" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="user3" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="user4" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="refType" type="{}HelpRefTypeEnum" /&gt;
 *       &lt;attribute name="filter" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="contentRefId" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="contentNumber" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "section",
    "caption2"
})
@XmlRootElement(name = "caption1")
public class Caption1 {

    // With field access these lists map to child elements named after the field, written in
    // propOrder: every section before any caption2.
    protected List<Section> section;
    protected List<Caption2> caption2;
    // All attributes below are optional; null means absent and is left out when marshalled.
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
    @XmlAttribute(name = "text")
    protected String text;
    @XmlAttribute(name = "textNlsId")
    protected String textNlsId;
    @XmlAttribute(name = "user1")
    protected String user1;
    @XmlAttribute(name = "user2")
    protected String user2;
    @XmlAttribute(name = "user3")
    protected String user3;
    @XmlAttribute(name = "user4")
    protected String user4;
    // Unlike the other attributes this one is typed by HelpRefTypeEnum, so its XML text is mapped
    // to a constant instead of kept as a string.
    @XmlAttribute(name = "refType")
    protected HelpRefTypeEnum refType;
    @XmlAttribute(name = "filter")
    protected String filter;
    @XmlAttribute(name = "contentRefId")
    protected String contentRefId;
    @XmlAttribute(name = "contentNumber")
    protected String contentNumber;

    /**
     * Gets the value of the section property.
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the section property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSection().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Section }
     * 
     * 
     */
    public List<Section> getSection() {
        // Creates the list on first access, so callers never get null, even when the XML held no
        // section elements.
        if (section == null) {
            section = new ArrayList<Section>();
        }
        return this.section;
    }

    /**
     * Returns true if section is set
     */
    public boolean isSetSection() {
        // An empty list counts as unset, so calling getSection alone, which creates an empty list,
        // does not make this true.
        return ((this.section!= null)&&(!this.section.isEmpty()));
    }

    /**
     * Unsets the section property.
     */
    public void unsetSection() {
        // A list obtained earlier from getSection is detached by this; later changes to it no
        // longer reach this object, and the next getSection returns a fresh empty list.
        this.section = null;
    }

    /**
     * Gets the value of the caption2 property.
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the caption2 property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCaption2().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Caption2 }
     * 
     * 
     */
    public List<Caption2> getCaption2() {
        // Creates the list on first access, so callers never get null, even when the XML held no
        // caption2 elements.
        if (caption2 == null) {
            caption2 = new ArrayList<Caption2>();
        }
        return this.caption2;
    }

    /**
     * Returns true if caption2 is set
     */
    public boolean isSetCaption2() {
        // An empty list counts as unset, so calling getCaption2 alone does not make this true.
        return ((this.caption2!= null)&&(!this.caption2.isEmpty()));
    }

    /**
     * Unsets the caption2 property.
     */
    public void unsetCaption2() {
        // A list obtained earlier from getCaption2 is detached by this; the next getCaption2
        // returns a fresh empty list.
        this.caption2 = null;
    }

    /**
     * Gets the value of the layoutRef property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLayoutRef() {
        return layoutRef;
    }

    /**
     * Sets the value of the layoutRef property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setLayoutRef(String value) {
        // There are no unset methods for the attributes; passing null to a setter is how an
        // attribute is cleared.
        this.layoutRef = value;
    }

    /**
     * Returns true if layoutRef is set.
     */
    public boolean isSetLayoutRef() {
        // Tests only for null, so an empty string still counts as set; the other attribute isSet
        // methods follow the same rule.
        return (this.layoutRef!= null);
    }

    /**
     * Gets the value of the subsystem property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSubsystem() {
        return subsystem;
    }

    /**
     * Sets the value of the subsystem property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setSubsystem(String value) {
        this.subsystem = value;
    }

    /**
     * Returns true if subsystem is set.
     */
    public boolean isSetSubsystem() {
        return (this.subsystem!= null);
    }

    /**
     * Gets the value of the operationId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOperationId() {
        return operationId;
    }

    /**
     * Sets the value of the operationId property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setOperationId(String value) {
        this.operationId = value;
    }

    /**
     * Returns true if operationId is set.
     */
    public boolean isSetOperationId() {
        return (this.operationId!= null);
    }

    /**
     * Gets the value of the sequenceId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSequenceId() {
        return sequenceId;
    }

    /**
     * Sets the value of the sequenceId property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setSequenceId(String value) {
        this.sequenceId = value;
    }

    /**
     * Returns true if sequenceId is set.
     */
    public boolean isSetSequenceId() {
        return (this.sequenceId!= null);
    }

    /**
     * Gets the value of the topicRef property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTopicRef() {
        return topicRef;
    }

    /**
     * Sets the value of the topicRef property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTopicRef(String value) {
        this.topicRef = value;
    }

    /**
     * Returns true if topicRef is set.
     */
    public boolean isSetTopicRef() {
        return (this.topicRef!= null);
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
     * Returns true if text is set.
     */
    public boolean isSetText() {
        return (this.text!= null);
    }

    /**
     * Gets the value of the textNlsId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTextNlsId() {
        return textNlsId;
    }

    /**
     * Sets the value of the textNlsId property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTextNlsId(String value) {
        this.textNlsId = value;
    }

    /**
     * Returns true if textNlsId is set.
     */
    public boolean isSetTextNlsId() {
        return (this.textNlsId!= null);
    }

    /**
     * Gets the value of the user1 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUser1() {
        return user1;
    }

    /**
     * Sets the value of the user1 property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setUser1(String value) {
        this.user1 = value;
    }

    /**
     * Returns true if user1 is set.
     */
    public boolean isSetUser1() {
        return (this.user1!= null);
    }

    /**
     * Gets the value of the user2 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUser2() {
        return user2;
    }

    /**
     * Sets the value of the user2 property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setUser2(String value) {
        this.user2 = value;
    }

    /**
     * Returns true if user2 is set.
     */
    public boolean isSetUser2() {
        return (this.user2!= null);
    }

    /**
     * Gets the value of the user3 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUser3() {
        return user3;
    }

    /**
     * Sets the value of the user3 property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setUser3(String value) {
        this.user3 = value;
    }

    /**
     * Returns true if user3 is set.
     */
    public boolean isSetUser3() {
        return (this.user3!= null);
    }

    /**
     * Gets the value of the user4 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUser4() {
        return user4;
    }

    /**
     * Sets the value of the user4 property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setUser4(String value) {
        this.user4 = value;
    }

    /**
     * Returns true if user4 is set.
     */
    public boolean isSetUser4() {
        return (this.user4!= null);
    }

    /**
     * Gets the value of the refType property.
     * 
     * @return possible object is {@link HelpRefTypeEnum }
     * 
     */
    public HelpRefTypeEnum getRefType() {
        return refType;
    }

    /**
     * Sets the value of the refType property.
     * 
     * @param value allowed object is {@link HelpRefTypeEnum }
     * 
     */
    public void setRefType(HelpRefTypeEnum value) {
        this.refType = value;
    }

    /**
     * Returns true if refType is set.
     */
    public boolean isSetRefType() {
        return (this.refType!= null);
    }

    /**
     * Gets the value of the filter property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFilter() {
        return filter;
    }

    /**
     * Sets the value of the filter property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFilter(String value) {
        this.filter = value;
    }

    /**
     * Returns true if filter is set.
     */
    public boolean isSetFilter() {
        return (this.filter!= null);
    }

    /**
     * Gets the value of the contentRefId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getContentRefId() {
        return contentRefId;
    }

    /**
     * Sets the value of the contentRefId property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setContentRefId(String value) {
        this.contentRefId = value;
    }

    /**
     * Returns true if contentRefId is set.
     */
    public boolean isSetContentRefId() {
        return (this.contentRefId!= null);
    }

    /**
     * Gets the value of the contentNumber property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getContentNumber() {
        return contentNumber;
    }

    /**
     * Sets the value of the contentNumber property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setContentNumber(String value) {
        this.contentNumber = value;
    }

    /**
     * Returns true if contentNumber is set.
     */
    public boolean isSetContentNumber() {
        return (this.contentNumber!= null);
    }

}
