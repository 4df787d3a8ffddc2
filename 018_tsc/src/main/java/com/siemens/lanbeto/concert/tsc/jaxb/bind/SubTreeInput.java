package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Represents a whole subtree of input elements. If the user chooses this option, the subtree is opened and the contained elements can be edited.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "content" })
@XmlRootElement(name = "subTreeInput")
public class SubTreeInput extends InputType {

	// The element name picks the subclass, and content keeps the document order across mixed
	// types. A subTreeInput child nests a further level of the same structure.
	@XmlElements({ @XmlElement(name = "textInput", type = TextInput.class), @XmlElement(name = "numberInput", type = NumberInput.class), @XmlElement(name = "floatInput", type = FloatInput.class),
			@XmlElement(name = "doubleInput", type = DoubleInput.class), @XmlElement(name = "booleanInput", type = BooleanInput.class), @XmlElement(name = "staticText", type = StaticText.class),
			@XmlElement(name = "staticBitmap", type = StaticBitmap.class), @XmlElement(name = "timeInput", type = TimeInput.class), @XmlElement(name = "dateInput", type = DateInput.class),
			@XmlElement(name = "dateTimeInput", type = DateTimeInput.class), @XmlElement(name = "selectionList", type = SelectionList.class), @XmlElement(name = "customInput", type = CustomInput.class),
			@XmlElement(name = "subTreeInput", type = SubTreeInput.class) })
	protected List<InputType> content;

	/**
	 * <inputRepository> The 'content' element contains the sub nodes of the tree. This element is mandatory.
	 */
	public List<InputType> getContent() {
		// Field access binds the field directly, so it stays null when no child was read. There is
		// no setter, so entries are added or removed through the returned live list.
		if (content == null) {
			content = new ArrayList<InputType>();
		}
		return this.content;
	}

	/**
	 * Returns true if content is set.
	 */
	public boolean isSetContent() {
		// An empty list counts as unset, the same as null.
		return ((this.content != null) && (!this.content.isEmpty()));
	}

	/**
	 * Unsets the value of the content property.
	 */
	public void unsetContent() {
		// A list fetched before this call stays detached. The next getContent() starts a new empty
		// list.
		this.content = null;
	}

}
