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
@XmlRootElement(name = "listItem")
public class ListItem extends TextType {

	/**
	 * Each listItem element carries its own attributes. Nothing in this class reads or copies the
	 * same-named attributes of the enclosing list element.
	 */
	@XmlAttribute(name = "layoutRef")
	protected String layoutRef;
	@XmlAttribute(name = "subsystem")
	protected String subsystem;
	@XmlAttribute(name = "operationId")
	protected String operationId;
	@XmlAttribute(name = "sequenceId")
	protected String sequenceId;
	@XmlAttribute(name = "topicRef")
	protected String topicRef;
	/**
	 * Nullable; null means the attribute was absent on this item.
	 */
	@XmlAttribute(name = "isTableOfContent")
	protected Boolean isTableOfContent;
	@XmlAttribute(name = "contentNumber")
	protected String contentNumber;
	@XmlAttribute(name = "contentRefId")
	protected String contentRefId;

	/**
	 * Gets the value of the layoutRef property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLayoutRef() {
		return layoutRef;
	}

	/**
	 * Sets the value of the layoutRef property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLayoutRef(String value) {
		this.layoutRef = value;
	}

	/**
	 * Gets the value of the subsystem property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSubsystem() {
		return subsystem;
	}

	/**
	 * Sets the value of the subsystem property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSubsystem(String value) {
		this.subsystem = value;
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
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setOperationId(String value) {
		this.operationId = value;
	}

	/**
	 * Gets the value of the sequenceId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSequenceId() {
		return sequenceId;
	}

	/**
	 * Sets the value of the sequenceId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSequenceId(String value) {
		this.sequenceId = value;
	}

	/**
	 * Gets the value of the topicRef property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTopicRef() {
		return topicRef;
	}

	/**
	 * Sets the value of the topicRef property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTopicRef(String value) {
		this.topicRef = value;
	}

	/**
	 * Gets the value of the isTableOfContent property.
	 * 
	 */
	public boolean isIsTableOfContent() {
		// Unboxes the field, so it needs isSetIsTableOfContent() to be true first, or a
		// NullPointerException follows.
		return isTableOfContent;
	}

	/**
	 * Sets the value of the isTableOfContent property.
	 * 
	 */
	public void setIsTableOfContent(boolean value) {
		// Any call, including with false, marks the attribute as present on this item.
		this.isTableOfContent = value;
	}

	/**
	 * Gets the value of the contentNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getContentNumber() {
		return contentNumber;
	}

	/**
	 * Sets the value of the contentNumber property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setContentNumber(String value) {
		this.contentNumber = value;
	}

	/**
	 * Gets the value of the contentRefId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getContentRefId() {
		return contentRefId;
	}

	/**
	 * Sets the value of the contentRefId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setContentRefId(String value) {
		this.contentRefId = value;
	}

	/**
	 * Gets whether the value of the layoutRef property is nonnull.
	 * 
	 * @see #getLayoutRef()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetLayoutRef() {
		// Only null counts as unset; an empty string still returns true.
		return (this.layoutRef != null);
	}

	/**
	 * Gets whether the value of the subsystem property is nonnull.
	 * 
	 * @see #getSubsystem()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetSubsystem() {
		return (this.subsystem != null);
	}

	/**
	 * Gets whether the value of the operationId property is nonnull.
	 * 
	 * @see #getOperationId()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetOperationId() {
		return (this.operationId != null);
	}

	/**
	 * Gets whether the value of the sequenceId property is nonnull.
	 * 
	 * @see #getSequenceId()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetSequenceId() {
		return (this.sequenceId != null);
	}

	/**
	 * Gets whether the value of the topicRef property is nonnull.
	 * 
	 * @see #getTopicRef()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetTopicRef() {
		return (this.topicRef != null);
	}

	/**
	 * Gets whether the value of the isTableOfContent property is nonnull.
	 * 
	 * @return Returns a <code>true</code> iff the property is nonnull.
	 */
	public boolean isSetIsTableOfContent() {
		return (this.isTableOfContent != null);
	}

	/**
	 * Resets the value of the isTableOfContent property.
	 * 
	 */
	public void unsetIsTableOfContent() {
		// Restores the absent state for this item only, after which isIsTableOfContent() must not
		// be called until the attribute is set again.
		this.isTableOfContent = null;
	}

	/**
	 * Gets whether the value of the contentNumber property is nonnull.
	 * 
	 * @see #getContentNumber()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetContentNumber() {
		return (this.contentNumber != null);
	}

	/**
	 * Gets whether the value of the contentRefId property is nonnull.
	 * 
	 * @see #getContentRefId()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetContentRefId() {
		return (this.contentRefId != null);
	}

}
