package com.lanbeto.vds.qcreporting.jaxb;

import java.io.Serializable;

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
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="topology" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="available" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="active" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "subsystems")
public class Subsystems implements Serializable {

	/**
	 * Keep this at 1L while the fields stay the same, or previously serialized instances stop
	 * deserializing.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * All three attributes are optional Integer wrappers. A missing attribute unmarshals to null
	 * and a null value is omitted on marshal. A missing value therefore stays different from 0,
	 * and callers that unbox must check for null.
	 */
	@XmlAttribute
	protected Integer topology;
	@XmlAttribute
	protected Integer available;
	@XmlAttribute
	protected Integer active;

	/**
	 * Gets the value of the topology property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getTopology() {
		return topology;
	}

	/**
	 * Sets the value of the topology property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setTopology(Integer value) {
		this.topology = value;
	}

	/**
	 * Gets the value of the available property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getAvailable() {
		return available;
	}

	/**
	 * Sets the value of the available property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setAvailable(Integer value) {
		this.available = value;
	}

	/**
	 * Gets the value of the active property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getActive() {
		return active;
	}

	/**
	 * Sets the value of the active property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setActive(Integer value) {
		this.active = value;
	}

}
