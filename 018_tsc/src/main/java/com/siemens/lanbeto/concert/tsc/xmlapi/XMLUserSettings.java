package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/** represents the user settings */
public class XMLUserSettings extends XmlBindBase {
    /** defines the name value of tag userSettings. */
    public static final java.lang.String TAGNAME = "userSettings";

    /** constructor. */
    public XMLUserSettings() {
        // The no-argument constructor creates a detached, empty "userSettings" container.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * constructor.
     * 
     * @param xmlBind The source object.
     */
    public XMLUserSettings(XmlBindBase xmlBind) {
        super(xmlBind);
    }

    /**
     * Constructor (see {@link XmlBindBase#XmlBindBase(Element)}).
     * 
     * @param element type <code>org.dom4j.Element</code> the element of this object.
     */
    public XMLUserSettings(Element element) {
        super(element);
    }

    /**
     * Returns a xml "userSetting" child object at the given position.
     * 
     * @param index element number
     * @return the child object at the given position (element number), or null if the child at that position is no
     *         "userSetting".
     */
    public XMLUserSetting getUserSetting(int index) {
        warnIfNull();
        if (element != null) {
            // index counts all child elements, not only "userSetting" ones. It must lie in
            // 0..childCount-1, or the list access throws IndexOutOfBoundsException. A child with
            // another name at that position yields null.
            Element elem = element.elements().get(index);
            if ((elem != null) && elem.getName().equals("userSetting")) {
                return new XMLUserSetting(elem);
            }
        }
        return null;
    }

    /**
     * append one xml "userSetting" child object at first free position.
     * 
     * @return the added object.
     */
    public XMLUserSetting appendUserSetting() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLUserSetting elem = new XMLUserSetting();
        // The new element is added as the last child. The returned wrapper shares that element, so
        // setters on it change this tree.
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * insert one xml "userSetting" child object before the child with the given position.
     * 
     * @param index element number
     * @return the added object
     */
    public XMLUserSetting insertUserSetting(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLUserSetting elem = new XMLUserSetting();
        // index counts all child elements. index == childCount appends, and a larger index throws
        // IndexOutOfBoundsException.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * insert one xml "userSetting" child object before the given child.
     * 
     * @param before the new object will be inserted exactly before this object 
     * @return the added object, or null if the given child was not found
     */
    public XMLUserSetting insertUserSetting(Element before) {
        warnIfNull();
        if (element == null || before == null) {
            return null;
        }
        XMLUserSetting elem = new XMLUserSetting();
        List list = element.elements();
        // The search covers all direct child elements, of any name. If before is not among them,
        // nothing is added and null is returned.
        for (int i = 0, size = list.size(); i < size; i++) {
            if (((Element)list.get(i)).equals(before)) {
                list.add(i, elem.getDomElement());
                return elem;
            }
        }
        return null;
    }    
    
    /**
     * Returns the first xml "userSetting" child object, or if not found, optionally create a new one.
     * 
     * @param bCreateIfNull true = if not found, create a new xml "userSetting".
     * @return the found, optionally created xml "userSetting" object; if not found and the create flag is not set, an
     *         object without element.
     */
    public XMLUserSetting getFirstUserSetting(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // This returns only the first direct child named "userSetting". Later ones are ignored.
        Element childElem = element.element("userSetting");
        if ((childElem == null) && bCreateIfNull) {
            return appendUserSetting();
        }
        // When no child is found and bCreateIfNull is false, the wrapper holds a null element
        // rather than being null itself.
        return new XMLUserSetting(childElem);
    }

    /**
     * get all xml "userSetting" child objects.
     * 
     * @return array of all found xml "userSetting" child objects. The objects could be used via any helper method of
     *         XMLUserSetting.
     */
    public XMLUserSetting[] getAllUserSetting() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List list = element.elements();
        ArrayList vector = new ArrayList(list.size());
        // Document order is kept. Children with other names are skipped, and an empty container
        // gives an empty array, not null.
        for (int i = 0, size = list.size(); i < size; i++) {
            Element elem = (Element)list.get(i);
            if (elem.getName().equals("userSetting")) {
                vector.add(new XMLUserSetting(elem));
            }
        }
        return (XMLUserSetting[])vector.toArray(new XMLUserSetting[vector.size()]);
    }

    /**
     * removes one xml "userSetting" child object, if contained. 
     * 
     * @param elem xml "userSetting" child object to remove.
     */
    public void removeUserSetting(XMLUserSetting elem) {
        removeChild(elem);
    }

    /**
     * find one object of xml "userSetting" with a given attribute. If several match, the last one is returned.
     * 
     * @param attrName attribute name to check for.
     * @param attrValue attribute value to check for.
     * @return the compare passed xml "userSetting" object, which could be used via any helper method of XMLUserSetting. If nothing is found,
     *         null is returned.
     */
    public XMLUserSetting findUserSetting(String attrName, String attrValue) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLUserSetting retVal = null;
        List list = element.elements();
        for (int i = 0, size = list.size(); i < size; i++) {
            Element elem = (Element)list.get(i);
            if (elem.getName().equals("userSetting")) {
                String val = elem.attributeValue(attrName);
                // The whole list is scanned, so the last match wins. A child missing attrName
                // never matches, and a null attrValue never matches either.
                if ((val != null) && val.equals(attrValue)) {
                    retVal = new XMLUserSetting(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Checks whether the given XmlBindBase is really a xml "userSettings" object. This method checks for the exact xml
     * element name and not for a derived object type.
     * 
     * @param obj <code>XmlBindBase</code> something, which may contain xml contents that would fit to "userSettings".
     * @return true = this xmlbind contained a xml "userSettings".
     */
    public static boolean isXMLUserSettings(XmlBindBase obj) {
        Element elem = obj.getDomElement();
        if ((elem != null) && elem.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    /**
     * export this object into a new xml "userSettings".
     * 
     * @param deepCopy true: copy everything; false: copy only attributes
     * @return the new xml "userSettings" object, or null if this object has no element.
     */
    public XMLUserSettings exportXMLUserSettings(boolean deepCopy) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLUserSettings retVal;
        if (deepCopy) {
            retVal = new XMLUserSettings(element.createCopy());
        } else {
            retVal = new XMLUserSettings();
            retVal.element.appendAttributes(element);
        }
        return retVal;
    }

    /**
     * import content of XMLUserSettings.
     * 
     * @param obj
     *            XMLUserSettings
     * @param deepCopy
     *            true: import everything; false: import only attributes
     */
    public void importXMLUserSettings(XMLUserSettings obj, boolean deepCopy) {
        importXML(obj, deepCopy);
    }

    /**
     * convert a string into a xml "userSettings". This method is static!!
     * 
     * @param xmlData (&lt;userSettings&gt;&lt;userSetting name="Language" value="1" value2="" /&gt;&lt;/userSettings&gt;)
     * @return the xml "userSettings" object, or null if the string does not contain a "userSettings".
     */
    public final static XMLUserSettings fromStringXMLUserSettings(String xmlData) {
        XmlBindBase xmlBind = new XmlBindBase();
        xmlBind.fromString(xmlData);
        // Only a root named exactly "userSettings" is accepted. Otherwise the result is null.
        if (!xmlBind.isNull() && xmlBind.getTagName().equals(TAGNAME)) {
            return new XMLUserSettings(xmlBind);
        } else {
            return null;
        }
    }

    /**
     * return the package name.
     * 
     * @return package name of this class
     */
    protected java.lang.String getPackageName() {
        return XMLUserSettings.class.getPackage().getName();
    }

}
