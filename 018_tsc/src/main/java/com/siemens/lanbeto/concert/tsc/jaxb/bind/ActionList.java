package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{}inputType">
 *       &lt;sequence>
 *         &lt;element ref="{}action" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "action" })
@XmlRootElement(name = "actionList")
public class ActionList extends InputType {

	// Required by the schema with at least one action, yet the field stays null until a list is
	// assigned or getAction creates one.
	@XmlElement(required = true)
	protected List<Action> action;

	/**
	 * Gets the value of the action property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the action property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAction().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Action }
	 * 
	 * 
	 */
	public List<Action> getAction() {
		// Created lazily, so this never returns null and callers modify the field's list directly.
		if (action == null) {
			action = new ArrayList<Action>();
		}
		return this.action;
	}

	/**
	 * Returns <code>true</code> if this property is set.
	 * 
	 * @return <code>true</code> if action has been set.
	 * 
	 */
	public boolean isSetAction() {
		// An empty list counts as unset, the same as a null field.
		return ((this.action != null) && (!this.action.isEmpty()));
	}

	/**
	 * Unset the value of this property.
	 * 
	 * 
	 */
	public void unsetAction() {
		// Lists returned earlier become detached; the next getAction creates a new empty list.
		this.action = null;
	}

}
