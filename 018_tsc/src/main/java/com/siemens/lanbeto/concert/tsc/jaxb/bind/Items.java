package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "listItem" })
@XmlRootElement(name = "list")
public class Items {

	// This field has no annotation, so with field access it binds to repeated child elements named
	// listItem, placed in propOrder order. It stays null until getListItem() creates it or JAXB
	// fills it.
	protected List<ListItem> listItem;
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
	@XmlAttribute(name = "type")
	protected ListTypeEnum type;
	@XmlAttribute(name = "filter")
	protected String filter;
	// Nullable like the other attributes. The primitive accessors below depend on it being set.
	@XmlAttribute(name = "isTableOfContent")
	protected Boolean isTableOfContent;

	/**
	 * Gets the value of the listItem property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the listItem property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getListItem().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link ListItem }
	 * 
	 */
	public List<ListItem> getListItem() {
		// Lazily creates the list so callers can always add to the result. The field itself is
		// returned, not a copy, so edits to it change what is marshalled.
		if (listItem == null) {
			listItem = new ArrayList<ListItem>();
		}
		return this.listItem;
	}

	/**
	 * Gets the value of the layoutRef property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLayoutRef() {
		return layoutRef;
	}

	/**
	 * Sets the value of the layoutRef property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLayoutRef(String value) {
		this.layoutRef = value;
	}

	/**
	 * Gets the value of the user1 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUser1() {
		return user1;
	}

	/**
	 * Sets the value of the user1 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUser1(String value) {
		this.user1 = value;
	}

	/**
	 * Gets the value of the user2 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUser2() {
		return user2;
	}

	/**
	 * Sets the value of the user2 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUser2(String value) {
		this.user2 = value;
	}

	/**
	 * Gets the value of the user3 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUser3() {
		return user3;
	}

	/**
	 * Sets the value of the user3 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUser3(String value) {
		this.user3 = value;
	}

	/**
	 * Gets the value of the user4 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUser4() {
		return user4;
	}

	/**
	 * Sets the value of the user4 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUser4(String value) {
		this.user4 = value;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link ListTypeEnum }
	 * 
	 */
	public ListTypeEnum getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *            allowed object is {@link ListTypeEnum }
	 * 
	 */
	public void setType(ListTypeEnum value) {
		this.type = value;
	}

	/**
	 * Gets the value of the filter property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFilter() {
		return filter;
	}

	/**
	 * Sets the value of the filter property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFilter(String value) {
		this.filter = value;
	}

	/**
	 * Gets the value of the isTableOfContent property.
	 * 
	 */
	public boolean isIsTableOfContent() {
		// Unboxes the field, so it needs isSetIsTableOfContent() to be true first, or a
		// NullPointerException follows.
		return isTableOfContent;
	}

	/**
	 * Sets the value of the isTableOfContent property.
	 * 
	 */
	public void setIsTableOfContent(boolean value) {
		// Any call, including with false, marks the attribute as present.
		this.isTableOfContent = value;
	}

	/**
	 * Gets whether the listItem property is nonnull and nonempty.
	 * 
	 * @see #getListItem()
	 * 
	 * @return true if nonnull and nonempty
	 */
	public boolean isSetListItem() {
		// An empty list counts as unset. So a list that was only created by getListItem() still
		// reports false.
		return ((this.listItem != null) && (!this.listItem.isEmpty()));
	}

	/**
	 * Unsets the value of the listItem property.
	 * 
	 */
	public void unsetListItem() {
		// Drops the list. Lists obtained earlier from getListItem() are no longer attached to this
		// object, and the next call creates a fresh empty one.
		this.listItem = null;
	}

	/**
	 * Gets whether the value of the layoutRef property is nonnull.
	 * 
	 * @see #getLayoutRef()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetLayoutRef() {
		return (this.layoutRef != null);
	}

	/**
	 * Gets whether the value of the user1 property is nonnull.
	 * 
	 * @see #getUser1()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetUser1() {
		return (this.user1 != null);
	}

	/**
	 * Gets whether the value of the user2 property is nonnull.
	 * 
	 * @see #getUser2()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetUser2() {
		return (this.user2 != null);
	}

	/**
	 * Gets whether the value of the user3 property is nonnull.
	 * 
	 * @see #getUser3()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetUser3() {
		return (this.user3 != null);
	}

	/**
	 * Gets whether the value of the user4 property is nonnull.
	 * 
	 * @see #getUser4()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetUser4() {
		return (this.user4 != null);
	}

	/**
	 * Gets whether the value of the type property is nonnull.
	 * 
	 * @see #getType()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetType() {
		return (this.type != null);
	}

	/**
	 * Gets whether the value of the filter property is nonnull.
	 * 
	 * @see #getFilter()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetFilter() {
		return (this.filter != null);
	}

	/**
	 * Gets whether the value of the isTableOfContent property is nonnull.
	 * 
	 * @return Returns a <code>true</code> iff the property is nonnull.
	 */
	public boolean isSetIsTableOfContent() {
		return (this.isTableOfContent != null);
	}

	/**
	 * Resets the value of the isTableOfContent property.
	 * 
	 */
	public void unsetIsTableOfContent() {
		this.isTableOfContent = null;
	}

}
