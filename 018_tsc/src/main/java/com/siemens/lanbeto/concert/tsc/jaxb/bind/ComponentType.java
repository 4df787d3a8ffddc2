/*
 * Holds the attributes shared by the component element types listed in XmlSeeAlso, mapping each
 * field straight to an XML attribute of the same name through JAXB. Every property follows one
 * pattern: a getter, a setter, and an isSet check that reports whether the field is non-null. The
 * Boolean and Integer properties also get an unset method. Optional primitives are stored boxed,
 * so an absent attribute stays null and is left out when marshalling, while a set value, even
 * false or zero, is written.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the fields directly rather than through the getters, so
 * an unset Boolean or Integer never reaches the unboxing getters during marshalling or
 * unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "componentType")
@XmlSeeAlso({
    // Listing the subclasses here lets a JAXBContext created from ComponentType alone also bind
    // each of them; a subclass left off this list is unknown to such a context unless it is
    // registered another way.
    SidebarPane.class,
    SplitPane.class,
    ExpandingSpacer.class,
    FixedSpacer.class,
    Separator.class,
    OverlayPane.class,
    EmbeddedDialog.class,
    TabbedPane.class,
    DurationPicker.class,
    Slider.class,
    ProgressBar.class,
    Tree.class,
    IconView.class,
    Table.class,
    ListBox.class,
    RadioButton.class,
    DropDownButton.class,
    MultiLineText.class,
    SingleLineText.class,
    Label.class,
    PanelType.class,
    DateTimePicker.class,
    CustomComponent.class,
    ComboBox.class,
    Column.class,
    TriStateCheckBox.class,
    CheckBox.class,
    ButtonGroup.class,
    Bitmap.class,
    Button.class,
    Accelerator.class
})
public class ComponentType {

    // required = true marks the attribute as mandatory in the schema only, so the field can still
    // be null, which is what isSetName reports. There is no unsetName, so the field is cleared
    // with setName(null).
    @XmlAttribute(name = "name", required = true)
    protected String name;
    // Boxed Boolean rather than boolean gives three states: null when the attribute is absent,
    // true, or false.
    @XmlAttribute(name = "enabled")
    protected Boolean enabled;
    // The six size fields are boxed Integers for the same reason, so null means no value was
    // given, which is distinct from 0.
    @XmlAttribute(name = "minimumWidth")
    protected Integer minimumWidth;
    @XmlAttribute(name = "minimumHeight")
    protected Integer minimumHeight;
    @XmlAttribute(name = "maximumWidth")
    protected Integer maximumWidth;
    @XmlAttribute(name = "maximumHeight")
    protected Integer maximumHeight;
    @XmlAttribute(name = "preferredWidth")
    protected Integer preferredWidth;
    @XmlAttribute(name = "preferredHeight")
    protected Integer preferredHeight;
    // The enum-typed and String attributes have no unset method; passing null to their setters
    // clears them and drops the attribute on marshalling.
    @XmlAttribute(name = "border")
    protected ComponentBorderEnum border;
    @XmlAttribute(name = "alignmentX")
    protected AlignmentXEnum alignmentX;
    @XmlAttribute(name = "alignmentY")
    protected AlignmentYEnum alignmentY;
    @XmlAttribute(name = "dialogDataElementRef")
    protected String dialogDataElementRef;
    @XmlAttribute(name = "tooltip")
    protected String tooltip;
    @XmlAttribute(name = "tooltipNlsId")
    protected String tooltipNlsId;
    @XmlAttribute(name = "text")
    protected String text;
    @XmlAttribute(name = "textNlsId")
    protected String textNlsId;
    @XmlAttribute(name = "horizontalAlignment")
    protected HorizontalAlignmentEnum horizontalAlignment;
    @XmlAttribute(name = "initialFocus")
    protected Boolean initialFocus;
    @XmlAttribute(name = "requires")
    protected String requires;
    @XmlAttribute(name = "submitOnSelect")
    protected Boolean submitOnSelect;
    @XmlAttribute(name = "submitOnSelectActionId")
    protected String submitOnSelectActionId;
    @XmlAttribute(name = "submitOnResize")
    protected Boolean submitOnResize;
    @XmlAttribute(name = "submitOnResizeActionId")
    protected String submitOnResizeActionId;
    @XmlAttribute(name = "declareControlDriverObjects")
    protected Boolean declareControlDriverObjects;
    @XmlAttribute(name = "filterId")
    protected String filterId;
    @XmlAttribute(name = "hideInDashboard")
    protected Boolean hideInDashboard;

    // Returns null when the name attribute is absent, so callers that need a name should check
    // isSetName first.
    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public boolean isSetName() {
        return (this.name != null);
    }

    // Unboxes the Boolean field, so calling it while enabled is null throws NullPointerException;
    // unlike the inclusive flags of DateInput, it supplies no default, so check isSetEnabled
    // first. The same holds for every other boolean and int getter in this class.
    public boolean isEnabled() {
        return enabled;
    }

    // Takes a primitive, so it can only set true or false; autoboxing stores a non-null Boolean,
    // after which isSetEnabled is true. Use unsetEnabled to return to absent.
    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    // True when the attribute was present on unmarshal or a setter has been called since the last
    // unset.
    public boolean isSetEnabled() {
        return (this.enabled != null);
    }

    // Resets the field to null so the attribute is omitted again; this is the only way back to
    // absent, since the setter cannot take null.
    public void unsetEnabled() {
        this.enabled = null;
    }

    // Example: after setMinimumWidth(120) this returns 120 and isSetMinimumWidth is true. After
    // unsetMinimumWidth the field is null again, so this throws NullPointerException from
    // unboxing.
    public int getMinimumWidth() {
        return minimumWidth;
    }

    public void setMinimumWidth(int value) {
        this.minimumWidth = value;
    }

    public boolean isSetMinimumWidth() {
        return (this.minimumWidth != null);
    }

    public void unsetMinimumWidth() {
        this.minimumWidth = null;
    }

    public int getMinimumHeight() {
        return minimumHeight;
    }

    public void setMinimumHeight(int value) {
        this.minimumHeight = value;
    }

    public boolean isSetMinimumHeight() {
        return (this.minimumHeight != null);
    }

    public void unsetMinimumHeight() {
        this.minimumHeight = null;
    }

    // No check ties maximumWidth to minimumWidth or preferredWidth; any int, including a negative
    // one, is stored as given.
    public int getMaximumWidth() {
        return maximumWidth;
    }

    public void setMaximumWidth(int value) {
        this.maximumWidth = value;
    }

    public boolean isSetMaximumWidth() {
        return (this.maximumWidth != null);
    }

    public void unsetMaximumWidth() {
        this.maximumWidth = null;
    }

    public int getMaximumHeight() {
        return maximumHeight;
    }

    public void setMaximumHeight(int value) {
        this.maximumHeight = value;
    }

    public boolean isSetMaximumHeight() {
        return (this.maximumHeight != null);
    }

    public void unsetMaximumHeight() {
        this.maximumHeight = null;
    }

    public int getPreferredWidth() {
        return preferredWidth;
    }

    public void setPreferredWidth(int value) {
        this.preferredWidth = value;
    }

    public boolean isSetPreferredWidth() {
        return (this.preferredWidth != null);
    }

    public void unsetPreferredWidth() {
        this.preferredWidth = null;
    }

    public int getPreferredHeight() {
        return preferredHeight;
    }

    public void setPreferredHeight(int value) {
        this.preferredHeight = value;
    }

    public boolean isSetPreferredHeight() {
        return (this.preferredHeight != null);
    }

    public void unsetPreferredHeight() {
        this.preferredHeight = null;
    }

    // Returns null when the border attribute was absent; no default enum constant is substituted.
    public ComponentBorderEnum getBorder() {
        return border;
    }

    public void setBorder(ComponentBorderEnum value) {
        this.border = value;
    }

    public boolean isSetBorder() {
        return (this.border != null);
    }

    public AlignmentXEnum getAlignmentX() {
        return alignmentX;
    }

    public void setAlignmentX(AlignmentXEnum value) {
        this.alignmentX = value;
    }

    public boolean isSetAlignmentX() {
        return (this.alignmentX != null);
    }

    public AlignmentYEnum getAlignmentY() {
        return alignmentY;
    }

    public void setAlignmentY(AlignmentYEnum value) {
        this.alignmentY = value;
    }

    public boolean isSetAlignmentY() {
        return (this.alignmentY != null);
    }

    public String getDialogDataElementRef() {
        return dialogDataElementRef;
    }

    public void setDialogDataElementRef(String value) {
        this.dialogDataElementRef = value;
    }

    public boolean isSetDialogDataElementRef() {
        return (this.dialogDataElementRef != null);
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String value) {
        this.tooltip = value;
    }

    public boolean isSetTooltip() {
        return (this.tooltip != null);
    }

    public String getTooltipNlsId() {
        return tooltipNlsId;
    }

    public void setTooltipNlsId(String value) {
        this.tooltipNlsId = value;
    }

    public boolean isSetTooltipNlsId() {
        return (this.tooltipNlsId != null);
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }

    public boolean isSetText() {
        return (this.text != null);
    }

    public String getTextNlsId() {
        return textNlsId;
    }

    public void setTextNlsId(String value) {
        this.textNlsId = value;
    }

    public boolean isSetTextNlsId() {
        return (this.textNlsId != null);
    }

    public HorizontalAlignmentEnum getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(HorizontalAlignmentEnum value) {
        this.horizontalAlignment = value;
    }

    public boolean isSetHorizontalAlignment() {
        return (this.horizontalAlignment != null);
    }

    public boolean isInitialFocus() {
        return initialFocus;
    }

    public void setInitialFocus(boolean value) {
        this.initialFocus = value;
    }

    public boolean isSetInitialFocus() {
        return (this.initialFocus != null);
    }

    public void unsetInitialFocus() {
        this.initialFocus = null;
    }

    public String getRequires() {
        return requires;
    }

    public void setRequires(String value) {
        this.requires = value;
    }

    public boolean isSetRequires() {
        return (this.requires != null);
    }

    // Unboxes like the other Boolean getters. submitOnSelect and submitOnSelectActionId are stored
    // independently, and nothing here requires one when the other is set.
    public boolean isSubmitOnSelect() {
        return submitOnSelect;
    }

    public void setSubmitOnSelect(boolean value) {
        this.submitOnSelect = value;
    }

    public boolean isSetSubmitOnSelect() {
        return (this.submitOnSelect != null);
    }

    public void unsetSubmitOnSelect() {
        this.submitOnSelect = null;
    }

    public String getSubmitOnSelectActionId() {
        return submitOnSelectActionId;
    }

    public void setSubmitOnSelectActionId(String value) {
        this.submitOnSelectActionId = value;
    }

    public boolean isSetSubmitOnSelectActionId() {
        return (this.submitOnSelectActionId != null);
    }

    public boolean isSubmitOnResize() {
        return submitOnResize;
    }

    public void setSubmitOnResize(boolean value) {
        this.submitOnResize = value;
    }

    public boolean isSetSubmitOnResize() {
        return (this.submitOnResize != null);
    }

    public void unsetSubmitOnResize() {
        this.submitOnResize = null;
    }

    public String getSubmitOnResizeActionId() {
        return submitOnResizeActionId;
    }

    public void setSubmitOnResizeActionId(String value) {
        this.submitOnResizeActionId = value;
    }

    public boolean isSetSubmitOnResizeActionId() {
        return (this.submitOnResizeActionId != null);
    }

    public boolean isDeclareControlDriverObjects() {
        return declareControlDriverObjects;
    }

    public void setDeclareControlDriverObjects(boolean value) {
        this.declareControlDriverObjects = value;
    }

    public boolean isSetDeclareControlDriverObjects() {
        return (this.declareControlDriverObjects != null);
    }

    public void unsetDeclareControlDriverObjects() {
        this.declareControlDriverObjects = null;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String value) {
        this.filterId = value;
    }

    public boolean isSetFilterId() {
        return (this.filterId != null);
    }

    public boolean isHideInDashboard() {
        return hideInDashboard;
    }

    public void setHideInDashboard(boolean value) {
        this.hideInDashboard = value;
    }

    public boolean isSetHideInDashboard() {
        return (this.hideInDashboard != null);
    }

    public void unsetHideInDashboard() {
        this.hideInDashboard = null;
    }
}
