package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 *     &lt;extension base="{}inputType">
 *       &lt;attribute name="cmd" type="{}SidebarCmdEnum" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "sidebarInput")
public class SidebarInput
        extends InputType {

    /**
     * Null while the cmd attribute is absent. There is no unset method, so setCmd(null) is the way
     * to clear it.
     */
    @XmlAttribute(name = "cmd")
    protected SidebarCmdEnum cmd;

    /**
     * Gets the value of the cmd property.
     *
     * @return
     *     possible object is
     *     {@link SidebarCmdEnum }
     *
     */
    public SidebarCmdEnum getCmd() {
        return cmd;
    }

    /**
     * Sets the value of the cmd property.
     *
     * @param value
     *     allowed object is
     *     {@link SidebarCmdEnum }
     *
     */
    public void setCmd(SidebarCmdEnum value) {
        this.cmd = value;
    }

    /**
     * Returns true if the cmd property is set.
     */
    public boolean isSetCmd() {
        // Only presence is tested; any SidebarCmdEnum constant counts as set.
        return (this.cmd!= null);
    }

}
