package com.lanbeto.vds.qcreporting.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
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
 *       &lt;sequence>
 *         &lt;element ref="{}qkresult" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *             &lt;maxLength value="100"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *       &lt;attribute name="zNr" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="isNr" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "qkresult" })
@XmlRootElement(name = "knoten")
public class Knoten implements Serializable {

	// Keep this at 1L while the fields stay the same, or stored serialized instances stop
	// deserializing.
	private static final long serialVersionUID = 1L;
	// Each result is one qkresult child. KnotenFirstResultComparator ranks a Knoten by the result
	// at index 0, so the order of this list affects sorting.
	@XmlElement(required = true)
	protected List<Qkresult> qkresult;
	// The schema caps name at 100 characters, and the setter does not check length.
	// KnotenFirstResultComparator uses name to break ties between equal qCurrent values.
	@XmlAttribute(required = true)
	protected String name;
	// zNr and isNr are primitive int. An absent attribute leaves 0, which looks the same as an
	// explicit 0, and both values are always written.
	@XmlAttribute(required = true)
	protected int zNr;
	@XmlAttribute(required = true)
	protected int isNr;

	/**
	 * Gets the value of the qkresult property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the qkresult property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getQkresult().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Qkresult }
	 * 
	 * 
	 */
	public List<Qkresult> getQkresult() {
		// The list is created lazily, so the getter never returns null. Reading it also leaves an
		// empty list in the field.
		if (qkresult == null) {
			qkresult = new ArrayList<Qkresult>();
		}
		return this.qkresult;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the zNr property.
	 * 
	 */
	public int getZNr() {
		return zNr;
	}

	/**
	 * Sets the value of the zNr property.
	 * 
	 */
	public void setZNr(int value) {
		this.zNr = value;
	}

	/**
	 * Gets the value of the isNr property.
	 * 
	 */
	public int getIsNr() {
		return isNr;
	}

	/**
	 * Sets the value of the isNr property.
	 * 
	 */
	public void setIsNr(int value) {
		this.isNr = value;
	}

}
