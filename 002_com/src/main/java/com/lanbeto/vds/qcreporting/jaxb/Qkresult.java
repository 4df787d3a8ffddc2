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
 *         &lt;element ref="{}results"/>
 *         &lt;element ref="{}errors"/>
 *         &lt;element ref="{}sem"/>
 *         &lt;element ref="{}q_current"/>
 *         &lt;element ref="{}q_before"/>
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
@XmlType(name = "", propOrder = { "results", "errors", "sem", "qCurrent", "qBefore", "trend" })
@XmlRootElement(name = "qkresult")
public class Qkresult implements Serializable {

	// Keep this at 1L while the fields stay the same, or previously serialized instances no longer
	// deserialize.
	private static final long serialVersionUID = 1L;
	// results, errors and sem are unannotated primitives that still map to child elements. An
	// absent element leaves 0, and the value is always written.
	protected int results;
	protected int errors;
	// This is a short that matches the Short sem element declared in ObjectFactory. The range is
	// -32768 to 32767.
	protected short sem;
	// Here q_current comes before q_before, the reverse of Qc, as propOrder fixes by the field
	// names qCurrent and qBefore. qCurrent is null when absent. QkresultComparator requires it to
	// be non-null.
	@XmlElement(name = "q_current")
	protected BigDecimal qCurrent;
	@XmlElement(name = "q_before")
	protected BigDecimal qBefore;
	// Unlike trend in Qc, this field has no required flag. A null trend is simply not written.
	protected String trend;
	// Whitespace is collapsed on unmarshal, so " Q  A " is read as "Q A". The schema caps qktype
	// and qkshortname at 25 characters, and the setters do not check length.
	@XmlAttribute
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String qktype;
	@XmlAttribute
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String qkshortname;
	// qkheading has no adapter, so its whitespace is kept exactly as read.
	@XmlAttribute
    protected String qkheading;

	/**
	 * Gets the value of the results property.
	 * 
	 */
	public int getResults() {
		return results;
	}

	/**
	 * Sets the value of the results property.
	 * 
	 */
	public void setResults(int value) {
		this.results = value;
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
	 * Gets the value of the sem property.
	 * 
	 */
	public short getSem() {
		return sem;
	}

	/**
	 * Sets the value of the sem property.
	 * 
	 */
	public void setSem(short value) {
		this.sem = value;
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
