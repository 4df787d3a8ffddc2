package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "label")
public class Label extends ComponentType {

	@XmlAttribute(name = "labelForId")
	protected String labelForId;
	/**
	 * The Boolean attributes of this element are nullable; null means absent, and the primitive
	 * getters below cannot represent that state.
	 */
	@XmlAttribute(name = "useTextField")
	protected Boolean useTextField;
	@XmlAttribute(name = "font")
	protected String font;
	@XmlAttribute(name = "sizeGroupId")
	protected String sizeGroupId;
	@XmlAttribute(name = "multiline")
	protected Boolean multiline;
	@XmlAttribute(name = "enableHtml")
	protected Boolean enableHtml;

	/**
	 * Gets the value of the labelForId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLabelForId() {
		return labelForId;
	}

	/**
	 * Sets the value of the labelForId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLabelForId(String value) {
		this.labelForId = value;
	}

	/**
	 * Gets the value of the useTextField property.
	 * 
	 */
	public boolean isUseTextField() {
		// Unboxes the field, so it needs isSetUseTextField() to be true first. An absent attribute
		// throws NullPointerException here.
		return useTextField;
	}

	/**
	 * Sets the value of the useTextField property.
	 * 
	 */
	public void setUseTextField(boolean value) {
		// Autoboxes the argument. After any call isSetUseTextField() is true until
		// unsetUseTextField() runs.
		this.useTextField = value;
	}

	/**
	 * Gets the value of the font property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFont() {
		return font;
	}

	/**
	 * Sets the value of the font property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFont(String value) {
		this.font = value;
	}

	/**
	 * Gets the value of the sizeGroupId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSizeGroupId() {
		return sizeGroupId;
	}

	/**
	 * Sets the value of the sizeGroupId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSizeGroupId(String value) {
		this.sizeGroupId = value;
	}

	/**
	 * Gets the value of the multiline property.
	 * 
	 */
	public boolean isMultiline() {
		// Unboxes the field, so it needs isSetMultiline() to be true first.
		return multiline;
	}

	/**
	 * Sets the value of the multiline property.
	 * 
	 */
	public void setMultiline(boolean value) {
		this.multiline = value;
	}

	/**
	 * Gets the value of the enableHtml property.
	 * 
	 */
	public boolean isEnableHtml() {
		// Unboxes the field, so it needs isSetEnableHtml() to be true first.
		return enableHtml;
	}

	/**
	 * Sets the value of the enableHtml property.
	 * 
	 */
	public void setEnableHtml(boolean value) {
		this.enableHtml = value;
	}

	/**
	 * Gets whether the value of the labelForId property is nonnull.
	 * 
	 * @see #getLabelForId()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetLabelForId() {
		// Only null counts as unset; an empty id still returns true.
		return (this.labelForId != null);
	}

	/**
	 * Gets whether the value of the useTextField property is nonnull.
	 * 
	 * @return Returns a <code>true</code> iff the property is nonnull.
	 */
	public boolean isSetUseTextField() {
		return (this.useTextField != null);
	}

	/**
	 * Resets the value of the useTextField property.
	 * 
	 */
	public void unsetUseTextField() {
		// Restores the absent state, after which isUseTextField() must not be called.
		this.useTextField = null;
	}

	/**
	 * Gets whether the value of the font property is nonnull.
	 * 
	 * @see #getFont()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetFont() {
		return (this.font != null);
	}

	/**
	 * Gets whether the value of the sizeGroupId property is nonnull.
	 * 
	 * @see #getSizeGroupId()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetSizeGroupId() {
		return (this.sizeGroupId != null);
	}

	/**
	 * Gets whether the value of the multiline property is nonnull.
	 * 
	 * @return Returns a <code>true</code> iff the property is nonnull.
	 */
	public boolean isSetMultiline() {
		return (this.multiline != null);
	}

	/**
	 * Resets the value of the multiline property.
	 * 
	 */
	public void unsetMultiline() {
		this.multiline = null;
	}

	/**
	 * Gets whether the value of the enableHtml property is nonnull.
	 * 
	 * @return Returns a <code>true</code> iff the property is nonnull.
	 */
	public boolean isSetEnableHtml() {
		return (this.enableHtml != null);
	}

	/**
	 * Resets the value of the enableHtml property.
	 * 
	 */
	public void unsetEnableHtml() {
		this.enableHtml = null;
	}

}
