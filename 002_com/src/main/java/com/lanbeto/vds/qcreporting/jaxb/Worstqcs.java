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
 *         &lt;element ref="{}knoten" maxOccurs="unbounded"/>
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
@XmlType(name = "", propOrder = { "knoten" })
@XmlRootElement(name = "worstqcs")
public class Worstqcs implements Serializable {

	// Keep this at 1L while the fields stay the same, or previously serialized instances stop
	// deserializing.
	private static final long serialVersionUID = 1L;
	// Each Knoten is written as one knoten element, in list order. The schema requires at least
	// one, and an empty list writes none, so callers add entries through getKnoten before
	// marshalling.
	@XmlElement(required = true)
	protected List<Knoten> knoten;
	// Whitespace is collapsed on unmarshal, so " Q  A " is read as "Q A". The schema caps qktype
	// and qkshortname at 25 characters, and the setters do not check length.
	@XmlAttribute
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String qktype;
	@XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String qkshortname;
	// qkheading has no adapter, so its whitespace is kept as read. A null value is left out on
	// marshal.
	@XmlAttribute
    protected String qkheading;

	/**
	 * Gets the value of the knoten property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the knoten property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getKnoten().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Knoten }
	 * 
	 * 
	 */
	public List<Knoten> getKnoten() {
		// The list is created lazily, so the getter never returns null. Reading it leaves an empty
		// list in the field.
		if (knoten == null) {
			knoten = new ArrayList<Knoten>();
		}
		return this.knoten;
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
	 *          allowed object is {@link String }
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
	 *          allowed object is {@link String }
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
