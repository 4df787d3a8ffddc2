package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for inputType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "inputType")
@XmlSeeAlso({SpellCheckInput.class, MessageBoxInput.class, SidebarInput.class, SubTreeInput.class, DialogDataType.class,
		MixedInput.class, CustomInput.class, StaticBitmap.class, SelectionItem.class, SelectionType.class,
		UtcTime.class, DateTimeInput.class, DurationInput.class, TimeInput.class, DateInput.class, StaticText.class,
		DoubleInput.class, FloatInput.class, NumberInput.class, TextInput.class, ColorInput.class, TriStateInput.class,
		BooleanInput.class, ActionList.class, Action.class })
public class InputType {

	// Every field is a nullable wrapper or reference, so null means the attribute was absent from
	// the XML, and JAXB leaves it out again when marshalling. With field access JAXB reads and
	// writes these fields directly, bypassing the setters below. The @XmlSeeAlso list lets a
	// context built for InputType also bind those subclasses.
	@XmlAttribute(name = "name")
	protected String name;
	@XmlAttribute(name = "text")
	protected String text;
	@XmlAttribute(name = "textNlsId")
	protected String textNlsId;
	@XmlAttribute(name = "description")
	protected String description;
	@XmlAttribute(name = "tooltip")
	protected String tooltip;
	@XmlAttribute(name = "tooltipNlsId")
	protected String tooltipNlsId;
	// Boolean and Integer fields have primitive accessors, so the absent state shows only through
	// the isSet and unset methods.
	@XmlAttribute(name = "dontSubmit")
	protected Boolean dontSubmit;
	@XmlAttribute(name = "dontRefresh")
	protected Boolean dontRefresh;
	@XmlAttribute(name = "user1")
	protected String user1;
	@XmlAttribute(name = "user2")
	protected String user2;
	@XmlAttribute(name = "user3")
	protected String user3;
	@XmlAttribute(name = "user4")
	protected String user4;
	@XmlAttribute(name = "internalUser1")
	protected String internalUser1;
	@XmlAttribute(name = "internalUser2")
	protected String internalUser2;
	@XmlAttribute(name = "internalUser3")
	protected String internalUser3;
	@XmlAttribute(name = "internalUser4")
	protected String internalUser4;
	@XmlAttribute(name = "declareControlDriverObjects")
	protected Boolean declareControlDriverObjects;
	@XmlAttribute(name = "responseplanVariable")
	protected String responseplanVariable;
	@XmlAttribute(name = "responseplanText")
	protected String responseplanText;
	@XmlAttribute(name = "responseplanDataAttribute")
	protected String responseplanDataAttribute;
	@XmlAttribute(name = "enabled")
	protected Boolean enabled;
	@XmlAttribute(name = "bgColor")
	protected Integer bgColor;
	@XmlAttribute(name = "fgColor")
	protected Integer fgColor;
	@XmlAttribute(name = "fontBold")
	protected Boolean fontBold;
	@XmlAttribute(name = "icon")
	protected String icon;
	@XmlAttribute(name = "translateTableColumn")
	protected Boolean translateTableColumn;
	@XmlAttribute(name = "invisible")
	protected Boolean invisible;
	@XmlAttribute(name = "actualWidth")
	protected Integer actualWidth;
	@XmlAttribute(name = "actualHeight")
	protected Integer actualHeight;
	@XmlAttribute(name = "dragText")
	protected String dragText;
	@XmlAttribute(name = "printValue")
	protected String printValue;
	@XmlAttribute(name = "hl")
	protected Boolean hl;

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		// String properties have no unset method. Passing null here removes the attribute, and
		// isSetName() then returns false.
		this.name = value;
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
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setText(String value) {
		this.text = value;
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
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTextNlsId(String value) {
		this.textNlsId = value;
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
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * Gets the value of the tooltip property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTooltip() {
		return tooltip;
	}

	/**
	 * Sets the value of the tooltip property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTooltip(String value) {
		this.tooltip = value;
	}

	/**
	 * Gets the value of the tooltipNlsId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTooltipNlsId() {
		return tooltipNlsId;
	}

	/**
	 * Sets the value of the tooltipNlsId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTooltipNlsId(String value) {
		this.tooltipNlsId = value;
	}

	/**
	 * Gets the value of the dontSubmit property.
	 * 
	 */
	public boolean isDontSubmit() {
		// Unboxes the field, so call this only after isSetDontSubmit() returns true. When the
		// attribute was absent the field is null and unboxing throws NullPointerException.
		return dontSubmit;
	}

	/**
	 * Sets the value of the dontSubmit property.
	 * 
	 */
	public void setDontSubmit(boolean value) {
		// Autoboxes the argument, so after any call isSetDontSubmit() is true. Only
		// unsetDontSubmit() restores the absent state.
		this.dontSubmit = value;
	}

	/**
	 * Gets the value of the dontRefresh property.
	 * 
	 */
	public boolean isDontRefresh() {
		// Unboxes the field, so it needs isSetDontRefresh() to be true first, or a
		// NullPointerException follows.
		return dontRefresh;
	}

	/**
	 * Sets the value of the dontRefresh property.
	 * 
	 */
	public void setDontRefresh(boolean value) {
		// Any call marks the attribute as present, even when the value is false.
		this.dontRefresh = value;
	}

	/**
	 * Gets the value of the user1 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUser1() {
		return user1;
	}

	/**
	 * Sets the value of the user1 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUser1(String value) {
		this.user1 = value;
	}

	/**
	 * Gets the value of the user2 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUser2() {
		return user2;
	}

	/**
	 * Sets the value of the user2 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUser2(String value) {
		this.user2 = value;
	}

	/**
	 * Gets the value of the user3 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUser3() {
		return user3;
	}

	/**
	 * Sets the value of the user3 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUser3(String value) {
		this.user3 = value;
	}

	/**
	 * Gets the value of the user4 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUser4() {
		return user4;
	}

	/**
	 * Sets the value of the user4 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUser4(String value) {
		this.user4 = value;
	}

	/**
	 * Gets the value of the internalUser1 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInternalUser1() {
		return internalUser1;
	}

	/**
	 * Sets the value of the internalUser1 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setInternalUser1(String value) {
		this.internalUser1 = value;
	}

	/**
	 * Gets the value of the internalUser2 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInternalUser2() {
		return internalUser2;
	}

	/**
	 * Sets the value of the internalUser2 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setInternalUser2(String value) {
		this.internalUser2 = value;
	}

	/**
	 * Gets the value of the internalUser3 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInternalUser3() {
		return internalUser3;
	}

	/**
	 * Sets the value of the internalUser3 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setInternalUser3(String value) {
		this.internalUser3 = value;
	}

	/**
	 * Gets the value of the internalUser4 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInternalUser4() {
		return internalUser4;
	}

	/**
	 * Sets the value of the internalUser4 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setInternalUser4(String value) {
		this.internalUser4 = value;
	}

	/**
	 * Gets the value of the declareControlDriverObjects property.
	 * 
	 */
	public boolean isDeclareControlDriverObjects() {
		// Unboxes the field, so it needs isSetDeclareControlDriverObjects() to be true first.
		return declareControlDriverObjects;
	}

	/**
	 * Sets the value of the declareControlDriverObjects property.
	 * 
	 */
	public void setDeclareControlDriverObjects(boolean value) {
		this.declareControlDriverObjects = value;
	}

	/**
	 * Gets the value of the responseplanVariable property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getResponseplanVariable() {
		return responseplanVariable;
	}

	/**
	 * Sets the value of the responseplanVariable property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setResponseplanVariable(String value) {
		this.responseplanVariable = value;
	}

	/**
	 * Gets the value of the responseplanText property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getResponseplanText() {
		return responseplanText;
	}

	/**
	 * Sets the value of the responseplanText property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setResponseplanText(String value) {
		this.responseplanText = value;
	}

	/**
	 * Gets the value of the responseplanDataAttribute property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getResponseplanDataAttribute() {
		return responseplanDataAttribute;
	}

	/**
	 * Sets the value of the responseplanDataAttribute property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setResponseplanDataAttribute(String value) {
		this.responseplanDataAttribute = value;
	}

	/**
	 * Gets the value of the enabled property.
	 * 
	 */
	public boolean isEnabled() {
		// Unboxes the field, so it needs isSetEnabled() to be true first. An absent attribute does
		// not read as true or false here; it throws.
		return enabled;
	}

	/**
	 * Sets the value of the enabled property.
	 * 
	 */
	public void setEnabled(boolean value) {
		// Writing false still marks the attribute as present, so it is marshalled as
		// enabled="false" rather than omitted.
		this.enabled = value;
	}

	/**
	 * Gets the value of the bgColor property.
	 * 
	 */
	public int getBgColor() {
		// Unboxes an Integer, so it needs isSetBgColor() to be true first. The int is returned as
		// stored, with no range check.
		return bgColor;
	}

	/**
	 * Sets the value of the bgColor property.
	 * 
	 */
	public void setBgColor(int value) {
		// Any int is accepted and marshalled unchanged, including 0 and negative values.
		this.bgColor = value;
	}

	/**
	 * Gets the value of the fgColor property.
	 * 
	 */
	public int getFgColor() {
		// Unboxes an Integer, so it needs isSetFgColor() to be true first.
		return fgColor;
	}

	/**
	 * Sets the value of the fgColor property.
	 * 
	 */
	public void setFgColor(int value) {
		this.fgColor = value;
	}

	/**
	 * Gets the value of the fontBold property.
	 * 
	 */
	public boolean isFontBold() {
		// Unboxes the field, so it needs isSetFontBold() to be true first.
		return fontBold;
	}

	/**
	 * Sets the value of the fontBold property.
	 * 
	 */
	public void setFontBold(boolean value) {
		this.fontBold = value;
	}

	/**
	 * Gets the value of the icon property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIcon() {
		return icon;
	}

	/**
	 * Sets the value of the icon property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIcon(String value) {
		this.icon = value;
	}

	/**
	 * Gets the value of the translateTableColumn property.
	 * 
	 */
	public boolean isTranslateTableColumn() {
		// Unboxes the field, so it needs isSetTranslateTableColumn() to be true first.
		return translateTableColumn;
	}

	/**
	 * Sets the value of the translateTableColumn property.
	 * 
	 */
	public void setTranslateTableColumn(boolean value) {
		this.translateTableColumn = value;
	}

	/**
	 * Gets the value of the invisible property.
	 * 
	 */
	public boolean isInvisible() {
		// Unboxes the field, so it needs isSetInvisible() to be true first.
		return invisible;
	}

	/**
	 * Sets the value of the invisible property.
	 * 
	 */
	public void setInvisible(boolean value) {
		this.invisible = value;
	}

	/**
	 * Gets the value of the actualWidth property.
	 * 
	 */
	public int getActualWidth() {
		// Unboxes an Integer, so it needs isSetActualWidth() to be true first. No bound is applied
		// to the stored value.
		return actualWidth;
	}

	/**
	 * Sets the value of the actualWidth property.
	 * 
	 */
	public void setActualWidth(int value) {
		this.actualWidth = value;
	}

	/**
	 * Gets the value of the actualHeight property.
	 * 
	 */
	public int getActualHeight() {
		// Unboxes an Integer, so it needs isSetActualHeight() to be true first.
		return actualHeight;
	}

	/**
	 * Sets the value of the actualHeight property.
	 * 
	 */
	public void setActualHeight(int value) {
		this.actualHeight = value;
	}

	/**
	 * Gets the value of the dragText property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDragText() {
		return dragText;
	}

	/**
	 * Sets the value of the dragText property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDragText(String value) {
		this.dragText = value;
	}

	/**
	 * Gets the value of the printValue property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPrintValue() {
		return printValue;
	}

	/**
	 * Sets the value of the printValue property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPrintValue(String value) {
		this.printValue = value;
	}

	/**
	 * Gets the value of the hl property.
	 * 
	 */
	public boolean isHl() {
		// Unboxes the field, so it needs isSetHl() to be true first.
		return hl;
	}

	/**
	 * Sets the value of the hl property.
	 * 
	 */
	public void setHl(boolean value) {
		this.hl = value;
	}

	/**
	 * Gets whether the value of the name property is nonnull.
	 * 
	 * @see #getName()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetName() {
		// An empty string still counts as set; only null counts as unset.
		return (this.name != null);
	}

	/**
	 * Gets whether the value of the text property is nonnull.
	 * 
	 * @see #getText()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetText() {
		return (this.text != null);
	}

	/**
	 * Gets whether the value of the textNlsId property is nonnull.
	 * 
	 * @see #getTextNlsId()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetTextNlsId() {
		return (this.textNlsId != null);
	}

	/**
	 * Gets whether the value of the description property is nonnull.
	 * 
	 * @see #getDescription()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetDescription() {
		return (this.description != null);
	}

	/**
	 * Gets whether the value of the tooltip property is nonnull.
	 * 
	 * @see #getTooltip()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetTooltip() {
		return (this.tooltip != null);
	}

	/**
	 * Gets whether the value of the tooltipNlsId property is nonnull.
	 * 
	 * @see #getTooltipNlsId()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetTooltipNlsId() {
		return (this.tooltipNlsId != null);
	}

	/**
	 * Gets whether the value of the dontSubmit property is nonnull.
	 * 
	 * @return Returns a <code>true</code> iff the property is nonnull.
	 */
	public boolean isSetDontSubmit() {
		// This is the guard the primitive getter needs. A false value is still set.
		return (this.dontSubmit != null);
	}

	/**
	 * Resets the value of the dontSubmit property.
	 * 
	 */
	public void unsetDontSubmit() {
		// Sets the field back to null, so the attribute is omitted on marshalling and
		// isDontSubmit() must not be called until it is set again.
		this.dontSubmit = null;
	}

	/**
	 * Gets whether the value of the dontRefresh property is nonnull.
	 * 
	 * @return Returns a <code>true</code> iff the property is nonnull.
	 */
	public boolean isSetDontRefresh() {
		return (this.dontRefresh != null);
	}

	/**
	 * Resets the value of the dontRefresh property.
	 * 
	 */
	public void unsetDontRefresh() {
		this.dontRefresh = null;
	}

	/**
	 * Gets whether the value of the user1 property is nonnull.
	 * 
	 * @see #getUser1()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetUser1() {
		return (this.user1 != null);
	}

	/**
	 * Gets whether the value of the user2 property is nonnull.
	 * 
	 * @see #getUser2()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetUser2() {
		return (this.user2 != null);
	}

	/**
	 * Gets whether the value of the user3 property is nonnull.
	 * 
	 * @see #getUser3()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetUser3() {
		return (this.user3 != null);
	}

	/**
	 * Gets whether the value of the user4 property is nonnull.
	 * 
	 * @see #getUser4()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetUser4() {
		return (this.user4 != null);
	}

	/**
	 * Gets whether the value of the internalUser1 property is nonnull.
	 * 
	 * @see #getInternalUser1()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetInternalUser1() {
		return (this.internalUser1 != null);
	}

	/**
	 * Gets whether the value of the internalUser2 property is nonnull.
	 * 
	 * @see #getInternalUser2()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetInternalUser2() {
		return (this.internalUser2 != null);
	}

	/**
	 * Gets whether the value of the internalUser3 property is nonnull.
	 * 
	 * @see #getInternalUser3()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetInternalUser3() {
		return (this.internalUser3 != null);
	}

	/**
	 * Gets whether the value of the internalUser4 property is nonnull.
	 * 
	 * @see #getInternalUser4()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetInternalUser4() {
		return (this.internalUser4 != null);
	}

	/**
	 * Gets whether the value of the declareControlDriverObjects property is
	 * nonnull.
	 * 
	 * @return Returns a <code>true</code> iff the property is nonnull.
	 */
	public boolean isSetDeclareControlDriverObjects() {
		return (this.declareControlDriverObjects != null);
	}

	/**
	 * Resets the value of the declareControlDriverObjects property.
	 * 
	 */
	public void unsetDeclareControlDriverObjects() {
		this.declareControlDriverObjects = null;
	}

	/**
	 * Gets whether the value of the responseplanVariable property is nonnull.
	 * 
	 * @see #getResponseplanVariable()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetResponseplanVariable() {
		return (this.responseplanVariable != null);
	}

	/**
	 * Gets whether the value of the responseplanText property is nonnull.
	 * 
	 * @see #getResponseplanText()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetResponseplanText() {
		return (this.responseplanText != null);
	}

	/**
	 * Gets whether the value of the responseplanDataAttribute property is
	 * nonnull.
	 * 
	 * @see #getResponseplanDataAttribute()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetResponseplanDataAttribute() {
		return (this.responseplanDataAttribute != null);
	}

	/**
	 * Gets whether the value of the enabled property is nonnull.
	 * 
	 * @return Returns a <code>true</code> iff the property is nonnull.
	 */
	public boolean isSetEnabled() {
		return (this.enabled != null);
	}

	/**
	 * Resets the value of the enabled property.
	 * 
	 */
	public void unsetEnabled() {
		this.enabled = null;
	}

	/**
	 * Gets whether the value of the bgColor property is nonnull.
	 * 
	 * @return Returns a <code>true</code> iff the property is nonnull.
	 */
	public boolean isSetBgColor() {
		// A stored 0 counts as set; only null counts as unset.
		return (this.bgColor != null);
	}

	/**
	 * Resets the value of the bgColor property.
	 * 
	 */
	public void unsetBgColor() {
		this.bgColor = null;
	}

	/**
	 * Gets whether the value of the fgColor property is nonnull.
	 * 
	 * @return Returns a <code>true</code> iff the property is nonnull.
	 */
	public boolean isSetFgColor() {
		return (this.fgColor != null);
	}

	/**
	 * Resets the value of the fgColor property.
	 * 
	 */
	public void unsetFgColor() {
		this.fgColor = null;
	}

	/**
	 * Gets whether the value of the fontBold property is nonnull.
	 * 
	 * @return Returns a <code>true</code> iff the property is nonnull.
	 */
	public boolean isSetFontBold() {
		return (this.fontBold != null);
	}

	/**
	 * Resets the value of the fontBold property.
	 * 
	 */
	public void unsetFontBold() {
		this.fontBold = null;
	}

	/**
	 * Gets whether the value of the icon property is nonnull.
	 * 
	 * @see #getIcon()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetIcon() {
		return (this.icon != null);
	}

	/**
	 * Gets whether the value of the translateTableColumn property is nonnull.
	 * 
	 * @return Returns a <code>true</code> iff the property is nonnull.
	 */
	public boolean isSetTranslateTableColumn() {
		return (this.translateTableColumn != null);
	}

	/**
	 * Resets the value of the translateTableColumn property.
	 * 
	 */
	public void unsetTranslateTableColumn() {
		this.translateTableColumn = null;
	}

	/**
	 * Gets whether the value of the invisible property is nonnull.
	 * 
	 * @return Returns a <code>true</code> iff the property is nonnull.
	 */
	public boolean isSetInvisible() {
		return (this.invisible != null);
	}

	/**
	 * Resets the value of the invisible property.
	 * 
	 */
	public void unsetInvisible() {
		this.invisible = null;
	}

	/**
	 * Gets whether the value of the actualWidth property is nonnull.
	 * 
	 * @return Returns a <code>true</code> iff the property is nonnull.
	 */
	public boolean isSetActualWidth() {
		// Checks presence only. A width of 0 still returns true.
		return (this.actualWidth != null);
	}

	/**
	 * Resets the value of the actualWidth property.
	 * 
	 */
	public void unsetActualWidth() {
		this.actualWidth = null;
	}

	/**
	 * Gets whether the value of the actualHeight property is nonnull.
	 * 
	 * @return Returns a <code>true</code> iff the property is nonnull.
	 */
	public boolean isSetActualHeight() {
		return (this.actualHeight != null);
	}

	/**
	 * Resets the value of the actualHeight property.
	 * 
	 */
	public void unsetActualHeight() {
		this.actualHeight = null;
	}

	/**
	 * Gets whether the value of the dragText property is nonnull.
	 * 
	 * @see #getDragText()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetDragText() {
		return (this.dragText != null);
	}

	/**
	 * Gets whether the value of the printValue property is nonnull.
	 * 
	 * @see #getPrintValue()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetPrintValue() {
		return (this.printValue != null);
	}

	/**
	 * Gets whether the value of the hl property is nonnull.
	 * 
	 * @return Returns a <code>true</code> iff the property is nonnull.
	 */
	public boolean isSetHl() {
		return (this.hl != null);
	}

	/**
	 * Resets the value of the hl property.
	 * 
	 */
	public void unsetHl() {
		this.hl = null;
	}

}
