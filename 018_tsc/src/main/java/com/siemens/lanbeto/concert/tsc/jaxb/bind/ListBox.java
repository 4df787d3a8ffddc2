package com.siemens.lanbeto.concert.tsc.jaxb.bind;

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
@XmlType(name = "")
@XmlRootElement(name = "listBox")
public class ListBox extends ComponentType {

	/**
	 * The Boolean and Integer fields of this element are nullable. Null means the attribute was
	 * absent and it is left out on marshalling.
	 */
	@XmlAttribute(name = "doubleClickDefault")
	protected Boolean doubleClickDefault;
	@XmlAttribute(name = "submitOnDoubleClick")
	protected Boolean submitOnDoubleClick;
	@XmlAttribute(name = "submitOnDoubleClickActionId")
	protected String submitOnDoubleClickActionId;
	@XmlAttribute(name = "sortSelectionList")
	protected SortDirectionEnum sortSelectionList;
	@XmlAttribute(name = "sortAttributeName")
	protected String sortAttributeName;
	@XmlAttribute(name = "sortType")
	protected SortTypeEnum sortType;
	@XmlAttribute(name = "ensureSelectionVisible")
	protected Boolean ensureSelectionVisible;
	@XmlAttribute(name = "fontName")
	protected String fontName;
	@XmlAttribute(name = "fontSize")
	protected Integer fontSize;
	@XmlAttribute(name = "fontBold")
	protected Boolean fontBold;
	@XmlAttribute(name = "fontItalic")
	protected Boolean fontItalic;

	/**
	 * Gets the value of the doubleClickDefault property.
	 * 
	 */
	public boolean isDoubleClickDefault() {
		// Unboxes the field, so it needs isSetDoubleClickDefault() to be true first, or a
		// NullPointerException follows.
		return doubleClickDefault;
	}

	/**
	 * Sets the value of the doubleClickDefault property.
	 * 
	 */
	public void setDoubleClickDefault(boolean value) {
		// Any call marks the attribute as present, even with false.
		this.doubleClickDefault = value;
	}

	/**
	 * Gets the value of the submitOnDoubleClick property.
	 * 
	 */
	public boolean isSubmitOnDoubleClick() {
		// Unboxes the field, so it needs isSetSubmitOnDoubleClick() to be true first.
		return submitOnDoubleClick;
	}

	/**
	 * Sets the value of the submitOnDoubleClick property.
	 * 
	 */
	public void setSubmitOnDoubleClick(boolean value) {
		this.submitOnDoubleClick = value;
	}

	/**
	 * Gets the value of the submitOnDoubleClickActionId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSubmitOnDoubleClickActionId() {
		return submitOnDoubleClickActionId;
	}

	/**
	 * Sets the value of the submitOnDoubleClickActionId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSubmitOnDoubleClickActionId(String value) {
		// Stored independently of submitOnDoubleClick. Setting one does not set or clear the
		// other.
		this.submitOnDoubleClickActionId = value;
	}

	/**
	 * Gets the value of the sortSelectionList property.
	 * 
	 * @return possible object is {@link SortDirectionEnum }
	 * 
	 */
	public SortDirectionEnum getSortSelectionList() {
		return sortSelectionList;
	}

	/**
	 * Sets the value of the sortSelectionList property.
	 * 
	 * @param value
	 *            allowed object is {@link SortDirectionEnum }
	 * 
	 */
	public void setSortSelectionList(SortDirectionEnum value) {
		// A null enum removes the attribute, since this property has no unset method.
		this.sortSelectionList = value;
	}

	/**
	 * Gets the value of the sortAttributeName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSortAttributeName() {
		return sortAttributeName;
	}

	/**
	 * Sets the value of the sortAttributeName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSortAttributeName(String value) {
		this.sortAttributeName = value;
	}

	/**
	 * Gets the value of the sortType property.
	 * 
	 * @return possible object is {@link SortTypeEnum }
	 * 
	 */
	public SortTypeEnum getSortType() {
		return sortType;
	}

	/**
	 * Sets the value of the sortType property.
	 * 
	 * @param value
	 *            allowed object is {@link SortTypeEnum }
	 * 
	 */
	public void setSortType(SortTypeEnum value) {
		this.sortType = value;
	}

	/**
	 * Gets the value of the ensureSelectionVisible property.
	 * 
	 */
	public boolean isEnsureSelectionVisible() {
		// Unboxes the field, so it needs isSetEnsureSelectionVisible() to be true first.
		return ensureSelectionVisible;
	}

	/**
	 * Sets the value of the ensureSelectionVisible property.
	 * 
	 */
	public void setEnsureSelectionVisible(boolean value) {
		this.ensureSelectionVisible = value;
	}

	/**
	 * Gets the value of the fontName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFontName() {
		return fontName;
	}

	/**
	 * Sets the value of the fontName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFontName(String value) {
		this.fontName = value;
	}

	/**
	 * Gets the value of the fontSize property.
	 * 
	 */
	public int getFontSize() {
		// Unboxes an Integer, so it needs isSetFontSize() to be true first. The value is returned
		// without a range check.
		return fontSize;
	}

	/**
	 * Sets the value of the fontSize property.
	 * 
	 */
	public void setFontSize(int value) {
		// Any int is stored and marshalled unchanged, including 0 and negative sizes.
		this.fontSize = value;
	}

	/**
	 * Gets the value of the fontBold property.
	 * 
	 */
	public boolean isFontBold() {
		// Unboxes the field, so it needs isSetFontBold() to be true first.
		return fontBold;
	}

	/**
	 * Sets the value of the fontBold property.
	 * 
	 */
	public void setFontBold(boolean value) {
		this.fontBold = value;
	}

	/**
	 * Gets the value of the fontItalic property.
	 * 
	 */
	public boolean isFontItalic() {
		// Unboxes the field, so it needs isSetFontItalic() to be true first.
		return fontItalic;
	}

	/**
	 * Sets the value of the fontItalic property.
	 * 
	 */
	public void setFontItalic(boolean value) {
		this.fontItalic = value;
	}

	/**
	 * Gets whether the value of the doubleClickDefault property is nonnull.
	 * 
	 * @return Returns a <code>true</code> iff the property is nonnull.
	 */
	public boolean isSetDoubleClickDefault() {
		return (this.doubleClickDefault != null);
	}

	/**
	 * Resets the value of the doubleClickDefault property.
	 * 
	 */
	public void unsetDoubleClickDefault() {
		// Sets the field back to null so the attribute is omitted. isDoubleClickDefault() must not
		// be called afterwards until it is set again.
		this.doubleClickDefault = null;
	}

	/**
	 * Gets whether the value of the submitOnDoubleClick property is nonnull.
	 * 
	 * @return Returns a <code>true</code> iff the property is nonnull.
	 */
	public boolean isSetSubmitOnDoubleClick() {
		return (this.submitOnDoubleClick != null);
	}

	/**
	 * Resets the value of the submitOnDoubleClick property.
	 * 
	 */
	public void unsetSubmitOnDoubleClick() {
		this.submitOnDoubleClick = null;
	}

	/**
	 * Gets whether the value of the submitOnDoubleClickActionId property is
	 * nonnull.
	 * 
	 * @see #getSubmitOnDoubleClickActionId()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetSubmitOnDoubleClickActionId() {
		return (this.submitOnDoubleClickActionId != null);
	}

	/**
	 * Gets whether the value of the sortSelectionList property is nonnull.
	 * 
	 * @see #getSortSelectionList()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetSortSelectionList() {
		return (this.sortSelectionList != null);
	}

	/**
	 * Gets whether the value of the sortAttributeName property is nonnull.
	 * 
	 * @see #getSortAttributeName()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetSortAttributeName() {
		return (this.sortAttributeName != null);
	}

	/**
	 * Gets whether the value of the sortType property is nonnull.
	 * 
	 * @see #getSortType()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetSortType() {
		return (this.sortType != null);
	}

	/**
	 * Gets whether the value of the ensureSelectionVisible property is nonnull.
	 * 
	 * @return Returns a <code>true</code> iff the property is nonnull.
	 */
	public boolean isSetEnsureSelectionVisible() {
		return (this.ensureSelectionVisible != null);
	}

	/**
	 * Resets the value of the ensureSelectionVisible property.
	 * 
	 */
	public void unsetEnsureSelectionVisible() {
		this.ensureSelectionVisible = null;
	}

	/**
	 * Gets whether the value of the fontName property is nonnull.
	 * 
	 * @see #getFontName()
	 * 
	 * @return true if nonnull
	 */
	public boolean isSetFontName() {
		return (this.fontName != null);
	}

	/**
	 * Gets whether the value of the fontSize property is nonnull.
	 * 
	 * @return Returns a <code>true</code> iff the property is nonnull.
	 */
	public boolean isSetFontSize() {
		// A stored size of 0 still counts as set.
		return (this.fontSize != null);
	}

	/**
	 * Resets the value of the fontSize property.
	 * 
	 */
	public void unsetFontSize() {
		// After this call getFontSize() throws on unboxing until setFontSize is called again.
		this.fontSize = null;
	}

	/**
	 * Gets whether the value of the fontBold property is nonnull.
	 * 
	 * @return Returns a <code>true</code> iff the property is nonnull.
	 */
	public boolean isSetFontBold() {
		return (this.fontBold != null);
	}

	/**
	 * Resets the value of the fontBold property.
	 * 
	 */
	public void unsetFontBold() {
		this.fontBold = null;
	}

	/**
	 * Gets whether the value of the fontItalic property is nonnull.
	 * 
	 * @return Returns a <code>true</code> iff the property is nonnull.
	 */
	public boolean isSetFontItalic() {
		return (this.fontItalic != null);
	}

	/**
	 * Resets the value of the fontItalic property.
	 * 
	 */
	public void unsetFontItalic() {
		this.fontItalic = null;
	}

}
