package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Description of the layout of a combobox, e.g. attached to a table cell.
 * 
 */
public class XMLComboBox extends XMLComponentType
{

    /**
     * Values for sortSelectionList. They equal the XMLColumn initial sort mode strings, but they
     * are written to a different attribute on a different element.
     */
    public static final String SORTSELECTIONLIST_NONE = "none";
    public static final String SORTSELECTIONLIST_ASCENDING = "ascending";
    public static final String SORTSELECTIONLIST_DESCENDING = "descending";
    /**
     * Same strings as the XMLColumn sort type constants. Here they go to the sortType attribute of
     * the combobox element.
     */
    public static final String SORTTYPE_DEFAULT = "default";
    public static final String SORTTYPE_MIXED = "mixed";
    public static final String SPELLCHECKMODE_CHECK = "check";
    public static final String SPELLCHECKMODE_STRICT = "strict";

    /**
     * Attribute names on the comboBox element. Changing a value changes the XML format, and
     * attributes stored under the old name are no longer found.
     */
    public static final String EDITABLE = "editable";
    public static final String MAXIMUMROWCOUNT = "maximumRowCount";
    public static final String SORTSELECTIONLIST = "sortSelectionList";
    public static final String SORTATTRIBUTENAME = "sortAttributeName";
    public static final String SORTTYPE = "sortType";
    /**
     * used language(s) in the combobox <wordlist key="abc" class="dic.sl" />
     */
    public static final String SPELLCHECKDICTIONARYTYPE = "spellCheckDictionaryType";
    /**
     * indicates how to highlight words with spelling errors
     */
    public static final String SPELLCHECKMODE = "spellCheckMode";
    /**
     * A save-Key for saving the user selection from history
     */
    public static final String SELECTIONSAVEKEY = "selectionSaveKey";

    /**
     * Case matters: only elements named exactly comboBox are accepted by isXMLComboBox and
     * fromStringXMLComboBox.
     */
    public static final String TAGNAME = "comboBox";

    /**
     * Default constructor.
     */
    public XMLComboBox()
    {
        // We want to have a element
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Constructor with given object to wrap.
     * 
     * @param obj the object that should be wrapped.
     */
    public XMLComboBox(XmlBindBase obj)
    {
        // Use isXMLComboBox beforehand when the wrapped object may hold an element of another
        // type.
        super(obj);
    }

    /**
     * Constructor with given object to wrap.
     * 
     * @param elem the element that should be wrapped.
     */
    public XMLComboBox(Element elem)
    {
        super(elem);
    }

    
    /**
     * Set whether the combobox is editable
     */
    public void setEditable(boolean value)
    {
        setValueBool(EDITABLE, value);
    }

    /**
     * Return whether the combobox is editable
     */
    public boolean getEditable()
    {
        return getValueBool(EDITABLE);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasEditable()
    {
        return hasAttribute(EDITABLE);
    }

    /**
     * Delete the tag.
     */
    public void deleteEditable()
    {
        deleteAttribute(EDITABLE);
    }
    
    /**
     * Set the maximum number of rows for the combobox, that will be displayed open at once.
     */
    public void setMaximumRowCount(int value)
    {
        // Integer attribute. Use hasMaximumRowCount to tell a stored count from a missing one.
        setValueInt(MAXIMUMROWCOUNT, value);
    }

    /**
     * Return the maximum number of rows for the combobox, that will be displayed open at once.
     */
    public int getMaximumRowCount()
    {
        return getValueInt(MAXIMUMROWCOUNT);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasMaximumRowCount()
    {
        return hasAttribute(MAXIMUMROWCOUNT);
    }

    /**
     * Delete the tag.
     */
    public void deleteMaximumRowCount()
    {
        deleteAttribute(MAXIMUMROWCOUNT);
    }

    /**
     * Set if the combobox-list should be sorted alphabetically.
     */
    public void setSortSelectionList(String value)
    {
        // Takes one of the SORTSELECTIONLIST_ strings, not a true or false flag.
        setValueString(SORTSELECTIONLIST, value);
    }

    /**
     * Return if the combobox-list should be sorted alphabetically.
     */
    public String getSortSelectionList()
    {
        return getValueString(SORTSELECTIONLIST);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasSortSelectionList()
    {
        return hasAttribute(SORTSELECTIONLIST);
    }

    /**
     * Delete the tag.
     */
    public void deleteSortSelectionList()
    {
        deleteAttribute(SORTSELECTIONLIST);
    }

    /**
     * Set if the combobox-list should be sorted alphabetically by the attribute name.
     */
    public void setSortAttributeName(String value)
    {
        // Holds an attribute name as text. Nothing here checks that such an attribute exists.
        setValueString(SORTATTRIBUTENAME, value);
    }

    /**
     * Get if the combobox-list should be sorted alphabetically by the attribute name.
     */
    public String getSortAttributeName()
    {
        return getValueString(SORTATTRIBUTENAME);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasSortAttributeName()
    {
        return hasAttribute(SORTATTRIBUTENAME);
    }

    /**
     * Delete the tag.
     */
    public void deleteSortAttributeName()
    {
        deleteAttribute(SORTATTRIBUTENAME);
    }

    /**
     * Set the sort type combobox column uses.
     */
    public void setSortType(String value)
    {
        setValueString(SORTTYPE, value);
    }

    /**
     * Get the sort type combobox column uses.
     */
    public String getSortType()
    {
        return getValueString(SORTTYPE);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasSortType()
    {
        return hasAttribute(SORTTYPE);
    }

    /**
     * Delete the tag.
     */
    public void deleteSortType()
    {
        deleteAttribute(SORTTYPE);
    }
    
    /**
     * Set the used language(s) in the combobox <wordlist key="abc" class="dic.sl" />
     */
    public void setSpellCheckDictionaryType(String value)
    {
        setValueString(SPELLCHECKDICTIONARYTYPE, value);
    }

    /**
     * Get the used language(s) in the combobox <wordlist key="abc" class="dic.sl" />
     */
    public String getSpellCheckDictionaryType()
    {
        return getValueString(SPELLCHECKDICTIONARYTYPE);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasSpellCheckDictionaryType()
    {
        return hasAttribute(SPELLCHECKDICTIONARYTYPE);
    }

    /**
     * Delete the tag.
     */
    public void deleteSpellCheckDictionaryType()
    {
        deleteAttribute(SPELLCHECKDICTIONARYTYPE);
    }
    
    /**
     * Set the spell check mode indicating how to highlight words with spelling errors.
     */
    public void setSpellCheckMode(String value)
    {
        setValueString(SPELLCHECKMODE, value);
    }

    /**
     * Get the spell check mode indicating how to highlight words with spelling errors.
     */
    public String getSpellCheckMode()
    {
        return getValueString(SPELLCHECKMODE);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasSpellCheckMode()
    {
        return hasAttribute(SPELLCHECKMODE);
    }

    /**
     * Delete the tag.
     */
    public void deleteSpellCheckMode()
    {
        deleteAttribute(SPELLCHECKMODE);
    }

    /**
     * Set the savekey for the selectionhistory.
     */
    public void setSelectionSaveKey(String value)
    {
        // Stored as free text. Any string is accepted as the key.
        setValueString(SELECTIONSAVEKEY, value);
    }

    /**
     * Get the savekey for the selectionhistory.
     */
    public String getSelectionSaveKey()
    {
        return getValueString(SELECTIONSAVEKEY);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasSelectionSaveKey()
    {
        return hasAttribute(SELECTIONSAVEKEY);
    }

    /**
     * Delete the tag.
     */
    public void deleteSelectionSaveKey()
    {
        deleteAttribute(SELECTIONSAVEKEY);
    }


    public void setSortSelectionListNone()
    {
        // Goes through the public setter, so an override of setSortSelectionList also applies
        // here.
        this.setSortSelectionList(SORTSELECTIONLIST_NONE);
    }

    public boolean isSortSelectionListNone()
    {
        // Call only when hasSortSelectionList is true, because the stored value is the receiver of
        // equals. The match is exact and case-sensitive.
        return getSortSelectionList().equals(SORTSELECTIONLIST_NONE);
    }
    
    public void setSortSelectionListAscending()
    {
        this.setSortSelectionList(SORTSELECTIONLIST_ASCENDING);
    }

    public boolean isSortSelectionListAscending()
    {
        return getSortSelectionList().equals(SORTSELECTIONLIST_ASCENDING);
    }

    
    public void setSortSelectionListDescending()
    {
        this.setSortSelectionList(SORTSELECTIONLIST_DESCENDING);
    }

    public boolean isSortSelectionListDescending()
    {
        return getSortSelectionList().equals(SORTSELECTIONLIST_DESCENDING);
    }

    
    public void setSortTypeDefault()
    {
        this.setSortType(SORTTYPE_DEFAULT);
    }

    public boolean isSortTypeDefault()
    {
        // Call only when hasSortType is true. The same rule holds for the spell check mode helpers
        // below.
        return getSortType().equals(SORTTYPE_DEFAULT);
    }
    
    public void setSortTypeMixed()
    {
        this.setSortType(SORTTYPE_MIXED);
    }

    public boolean isSortTypeMixed()
    {
        return getSortType().equals(SORTTYPE_MIXED);
    }

    
    public void setSpellCheckModeCheck()
    {
        this.setSpellCheckMode(SPELLCHECKMODE_CHECK);
    }

    public boolean isSpellCheckModeCheck()
    {
        return getSpellCheckMode().equals(SPELLCHECKMODE_CHECK);
    }
    
    public void setSpellCheckModeStrict()
    {
        this.setSpellCheckMode(SPELLCHECKMODE_STRICT);
    }

    public boolean isSpellCheckModeStrict()
    {
        return getSpellCheckMode().equals(SPELLCHECKMODE_STRICT);
    }

    
    public static boolean isXMLComboBox(XmlBindBase obj)
    {

        // obj must not be null. Only the element name is compared, and a wrapper without an
        // element yields false.
        Element elem = obj.getDomElement();
        if (elem != null && elem.getName().equals(TAGNAME))
            return true;
        else
            return false;
    }

    /**
     * Export this XMLComboBox together with XMLElements.<br>
     * 
     * @param deep true prepares a deep copy of this XMLComboBox including elements
     * 
     * @return a new XMLComboBox including all elements.
     */
    public XMLComboBox exportXMLComboBox(boolean deep)
    {
        XMLComboBox newElem;
        warnIfNull();
        if (element == null)
            return null;

        // Deep export copies attributes and child content into a detached element that keeps the
        // wrapped element's own name.
        if (deep)
            newElem = new XMLComboBox(element.createCopy());
        else
        {
            // Shallow export: a fresh comboBox element gets only the attributes. Children and text
            // are not copied.
            newElem = new XMLComboBox();
            newElem.element.appendAttributes(element);
        }
        return newElem;
    }

    /**
     * Import the contents of the given XMLComboBox into this.
     * 
     * @param elem the given XMLComboBox.
     * @param deep true prepares a deep copy of given XMLComboBox including elements
     */
    public void importXMLComboBox(XMLComboBox elem, boolean deep)
    {
        importXML(elem, deep);
    }

    /**
     * Static method to parse a combobox xml.
     * 
     * @param xml String representation of a combobox in xml syntax.
     * 
     * @return an XMLComboBox if parsing is initially ok, null otherwise.
     */
    public static final XMLComboBox fromStringXMLComboBox(String xml)
    {
        XmlBindBase xLine = new XmlBindBase();
        xLine.fromString(xml);

        // Returns null both for text that yields no element and for a root not named comboBox, so
        // a caller cannot tell the two cases apart.
        if (!xLine.isNull() && xLine.getTagName().equals(TAGNAME))
            return new XMLComboBox(xLine);
        return null;
    }

	@Override
	protected String getPackageName() {
		return XMLComboBox.class.getPackage().getName();
	}

}
