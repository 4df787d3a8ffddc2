package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 	cell with help text.
 *
 * <p>
 * Java class for helpCell element declaration.
 * 
 * <p>
 * The following schema fragment specifies the expected
 * content contained within this class.
 * 
 * <pre>
 * &lt;element xmlns:ns="http://xmldb.org/xupdate" name="helpCell">
 *   &lt;complexType>
 *     &lt;simpleContent>
 *       &lt;extension base="TextType">
 *         &lt;attribute name="subsystem" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="operationId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="sequenceId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="topicRef" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;/extension>
 *     &lt;/simpleContent>
 *   &lt;/complexType>
 * &lt;/element>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "helpCell")
public class HelpCell
    extends TextType
{

    /**
     * FIELD access binds these fields directly. JAXB reads and writes them without calling the
     * accessors below, so logic added to a getter or setter does not run during marshalling or
     * unmarshalling. Each of the four attributes is optional, and a null field leaves that
     * attribute out of the output.
     */
    @XmlAttribute(name = "subsystem")
    protected String subsystem;
    @XmlAttribute(name = "operationId")
    protected String operationId;
    @XmlAttribute(name = "sequenceId")
    protected String sequenceId;
    @XmlAttribute(name = "topicRef")
    protected String topicRef;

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
        // Passing null clears the attribute. String attributes have no separate unset method, so
        // this setter is the only way to remove one.
        this.subsystem = value;
    }

    /**
     * Gets a value indicating whether the subsystem property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the subsystem property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetSubsystem() {
        // Only null counts as absent. An empty string is reported as set and is still written as
        // an empty attribute.
        return (this.subsystem!= null);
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
     * Gets a value indicating whether the operationId property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the operationId property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetOperationId() {
        // Same rule as isSetSubsystem: an empty string is set, and only null is absent.
        return (this.operationId!= null);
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
     * Gets a value indicating whether the sequenceId property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the sequenceId property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetSequenceId() {
        return (this.sequenceId!= null);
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
     * Gets a value indicating whether the topicRef property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the topicRef property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetTopicRef() {
        return (this.topicRef!= null);
    }

}
