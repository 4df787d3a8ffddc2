package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dialog title attributes
 * 
 * 
 * Java class for Title complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * 
 * 
 * 
 *   &lt;complexType name="Title">
 *     &lt;complexContent>
 *       &lt;extension base="TextType">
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
@XmlRootElement(name = "title")
public class Title extends TextType {

	/**
	 * Both attributes are optional plain strings, and null means absent. There are no unset
	 * methods, so pass null to a setter to clear it.
	 */
	@XmlAttribute(name = "contentRefId")
	protected String contentRefId;
	/**
	 * Kept as a String, so no numeric check happens on unmarshalling or in the setter.
	 */
	@XmlAttribute(name = "contentNumber")
	protected String contentNumber;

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
	 * Gets a value indicating whether the contentRefId property is set.
	 * 
	 */
	public boolean isSetContentRefId() {
		// Only null counts as unset here.
		return (this.contentRefId != null);
	}

	/**
	 * Gets a value indicating whether the contentNumber property is set.
	 * 
	 */
	public boolean isSetContentNumber() {
		return (this.contentNumber != null);
	}

}
