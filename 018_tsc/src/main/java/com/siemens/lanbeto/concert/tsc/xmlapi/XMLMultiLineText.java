package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Multi line text.<br>
 */
public class XMLMultiLineText extends XMLComponentType {

	/**
	 * Values for the spellCheckMode helpers, compared case-sensitively. setSpellCheckMode itself
	 * accepts any string.
	 */
	public static final String SPELLCHECKMODE_CHECK = "check";
	public static final String SPELLCHECKMODE_STRICT = "strict";
	/**
	 * (optional): name of the font used with this element. Only the first
	 * registered component defines the font-name to use.
	 * @deprecated use OPENCLIENT.ui.font in point.config instead
	 */
	@Deprecated
	public static final String FONTNAME = "fontName";
	/**
	 * (optional): size of the text shown inside the element, in pixels. Height
	 * or width of the element is changed dependent on that size to show all
	 * text. Only the first registered component defines the font-size to use.
	 * @deprecated use OPENCLIENT.ui.font in point.config instead
	 */
	@Deprecated
	public static final String FONTSIZE = "fontSize";
	/**
	 * (optional): use bold style for the font used with this element. Only the
	 * first registered component defines the font-bold to use.
	 * @deprecated use OPENCLIENT.ui.font in point.config instead
	 */
	@Deprecated
	public static final String FONTBOLD = "fontBold";
	/**
	 * (optional): use italic style for the font used with this element. Only
	 * the first registered component defines the font-italic to use.
	 * @deprecated use OPENCLIENT.ui.font in point.config instead
	 */
	@Deprecated
	public static final String FONTITALIC = "fontItalic";
	/**
	 * (optional, default: false): Element is editable.
	 */
	public static final String EDITABLE = "editable";
	/**
	 * (optional, default: false): Grey out element when not editable
	 * @deprecated grey out is default now
	 */
	@Deprecated
	public static final String GREYOUTREADONLY = "greyOutReadOnly";
	/**
	 * (optional, default: true): Is the text in this multiline text component
	 * wrapped on same word boundaries or directly to the defined end size.
	 */
	public static final String LINEWRAP = "lineWrap";
	/**
	 * (optional, default: true): Determines whether wrapping should be done by
	 * words or directly to the defined end size.
	 * @deprecated use lineWrap now
	 */
	@Deprecated
	public static final String WORDWRAPSTYLE = "wordWrapStyle";
	/**
	 * (optional, default: false): This flag determines if the multi line text
	 * display line numbers for each line in the left side of the element.
	 */
	public static final String SHOWLINENUMBERS = "showLineNumbers";
	/**
	 * (optional, default: TRUE): Determines whether the tokenizing should be
	 * done with locale's word boundary or by using space delimiter.
	 */
	public static final String USEPOS = "usePos";
	/**
	 * (optional, default: specialCharacters): Name of the dictionary type to be
	 * used for this element.
	 */
	public static final String SPELLCHECKDICTIONARYTYPE = "spellCheckDictionaryType";
	/**
	 * (optional, default: check): Defines the mode used for spelling check
	 */
	public static final String SPELLCHECKMODE = "spellCheckMode";

	/**
	 * The static helpers match this tag name, and new elements are created with it.
	 */
	public static final String TAGNAME = "multiLineText";

	/**
	 * Creates a detached multiLineText element with no attributes. Every optional attribute is
	 * therefore absent until set.
	 */
	public XMLMultiLineText() {
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLMultiLineText(XmlBindBase x) {
		super(x);
	}

	public XMLMultiLineText(Element element) {
		super(element);
	}

	/**
	 * (optional): name of the font used with this element. Only the first
	 * registered component defines the font-name to use.
	 * @deprecated use OPENCLIENT.ui.font in point.config instead
	 * @param value
	 * @category MultiLineText
	 */
	@Deprecated
	public void setFontName(final String value) {
		// Still written to the element despite deprecation, so documents that use the attribute
		// keep it across read and write.
		setValueString(FONTNAME, value);
	}

	@Deprecated
	public String getFontName() {
		return getValueString(FONTNAME);
	}

	@Deprecated
	public boolean hasFontName() {
		return hasAttribute(FONTNAME);
	}

	@Deprecated
	public void deleteFontName() {
		deleteAttribute(FONTNAME);
	}

	/**
	 * (optional): size of the text shown inside the element, in pixels. Height
	 * or width of the element is changed dependent on that size to show all
	 * text. Only the first registered component defines the font-size to use.
	 * @deprecated use OPENCLIENT.ui.font in point.config instead
	 * @param value
	 * @category MultiLineText
	 */
	@Deprecated
	public void setFontSize(int value) {
		// Goes through the int setter, so the pixel size is stored as integer text.
		setValueInt(FONTSIZE, value);
	}

	@Deprecated
	public int getFontSize() {
		// An int cannot represent a missing attribute, so call hasFontSize first to tell absence
		// from a stored value.
		return getValueInt(FONTSIZE);
	}

	@Deprecated
	public boolean hasFontSize() {
		return hasAttribute(FONTSIZE);
	}

	@Deprecated
	public void deleteFontSize() {
		deleteAttribute(FONTSIZE);
	}

	/**
	 * (optional): use bold style for the font used with this element. Only the
	 * first registered component defines the font-bold to use.
	 * @deprecated use OPENCLIENT.ui.font in point.config instead
	 * @param value
	 * @category MultiLineText
	 */
	@Deprecated
	public void setFontBold(boolean value) {
		setValueBool(FONTBOLD, value);
	}

	@Deprecated
	public boolean getFontBold() {
		return getValueBool(FONTBOLD);
	}

	@Deprecated
	public boolean hasFontBold() {
		return hasAttribute(FONTBOLD);
	}

	@Deprecated
	public void deleteFontBold() {
		deleteAttribute(FONTBOLD);
	}

	/**
	 * (optional): use italic style for the font used with this element. Only
	 * the first registered component defines the font-italic to use.
	 * @deprecated use OPENCLIENT.ui.font in point.config instead
	 * @param value
	 * @category MultiLineText
	 */
	@Deprecated
	public void setFontItalic(boolean value) {
		setValueBool(FONTITALIC, value);
	}

	@Deprecated
	public boolean getFontItalic() {
		return getValueBool(FONTITALIC);
	}

	@Deprecated
	public boolean hasFontItalic() {
		return hasAttribute(FONTITALIC);
	}

	@Deprecated
	public void deleteFontItalic() {
		deleteAttribute(FONTITALIC);
	}

	/**
	 * (optional, default: false): Element is editable.
	 * @param value
	 * @category MultiLineText
	 */
	public void setEditable(boolean value) {
		setValueBool(EDITABLE, value);
	}

	public boolean getEditable() {
		// A primitive boolean cannot signal absence, so only hasEditable tells an unset attribute
		// from an explicit false.
		return getValueBool(EDITABLE);
	}

	public boolean hasEditable() {
		return hasAttribute(EDITABLE);
	}

	public void deleteEditable() {
		deleteAttribute(EDITABLE);
	}

	/**
	 * (optional, default: false): Grey out element when not editable
	 * @deprecated grey out is default now
	 * @param value
	 * @category MultiLineText
	 */
	@Deprecated
	public void setGreyOutReadOnly(boolean value) {
		setValueBool(GREYOUTREADONLY, value);
	}

	@Deprecated
	public boolean getGreyOutReadOnly() {
		return getValueBool(GREYOUTREADONLY);
	}

	@Deprecated
	public boolean hasGreyOutReadOnly() {
		return hasAttribute(GREYOUTREADONLY);
	}

	@Deprecated
	public void deleteGreyOutReadOnly() {
		deleteAttribute(GREYOUTREADONLY);
	}

	/**
	 * (optional, default: true): Is the text in this multiline text component
	 * wrapped on same word boundaries or directly to the defined end size.
	 * @param value
	 * @category MultiLineText
	 */
	public void setLineWrap(boolean value) {
		setValueBool(LINEWRAP, value);
	}

	public boolean getLineWrap() {
		// The getter cannot show whether the value came from the attribute or from its absence.
		// Use hasLineWrap to tell them apart.
		return getValueBool(LINEWRAP);
	}

	public boolean hasLineWrap() {
		return hasAttribute(LINEWRAP);
	}

	public void deleteLineWrap() {
		deleteAttribute(LINEWRAP);
	}

	/**
	 * (optional, default: true): Determines whether wrapping should be done by
	 * words or directly to the defined end size.
	 * @deprecated use lineWrap now
	 * @param value
	 * @category MultiLineText
	 */
	@Deprecated
	public void setWordWrapStyle(boolean value) {
		// This attribute and lineWrap are stored separately. Setting one never changes the other.
		setValueBool(WORDWRAPSTYLE, value);
	}

	@Deprecated
	public boolean getWordWrapStyle() {
		return getValueBool(WORDWRAPSTYLE);
	}

	@Deprecated
	public boolean hasWordWrapStyle() {
		return hasAttribute(WORDWRAPSTYLE);
	}

	@Deprecated
	public void deleteWordWrapStyle() {
		deleteAttribute(WORDWRAPSTYLE);
	}

	/**
	 * (optional, default: false): This flag determines if the multi line text
	 * display line numbers for each line in the left side of the element.
	 * @param value
	 * @category MultiLineText
	 */
	public void setShowLineNumbers(boolean value) {
		setValueBool(SHOWLINENUMBERS, value);
	}

	public boolean getShowLineNumbers() {
		// Absence and an explicit false are told apart only by hasShowLineNumbers.
		return getValueBool(SHOWLINENUMBERS);
	}

	public boolean hasShowLineNumbers() {
		return hasAttribute(SHOWLINENUMBERS);
	}

	public void deleteShowLineNumbers() {
		deleteAttribute(SHOWLINENUMBERS);
	}

	/**
	 * (optional, default: TRUE): Determines whether the tokenizing should be
	 * done with locale's word boundary or by using space delimiter.
	 * @param value
	 * @category MultiLineText
	 */
	public void setUsePos(boolean value) {
		setValueBool(USEPOS, value);
	}

	public boolean getUsePos() {
		// Same rule as lineWrap: use hasUsePos to find out whether the attribute is actually
		// present.
		return getValueBool(USEPOS);
	}

	public boolean hasUsePos() {
		return hasAttribute(USEPOS);
	}

	public void deleteUsePos() {
		deleteAttribute(USEPOS);
	}

	/**
	 * (optional, default: specialCharacters): Name of the dictionary type to be
	 * used for this element.
	 * @param value
	 * @category MultiLineText
	 */
	public void setSpellCheckDictionaryType(final String value) {
		// Stored as free text and not checked against any list of dictionary types.
		setValueString(SPELLCHECKDICTIONARYTYPE, value);
	}

	public String getSpellCheckDictionaryType() {
		return getValueString(SPELLCHECKDICTIONARYTYPE);
	}

	public boolean hasSpellCheckDictionaryType() {
		return hasAttribute(SPELLCHECKDICTIONARYTYPE);
	}

	public void deleteSpellCheckDictionaryType() {
		deleteAttribute(SPELLCHECKDICTIONARYTYPE);
	}

	/**
	 * (optional, default: check): Defines the mode used for spelling check
	 * One of: check, strict <br>
	 * You can also use the proper helper functions, see @see
	 * @param value
	 * 
	 * @category MultiLineText
	 */
	public void setSpellCheckMode(final String value) {
		setValueString(SPELLCHECKMODE, value);
	}

	public String getSpellCheckMode() {
		return getValueString(SPELLCHECKMODE);
	}

	public boolean hasSpellCheckMode() {
		return hasAttribute(SPELLCHECKMODE);
	}

	public void deleteSpellCheckMode() {
		deleteAttribute(SPELLCHECKMODE);
	}

	// ----------------------------------------------------------------------------
	// Helper functions for different types of elements
	// ----------------------------------------------------------------------------

	/**
	 * Sets spellCheckMode attribute to "check".
	 * 
	 * @category MultiLineText
	 */
	public void setSpellCheckModeCheck() {
		setSpellCheckMode(SPELLCHECKMODE_CHECK);
	}

	/**
	 * Checks if spellCheckMode attribute is equal to "check".
	 * 
	 * @category MultiLineText
	 */
	public boolean isSpellCheckModeCheck() {
		// Exact match, so a stored "Check" does not count as check.
		return this.getSpellCheckMode().equals(SPELLCHECKMODE_CHECK);
	}

	/**
	 * Sets spellCheckMode attribute to "strict".
	 * 
	 * @category MultiLineText
	 */
	public void setSpellCheckModeStrict() {
		setSpellCheckMode(SPELLCHECKMODE_STRICT);
	}

	/**
	 * Checks if spellCheckMode attribute is equal to "strict".
	 * 
	 * @category MultiLineText
	 */
	public boolean isSpellCheckModeStrict() {
		return this.getSpellCheckMode().equals(SPELLCHECKMODE_STRICT);
	}

	// ----------------------------------------------------------------------------
	// Basic helper functions
	// ----------------------------------------------------------------------------

	/**
	 * Check tag name of an xmlbind-element for 'multiLineText'
	 * 
	 * @param xmlbindElement
	 *            to check
	 * @return true if the element is of the desired type
	 * 
	 * @category MultiLineText
	 */
	public static boolean isXMLMultiLineText(XmlBindBase xmlbindElement) {
		final Element elem = xmlbindElement.getDomElement();
		if (elem != null) {
			// Only the tag name is compared; the argument must not be null.
			return elem.getName().equals("multiLineText");
		}
		return false;
	}

	/**
	 * Get a new element of type 'multiLineText'
	 * 
	 * @param bWithSubTree
	 *            if true, children are copied to, otherwise only attributes are
	 *            exported
	 * 
	 * @category MultiLineText
	 */
	public XMLMultiLineText exportXMLMultiLineText(boolean bWithSubTree) {
		warnIfNull();

		// not allowed if we know we are only attached to an element
		if (element == null)
			return null;

		XMLMultiLineText newElement;
		if (bWithSubTree) {
			// Deep copy, detached from the source document.
			newElement = new XMLMultiLineText(element.createCopy());
		} else {
			newElement = new XMLMultiLineText();
			// Only attributes are copied, including any deprecated font attributes still present
			// on the source.
			newElement.element.appendAttributes(element);
		}
		return newElement;
	}

	/**
	 * Imports a given 'multiLineText' element
	 * 
	 * @param xmlMultiLineText
	 *            is the element to import
	 * @param bWithSubTree
	 *            if true, children are copied to, otherwise only attributes are
	 *            exported
	 * 
	 * @category MultiLineText
	 */
	public void importXMLMultiLineText(final XMLMultiLineText xmlMultiLineText, boolean bWithSubTree) {
		importXML(xmlMultiLineText, bWithSubTree);
	}

	/**
	 * Creates a new element out of a string.
	 * 
	 * @category MultiLineText
	 */
	public static final XMLMultiLineText fromStringXMLMultiLineText(String xmlMultiLineText) {
		XmlBindBase createElement = new XmlBindBase();
		createElement.fromString(xmlMultiLineText);

		// Returns null for unparsable text or for a root tag other than multiLineText.
		if (!createElement.isNull()) {
			final String name = createElement.getTagName();
			if (name.equals("multiLineText")) {
				return new XMLMultiLineText(createElement);
			}
		}
		return null;
	}

	/**
	 * Returns package name (needed to instantiate sub elements in deep copy
	 * methods).
	 * 
	 */
	@Override
	protected String getPackageName() {
		return XMLMultiLineText.class.getPackage().getName();
	}
}
