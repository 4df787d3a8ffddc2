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
 * A tree control that allows displaying and entering hierarchically ordered 
 * entries.  It may contain text, number, boolean, date and time inputs, static
 * texts and bitmaps, selection lists and custom inputs.  In addition, the tree
 * control may contain sub-trees.
 * 
 * 
 * Java class for TreeInput complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * 
 * 
 * 
 *   &lt;complexType name="TreeInput">
 *     &lt;complexContent>
 *       &lt;extension base="SelectionType">
 *         &lt;sequence>
 *           &lt;choice minOccurs="0">
 *             &lt;element ref="textInput"/>
 *             &lt;element ref="numberInput"/>
 *             &lt;element ref="floatInput"/>
 *             &lt;element ref="doubleInput"/>
 *             &lt;element ref="booleanInput"/>
 *             &lt;element ref="staticText"/>
 *             &lt;element ref="staticBitmap"/>
 *             &lt;element ref="dateInput"/>
 *             &lt;element ref="timeInput"/>
 *             &lt;element ref="dateTimeInput"/>
 *             &lt;element ref="selectionList"/>
 *             &lt;element ref="customInput"/>
 *             &lt;element ref="subTreeInput"/>
 *           &lt;/choice>
 *         &lt;/sequence>
 *       &lt;/extension>
 *     &lt;/complexContent>
 *   &lt;/complexType>
 * 
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "content" })
@XmlRootElement(name = "treeInput")
public class TreeInput extends SelectionType {

	// Each element name maps to exactly one InputType subclass. On unmarshalling the element name
	// picks the class, and on marshalling the item's class picks the element name. subTreeInput
	// lets trees nest.
	@XmlElements({ @XmlElement(name = "textInput", type = TextInput.class),
			@XmlElement(name = "numberInput", type = NumberInput.class),
			@XmlElement(name = "floatInput", type = FloatInput.class),
			@XmlElement(name = "doubleInput", type = DoubleInput.class),
			@XmlElement(name = "booleanInput", type = BooleanInput.class),
			@XmlElement(name = "staticText", type = StaticText.class),
			@XmlElement(name = "staticBitmap", type = StaticBitmap.class),
			@XmlElement(name = "dateInput", type = DateInput.class),
			@XmlElement(name = "timeInput", type = TimeInput.class),
			@XmlElement(name = "dateTimeInput", type = DateTimeInput.class),
			@XmlElement(name = "selectionList", type = SelectionList.class),
			@XmlElement(name = "customInput", type = CustomInput.class),
			@XmlElement(name = "subTreeInput", type = SubTreeInput.class) })
	protected List<InputType> content;

	/**
	 * Gets the value of the content property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the content property.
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
	 * Objects of the following type(s) are allowed in the list
	 * {@link TextInput } {@link NumberInput } {@link FloatInput }
	 * {@link DoubleInput } {@link BooleanInput } {@link StaticText }
	 * {@link StaticBitmap } {@link DateInput } {@link TimeInput }
	 * {@link DateTimeInput } {@link SelectionList } {@link CustomInput }
	 * {@link SubTreeInput }
	 * 
	 * 
	 */
	public List<InputType> getContent() {
		// Created on first access, so callers never get null. The list is live, and its order is
		// the order of the child elements.
		if (content == null) {
			content = new ArrayList<InputType>();
		}
		return this.content;
	}

	/**
	 * Gets a value indicating whether the content property is set.
	 * 
	 */
	public boolean isSetContent() {
		// An empty list counts as not set, even after getContent has created it.
		return ((this.content != null) && (!this.content.isEmpty()));
	}

	/**
	 * Unsets the content property.
	 * 
	 */
	public void unsetContent() {
		// Drops the list. A list obtained earlier from getContent is no longer attached and is not
		// marshalled.
		this.content = null;
	}

}
