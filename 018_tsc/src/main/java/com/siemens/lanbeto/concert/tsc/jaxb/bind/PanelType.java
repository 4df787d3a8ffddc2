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
 * Binds the schema type panelType. Its only child content is the content list; every other
 * property is an XML attribute.
 */
@XmlType(
    name = "panelType",
    propOrder = { "content" })
@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso(
    {
    // These classes must stay listed so that a JAXB context built from PanelType alone also knows
    // them. Drop one and its elements can no longer be bound through this type.
    DialogLayout.class,
    VerticalBox.class,
    HorizontalBox.class,
    Panel.class })
public class PanelType extends ComponentType
{

    // One list holds all child components in document order, whatever their kind. Each element
    // name maps to exactly one class. On unmarshalling the element name picks the class, and on
    // marshalling the entry's runtime class picks the element name. Panel, HorizontalBox and
    // VerticalBox appear here and in XmlSeeAlso, so panels can nest to any depth. To add a
    // component kind, add a name/class pair here.
    @XmlElements(
        {
        @XmlElement(
            name = "label",
            type = Label.class),
        @XmlElement(
            name = "singleLineText",
            type = SingleLineText.class),
        @XmlElement(
            name = "multiLineText",
            type = MultiLineText.class),
        @XmlElement(
            name = "button",
            type = Button.class),
        @XmlElement(
            name = "dropDownButton",
            type = DropDownButton.class),
        @XmlElement(
            name = "accelerator",
            type = Accelerator.class),
        @XmlElement(
            name = "checkBox",
            type = CheckBox.class),
        @XmlElement(
            name = "triStateCheckBox",
            type = TriStateCheckBox.class),
        @XmlElement(
            name = "radioButton",
            type = RadioButton.class),
        @XmlElement(
            name = "buttonGroup",
            type = ButtonGroup.class),
        @XmlElement(
            name = "bitmap",
            type = Bitmap.class),
        @XmlElement(
            name = "comboBox",
            type = ComboBox.class),
        @XmlElement(
            name = "listBox",
            type = ListBox.class),
        @XmlElement(
            name = "table",
            type = Table.class),
        @XmlElement(
            name = "iconView",
            type = IconView.class),
        @XmlElement(
            name = "tree",
            type = Tree.class),
        @XmlElement(
            name = "progressBar",
            type = ProgressBar.class),
        @XmlElement(
            name = "slider",
            type = Slider.class),
        @XmlElement(
            name = "dateTimePicker",
            type = DateTimePicker.class),
        @XmlElement(
            name = "durationPicker",
            type = DurationPicker.class),
        @XmlElement(
            name = "customComponent",
            type = CustomComponent.class),
        @XmlElement(
            name = "tabbedPane",
            type = TabbedPane.class),
        @XmlElement(
            name = "overlayPane",
            type = OverlayPane.class),
        @XmlElement(
            name = "panel",
            type = Panel.class),
        @XmlElement(
            name = "separator",
            type = Separator.class),
        @XmlElement(
            name = "horizontalBox",
            type = HorizontalBox.class),
        @XmlElement(
            name = "verticalBox",
            type = VerticalBox.class),
        @XmlElement(
            name = "fixedSpacer",
            type = FixedSpacer.class),
        @XmlElement(
            name = "expandingSpacer",
            type = ExpandingSpacer.class),
        @XmlElement(
            name = "splitPane",
            type = SplitPane.class),
        @XmlElement(
            name = "sidebarPane",
            type = SidebarPane.class),
        @XmlElement(
            name = "embeddedDialog",
            type = EmbeddedDialog.class) })
    protected List<ComponentType> content;
    // Wrapper types let an absent attribute stay null, so it can be told apart from an explicit
    // false or 0. The same holds for every Boolean and Integer attribute below.
    @XmlAttribute(
        name = "verticalLayout")
    protected Boolean verticalLayout;
    @XmlAttribute(
        name = "layoutSpacing")
    protected Integer layoutSpacing;
    @XmlAttribute(
        name = "layoutMargin")
    protected Integer layoutMargin;
    @XmlAttribute(
        name = "transparent")
    protected Boolean transparent;
    @XmlAttribute(
        name = "noResize")
    protected Boolean noResize;
    @XmlAttribute(
        name = "resizePercentage")
    protected Integer resizePercentage;
    @XmlAttribute(
        name = "useScrollPane")
    protected Boolean useScrollPane;
    @XmlAttribute(
        name = "suspendable")
    protected Boolean suspendable;
    @XmlAttribute(
        name = "noSupervision")
    protected Boolean noSupervision;
    @XmlAttribute(
        name = "uxList")
    protected String uxList;
    @XmlAttribute(
        name = "cardBackground")
    protected CardBackgroundTypeEnum cardBackground;

    /**
     * Gets the value of the content property.
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is no set method for the content property.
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
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.Bitmap }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.Button }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.CheckBox }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.ComboBox }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.CustomComponent }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.DateTimePicker }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.DropDownButton }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.Label }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.ListBox }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.ProgressBar }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.RadioButton }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.SingleLineText }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.Slider }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.Tree }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.Accelerator }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.ButtonGroup }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.DurationPicker }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.IconView }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.MultiLineText }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.OverlayPane }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.SidebarPane }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.Table }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.TabbedPane }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.TriStateCheckBox }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.EmbeddedDialog }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.Panel }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.Separator }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.ExpandingSpacer }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.FixedSpacer }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.HorizontalBox }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.SplitPane }
     * {@link com.siemens.lanbeto.concert.tsc.jaxb.bind.VerticalBox }
     * 
     * 
     */
    public List<ComponentType> getContent()
    {
        // The list is created lazily. After unmarshalling a panel with no children, content may
        // still be null until this getter runs.
        if (content == null)
        {
            content = new ArrayList<ComponentType>();
        }
        // This is the live list, not a copy. Adding or removing here changes what is marshalled.
        return this.content;
    }

    /**
     * Returns true if the property is not null and not empty.
     * 
     */
    public boolean isSetContent()
    {
        // A null list and an empty list both count as unset. Calling getContent() by itself
        // therefore never makes this return true.
        return ((this.content != null) && (!this.content.isEmpty()));
    }

    /**
     * Sets the value of the property to null.
     * Executing this method will cause isSet... method to return false. 
     * 
     */
    public void unsetContent()
    {
        // Any list handed out earlier by getContent() is detached from this object. Later changes
        // to it are no longer marshalled, and the next getContent() call creates a fresh empty
        // list.
        this.content = null;
    }

    /**
     * Gets the value of the verticalLayout property.
     * 
     */
    public boolean isVerticalLayout()
    {
        // Auto-unboxing throws NullPointerException when the attribute is absent, so check
        // isSetVerticalLayout() first. The same rule applies to every boolean and int getter in
        // this class.
        return verticalLayout;
    }

    /**
     * Sets the value of the verticalLayout property.
     * 
     */
    public void setVerticalLayout(boolean value)
    {
        // The value is boxed on assignment, so isSetVerticalLayout() returns true afterwards even
        // for false.
        this.verticalLayout = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetVerticalLayout()
    {
        return (this.verticalLayout != null);
    }

    /**
     * Sets the value of the property to null.
     * Executing this method will cause isSet... method to return false. 
     * 
     */
    public void unsetVerticalLayout()
    {
        this.verticalLayout = null;
    }

    /**
     * Gets the value of the layoutSpacing property.
     * 
     */
    public int getLayoutSpacing()
    {
        // Unboxing throws NullPointerException while layoutSpacing is unset.
        return layoutSpacing;
    }

    /**
     * Sets the value of the layoutSpacing property.
     * 
     */
    public void setLayoutSpacing(int value)
    {
        // No range check is made here; any int, including a negative one, is stored and
        // marshalled.
        this.layoutSpacing = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetLayoutSpacing()
    {
        return (this.layoutSpacing != null);
    }

    /**
     * Sets the value of the property to null.
     * Executing this method will cause isSet... method to return false. 
     * 
     */
    public void unsetLayoutSpacing()
    {
        this.layoutSpacing = null;
    }

    /**
     * Gets the value of the layoutMargin property.
     * 
     */
    public int getLayoutMargin()
    {
        return layoutMargin;
    }

    /**
     * Sets the value of the layoutMargin property.
     * 
     */
    public void setLayoutMargin(int value)
    {
        this.layoutMargin = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetLayoutMargin()
    {
        return (this.layoutMargin != null);
    }

    /**
     * Sets the value of the property to null.
     * Executing this method will cause isSet... method to return false. 
     * 
     */
    public void unsetLayoutMargin()
    {
        this.layoutMargin = null;
    }

    /**
     * Gets the value of the transparent property.
     * 
     */
    public boolean isTransparent()
    {
        return transparent;
    }

    /**
     * Sets the value of the transparent property.
     * 
     */
    public void setTransparent(boolean value)
    {
        this.transparent = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetTransparent()
    {
        return (this.transparent != null);
    }

    /**
     * Sets the value of the property to null.
     * Executing this method will cause isSet... method to return false. 
     * 
     */
    public void unsetTransparent()
    {
        this.transparent = null;
    }

    /**
     * Gets the value of the noResize property.
     * 
     */
    public boolean isNoResize()
    {
        return noResize;
    }

    /**
     * Sets the value of the noResize property.
     * 
     */
    public void setNoResize(boolean value)
    {
        this.noResize = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetNoResize()
    {
        return (this.noResize != null);
    }

    /**
     * Sets the value of the property to null.
     * Executing this method will cause isSet... method to return false. 
     * 
     */
    public void unsetNoResize()
    {
        this.noResize = null;
    }

    /**
     * Gets the value of the resizePercentage property.
     * 
     */
    public int getResizePercentage()
    {
        // Unboxing throws NullPointerException while resizePercentage is unset.
        return resizePercentage;
    }

    /**
     * Sets the value of the resizePercentage property.
     * 
     */
    public void setResizePercentage(int value)
    {
        // Nothing here limits the value to 0 to 100; any int is stored as given.
        this.resizePercentage = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetResizePercentage()
    {
        return (this.resizePercentage != null);
    }

    /**
     * Sets the value of the property to null.
     * Executing this method will cause isSet... method to return false. 
     * 
     */
    public void unsetResizePercentage()
    {
        this.resizePercentage = null;
    }

    /**
     * Gets the value of the useScrollPane property.
     * 
     */
    public boolean isUseScrollPane()
    {
        return useScrollPane;
    }

    /**
     * Sets the value of the useScrollPane property.
     * 
     */
    public void setUseScrollPane(boolean value)
    {
        this.useScrollPane = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetUseScrollPane()
    {
        return (this.useScrollPane != null);
    }

    /**
     * Sets the value of the property to null.
     * Executing this method will cause isSet... method to return false. 
     * 
     */
    public void unsetUseScrollPane()
    {
        this.useScrollPane = null;
    }

    /**
     * Gets the value of the suspendable property.
     * 
     */
    public boolean isSuspendable()
    {
        return suspendable;
    }

    /**
     * Sets the value of the suspendable property.
     * 
     */
    public void setSuspendable(boolean value)
    {
        this.suspendable = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetSuspendable()
    {
        return (this.suspendable != null);
    }

    /**
     * Sets the value of the property to null.
     * Executing this method will cause isSet... method to return false. 
     * 
     */
    public void unsetSuspendable()
    {
        this.suspendable = null;
    }

    /**
     * Gets the value of the noSupervision property.
     * 
     */
    public boolean isNoSupervision()
    {
        return noSupervision;
    }

    /**
     * Sets the value of the noSupervision property.
     * 
     */
    public void setNoSupervision(boolean value)
    {
        this.noSupervision = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetNoSupervision()
    {
        return (this.noSupervision != null);
    }

    /**
     * Sets the value of the property to null.
     * Executing this method will cause isSet... method to return false. 
     * 
     */
    public void unsetNoSupervision()
    {
        this.noSupervision = null;
    }

    /**
     * Gets the value of the uxList property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUxList()
    {
        // Returns null when the attribute was absent.
        return uxList;
    }

    /**
     * Sets the value of the uxList property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUxList(String value)
    {
        // No unset method exists for uxList; passing null here clears it, and isSetUxList() then
        // returns false.
        this.uxList = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetUxList()
    {
        return (this.uxList != null);
    }

    /**
     * Gets the value of the cardBackground property.
     * 
     * @return
     *     possible object is
     *     {@link CardBackgroundTypeEnum }
     *     
     */
    public CardBackgroundTypeEnum getCardBackground()
    {
        return cardBackground;
    }

    /**
     * Sets the value of the cardBackground property.
     * 
     * @param value
     *     allowed object is
     *     {@link CardBackgroundTypeEnum }
     *     
     */
    public void setCardBackground(CardBackgroundTypeEnum value)
    {
        // No unset method exists for cardBackground; passing null here clears it.
        this.cardBackground = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetCardBackground()
    {
        return (this.cardBackground != null);
    }

}
