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
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{}componentType">
 *       &lt;attribute name="keyStroke" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="spellCheck" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "accelerator")
public class Accelerator extends ComponentType {

	/**
	 * Unset while null; there is no unset method, so setKeyStroke(null) clears it.
	 */
	@XmlAttribute(name = "keyStroke")
	protected String keyStroke;
	@XmlAttribute(name = "spellCheck")
	protected Boolean spellCheck;

	/**
	 * Gets the value of the keyStroke property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getKeyStroke() {
		return keyStroke;
	}

	/**
	 * Sets the value of the keyStroke property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setKeyStroke(String value) {
		this.keyStroke = value;
	}

	/**
	 * Returns <code>true</code> if this property is set.
	 * 
	 * @return <code>true</code> if keyStroke has been set.
	 * 
	 */
	public boolean isSetKeyStroke() {
		return (this.keyStroke != null);
	}

	/**
	 * Gets the value of the spellCheck property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public boolean isSpellCheck() {
		// Unboxes the stored Boolean, so calling this while spellCheck is unset throws
		// NullPointerException; check isSetSpellCheck first.
		return spellCheck;
	}

	/**
	 * Sets the value of the spellCheck property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setSpellCheck(boolean value) {
		// Stores a boxed value, so after any call isSetSpellCheck is true until unsetSpellCheck.
		this.spellCheck = value;
	}

	/**
	 * Returns <code>true</code> if this property is set.
	 * 
	 * @return <code>true</code> if spellCheck has been set.
	 * 
	 */
	public boolean isSetSpellCheck() {
		return (this.spellCheck != null);
	}

	/**
	 * Unset the value of this property.
	 * 
	 * 
	 */
	public void unsetSpellCheck() {
		this.spellCheck = null;
	}

}
