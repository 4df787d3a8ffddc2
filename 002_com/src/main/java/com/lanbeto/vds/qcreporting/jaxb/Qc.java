package com.lanbeto.vds.qcreporting.jaxb;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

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
 *         &lt;element ref="{}all"/>
 *         &lt;element ref="{}errors"/>
 *         &lt;element ref="{}junctions"/>
 *         &lt;element ref="{}q_before"/>
 *         &lt;element ref="{}q_current"/>
 *         &lt;element ref="{}trend"/>
 *       &lt;/sequence>
 *       &lt;attribute name="qktype">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *             &lt;maxLength value="25"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *       &lt;attribute name="qkshortname">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *             &lt;maxLength value="25"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *       &lt;attribute name="qkheading" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "all", "errors", "junctions", "qBefore", "qCurrent", "trend" })
@XmlRootElement(name = "qc")
public class Qc implements Serializable {

	// Keep this at 1L while the fields stay the same, or previously serialized instances no longer
	// deserialize.
	private static final long serialVersionUID = 1L;
	// all, errors and junctions have no annotation but still map to child elements under FIELD
	// access. A missing element leaves 0, and the value is always written.
	protected int all;
	protected int errors;
	// This is a short, so the range is -32768 to 32767. It matches the Short element declared for
	// junctions in ObjectFactory.
	protected short junctions;
	// The XML name differs from the field name. propOrder above lists qBefore and qCurrent by
	// field name and fixes the order as all, errors, junctions, q_before, q_current, trend.
	@XmlElement(name = "q_before")
	protected BigDecimal qBefore;
	// This is null when q_current was absent, and a null value is not written on marshal.
	@XmlElement(name = "q_current")
	protected BigDecimal qCurrent;
	// trend has no whitespace adapter, so spaces inside the value are kept exactly as given.
	@XmlElement(required = true)
	protected String trend;
	// CollapsedStringAdapter trims and collapses inner whitespace on unmarshal: " Q  total " is
	// read as "Q total". The schema caps qktype and qkshortname at 25 characters, and the setters
	// do not check length.
	@XmlAttribute
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String qktype;
	@XmlAttribute
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String qkshortname;
	// qkheading has no adapter, so leading, trailing and repeated whitespace is kept as read.
	@XmlAttribute
	protected String qkheading;

	/**
	 * Gets the value of the all property.
	 * 
	 */
	public int getAll() {
		return all;
	}

	/**
	 * Sets the value of the all property.
	 * 
	 */
	public void setAll(int value) {
		this.all = value;
	}

	/**
	 * Gets the value of the errors property.
	 * 
	 */
	public int getErrors() {
		return errors;
	}

	/**
	 * Sets the value of the errors property.
	 * 
	 */
	public void setErrors(int value) {
		this.errors = value;
	}

	/**
	 * Gets the value of the junctions property.
	 * 
	 */
	public short getJunctions() {
		return junctions;
	}

	/**
	 * Sets the value of the junctions property.
	 * 
	 */
	public void setJunctions(short value) {
		this.junctions = value;
	}

	/**
	 * Gets the value of the qBefore property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getQBefore() {
		return qBefore;
	}

	/**
	 * Sets the value of the qBefore property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setQBefore(BigDecimal value) {
		this.qBefore = value;
	}

	/**
	 * Gets the value of the qCurrent property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getQCurrent() {
		return qCurrent;
	}

	/**
	 * Sets the value of the qCurrent property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setQCurrent(BigDecimal value) {
		this.qCurrent = value;
	}

	/**
	 * Gets the value of the trend property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTrend() {
		return trend;
	}

	/**
	 * Sets the value of the trend property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTrend(String value) {
		this.trend = value;
	}

	/**
	 * Gets the value of the qktype property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getQktype() {
		return qktype;
	}

	/**
	 * Sets the value of the qktype property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setQktype(String value) {
		this.qktype = value;
	}

	/**
	 * Gets the value of the qkshortname property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getQkshortname() {
		return qkshortname;
	}

	/**
	 * Sets the value of the qkshortname property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setQkshortname(String value) {
		this.qkshortname = value;
	}

	/**
	 * Gets the value of the qkheading property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getQkheading() {
		return qkheading;
	}

	/**
	 * Sets the value of the qkheading property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setQkheading(String value) {
		this.qkheading = value;
	}

}
