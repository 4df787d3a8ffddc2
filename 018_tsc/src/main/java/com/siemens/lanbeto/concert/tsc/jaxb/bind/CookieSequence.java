/*
 * Binds the root element cookieSequence, which holds an optional CookieValues child, a repeated
 * dialogData child and two string attributes. propOrder fixes the child order on marshalling:
 * cookieValues first, then each dialogData entry.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cookieValues",
    "dialogData"
})
@XmlRootElement(name = "cookieSequence")
public class CookieSequence {

    protected CookieValues cookieValues;
    // Stays null until getDialogData is first called; there is no setter, so content is added
    // through the returned list.
    protected List<DialogData> dialogData;
    @XmlAttribute(name = "operationId", required = true)
    protected String operationId;
    @XmlAttribute(name = "sequenceId", required = true)
    protected String sequenceId;

    public CookieValues getCookieValues() {
        return cookieValues;
    }

    public void setCookieValues(CookieValues value) {
        this.cookieValues = value;
    }

    public boolean isSetCookieValues() {
        return (this.cookieValues != null);
    }

    // Creates the list lazily and returns the live list itself, so adding to it changes this
    // object; it never returns null.
    public List<DialogData> getDialogData() {
        if (dialogData == null) {
            dialogData = new ArrayList<DialogData>();
        }
        return this.dialogData;
    }

    // False both when the list was never created and when it is empty, so an empty list counts as
    // unset.
    public boolean isSetDialogData() {
        return ((this.dialogData!= null)&&(!this.dialogData.isEmpty()));
    }

    // Drops the list; the next getDialogData call starts a fresh empty one.
    public void unsetDialogData() {
        this.dialogData = null;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String value) {
        this.operationId = value;
    }

    public boolean isSetOperationId() {
        return (this.operationId != null);
    }

    public String getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(String value) {
        this.sequenceId = value;
    }

    public boolean isSetSequenceId() {
        return (this.sequenceId != null);
    }

}
