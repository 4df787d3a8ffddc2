/*
 * Binds the attributes of a panel XML element, which groups components and can make them scroll,
 * to typed accessors. Each attribute has set, get, has and delete methods that forward to the
 * inherited setValueString, getValueString, hasAttribute and deleteAttribute with the matching
 * name constant. The colour, font and image attributes are deprecated but are still read and
 * written the same way. Shortcut methods write or test the fixed values of scrollable and
 * expanderType, and the static, export, import and fromString methods handle whole panel elements.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Gives grouping and scrolling possibilities for components
 */
@SuppressWarnings("serial")
public class XMLPanel extends XMLPanelType {
    /**
     * Values of the scrollable attribute, written by the setScrollable shortcuts and compared by
     * the isScrollable tests.
     */
    public static final String SCROLLABLE_BOTH = "both";
    public static final String SCROLLABLE_HORIZONTAL = "horizontal";
    public static final String SCROLLABLE_VERTICAL = "vertical";
    /**
     * Values of the expanderType attribute, used by the setExpanderType and isExpanderType
     * shortcuts.
     */
    public static final String EXPANDERTYPE_PRIMARY = "primary";
    public static final String EXPANDERTYPE_SECONDARY = "secondary";
    /**
     * Attribute names used only by the deprecated colour, font and image accessors below.
     */
    @Deprecated
    public static final String BGCOLOR = "bgColor";
    @Deprecated
    public static final String TEXTCOLOR = "textColor";
    @Deprecated
    public static final String TEXTFONT = "textFont";
    @Deprecated
    public static final String IMAGE = "image";
    /**
     * Attribute holding the scroll direction, meant to be one of the SCROLLABLE_ constants.
     */
    public static final String SCROLLABLE = "scrollable";
    /**
     * expander type (property value: primary; secondary).
     */
    public static final String EXPANDERTYPE = "expanderType";
    /**
     * key which stores the panel state
     */
    public static final String STATESAVEKEY = "stateSaveKey";
    /**
     * Root tag of a panel element, used by the no-argument constructor and by the isXMLPanel and
     * fromStringXMLPanel checks.
     */
    public static final String TAGNAME = "panel";

    // make an empty xml tree
    public XMLPanel() {
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    // make a wrapper for the base class
    public XMLPanel(XmlBindBase base) {
        super(base);
    }

    // wrap a DOM element
    public XMLPanel(Element elem) {
        super(elem);
    }

    /**
     * bgColor: panel background color in hex RGB (e.g. #99FF33);
     * @deprecated
     */
    @Deprecated
    public void setBgColor(String v) {
        setValueString(BGCOLOR, v);
    }

    @Deprecated
    public String getBgColor() {
        return getValueString(BGCOLOR);
    }

    @Deprecated
    public boolean hasBgColor() {
        return hasAttribute(BGCOLOR);
    }

    @Deprecated
    public void deleteBgColor() {
        deleteAttribute(BGCOLOR);
    }

    /**
     * text color: panel foreground color  in hex RGB (e.g. #99FF33).
     * @deprecated
     */
    @Deprecated
    public void setTextColor(String v) {
        setValueString(TEXTCOLOR, v);
    }

    @Deprecated
    public String getTextColor() {
        return getValueString(TEXTCOLOR);
    }

    @Deprecated
    public boolean hasTextColor() {
        return hasAttribute(TEXTCOLOR);
    }

    @Deprecated
    public void deleteTextColor() {
        deleteAttribute(TEXTCOLOR);
    }

    /**
     * textFont: panel font name;
     * @deprecated
     */
    @Deprecated
    public void setTextFont(String v) {
        setValueString(TEXTFONT, v);
    }

    @Deprecated
    public String getTextFont() {
        return getValueString(TEXTFONT);
    }

    @Deprecated
    public boolean hasTextFont() {
        return hasAttribute(TEXTFONT);
    }

    @Deprecated
    public void deleteTextFont() {
        deleteAttribute(TEXTFONT);
    }

    /**
     * image file name of background image displayed in the panel
     * @deprecated
     */
    @Deprecated
    public void setImage(String v) {
        setValueString(IMAGE, v);
    }

    @Deprecated
    public String getImage() {
        return getValueString(IMAGE);
    }

    @Deprecated
    public boolean hasImage() {
        return hasAttribute(IMAGE);
    }

    @Deprecated
    public void deleteImage() {
        deleteAttribute(IMAGE);
    }

    /**
     * scrollable: specify the scroll direction (possible values: horizontal, vertical, both).
     */
    public void setScrollable(String v) {
        // Any value other than the three constants makes all three isScrollable tests return
        // false, since each compares for exact equality.
        setValueString(SCROLLABLE, v);
    }

    public String getScrollable() {
        return getValueString(SCROLLABLE);
    }

    public boolean hasScrollable() {
        return hasAttribute(SCROLLABLE);
    }

    public void deleteScrollable() {
        deleteAttribute(SCROLLABLE);
    }

    /**
     * @see #EXPANDERTYPE
     */
    public void setExpanderType(String v) {
        setValueString(EXPANDERTYPE, v);
    }

    /**
     * @see #EXPANDERTYPE
     */
    public String getExpanderType() {
        return getValueString(EXPANDERTYPE);
    }

    /**
     * @see #EXPANDERTYPE
     */
    public boolean hasExpanderType() {
        return hasAttribute(EXPANDERTYPE);
    }

    /**
     * @see #EXPANDERTYPE
     */
    public void deleteExpanderType() {
        deleteAttribute(EXPANDERTYPE);
    }

    /**
     * specify key which stores the panel state
     */
    public void setStateSaveKey(String v) {
        // This class only stores the key name as an attribute; it does not read or write the panel
        // state itself.
        setValueString(STATESAVEKEY, v);
    }

    public String getStateSaveKey() {
        return getValueString(STATESAVEKEY);
    }

    public boolean hasStateSaveKey() {
        return hasAttribute(STATESAVEKEY);
    }

    public void deleteStateSaveKey() {
        deleteAttribute(STATESAVEKEY);
    }

    public void setScrollableBoth() {
        setScrollable(SCROLLABLE_BOTH);
    }
    
    public boolean isScrollableBoth() {
        // The comparison is exact and case-sensitive, so "Both" does not match; getScrollable must
        // return a non-null value for the equals call.
        return getScrollable().equals(SCROLLABLE_BOTH);
    }
    
    public void setScrollableHorizontal() {
        setScrollable(SCROLLABLE_HORIZONTAL);
    }
    
    public boolean isScrollableHorizontal() {
        return getScrollable().equals(SCROLLABLE_HORIZONTAL);
    }
    
    public void setScrollableVertical() {
        setScrollable(SCROLLABLE_VERTICAL);
    }
    
    public boolean isScrollableVertical() {
        return getScrollable().equals(SCROLLABLE_VERTICAL);
    }
    
    // --- expanderType ---
    
    /**
     * @see #EXPANDERTYPE
     */
    public void setExpanderTypePrimary() {
        setExpanderType(EXPANDERTYPE_PRIMARY);
    }
    
    /**
     * @see #EXPANDERTYPE
     */
    public boolean isExpanderTypePrimary() {
        // Same exact, case-sensitive comparison as the scrollable tests; getExpanderType must
        // return a non-null value.
        return getExpanderType().equals(EXPANDERTYPE_PRIMARY);
    }
    
    /**
     * @see #EXPANDERTYPE
     */
    public void setExpanderTypeSecondary() {
        setExpanderType(EXPANDERTYPE_SECONDARY);
    }
    
    /**
     * @see #EXPANDERTYPE
     */
    public boolean isExpanderTypeSecondary() {
        return getExpanderType().equals(EXPANDERTYPE_SECONDARY);
    }

    public static boolean isXMLPanel(XmlBindBase base) {
        Element elem = base.getDomElement();
        // Matches on tag name only, so any element named panel qualifies; base must not be null.
        if (elem != null && elem.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    public XMLPanel exportXMLPanel(boolean cls) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLPanel elem;
        // A full clone copies attributes and all child nodes; otherwise the result is a fresh
        // panel element holding only the attributes.
        if (cls) // full clone
        {
            elem = new XMLPanel(element.createCopy());
        }
        else // only attributes without child nodes
        {
            elem = new XMLPanel();
            elem.element.appendAttributes(element);
        }
        return elem;
    }

    public void importXMLPanel(XMLPanel elem, boolean cls) {
        // Delegates to the inherited importXML, passing cls through unchanged.
        importXML(elem, cls);
    }

    public static final XMLPanel fromStringXMLPanel(String text) {
        XmlBindBase b = new XmlBindBase();
        b.fromString(text);
        // Null when parsing yields no element or the root tag is not panel.
        if (!b.isNull() && b.getTagName().equals(TAGNAME)) {
            return new XMLPanel(b);
        }
        else {
            return null;
        }
    }

    /**
     * return absolute package name of this class
     */
    @Override
    protected String getPackageName() {
        // Overrides the inherited method to report the package of XMLPanel itself.
        return XMLPanel.class.getPackage().getName();
    }

}
