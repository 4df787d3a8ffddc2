/*
 * Extends InputType with one optional string attribute, data, bound by field access.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "customInput")
public class CustomInput
    extends InputType
{

    /**
     * Null when the attribute is absent; setData(null) clears it, since there is no unset method.
     */
    @XmlAttribute(name = "data")
    protected String data;

    public String getData() {
        return data;
    }

    public void setData(String value) {
        this.data = value;
    }

    public boolean isSetData() {
        return (this.data != null);
    }

}
