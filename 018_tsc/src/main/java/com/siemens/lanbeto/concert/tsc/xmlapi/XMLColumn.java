package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Description of the layout of a column of a table.
 * 
 */
public class XMLColumn extends XMLComponentType
{

    /**
     * Values for the string attributes below. The set helpers near the end of the class write
     * exactly these strings. The is helpers match them exactly and case-sensitively, so a stored
     * "Slider" matches none of them.
     */
    public static final String CONTROLTYPE_PROGRESS = "progress";
    public static final String CONTROLTYPE_SLIDER = "slider";
    public static final String CONTROLTYPE_DATETIMEPICKER = "dateTimePicker";
    public static final String AUTOSIZE_CELLSONLY = "cellsOnly";
    public static final String AUTOSIZE_CELLSANDHEADER = "cellsAndHeader";
    public static final String INITIALSORTMODE_NONE = "none";
    public static final String INITIALSORTMODE_ASCENDING = "ascending";
    public static final String INITIALSORTMODE_DESCENDING = "descending";
    /**
     * The sort type and selection list sort type constants hold the same strings, "default" and
     * "mixed". They are written to different attributes, sortType and selectionListSortType, so
     * setting one never changes the other.
     */
    public static final String SORTTYPE_DEFAULT = "default";
    public static final String SORTTYPE_MIXED = "mixed";
    public static final String SPELLCHECKMODE_CHECK = "check";
    public static final String SPELLCHECKMODE_STRICT = "strict";
    public static final String SELECTIONLISTSORTTYPE_DEFAULT = "default";
    public static final String SELECTIONLISTSORTTYPE_MIXED = "mixed";

    /**
     * Each of these strings is the attribute name on the column element that the accessors below
     * read, write, test and delete. Changing a value changes the XML format, and attributes
     * already stored under the old name are no longer found.
     */
    public static final String EDITABLE = "editable";
    public static final String CONTROLTYPE = "controlType";
    public static final String STRINGPAINTED = "stringPainted";
    public static final String MAJORTICKSPACING = "majorTickSpacing";
    public static final String MINORTICKSPACING = "minorTickSpacing";
    public static final String PAINTLABELS = "paintLabels";
    public static final String PAINTTICKS = "paintTicks";
    public static final String INVERTED = "inverted";
    public static final String SNAPTOTICKS = "snapToTicks";
    public static final String AUTOSIZE = "autoSize";
    public static final String SORTABLE = "sortable";
    public static final String INITIALSORTMODE = "initialSortMode";
    /**
     * Horizontal cell spacing in pixel. DEPRECATED
     */
    @Deprecated
    public static final String HORIZONTALCELLSPACING = "horizontalCellSpacing";
    public static final String CELLSELECTIONLIST = "cellSelectionList";
    public static final String DYNAMICSELECTIONLIST = "dynamicSelectionList";
    public static final String AUTOFILTER = "autoFilter";
    /**
     * An advice for the GUI to show large text as a tooltip.
     */
    public static final String SHOWTEXTASTOOLTIP = "showTextAsTooltip";
    /**
     * Set to true if multiline title should be used.
     */
    public static final String MULTILINE = "multiline";
    /**
     * An advice for the GUI to enable HTML rendering of text.
     */
    public static final String ENABLEHTML = "enableHtml";
    /**
     * An advice for the GUI to display column initially hidden.
     */
    public static final String INITIALLYHIDDEN = "initiallyHidden";
    /**
     * A preferred width for printing for cell contents and title.
     */
    public static final String PRINTCOLUMNWIDTH = "printColumnWidth";
    /**
     * Fix column width for printing in cm.
     */
    public static final String PRINTCOLUMNWIDTHFIXED = "printColumnWidthFixed";
    /**
     * Sort type the column uses.
     */
    public static final String SORTTYPE = "sortType";
    /**
     * The text in the cell should not be displayed. Tooltip should can be used instead.
     */
    public static final String HIDETEXT = "hideText";
    /**
     * Exclude this column from being used for column sorting in the GUI
     */
    public static final String SORTLOCK = "sortLock";
    /**
     * Exclude this column from being visible to the user in the GUI
     */
    public static final String VISIBILITYLOCK = "visibilityLock";
    /**
     * Exclude this column from being movable within the table in the GUI
     */
    @Deprecated
    public static final String DRAGLOCK = "dragLock";
    /**
     * used language(s) in the column <wordlist key="abc" class="dic.sl" />
     */
    public static final String SPELLCHECKDICTIONARYTYPE = "spellCheckDictionaryType";
    /**
     * indicates how to highlight words with spelling errors
     */
    public static final String SPELLCHECKMODE = "spellCheckMode";
    
    /**
     * Selection list sort type the combobox column uses.
     */
    public static final String SELECTIONLISTSORTTYPE = "selectionListSortType";
    
    /**
     * Element name of a column. The default constructor and the shallow export create elements
     * with this name. isXMLColumn and fromStringXMLColumn accept only elements with exactly this
     * name.
     */
    public static final String TAGNAME = "column";

    /**
     * Default constructor.
     */
    public XMLColumn()
    {
        // We want to have a element
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Constructor with given object to wrap.
     * 
     * @param obj the object that should be wrapped.
     */
    public XMLColumn(XmlBindBase obj)
    {
        // Use isXMLColumn beforehand when the wrapped object may hold an element of another type.
        super(obj);
    }

    /**
     * Constructor with given object to wrap.
     * 
     * @param elem the element that should be wrapped.
     */
    public XMLColumn(Element elem)
    {
        // Use isXMLColumn on a wrapper, or compare the element name with TAGNAME, when the element
        // may be of another type.
        super(elem);
    }

    
    /**
     * Set whether the column is editable
     */
    public void setEditable(boolean value)
    {
        setValueBool(EDITABLE, value);
    }

    /**
     * Return whether the column is editable
     */
    public boolean getEditable()
    {
        // Boolean attributes all follow one pattern: set writes, get reads, has tells whether the
        // attribute exists at all, and delete removes it. A get result alone does not show whether
        // a value was stored, so check hasEditable when that matters.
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
     * Set which gui control is used for editing
     */
    public void setControlType(String value)
    {
        // Any string is stored. Only CONTROLTYPE_PROGRESS, CONTROLTYPE_SLIDER and
        // CONTROLTYPE_DATETIMEPICKER are recognised by the is helpers below.
        setValueString(CONTROLTYPE, value);
    }

    /**
     * Get which gui control is used for editing
     */
    public String getControlType()
    {
        return getValueString(CONTROLTYPE);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasControlType()
    {
        return hasAttribute(CONTROLTYPE);
    }

    /**
     * Delete the tag.
     */
    public void deleteControlType()
    {
        deleteAttribute(CONTROLTYPE);
    }

    /**
     * Set whether the progress bar is filled with a string representation of the value
     */
    public void setStringPainted(boolean value)
    {
        setValueBool(STRINGPAINTED, value);
    }

    /**
     * Return whether the progress bar is filled with a string representation of the value
     */
    public boolean getStringPainted()
    {
        return getValueBool(STRINGPAINTED);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasStringPainted()
    {
        return hasAttribute(STRINGPAINTED);
    }

    /**
     * Delete the tag.
     */
    public void deleteStringPainted()
    {
        deleteAttribute(STRINGPAINTED);
    }

    /**
     * Set the major tick spacing for the slider bar, if any
     */
    public void setMajorTickSpacing(int value)
    {
        // Integer attribute. getMajorTickSpacing returns a plain int that cannot signal absence,
        // so use hasMajorTickSpacing to tell a stored value from a missing one.
        setValueInt(MAJORTICKSPACING, value);
    }

    /**
     * Get the major tick spacing for the slider bar, if any
     */
    public int getMajorTickSpacing()
    {
        return getValueInt(MAJORTICKSPACING);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasMajorTickSpacing()
    {
        return hasAttribute(MAJORTICKSPACING);
    }

    /**
     * Delete the tag.
     */
    public void deleteMajorTickSpacing()
    {
        deleteAttribute(MAJORTICKSPACING);
    }

    /**
     * Set the minor tick spacing for the slider bar
     */
    public void setMinorTickSpacing(int value)
    {
        setValueInt(MINORTICKSPACING, value);
    }

    /**
     * Get the minor tick spacing for the slider bar
     */
    public int getMinorTickSpacing()
    {
        return getValueInt(MINORTICKSPACING);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasMinorTickSpacing()
    {
        return hasAttribute(MINORTICKSPACING);
    }

    /**
     * Delete the tag.
     */
    public void deleteMinorTickSpacing()
    {
        deleteAttribute(MINORTICKSPACING);
    }

    /**
     * Set whether labels are painted
     */
    public void setPaintLabels(boolean value)
    {
        setValueBool(PAINTLABELS, value);
    }

    /**
     * Return whether labels are painted
     */
    public boolean getPaintLabels()
    {
        return getValueBool(PAINTLABELS);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasPaintLabels()
    {
        return hasAttribute(PAINTLABELS);
    }

    /**
     * Delete the tag.
     */
    public void deletePaintLabels()
    {
        deleteAttribute(PAINTLABELS);
    }

    /**
     * Set whether tick marks are painted
     */
    public void setPaintTicks(boolean value)
    {
        setValueBool(PAINTTICKS, value);
    }

    /**
     * Return whether tick marks are painted
     */
    public boolean getPaintTicks()
    {
        return getValueBool(PAINTTICKS);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasPaintTicks()
    {
        return hasAttribute(PAINTTICKS);
    }

    /**
     * Delete the tag.
     */
    public void deletePaintTicks()
    {
        deleteAttribute(PAINTTICKS);
    }

    /**
     * Set whether values on the slider bar should be painted from bottom to top/right to left (true) or from top to
     * bottom/left to right (false).
     */
    public void setInverted(boolean value)
    {
        setValueBool(INVERTED, value);
    }

    /**
     * Return whether values on the slider bar should be painted from bottom to top/right to left (true) or from top to
     * bottom/left to right (false).
     */
    public boolean getInverted()
    {
        return getValueBool(INVERTED);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasInverted()
    {
        return hasAttribute(INVERTED);
    }

    /**
     * Delete the tag.
     */
    public void deleteInverted()
    {
        deleteAttribute(INVERTED);
    }

    /**
     * Set whether the value should snap to a "true" tick mark
     */
    public void setSnapToTicks(boolean value)
    {
        setValueBool(SNAPTOTICKS, value);
    }

    /**
     * Return whether the value should snap to a "true" tick mark
     */
    public boolean getSnapToTicks()
    {
        return getValueBool(SNAPTOTICKS);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasSnapToTicks()
    {
        return hasAttribute(SNAPTOTICKS);
    }

    /**
     * Delete the tag.
     */
    public void deleteSnapToTicks()
    {
        deleteAttribute(SNAPTOTICKS);
    }

    /**
     * Definition of the initial size of the column.
     */
    public void setAutoSize(String value)
    {
        // Any string is stored. The helpers below know only AUTOSIZE_CELLSONLY and
        // AUTOSIZE_CELLSANDHEADER.
        setValueString(AUTOSIZE, value);
    }

    /**
     * Return the initial size of the column.
     */
    public String getAutoSize()
    {
        return getValueString(AUTOSIZE);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasAutoSize()
    {
        return hasAttribute(AUTOSIZE);
    }

    /**
     * Delete the tag.
     */
    public void deleteAutoSize()
    {
        deleteAttribute(AUTOSIZE);
    }

    /**
     * Set, if the column should be sortable by the values.
     */
    public void setSortable(boolean value)
    {
        setValueBool(SORTABLE, value);
    }

    /**
     * Get, if the column should be sortable by the values.
     */
    public boolean getSortable()
    {
        return getValueBool(SORTABLE);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasSortable()
    {
        return hasAttribute(SORTABLE);
    }

    /**
     * Delete the tag.
     */
    public void deleteSortable()
    {
        deleteAttribute(SORTABLE);
    }

    /**
     * Set the initial sorting mode.
     */
    public void setInitialSortMode(String value)
    {
        // Expected values are INITIALSORTMODE_NONE, INITIALSORTMODE_ASCENDING and
        // INITIALSORTMODE_DESCENDING.
        setValueString(INITIALSORTMODE, value);
    }

    /**
     * Return the initial sorting mode.
     */
    public String getInitialSortMode()
    {
        return getValueString(INITIALSORTMODE);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasInitialSortMode()
    {
        return hasAttribute(INITIALSORTMODE);
    }

    /**
     * Delete the tag.
     */
    public void deleteInitialSortMode()
    {
        deleteAttribute(INITIALSORTMODE);
    }

    /**
     * Set the horizontal spacing between cells
     */
    @Deprecated
    public void setHorizontalCellSpacing(int value)
    {
        // Although deprecated, this still writes horizontalCellSpacing like any other int
        // attribute, so documents that carry it keep reading back the same value.
        setValueInt(HORIZONTALCELLSPACING, value);
    }

    /**
     * Return the horizontal spacing between cells
     */
    @Deprecated
    public int getHorizontalCellSpacing()
    {
        return getValueInt(HORIZONTALCELLSPACING);
    }
    
    /**
     * Return whether the tag is set.
     */
    @Deprecated
    public boolean hasHorizontalCellSpacing()
    {
        return hasAttribute(HORIZONTALCELLSPACING);
    }

    /**
     * Delete the tag.
     */
    @Deprecated
    public void deleteHorizontalCellSpacing()
    {
        deleteAttribute(HORIZONTALCELLSPACING);
    }

    /**
     * Set whether the column should allow user to select cells within the column or only whole rows.
     */
    public void setCellSelectionList(boolean value)
    {
        setValueBool(CELLSELECTIONLIST, value);
    }

    /**
     * Get whether the column should allow user to select cells within the column or only whole rows.
     */
    public boolean getCellSelectionList()
    {
        return getValueBool(CELLSELECTIONLIST);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasCellSelectionList()
    {
        return hasAttribute(CELLSELECTIONLIST);
    }

    /**
     * Delete the tag.
     */
    public void deleteCellSelectionList()
    {
        deleteAttribute(CELLSELECTIONLIST);
    }

    /**
     * Set whether the selection list changes depending on the cursors current positioning within the table. This can
     * mean, that depending on which row is selected, another selection list has to be applied.
     */
    public void setDynamicSelectionList(boolean value)
    {
        setValueBool(DYNAMICSELECTIONLIST, value);
    }

    /**
     * Get, whether the selection list changes depending on the cursors current positioning within the table. This can
     * mean, that depending on which row is selected, another selection list has to be applied.
     */
    public boolean getDynamicSelectionList()
    {
        return getValueBool(DYNAMICSELECTIONLIST);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasDynamicSelectionList()
    {
        return hasAttribute(DYNAMICSELECTIONLIST);
    }

    /**
     * Delete the tag.
     */
    public void deleteDynamicSelectionList()
    {
        deleteAttribute(DYNAMICSELECTIONLIST);
    }

    /**
     * Set whether the user have the possibility to filter the columns content.
     */
    public void setAutoFilter(boolean value)
    {
        setValueBool(AUTOFILTER, value);
    }

    /**
     * Get whether the user have the possibility to filter the columns content.
     */
    public boolean getAutoFilter()
    {
        return getValueBool(AUTOFILTER);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasAutoFilter()
    {
        return hasAttribute(AUTOFILTER);
    }

    /**
     * Delete the tag.
     */
    public void deleteAutoFilter()
    {
        deleteAttribute(AUTOFILTER);
    }

    
    /**
     * Set if text is to be shown as a tooltip.
     */
    public void setShowTextAsTooltip(boolean value)
    {
        setValueBool(SHOWTEXTASTOOLTIP, value);
    }

    /**
     * Get if text is to be shown as a tooltip.
     */
    public boolean getShowTextAsTooltip()
    {
        return getValueBool(SHOWTEXTASTOOLTIP);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasShowTextAsTooltip()
    {
        return hasAttribute(SHOWTEXTASTOOLTIP);
    }

    /**
     * Delete the tag.
     */
    public void deleteShowTextAsTooltip()
    {
        deleteAttribute(SHOWTEXTASTOOLTIP);
    }

    
    /**
     * Set if multiline title is to be used.
     */
    public void setMultiline(boolean value)
    {
        setValueBool(MULTILINE, value);
    }

    /**
     * Get if multiline title is to be used.
     */
    public boolean getMultiline()
    {
        return getValueBool(MULTILINE);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasMultiline()
    {
        return hasAttribute(MULTILINE);
    }

    /**
     * Delete the tag.
     */
    public void deleteMultiline()
    {
        deleteAttribute(MULTILINE);
    }

    
    /**
     * Set if html rendering is to be used.
     */
    public void setEnableHtml(boolean value)
    {
        setValueBool(ENABLEHTML, value);
    }

    /**
     * Get if html rendering is to be used.
     */
    public boolean getEnableHtml()
    {
        return getValueBool(ENABLEHTML);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasEnableHtml()
    {
        return hasAttribute(ENABLEHTML);
    }

    /**
     * Delete the tag.
     */
    public void deleteEnableHtml()
    {
        deleteAttribute(ENABLEHTML);
    }

    
    /**
     * Set if column is to be shown as a hidden.
     */
    public void setInitiallyHidden(boolean value)
    {
        setValueBool(INITIALLYHIDDEN, value);
    }

    /**
     * Get if column is to be shown as a hidden
     */
    public boolean getInitiallyHidden()
    {
        return getValueBool(INITIALLYHIDDEN);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasInitiallyHidden()
    {
        return hasAttribute(INITIALLYHIDDEN);
    }

    /**
     * Delete the tag.
     */
    public void deleteInitiallyHidden()
    {
        deleteAttribute(INITIALLYHIDDEN);
    }

    
    /**
     * Set a preferred width for printing for cell contents and title.
     */
    public void setPrintColumnWidth(int value)
    {
        // Printing width kept as an int. Read it together with hasPrintColumnWidth, because an
        // absent attribute cannot be seen in the int alone.
        setValueInt(PRINTCOLUMNWIDTH, value);
    }

    /**
     * Get a preferred width for printing for cell contents and title.
     */
    public int getPrintColumnWidth()
    {
        return getValueInt(PRINTCOLUMNWIDTH);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasPrintColumnWidth()
    {
        return hasAttribute(PRINTCOLUMNWIDTH);
    }

    /**
     * Delete the tag.
     */
    public void deletePrintColumnWidth()
    {
        deleteAttribute(PRINTCOLUMNWIDTH);
    }

    
    /**
     * Set fix column width for printing in cm.
     */
    public void setPrintColumnWidthFixed(int value)
    {
        // The value is an int, so only whole centimetres can be stored: 3 means 3 cm, and 2.5 cm
        // cannot be expressed.
        setValueInt(PRINTCOLUMNWIDTHFIXED, value);
    }

    /**
     * Get fix column width for printing in cm.
     */
    public int getPrintColumnWidthFixed()
    {
        return getValueInt(PRINTCOLUMNWIDTHFIXED);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasPrintColumnWidthFixed()
    {
        return hasAttribute(PRINTCOLUMNWIDTHFIXED);
    }

    /**
     * Delete the tag.
     */
    public void deletePrintColumnWidthFixed()
    {
        deleteAttribute(PRINTCOLUMNWIDTHFIXED);
    }

    
    /**
     * Set sort type column uses.
     */
    public void setSortType(String value)
    {
        // Expected values are SORTTYPE_DEFAULT and SORTTYPE_MIXED. This attribute is independent
        // of selectionListSortType.
        setValueString(SORTTYPE, value);
    }

    /**
     * Get sort type column uses.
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
     * Set if the text should be shown according to cell width (if true, tooltip should be used to display the full
     * text).
     */
    public void setHideText(boolean value)
    {
        setValueBool(HIDETEXT, value);
    }

    /**
     * Get state of hideText.
     */
    public boolean getHideText()
    {
        return getValueBool(HIDETEXT);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasHideText()
    {
        return hasAttribute(HIDETEXT);
    }

    /**
     * Delete the tag.
     */
    public void deleteHideText()
    {
        deleteAttribute(HIDETEXT);
    }

    
    /**
     * Set if the column sort should be locked for user input.
     */
    public void setSortLock(boolean value)
    {
        setValueBool(SORTLOCK, value);
    }

    /**
     * Get if the column sort should be locked for user input.
     */
    public boolean getSortLock()
    {
        return getValueBool(SORTLOCK);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasSortLock()
    {
        return hasAttribute(SORTLOCK);
    }

    /**
     * Delete the tag.
     */
    public void deleteSortLock()
    {
        deleteAttribute(SORTLOCK);
    }

    
    /**
     * Set if the column visibility should be locked for user input.
     */
    public void setVisibilityLock(boolean value)
    {
        setValueBool(VISIBILITYLOCK, value);
    }

    /**
     * Get if the column visibility should be locked for user input.
     */
    public boolean getVisibilityLock()
    {
        return getValueBool(VISIBILITYLOCK);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasVisibilityLock()
    {
        return hasAttribute(VISIBILITYLOCK);
    }

    /**
     * Delete the tag.
     */
    public void deleteVisibilityLock()
    {
        deleteAttribute(VISIBILITYLOCK);
    }

    /**
     * Set if the column should be locked for changing the position with drag and drop. In other words, if the position
     * of this column should always be the same as in the xml.
     */
    @Deprecated
    public void setDragLock(boolean value)
    {
        // Deprecated like its constant, but all four dragLock accessors still operate on the
        // attribute, so existing values stay readable and removable.
        setValueBool(DRAGLOCK, value);
    }

    /**
     * Get state of dragLock.
     */
    @Deprecated
    public boolean getDragLock()
    {
        return getValueBool(DRAGLOCK);
    }
    
    /**
     * Return whether the tag is set.
     */
    @Deprecated
    public boolean hasDragLock()
    {
        return hasAttribute(DRAGLOCK);
    }

    /**
     * Delete the tag.
     */
    @Deprecated
    public void deleteDragLock()
    {
        deleteAttribute(DRAGLOCK);
    }

    
    /**
     * Set the used language(s) in the column <wordlist key="abc" class="dic.sl" />
     */
    public void setSpellCheckDictionaryType(String value)
    {
        // Stored as free text. Nothing here checks it against any dictionary.
        setValueString(SPELLCHECKDICTIONARYTYPE, value);
    }

    /**
     * Get the used language(s) in the column <wordlist key="abc" class="dic.sl" />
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
        // Expected values are SPELLCHECKMODE_CHECK and SPELLCHECKMODE_STRICT.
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
     * Set selection list sort type the combobox column uses.
     */
    public void setSelectionListSortType(String value)
    {
        // Expected values are SELECTIONLISTSORTTYPE_DEFAULT and SELECTIONLISTSORTTYPE_MIXED. This
        // attribute is stored apart from sortType.
        setValueString(SELECTIONLISTSORTTYPE, value);
    }

    /**
     * Get selection list sort type the combobox column uses.
     */
    public String getSelectionListSortType()
    {
        return getValueString(SELECTIONLISTSORTTYPE);
    }
    
    /**
     * Return whether the tag is set.
     */
    public boolean hasSelectionListSortType()
    {
        return hasAttribute(SELECTIONLISTSORTTYPE);
    }

    /**
     * Delete the tag.
     */
    public void deleteSelectionListSortType()
    {
        deleteAttribute(SELECTIONLISTSORTTYPE);
    }


    public void setControlTypeProgress()
    {
        // The set helpers go through the public setters, so a subclass overriding setControlType
        // also governs these helpers.
        setControlType(CONTROLTYPE_PROGRESS);
    }

    public boolean isControlTypeProgress()
    {
        // The stored value is the receiver of equals. Call this only when hasControlType is true.
        // The comparison is exact and case-sensitive.
        return getControlType().equals(CONTROLTYPE_PROGRESS);
    }
    
    public void setControlTypeSlider()
    {
        setControlType(CONTROLTYPE_SLIDER);
    }

    public boolean isControlTypeSlider()
    {
        return getControlType().equals(CONTROLTYPE_SLIDER);
    }
    
    public void setControlTypeDateTimePicker()
    {
        setControlType(CONTROLTYPE_DATETIMEPICKER);
    }

    public boolean isControlTypeDateTimePicker()
    {
        return getControlType().equals(CONTROLTYPE_DATETIMEPICKER);
    }
    
    
    public void setAutoSizeCellsOnly()
    {
        setAutoSize(AUTOSIZE_CELLSONLY);
    }

    public boolean isAutoSizeCellsOnly()
    {
        // Call only when hasAutoSize is true, because the stored value is the receiver of equals.
        return getAutoSize().equals(AUTOSIZE_CELLSONLY);
    }
    
    public void setAutoSizeCellsAndHeader()
    {
        setAutoSize(AUTOSIZE_CELLSANDHEADER);
    }

    public boolean isAutoSizeCellsAndHeader()
    {
        return getAutoSize().equals(AUTOSIZE_CELLSANDHEADER);
    }

    
    public void setInitialSortModeNone()
    {
        setInitialSortMode(INITIALSORTMODE_NONE);
    }

    public boolean isInitialSortModeNone()
    {
        // Call only when hasInitialSortMode is true, because the stored value is the receiver of
        // equals.
        return getInitialSortMode().equals(INITIALSORTMODE_NONE);
    }
    
    public void setInitialSortModeAscending()
    {
        setInitialSortMode(INITIALSORTMODE_ASCENDING);
    }

    public boolean isInitialSortModeAscending()
    {
        return getInitialSortMode().equals(INITIALSORTMODE_ASCENDING);
    }
    
    public void setInitialSortModeDescending()
    {
        setInitialSortMode(INITIALSORTMODE_DESCENDING);
    }

    public boolean isInitialSortModeDescending()
    {
        return getInitialSortMode().equals(INITIALSORTMODE_DESCENDING);
    }

    
    public void setSortTypeDefault()
    {
        setSortType(SORTTYPE_DEFAULT);
    }

    public boolean isSortTypeDefault()
    {
        // Call only when hasSortType is true, because the stored value is the receiver of equals.
        return getSortType().equals(SORTTYPE_DEFAULT);
    }
    
    public void setSortTypeMixed()
    {
        setSortType(SORTTYPE_MIXED);
    }

    public boolean isSortTypeMixed()
    {
        return getSortType().equals(SORTTYPE_MIXED);
    }

    
    public void setSpellCheckModeCheck()
    {
        setSpellCheckMode(SPELLCHECKMODE_CHECK);
    }

    public boolean isSpellCheckModeCheck()
    {
        // Call only when hasSpellCheckMode is true, because the stored value is the receiver of
        // equals.
        return getSpellCheckMode().equals(SPELLCHECKMODE_CHECK);
    }

    public void setSpellCheckModeStrict()
    {
        setSpellCheckMode(SPELLCHECKMODE_STRICT);
    }

    public boolean isSpellCheckModeStrict()
    {
        return getSpellCheckMode().equals(SPELLCHECKMODE_STRICT);
    }

    
    public void setSelectionListSortTypeDefault()
    {
        setSelectionListSortType(SELECTIONLISTSORTTYPE_DEFAULT);
    }

    public boolean isSelectionListSortTypeDefault()
    {
        // Call only when hasSelectionListSortType is true, because the stored value is the
        // receiver of equals.
        return getSelectionListSortType().equals(SELECTIONLISTSORTTYPE_DEFAULT);
    }
    
    public void setSelectionListSortTypeMixed()
    {
        setSelectionListSortType(SELECTIONLISTSORTTYPE_MIXED);
    }

    public boolean isSelectionListSortTypeMixed()
    {
        return getSelectionListSortType().equals(SELECTIONLISTSORTTYPE_MIXED);
    }
    

    /**
     * Test whether the given object is a XMLColumn XMLElement.
     * 
     * @param obj the object that should be tested.
     * @return true if given element is a XMLElement of type "column", false otherwise.
     */
    public static boolean isXMLColumn(XmlBindBase obj)
    {
        // obj must not be null, since its element is read at once. A wrapper without an element
        // yields false.
        Element elem = obj.getDomElement();
        // Only the element name is compared, so any wrapper whose element is named column passes,
        // whatever its Java type.
        if (elem != null && elem.getName().equals(TAGNAME))
            return true;
        else
            return false;
    }

    /**
     * Export this XMLColumn together with XMLElements.<br>
     * 
     * @param deep true prepares a deep copy of this XMLColumn including elements
     * 
     * @return a new XMLColumn including all elements.
     */
    public XMLColumn exportXMLColumn(boolean deep)
    {
        XMLColumn newElem;
        warnIfNull();
        // Without an element there is nothing to copy, so null is returned rather than an empty
        // column.
        if (element == null)
            return null;

        // dom4j createCopy duplicates the element with its attributes and all child content,
        // detached from its document, so later edits to either side do not affect the other. The
        // copy keeps the wrapped element's own name.
        if (deep)
            newElem = new XMLColumn(element.createCopy());
        else
        {
            // Shallow export: a fresh element named TAGNAME receives only the attributes. Child
            // elements and text stay behind.
            newElem = new XMLColumn();
            newElem.element.appendAttributes(element);
        }
        return newElem;
    }

    /**
     * Import the contents of the given XMLColumn into this.
     * 
     * @param elem the given XMLColumn.
     * @param deep true prepares a deep copy of given XMLColumn including elements
     */
    public void importXMLColumn(XMLColumn elem, boolean deep)
    {
        // Typed to XMLColumn, so this entry point accepts only column wrappers. The copying itself
        // is done by importXML.
        importXML(elem, deep);
    }

    /**
     * Static method to parse a column xml.
     * 
     * @param xml String representation of a column in xml syntax.
     * 
     * @return an XMLColumn if parsing is initially ok, null otherwise.
     */
    public static final XMLColumn fromStringXMLColumn(String xml)
    {
        XmlBindBase xLine = new XmlBindBase();
        xLine.fromString(xml);

        // Returns null both when the text yields no element and when its root is not named column,
        // so a caller cannot tell the two cases apart. A successful result wraps the parsed object
        // itself.
        if (!xLine.isNull() && xLine.getTagName().equals(TAGNAME))
            return new XMLColumn(xLine);
        return null;
    }

	@Override
	protected String getPackageName() {
		// Taken from the class, so the value follows the class if its package is renamed.
		return XMLColumn.class.getPackage().getName();
	}

}
