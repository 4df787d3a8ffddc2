package com.siemens.lanbeto.concert.framework.xmlbind;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.dom4j.Attribute;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Finds and modifies elements of a dom4j element tree, either by a dotted rolename path
 * or by searching for attribute values.
 */
public class XmlFind implements XmlFindIF {
    /**
     * Stays null when the constructor gets no DOM element; every lookup then returns null, false
     * or 0 instead of throwing.
     */
    private Element element = null;
    private String packageName = null;
    private String search = null;
    private String replace = null;

    private static final Logger LOG = LoggerFactory.getLogger(XmlFind.class.getName());

    /**
     * Splits rolenames on a literal dot. A Pattern is immutable, so one static instance serves all
     * calls.
     */
    private static Pattern pointPattern = Pattern.compile("\\.");

    public XmlFind(XmlBindBase base, String packageName) {
        // On a null base or DOM element, nothing is stored: packageName also stays null, and the
        // object answers every lookup as not found.
        if ((base == null) || (base.getDomElement() == null)) {
            LOG.error("XmlFind Constructor with Element=null called");
        } else {
            this.element = base.getDomElement();
            this.packageName = packageName;
        }
    }

    /**
     * search is a regular expression and replace a replacement string, as used by
     * String.replaceAll, so '$' and '\' in replace are special. Either value null switches the
     * rewrite off.
     */
    public void setReplace(String search, String replace) {
        this.search = search;
        this.replace = replace;
    }

    /**
     * Function returns a element of the dom tree
     * @param rolename Path of the searched element. Rolenames are separated by dots.
     * @return the found element
     * @return null if rolename isn't in the xml configuration
     */
    public XmlBindBase getElement(String rolename) {
        return getElement(rolename, true);
    }

    /**
     * @param rolename Path of the searched element. Rolenames are separated by dots.
     * @return the found element
     * @return null if rolename isn't in the xml configuration
     */
    public XmlBindBase getElement(String rolename, boolean logWarnings) {
        // The first path segment is matched among the children of the root element, never against
        // the root itself. Each segment must equal a child's "name" attribute exactly; the tag
        // name is ignored. Example: "a.b" finds the child with name="a", then its child with
        // name="b".
        if (rolename == null) {
            LOG.error("Error Calling XmlBindBase.getElement(), rolename = null");
            return null;
        }
        if (element == null) {
            LOG.error("Error Calling XmlBindBase.getElement(" + rolename + "), this.element = null");
            return null;
        }
        String[] roleItems = null;
        if ((search != null) && (replace != null)) {
            // The rewrite runs before splitting, so a replacement that adds dots adds path levels.
            roleItems = pointPattern.split(rolename.replaceAll(search, replace));
        } else {
            roleItems = pointPattern.split(rolename);
        }

        if (roleItems != null) {
            Element searchElem = element;

            for (int i = 0; i < roleItems.length; i++) {
                String roleItem = roleItems[i];
                // An empty segment ends the walk unresolved. ".a" splits into ["", "a"] and ""
                // into [""], so both return null. String.split drops trailing empty strings, so
                // "a.b." still resolves like "a.b".
                if (roleItem == null || roleItem.length() == 0) {
                    break;
                }
                List list = searchElem.elements();
                if (list == null) {
                    break;
                }
                boolean found = false;
                Iterator iter = list.iterator();
                while (iter.hasNext()) {
                    Element child = (Element) iter.next();
                    Attribute attribute = child.attribute("name");
                    if ((attribute != null) && (attribute.getValue() != null) && (attribute.getValue().equals(roleItem))) {
                        // Rollenitem gefunden, weitersuchen im Kind-Knoten
                        found = true;
                        // The first child with that name wins; later siblings with the same name
                        // are never reached.
                        searchElem = child;
                        break;
                    }
                }
                if (!found) {
                    // Rolename nicht gefunden
                    break;
                }
                // Only a match on the last segment returns; every break falls through to the
                // warning and null.
                if (i == (roleItems.length - 1)) {
                    // found last name
                    return XmlBindUtil.toBindClass(searchElem, packageName);
                }
            }
        }
        if (logWarnings) {
            LOG.warn("XmlBindBase.getElement(): Can't find rolename element " + rolename);
        }
        return null;
    }

    /**
     * Function returns search elements of the dom tree
     * @param searchAttribute Name of the attribute for searching
     * @param searchAttributeValue Value of the attribute for searching
     * @return Array of found elements
     * @return null if no elements found
     */
    public XmlBindBase[] getElement(String searchAttribute, String searchAttributeValue) {
        if (element == null) {
            return null;
        }
        // The value becomes an XPath literal that keeps apostrophes and quotes as text. A null
        // value is searched as the text "null".
        // descendant-or-self also tests the root element, unlike the rolename walk.
        // searchAttribute is inserted unquoted, so it must be a valid attribute name.
        String xPath = "descendant-or-self::*[@" + searchAttribute + "=" + toXPathLiteral(String.valueOf(searchAttributeValue)) + "]";
        // No match gives null, not an empty array.
        return listToBindBaseArray(element.selectNodes(xPath));
    }

    /**
     * Function returns first search element of the dom tree
     * @param searchAttribute Name of the attribute for searching
     * @param searchAttributeValue Value of the attribute for searching
     * @return the found element
     * @return null if no element found
     */
    public XmlBindBase getFirstElement(String searchAttribute, String searchAttributeValue) {
        if (element == null) {
            return null;
        }
        String xPath = "descendant-or-self::*[@" + searchAttribute + "=" + toXPathLiteral(String.valueOf(searchAttributeValue)) + "]";
        // Returns the first match in document order. The predicate on '*' selects only elements,
        // so the cast holds.
        Element elem = (Element) element.selectSingleNode(xPath);
        if (elem != null) {
            return XmlBindUtil.toBindClass(elem, packageName);
        }
        return null;
    }

    /**
     * Function returns search tags of the dom tree
     * @param tagname Name of the Tag for searching
     * @return Array of found elements
     * @return null if no elements found
     */
    public XmlBindBase[] getElementTag(String tagname) {
        if (element == null) {
            return null;
        }
        // tagname is inserted unquoted into the expression. The root element is included if its
        // tag matches.
        return listToBindBaseArray(element.selectNodes("descendant-or-self::" + tagname));
    }

    /**
     * Function sets a value in the dom tree
     * @param rolename Path of the searched element. Rolenames are separated by dots.
     * @param value
     * @return true: successfully set
     * @return false: could not set value
     */
    public boolean setValue(String rolename, String value) {
        if (element != null) {
            // Only the first element on the rolename path gets the new text.
            XmlBindBase base = getElement(rolename);
            if (base != null) {
                base.setText(value);
                return true;
            }
        }
        return false;
    }

    public boolean setValue(String rolename, int value) {
        return setValue(rolename, String.valueOf(value));
    }

    public boolean setValue(String rolename, double value) {
        return setValue(rolename, String.valueOf(value));
    }

    public boolean setValue(String rolename, boolean value) {
        return setValue(rolename, String.valueOf(value));
    }

    public boolean setValue(String rolename, XmlDateTime value) {
        // A null date throws NullPointerException here.
        return setValue(rolename, value.toString());
    }

    /**
     * Function sets a value in the dom tree for elements with a special attribute
     * @param searchAttribute Name of the searching attribute for the element
     * @param searchAttributeValue Value of the searching attribute for the element
     * @param value
     * @return true: successfully set
     * @return false: could not set value
     */
    public boolean setValue(String searchAttribute, String searchAttributeValue, String value) {
        if (element != null) {
            XmlBindBase[] bases = getElement(searchAttribute, searchAttributeValue);
            if (bases != null) {
                for (int i = 0; i < bases.length; i++) {
                    // Every matching element receives the text. The result is true if at least one
                    // element matched.
                    bases[i].setText(value);
                }
                if (bases.length > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean setValue(String searchAttribute, String searchAttributeValue, int value) {
        return setValue(searchAttribute, searchAttributeValue, String.valueOf(value));
    }

    public boolean setValue(String searchAttribute, String searchAttributeValue, double value) {
        return setValue(searchAttribute, searchAttributeValue, String.valueOf(value));
    }

    public boolean setValue(String searchAttribute, String searchAttributeValue, boolean value) {
        return setValue(searchAttribute, searchAttributeValue, String.valueOf(value));
    }

    public boolean setValue(String searchAttribute, String searchAttributeValue, XmlDateTime value) {
        // String.valueOf writes the text "null" for a null date instead of throwing, unlike the
        // rolename variant.
        return setValue(searchAttribute, searchAttributeValue, String.valueOf(value));
    }

    /**
     * Function returns a value of the dom tree
     * @param rolename Path of the searched element. Rolenames are separated by dots.
     * @return text of the element
     * @return null if rolename isn't in this or is empty
     */
    public String getValueString(String rolename) {
        if (element != null) {
            XmlBindBase base = getElement(rolename);
            if (base != null) {
                return base.getText();
            }
        }
        return null;
    }

    public int getValueInt(String rolename) {
        if (element != null) {
            String value = getValueString(rolename);
            if (value != null) {
                // Text that is not an integer, including empty text, throws NumberFormatException.
                // A missing element gives 0, which a caller cannot tell from a stored "0".
                return Integer.valueOf(value);
            }
        }
        LOG.error("getValueInt(" + rolename + ") not found!");
        return 0;
    }

    public double getValueDouble(String rolename) {
        if (element != null) {
            String value = getValueString(rolename);
            if (value != null) {
                return Double.valueOf(value);
            }
        }
        LOG.error("getValueInt(" + rolename + ") not found!");
        return 0;
    }

    public boolean getValueBoolean(String rolename) {
        if (element != null) {
            String value = getValueString(rolename);
            if (value != null) {
                // true only for "true" in any letter case; any other text gives false and never
                // throws.
                return Boolean.valueOf(value);
            }
        }
        LOG.error("getValueBoolean(" + rolename + ") not found!");
        return false;
    }

    public XmlDateTime getValueDate(String rolename) {
        if (element != null) {
            String value = getValueString(rolename);
            if (value != null) {
                return new XmlDateTime(value);
            }
        }
        LOG.error("getValueDate(" + rolename + ") not found!");
        return null;
    }

    /**
     * Function returns a value of the dom tree
     * @param  searchAttribute Name of the searching attribute for the element
     * @param  searchAttributeValue Value of the searching attribute for the element
     * @return text of the element
     * @return null if rolename isn't in this or is empty
     */
    public String getValueString(String searchAttribute, String searchAttributeValue) {
        // Reads only the first matching element in document order. A miss is logged as an error on
        // every call.
        XmlBindBase base = getFirstElement(searchAttribute, searchAttributeValue);
        if (base != null) {
            return base.getText();
        }
        LOG.error("getValueString(" + searchAttribute + ", " + searchAttributeValue + ") not found!");
        return null;
    }

    public int getValueInt(String searchAttribute, String searchAttributeValue) {
        String value = getValueString(searchAttribute, searchAttributeValue);
        if (value != null) {
            // A miss gives 0. Text that does not parse throws NumberFormatException.
            return Integer.valueOf(value);
        }
        LOG.error("getValueInt(" + searchAttribute + ", " + searchAttributeValue + ") not found!");
        return 0;
    }

    public double getValueDouble(String searchAttribute, String searchAttributeValue) {
        String value = getValueString(searchAttribute, searchAttributeValue);
        if (value != null) {
            return Double.valueOf(value);
        }
        LOG.error("getValueDouble(" + searchAttribute + ", " + searchAttributeValue + ") not found!");
        return 0;
    }

    public boolean getValueBoolean(String searchAttribute, String searchAttributeValue) {
        String value = getValueString(searchAttribute, searchAttributeValue);
        if (value != null) {
            return Boolean.valueOf(value);
        }
        LOG.error("getValueBoolean(" + searchAttribute + ", " + searchAttributeValue + ") not found!");
        return false;
    }

    public XmlDateTime getValueDate(String searchAttribute, String searchAttributeValue) {
        String value = getValueString(searchAttribute, searchAttributeValue);
        if (value != null) {
            return new XmlDateTime(value);
        }
        LOG.error("getValueDate(" + searchAttribute + ", " + searchAttributeValue + ") not found!");
        return null;
    }

    /**
     * Set Attribute of Element in DOM tree
     * @param rolename Path of the searched element. Rolenames are separated by dots.
     * @param attribute Name of the searched Attribute in the element
     * @param value Value to set
      * @return true: attribute successfully set
      * @return false: could not set attribute
     */
    public boolean setAttribute(String rolename, String attribute, String value) {
        XmlBindBase base = getElement(rolename);
        if (base != null) {
            // Only the first element on the rolename path is changed.
            base.setAttr(attribute, value);
            return true;
        }
        return false;
    }

    public boolean setAttribute(String rolename, String attribute, int value) {
        return setAttribute(rolename, attribute, String.valueOf(value));
    }

    public boolean setAttribute(String rolename, String attribute, double value) {
        return setAttribute(rolename, attribute, String.valueOf(value));
    }

    public boolean setAttribute(String rolename, String attribute, boolean value) {
        return setAttribute(rolename, attribute, String.valueOf(value));
    }

    public boolean setAttribute(String rolename, String attribute, XmlDateTime value) {
        return setAttribute(rolename, attribute, value.toString());
    }

    /**
     * Set Attribute of Elements in DOM tree
     * @param searchAttribute Name of the searching attribute for the element
     * @param searchAttributeValue Value of the searching attribute for the element
     * @param attribute Name of the attribute to set in the elements
     * @param value Value to set
      * @return true: attributes successfully set
      * @return false: could not set attribute
     */
    public boolean setAttribute(String searchAttribute, String searchAttributeValue, String attribute, String value) {
        XmlBindBase[] bases = getElement(searchAttribute, searchAttributeValue);
        if ((bases != null) && (bases.length > 0)) {
            for (int i = 0; i < bases.length; i++) {
                // Every element carrying the search attribute value is changed, not only the
                // first.
                bases[i].setValueString(attribute, value);
            }
            return true;
        }
        return false;
    }

    public boolean setAttribute(String searchAttribute, String searchAttributeValue, String attribute, int value) {
        return setAttribute(searchAttribute, searchAttributeValue, attribute, String.valueOf(value));
    }

    public boolean setAttribute(String searchAttribute, String searchAttributeValue, String attribute, double value) {
        return setAttribute(searchAttribute, searchAttributeValue, attribute, String.valueOf(value));
    }

    public boolean setAttribute(String searchAttribute, String searchAttributeValue, String attribute, boolean value) {
        return setAttribute(searchAttribute, searchAttributeValue, attribute, String.valueOf(value));
    }

    public boolean setAttribute(String searchAttribute, String searchAttributeValue, String attribute, XmlDateTime value) {
        return setAttribute(searchAttribute, searchAttributeValue, attribute, value.toString());
    }

    /**
     * Get Attribute of Element in DOM tree
     * @param rolename Path of the searched element. Rolenames are separated by dots.
     * @param attribute Name of the searched Attribute in the element
     * @return Value of the specified attribute
     */
    public String getAttributeString(String rolename, String attribute) {
        XmlBindBase base = getElement(rolename);
        if (base != null) {
            return base.getValueString(attribute);
        }
        LOG.error("getAttribute(rolename=" + rolename + ", attribute=" + attribute + "): Rolename not found");
        return null;
    }

    /**
     * A null string gives 0. Text that is not an integer throws NumberFormatException.
     */
    public int getAttributeInt(String rolename, String attribute) {
        String value = getAttributeString(rolename, attribute);
        if (value != null) {
            return Integer.valueOf(value);
        }
        return 0;
    }

    public double getAttributeDouble(String rolename, String attribute) {
        String value = getAttributeString(rolename, attribute);
        if (value != null) {
            return Double.valueOf(value);
        }
        return 0;
    }

    public boolean getAttributeBoolean(String rolename, String attribute) {
        String value = getAttributeString(rolename, attribute);
        if (value != null) {
            return Boolean.valueOf(value);
        }
        return false;
    }

    public XmlDateTime getAttributeDate(String rolename, String attribute) {
        String value = getAttributeString(rolename, attribute);
        if (value != null) {
            return new XmlDateTime(value);
        }
        return null;
    }

    /**
     * Get Attribute of Element in DOM tree
     * @param searchAttribute Name of the searching attribute for the element
     * @param searchAttributeValue Value of the searching attribute for the element
     * @param attribute Name of the searched Attribute in the element
     * @return Value of the specified attribute
     */
    public String getAttributeString(String searchAttribute, String searchAttributeValue, String attribute) {
        // Only the first matching element in document order is read.
        XmlBindBase base = getFirstElement(searchAttribute, searchAttributeValue);
        if (base != null) {
            return base.getAttr(attribute);
        }
        LOG.error("getAttributeString(searchAttribute=" + searchAttribute + ", searchAttributeValue=" + searchAttributeValue
                + ", attribute=" + attribute + "): Element not found");
        return null;
    }

    public int getAttributeInt(String searchAttribute, String searchAttributeValue, String attribute) {
        String value = getAttributeString(searchAttribute, searchAttributeValue, attribute);
        if (value != null) {
            return Integer.valueOf(value);
        }
        return 0;
    }

    public double getAttributeDouble(String searchAttribute, String searchAttributeValue, String attribute) {
        String value = getAttributeString(searchAttribute, searchAttributeValue, attribute);
        if (value != null) {
            return Double.valueOf(value);
        }
        return 0;
    }

    public boolean getAttributeBoolean(String searchAttribute, String searchAttributeValue, String attribute) {
        String value = getAttributeString(searchAttribute, searchAttributeValue, attribute);
        if (value != null) {
            return Boolean.valueOf(value);
        }
        return false;
    }

    public XmlDateTime getAttributeDate(String searchAttribute, String searchAttributeValue, String attribute) {
        String value = getAttributeString(searchAttribute, searchAttributeValue, attribute);
        if (value != null) {
            return new XmlDateTime(value);
        }
        return null;
    }

    /**
     * Checks whether an element exists in the DOM tree
     * @param rolename Path of the searched element. Rolenames are separated by dots.
     * @return true: element exists
     * @return false: element does not exists
     */
    public boolean exist(String rolename) {
        // A missing element also logs a warning, because the logging variant of getElement is
        // used. getElement(rolename, false) checks silently.
        if (getElement(rolename) == null) {
            return false;
        }
        return true;
    }

    /**
     * Function returns the number of search elements in the dom tree
     * @param searchAttribute Name of the attribute for searching
     * @param searchAttributeValue Value of the attribute for searching
     * @return number of elements
     */
    public int getCount(String searchAttribute, String searchAttributeValue) {
        // 0 both when nothing matches and when no DOM element was given.
        XmlBindBase[] bases = getElement(searchAttribute, searchAttributeValue);
        if (bases == null) {
            return 0;
        }
        return bases.length;
    }

    /* function to quote a string as an XPath string literal                   */
    private static String toXPathLiteral(String value) {
        if (value.indexOf('\'') < 0) {
            return "'" + value + "'";
        }
        if (value.indexOf('"') < 0) {
            return "\"" + value + "\"";
        }
        return "concat('" + value.replace("'", "', \"'\", '") + "')";
    }

    /* function to create Array of XmlBindBase out of non empty List           */
    private XmlBindBase[] listToBindBaseArray(List list) {
        // selectNodes may return text or attribute nodes for arbitrary expressions. The first pass
        // counts only Elements so the array has the exact size, and other nodes are dropped. A
        // non-empty list without elements, e.g. from "//@id", gives an empty array. Only an empty
        // list gives null.
        if (list.size() > 0) {
            int index = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof Element) {
                    index++;
                }
            }
            XmlBindBase[] retVal = new XmlBindBase[index];
            index = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof Element) {
                    retVal[index++] = XmlBindUtil.toBindClass((Element) list.get(i), packageName);
                }
            }
            return retVal;
        }
        return null;
    }

    /**
     * Function returns search elements of the dom tree
     * @param xPath XPath string for searching
     * @return Array of found elements
     * @return null if no elements found
     */
    public XmlBindBase[] getXPath(String xPath) {
        if (element == null) {
            return null;
        }
        // The expression is evaluated with the root element as context node.
        return listToBindBaseArray(element.selectNodes(xPath));
    }

    /**
     * Function returns first search element of the dom tree
     * @param xPath XPath string for searching
     * @return the found element
     * @return null if no element found
     */
    public XmlBindBase getXPathSingle(String xPath) {
        if (element != null) {
            // The first selected node must be an element; an attribute or text node makes the cast
            // throw ClassCastException.
            Element elem = (Element) element.selectSingleNode(xPath);
            if (elem != null) {
                return XmlBindUtil.toBindClass(elem, packageName);
            }
        }
        return null;
    }

    /**
     * Function to get the dom4j Element tree directly.
     */
    public Element getDomElement() {
        // Returns the live tree, not a copy; changes made through it are seen by all later
        // lookups.
        return element;
    }

}
