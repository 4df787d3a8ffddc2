package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Tree view
 * 
 * 
 * Java class for Tree complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * 
 * 
 * 
 *   &lt;complexType name="Tree">
 *     &lt;complexContent>
 *       &lt;extension base="ComponentType">
 *       &lt;/extension>
 *     &lt;/complexContent>
 *   &lt;/complexType>
 * 
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "tree")
public class Tree extends ComponentType {

	/**
	 * The Boolean and Integer wrappers let absent attributes stay null. Every boolean or int
	 * getter below unboxes its field and throws NullPointerException when the field is null.
	 */
	@XmlAttribute(name = "rootVisible")
	protected Boolean rootVisible;
	/**
	 * expand, lineStyle and the String properties have isSet methods but no unset. Passing null to
	 * their setters clears them.
	 */
	@XmlAttribute(name = "expand")
	protected TreeExpandEnum expand;
	/**
	 * Integer, so an absent row height is null rather than 0.
	 */
	@XmlAttribute(name = "rowHeight")
	protected Integer rowHeight;
	@XmlAttribute(name = "disallowSubTreeSelection")
	protected Boolean disallowSubTreeSelection;
	@XmlAttribute(name = "editable")
	protected Boolean editable;
	@XmlAttribute(name = "doubleClickDefault")
	protected Boolean doubleClickDefault;
	@XmlAttribute(name = "useDateTimePicker")
	protected Boolean useDateTimePicker;
	@XmlAttribute(name = "lineStyle")
	protected TreeLineStyleEnum lineStyle;
	/**
	 * This flag and submitOnDoubleClickActionId are independent attributes. Nothing here requires
	 * the id to be set when the flag is true.
	 */
	@XmlAttribute(name = "submitOnDoubleClick")
	protected Boolean submitOnDoubleClick;
	@XmlAttribute(name = "submitOnDoubleClickActionId")
	protected String submitOnDoubleClickActionId;
	@XmlAttribute(name = "popupButtonsRef")
	protected String popupButtonsRef;
	@XmlAttribute(name = "retainExpansionStates")
	protected Boolean retainExpansionStates;
	/**
	 * The cut, copy and paste action ids are separate optional strings. Each may be present
	 * without the others.
	 */
	@XmlAttribute(name = "submitOnCutActionId")
	protected String submitOnCutActionId;
	@XmlAttribute(name = "submitOnCopyActionId")
	protected String submitOnCopyActionId;
	@XmlAttribute(name = "submitOnPasteActionId")
	protected String submitOnPasteActionId;
	/**
	 * Optional. Null means the attribute was absent, and there is no unset method.
	 */
	@XmlAttribute(name = "submitOnPasteClipboardType")
	protected ClipboardTypeEnum submitOnPasteClipboardType;
	@XmlAttribute(name = "drag")
	protected Boolean drag;
	@XmlAttribute(name = "allowedDropSources")
	protected String allowedDropSources;
	@XmlAttribute(name = "dropActionId")
	protected String dropActionId;

	/**
	 * Gets the value of the rootVisible property.
	 * 
	 */
	public boolean isRootVisible() {
		// Throws NullPointerException when rootVisible was absent or unset. Check isSetRootVisible
		// first.
		return rootVisible;
	}

	/**
	 * Sets the value of the rootVisible property.
	 * 
	 */
	public void setRootVisible(boolean value) {
		// Boxes the value, so isSetRootVisible becomes true whether the value is true or false.
		this.rootVisible = value;
	}

	/**
	 * Gets the value of the expand property.
	 * 
	 * @return possible object is {@link TreeExpandEnum }
	 * 
	 */
	public TreeExpandEnum getExpand() {
		return expand;
	}

	/**
	 * Sets the value of the expand property.
	 * 
	 * @param value
	 *            allowed object is {@link TreeExpandEnum }
	 * 
	 */
	public void setExpand(TreeExpandEnum value) {
		this.expand = value;
	}

	/**
	 * Gets the value of the rowHeight property.
	 * 
	 */
	public int getRowHeight() {
		// Unboxes rowHeight and throws NullPointerException when it is null. Check isSetRowHeight
		// first.
		return rowHeight;
	}

	/**
	 * Sets the value of the rowHeight property.
	 * 
	 */
	public void setRowHeight(int value) {
		this.rowHeight = value;
	}

	/**
	 * Gets the value of the disallowSubTreeSelection property.
	 * 
	 */
	public boolean isDisallowSubTreeSelection() {
		// Throws NullPointerException when the attribute is null.
		return disallowSubTreeSelection;
	}

	/**
	 * Sets the value of the disallowSubTreeSelection property.
	 * 
	 */
	public void setDisallowSubTreeSelection(boolean value) {
		this.disallowSubTreeSelection = value;
	}

	/**
	 * Gets the value of the editable property.
	 * 
	 */
	public boolean isEditable() {
		// Throws NullPointerException when editable is null. Check isSetEditable first.
		return editable;
	}

	/**
	 * Sets the value of the editable property.
	 * 
	 */
	public void setEditable(boolean value) {
		this.editable = value;
	}

	/**
	 * Gets the value of the doubleClickDefault property.
	 * 
	 */
	public boolean isDoubleClickDefault() {
		// Throws NullPointerException when doubleClickDefault is null.
		return doubleClickDefault;
	}

	/**
	 * Sets the value of the doubleClickDefault property.
	 * 
	 */
	public void setDoubleClickDefault(boolean value) {
		this.doubleClickDefault = value;
	}

	/**
	 * Gets the value of the useDateTimePicker property.
	 * 
	 */
	public boolean isUseDateTimePicker() {
		// Throws NullPointerException when useDateTimePicker is null.
		return useDateTimePicker;
	}

	/**
	 * Sets the value of the useDateTimePicker property.
	 * 
	 */
	public void setUseDateTimePicker(boolean value) {
		this.useDateTimePicker = value;
	}

	/**
	 * Gets the value of the lineStyle property.
	 * 
	 * @return possible object is {@link TreeLineStyleEnum }
	 * 
	 */
	public TreeLineStyleEnum getLineStyle() {
		return lineStyle;
	}

	/**
	 * Sets the value of the lineStyle property.
	 * 
	 * @param value
	 *            allowed object is {@link TreeLineStyleEnum }
	 * 
	 */
	public void setLineStyle(TreeLineStyleEnum value) {
		this.lineStyle = value;
	}

	/**
	 * Gets the value of the submitOnDoubleClick property.
	 * 
	 */
	public boolean isSubmitOnDoubleClick() {
		// Throws NullPointerException when submitOnDoubleClick is null. Check
		// isSetSubmitOnDoubleClick first.
		return submitOnDoubleClick;
	}

	/**
	 * Sets the value of the submitOnDoubleClick property.
	 * 
	 */
	public void setSubmitOnDoubleClick(boolean value) {
		this.submitOnDoubleClick = value;
	}

	/**
	 * Gets the value of the submitOnDoubleClickActionId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSubmitOnDoubleClickActionId() {
		return submitOnDoubleClickActionId;
	}

	/**
	 * Sets the value of the submitOnDoubleClickActionId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSubmitOnDoubleClickActionId(String value) {
		this.submitOnDoubleClickActionId = value;
	}

	/**
	 * Gets the value of the popupButtonsRef property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPopupButtonsRef() {
		return popupButtonsRef;
	}

	/**
	 * Sets the value of the popupButtonsRef property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPopupButtonsRef(String value) {
		this.popupButtonsRef = value;
	}

	/**
	 * Gets the value of the retainExpansionStates property.
	 * 
	 */
	public boolean isRetainExpansionStates() {
		// Throws NullPointerException when retainExpansionStates is null.
		return retainExpansionStates;
	}

	/**
	 * Sets the value of the retainExpansionStates property.
	 * 
	 */
	public void setRetainExpansionStates(boolean value) {
		this.retainExpansionStates = value;
	}

	/**
	 * Gets the value of the submitOnCutActionId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSubmitOnCutActionId() {
		return submitOnCutActionId;
	}

	/**
	 * Sets the value of the submitOnCutActionId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSubmitOnCutActionId(String value) {
		this.submitOnCutActionId = value;
	}

	/**
	 * Gets the value of the submitOnCopyActionId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSubmitOnCopyActionId() {
		return submitOnCopyActionId;
	}

	/**
	 * Sets the value of the submitOnCopyActionId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSubmitOnCopyActionId(String value) {
		this.submitOnCopyActionId = value;
	}

	/**
	 * Gets the value of the submitOnPasteActionId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSubmitOnPasteActionId() {
		return submitOnPasteActionId;
	}

	/**
	 * Sets the value of the submitOnPasteActionId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSubmitOnPasteActionId(String value) {
		this.submitOnPasteActionId = value;
	}

	/**
	 * Gets the value of the submitOnPasteClipboardType property.
	 * 
	 * @return possible object is {@link ClipboardTypeEnum }
	 * 
	 */
	public ClipboardTypeEnum getSubmitOnPasteClipboardType() {
		return submitOnPasteClipboardType;
	}

	/**
	 * Sets the value of the submitOnPasteClipboardType property.
	 * 
	 * @param value
	 *            allowed object is {@link ClipboardTypeEnum }
	 * 
	 */
	public void setSubmitOnPasteClipboardType(ClipboardTypeEnum value) {
		this.submitOnPasteClipboardType = value;
	}

	/**
	 * Gets the value of the drag property.
	 * 
	 */
	public boolean isDrag() {
		// Throws NullPointerException when drag is null. Check isSetDrag first.
		return drag;
	}

	/**
	 * Sets the value of the drag property.
	 * 
	 */
	public void setDrag(boolean value) {
		this.drag = value;
	}

	/**
	 * Gets the value of the allowedDropSources property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAllowedDropSources() {
		return allowedDropSources;
	}

	/**
	 * Sets the value of the allowedDropSources property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAllowedDropSources(String value) {
		this.allowedDropSources = value;
	}

	/**
	 * Gets the value of the dropActionId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDropActionId() {
		return dropActionId;
	}

	/**
	 * Sets the value of the dropActionId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDropActionId(String value) {
		this.dropActionId = value;
	}

	/**
	 * Gets a value indicating whether the rootVisible property is set.
	 * 
	 */
	public boolean isSetRootVisible() {
		return (this.rootVisible != null);
	}

	/**
	 * Unsets the rootVisible property.
	 * 
	 */
	public void unsetRootVisible() {
		// After this call isRootVisible throws, unlike TimeInput's inclusive flags, which fall
		// back to true.
		this.rootVisible = null;
	}

	/**
	 * Gets a value indicating whether the expand property is set.
	 * 
	 */
	public boolean isSetExpand() {
		return (this.expand != null);
	}

	/**
	 * Gets a value indicating whether the rowHeight property is set.
	 * 
	 */
	public boolean isSetRowHeight() {
		return (this.rowHeight != null);
	}

	/**
	 * Unsets the rowHeight property.
	 * 
	 */
	public void unsetRowHeight() {
		// After this call getRowHeight throws NullPointerException until setRowHeight is called
		// again.
		this.rowHeight = null;
	}

	/**
	 * Gets a value indicating whether the disallowSubTreeSelection property is
	 * set.
	 * 
	 */
	public boolean isSetDisallowSubTreeSelection() {
		return (this.disallowSubTreeSelection != null);
	}

	/**
	 * Unsets the disallowSubTreeSelection property.
	 * 
	 */
	public void unsetDisallowSubTreeSelection() {
		this.disallowSubTreeSelection = null;
	}

	/**
	 * Gets a value indicating whether the editable property is set.
	 * 
	 */
	public boolean isSetEditable() {
		return (this.editable != null);
	}

	/**
	 * Unsets the editable property.
	 * 
	 */
	public void unsetEditable() {
		this.editable = null;
	}

	/**
	 * Gets a value indicating whether the doubleClickDefault property is set.
	 * 
	 */
	public boolean isSetDoubleClickDefault() {
		return (this.doubleClickDefault != null);
	}

	/**
	 * Unsets the doubleClickDefault property.
	 * 
	 */
	public void unsetDoubleClickDefault() {
		this.doubleClickDefault = null;
	}

	/**
	 * Gets a value indicating whether the useDateTimePicker property is set.
	 * 
	 */
	public boolean isSetUseDateTimePicker() {
		return (this.useDateTimePicker != null);
	}

	/**
	 * Unsets the useDateTimePicker property.
	 * 
	 */
	public void unsetUseDateTimePicker() {
		this.useDateTimePicker = null;
	}

	/**
	 * Gets a value indicating whether the lineStyle property is set.
	 * 
	 */
	public boolean isSetLineStyle() {
		return (this.lineStyle != null);
	}

	/**
	 * Gets a value indicating whether the submitOnDoubleClick property is set.
	 * 
	 */
	public boolean isSetSubmitOnDoubleClick() {
		return (this.submitOnDoubleClick != null);
	}

	/**
	 * Unsets the submitOnDoubleClick property.
	 * 
	 */
	public void unsetSubmitOnDoubleClick() {
		this.submitOnDoubleClick = null;
	}

	/**
	 * Gets a value indicating whether the submitOnDoubleClickActionId property
	 * is set.
	 * 
	 */
	public boolean isSetSubmitOnDoubleClickActionId() {
		return (this.submitOnDoubleClickActionId != null);
	}

	/**
	 * Gets a value indicating whether the popupButtonsRef property is set.
	 * 
	 */
	public boolean isSetPopupButtonsRef() {
		return (this.popupButtonsRef != null);
	}

	/**
	 * Gets a value indicating whether the retainExpansionStates property is
	 * set.
	 * 
	 */
	public boolean isSetRetainExpansionStates() {
		return (this.retainExpansionStates != null);
	}

	/**
	 * Unsets the retainExpansionStates property.
	 * 
	 */
	public void unsetRetainExpansionStates() {
		this.retainExpansionStates = null;
	}

	/**
	 * Gets a value indicating whether the submitOnCutActionId property is set.
	 * 
	 */
	public boolean isSetSubmitOnCutActionId() {
		return (this.submitOnCutActionId != null);
	}

	/**
	 * Gets a value indicating whether the submitOnCopyActionId property is set.
	 * 
	 */
	public boolean isSetSubmitOnCopyActionId() {
		return (this.submitOnCopyActionId != null);
	}

	/**
	 * Gets a value indicating whether the submitOnPasteActionId property is
	 * set.
	 * 
	 */
	public boolean isSetSubmitOnPasteActionId() {
		return (this.submitOnPasteActionId != null);
	}

	/**
	 * Gets a value indicating whether the submitOnPasteClipboardType property
	 * is set.
	 * 
	 */
	public boolean isSetSubmitOnPasteClipboardType() {
		return (this.submitOnPasteClipboardType != null);
	}

	/**
	 * Gets a value indicating whether the drag property is set.
	 * 
	 */
	public boolean isSetDrag() {
		return (this.drag != null);
	}

	/**
	 * Unsets the drag property.
	 * 
	 */
	public void unsetDrag() {
		this.drag = null;
	}

	/**
	 * Gets a value indicating whether the allowedDropSources property is set.
	 * 
	 */
	public boolean isSetAllowedDropSources() {
		return (this.allowedDropSources != null);
	}

	/**
	 * Gets a value indicating whether the dropActionId property is set.
	 * 
	 */
	public boolean isSetDropActionId() {
		return (this.dropActionId != null);
	}

}
