package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 	container for display elements aligned in one horizontal line.
 *
 * <p>
 * Java class for horizontalBox element declaration.
 * 
 * <p>
 * The following schema fragment specifies the expected
 * content contained within this class.
 * 
 * <pre>
 * &lt;element xmlns:ns="http://xmldb.org/xupdate" name="horizontalBox">
 *   &lt;complexType>
 *     &lt;complexContent>
 *       &lt;extension base="PanelType">
 *         &lt;attribute name="toolbarType" type="ToolbarTypeEnum" />
 *       &lt;/extension>
 *     &lt;/complexContent>
 *   &lt;/complexType>
 * &lt;/element>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "horizontalBox")
public class HorizontalBox
    extends PanelType
{

    /**
     * This is the only attribute added on top of those inherited from PanelType. XmlType name ""
     * makes the type anonymous, matching the anonymous complexType inside the horizontalBox
     * element declaration.
     */
    @XmlAttribute(name = "toolbarType")
    protected ToolbarTypeEnum toolbarType;

    /**
     * Gets the value of the toolbarType property.
     * 
     * @return
     *     possible object is
     *     {@link ToolbarTypeEnum }
     *     
     */
    public ToolbarTypeEnum getToolbarType() {
        return toolbarType;
    }

    /**
     * Sets the value of the toolbarType property.
     * 
     * @param value
     *     allowed object is
     *     {@link ToolbarTypeEnum }
     *     
     */
    public void setToolbarType(ToolbarTypeEnum value) {
        // Passing null removes toolbarType from the output. This setter is the only way to clear
        // it.
        this.toolbarType = value;
    }

    /**
     * Gets a value indicating whether the toolbarType property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the toolbarType property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetToolbarType() {
        // Only null counts as absent. Any non-null value is a ToolbarTypeEnum constant.
        return (this.toolbarType!= null);
    }

}
