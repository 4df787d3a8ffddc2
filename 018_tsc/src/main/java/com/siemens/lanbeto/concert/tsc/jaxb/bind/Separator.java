package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Extends ComponentType and adds only the direction attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "separator")
public class Separator extends ComponentType {

	/**
	 * required is not enforced by setDirection. A null direction is omitted when marshalling, and
	 * getDirection returns null.
	 */
	@XmlAttribute(name = "direction", required = true)
	protected SeparatorDirectionEnum direction;

	/**
	 * Gets the value of the direction property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link SeparatorDirectionEnum }
	 *     
	 */
	public SeparatorDirectionEnum getDirection() {
		return direction;
	}

	/**
	 * Sets the value of the direction property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SeparatorDirectionEnum }
	 *     
	 */
	public void setDirection(SeparatorDirectionEnum value) {
		this.direction = value;
	}

	/**
	 * Returns true if direction is set.
	 * 
	 */
	public boolean isSetDirection() {
		return (this.direction!= null);
	}

}
