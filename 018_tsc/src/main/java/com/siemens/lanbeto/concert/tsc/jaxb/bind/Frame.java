package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps the frame element. Its cmd attribute is optional, so a frame may carry no command at all.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "frame")
public class Frame
    extends DialogDataType
{

    @XmlAttribute(name = "cmd")
    protected FrameCmdEnum cmd;

    /**
     * Ruft den Wert der cmd-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link FrameCmdEnum }
     *     
     */
    public FrameCmdEnum getCmd() {
        return cmd;
    }

    /**
     * Legt den Wert der cmd-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link FrameCmdEnum }
     *     
     */
    public void setCmd(FrameCmdEnum value) {
        this.cmd = value;
    }

    /**
     * Prüft, ob die Cmd-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetCmd() {
        // Null means the attribute was absent. An explicit "none" yields NONE, and then this
        // returns true.
        return (this.cmd!= null);
    }

}
