package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Mixed content: text between child elements is kept as String entries in content, alongside the
 * element objects. Code reading content must check each entry's type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "content", })
@XmlRootElement(name = "row")
public class Row {

	// Maps each accepted child element name to its class. A new input kind needs an entry here
	// before it can appear inside a row.
	@XmlElementRefs({
		@XmlElementRef(name = "dateInput", type = DateInput.class, required = false),
		@XmlElementRef(name = "staticBitmap", type = StaticBitmap.class, required = false),
		@XmlElementRef(name = "doubleInput", type = DoubleInput.class, required = false),
		@XmlElementRef(name = "staticText", type = StaticText.class, required = false),
		@XmlElementRef(name = "durationInput", type = DurationInput.class, required = false),
		@XmlElementRef(name = "customInput", type = CustomInput.class, required = false),
		@XmlElementRef(name = "booleanInput", type = BooleanInput.class, required = false),
		@XmlElementRef(name = "timeInput", type = TimeInput.class, required = false),
		@XmlElementRef(name = "dateTimeInput", type = DateTimeInput.class, required = false),
		@XmlElementRef(name = "textInput", type = TextInput.class, required = false),
		@XmlElementRef(name = "floatInput", type = FloatInput.class, required = false),
		@XmlElementRef(name = "selectionList", type = SelectionList.class, required = false),
		@XmlElementRef(name = "utcTime", type = UtcTime.class, required = false),
		@XmlElementRef(name = "numberInput", type = NumberInput.class, required = false)
	})
	@XmlMixed
	protected List<Object> content;
	// The Integer and Boolean attributes below use wrapper types, so an absent attribute stays
	// distinct from 0 or false.
	@XmlAttribute(name = "name")
	protected String name;
	@XmlAttribute(name = "mergeType")
	protected RowMergeTypeEnum mergeType;
	@XmlAttribute(name = "bgColor")
	protected Integer bgColor;
	@XmlAttribute(name = "fgColor")
	protected Integer fgColor;
	@XmlAttribute(name = "disabled")
	protected Boolean disabled;
	@XmlAttribute(name = "fontBold")
	protected Boolean fontBold;
	@XmlAttribute(name = "modified")
	protected Boolean modified;
	@XmlAttribute(name = "dragText")
	protected String dragText;
	@XmlAttribute(name = "user1")
	protected String user1;
	@XmlAttribute(name = "user2")
	protected String user2;
	@XmlAttribute(name = "user3")
	protected String user3;
	@XmlAttribute(name = "user4")
	protected String user4;
	@XmlAttribute(name = "height")
	protected Integer height;

	/**
	 * Gets the value of the content property.
	 * 
	 */
	public List<Object> getContent() {
		// Creates the list on first call and returns the live list itself, not a copy. There is no
		// setter, so content is changed by editing this list.
		if (content == null) {
			content = new ArrayList<Object>();
		}
		return this.content;
	}

	/**
	 * Returns true if content is set.
	 * 
	 */
	public boolean isSetContent() {
		// An empty list counts as unset, so calling getContent() alone leaves this false.
		return ((this.content!= null)&&(!this.content.isEmpty()));
	}

	/**
	 * Unsets the content property.
	 * 
	 */
	public void unsetContent() {
		// Drops the list. A list obtained earlier no longer affects this row, and the next
		// getContent returns a new empty list.
		this.content = null;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Returns true if name is set.
	 * 
	 */
	public boolean isSetName() {
		return (this.name!= null);
	}

	/**
	 * Gets the value of the mergeType property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link RowMergeTypeEnum }
	 *     
	 */
	public RowMergeTypeEnum getMergeType() {
		return mergeType;
	}

	/**
	 * Sets the value of the mergeType property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link RowMergeTypeEnum }
	 *     
	 */
	public void setMergeType(RowMergeTypeEnum value) {
		this.mergeType = value;
	}

	/**
	 * Returns true if mergeType is set.
	 * 
	 */
	public boolean isSetMergeType() {
		return (this.mergeType!= null);
	}

	/**
	 * Gets the value of the bgColor property.
	 * 
	 */
	public int getBgColor() {
		// Throws NullPointerException when bgColor is unset; check isSetBgColor first. getFgColor
		// and getHeight behave the same way.
		return bgColor;
	}

	/**
	 * Sets the value of the bgColor property.
	 * 
	 */
	public void setBgColor(int value) {
		// Primitive parameter, so null cannot be passed; unsetBgColor is the only way back to
		// absent.
		this.bgColor = value;
	}

	/**
	 * Returns true if bgColor is set.
	 * 
	 */
	public boolean isSetBgColor() {
		return (this.bgColor!= null);
	}

	/**
	 * Unsets the bgColor property.
	 * 
	 */
	public void unsetBgColor() {
		this.bgColor = null;
	}

	/**
	 * Gets the value of the fgColor property.
	 * 
	 */
	public int getFgColor() {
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
	 * Returns true if fgColor is set.
	 * 
	 */
	public boolean isSetFgColor() {
		return (this.fgColor!= null);
	}

	/**
	 * Unsets the fgColor property.
	 * 
	 */
	public void unsetFgColor() {
		this.fgColor = null;
	}

	/**
	 * Gets the value of the disabled property.
	 * 
	 */
	public boolean isDisabled() {
		// No fallback value here, unlike singleSelection on SelectionType. An absent attribute
		// throws NullPointerException on unboxing, and isFontBold and isModified behave the same
		// way.
		return disabled;
	}

	/**
	 * Sets the value of the disabled property.
	 * 
	 */
	public void setDisabled(boolean value) {
		// Once called, the attribute is always written, even as false; use unsetDisabled to omit
		// it.
		this.disabled = value;
	}

	/**
	 * Returns true if disabled is set.
	 * 
	 */
	public boolean isSetDisabled() {
		return (this.disabled!= null);
	}

	/**
	 * Unsets the disabled property.
	 * 
	 */
	public void unsetDisabled() {
		this.disabled = null;
	}

	/**
	 * Gets the value of the fontBold property.
	 * 
	 */
	public boolean isFontBold() {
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
	 * Returns true if fontBold is set.
	 * 
	 */
	public boolean isSetFontBold() {
		return (this.fontBold!= null);
	}

	/**
	 * Unsets the fontBold property.
	 * 
	 */
	public void unsetFontBold() {
		this.fontBold = null;
	}

	/**
	 * Gets the value of the modified property.
	 * 
	 */
	public boolean isModified() {
		return modified;
	}

	/**
	 * Sets the value of the modified property.
	 * 
	 */
	public void setModified(boolean value) {
		this.modified = value;
	}

	/**
	 * Returns true if modified is set.
	 * 
	 */
	public boolean isSetModified() {
		return (this.modified!= null);
	}

	/**
	 * Unsets the modified property.
	 * 
	 */
	public void unsetModified() {
		this.modified = null;
	}

	/**
	 * Gets the value of the dragText property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getDragText() {
		return dragText;
	}

	/**
	 * Sets the value of the dragText property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDragText(String value) {
		this.dragText = value;
	}

	/**
	 * Returns true if dragText is set.
	 * 
	 */
	public boolean isSetDragText() {
		return (this.dragText!= null);
	}

	/**
	 * Gets the value of the user1 property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getUser1() {
		return user1;
	}

	/**
	 * Sets the value of the user1 property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setUser1(String value) {
		this.user1 = value;
	}

	/**
	 * Returns true if user1 is set.
	 * 
	 */
	public boolean isSetUser1() {
		return (this.user1!= null);
	}

	/**
	 * Gets the value of the user2 property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getUser2() {
		return user2;
	}

	/**
	 * Sets the value of the user2 property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setUser2(String value) {
		this.user2 = value;
	}

	/**
	 * Returns true if user2 is set.
	 * 
	 */
	public boolean isSetUser2() {
		return (this.user2!= null);
	}

	/**
	 * Gets the value of the user3 property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getUser3() {
		return user3;
	}

	/**
	 * Sets the value of the user3 property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setUser3(String value) {
		this.user3 = value;
	}

	/**
	 * Returns true if user3 is set.
	 * 
	 */
	public boolean isSetUser3() {
		return (this.user3!= null);
	}

	/**
	 * Gets the value of the user4 property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getUser4() {
		return user4;
	}

	/**
	 * Sets the value of the user4 property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setUser4(String value) {
		this.user4 = value;
	}

	/**
	 * Returns true if user4 is set.
	 * 
	 */
	public boolean isSetUser4() {
		return (this.user4!= null);
	}

	/**
	 * Gets the value of the height property.
	 * 
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * Sets the value of the height property.
	 * 
	 */
	public void setHeight(int value) {
		this.height = value;
	}

	/**
	 * Returns true if height is set.
	 * 
	 */
	public boolean isSetHeight() {
		return (this.height!= null);
	}

	/**
	 * Unsets the height property.
	 * 
	 */
	public void unsetHeight() {
		this.height = null;
	}

}
