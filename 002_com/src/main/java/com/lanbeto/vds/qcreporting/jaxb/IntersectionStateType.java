package com.lanbeto.vds.qcreporting.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for intersectionStateType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="intersectionStateType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="stateName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="begin" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="new" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="gone" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="end" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "intersectionStateType")
public class IntersectionStateType implements Serializable {

	/**
	 * Keep this at 1L while the fields stay the same, or earlier serialized instances no longer
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * This type has no XmlRootElement. It is marshalled as an intersectionState child of
	 * Berichtsblatt, and on its own it needs a JAXBElement wrapper.
	 */
	@XmlAttribute
	protected String stateName;
	/**
	 * These are Integer wrappers, not int. A missing attribute unmarshals to null and a null value
	 * is omitted on output, so callers that unbox must check for null first.
	 */
	@XmlAttribute
	protected Integer begin;
	/**
	 * The field is called _new because new is a Java keyword. The name given here keeps the XML
	 * attribute as new, so renaming the field does not change the XML.
	 */
	@XmlAttribute(name = "new")
	protected Integer _new;
	@XmlAttribute
	protected Integer gone;
	@XmlAttribute
	protected Integer end;
	
	/**
	 * Gets the value of the stateName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStateName() {
		return stateName;
	}

	/**
	 * Sets the value of the stateName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStateName(String value) {
		this.stateName = value;
	}
	
	/**
	 * Gets the value of the begin property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getBegin() {
		return begin;
	}

	/**
	 * Sets the value of the begin property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setBegin(Integer value) {
		this.begin = value;
	}

	/**
	 * Gets the value of the new property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getNew() {
		// Returns the value of the new attribute held in _new. It is null when the attribute was
		// absent.
		return _new;
	}

	/**
	 * Sets the value of the new property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setNew(Integer value) {
		this._new = value;
	}

	/**
	 * Gets the value of the gone property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getGone() {
		return gone;
	}

	/**
	 * Sets the value of the gone property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setGone(Integer value) {
		this.gone = value;
	}

	/**
	 * Gets the value of the end property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getEnd() {
		return end;
	}

	/**
	 * Sets the value of the end property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setEnd(Integer value) {
		this.end = value;
	}

}
