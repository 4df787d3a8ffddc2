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
 *         &lt;element ref="{}qcoverview"/>
 *         &lt;element ref="{}worstqcs"/>
 *         &lt;element name="intersectionState" type="{}intersectionStateType" maxOccurs="unbounded"/>
 *         &lt;element ref="{}subsystems"/>
 *         &lt;element ref="{}worstKnoten"/>
 *       &lt;/sequence>
 *       &lt;attribute name="cityname" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="citylogo" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "qcoverview", "worstqcs", "intersectionState", "subsystems", "worstKnoten" })
@XmlRootElement(name = "berichtsblatt")
public class Berichtsblatt implements Serializable {
	// Keep this at 1L while the fields stay the same. Changing it makes previously serialized
	// instances fail to deserialize.
	private static final long serialVersionUID = 1L;
	// With FIELD access, JAXB reads and writes these fields directly and bypasses the getters and
	// setters. propOrder above fixes the child element order and must name every mapped field by
	// its Java name; otherwise creating the JAXBContext fails.
	@XmlElement(required = true)
	protected Qcoverview qcoverview;
	// Each list entry is marshalled as its own worstqcs element, in list order.
	@XmlElement(required = true)
	protected List<Worstqcs> worstqcs;
	// Each entry becomes one intersectionState element, in list order. The schema asks for at
	// least one, so callers must add one for schema-valid output.
	@XmlElement(required = true)
	protected List<IntersectionStateType> intersectionState;
	@XmlElement(required = true)
	protected Subsystems subsystems;
	@XmlElement(required = true)
    protected WorstKnoten worstKnoten;
    // When cityname or citylogo is null, the attribute is left out of the output rather than
    // written empty.
    @XmlAttribute(required = true)
    protected String cityname;
    @XmlAttribute(required = true)
    protected String citylogo;

	/**
	 * Gets the value of the qcoverview property.
	 * 
	 * @return possible object is {@link Qcoverview }
	 * 
	 */
	public Qcoverview getQcoverview() {
		return qcoverview;
	}

	/**
	 * Sets the value of the qcoverview property.
	 * 
	 * @param value
	 *            allowed object is {@link Qcoverview }
	 * 
	 */
	public void setQcoverview(Qcoverview value) {
		this.qcoverview = value;
	}

	/**
	 * Gets the value of the worstqcs property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the worstqcs property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getWorstqcs().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Worstqcs }
	 * 
	 * 
	 */
	public List<Worstqcs> getWorstqcs() {
        // The field stays null until first access, or until unmarshalling finds a worstqcs
        // element. Creating it here means callers never get null and can add to the result
        // directly.
        if (worstqcs == null) {
            worstqcs = new ArrayList<Worstqcs>();
        }
        return this.worstqcs;
    }

	/**
	 * Gets the value of the intersectionState property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the intersectionState property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getIntersectionState().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link IntersectionStateType }
	 * 
	 * 
	 */
	public List<IntersectionStateType> getIntersectionState() {
		// This uses the same lazy creation as getWorstqcs. Entries added before marshalling are
		// written out.
		if (intersectionState == null) {
			intersectionState = new ArrayList<IntersectionStateType>();
		}
		return this.intersectionState;
	}
	
	/**
	 * Gets the value of the subsystems property.
	 * 
	 * @return possible object is {@link Subsystems }
	 * 
	 */
	public Subsystems getSubsystems() {
		return subsystems;
	}

	/**
	 * Sets the value of the subsystems property.
	 * 
	 * @param value
	 *            allowed object is {@link Subsystems }
	 * 
	 */
	public void setSubsystems(Subsystems value) {
		this.subsystems = value;
	}

	/**
	 * Gets the value of the worstKnoten property.
	 * 
	 * @return possible object is {@link WorstKnoten }
	 * 
	 */
	public WorstKnoten getWorstKnoten() {
		return worstKnoten;
	}

	/**
	 * Sets the value of the worstKnoten property.
	 * 
	 * @param value
	 *            allowed object is {@link WorstKnoten }
	 * 
	 */
	public void setWorstKnoten(WorstKnoten value) {
		this.worstKnoten = value;
	}

	/**
	 * Gets the value of the cityname property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCityname() {
		return cityname;
	}

	/**
	 * Sets the value of the cityname property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCityname(String value) {
		this.cityname = value;
	}

	/**
	 * Gets the value of the citylogo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCitylogo() {
		return citylogo;
	}

	/**
	 * Sets the value of the citylogo property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCitylogo(String value) {
		this.citylogo = value;
	}

}
