package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A checkbox allows the user to choose between TRUE and FALSE.  A tri-state checkbox 
 * allows the user to choose between TRUE, FALSE and INDETERMINATE.
 * 
 * 
 * Java class for TriStateCheckBox complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * 
 * 
 * 
 *   &lt;complexType name="TriStateCheckBox">
 *     &lt;complexContent>
 *       &lt;extension base="ComponentType">
 *         &lt;attribute name="selectionSaveKey" type="{http://www.w3.org/2001/XMLSchema}string" />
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
@XmlRootElement(name = "triStateCheckBox")
public class TriStateCheckBox extends ComponentType {

	/**
	 * The only attribute this class adds; the rest comes from ComponentType. It is optional and
	 * has no unset method. Passing null to the setter clears it and makes isSetSelectionSaveKey
	 * return false.
	 */
	@XmlAttribute(name = "selectionSaveKey")
	protected String selectionSaveKey;

	/**
	 * Gets the value of the selectionSaveKey property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSelectionSaveKey() {
		return selectionSaveKey;
	}

	/**
	 * Sets the value of the selectionSaveKey property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSelectionSaveKey(String value) {
		this.selectionSaveKey = value;
	}

	/**
	 * Gets a value indicating whether the selectionSaveKey property is set.
	 * 
	 */
	public boolean isSetSelectionSaveKey() {
		// Only null counts as unset.
		return (this.selectionSaveKey != null);
	}

}
