package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike Row, this content is not mixed: entries are only the four element kinds listed below,
 * never text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "content", })
@XmlRootElement(name = "section")
public class Section {

	// The element name written for each entry is chosen by the entry's class, e.g. an Items object
	// is written as "list". An object of any other class has no element name here.
	@XmlElements({
		@XmlElement(name = "text", type = Text.class),
		@XmlElement(name = "list", type = Items.class),
		@XmlElement(name = "helpTable", type = HelpTable.class),
		@XmlElement(name = "image", type = Image.class)
	})
	protected List<Object> content;
	// Kept as a plain string; nothing in this class resolves the reference.
	@XmlAttribute(name = "layoutRef")
	protected String layoutRef;
	@XmlAttribute(name = "user1")
	protected String user1;
	@XmlAttribute(name = "user2")
	protected String user2;
	@XmlAttribute(name = "user3")
	protected String user3;
	@XmlAttribute(name = "user4")
	protected String user4;
	@XmlAttribute(name = "filter")
	protected String filter;

	/**
	 * Gets the value of the content property.
	 * 
	 */
	public List<Object> getContent() {
		// Creates the list on first call and returns the live list, not a copy. There is no
		// setter, so content is changed through this list.
		if (content == null) {
			content = new ArrayList<Object>();
		}
		return this.content;
	}

	/**
	 * Returns true if content is set.
	 * 
	 */
	public boolean isSetContent() {
		// An empty list counts as unset, exactly as for null.
		return ((this.content!= null)&&(!this.content.isEmpty()));
	}

	/**
	 * Unsets the content property.
	 * 
	 */
	public void unsetContent() {
		this.content = null;
	}

	/**
	 * Gets the value of the layoutRef property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getLayoutRef() {
		return layoutRef;
	}

	/**
	 * Sets the value of the layoutRef property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setLayoutRef(String value) {
		this.layoutRef = value;
	}

	/**
	 * Returns true if layoutRef is set.
	 * 
	 */
	public boolean isSetLayoutRef() {
		return (this.layoutRef!= null);
	}

	/**
	 * Gets the value of the user1 property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getUser1() {
		return user1;
	}

	/**
	 * Sets the value of the user1 property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setUser1(String value) {
		this.user1 = value;
	}

	/**
	 * Returns true if user1 is set.
	 * 
	 */
	public boolean isSetUser1() {
		return (this.user1!= null);
	}

	/**
	 * Gets the value of the user2 property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getUser2() {
		return user2;
	}

	/**
	 * Sets the value of the user2 property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setUser2(String value) {
		this.user2 = value;
	}

	/**
	 * Returns true if user2 is set.
	 * 
	 */
	public boolean isSetUser2() {
		return (this.user2!= null);
	}

	/**
	 * Gets the value of the user3 property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getUser3() {
		return user3;
	}

	/**
	 * Sets the value of the user3 property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setUser3(String value) {
		this.user3 = value;
	}

	/**
	 * Returns true if user3 is set.
	 * 
	 */
	public boolean isSetUser3() {
		return (this.user3!= null);
	}

	/**
	 * Gets the value of the user4 property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getUser4() {
		return user4;
	}

	/**
	 * Sets the value of the user4 property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setUser4(String value) {
		this.user4 = value;
	}

	/**
	 * Returns true if user4 is set.
	 * 
	 */
	public boolean isSetUser4() {
		return (this.user4!= null);
	}

	/**
	 * Gets the value of the filter property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getFilter() {
		return filter;
	}

	/**
	 * Sets the value of the filter property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setFilter(String value) {
		this.filter = value;
	}

	/**
	 * Returns true if filter is set.
	 * 
	 */
	public boolean isSetFilter() {
		return (this.filter!= null);
	}

}
