package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A time input for the dialog area.
 * 
 * 
 * Java class for TimeInput complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * 
 * 
 * 
 *   &lt;complexType name="TimeInput">
 *     &lt;complexContent>
 *       &lt;extension base="InputType">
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
@XmlRootElement(name = "timeInput")
public class TimeInput extends InputType {

	/**
	 * Required by the schema and declared as xs:time. It is converted to and from the XML string
	 * through Adapter2, as are minValue and maxValue.
	 */
	@XmlAttribute(name = "value", required = true)
	@XmlJavaTypeAdapter(Adapter2.class)
	@XmlSchemaType(name = "time")
	protected Date value;
	/**
	 * Optional lower bound, converted the same way as value. Null means the attribute was absent.
	 */
	@XmlAttribute(name = "minValue")
	@XmlJavaTypeAdapter(Adapter2.class)
	@XmlSchemaType(name = "time")
	protected Date minValue;
	/**
	 * Optional upper bound. Null means the attribute was absent.
	 */
	@XmlAttribute(name = "maxValue")
	@XmlJavaTypeAdapter(Adapter2.class)
	@XmlSchemaType(name = "time")
	protected Date maxValue;
	/**
	 * Boolean wrapper, so an absent attribute stays null and can be told apart from false.
	 * isMinValueInclusive supplies the default.
	 */
	@XmlAttribute(name = "minValueInclusive")
	protected Boolean minValueInclusive;
	@XmlAttribute(name = "maxValueInclusive")
	protected Boolean maxValueInclusive;
	/**
	 * Unlike the two inclusive flags, these two flags have no default in their getters.
	 */
	@XmlAttribute(name = "excludeSeconds")
	protected Boolean excludeSeconds;
	@XmlAttribute(name = "includeMillis")
	protected Boolean includeMillis;

	/**
	 * Gets the value of the value property.
	 * 
	 * @return possible object is {@link Date }
	 * 
	 */
	public Date getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 * 
	 * @param value
	 *            allowed object is {@link Date }
	 * 
	 */
	public void setValue(Date value) {
		this.value = value;
	}

	/**
	 * Gets the value of the minValue property.
	 * 
	 * @return possible object is {@link Date }
	 * 
	 */
	public Date getMinValue() {
		return minValue;
	}

	/**
	 * Sets the value of the minValue property.
	 * 
	 * @param value
	 *            allowed object is {@link Date }
	 * 
	 */
	public void setMinValue(Date value) {
		this.minValue = value;
	}

	/**
	 * Gets the value of the maxValue property.
	 * 
	 * @return possible object is {@link Date }
	 * 
	 */
	public Date getMaxValue() {
		return maxValue;
	}

	/**
	 * Sets the value of the maxValue property.
	 * 
	 * @param value
	 *            allowed object is {@link Date }
	 * 
	 */
	public void setMaxValue(Date value) {
		this.maxValue = value;
	}

	/**
	 * Gets the value of the minValueInclusive property.
	 * 
	 */
	public boolean isMinValueInclusive() {
		// An absent or unset flag counts as inclusive, so a bound given without this attribute
		// includes the bound value itself.
		if (minValueInclusive == null) {
			return true;
		} else {
			return minValueInclusive;
		}
	}

	/**
	 * Sets the value of the minValueInclusive property.
	 * 
	 */
	public void setMinValueInclusive(boolean value) {
		this.minValueInclusive = value;
	}

	/**
	 * Gets the value of the maxValueInclusive property.
	 * 
	 */
	public boolean isMaxValueInclusive() {
		// Same default as the lower bound: null reads as true, and unsetMaxValueInclusive brings
		// that default back.
		if (maxValueInclusive == null) {
			return true;
		} else {
			return maxValueInclusive;
		}
	}

	/**
	 * Sets the value of the maxValueInclusive property.
	 * 
	 */
	public void setMaxValueInclusive(boolean value) {
		this.maxValueInclusive = value;
	}

	/**
	 * Gets the value of the excludeSeconds property.
	 * 
	 */
	public boolean isExcludeSeconds() {
		// Unboxes the wrapper, so this throws NullPointerException when the attribute was absent
		// or has been unset. Check isSetExcludeSeconds first.
		return excludeSeconds;
	}

	/**
	 * Sets the value of the excludeSeconds property.
	 * 
	 */
	public void setExcludeSeconds(boolean value) {
		this.excludeSeconds = value;
	}

	/**
	 * Gets the value of the includeMillis property.
	 * 
	 */
	public boolean isIncludeMillis() {
		// Unboxes the wrapper and throws NullPointerException when includeMillis is null. Check
		// isSetIncludeMillis first.
		return includeMillis;
	}

	/**
	 * Sets the value of the includeMillis property.
	 * 
	 */
	public void setIncludeMillis(boolean value) {
		this.includeMillis = value;
	}

	/**
	 * Gets a value indicating whether the value property is set.
	 * 
	 */
	public boolean isSetValue() {
		// value, minValue and maxValue have no unset methods. Passing null to their setters has
		// the same effect.
		return (this.value != null);
	}

	/**
	 * Gets a value indicating whether the minValue property is set.
	 * 
	 */
	public boolean isSetMinValue() {
		return (this.minValue != null);
	}

	/**
	 * Gets a value indicating whether the maxValue property is set.
	 * 
	 */
	public boolean isSetMaxValue() {
		return (this.maxValue != null);
	}

	/**
	 * Gets a value indicating whether the minValueInclusive property is set.
	 * 
	 */
	public boolean isSetMinValueInclusive() {
		return (this.minValueInclusive != null);
	}

	/**
	 * Unsets the minValueInclusive property.
	 * 
	 */
	public void unsetMinValueInclusive() {
		this.minValueInclusive = null;
	}

	/**
	 * Gets a value indicating whether the maxValueInclusive property is set.
	 * 
	 */
	public boolean isSetMaxValueInclusive() {
		return (this.maxValueInclusive != null);
	}

	/**
	 * Unsets the maxValueInclusive property.
	 * 
	 */
	public void unsetMaxValueInclusive() {
		this.maxValueInclusive = null;
	}

	/**
	 * Gets a value indicating whether the excludeSeconds property is set.
	 * 
	 */
	public boolean isSetExcludeSeconds() {
		return (this.excludeSeconds != null);
	}

	/**
	 * Unsets the excludeSeconds property.
	 * 
	 */
	public void unsetExcludeSeconds() {
		this.excludeSeconds = null;
	}

	/**
	 * Gets a value indicating whether the includeMillis property is set.
	 * 
	 */
	public boolean isSetIncludeMillis() {
		return (this.includeMillis != null);
	}

	/**
	 * Unsets the includeMillis property.
	 * 
	 */
	public void unsetIncludeMillis() {
		this.includeMillis = null;
	}

}
