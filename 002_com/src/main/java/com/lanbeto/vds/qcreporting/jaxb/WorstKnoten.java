package com.lanbeto.vds.qcreporting.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *         &lt;element ref="{}knoten" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "knoten" })
@XmlRootElement(name = "worstKnoten")
public class WorstKnoten implements Serializable {

	// Keep this at 1L while the fields stay the same, or previously serialized instances no longer
	// deserialize.
	private static final long serialVersionUID = 1L;
	// Uses the same Knoten type as Worstqcs and Junctionlist, written in list order. The schema
	// requires at least one knoten, and an empty list writes none, so callers must add one for
	// valid output.
	@XmlElement(required = true)
	protected List<Knoten> knoten;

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
		// The list is created on first access, so the getter never returns null, even when no
		// knoten element was read.
		if (knoten == null) {
			knoten = new ArrayList<Knoten>();
		}
		return this.knoten;
	}

}
