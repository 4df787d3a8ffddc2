package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base for the dialogData and frame elements. XmlSeeAlso registers both subclasses, so a context
 * built from this type also knows their elements. Because it extends InputType, a dialog can
 * appear as an item of another dialog's content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dialogDataType", propOrder = {
    "content"
})
@XmlSeeAlso( {
    DialogData.class,
    Frame.class
})
public class DialogDataType
        extends InputType {

    // The element name picks the concrete class, and every listed class must be an InputType.
    // Frame is both a content item and a subclass, so frames can nest inside frames to any depth.
    // Items keep document order.
    @XmlElements({
        @XmlElement(name = "textInput", type = TextInput.class),
        @XmlElement(name = "numberInput", type = NumberInput.class),
        @XmlElement(name = "floatInput", type = FloatInput.class),
        @XmlElement(name = "doubleInput", type = DoubleInput.class),
        @XmlElement(name = "booleanInput", type = BooleanInput.class),
        @XmlElement(name = "triStateInput", type = TriStateInput.class),
        @XmlElement(name = "staticText", type = StaticText.class),
        @XmlElement(name = "staticBitmap", type = StaticBitmap.class),
        @XmlElement(name = "dateInput", type = DateInput.class),
        @XmlElement(name = "timeInput", type = TimeInput.class),
        @XmlElement(name = "durationInput", type = DurationInput.class),
        @XmlElement(name = "dateTimeInput", type = DateTimeInput.class),
        @XmlElement(name = "utcTime", type = UtcTime.class),
        @XmlElement(name = "customInput", type = CustomInput.class),
        @XmlElement(name = "treeInput", type = TreeInput.class),
        @XmlElement(name = "tableInput", type = TableInput.class),
        @XmlElement(name = "selectionList", type = SelectionList.class),
        @XmlElement(name = "frame", type = Frame.class),
        @XmlElement(name = "sidebarInput", type = SidebarInput.class),
        @XmlElement(name = "action", type = Action.class),
        @XmlElement(name = "actionList", type = ActionList.class),
        @XmlElement(name = "messageBoxInput", type = MessageBoxInput.class),
        @XmlElement(name = "colorInput", type = ColorInput.class),
        @XmlElement(name = "spellCheckInput", type = SpellCheckInput.class)
    })
    protected List<InputType> content;
    // Null when the attribute is absent. No default dialog type is applied here.
    @XmlAttribute(name = "dialogType")
    protected DialogDataTypeEnum dialogType;
    @XmlAttribute(name = "addDialogType")
    protected AddDialogDataTypeEnum addDialogType;
    // The Boolean and Integer wrappers keep an absent attribute distinct from false or 0. Their
    // primitive getters unbox and throw NullPointerException while the field is null.
    @XmlAttribute(name = "singleton")
    protected Boolean singleton;
    @XmlAttribute(name = "closeRoutingDialogs")
    protected Boolean closeRoutingDialogs;
    // Nothing here restricts the range, so zero or negative values pass through as given.
    @XmlAttribute(name = "refreshInterval")
    protected Integer refreshInterval;
    @XmlAttribute(name = "refreshActionId")
    protected String refreshActionId;
    @XmlAttribute(name = "refreshByControlDriver")
    protected Boolean refreshByControlDriver;
    @XmlAttribute(name = "refreshHidden")
    protected Boolean refreshHidden;
    // execCmd, invokeClass and invokeArgs are carried as plain strings. Nothing in this class
    // checks or parses them.
    @XmlAttribute(name = "execCmd")
    protected String execCmd;
    @XmlAttribute(name = "invokeClass")
    protected String invokeClass;
    @XmlAttribute(name = "invokeArgs")
    protected String invokeArgs;
    @XmlAttribute(name = "versionId")
    protected String versionId;
    @XmlAttribute(name = "removeRefreshClient")
    protected RemoveRefreshClientEnum removeRefreshClient;
    @XmlAttribute(name = "ignoreRefresh")
    protected Boolean ignoreRefresh;
    @XmlAttribute(name = "submitActionId")
    protected String submitActionId;
    @XmlAttribute(name = "actionIdRouting")
    protected Boolean actionIdRouting;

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
     * Objects of the following type(s) are allowed in the list {@link TextInput } {@link NumberInput } {@link FloatInput } {@link DoubleInput } {@link BooleanInput } {@link TriStateInput } {@link StaticText } {@link StaticBitmap } {@link DateInput } {@link TimeInput }
     * {@link DurationInput } {@link DateTimeInput } {@link UtcTime } {@link CustomInput } {@link TreeInput } {@link TableInput } {@link SelectionList } {@link Frame } {@link SidebarInput } {@link Action } {@link ActionList } {@link MessageBoxInput } {@link ColorInput }
     * {@link SpellCheckInput }
     *
     *
     */
    public List<InputType> getContent() {
        // Creates the list on first call so items can be added directly. An untouched null list
        // writes no child elements.
        if (content == null) {
            content = new ArrayList<InputType>();
        }
        return this.content;
    }

    public boolean isSetContent() {
        // An empty list reports not set, even after getContent has created it.
        return ((this.content != null) && (!this.content.isEmpty()));
    }

    public void unsetContent() {
        // References previously returned by getContent stop affecting this object.
        this.content = null;
    }

    /**
     * Gets the value of the dialogType property.
     *
     * @return possible object is {@link DialogDataTypeEnum }
     *
     */
    public DialogDataTypeEnum getDialogType() {
        return dialogType;
    }

    /**
     * Sets the value of the dialogType property.
     *
     * @param value allowed object is {@link DialogDataTypeEnum }
     *
     */
    public void setDialogType(DialogDataTypeEnum value) {
        this.dialogType = value;
    }

    public boolean isSetDialogType() {
        return (this.dialogType != null);
    }

    /**
     * Gets the value of the addDialogType property.
     *
     * @return possible object is {@link AddDialogDataTypeEnum }
     *
     */
    public AddDialogDataTypeEnum getAddDialogType() {
        return addDialogType;
    }

    /**
     * Sets the value of the addDialogType property.
     *
     * @param value allowed object is {@link AddDialogDataTypeEnum }
     *
     */
    public void setAddDialogType(AddDialogDataTypeEnum value) {
        this.addDialogType = value;
    }

    public boolean isSetAddDialogType() {
        return (this.addDialogType != null);
    }

    /**
     * Gets the value of the singleton property.
     *
     */
    public boolean isSingleton() {
        // Throws NullPointerException while singleton is absent. Check isSetSingleton first.
        return singleton;
    }

    /**
     * Sets the value of the singleton property.
     *
     */
    public void setSingleton(boolean value) {
        this.singleton = value;
    }

    public boolean isSetSingleton() {
        return (this.singleton != null);
    }

    // The setter takes a primitive, so unset is the only way to make the attribute absent again.
    public void unsetSingleton() {
        this.singleton = null;
    }

    /**
     * Gets the value of the closeRoutingDialogs property.
     *
     */
    public boolean isCloseRoutingDialogs() {
        // Throws NullPointerException while closeRoutingDialogs is null. Test
        // isSetCloseRoutingDialogs first.
        return closeRoutingDialogs;
    }

    /**
     * Sets the value of the closeRoutingDialogs property.
     *
     */
    public void setCloseRoutingDialogs(boolean value) {
        this.closeRoutingDialogs = value;
    }

    public boolean isSetCloseRoutingDialogs() {
        return (this.closeRoutingDialogs != null);
    }

    public void unsetCloseRoutingDialogs() {
        this.closeRoutingDialogs = null;
    }

    /**
     * Gets the value of the refreshInterval property.
     *
     */
    public int getRefreshInterval() {
        // Unboxes, so this throws NullPointerException when no refreshInterval attribute is
        // present. Guard with isSetRefreshInterval.
        return refreshInterval;
    }

    /**
     * Sets the value of the refreshInterval property.
     *
     */
    public void setRefreshInterval(int value) {
        this.refreshInterval = value;
    }

    public boolean isSetRefreshInterval() {
        return (this.refreshInterval != null);
    }

    public void unsetRefreshInterval() {
        this.refreshInterval = null;
    }

    /**
     * Gets the value of the refreshActionId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRefreshActionId() {
        return refreshActionId;
    }

    /**
     * Sets the value of the refreshActionId property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setRefreshActionId(String value) {
        this.refreshActionId = value;
    }

    public boolean isSetRefreshActionId() {
        return (this.refreshActionId != null);
    }

    /**
     * Gets the value of the refreshByControlDriver property.
     *
     */
    public boolean isRefreshByControlDriver() {
        // Throws NullPointerException while refreshByControlDriver is null.
        return refreshByControlDriver;
    }

    /**
     * Sets the value of the refreshByControlDriver property.
     *
     */
    public void setRefreshByControlDriver(boolean value) {
        this.refreshByControlDriver = value;
    }

    public boolean isSetRefreshByControlDriver() {
        return (this.refreshByControlDriver != null);
    }

    public void unsetRefreshByControlDriver() {
        this.refreshByControlDriver = null;
    }

    /**
     * Gets the value of the refreshHidden property.
     *
     */
    public boolean isRefreshHidden() {
        // Throws NullPointerException while refreshHidden is null.
        return refreshHidden;
    }

    /**
     * Sets the value of the refreshHidden property.
     *
     */
    public void setRefreshHidden(boolean value) {
        this.refreshHidden = value;
    }

    public boolean isSetRefreshHidden() {
        return (this.refreshHidden != null);
    }

    public void unsetRefreshHidden() {
        this.refreshHidden = null;
    }

    /**
     * Gets the value of the execCmd property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getExecCmd() {
        return execCmd;
    }

    /**
     * Sets the value of the execCmd property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setExecCmd(String value) {
        this.execCmd = value;
    }

    public boolean isSetExecCmd() {
        return (this.execCmd != null);
    }

    /**
     * Gets the value of the invokeClass property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getInvokeClass() {
        return invokeClass;
    }

    /**
     * Sets the value of the invokeClass property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setInvokeClass(String value) {
        this.invokeClass = value;
    }

    public boolean isSetInvokeClass() {
        return (this.invokeClass != null);
    }

    /**
     * Gets the value of the invokeArgs property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getInvokeArgs() {
        return invokeArgs;
    }

    /**
     * Sets the value of the invokeArgs property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setInvokeArgs(String value) {
        this.invokeArgs = value;
    }

    public boolean isSetInvokeArgs() {
        return (this.invokeArgs != null);
    }

    /**
     * Gets the value of the versionId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getVersionId() {
        return versionId;
    }

    /**
     * Sets the value of the versionId property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setVersionId(String value) {
        this.versionId = value;
    }

    public boolean isSetVersionId() {
        return (this.versionId != null);
    }

    /**
     * Gets the value of the removeRefreshClient property.
     *
     * @return possible object is {@link RemoveRefreshClientEnum }
     *
     */
    public RemoveRefreshClientEnum getRemoveRefreshClient() {
        return removeRefreshClient;
    }

    /**
     * Sets the value of the removeRefreshClient property.
     *
     * @param value allowed object is {@link RemoveRefreshClientEnum }
     *
     */
    public void setRemoveRefreshClient(RemoveRefreshClientEnum value) {
        this.removeRefreshClient = value;
    }

    public boolean isSetRemoveRefreshClient() {
        return (this.removeRefreshClient != null);
    }

    /**
     * Gets the value of the ignoreRefresh property.
     *
     */
    public boolean isIgnoreRefresh() {
        // Throws NullPointerException while ignoreRefresh is null. Check isSetIgnoreRefresh first.
        return ignoreRefresh;
    }

    /**
     * Sets the value of the ignoreRefresh property.
     *
     */
    public void setIgnoreRefresh(boolean value) {
        this.ignoreRefresh = value;
    }

    public boolean isSetIgnoreRefresh() {
        return (this.ignoreRefresh != null);
    }

    public void unsetIgnoreRefresh() {
        this.ignoreRefresh = null;
    }

    /**
     * Gets the value of the submitActionId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSubmitActionId() {
        return submitActionId;
    }

    /**
     * Sets the value of the submitActionId property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSubmitActionId(String value) {
        this.submitActionId = value;
    }

    public boolean isSetSubmitActionId() {
        return (this.submitActionId != null);
    }

    /**
     * Gets the value of the actionIdRouting property.
     *
     */
    public boolean isActionIdRouting() {
        // Throws NullPointerException while actionIdRouting is null. Check isSetActionIdRouting
        // first.
        return actionIdRouting;
    }

    /**
     * Sets the value of the actionIdRouting property.
     *
     */
    public void setActionIdRouting(boolean value) {
        this.actionIdRouting = value;
    }

    public boolean isSetActionIdRouting() {
        return (this.actionIdRouting != null);
    }

    public void unsetActionIdRouting() {
        this.actionIdRouting = null;
    }

}
