package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlDateTime;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * @brief Class encapsulating 'ftpListEntry' XML element type.
 * 
 * 
 */
public class XMLFtpListEntry extends XmlBindBase {
    /**
     * The two values the helpers below write to and test for the 'type' attribute.
     */
    public static final String TYPE_FILE = "file";
    public static final String TYPE_DIR = "dir";

    /**
     * Literal XML attribute keys. Changing a value changes the XML written and read.
     */
    public static final String TYPE = "type";

    public static final String PATH = "path";

    public static final String FILESIZE = "fileSize";

    public static final String TIME = "time";

    /** Class' tag name. */
    public static final String TAGNAME = "ftpListEntry";

	/**
	 * Constructor for non-initialized object.
	 * 
	 */
    public XMLFtpListEntry() {
        // Creates a fresh 'ftpListEntry' element that belongs to no document until a caller
        // attaches it to a parent.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Copy constructor.
     * 
     * @param base
     *            XmlBindBase element.
     */
    public XMLFtpListEntry(XmlBindBase base) {
        // No tag-name check happens in this constructor; call isXMLFtpListEntry first when the
        // type of base is not known.
        super(base);
    }

    /**
     * XmlBindBase element constructor.
     * 
     * @param element
     *            Bound DOM element.
     */
    public XMLFtpListEntry(Element element) {
        super(element);
    }

    // ----------------------
    // Attributes
    // ----------------------
    /**
     * Set 'type' attribute.
     * 
     * File or directory entry
     * 
     * @param value
     *            Value to set.
     */
    public void setType(String value) {
        setValueString(TYPE, value);
    }

    /**
     * Get 'type' attribute.
     * 
     * File or directory entry
     * 
     * @return String Value of 'type' attribute.
     */
    public String getType() {
        return getValueString(TYPE);
    }

    /** Check 'type' attribute.
     * 
     * @return Was attribute set at all?
     */
    public boolean hasType() {
        return hasAttribute(TYPE);
    }

    /** Delete 'type' attribute.
     */
    public void deleteType() {
        deleteAttribute(TYPE);
    }

    /**
     * Set 'path' attribute.
     * 
     * @param value
     *            Value to set.
     */
    public void setPath(String value) {
        setValueString(PATH, value);
    }

    /**
     * Get 'path' attribute.
     * 
     * @return String Value of 'path' attribute.
     */
    public String getPath() {
        return getValueString(PATH);
    }

    /** Check 'path' attribute.
     * 
     * @return Was attribute set at all?
     */
    public boolean hasPath() {
        return hasAttribute(PATH);
    }

    /** Delete 'path' attribute.
     */
    public void deletePath() {
        deleteAttribute(PATH);
    }

    /**
     * Set 'fileSize' attribute.
     * 
     * @param value
     *            Value to set.
     */
    public void setFileSize(long value) {
        // Stored as a long, so sizes beyond the int range are kept.
        setValueLong(FILESIZE, value);
    }

    /**
     * Get 'fileSize' attribute.
     * 
     * @return long Value of 'fileSize' attribute.
     */
    public long getFileSize() {
        // A primitive long cannot express absence; use hasFileSize to tell a missing attribute
        // from a stored value.
        return getValueLong(FILESIZE);
    }

    /** Check 'fileSize' attribute.
     * 
     * @return Was attribute set at all?
     */
    public boolean hasFileSize() {
        return hasAttribute(FILESIZE);
    }

    /** Delete 'fileSize' attribute.
     */
    public void deleteFileSize() {
        deleteAttribute(FILESIZE);
    }

    /**
     * Set 'time' attribute.
     * 
     * @param value
     *            Value to set.
     */
    public void setTime(XmlDateTime value) {
        setValueDateTime(TIME, value, 2);
    }

    /**
     * Get 'time' attribute.
     * 
     * @return XmlDateTime Value of 'time' attribute.
     */
    public XmlDateTime getTime() {
        return getValueDateTime(TIME);
    }

    /** Check 'time' attribute.
     * 
     * @return Was attribute set at all?
     */
    public boolean hasTime() {
        return hasAttribute(TIME);
    }

    /** Delete 'time' attribute.
     */
    public void deleteTime() {
        deleteAttribute(TIME);
    }

    /**
     * Set to value 'file'.
     * 
     */
    public void setTypeFile() {
        setType(TYPE_FILE);
    }

    /**
     * Check if attribute has value 'file'.
     * 
     * @return Is value 'file'?
     */
    public boolean isTypeFile() {
        // Exact, case-sensitive match. A value such as "File" is neither TYPE_FILE nor TYPE_DIR,
        // so isTypeFile and isTypeDir can both be false.
        return getType().equals(TYPE_FILE);
    }

    /**
     * Set to value 'dir'.
     * 
     */
    public void setTypeDir() {
        setType(TYPE_DIR);
    }

    /**
     * Check if attribute has value 'dir'.
     * 
     * @return Is value 'dir'?
     */
    public boolean isTypeDir() {
        return getType().equals(TYPE_DIR);
    }

    // ----------------------
    // static helper methods
    // ----------------------

    /**
     * Return true if given XML base object is the expected XML element type.
     * 
     * @param base
     *            Given XML base object.
     * @return True if given object is of expected XML element type.
     */
    public static boolean isXMLFtpListEntry(XmlBindBase base) {
        // base itself must not be null. Only the element name is compared.
        Element elem = base.getDomElement();
        if (elem == null) {
            return false;
        }
        if (!elem.getName().equals(TAGNAME)) {
            return false;
        }
        return true;
    }

    /**
     * Export this object as a new XMLFtpListEntry object.
     * 
     * @param deepCopy
     *            If true: Create deep copy of object. if false: Create
     *            attribute only copy.
     * @return Created object with copy of required data.
     */
    public XMLFtpListEntry exportXMLFtpListEntry(boolean deepCopy) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLFtpListEntry elem;
        if (deepCopy) {
            // A deep copy duplicates attributes and any children into a detached element.
            elem = new XMLFtpListEntry(element.createCopy());
        } else {
            // An attribute-only copy: type, path, fileSize and time are kept, any children are
            // dropped.
            elem = new XMLFtpListEntry();
            elem.element.appendAttributes(element);
        }
        return elem;
    }

    /**
     * Import content from given XMLFtpListEntry object into this object.
     * 
     * @param other
     *            Other XMLFtpListEntry object.
     * @param deepCopy
     *            If true: Copy child elements recursively.
     */
    public void importXMLFtpListEntry(XMLFtpListEntry other,
            boolean deepCopy) {
        importXML(other, deepCopy);
    }

    /**
     * Return an XMLFtpListEntry object from given XML text. If given XML is
     * invalid or not of expected XML element type then null is returned.
     * 
     * @param xmlText
     *            Given XML text.
     * @return XMLFtpListEntry object.
     */
    public static final XMLFtpListEntry fromStringXMLFtpListEntry(
            String xmlText) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        // isNull is tested first so the tag name is read only from a parsed element. Invalid text
        // and a different root tag both give null.
        if (base.isNull() || !base.getTagName().equals(TAGNAME)) {
            return null;
        }
        return new XMLFtpListEntry(base);
    }

    // ----------------------
    // internal methods
    // ----------------------

    /**
     * Internal helper method.
     * 
     * @return Java package name containing this class.
     */
    @Override
    protected String getPackageName() {
        // Taken from the class literal so it follows the class if the package is renamed.
        return XMLFtpListEntry.class.getPackage().getName();
    }

}
