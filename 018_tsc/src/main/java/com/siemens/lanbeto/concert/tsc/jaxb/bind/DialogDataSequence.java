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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "content"
})
@XmlRootElement(name = "dialogDataSequence")
public class DialogDataSequence {

    // The element name selects the class: dlg gives Dlg and dlgReference gives DlgReference. The
    // list keeps document order. Only these two classes map to an element on output.
    @XmlElements({
        @XmlElement(name = "dlg", type = Dlg.class),
        @XmlElement(name = "dlgReference", type = DlgReference.class)
    })
    protected List<Object> content;
    // The schema requires operationId and text, yet the setters accept null and there is no unset.
    // A null value simply omits the attribute on output.
    @XmlAttribute(name = "operationId", required = true)
    protected String operationId;
    @XmlAttribute(name = "description")
    protected String description;
    @XmlAttribute(name = "requiredPermission")
    protected String requiredPermission;
    @XmlAttribute(name = "text", required = true)
    protected String text;
    @XmlAttribute(name = "textNlsId")
    protected String textNlsId;

    /**
     * Gets the value of the content property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the content property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getContent().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Dlg } {@link DlgReference }
     *
     *
     */
    public List<Object> getContent() {
        // Creates the list on first call so callers can add to it directly. Binding reads the
        // field, so a list never requested stays null and writes no elements.
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

    public boolean isSetContent() {
        // An empty list counts as not set, even after getContent has created it.
        return ((this.content != null) && (!this.content.isEmpty()));
    }

    public void unsetContent() {
        // Detaches any list already returned by getContent. Later changes made through that
        // reference no longer reach this object.
        this.content = null;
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

    public boolean isSetOperationId() {
        return (this.operationId != null);
    }

    /**
     * Gets the value of the description property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDescription(String value) {
        this.description = value;
    }

    public boolean isSetDescription() {
        return (this.description != null);
    }

    /**
     * Gets the value of the requiredPermission property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRequiredPermission() {
        return requiredPermission;
    }

    /**
     * Sets the value of the requiredPermission property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setRequiredPermission(String value) {
        this.requiredPermission = value;
    }

    public boolean isSetRequiredPermission() {
        return (this.requiredPermission != null);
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

    public boolean isSetText() {
        return (this.text != null);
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

    public boolean isSetTextNlsId() {
        return (this.textNlsId != null);
    }

}
