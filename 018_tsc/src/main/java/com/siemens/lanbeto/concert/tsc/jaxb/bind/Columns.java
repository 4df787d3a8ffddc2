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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "content"
})
@XmlRootElement(name = "columns")
public class Columns {

    // The element name picks the subclass created on unmarshal. All listed kinds share one list,
    // so document order between different kinds is kept.
    @XmlElements({
        @XmlElement(name = "textInput", type = TextInput.class),
        @XmlElement(name = "numberInput", type = NumberInput.class),
        @XmlElement(name = "floatInput", type = FloatInput.class),
        @XmlElement(name = "doubleInput", type = DoubleInput.class),
        @XmlElement(name = "booleanInput", type = BooleanInput.class),
        @XmlElement(name = "staticText", type = StaticText.class),
        @XmlElement(name = "dateInput", type = DateInput.class),
        @XmlElement(name = "timeInput", type = TimeInput.class),
        @XmlElement(name = "durationInput", type = DurationInput.class),
        @XmlElement(name = "dateTimeInput", type = DateTimeInput.class),
        @XmlElement(name = "utcTime", type = UtcTime.class),
        @XmlElement(name = "selectionList", type = SelectionList.class),
        @XmlElement(name = "staticBitmap", type = StaticBitmap.class),
        @XmlElement(name = "customInput", type = CustomInput.class),
        @XmlElement(name = "mixedInput", type = MixedInput.class)
    })
    protected List<InputType> content;
    // Null means the attribute is absent, and isDontSubmit would then throw NullPointerException.
    @XmlAttribute(name = "dontSubmit")
    protected Boolean dontSubmit;

    /**
     * Gets the value of the content property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the content property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getContent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TextInput }
     * {@link NumberInput }
     * {@link FloatInput }
     * {@link DoubleInput }
     * {@link BooleanInput }
     * {@link StaticText }
     * {@link DateInput }
     * {@link TimeInput }
     * {@link DurationInput }
     * {@link DateTimeInput }
     * {@link UtcTime }
     * {@link SelectionList }
     * {@link StaticBitmap }
     * {@link CustomInput }
     * {@link MixedInput }
     * 
     * 
     */
    public List<InputType> getContent() {
        // Created lazily so callers never receive null. Items added to the returned list go
        // straight into this object.
        if (content == null) {
            content = new ArrayList<InputType>();
        }
        return this.content;
    }

    /**
     * Returns true if content is set.
     * 
     */
    public boolean isSetContent() {
        // An empty list counts as unset, just like null. Calling getContent alone never makes this
        // true.
        return ((this.content!= null)&&(!this.content.isEmpty()));
    }

    /**
     * Unset potentially optional content.
     * 
     */
    public void unsetContent() {
        // Drops the list. A reference obtained earlier from getContent no longer affects this
        // object, and the next getContent starts a new empty list.
        this.content = null;
    }

    /**
     * Gets the value of the dontSubmit property.
     * 
     */
    public boolean isDontSubmit() {
        // Unboxing throws NullPointerException while dontSubmit is unset. Check isSetDontSubmit
        // first.
        return dontSubmit;
    }

    /**
     * Sets the value of the dontSubmit property.
     * 
     */
    public void setDontSubmit(boolean value) {
        this.dontSubmit = value;
    }

    /**
     * Returns true if dontSubmit is set.
     * 
     */
    public boolean isSetDontSubmit() {
        return (this.dontSubmit!= null);
    }

    /**
     * Unset potentially optional dontSubmit.
     * 
     */
    public void unsetDontSubmit() {
        this.dontSubmit = null;
    }

}
