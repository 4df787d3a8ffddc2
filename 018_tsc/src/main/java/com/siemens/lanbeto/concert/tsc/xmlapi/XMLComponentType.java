/*
 * Wraps a dom4j element tagged componentType and exposes its layout and behaviour settings as
 * typed properties. Each property uses one string key: set and get go through the base class's
 * typed setValue and getValue helpers, while has and delete test and remove the attribute with
 * that key. Enumerated properties (border, alignmentX, alignmentY, horizontalAlignment) also get
 * convenience setters and is-tests that store or compare fixed string constants. Static helpers
 * check a wrapper's tag name and parse XML text. Export makes deep or attribute-only copies, and
 * getRolename joins the names of nested components into a dotted path.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLComponentType extends XmlBindBase {	
	/**
	 * Allowed values for the border property. The setBorderX and isBorderX methods below store or
	 * compare exactly these strings, but setBorder itself accepts any string.
	 */
	public static final String BORDER_NONE = "none";
	public static final String BORDER_ETCHED = "etched";
	public static final String BORDER_LINE = "line";
	public static final String BORDER_LOWEREDBEVEL = "loweredBevel";
	public static final String BORDER_RAISEDBEVEL = "raisedBevel";
	public static final String BORDER_TITLED = "titled";
	public static final String BORDER_CARDSIMPLE = "cardSimple";
	public static final String BORDER_CARDHEADER = "cardHeader";
	/**
	 * Values for alignmentX and alignmentY. The two CENTER constants share the string "center", so
	 * the key it is stored under is all that tells them apart.
	 */
	public static final String ALIGNMENTX_LEFT = "left";
	public static final String ALIGNMENTX_CENTER = "center";
	public static final String ALIGNMENTX_RIGHT = "right";
	public static final String ALIGNMENTY_TOP = "top";
	public static final String ALIGNMENTY_CENTER = "center";
	public static final String ALIGNMENTY_BOTTOM = "bottom";
	/**
	 * Values for horizontalAlignment. Left, center and right repeat the alignmentX strings, while
	 * leading and trailing exist only here.
	 */
	public static final String HORIZONTALALIGNMENT_LEFT = "left";
	public static final String HORIZONTALALIGNMENT_CENTER = "center";
	public static final String HORIZONTALALIGNMENT_RIGHT = "right";
	public static final String HORIZONTALALIGNMENT_LEADING = "leading";
	public static final String HORIZONTALALIGNMENT_TRAILING = "trailing";
	/**
	 * Key names of the component's properties. Each is passed to a typed set/get helper and to
	 * hasAttribute and deleteAttribute, so renaming a key here changes what is read from and
	 * written to existing XML.
	 */
	public final static String NAME = "name";
	public final static String ENABLED = "enabled";
	public final static String MINIMUMWIDTH = "minimumWidth";
	public final static String MINIMUMHEIGHT = "minimumHeight";
	public final static String MAXIMUMWIDTH = "maximumWidth";
	public final static String MAXIMUMHEIGHT = "maximumHeight";
	public final static String PREFERREDWIDTH = "preferredWidth";
	public final static String PREFERREDHEIGHT = "preferredHeight";
	public final static String BORDER = "border";
	public final static String ALIGNMENTX = "alignmentX";
	public final static String ALIGNMENTY = "alignmentY";
	public final static String DIALOGDATAELEMENTREF = "dialogDataElementRef";
	public final static String TOOLTIP = "tooltip";
	public final static String TOOLTIPNLSID = "tooltipNlsId";
	public final static String TEXT = "text";
	public final static String TEXTNLSID = "textNlsId";
	public final static String HORIZONTALALIGNMENT = "horizontalAlignment";
	public final static String INITIALFOCUS = "initialFocus";
	public final static String REQUIRES = "requires";
	public final static String SUBMITONSELECT = "submitOnSelect";
	public final static String SUBMITONSELECTACTIONID = "submitOnSelectActionId";
	public final static String SUBMITONRESIZE = "submitOnResize";
	public final static String SUBMITONRESIZEACTIONID = "submitOnResizeActionId";
	public final static String DECLARECONTROLDRIVEROBJECTS = "declareControlDriverObjects";
	public final static String FILTERID = "filterId";
	public final static String HIDEINDASHBOARD = "hideInDashboard";

	/**
	 * Element name that the no-argument constructor creates and that isXMLComponentType and
	 * fromStringXMLComponentType require.
	 */
	public static final String TAGNAME = "componentType";
	
	/**
	 * Uses the class literal rather than getClass(), so a subclass that does not override this
	 * still reports this class's package.
	 */
	protected String getPackageName() {
		return XMLComponentType.class.getPackage().getName();
	}
	
	/**
	 * Starts from a new detached componentType element, taken from dom4j's shared DocumentFactory,
	 * with no attributes or children.
	 */
	public XMLComponentType() {
		super();
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	/**
	 * Wraps an existing binding or DOM element through the base constructors. Unlike
	 * fromStringXMLComponentType, nothing in these constructors checks that the tag is
	 * componentType.
	 */
	public XMLComponentType(XmlBindBase other) {
		super(other);
	}

	public XMLComponentType(Element other) {
		super(other);
	}

	/**
	 * String properties all follow one pattern. Set and get use the base string helpers under the
	 * key, has reports whether that attribute is present, and delete removes it so has turns false
	 * again.
	 */
	public void setName(String value) {
		setValueString(NAME, value);
	}
	
	public String getName() {
		return getValueString(NAME);
	}
	
	public boolean hasName() {
		return hasAttribute(NAME);
	}

	public void deleteName() {
		deleteAttribute(NAME);
	}
	
	/**
	 * Boolean properties use the base bool helpers. hasEnabled tells an explicit false apart from
	 * an absent attribute, which the primitive result of getEnabled cannot express.
	 */
	public void setEnabled(boolean value) {
		setValueBool(ENABLED, value);
	}
	
	public boolean getEnabled() {
		return getValueBool(ENABLED);
	}
	
	public boolean hasEnabled() {
		return hasAttribute(ENABLED);
	}

	public void deleteEnabled() {
		deleteAttribute(ENABLED);
	}
	
	/**
	 * Integer sizes are passed through unchecked, so negative values, or a minimum larger than the
	 * maximum, are stored as given.
	 */
	public void setMinimumWidth(int value) {
		setValueInt(MINIMUMWIDTH, value);
	}
	
	public int getMinimumWidth() {
		return getValueInt(MINIMUMWIDTH);
	}
	
	public boolean hasMinimumWidth() {
		return hasAttribute(MINIMUMWIDTH);
	}

	public void deleteMinimumWidth() {
		deleteAttribute(MINIMUMWIDTH);
	}
	
	public void setMinimumHeight(int value) {
		setValueInt(MINIMUMHEIGHT, value);
	}
	
	public int getMinimumHeight() {
		return getValueInt(MINIMUMHEIGHT);
	}
	
	public boolean hasMinimumHeight() {
		return hasAttribute(MINIMUMHEIGHT);
	}

	public void deleteMinimumHeight() {
		deleteAttribute(MINIMUMHEIGHT);
	}
	
	public void setMaximumWidth(int value) {
		setValueInt(MAXIMUMWIDTH, value);
	}
	
	public int getMaximumWidth() {
		return getValueInt(MAXIMUMWIDTH);
	}
	
	public boolean hasMaximumWidth() {
		return hasAttribute(MAXIMUMWIDTH);
	}

	public void deleteMaximumWidth() {
		deleteAttribute(MAXIMUMWIDTH);
	}
	
	public void setMaximumHeight(int value) {
		setValueInt(MAXIMUMHEIGHT, value);
	}
	
	public int getMaximumHeight() {
		return getValueInt(MAXIMUMHEIGHT);
	}
	
	public boolean hasMaximumHeight() {
		return hasAttribute(MAXIMUMHEIGHT);
	}

	public void deleteMaximumHeight() {
		deleteAttribute(MAXIMUMHEIGHT);
	}
	
	public void setPreferredWidth(int value) {
		setValueInt(PREFERREDWIDTH, value);
	}
	
	public int getPreferredWidth() {
		return getValueInt(PREFERREDWIDTH);
	}
	
	public boolean hasPreferredWidth() {
		return hasAttribute(PREFERREDWIDTH);
	}

	public void deletePreferredWidth() {
		deleteAttribute(PREFERREDWIDTH);
	}
	
	public void setPreferredHeight(int value) {
		setValueInt(PREFERREDHEIGHT, value);
	}
	
	public int getPreferredHeight() {
		return getValueInt(PREFERREDHEIGHT);
	}
	
	public boolean hasPreferredHeight() {
		return hasAttribute(PREFERREDHEIGHT);
	}

	public void deletePreferredHeight() {
		deleteAttribute(PREFERREDHEIGHT);
	}
	
	public void setBorder(String value) {
		setValueString(BORDER, value);
	}
	
	public String getBorder() {
		return getValueString(BORDER);
	}
	
	public boolean hasBorder() {
		return hasAttribute(BORDER);
	}

	public void deleteBorder() {
		deleteAttribute(BORDER);
	}
	
	public void setAlignmentX(String value) {
		setValueString(ALIGNMENTX, value);
	}
	
	public String getAlignmentX() {
		return getValueString(ALIGNMENTX);
	}
	
	public boolean hasAlignmentX() {
		return hasAttribute(ALIGNMENTX);
	}

	public void deleteAlignmentX() {
		deleteAttribute(ALIGNMENTX);
	}
	
	public void setAlignmentY(String value) {
		setValueString(ALIGNMENTY, value);
	}
	
	public String getAlignmentY() {
		return getValueString(ALIGNMENTY);
	}
	
	public boolean hasAlignmentY() {
		return hasAttribute(ALIGNMENTY);
	}

	public void deleteAlignmentY() {
		deleteAttribute(ALIGNMENTY);
	}
	
	public void setDialogDataElementRef(String value) {
		setValueString(DIALOGDATAELEMENTREF, value);
	}
	
	public String getDialogDataElementRef() {
		return getValueString(DIALOGDATAELEMENTREF);
	}
	
	public boolean hasDialogDataElementRef() {
		return hasAttribute(DIALOGDATAELEMENTREF);
	}

	public void deleteDialogDataElementRef() {
		deleteAttribute(DIALOGDATAELEMENTREF);
	}
	
	public void setTooltip(String value) {
		setValueString(TOOLTIP, value);
	}
	
	public String getTooltip() {
		return getValueString(TOOLTIP);
	}
	
	public boolean hasTooltip() {
		return hasAttribute(TOOLTIP);
	}

	public void deleteTooltip() {
		deleteAttribute(TOOLTIP);
	}
	
	public void setTooltipNlsId(String value) {
		setValueString(TOOLTIPNLSID, value);
	}
	
	public String getTooltipNlsId() {
		return getValueString(TOOLTIPNLSID);
	}
	
	public boolean hasTooltipNlsId() {
		return hasAttribute(TOOLTIPNLSID);
	}

	public void deleteTooltipNlsId() {
		deleteAttribute(TOOLTIPNLSID);
	}
	
	/**
	 * Overrides the base text accessors so that component text is stored under the "text" key,
	 * like the other string properties.
	 */
	@Override
	public void setText(String value) {
		setValueString(TEXT, value);
	}
	
	@Override
	public String getText() {
		return getValueString(TEXT);
	}
	
	public boolean hasText() {
		return hasAttribute(TEXT);
	}

	public void deleteText() {
		deleteAttribute(TEXT);
	}
	
	public void setTextNlsId(String value) {
		setValueString(TEXTNLSID, value);
	}
	
	public String getTextNlsId() {
		return getValueString(TEXTNLSID);
	}
	
	public boolean hasTextNlsId() {
		return hasAttribute(TEXTNLSID);
	}

	public void deleteTextNlsId() {
		deleteAttribute(TEXTNLSID);
	}
	
	public void setHorizontalAlignment(String value) {
		setValueString(HORIZONTALALIGNMENT, value);
	}
	
	public String getHorizontalAlignment() {
		return getValueString(HORIZONTALALIGNMENT);
	}
	
	public boolean hasHorizontalAlignment() {
		return hasAttribute(HORIZONTALALIGNMENT);
	}

	public void deleteHorizontalAlignment() {
		deleteAttribute(HORIZONTALALIGNMENT);
	}
	
	public void setInitialFocus(boolean value) {
		setValueBool(INITIALFOCUS, value);
	}
	
	public boolean getInitialFocus() {
		return getValueBool(INITIALFOCUS);
	}
	
	public boolean hasInitialFocus() {
		return hasAttribute(INITIALFOCUS);
	}

	public void deleteInitialFocus() {
		deleteAttribute(INITIALFOCUS);
	}
	
	public void setRequires(String value) {
		setValueString(REQUIRES, value);
	}
	
	public String getRequires() {
		return getValueString(REQUIRES);
	}
	
	public boolean hasRequires() {
		return hasAttribute(REQUIRES);
	}

	public void deleteRequires() {
		deleteAttribute(REQUIRES);
	}
	
	public void setSubmitOnSelect(boolean value) {
		setValueBool(SUBMITONSELECT, value);
	}
	
	public boolean getSubmitOnSelect() {
		return getValueBool(SUBMITONSELECT);
	}
	
	public boolean hasSubmitOnSelect() {
		return hasAttribute(SUBMITONSELECT);
	}

	public void deleteSubmitOnSelect() {
		deleteAttribute(SUBMITONSELECT);
	}
	
	public void setSubmitOnSelectActionId(String value) {
		setValueString(SUBMITONSELECTACTIONID, value);
	}
	
	public String getSubmitOnSelectActionId() {
		return getValueString(SUBMITONSELECTACTIONID);
	}
	
	public boolean hasSubmitOnSelectActionId() {
		return hasAttribute(SUBMITONSELECTACTIONID);
	}

	public void deleteSubmitOnSelectActionId() {
		deleteAttribute(SUBMITONSELECTACTIONID);
	}
	
	public void setSubmitOnResize(boolean value) {
		setValueBool(SUBMITONRESIZE, value);
	}
	
	public boolean getSubmitOnResize() {
		return getValueBool(SUBMITONRESIZE);
	}
	
	public boolean hasSubmitOnResize() {
		return hasAttribute(SUBMITONRESIZE);
	}

	public void deleteSubmitOnResize() {
		deleteAttribute(SUBMITONRESIZE);
	}
	
	public void setSubmitOnResizeActionId(String value) {
		setValueString(SUBMITONRESIZEACTIONID, value);
	}
	
	public String getSubmitOnResizeActionId() {
		return getValueString(SUBMITONRESIZEACTIONID);
	}
	
	public boolean hasSubmitOnResizeActionId() {
		return hasAttribute(SUBMITONRESIZEACTIONID);
	}

	public void deleteSubmitOnResizeActionId() {
		deleteAttribute(SUBMITONRESIZEACTIONID);
	}
	
	public void setDeclareControlDriverObjects(boolean value) {
		setValueBool(DECLARECONTROLDRIVEROBJECTS, value);
	}
	
	public boolean getDeclareControlDriverObjects() {
		return getValueBool(DECLARECONTROLDRIVEROBJECTS);
	}
	
	public boolean hasDeclareControlDriverObjects() {
		return hasAttribute(DECLARECONTROLDRIVEROBJECTS);
	}

	public void deleteDeclareControlDriverObjects() {
		deleteAttribute(DECLARECONTROLDRIVEROBJECTS);
	}
	
	public void setFilterId(String value) {
		setValueString(FILTERID, value);
	}
	
	public String getFilterId() {
		return getValueString(FILTERID);
	}
	
	public boolean hasFilterId() {
		return hasAttribute(FILTERID);
	}

	public void deleteFilterId() {
		deleteAttribute(FILTERID);
	}
	
	public void setHideInDashboard(boolean value) {
		setValueBool(HIDEINDASHBOARD, value);
	}
	
	public boolean getHideInDashboard() {
		return getValueBool(HIDEINDASHBOARD);
	}
	
	public boolean hasHideInDashboard() {
		return hasAttribute(HIDEINDASHBOARD);
	}

	public void deleteHideInDashboard() {
		deleteAttribute(HIDEINDASHBOARD);
	}
	
	/**
	 * Each setBorderX writes its constant through setBorder and replaces any earlier border value.
	 */
	public void setBorderNone() {
		setBorder(BORDER_NONE);
	}
	
	/**
	 * Compares the stored value with exact, case-sensitive String.equals, so "None" or " none"
	 * does not match.
	 */
	public boolean isBorderNone() {
		return getBorder().equals(BORDER_NONE);
	}

	public void setBorderEtched() {
		setBorder(BORDER_ETCHED);
	}
	
	public boolean isBorderEtched() {
		return getBorder().equals(BORDER_ETCHED);
	}

	public void setBorderLine() {
		setBorder(BORDER_LINE);
	}
	
	public boolean isBorderLine() {
		return getBorder().equals(BORDER_LINE);
	}

	public void setBorderLoweredBevel() {
		setBorder(BORDER_LOWEREDBEVEL);
	}
	
	public boolean isBorderLoweredBevel() {
		return getBorder().equals(BORDER_LOWEREDBEVEL);
	}

	public void setBorderRaisedBevel() {
		setBorder(BORDER_RAISEDBEVEL);
	}
	
	public boolean isBorderRaisedBevel() {
		return getBorder().equals(BORDER_RAISEDBEVEL);
	}

	public void setBorderTitled() {
		setBorder(BORDER_TITLED);
	}
	
	public boolean isBorderTitled() {
		return getBorder().equals(BORDER_TITLED);
	}

	public void setBorderCardSimple() {
		setBorder(BORDER_CARDSIMPLE);
	}
	
	public boolean isBorderCardSimple() {
		return getBorder().equals(BORDER_CARDSIMPLE);
	}

	public void setBorderCardHeader() {
		setBorder(BORDER_CARDHEADER);
	}
	
	public boolean isBorderCardHeader() {
		return getBorder().equals(BORDER_CARDHEADER);
	}

	public void setAlignmentXLeft() {
		setAlignmentX(ALIGNMENTX_LEFT);
	}
	
	public boolean isAlignmentXLeft() {
		return getAlignmentX().equals(ALIGNMENTX_LEFT);
	}

	public void setAlignmentXCenter() {
		setAlignmentX(ALIGNMENTX_CENTER);
	}
	
	public boolean isAlignmentXCenter() {
		return getAlignmentX().equals(ALIGNMENTX_CENTER);
	}

	public void setAlignmentXRight() {
		setAlignmentX(ALIGNMENTX_RIGHT);
	}
	
	public boolean isAlignmentXRight() {
		return getAlignmentX().equals(ALIGNMENTX_RIGHT);
	}

	public void setAlignmentYTop() {
		setAlignmentY(ALIGNMENTY_TOP);
	}
	
	public boolean isAlignmentYTop() {
		return getAlignmentY().equals(ALIGNMENTY_TOP);
	}

	/**
	 * Tests only the alignmentY key, even though alignmentX can hold the same "center" string.
	 */
	public void setAlignmentYCenter() {
		setAlignmentY(ALIGNMENTY_CENTER);
	}
	
	public boolean isAlignmentYCenter() {
		return getAlignmentY().equals(ALIGNMENTY_CENTER);
	}

	public void setAlignmentYBottom() {
		setAlignmentY(ALIGNMENTY_BOTTOM);
	}
	
	public boolean isAlignmentYBottom() {
		return getAlignmentY().equals(ALIGNMENTY_BOTTOM);
	}

	/**
	 * Leading and trailing stay distinct strings from left and right. Nothing here maps one onto
	 * the other.
	 */
	public void setHorizontalAlignmentLeft() {
		setHorizontalAlignment(HORIZONTALALIGNMENT_LEFT);
	}
	
	public boolean isHorizontalAlignmentLeft() {
		return getHorizontalAlignment().equals(HORIZONTALALIGNMENT_LEFT);
	}

	public void setHorizontalAlignmentCenter() {
		setHorizontalAlignment(HORIZONTALALIGNMENT_CENTER);
	}
	
	public boolean isHorizontalAlignmentCenter() {
		return getHorizontalAlignment().equals(HORIZONTALALIGNMENT_CENTER);
	}

	public void setHorizontalAlignmentRight() {
		setHorizontalAlignment(HORIZONTALALIGNMENT_RIGHT);
	}
	
	public boolean isHorizontalAlignmentRight() {
		return getHorizontalAlignment().equals(HORIZONTALALIGNMENT_RIGHT);
	}

	public void setHorizontalAlignmentLeading() {
		setHorizontalAlignment(HORIZONTALALIGNMENT_LEADING);
	}
	
	public boolean isHorizontalAlignmentLeading() {
		return getHorizontalAlignment().equals(HORIZONTALALIGNMENT_LEADING);
	}

	public void setHorizontalAlignmentTrailing() {
		setHorizontalAlignment(HORIZONTALALIGNMENT_TRAILING);
	}
	
	public boolean isHorizontalAlignmentTrailing() {
		return getHorizontalAlignment().equals(HORIZONTALALIGNMENT_TRAILING);
	}

	/**
	 * Checks only the DOM element's tag name and ignores its attributes. A wrapper with no element
	 * gives false. For example, an element named componentType gives true and one named cookie
	 * gives false.
	 */
	public static  boolean isXMLComponentType(XmlBindBase other) {
		Element elem = other.getDomElement();
		if (elem != null) {
			if (elem.getName().equals(TAGNAME)) {
				return true;
			}
		}
		return false;
	}
	
	public XMLComponentType exportXMLComponentType(boolean deep) {
		// warnIfNull runs first, and then an empty wrapper yields null instead of an export.
		warnIfNull();
		XMLComponentType elem;
		if (element == null) {
			return null;
		}
		// A deep copy keeps the source's children and whatever tag name the source element has.
		if (deep) {
			// Erzeuge eine Kopie des XML-Elements
			elem = new XMLComponentType(element.createCopy());
		}
		else {
			// The shallow branch starts from a fresh componentType element, so the source's
			// children are dropped and the result always carries this class's tag.
			elem = new XMLComponentType();
			// Kopiere alle Attributwerte des Quell-XML-Elements,
			// will aber nicht das Tag-Name
			elem.element.appendAttributes(element);
		}
		return elem;
	}
	
	/**
	 * Typed entry point to the base importXML. The flag is passed on unchanged, and the merge
	 * rules live in the base class.
	 */
	public void importXMLComponentType(XMLComponentType newXML, boolean isDeepImport) {
		importXML(newXML, isDeepImport);
	}
	
	/**
	 * Parses the text through a plain XmlBindBase first and wraps it only once the root tag is
	 * known. For example, "<componentType name="a"/>" gives a wrapper whose getName() is "a",
	 * while "<cookie/>" gives null.
	 */
	public static final XMLComponentType fromStringXMLComponentType(String string) {
		XmlBindBase other = new XmlBindBase();
		other.fromString(string);
		// isNull is checked first so that getTagName is never called on an empty binding.
		if (!other.isNull() && other.getTagName().equals(TAGNAME)) {
			return new XMLComponentType(other);
		}
		else {
			return null;
		}
	}

	/**
	 * Builds a dotted path of component names, from the outermost named ancestor down to this one.
	 * For example, a chain of "ok", then its parent "buttons", then an unnamed component gives
	 * "buttons.ok". A component without a name gives the empty string.
	 */
	public String getRolename() {
		String role = new String();
		// The walk stops at null, at an XMLDialogLayout (whose own name is never included), or at
		// the first ancestor without a name, which also cuts off any named ancestors above it.
		// Each step casts the parent to XMLComponentType.
		for (XmlBindBase curElem = this; curElem != null && !(curElem instanceof XMLDialogLayout) && curElem.hasAttribute(NAME); curElem = (XMLComponentType)curElem.getParent()) {
			String roleElem = curElem.getValueString(NAME);
			// Each newly read name belongs to an ancestor, so it is prepended. The dot is added
			// only once the path is non-empty, which avoids a leading dot.
			if (role.length() > 0) {
				role = roleElem + "." + role;
			}
			else {
				role = roleElem;
			}
		}
		return role;
	}	
}
