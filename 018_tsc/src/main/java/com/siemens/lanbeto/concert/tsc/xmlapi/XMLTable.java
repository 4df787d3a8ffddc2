/*
 * Wraps a dom4j element for the XML element 'table' and exposes it as a typed data object. Each
 * attribute gets a get/set/has/delete group keyed by a string constant, and a few string
 * attributes also get preset setters and checks for fixed values. The child elements TableConf,
 * OverrideTableConf and column are read, added, found and removed through wrapper objects. All
 * state lives in the inherited element field: no value is cached, so wrappers returned here share
 * their DOM nodes with the tree, and changes on either side show on the other at once. Instances
 * come from the no-arg constructor (a new parentless element), from an existing element or
 * XmlBindBase, or from fromStringXMLTable, and exportXMLTable and importXMLTable copy between
 * instances.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/** Data class for the xml element 'table'. */
public class XMLTable extends XMLComponentType
{
        /** Value constant for the attribute {@link #getAutoResizeMode autoResizeMode}: off. */
        public static final String AUTORESIZEMODE_OFF = "off";

        /** Value constant for the attribute {@link #getAutoResizeMode autoResizeMode}: nextColumn. */
        public static final String AUTORESIZEMODE_NEXTCOLUMN = "nextColumn";

        /** Value constant for the attribute {@link #getAutoResizeMode autoResizeMode}: subsequentColumns. */
        public static final String AUTORESIZEMODE_SUBSEQUENTCOLUMNS = "subsequentColumns";

        /** Value constant for the attribute {@link #getAutoResizeMode autoResizeMode}: lastColumn. */
        public static final String AUTORESIZEMODE_LASTCOLUMN = "lastColumn";

        /** Value constant for the attribute {@link #getAutoResizeMode autoResizeMode}: allColumns. */
        public static final String AUTORESIZEMODE_ALLCOLUMNS = "allColumns";

        /** Value constant for the attribute {@link #getGridLines gridLines}: none. */
        public static final String GRIDLINES_NONE = "none";

        /** Value constant for the attribute {@link #getGridLines gridLines}: vertical. */
        public static final String GRIDLINES_VERTICAL = "vertical";

        /** Value constant for the attribute {@link #getGridLines gridLines}: horizontal. */
        public static final String GRIDLINES_HORIZONTAL = "horizontal";

        /** Value constant for the attribute {@link #getGridLines gridLines}: both. */
        public static final String GRIDLINES_BOTH = "both";

        /** Value constant for the attribute {@link #getSubmitOnPasteClipboardType submitOnPasteClipboardType}: text. */
        public static final String SUBMITONPASTECLIPBOARDTYPE_TEXT = "text";

        /** Value constant for the attribute {@link #getSubmitOnPasteClipboardType submitOnPasteClipboardType}: image. */
        public static final String SUBMITONPASTECLIPBOARDTYPE_IMAGE = "image";

        /** Value constant for the attribute {@link #getSubmitOnPasteClipboardType submitOnPasteClipboardType}: file. */
        public static final String SUBMITONPASTECLIPBOARDTYPE_FILE = "file";

        /** Attribute name for {@link #getDoubleClickDefault DoubleClickDefault}. */
        public static final String DOUBLECLICKDEFAULT = "doubleClickDefault";

        /** Attribute name for {@link #getEditable Editable}. */
        public static final String EDITABLE = "editable";

        /** Attribute name for {@link #getRowHeight RowHeight}. */
        public static final String ROWHEIGHT = "rowHeight";

        /** Attribute name for {@link #getAutoResizeMode AutoResizeMode}. */
        public static final String AUTORESIZEMODE = "autoResizeMode";

        /** Attribute name for {@link #getSubmitOnDoubleClick SubmitOnDoubleClick}. */
        public static final String SUBMITONDOUBLECLICK = "submitOnDoubleClick";

        /** Attribute name for {@link #getSubmitOnDoubleClickActionId SubmitOnDoubleClickActionId}. */
        public static final String SUBMITONDOUBLECLICKACTIONID = "submitOnDoubleClickActionId";

        /** Attribute name for {@link #getPopupButtonsRef PopupButtonsRef}. */
        public static final String POPUPBUTTONSREF = "popupButtonsRef";

        /** Attribute name for {@link #getTableConfSaveKey TableConfSaveKey}. */
        public static final String TABLECONFSAVEKEY = "tableConfSaveKey";

        /** Attribute name for {@link #getUseColoredRows UseColoredRows}. */
        @Deprecated
        public static final String USECOLOREDROWS = "useColoredRows";

        /** Attribute name for {@link #getGridLines GridLines}. */
        public static final String GRIDLINES = "gridLines";

        /** Attribute name for {@link #getTooltipWidth TooltipWidth}. */
        @Deprecated
        public static final String TOOLTIPWIDTH = "tooltipWidth";

        /** Attribute name for {@link #getSelectBeforeEdit SelectBeforeEdit}. */
        public static final String SELECTBEFOREEDIT = "selectBeforeEdit";

        /** Attribute name for {@link #getIconViewEnabled IconViewEnabled}. */
        public static final String ICONVIEWENABLED = "iconViewEnabled";

        /** Attribute name for {@link #getIconViewTextCol IconViewTextCol}. */
        public static final String ICONVIEWTEXTCOL = "iconViewTextCol";

        /** Attribute name for {@link #getIconViewTooltipCol IconViewTooltipCol}. */
        public static final String ICONVIEWTOOLTIPCOL = "iconViewTooltipCol";

        /** Attribute name for {@link #getIconViewIconCol IconViewIconCol}. */
        public static final String ICONVIEWICONCOL = "iconViewIconCol";

        /** Attribute name for {@link #getIconViewCellWidth IconViewCellWidth}. */
        public static final String ICONVIEWCELLWIDTH = "iconViewCellWidth";

        /** Attribute name for {@link #getIconViewCellHeight IconViewCellHeight}. */
        public static final String ICONVIEWCELLHEIGHT = "iconViewCellHeight";

        /** Attribute name for {@link #getIconViewLeftCellSpacing IconViewLeftCellSpacing}. */
        public static final String ICONVIEWLEFTCELLSPACING = "iconViewLeftCellSpacing";

        /** Attribute name for {@link #getIconViewRightCellSpacing IconViewRightCellSpacing}. */
        public static final String ICONVIEWRIGHTCELLSPACING = "iconViewRightCellSpacing";

        /** Attribute name for {@link #getIconViewTextAsTooltip IconViewTextAsTooltip}. */
        public static final String ICONVIEWTEXTASTOOLTIP = "iconViewTextAsTooltip";

        /** Attribute name for {@link #getGroupingColumns GroupingColumns}. */
        public static final String GROUPINGCOLUMNS = "groupingColumns";

        /** Attribute name for {@link #getGroupingLocked GroupingLocked}. */
        public static final String GROUPINGLOCKED = "groupingLocked";

        /** Attribute name for {@link #getGroupingSaveExpansionStates GroupingSaveExpansionStates}. */
        public static final String GROUPINGSAVEEXPANSIONSTATES = "groupingSaveExpansionStates";

        /** Attribute name for {@link #getGroupingExpandLevels GroupingExpandLevels}. */
        public static final String GROUPINGEXPANDLEVELS = "groupingExpandLevels";

        /** Attribute name for {@link #getGroupingUnsorted GroupingUnsorted}. */
        public static final String GROUPINGUNSORTED = "groupingUnsorted";

        /** Attribute name for {@link #getTocaMenuType TocaMenuType}. */
        public static final String TOCAMENUTYPE = "tocaMenuType";

        /** Attribute name for {@link #getSubmitOnCutActionId SubmitOnCutActionId}. */
        public static final String SUBMITONCUTACTIONID = "submitOnCutActionId";

        /** Attribute name for {@link #getSubmitOnCopyActionId SubmitOnCopyActionId}. */
        public static final String SUBMITONCOPYACTIONID = "submitOnCopyActionId";

        /** Attribute name for {@link #getSubmitOnPasteActionId SubmitOnPasteActionId}. */
        public static final String SUBMITONPASTEACTIONID = "submitOnPasteActionId";

        /** Attribute name for {@link #getSubmitOnPasteClipboardType SubmitOnPasteClipboardType}. */
        public static final String SUBMITONPASTECLIPBOARDTYPE = "submitOnPasteClipboardType";

        /** Attribute name for {@link #getCellSelection CellSelection}. */
        public static final String CELLSELECTION = "cellSelection";

        /** Attribute name for {@link #getAutoEdit AutoEdit}. */
        public static final String AUTOEDIT = "autoEdit";

        /** Attribute name for {@link #getDrag Drag}. */
        @Deprecated
        public static final String DRAG = "drag";

        /** Attribute name for {@link #getAllowedDropSources AllowedDropSources}. */
        @Deprecated
        public static final String ALLOWEDDROPSOURCES = "allowedDropSources";

        /** Attribute name for {@link #getDropActionId DropActionId}. */
        @Deprecated
        public static final String DROPACTIONID = "dropActionId";

        /** Attribute name for {@link #getEnableSearchField EnableSearchField}. */
        public static final String ENABLESEARCHFIELD = "enableSearchField";

        /** Tag name for this element: {@value}. */
        public static final String TAGNAME = "table";

        /** Creates a new instance and a new dom element. */
        public XMLTable()
        {
                super();
                // Runs after super() has returned and overwrites the inherited field, so an
                // instance built this way always wraps a fresh, parentless element named by
                // TAGNAME from the dom4j factory singleton. It stays detached until something adds
                // it to a parent, for example through a parent's append method.
                this.element = DocumentFactory.getInstance().createElement(TAGNAME);
        }

        /**
         * Creates a new instance out of a dom document. The
         * base argument should not be null, but will be checked automatically when accessing a
         * method/property.
         * @param base Instance with the value for this instance.
         */
        public XMLTable(XmlBindBase base)
        {
                // This constructor makes no tag-name check of its own, so a base holding some
                // other element still yields an XMLTable; isXMLTable and fromStringXMLTable are
                // where the shown code compares against TAGNAME.
                super(base);
        }

        /**
         * Creates a new instance out of a dom element.
         * @param element The dom element (should not be null).
         */
        public XMLTable(Element element)
        {
                // The element is used as given and its name is not compared with TAGNAME here, so
                // the wrapper reads and writes whatever element it is handed.
                super(element);
        }

        /**
         * Set the value for the optional attribute 'DoubleClickDefault'.
         * @param value Value to set.
         */
        public void setDoubleClickDefault(boolean value)
        {
                // Writes under the DOUBLECLICKDEFAULT constant; all four accessors of this
                // property go through that one constant, so the attribute name can only change in
                // one place.
                setValueBool(DOUBLECLICKDEFAULT, value);
        }

        /**
         * Get the value for the optional attribute 'DoubleClickDefault'.
         * @return Value of 'DoubleClickDefault'.
         */
        public boolean getDoubleClickDefault()
        {
                // A primitive boolean cannot signal absence, so a caller that must tell a missing
                // attribute from a stored value calls hasDoubleClickDefault first.
                return getValueBool(DOUBLECLICKDEFAULT);
        }

        /**
         * Check whether the optional attribute 'DoubleClickDefault' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasDoubleClickDefault()
        {
                // Tests presence only: an attribute with any text counts as present, whatever
                // getDoubleClickDefault would make of that text.
                return hasAttribute(DOUBLECLICKDEFAULT);
        }

        /** Delete the optional attribute 'DoubleClickDefault'. */
        public void deleteDoubleClickDefault()
        {
                deleteAttribute(DOUBLECLICKDEFAULT);
        }

        /**
         * Set the value for the optional attribute 'Editable'.
         * @param value Value to set.
         */
        public void setEditable(boolean value)
        {
                // The flag is kept on the wrapped DOM element, not in a field of this wrapper, so
                // every wrapper around the same element sees the new value at once.
                setValueBool(EDITABLE, value);
        }

        /**
         * Get the value for the optional attribute 'Editable'.
         * @return Value of 'Editable'.
         */
        public boolean getEditable()
        {
                // Read fresh from the element on each call, so a deleteEditable or a write through
                // another wrapper in between changes what this returns.
                return getValueBool(EDITABLE);
        }

        /**
         * Check whether the optional attribute 'Editable' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasEditable()
        {
                return hasAttribute(EDITABLE);
        }

        /** Delete the optional attribute 'Editable'. */
        public void deleteEditable()
        {
                // After this hasEditable is false, while getEditable still returns a primitive
                // whose value for a missing attribute comes from the inherited reader.
                deleteAttribute(EDITABLE);
        }

        /**
         * Set the value for the optional attribute 'RowHeight'.
         * @param value Value to set.
         */
        public void setRowHeight(int value)
        {
                // The int is handed to the inherited int writer as is; no range check happens
                // here, so zero or negative heights are stored like any other value.
                setValueInt(ROWHEIGHT, value);
        }

        /**
         * Get the value for the optional attribute 'RowHeight'.
         * @return Value of 'RowHeight'.
         */
        public int getRowHeight()
        {
                // Absence and a stored value look alike through this primitive return, so pair it
                // with hasRowHeight when the difference matters.
                return getValueInt(ROWHEIGHT);
        }

        /**
         * Check whether the optional attribute 'RowHeight' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasRowHeight()
        {
                return hasAttribute(ROWHEIGHT);
        }

        /** Delete the optional attribute 'RowHeight'. */
        public void deleteRowHeight()
        {
                deleteAttribute(ROWHEIGHT);
        }

        /**
         * Set the value for the optional attribute 'AutoResizeMode'.
         * @param value Value to set.
         */
        public void setAutoResizeMode(String value)
        {
                // Any text is accepted, not only the AUTORESIZEMODE_ constants; a value such as
                // 'Off' is stored, but none of the isAutoResizeMode checks match it because they
                // compare exactly.
                setValueString(AUTORESIZEMODE, value);
        }

        /**
         * Get the value for the optional attribute 'AutoResizeMode'.
         * @return Value of 'AutoResizeMode' (null if not available).
         */
        public String getAutoResizeMode()
        {
                // The isAutoResizeMode checks read through this getter; they call equals on the
                // constant, so a null returned here makes them false instead of throwing.
                return getValueString(AUTORESIZEMODE);
        }

        /**
         * Check whether the optional attribute 'AutoResizeMode' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasAutoResizeMode()
        {
                return hasAttribute(AUTORESIZEMODE);
        }

        /** Delete the optional attribute 'AutoResizeMode'. */
        public void deleteAutoResizeMode()
        {
                // Afterwards getAutoResizeMode gives null and all five isAutoResizeMode checks
                // give false; one of the preset setters picks a mode again.
                deleteAttribute(AUTORESIZEMODE);
        }

        /**
         * Set the value for the optional attribute 'SubmitOnDoubleClick'.
         * @param value Value to set.
         */
        public void setSubmitOnDoubleClick(boolean value)
        {
                // Kept apart from SubmitOnDoubleClickActionId: setting this flag neither sets nor
                // clears the action id attribute, and the reverse holds too.
                setValueBool(SUBMITONDOUBLECLICK, value);
        }

        /**
         * Get the value for the optional attribute 'SubmitOnDoubleClick'.
         * @return Value of 'SubmitOnDoubleClick'.
         */
        public boolean getSubmitOnDoubleClick()
        {
                return getValueBool(SUBMITONDOUBLECLICK);
        }

        /**
         * Check whether the optional attribute 'SubmitOnDoubleClick' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasSubmitOnDoubleClick()
        {
                return hasAttribute(SUBMITONDOUBLECLICK);
        }

        /** Delete the optional attribute 'SubmitOnDoubleClick'. */
        public void deleteSubmitOnDoubleClick()
        {
                deleteAttribute(SUBMITONDOUBLECLICK);
        }

        /**
         * Set the value for the optional attribute 'SubmitOnDoubleClickActionId'.
         * @param value Value to set.
         */
        public void setSubmitOnDoubleClickActionId(String value)
        {
                // The id is stored as plain text and is not checked here against anything else in
                // the document.
                setValueString(SUBMITONDOUBLECLICKACTIONID, value);
        }

        /**
         * Get the value for the optional attribute 'SubmitOnDoubleClickActionId'.
         * @return Value of 'SubmitOnDoubleClickActionId' (null if not available).
         */
        public String getSubmitOnDoubleClickActionId()
        {
                return getValueString(SUBMITONDOUBLECLICKACTIONID);
        }

        /**
         * Check whether the optional attribute 'SubmitOnDoubleClickActionId' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasSubmitOnDoubleClickActionId()
        {
                return hasAttribute(SUBMITONDOUBLECLICKACTIONID);
        }

        /** Delete the optional attribute 'SubmitOnDoubleClickActionId'. */
        public void deleteSubmitOnDoubleClickActionId()
        {
                // Only this attribute goes; SubmitOnDoubleClick keeps whatever value it had.
                deleteAttribute(SUBMITONDOUBLECLICKACTIONID);
        }

        /**
         * Set the value for the optional attribute 'PopupButtonsRef'.
         * @param value Value to set.
         */
        public void setPopupButtonsRef(String value)
        {
                // Stored verbatim as a string; this class never resolves the reference to another
                // element.
                setValueString(POPUPBUTTONSREF, value);
        }

        /**
         * Get the value for the optional attribute 'PopupButtonsRef'.
         * @return Value of 'PopupButtonsRef' (null if not available).
         */
        public String getPopupButtonsRef()
        {
                return getValueString(POPUPBUTTONSREF);
        }

        /**
         * Check whether the optional attribute 'PopupButtonsRef' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasPopupButtonsRef()
        {
                return hasAttribute(POPUPBUTTONSREF);
        }

        /** Delete the optional attribute 'PopupButtonsRef'. */
        public void deletePopupButtonsRef()
        {
                deleteAttribute(POPUPBUTTONSREF);
        }

        /**
         * Set the value for the optional attribute 'TableConfSaveKey'.
         * @param value Value to set.
         */
        public void setTableConfSaveKey(String value)
        {
                // The key is an attribute of the table element itself; the shown code does not
                // link it to the TableConf child elements handled further down.
                setValueString(TABLECONFSAVEKEY, value);
        }

        /**
         * Get the value for the optional attribute 'TableConfSaveKey'.
         * @return Value of 'TableConfSaveKey' (null if not available).
         */
        public String getTableConfSaveKey()
        {
                return getValueString(TABLECONFSAVEKEY);
        }

        /**
         * Check whether the optional attribute 'TableConfSaveKey' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasTableConfSaveKey()
        {
                return hasAttribute(TABLECONFSAVEKEY);
        }

        /** Delete the optional attribute 'TableConfSaveKey'. */
        public void deleteTableConfSaveKey()
        {
                deleteAttribute(TABLECONFSAVEKEY);
        }

        /**
         * Set the value for the optional attribute 'UseColoredRows'.
         * @deprecated Table#UseColoredRows is no longer supported
         * @param value Value to set.
         */
        @Deprecated
        public void setUseColoredRows(boolean value)
        {
                // Though deprecated, the attribute is still written through the same inherited
                // writer as the current ones, so documents that carry it keep it when read and
                // saved through this class.
                setValueBool(USECOLOREDROWS, value);
        }

        /**
         * Get the value for the optional attribute 'UseColoredRows'.
         * @deprecated Table#UseColoredRows is no longer supported
         * @return Value of 'UseColoredRows'.
         */
        @Deprecated
        public boolean getUseColoredRows()
        {
                // Reads the deprecated attribute like any other boolean; use hasUseColoredRows to
                // see whether a document still carries it.
                return getValueBool(USECOLOREDROWS);
        }

        /**
         * Check whether the optional attribute 'UseColoredRows' is available.
         * @deprecated Table#UseColoredRows is no longer supported
         * @return True, if the attribute is available.
         */
        @Deprecated
        public boolean hasUseColoredRows()
        {
                return hasAttribute(USECOLOREDROWS);
        }

        /**
         * Delete the optional attribute 'UseColoredRows'.
         * @deprecated Table#UseColoredRows is no longer supported
         */
        @Deprecated
        public void deleteUseColoredRows()
        {
                // The way to strip the deprecated attribute from a document, since the other three
                // accessors only read or write it.
                deleteAttribute(USECOLOREDROWS);
        }

        /**
         * Set the value for the optional attribute 'GridLines'.
         * @param value Value to set.
         */
        public void setGridLines(String value)
        {
                // Free text; setGridLinesNone and the other preset setters all pass their
                // GRIDLINES_ constant through this method, so they share its attribute name and
                // write path.
                setValueString(GRIDLINES, value);
        }

        /**
         * Get the value for the optional attribute 'GridLines'.
         * @return Value of 'GridLines' (null if not available).
         */
        public String getGridLines()
        {
                // Null when the attribute is absent, which every isGridLines check turns into
                // false.
                return getValueString(GRIDLINES);
        }

        /**
         * Check whether the optional attribute 'GridLines' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasGridLines()
        {
                // True even when the stored text matches none of the GRIDLINES_ constants; the
                // isGridLines checks tell a known value apart.
                return hasAttribute(GRIDLINES);
        }

        /** Delete the optional attribute 'GridLines'. */
        public void deleteGridLines()
        {
                deleteAttribute(GRIDLINES);
        }

        /**
         * Set the value for the optional attribute 'TooltipWidth'.
         * @deprecated Table#TooltipWidth is no longer supported
         * @param value Value to set.
         */
        @Deprecated
        public void setTooltipWidth(int value)
        {
                // As with RowHeight, the int goes through unchecked, so any value, negative ones
                // included, ends up in the attribute.
                setValueInt(TOOLTIPWIDTH, value);
        }

        /**
         * Get the value for the optional attribute 'TooltipWidth'.
         * @deprecated Table#TooltipWidth is no longer supported
         * @return Value of 'TooltipWidth'.
         */
        @Deprecated
        public int getTooltipWidth()
        {
                // Still reads the deprecated attribute; use hasTooltipWidth to detect absence,
                // because the primitive return cannot.
                return getValueInt(TOOLTIPWIDTH);
        }

        /**
         * Check whether the optional attribute 'TooltipWidth' is available.
         * @deprecated Table#TooltipWidth is no longer supported
         * @return True, if the attribute is available.
         */
        @Deprecated
        public boolean hasTooltipWidth()
        {
                return hasAttribute(TOOLTIPWIDTH);
        }

        /**
         * Delete the optional attribute 'TooltipWidth'.
         * @deprecated Table#TooltipWidth is no longer supported
         */
        @Deprecated
        public void deleteTooltipWidth()
        {
                deleteAttribute(TOOLTIPWIDTH);
        }

        /**
         * Set the value for the optional attribute 'SelectBeforeEdit'.
         * @param value Value to set.
         */
        public void setSelectBeforeEdit(boolean value)
        {
                // A separate attribute; nothing in this class ties its value to Editable or
                // AutoEdit.
                setValueBool(SELECTBEFOREEDIT, value);
        }

        /**
         * Get the value for the optional attribute 'SelectBeforeEdit'.
         * @return Value of 'SelectBeforeEdit'.
         */
        public boolean getSelectBeforeEdit()
        {
                return getValueBool(SELECTBEFOREEDIT);
        }

        /**
         * Check whether the optional attribute 'SelectBeforeEdit' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasSelectBeforeEdit()
        {
                return hasAttribute(SELECTBEFOREEDIT);
        }

        /** Delete the optional attribute 'SelectBeforeEdit'. */
        public void deleteSelectBeforeEdit()
        {
                deleteAttribute(SELECTBEFOREEDIT);
        }

        /**
         * Set the value for the optional attribute 'IconViewEnabled'.
         * @param value Value to set.
         */
        public void setIconViewEnabled(boolean value)
        {
                // The IconView attributes are independent of each other here: enabling this
                // neither creates nor checks the text, tooltip or icon column attributes.
                setValueBool(ICONVIEWENABLED, value);
        }

        /**
         * Get the value for the optional attribute 'IconViewEnabled'.
         * @return Value of 'IconViewEnabled'.
         */
        public boolean getIconViewEnabled()
        {
                return getValueBool(ICONVIEWENABLED);
        }

        /**
         * Check whether the optional attribute 'IconViewEnabled' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasIconViewEnabled()
        {
                return hasAttribute(ICONVIEWENABLED);
        }

        /** Delete the optional attribute 'IconViewEnabled'. */
        public void deleteIconViewEnabled()
        {
                deleteAttribute(ICONVIEWENABLED);
        }

        /**
         * Set the value for the optional attribute 'IconViewTextCol'.
         * @param value Value to set.
         */
        public void setIconViewTextCol(String value)
        {
                // Stored as a string, not an index, and not checked against the column children of
                // this table.
                setValueString(ICONVIEWTEXTCOL, value);
        }

        /**
         * Get the value for the optional attribute 'IconViewTextCol'.
         * @return Value of 'IconViewTextCol' (null if not available).
         */
        public String getIconViewTextCol()
        {
                return getValueString(ICONVIEWTEXTCOL);
        }

        /**
         * Check whether the optional attribute 'IconViewTextCol' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasIconViewTextCol()
        {
                return hasAttribute(ICONVIEWTEXTCOL);
        }

        /** Delete the optional attribute 'IconViewTextCol'. */
        public void deleteIconViewTextCol()
        {
                deleteAttribute(ICONVIEWTEXTCOL);
        }

        /**
         * Set the value for the optional attribute 'IconViewTooltipCol'.
         * @param value Value to set.
         */
        public void setIconViewTooltipCol(String value)
        {
                // The same plain string storage as IconViewTextCol; no lookup among the column
                // children takes place.
                setValueString(ICONVIEWTOOLTIPCOL, value);
        }

        /**
         * Get the value for the optional attribute 'IconViewTooltipCol'.
         * @return Value of 'IconViewTooltipCol' (null if not available).
         */
        public String getIconViewTooltipCol()
        {
                return getValueString(ICONVIEWTOOLTIPCOL);
        }

        /**
         * Check whether the optional attribute 'IconViewTooltipCol' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasIconViewTooltipCol()
        {
                return hasAttribute(ICONVIEWTOOLTIPCOL);
        }

        /** Delete the optional attribute 'IconViewTooltipCol'. */
        public void deleteIconViewTooltipCol()
        {
                deleteAttribute(ICONVIEWTOOLTIPCOL);
        }

        /**
         * Set the value for the optional attribute 'IconViewIconCol'.
         * @param value Value to set.
         */
        public void setIconViewIconCol(String value)
        {
                // Stored as given; the icon, text and tooltip column attributes may name the same
                // column, since no cross-check is made.
                setValueString(ICONVIEWICONCOL, value);
        }

        /**
         * Get the value for the optional attribute 'IconViewIconCol'.
         * @return Value of 'IconViewIconCol' (null if not available).
         */
        public String getIconViewIconCol()
        {
                return getValueString(ICONVIEWICONCOL);
        }

        /**
         * Check whether the optional attribute 'IconViewIconCol' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasIconViewIconCol()
        {
                return hasAttribute(ICONVIEWICONCOL);
        }

        /** Delete the optional attribute 'IconViewIconCol'. */
        public void deleteIconViewIconCol()
        {
                deleteAttribute(ICONVIEWICONCOL);
        }

        /**
         * Set the value for the optional attribute 'IconViewCellWidth'.
         * @param value Value to set.
         */
        public void setIconViewCellWidth(int value)
        {
                // Each dimension is its own int attribute, so setting the width leaves
                // IconViewCellHeight absent or unchanged.
                setValueInt(ICONVIEWCELLWIDTH, value);
        }

        /**
         * Get the value for the optional attribute 'IconViewCellWidth'.
         * @return Value of 'IconViewCellWidth'.
         */
        public int getIconViewCellWidth()
        {
                return getValueInt(ICONVIEWCELLWIDTH);
        }

        /**
         * Check whether the optional attribute 'IconViewCellWidth' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasIconViewCellWidth()
        {
                return hasAttribute(ICONVIEWCELLWIDTH);
        }

        /** Delete the optional attribute 'IconViewCellWidth'. */
        public void deleteIconViewCellWidth()
        {
                deleteAttribute(ICONVIEWCELLWIDTH);
        }

        /**
         * Set the value for the optional attribute 'IconViewCellHeight'.
         * @param value Value to set.
         */
        public void setIconViewCellHeight(int value)
        {
                setValueInt(ICONVIEWCELLHEIGHT, value);
        }

        /**
         * Get the value for the optional attribute 'IconViewCellHeight'.
         * @return Value of 'IconViewCellHeight'.
         */
        public int getIconViewCellHeight()
        {
                // Returns a primitive, so check hasIconViewCellHeight before treating the result
                // as a configured height.
                return getValueInt(ICONVIEWCELLHEIGHT);
        }

        /**
         * Check whether the optional attribute 'IconViewCellHeight' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasIconViewCellHeight()
        {
                return hasAttribute(ICONVIEWCELLHEIGHT);
        }

        /** Delete the optional attribute 'IconViewCellHeight'. */
        public void deleteIconViewCellHeight()
        {
                deleteAttribute(ICONVIEWCELLHEIGHT);
        }

        /**
         * Set the value for the optional attribute 'IconViewLeftCellSpacing'.
         * @param value Value to set.
         */
        public void setIconViewLeftCellSpacing(int value)
        {
                // Left and right spacing are kept in two attributes; setting one leaves the other
                // as it was.
                setValueInt(ICONVIEWLEFTCELLSPACING, value);
        }

        /**
         * Get the value for the optional attribute 'IconViewLeftCellSpacing'.
         * @return Value of 'IconViewLeftCellSpacing'.
         */
        public int getIconViewLeftCellSpacing()
        {
                return getValueInt(ICONVIEWLEFTCELLSPACING);
        }

        /**
         * Check whether the optional attribute 'IconViewLeftCellSpacing' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasIconViewLeftCellSpacing()
        {
                return hasAttribute(ICONVIEWLEFTCELLSPACING);
        }

        /** Delete the optional attribute 'IconViewLeftCellSpacing'. */
        public void deleteIconViewLeftCellSpacing()
        {
                deleteAttribute(ICONVIEWLEFTCELLSPACING);
        }

        /**
         * Set the value for the optional attribute 'IconViewRightCellSpacing'.
         * @param value Value to set.
         */
        public void setIconViewRightCellSpacing(int value)
        {
                setValueInt(ICONVIEWRIGHTCELLSPACING, value);
        }

        /**
         * Get the value for the optional attribute 'IconViewRightCellSpacing'.
         * @return Value of 'IconViewRightCellSpacing'.
         */
        public int getIconViewRightCellSpacing()
        {
                // Use hasIconViewRightCellSpacing to see whether the document set a right spacing,
                // since the int result cannot show absence.
                return getValueInt(ICONVIEWRIGHTCELLSPACING);
        }

        /**
         * Check whether the optional attribute 'IconViewRightCellSpacing' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasIconViewRightCellSpacing()
        {
                return hasAttribute(ICONVIEWRIGHTCELLSPACING);
        }

        /** Delete the optional attribute 'IconViewRightCellSpacing'. */
        public void deleteIconViewRightCellSpacing()
        {
                deleteAttribute(ICONVIEWRIGHTCELLSPACING);
        }

        /**
         * Set the value for the optional attribute 'IconViewTextAsTooltip'.
         * @param value Value to set.
         */
        public void setIconViewTextAsTooltip(boolean value)
        {
                // Stored apart from IconViewTooltipCol; the shown code lets both be present at the
                // same time.
                setValueBool(ICONVIEWTEXTASTOOLTIP, value);
        }

        /**
         * Get the value for the optional attribute 'IconViewTextAsTooltip'.
         * @return Value of 'IconViewTextAsTooltip'.
         */
        public boolean getIconViewTextAsTooltip()
        {
                return getValueBool(ICONVIEWTEXTASTOOLTIP);
        }

        /**
         * Check whether the optional attribute 'IconViewTextAsTooltip' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasIconViewTextAsTooltip()
        {
                return hasAttribute(ICONVIEWTEXTASTOOLTIP);
        }

        /** Delete the optional attribute 'IconViewTextAsTooltip'. */
        public void deleteIconViewTextAsTooltip()
        {
                deleteAttribute(ICONVIEWTEXTASTOOLTIP);
        }

        /**
         * Set the value for the optional attribute 'GroupingColumns'.
         * @param value Value to set.
         */
        public void setGroupingColumns(String value)
        {
                // Kept as one string, not a list; the text goes on unchanged, and any separator
                // format inside it is up to whatever reads it.
                setValueString(GROUPINGCOLUMNS, value);
        }

        /**
         * Get the value for the optional attribute 'GroupingColumns'.
         * @return Value of 'GroupingColumns' (null if not available).
         */
        public String getGroupingColumns()
        {
                return getValueString(GROUPINGCOLUMNS);
        }

        /**
         * Check whether the optional attribute 'GroupingColumns' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasGroupingColumns()
        {
                return hasAttribute(GROUPINGCOLUMNS);
        }

        /** Delete the optional attribute 'GroupingColumns'. */
        public void deleteGroupingColumns()
        {
                deleteAttribute(GROUPINGCOLUMNS);
        }

        /**
         * Set the value for the optional attribute 'GroupingLocked'.
         * @param value Value to set.
         */
        public void setGroupingLocked(boolean value)
        {
                // A plain boolean attribute; nothing here checks it against GroupingColumns.
                setValueBool(GROUPINGLOCKED, value);
        }

        /**
         * Get the value for the optional attribute 'GroupingLocked'.
         * @return Value of 'GroupingLocked'.
         */
        public boolean getGroupingLocked()
        {
                return getValueBool(GROUPINGLOCKED);
        }

        /**
         * Check whether the optional attribute 'GroupingLocked' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasGroupingLocked()
        {
                return hasAttribute(GROUPINGLOCKED);
        }

        /** Delete the optional attribute 'GroupingLocked'. */
        public void deleteGroupingLocked()
        {
                deleteAttribute(GROUPINGLOCKED);
        }

        /**
         * Set the value for the optional attribute 'GroupingSaveExpansionStates'.
         * @param value Value to set.
         */
        public void setGroupingSaveExpansionStates(boolean value)
        {
                // Independent of the other grouping attributes; it can be set while
                // GroupingColumns is absent.
                setValueBool(GROUPINGSAVEEXPANSIONSTATES, value);
        }

        /**
         * Get the value for the optional attribute 'GroupingSaveExpansionStates'.
         * @return Value of 'GroupingSaveExpansionStates'.
         */
        public boolean getGroupingSaveExpansionStates()
        {
                return getValueBool(GROUPINGSAVEEXPANSIONSTATES);
        }

        /**
         * Check whether the optional attribute 'GroupingSaveExpansionStates' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasGroupingSaveExpansionStates()
        {
                return hasAttribute(GROUPINGSAVEEXPANSIONSTATES);
        }

        /** Delete the optional attribute 'GroupingSaveExpansionStates'. */
        public void deleteGroupingSaveExpansionStates()
        {
                deleteAttribute(GROUPINGSAVEEXPANSIONSTATES);
        }

        /**
         * Set the value for the optional attribute 'GroupingExpandLevels'.
         * @param value Value to set.
         */
        public void setGroupingExpandLevels(int value)
        {
                // The int goes through as is; zero and negative levels are not rejected here.
                setValueInt(GROUPINGEXPANDLEVELS, value);
        }

        /**
         * Get the value for the optional attribute 'GroupingExpandLevels'.
         * @return Value of 'GroupingExpandLevels'.
         */
        public int getGroupingExpandLevels()
        {
                return getValueInt(GROUPINGEXPANDLEVELS);
        }

        /**
         * Check whether the optional attribute 'GroupingExpandLevels' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasGroupingExpandLevels()
        {
                return hasAttribute(GROUPINGEXPANDLEVELS);
        }

        /** Delete the optional attribute 'GroupingExpandLevels'. */
        public void deleteGroupingExpandLevels()
        {
                deleteAttribute(GROUPINGEXPANDLEVELS);
        }

        /**
         * Set the value for the optional attribute 'GroupingUnsorted'.
         * @param value Value to set.
         */
        public void setGroupingUnsorted(boolean value)
        {
                // Changes only this attribute; GroupingColumns and the other grouping settings
                // stay as they were.
                setValueBool(GROUPINGUNSORTED, value);
        }

        /**
         * Get the value for the optional attribute 'GroupingUnsorted'.
         * @return Value of 'GroupingUnsorted'.
         */
        public boolean getGroupingUnsorted()
        {
                return getValueBool(GROUPINGUNSORTED);
        }

        /**
         * Check whether the optional attribute 'GroupingUnsorted' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasGroupingUnsorted()
        {
                return hasAttribute(GROUPINGUNSORTED);
        }

        /** Delete the optional attribute 'GroupingUnsorted'. */
        public void deleteGroupingUnsorted()
        {
                deleteAttribute(GROUPINGUNSORTED);
        }

        /**
         * Set the value for the optional attribute 'TocaMenuType'.
         * @param value Value to set.
         */
        public void setTocaMenuType(String value)
        {
                // Free text, and unlike AutoResizeMode and GridLines this attribute has no preset
                // constants or is-checks in this class.
                setValueString(TOCAMENUTYPE, value);
        }

        /**
         * Get the value for the optional attribute 'TocaMenuType'.
         * @return Value of 'TocaMenuType' (null if not available).
         */
        public String getTocaMenuType()
        {
                return getValueString(TOCAMENUTYPE);
        }

        /**
         * Check whether the optional attribute 'TocaMenuType' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasTocaMenuType()
        {
                return hasAttribute(TOCAMENUTYPE);
        }

        /** Delete the optional attribute 'TocaMenuType'. */
        public void deleteTocaMenuType()
        {
                deleteAttribute(TOCAMENUTYPE);
        }

        /**
         * Set the value for the optional attribute 'SubmitOnCutActionId'.
         * @param value Value to set.
         */
        public void setSubmitOnCutActionId(String value)
        {
                // Cut, copy and paste each have their own action id attribute; setting one never
                // touches the other two.
                setValueString(SUBMITONCUTACTIONID, value);
        }

        /**
         * Get the value for the optional attribute 'SubmitOnCutActionId'.
         * @return Value of 'SubmitOnCutActionId' (null if not available).
         */
        public String getSubmitOnCutActionId()
        {
                return getValueString(SUBMITONCUTACTIONID);
        }

        /**
         * Check whether the optional attribute 'SubmitOnCutActionId' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasSubmitOnCutActionId()
        {
                return hasAttribute(SUBMITONCUTACTIONID);
        }

        /** Delete the optional attribute 'SubmitOnCutActionId'. */
        public void deleteSubmitOnCutActionId()
        {
                deleteAttribute(SUBMITONCUTACTIONID);
        }

        /**
         * Set the value for the optional attribute 'SubmitOnCopyActionId'.
         * @param value Value to set.
         */
        public void setSubmitOnCopyActionId(String value)
        {
                // Stored as given, with no check that it differs from the cut or paste ids.
                setValueString(SUBMITONCOPYACTIONID, value);
        }

        /**
         * Get the value for the optional attribute 'SubmitOnCopyActionId'.
         * @return Value of 'SubmitOnCopyActionId' (null if not available).
         */
        public String getSubmitOnCopyActionId()
        {
                return getValueString(SUBMITONCOPYACTIONID);
        }

        /**
         * Check whether the optional attribute 'SubmitOnCopyActionId' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasSubmitOnCopyActionId()
        {
                return hasAttribute(SUBMITONCOPYACTIONID);
        }

        /** Delete the optional attribute 'SubmitOnCopyActionId'. */
        public void deleteSubmitOnCopyActionId()
        {
                deleteAttribute(SUBMITONCOPYACTIONID);
        }

        /**
         * Set the value for the optional attribute 'SubmitOnPasteActionId'.
         * @param value Value to set.
         */
        public void setSubmitOnPasteActionId(String value)
        {
                // The paste id and SubmitOnPasteClipboardType are separate attributes; either may
                // be present without the other.
                setValueString(SUBMITONPASTEACTIONID, value);
        }

        /**
         * Get the value for the optional attribute 'SubmitOnPasteActionId'.
         * @return Value of 'SubmitOnPasteActionId' (null if not available).
         */
        public String getSubmitOnPasteActionId()
        {
                return getValueString(SUBMITONPASTEACTIONID);
        }

        /**
         * Check whether the optional attribute 'SubmitOnPasteActionId' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasSubmitOnPasteActionId()
        {
                return hasAttribute(SUBMITONPASTEACTIONID);
        }

        /** Delete the optional attribute 'SubmitOnPasteActionId'. */
        public void deleteSubmitOnPasteActionId()
        {
                deleteAttribute(SUBMITONPASTEACTIONID);
        }

        /**
         * Set the value for the optional attribute 'SubmitOnPasteClipboardType'.
         * @param value Value to set.
         */
        public void setSubmitOnPasteClipboardType(String value)
        {
                // Any text is stored; only the exact text of the three SUBMITONPASTECLIPBOARDTYPE_
                // constants is matched by the isSubmitOnPasteClipboardType checks.
                setValueString(SUBMITONPASTECLIPBOARDTYPE, value);
        }

        /**
         * Get the value for the optional attribute 'SubmitOnPasteClipboardType'.
         * @return Value of 'SubmitOnPasteClipboardType' (null if not available).
         */
        public String getSubmitOnPasteClipboardType()
        {
                return getValueString(SUBMITONPASTECLIPBOARDTYPE);
        }

        /**
         * Check whether the optional attribute 'SubmitOnPasteClipboardType' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasSubmitOnPasteClipboardType()
        {
                // True for any stored text, including one that none of the clipboard type checks
                // matches.
                return hasAttribute(SUBMITONPASTECLIPBOARDTYPE);
        }

        /** Delete the optional attribute 'SubmitOnPasteClipboardType'. */
        public void deleteSubmitOnPasteClipboardType()
        {
                deleteAttribute(SUBMITONPASTECLIPBOARDTYPE);
        }

        /**
         * Set the value for the optional attribute 'CellSelection'.
         * @param value Value to set.
         */
        public void setCellSelection(boolean value)
        {
                // A single boolean attribute on the table element, written through the same
                // inherited writer as the other flags.
                setValueBool(CELLSELECTION, value);
        }

        /**
         * Get the value for the optional attribute 'CellSelection'.
         * @return Value of 'CellSelection'.
         */
        public boolean getCellSelection()
        {
                return getValueBool(CELLSELECTION);
        }

        /**
         * Check whether the optional attribute 'CellSelection' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasCellSelection()
        {
                return hasAttribute(CELLSELECTION);
        }

        /** Delete the optional attribute 'CellSelection'. */
        public void deleteCellSelection()
        {
                deleteAttribute(CELLSELECTION);
        }

        /**
         * Set the value for the optional attribute 'AutoEdit'.
         * @param value Value to set.
         */
        public void setAutoEdit(boolean value)
        {
                // Does not set Editable or SelectBeforeEdit; each of these flags is written on its
                // own.
                setValueBool(AUTOEDIT, value);
        }

        /**
         * Get the value for the optional attribute 'AutoEdit'.
         * @return Value of 'AutoEdit'.
         */
        public boolean getAutoEdit()
        {
                return getValueBool(AUTOEDIT);
        }

        /**
         * Check whether the optional attribute 'AutoEdit' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasAutoEdit()
        {
                return hasAttribute(AUTOEDIT);
        }

        /** Delete the optional attribute 'AutoEdit'. */
        public void deleteAutoEdit()
        {
                deleteAttribute(AUTOEDIT);
        }

        /**
         * Set the value for the optional attribute 'Drag'.
         * @deprecated Table#Drag is no longer supported
         * @param value Value to set.
         */
        @Deprecated
        public void setDrag(boolean value)
        {
                // Deprecated, yet written the same way as the current flags, so the attribute
                // still ends up in the element.
                setValueBool(DRAG, value);
        }

        /**
         * Get the value for the optional attribute 'Drag'.
         * @deprecated Table#Drag is no longer supported
         * @return Value of 'Drag'.
         */
        @Deprecated
        public boolean getDrag()
        {
                return getValueBool(DRAG);
        }

        /**
         * Check whether the optional attribute 'Drag' is available.
         * @deprecated Table#Drag is no longer supported
         * @return True, if the attribute is available.
         */
        @Deprecated
        public boolean hasDrag()
        {
                return hasAttribute(DRAG);
        }

        /**
         * Delete the optional attribute 'Drag'.
         * @deprecated Table#Drag is no longer supported
         */
        @Deprecated
        public void deleteDrag()
        {
                deleteAttribute(DRAG);
        }

        /**
         * Set the value for the optional attribute 'AllowedDropSources'.
         * @deprecated Table#AllowedDropSources is no longer supported
         * @param value Value to set.
         */
        @Deprecated
        public void setAllowedDropSources(String value)
        {
                // The deprecated text is stored verbatim and not parsed into separate sources
                // here.
                setValueString(ALLOWEDDROPSOURCES, value);
        }

        /**
         * Get the value for the optional attribute 'AllowedDropSources'.
         * @deprecated Table#AllowedDropSources is no longer supported
         * @return Value of 'AllowedDropSources' (null if not available).
         */
        @Deprecated
        public String getAllowedDropSources()
        {
                return getValueString(ALLOWEDDROPSOURCES);
        }

        /**
         * Check whether the optional attribute 'AllowedDropSources' is available.
         * @deprecated Table#AllowedDropSources is no longer supported
         * @return True, if the attribute is available.
         */
        @Deprecated
        public boolean hasAllowedDropSources()
        {
                return hasAttribute(ALLOWEDDROPSOURCES);
        }

        /**
         * Delete the optional attribute 'AllowedDropSources'.
         * @deprecated Table#AllowedDropSources is no longer supported
         */
        @Deprecated
        public void deleteAllowedDropSources()
        {
                deleteAttribute(ALLOWEDDROPSOURCES);
        }

        /**
         * Set the value for the optional attribute 'DropActionId'.
         * @deprecated Table#DropActionId is no longer supported
         * @param value Value to set.
         */
        @Deprecated
        public void setDropActionId(String value)
        {
                // Still writes the deprecated attribute; removing it needs deleteDropActionId.
                setValueString(DROPACTIONID, value);
        }

        /**
         * Get the value for the optional attribute 'DropActionId'.
         * @deprecated Table#DropActionId is no longer supported
         * @return Value of 'DropActionId' (null if not available).
         */
        @Deprecated
        public String getDropActionId()
        {
                return getValueString(DROPACTIONID);
        }

        /**
         * Check whether the optional attribute 'DropActionId' is available.
         * @deprecated Table#DropActionId is no longer supported
         * @return True, if the attribute is available.
         */
        @Deprecated
        public boolean hasDropActionId()
        {
                return hasAttribute(DROPACTIONID);
        }

        /**
         * Delete the optional attribute 'DropActionId'.
         * @deprecated Table#DropActionId is no longer supported
         */
        @Deprecated
        public void deleteDropActionId()
        {
                deleteAttribute(DROPACTIONID);
        }

        /**
         * Set the value for the optional attribute 'EnableSearchField'.
         * @param value Value to set.
         */
        public void setEnableSearchField(boolean value)
        {
                // Only the attribute is written; whether a search field shows depends on whatever
                // reads the element.
                setValueBool(ENABLESEARCHFIELD, value);
        }

        /**
         * Get the value for the optional attribute 'EnableSearchField'.
         * @return Value of 'EnableSearchField'.
         */
        public boolean getEnableSearchField()
        {
                return getValueBool(ENABLESEARCHFIELD);
        }

        /**
         * Check whether the optional attribute 'EnableSearchField' is available.
         * @return True, if the attribute is available.
         */
        public boolean hasEnableSearchField()
        {
                return hasAttribute(ENABLESEARCHFIELD);
        }

        /** Delete the optional attribute 'EnableSearchField'. */
        public void deleteEnableSearchField()
        {
                // After deletion hasEnableSearchField is false and the getter falls back to what
                // the inherited reader gives for a missing attribute.
                deleteAttribute(ENABLESEARCHFIELD);
        }

        /**
         * Sets the value {@link #AUTORESIZEMODE_OFF off} to the attribute {@link #getAutoResizeMode()
         * autoResizeMode}.
         */
        public void setAutoResizeModeOff()
        {
                // Goes through setAutoResizeMode rather than writing the attribute directly, so
                // the preset shares the attribute name and write path of the free-form setter and
                // overwrites whatever mode was stored before.
                setAutoResizeMode(AUTORESIZEMODE_OFF);
        }

        /**
         * Is the value of the attribute {@link #getAutoResizeMode() autoResizeMode} equals the value
         * {@link #AUTORESIZEMODE_OFF off}?
         * @return True, if it equals the value.
         */
        public boolean isAutoResizeModeOff()
        {
                // The constant is the receiver of equals, so an absent attribute (null from the
                // getter) gives false rather than an exception. The match is exact: 'OFF' or '
                // off' give false.
                return AUTORESIZEMODE_OFF.equals(getAutoResizeMode());
        }

        /**
         * Sets the value {@link #AUTORESIZEMODE_NEXTCOLUMN nextColumn} to the attribute {@link #getAutoResizeMode()
         * autoResizeMode}.
         */
        public void setAutoResizeModeNextColumn()
        {
                setAutoResizeMode(AUTORESIZEMODE_NEXTCOLUMN);
        }

        /**
         * Is the value of the attribute {@link #getAutoResizeMode() autoResizeMode} equals the value
         * {@link #AUTORESIZEMODE_NEXTCOLUMN nextColumn}?
         * @return True, if it equals the value.
         */
        public boolean isAutoResizeModeNextColumn()
        {
                // When the attribute holds one of the five constants exactly one of the
                // isAutoResizeMode checks is true; when it is absent or holds other text, all five
                // are false.
                return AUTORESIZEMODE_NEXTCOLUMN.equals(getAutoResizeMode());
        }

        /**
         * Sets the value {@link #AUTORESIZEMODE_SUBSEQUENTCOLUMNS subsequentColumns} to the attribute
         * {@link #getAutoResizeMode() autoResizeMode}.
         */
        public void setAutoResizeModeSubsequentColumns()
        {
                // Replaces any previous value, preset or free-form, because every mode setter
                // targets the same attribute.
                setAutoResizeMode(AUTORESIZEMODE_SUBSEQUENTCOLUMNS);
        }

        /**
         * Is the value of the attribute {@link #getAutoResizeMode() autoResizeMode} equals the value
         * {@link #AUTORESIZEMODE_SUBSEQUENTCOLUMNS subsequentColumns}?
         * @return True, if it equals the value.
         */
        public boolean isAutoResizeModeSubsequentColumns()
        {
                return AUTORESIZEMODE_SUBSEQUENTCOLUMNS.equals(getAutoResizeMode());
        }

        /**
         * Sets the value {@link #AUTORESIZEMODE_LASTCOLUMN lastColumn} to the attribute {@link #getAutoResizeMode()
         * autoResizeMode}.
         */
        public void setAutoResizeModeLastColumn()
        {
                // Writing 'lastColumn' leaves the attribute present; deleteAutoResizeMode is the
                // way to make it absent again.
                setAutoResizeMode(AUTORESIZEMODE_LASTCOLUMN);
        }

        /**
         * Is the value of the attribute {@link #getAutoResizeMode() autoResizeMode} equals the value
         * {@link #AUTORESIZEMODE_LASTCOLUMN lastColumn}?
         * @return True, if it equals the value.
         */
        public boolean isAutoResizeModeLastColumn()
        {
                return AUTORESIZEMODE_LASTCOLUMN.equals(getAutoResizeMode());
        }

        /**
         * Sets the value {@link #AUTORESIZEMODE_ALLCOLUMNS allColumns} to the attribute {@link #getAutoResizeMode()
         * autoResizeMode}.
         */
        public void setAutoResizeModeAllColumns()
        {
                // Equivalent to setAutoResizeMode(AUTORESIZEMODE_ALLCOLUMNS); afterwards
                // isAutoResizeModeAllColumns is true.
                setAutoResizeMode(AUTORESIZEMODE_ALLCOLUMNS);
        }

        /**
         * Is the value of the attribute {@link #getAutoResizeMode() autoResizeMode} equals the value
         * {@link #AUTORESIZEMODE_ALLCOLUMNS allColumns}?
         * @return True, if it equals the value.
         */
        public boolean isAutoResizeModeAllColumns()
        {
                return AUTORESIZEMODE_ALLCOLUMNS.equals(getAutoResizeMode());
        }

        /**
         * Sets the value {@link #GRIDLINES_NONE none} to the attribute {@link #getGridLines() gridLines}.
         */
        public void setGridLinesNone()
        {
                // Writes the text 'none', so the attribute stays present; after deleteGridLines
                // instead, isGridLinesNone is false because nothing is stored.
                setGridLines(GRIDLINES_NONE);
        }

        /**
         * Is the value of the attribute {@link #getGridLines() gridLines} equals the value {@link #GRIDLINES_NONE none}?
         * @return True, if it equals the value.
         */
        public boolean isGridLinesNone()
        {
                // True only for a stored 'none'; an absent attribute gives false here even though
                // no grid line value is set.
                return GRIDLINES_NONE.equals(getGridLines());
        }

        /**
         * Sets the value {@link #GRIDLINES_VERTICAL vertical} to the attribute {@link #getGridLines() gridLines}.
         */
        public void setGridLinesVertical()
        {
                // Overwrites any earlier grid line value, including 'both'.
                setGridLines(GRIDLINES_VERTICAL);
        }

        /**
         * Is the value of the attribute {@link #getGridLines() gridLines} equals the value {@link #GRIDLINES_VERTICAL vertical}?
         * @return True, if it equals the value.
         */
        public boolean isGridLinesVertical()
        {
                return GRIDLINES_VERTICAL.equals(getGridLines());
        }

        /**
         * Sets the value {@link #GRIDLINES_HORIZONTAL horizontal} to the attribute {@link #getGridLines() gridLines}.
         */
        public void setGridLinesHorizontal()
        {
                // Writes 'horizontal' through setGridLines, replacing whatever value the attribute
                // held.
                setGridLines(GRIDLINES_HORIZONTAL);
        }

        /**
         * Is the value of the attribute {@link #getGridLines() gridLines} equals the value {@link #GRIDLINES_HORIZONTAL horizontal}?
         * @return True, if it equals the value.
         */
        public boolean isGridLinesHorizontal()
        {
                return GRIDLINES_HORIZONTAL.equals(getGridLines());
        }

        /**
         * Sets the value {@link #GRIDLINES_BOTH both} to the attribute {@link #getGridLines() gridLines}.
         */
        public void setGridLinesBoth()
        {
                setGridLines(GRIDLINES_BOTH);
        }

        /**
         * Is the value of the attribute {@link #getGridLines() gridLines} equals the value {@link #GRIDLINES_BOTH both}?
         * @return True, if it equals the value.
         */
        public boolean isGridLinesBoth()
        {
                // 'both' is a value of its own, not a combination: while it is stored,
                // isGridLinesVertical and isGridLinesHorizontal both return false.
                return GRIDLINES_BOTH.equals(getGridLines());
        }

        /**
         * Sets the value {@link #SUBMITONPASTECLIPBOARDTYPE_TEXT text}
         * to the attribute {@link #getSubmitOnPasteClipboardType() submitOnPasteClipboardType}.
         */
        public void setSubmitOnPasteClipboardTypeText()
        {
                // One of three preset writers for the clipboard type; each replaces the value the
                // others wrote.
                setSubmitOnPasteClipboardType(SUBMITONPASTECLIPBOARDTYPE_TEXT);
        }

        /**
         * Is the value of the attribute {@link #getSubmitOnPasteClipboardType() submitOnPasteClipboardType}
         * equals the value {@link #SUBMITONPASTECLIPBOARDTYPE_TEXT text}?
         * @return True, if it equals the value.
         */
        public boolean isSubmitOnPasteClipboardTypeText()
        {
                // Safe against an absent attribute because the constant is the receiver of equals;
                // the comparison is case-sensitive, so 'Text' does not match.
                return SUBMITONPASTECLIPBOARDTYPE_TEXT.equals(getSubmitOnPasteClipboardType());
        }

        /**
         * Sets the value {@link #SUBMITONPASTECLIPBOARDTYPE_IMAGE image}
         * to the attribute {@link #getSubmitOnPasteClipboardType() submitOnPasteClipboardType}.
         */
        public void setSubmitOnPasteClipboardTypeImage()
        {
                setSubmitOnPasteClipboardType(SUBMITONPASTECLIPBOARDTYPE_IMAGE);
        }

        /**
         * Is the value of the attribute {@link #getSubmitOnPasteClipboardType() submitOnPasteClipboardType}
         * equals the value {@link #SUBMITONPASTECLIPBOARDTYPE_IMAGE image}?
         * @return True, if it equals the value.
         */
        public boolean isSubmitOnPasteClipboardTypeImage()
        {
                // False whenever the stored text is anything other than the exact 'image'
                // constant, an absent attribute included.
                return SUBMITONPASTECLIPBOARDTYPE_IMAGE.equals(getSubmitOnPasteClipboardType());
        }

        /**
         * Sets the value {@link #SUBMITONPASTECLIPBOARDTYPE_FILE file}
         * to the attribute {@link #getSubmitOnPasteClipboardType() submitOnPasteClipboardType}.
         */
        public void setSubmitOnPasteClipboardTypeFile()
        {
                setSubmitOnPasteClipboardType(SUBMITONPASTECLIPBOARDTYPE_FILE);
        }

        /**
         * Is the value of the attribute {@link #getSubmitOnPasteClipboardType() submitOnPasteClipboardType}
         * equals the value {@link #SUBMITONPASTECLIPBOARDTYPE_FILE file}?
         * @return True, if it equals the value.
         */
        public boolean isSubmitOnPasteClipboardTypeFile()
        {
                // With the attribute set to 'text', this and isSubmitOnPasteClipboardTypeImage are
                // both false; only the check for the stored constant is true.
                return SUBMITONPASTECLIPBOARDTYPE_FILE.equals(getSubmitOnPasteClipboardType());
        }

        /**
         * Get the container class for the element TableConf at a special index.
         * @param index Index to access the value.
         * @return XMLTableConf with the value (null if the child at that index is no TableConf).
         */
        public XMLTableConf getTableConf(int index)
        {
                // Runs before the element test; the test below is what actually keeps the method
                // from touching a missing element.
                warnIfNull();

                // Unlike the other child methods this one falls through to the final return null
                // instead of returning early, with the same result.
                if (element != null)
                {
                        // The index counts every child element of the table, whatever its name.
                        // With children [column, TableConf], getTableConf(0) returns null and
                        // getTableConf(1) a wrapper. An index outside 0 to size-1 makes the list
                        // get throw IndexOutOfBoundsException instead of giving null.
                        Element elem = element.elements().get(index);
                        // The name is compared exactly and case-sensitively with 'TableConf'; a
                        // child of any other name at this position gives null.
                        if (elem != null && elem.getName().equals("TableConf"))
                        {
                                // Each call builds a new wrapper around the same DOM node, so two
                                // calls give different objects that share state.
                                return new XMLTableConf(elem);
                        }
                }
                return null;
        }

        /**
         * Append a new container of XMLTableConf.
         * @return the new container (null if not possible).
         */
        public XMLTableConf appendTableConf()
        {
                warnIfNull();

                // With no element there is nowhere to attach a child, so null is returned and no
                // TableConf is created.
                if (element == null)
                {
                        return null;
                }

                /* create a new element, and add it */
                XMLTableConf elem = new XMLTableConf();
                // The element of a newly built XMLTableConf becomes the last child element of this
                // table; the returned wrapper and the tree share it, so values set on the wrapper
                // later appear in this table.
                element.add(elem.getDomElement());

                return elem;
        }

        /**
         * Inserts an element into the list at a special index.
         * @param index the index
         * @return new inserted container of XMLTableConf.
         */
        public XMLTableConf insertTableConf(int index)
        {
                warnIfNull();

                if (element == null)
                {
                        return null;
                }

                /* create a new element, and add it */
                XMLTableConf elem = new XMLTableConf();
                // Inserts through the list from elements(), which dom4j backs with the element
                // itself, so the new node lands in the element's content. The index counts all
                // child elements: 0 puts it first, size appends it, and anything below 0 or above
                // size throws IndexOutOfBoundsException.
                element.elements().add(index, elem.getDomElement());

                return elem;
        }

        /**
         * Inserts an element into the list in front of the passed 'before' element.
         * @param before element which determines the insertion position.
         * @return new inserted container of XMLTableConf.
         */
        public XMLTableConf insertTableConf(Element before)
        {
                warnIfNull();

                // A null anchor ends the call before any wrapper is created.
                if (element == null || before == null)
                {
                        return null;
                }

                // The wrapper is built before the search, so if before is not found it is simply
                // dropped and the tree stays unchanged.
                XMLTableConf elem = new XMLTableConf();
                List list = element.elements();
                int size = list.size();
                // Linear scan over all child elements using equals on each; the first one equal to
                // before gets the new node placed in front of it. Children [column A, column B]
                // with before = B become [A, new TableConf, B].
                for (int i = 0; i < size; i++)
                {
                        if (((Element) list.get(i)).equals(before))
                        {
                                // Changing the list inside the loop is sound only because the
                                // method returns straight after, so the loop never runs on past
                                // the insertion with the size read beforehand.
                                list.add(i, elem.getDomElement());
                                return elem;
                        }
                }
                // Reached when before is not a child element of this table; nothing has been
                // inserted.
                return null;
        }

        /**
         * Get the first container of XMLTableConf.
         * @param bCreateIfNull create a new element if no one is present?
         * @return the first container (wrapping no element if not present and bCreateIfNull false).
         */
        public XMLTableConf getFirstTableConf(boolean bCreateIfNull)
        {
                warnIfNull();

                if (element == null)
                {
                        return null;
                }

                // dom4j's element(name) gives the first child element with that exact name, or
                // null, passing over children of other names.
                Element childElem = element.element("TableConf");
                if (childElem == null && bCreateIfNull)
                {
                        // Creating a missing child appends it at the end through appendTableConf,
                        // after any column or OverrideTableConf children.
                        return appendTableConf();
                }
                // With no child and bCreateIfNull false, a wrapper around null is returned rather
                // than null, so a null check on the result cannot detect a missing TableConf.
                return new XMLTableConf(childElem);
        }

        /**
         * Get all containers for the element TableConf.
         * @return container array for elements TableConf
         */
        public XMLTableConf[] getAllTableConf()
        {
                warnIfNull();

                // Gives null, not an empty array, when no element is wrapped; with an element but
                // no TableConf children the array is empty.
                if (element == null)
                {
                        return null;
                }

                List list = element.elements();

                // Sized for all child elements as an upper bound; only those named TableConf are
                // kept, in document order.
                ArrayList<XMLTableConf> vector = new ArrayList<XMLTableConf>(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++)
                {
                        Element elem = (Element) list.get(i);
                        // Children [TableConf, column, TableConf] give an array of two wrappers,
                        // for the first and third child.
                        if (elem.getName().equals("TableConf"))
                        {
                                vector.add(new XMLTableConf(elem));
                        }
                }
                // The array is a snapshot: children appended afterwards do not appear in it,
                // though each wrapper still shares its DOM node with the tree.
                return vector.toArray(new XMLTableConf[vector.size()]);
        }

        /**
         * Removes a container of XMLTableConf.
         * @param elem The element to be deleted.
         */
        public void removeTableConf(XMLTableConf elem)
        {
                // Passes the wrapper to the inherited removeChild; nothing here checks that elem
                // really wraps a TableConf child of this table.
                removeChild(elem);
        }

        /**
         * Searches for the last occurrence of the element TableConf with a specific attribute value.
         * @param attribute name of the attribute
         * @param value value of the attribute
         * @return the found element (null if not found)
         */
        public XMLTableConf findTableConf(String attribute, String value)
        {
                warnIfNull();

                if (element == null)
                {
                        return null;
                }

                // Stays null unless some child matches, and null is then the result.
                XMLTableConf retVal = null;
                List list = element.elements();
                int size = list.size();
                for (int i = 0; i < size; i++)
                {
                        Element elem = (Element) list.get(i);
                        if (elem.getName().equals("TableConf"))
                        {
                                // attributeValue gives null for a child without the attribute, and
                                // that child is skipped; a null value argument never matches,
                                // since equals(null) is false.
                                String val = elem.attributeValue(attribute);
                                if (val != null && val.equals(value))
                                {
                                        // Overwritten on each later match and the loop has no
                                        // break, so the last match wins: two TableConf children
                                        // with key='a' give a wrapper for the second.
                                        retVal = new XMLTableConf(elem);
                                }
                        }
                }
                return retVal;
        }

        /**
         * Get the container class for the element OverrideTableConf at a special index.
         * @param index Index to access the value.
         * @return XMLOverrideTableConf with the value (null if the child at that index is no OverrideTableConf).
         */
        public XMLOverrideTableConf getOverrideTableConf(int index)
        {
                warnIfNull();

                if (element != null)
                {
                        // Same indexing as getTableConf: positions run over all child elements, so
                        // TableConf and column children are counted too, and an out-of-range index
                        // throws.
                        Element elem = element.elements().get(index);
                        // The name must equal 'OverrideTableConf' exactly; a TableConf at this
                        // position gives null.
                        if (elem != null && elem.getName().equals("OverrideTableConf"))
                        {
                                return new XMLOverrideTableConf(elem);
                        }
                }
                return null;
        }

        /**
         * Append a new container of XMLOverrideTableConf.
         * @return the new container (null if not possible).
         */
        public XMLOverrideTableConf appendOverrideTableConf()
        {
                warnIfNull();

                if (element == null)
                {
                        return null;
                }

                /* create a new element, and add it */
                XMLOverrideTableConf elem = new XMLOverrideTableConf();
                // Added after every existing child element, whatever its name; appending never
                // reorders the children already there.
                element.add(elem.getDomElement());

                return elem;
        }

        /**
         * Inserts an element into the list at a special index.
         * @param index the index
         * @return new inserted container of XMLOverrideTableConf.
         */
        public XMLOverrideTableConf insertOverrideTableConf(int index)
        {
                warnIfNull();

                if (element == null)
                {
                        return null;
                }

                /* create a new element, and add it */
                XMLOverrideTableConf elem = new XMLOverrideTableConf();
                // The index is into all child elements, so placing the new node right after the
                // last existing OverrideTableConf means counting the TableConf and column children
                // too.
                element.elements().add(index, elem.getDomElement());

                return elem;
        }

        /**
         * Inserts an element into the list in front of the passed 'before' element.
         * @param before element which determines the insertion position.
         * @return new inserted container of XMLOverrideTableConf.
         */
        public XMLOverrideTableConf insertOverrideTableConf(Element before)
        {
                warnIfNull();

                if (element == null || before == null)
                {
                        return null;
                }

                // The same anchor search as insertTableConf(Element): before may be any child
                // element, not only an OverrideTableConf, and a missing anchor leaves the tree as
                // it was.
                XMLOverrideTableConf elem = new XMLOverrideTableConf();
                List list = element.elements();
                int size = list.size();
                for (int i = 0; i < size; i++)
                {
                        if (((Element) list.get(i)).equals(before))
                        {
                                list.add(i, elem.getDomElement());
                                return elem;
                        }
                }
                return null;
        }

        /**
         * Get the first container of XMLOverrideTableConf.
         * @param bCreateIfNull create a new element if no one is present?
         * @return the first container (wrapping no element if not present and bCreateIfNull false).
         */
        public XMLOverrideTableConf getFirstOverrideTableConf(boolean bCreateIfNull)
        {
                warnIfNull();

                if (element == null)
                {
                        return null;
                }

                // Gives the first OverrideTableConf even when TableConf or column children come
                // before it.
                Element childElem = element.element("OverrideTableConf");
                if (childElem == null && bCreateIfNull)
                {
                        return appendOverrideTableConf();
                }
                // As in getFirstTableConf, this may wrap null when no child exists and creation
                // was not requested.
                return new XMLOverrideTableConf(childElem);
        }

        /**
         * Get all containers for the element OverrideTableConf.
         * @return container array for elements OverrideTableConf
         */
        public XMLOverrideTableConf[] getAllOverrideTableConf()
        {
                warnIfNull();

                if (element == null)
                {
                        return null;
                }

                List list = element.elements();

                ArrayList<XMLOverrideTableConf> vector = new ArrayList<XMLOverrideTableConf>(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++)
                {
                        Element elem = (Element) list.get(i);
                        // An exact name filter, so TableConf children are left out even though
                        // both names end alike.
                        if (elem.getName().equals("OverrideTableConf"))
                        {
                                vector.add(new XMLOverrideTableConf(elem));
                        }
                }
                // An empty array when the table has children but none named OverrideTableConf.
                return vector.toArray(new XMLOverrideTableConf[vector.size()]);
        }

        /**
         * Removes a container of XMLOverrideTableConf.
         * @param elem The element to be deleted.
         */
        public void removeOverrideTableConf(XMLOverrideTableConf elem)
        {
                // The same delegation to the inherited removeChild as removeTableConf, with no
                // type check of elem.
                removeChild(elem);
        }

        /**
         * Searches for the last occurrence of the element OverrideTableConf with a specific attribute value.
         * @param attribute name of the attribute
         * @param value value of the attribute
         * @return the found element (null if not found)
         */
        public XMLOverrideTableConf findOverrideTableConf(String attribute, String value)
        {
                warnIfNull();

                if (element == null)
                {
                        return null;
                }

                XMLOverrideTableConf retVal = null;
                List list = element.elements();
                int size = list.size();
                for (int i = 0; i < size; i++)
                {
                        Element elem = (Element) list.get(i);
                        if (elem.getName().equals("OverrideTableConf"))
                        {
                                // A child without the attribute gives null here and can never
                                // match.
                                String val = elem.attributeValue(attribute);
                                if (val != null && val.equals(value))
                                {
                                        // The scan goes on after a hit, so with several matches
                                        // the last one in document order is returned.
                                        retVal = new XMLOverrideTableConf(elem);
                                }
                        }
                }
                return retVal;
        }

        /**
         * Get the container class for the element column at a special index.
         * @param index Index to access the value.
         * @return XMLColumn with the value (null if the child at that index is no column).
         */
        public XMLColumn getColumn(int index)
        {
                warnIfNull();

                if (element != null)
                {
                        // Index 0 gives a column only when the very first child element is a
                        // column; if TableConf children come first, the first column sits at a
                        // higher index.
                        Element elem = element.elements().get(index);
                        // The lowercase 'column' is compared exactly, so 'Column' children are
                        // ignored.
                        if (elem != null && elem.getName().equals("column"))
                        {
                                return new XMLColumn(elem);
                        }
                }
                return null;
        }

        /**
         * Append a new container of XMLColumn.
         * @return the new container (null if not possible).
         */
        public XMLColumn appendColumn()
        {
                warnIfNull();

                if (element == null)
                {
                        return null;
                }

                /* create a new element, and add it */
                XMLColumn elem = new XMLColumn();
                // New columns go to the end of the child list, after any TableConf or
                // OverrideTableConf children.
                element.add(elem.getDomElement());

                return elem;
        }

        /**
         * Inserts an element into the list at a special index.
         * @param index the index
         * @return new inserted container of XMLColumn.
         */
        public XMLColumn insertColumn(int index)
        {
                warnIfNull();

                if (element == null)
                {
                        return null;
                }

                /* create a new element, and add it */
                XMLColumn elem = new XMLColumn();
                // insertColumn(0) puts the new column before every other child element, TableConf
                // ones included.
                element.elements().add(index, elem.getDomElement());

                return elem;
        }

        /**
         * Inserts an element into the list in front of the passed 'before' element.
         * @param before element which determines the insertion position.
         * @return new inserted container of XMLColumn.
         */
        public XMLColumn insertColumn(Element before)
        {
                warnIfNull();

                if (element == null || before == null)
                {
                        return null;
                }

                XMLColumn elem = new XMLColumn();
                List list = element.elements();
                int size = list.size();
                for (int i = 0; i < size; i++)
                {
                        // Stops at the first child equal to before and inserts there; that child
                        // and all later ones shift one place to the right.
                        if (((Element) list.get(i)).equals(before))
                        {
                                list.add(i, elem.getDomElement());
                                return elem;
                        }
                }
                return null;
        }

        /**
         * Get the first container of XMLColumn.
         * @param bCreateIfNull create a new element if no one is present?
         * @return the first container (wrapping no element if not present and bCreateIfNull false).
         */
        public XMLColumn getFirstColumn(boolean bCreateIfNull)
        {
                warnIfNull();

                if (element == null)
                {
                        return null;
                }

                // The first child named column, wherever it sits among the other children.
                Element childElem = element.element("column");
                if (childElem == null && bCreateIfNull)
                {
                        // Creating here appends at the end, so the new column follows every child
                        // already present.
                        return appendColumn();
                }
                return new XMLColumn(childElem);
        }

        /**
         * Get all containers for the element column.
         * @return container array for elements column
         */
        public XMLColumn[] getAllColumn()
        {
                warnIfNull();

                if (element == null)
                {
                        return null;
                }

                List list = element.elements();

                // Column wrappers come back in document order, the order in which the columns
                // appear in the table element.
                ArrayList<XMLColumn> vector = new ArrayList<XMLColumn>(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++)
                {
                        Element elem = (Element) list.get(i);
                        if (elem.getName().equals("column"))
                        {
                                vector.add(new XMLColumn(elem));
                        }
                }
                return vector.toArray(new XMLColumn[vector.size()]);
        }

        /**
         * Removes a container of XMLColumn.
         * @param elem The element to be deleted.
         */
        public void removeColumn(XMLColumn elem)
        {
                // Delegates to the inherited removeChild, as the other remove methods do.
                removeChild(elem);
        }

        /**
         * Searches for the last occurrence of the element column with a specific attribute value.
         * @param attribute name of the attribute
         * @param value value of the attribute
         * @return the found element (null if not found)
         */
        public XMLColumn findColumn(String attribute, String value)
        {
                warnIfNull();

                if (element == null)
                {
                        return null;
                }

                XMLColumn retVal = null;
                List list = element.elements();
                int size = list.size();
                for (int i = 0; i < size; i++)
                {
                        Element elem = (Element) list.get(i);
                        if (elem.getName().equals("column"))
                        {
                                // Any attribute name can be searched; its text must equal value
                                // exactly, with no trimming or case folding.
                                String val = elem.attributeValue(attribute);
                                if (val != null && val.equals(value))
                                {
                                        // The last match wins: if three columns match, the wrapper
                                        // for the third is returned.
                                        retVal = new XMLColumn(elem);
                                }
                        }
                }
                return retVal;
        }

        /**
         * Checks whether the passed class is an {@link XMLTable}.
         * @param base The instance of the class which should be checked.
         * @return True if the given instance is an {@link XMLTable}.
         */
        public static boolean isXMLTable(XmlBindBase base)
        {
                // base must not be null, because getDomElement is called on it directly; a base
                // that wraps no element gives false through the null check below.
                Element elem = base.getDomElement();
                // An exact, case-sensitive comparison with TAGNAME, so an element named 'Table' is
                // not recognised; only the element name is tested, not the Java class of base.
                if (elem != null && elem.getName().equals(XMLTable.TAGNAME))
                {
                        return true;
                }
                return false;
        }

        /**
         * Creates an XMLTable with a copy of the xml structure.
         * @param deepCopy <code>true</code> if the element should be copied completely, <code>false</code> if only the element with its
         * attributes should be copied (no child elements).
         * @return the newly created XMLTable
         */
        public XMLTable exportXMLTable(boolean deepCopy)
        {
                warnIfNull();

                // With nothing wrapped there is nothing to copy, so null is returned.
                if (element == null)
                {
                        return null;
                }

                XMLTable elem;
                if (deepCopy)
                {
                        // dom4j's createCopy makes a deep, parentless copy, so later changes to
                        // the result never reach this table, and the reverse.
                        elem = new XMLTable(element.createCopy());
                }
                else
                {
                        // The shallow branch starts from a new parentless 'table' element and
                        // copies only the attributes onto it; TableConf, OverrideTableConf and
                        // column children stay behind. A table with editable='true' and two
                        // columns exports as a bare table with editable='true' and no children.
                        elem = new XMLTable();
                        elem.element.appendAttributes(element);
                }
                return elem;
        }

        /**
         * Fills this instance with the xml structure of {@link XMLTable}.
         * @param other The XMLTable which should be imported.
         * @param deepCopy <code>true</code> if the element should be copied completely, <code>false</code> if only the element with its
         * attributes should be copied (no child elements).
         */
        public void importXMLTable(XMLTable other, boolean deepCopy)
        {
                // The copy is done by the inherited importXML; this method only narrows the
                // parameter type, so only an XMLTable can be passed in at compile time.
                importXML(other, deepCopy);
        }

        /**
         * Creates a new XMLTable instance out of a string and returns it, if it is a {@link XMLTable}.
         * @param xmlText xml snippet which should be interpreted as a {@link XMLTable}.
         * @return XMLTable or null if the snippet could not be parsed as a {@link XMLTable}.
         */
        public final static XMLTable fromStringXMLTable(String xmlText)
        {
                // The text is parsed into a plain XmlBindBase first, so the root tag can be
                // checked before an XMLTable is built.
                XmlBindBase base = new XmlBindBase();
                base.fromString(xmlText);
                // The || short-circuits, so getTagName is only called when base wraps an element.
                // The name test is exact: a snippet rooted at <Table> or <column> gives null.
                if (base.isNull() || !base.getTagName().equals(XMLTable.TAGNAME))
                {
                        return null;
                }
                // Wraps the already parsed element through the XmlBindBase constructor; no second
                // parse takes place.
                return new XMLTable(base);
        }

        /**
         * Returns the package name of this class.
         * @return The package name for the class.
         */
        @Override
        protected String getPackageName()
        {
                // Taken from the class object at run time, so the result follows the class if its
                // package changes, with no literal to keep in step.
                return XMLTable.class.getPackage().getName();
        }
}
