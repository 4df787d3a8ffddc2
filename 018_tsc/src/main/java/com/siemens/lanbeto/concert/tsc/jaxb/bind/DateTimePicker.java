/*
 * Maps the dateTimePicker XML element to a component with one optional durationInput attribute.
 * The nullable Boolean field records whether the attribute was present at all, which the isSet and
 * unset methods expose.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "dateTimePicker")
public class DateTimePicker
        extends ComponentType {

    @XmlAttribute(name = "durationInput")
    protected Boolean durationInput;

    /**
     * Gets the value of the durationInput property.
     *
     */
    public boolean isDurationInput() {
        // Auto-unboxing throws NullPointerException while the attribute is unset, so check
        // isSetDurationInput first.
        return durationInput;
    }

    /**
     * Sets the value of the durationInput property.
     *
     */
    public void setDurationInput(boolean value) {
        this.durationInput = value;
    }

    public boolean isSetDurationInput() {
        return (this.durationInput != null);
    }

    public void unsetDurationInput() {
        this.durationInput = null;
    }

}
