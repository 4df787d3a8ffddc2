package com.siemens.lanbeto.concert.framework.xmlbind;

/**
 * Interface of XmlFind Implementation<br>
 * <br>
 * Siehe XmlFind.java<br>
 */
public interface XmlFindIF {
    /**
     * Function returns an element of the tree
     * @param rolename Path to element. Element in the path are separated by dots
     * @return the found element
     * @return null if rolename isn't in the xml configuration
     */
    public XmlBindBase getElement(String rolename);

    /**
     * Function returns search elements of the dom tree
     * @param searchAttribute Name of the attribute for searching
     * @param searchAttributeValue Value of the attribute for searching
     * @return Array of found elements
     * @return null if no elements found
     */
    public XmlBindBase[] getElement(String searchAttribute, String searchAttributeValue);

    /**
     * Function returns first search element of the dom tree
     * @param searchAttribute Name of the attribute for searching
     * @param searchAttributeValue Value of the attribute for searching
     * @return the found element
     * @return null if no element found
     */
    public XmlBindBase getFirstElement(String searchAttribute, String searchAttributeValue);

    /**
     * Function returns search tags of the dom tree
     * @param tagname Name of the Tag for searching
     * @return Array of found elements
     * @return null if no elements found
     */
    public XmlBindBase[] getElementTag(String tagname);

    /**
     * Function sets a value in the dom tree
     * @param rolename Path of the searched element. Rolenames are separated by dots.
     * @param value
     * @return true: successfully set
     * @return false: could not set value
     */
    public boolean setValue(String rolename, String value);

    /**
     * These convert the value to text and delegate to setValue(String, String). In XmlFind an int
     * 5 is written as "5", a double 5 as "5.0", a boolean as "true" or "false".
     */
    public boolean setValue(String rolename, int value);

    public boolean setValue(String rolename, double value);

    public boolean setValue(String rolename, boolean value);

    /**
     * In XmlFind a null date throws NullPointerException, because toString() is called on it.
     */
    public boolean setValue(String rolename, XmlDateTime value);

    /**
     * Function sets a value in the dom tree for elements with a special attribute
     * @param searchAttribute Name of the searching attribute for the element
     * @param searchAttributeValue Value of the searching attribute for the element
     * @param value
     * @return true: successfully set
     * @return false: could not set value
     */
    public boolean setValue(String searchAttribute, String searchAttributeValue, String value);

    /**
     * Same conversions as the rolename setters. Every element whose search attribute matches
     * receives the text, not only the first.
     */
    public boolean setValue(String searchAttribute, String searchAttributeValue, int value);

    public boolean setValue(String searchAttribute, String searchAttributeValue, double value);

    public boolean setValue(String searchAttribute, String searchAttributeValue, boolean value);

    /**
     * In XmlFind a null date is written as the text "null" instead of throwing.
     */
    public boolean setValue(String searchAttribute, String searchAttributeValue, XmlDateTime value);

    /**
     * Function returns a value of the dom tree
     * @param rolename Path of the searched element. Rolenames are separated by dots.
     * @return text of the element
     * @return null if rolename isn't in this or is empty
     */
    public String getValueString(String rolename);

    /**
     * These parse the element text. When nothing is found XmlFind returns 0, 0.0, false or null,
     * so a missing element cannot be told from a stored zero or false. Numeric text that does not
     * parse throws NumberFormatException. Booleans are true only for "true" in any letter case.
     */
    public int getValueInt(String rolename);

    public double getValueDouble(String rolename);

    public boolean getValueBoolean(String rolename);

    public XmlDateTime getValueDate(String rolename);

    /**
     * Function returns a value of the dom tree
     * @param  searchAttribute Name of the searching attribute for the element
     * @param  searchAttributeValue Value of the searching attribute for the element
     * @return text of the element
     * @return null if rolename isn't in this or is empty
     */
    public String getValueString(String searchAttribute, String searchAttributeValue);

    /**
     * Only the first element in document order with the search attribute value is read; later
     * matches are ignored.
     */
    public int getValueInt(String searchAttribute, String searchAttributeValue);

    public double getValueDouble(String searchAttribute, String searchAttributeValue);

    public boolean getValueBoolean(String searchAttribute, String searchAttributeValue);

    public XmlDateTime getValueDate(String searchAttribute, String searchAttributeValue);

    /**
     * Set Attribute of Element in DOM tree
     * @param rolename Path of the searched element. Rolenames are separated by dots.
     * @param attribute Name of the searched Attribute in the element
     * @param value Value to set
     * @return true: attribute successfully set
     * @return false: could not set attribute
     */
    public boolean setAttribute(String rolename, String attribute, String value);

    /**
     * Same string conversions as setValue. Only the first element on the rolename path is changed.
     */
    public boolean setAttribute(String rolename, String attribute, int value);

    public boolean setAttribute(String rolename, String attribute, double value);

    public boolean setAttribute(String rolename, String attribute, boolean value);

    public boolean setAttribute(String rolename, String attribute, XmlDateTime value);

    /**
     * Set Attribute of Elements in DOM tree
     * @param searchAttribute Name of the searching attribute for the element 
     * @param searchAttributeValue Value of the searching attribute for the element
     * @param attribute Name of the attribute to set in the elements
     * @param value Value to set
     * @return true: attributes successfully set
     * @return false: could not set attribute
     */
    public boolean setAttribute(String searchAttribute, String searchAttributeValue, String attribute, String value);

    /**
     * Every element matched by the search attribute is changed. The result is true if at least one
     * matched.
     */
    public boolean setAttribute(String searchAttribute, String searchAttributeValue, String attribute, int value);

    public boolean setAttribute(String searchAttribute, String searchAttributeValue, String attribute, double value);

    public boolean setAttribute(String searchAttribute, String searchAttributeValue, String attribute, boolean value);

    public boolean setAttribute(String searchAttribute, String searchAttributeValue, String attribute, XmlDateTime value);

    /**
     * Get Attribute of Element in DOM tree
     * @param rolename Path of the searched element. Rolenames are separated by dots.
     * @param attribute Name of the searched Attribute in the element
     * @return Value of the specified attribute
     */
    public String getAttributeString(String rolename, String attribute);

    /**
     * When the element or value is absent, these give 0, 0.0, false or null. Numeric text that
     * does not parse throws NumberFormatException.
     */
    public int getAttributeInt(String rolename, String attribute);

    public double getAttributeDouble(String rolename, String attribute);

    public boolean getAttributeBoolean(String rolename, String attribute);

    public XmlDateTime getAttributeDate(String rolename, String attribute);

    /**
     * Get Attribute of Element in DOM tree
     * @param searchAttribute Name of the searching attribute for the element 
     * @param searchAttributeValue Value of the searching attribute for the element
     * @param attribute Name of the searched Attribute in the element
     * @return Value of the specified attribute
     */
    public String getAttributeString(String searchAttribute, String searchAttributeValue, String attribute);

    /**
     * Only the first matching element in document order is consulted.
     */
    public int getAttributeInt(String searchAttribute, String searchAttributeValue, String attribute);

    public double getAttributeDouble(String searchAttribute, String searchAttributeValue, String attribute);

    public boolean getAttributeBoolean(String searchAttribute, String searchAttributeValue, String attribute);

    public XmlDateTime getAttributeDate(String searchAttribute, String searchAttributeValue, String attribute);

    /**
     * Checks whether an element exists in the DOM tree
     * @param rolename Path of the searched element. Rolenames are separated by dots.
     * @return true: element exists
     * @return false: element does not exists
     */
    public boolean exist(String rolename);

    /**
     * Function returns the number of search elements in the dom tree
     * @param searchAttribute Name of the attribute for searching
     * @param searchAttributeValue Value of the attribute for searching
     * @return number of elements
     */
    public int getCount(String searchAttribute, String searchAttributeValue);

}
