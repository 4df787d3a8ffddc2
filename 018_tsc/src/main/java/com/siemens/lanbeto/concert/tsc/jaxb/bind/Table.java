package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The table component contains additional popup contents specially for the table.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "tableConf", "overrideTableConf", "column" })
@XmlRootElement(name = "table")
public class Table extends ComponentType {

	// This is read from the capitalized element name TableConf, not the field name, and may
	// repeat. Every occurrence lands in this list in document order.
	@XmlElement(name = "TableConf")
	protected List<TableConf> tableConf;

	// This is a single optional wrapper element with a capitalized name, bound to the nested
	// OverrideTableConf class below.
	@XmlElement(name = "OverrideTableConf")
	protected OverrideTableConf overrideTableConf;

	// required only marks the element as mandatory in a generated schema. Reading without schema
	// validation does not check it, so the list can still be null.
	@XmlElement(required = true)
	protected List<Column> column;

	// Attributes use wrapper types so that an absent attribute stays null and is left out when
	// written. The primitive getters below unbox and throw NullPointerException in that case.
	@XmlAttribute(name = "doubleClickDefault")
	protected Boolean doubleClickDefault;

	@XmlAttribute(name = "editable")
	protected Boolean editable;

	@XmlAttribute(name = "rowHeight")
	protected Integer rowHeight;

	@XmlAttribute(name = "autoResizeMode")
	protected AutoResizeModeEnum autoResizeMode;

	@XmlAttribute(name = "submitOnDoubleClick")
	protected Boolean submitOnDoubleClick;

	@XmlAttribute(name = "submitOnDoubleClickActionId")
	protected String submitOnDoubleClickActionId;

	@XmlAttribute(name = "popupButtonsRef")
	protected String popupButtonsRef;

	@XmlAttribute(name = "tableConfSaveKey")
	protected String tableConfSaveKey;

	@XmlAttribute(name = "useColoredRows")
	protected Boolean useColoredRows;

	@XmlAttribute(name = "gridLines")
	protected TableGridEnum gridLines;

	@XmlAttribute(name = "tooltipWidth")
	protected Integer tooltipWidth;

	@XmlAttribute(name = "selectBeforeEdit")
	protected Boolean selectBeforeEdit;

	@XmlAttribute(name = "iconViewEnabled")
	protected Boolean iconViewEnabled;

	@XmlAttribute(name = "iconViewTextCol")
	protected String iconViewTextCol;

	@XmlAttribute(name = "iconViewTooltipCol")
	protected String iconViewTooltipCol;

	@XmlAttribute(name = "iconViewIconCol")
	protected String iconViewIconCol;

	@XmlAttribute(name = "iconViewCellWidth")
	protected Integer iconViewCellWidth;

	@XmlAttribute(name = "iconViewCellHeight")
	protected Integer iconViewCellHeight;

	@XmlAttribute(name = "iconViewLeftCellSpacing")
	protected Integer iconViewLeftCellSpacing;

	@XmlAttribute(name = "iconViewRightCellSpacing")
	protected Integer iconViewRightCellSpacing;

	@XmlAttribute(name = "iconViewTextAsTooltip")
	protected Boolean iconViewTextAsTooltip;

	// The raw text is kept as given. This class does no splitting, name lookup or index check on
	// it.
	@XmlAttribute(name = "groupingColumns")
	protected String groupingColumns;

	@XmlAttribute(name = "groupingLocked")
	protected Boolean groupingLocked;

	@XmlAttribute(name = "groupingSaveExpansionStates")
	protected Boolean groupingSaveExpansionStates;

	@XmlAttribute(name = "groupingExpandLevels")
	protected Integer groupingExpandLevels;

	@XmlAttribute(name = "groupingUnsorted")
	protected Boolean groupingUnsorted;

	@XmlAttribute(name = "tocaMenuType")
	protected String tocaMenuType;

	@XmlAttribute(name = "submitOnCutActionId")
	protected String submitOnCutActionId;

	@XmlAttribute(name = "submitOnCopyActionId")
	protected String submitOnCopyActionId;

	@XmlAttribute(name = "submitOnPasteActionId")
	protected String submitOnPasteActionId;

	// This is kept independent of submitOnPasteActionId, and nothing in this class ties the two
	// together.
	@XmlAttribute(name = "submitOnPasteClipboardType")
	protected ClipboardTypeEnum submitOnPasteClipboardType;

	@XmlAttribute(name = "cellSelection")
	protected Boolean cellSelection;

	@XmlAttribute(name = "autoEdit")
	protected Boolean autoEdit;

	@XmlAttribute(name = "drag")
	protected Boolean drag;

	@XmlAttribute(name = "allowedDropSources")
	protected String allowedDropSources;

	@XmlAttribute(name = "dropActionId")
	protected String dropActionId;

	@XmlAttribute(name = "enableSearchField")
	protected Boolean enableSearchField;

	/**
	 * This table configuration is used as local table configuration. If no table configuration exists, the default configuration is used.
	 */
	public List<TableConf> getTableConf() {
		// This never returns null. There is no setter, so configurations are added or removed
		// through the returned live list.
		if (tableConf == null) {
			tableConf = new ArrayList<TableConf>();
		}
		return this.tableConf;
	}

	/**
	 * Returns true if tableConf is set.
	 */
	public boolean isSetTableConf() {
		// An empty list counts as unset, the same as null.
		return ((this.tableConf != null) && (!this.tableConf.isEmpty()));
	}

	/**
	 * Unsets the value of the tableConf property.
	 */
	public void unsetTableConf() {
		// A list obtained before this call stays detached. The next getTableConf() creates a fresh
		// empty one.
		this.tableConf = null;
	}

	/**
	 * This table configuration overrides the local or the default table configuration. It is important to override each column definition in the corresponding column-id.
	 */
	public OverrideTableConf getOverrideTableConf() {
		return overrideTableConf;
	}

	/**
	 * Sets the value of the overrideTableConf property.
	 * 
	 */
	public void setOverrideTableConf(OverrideTableConf value) {
		// There is no unset method. Passing null clears the element.
		this.overrideTableConf = value;
	}

	/**
	 * Returns true if overrideTableConf is set.
	 */
	public boolean isSetOverrideTableConf() {
		return (this.overrideTableConf != null);
	}

	/**
	 * 
	 * <inputRepository> The 'column' element describes a column in a table. This element is mandatory.
	 * 
	 */
	public List<Column> getColumn() {
		// This uses the same lazy creation as getTableConf(). It is never null, and changes to the
		// returned list are the table's columns.
		if (column == null) {
			column = new ArrayList<Column>();
		}
		return this.column;
	}

	/**
	 * Returns true if column is set.
	 */
	public boolean isSetColumn() {
		// An empty column list reads as unset even though the element is marked required.
		return ((this.column != null) && (!this.column.isEmpty()));
	}

	/**
	 * Unsets the value of the column property.
	 */
	public void unsetColumn() {
		// This drops the list, so references taken earlier no longer affect this table.
		this.column = null;
	}

	/**
	 * Defines whether the table will try to activate the selected cell as cell editor after double click. If set to true, the click will activate a row action if available.
	 */
	public boolean isDoubleClickDefault() {
		// This unboxes the wrapper and throws NullPointerException when the attribute is absent or
		// was unset, so check isSetDoubleClickDefault() first.
		return doubleClickDefault;
	}

	/**
	 * Sets the value of the doubleClickDefault property.
	 * 
	 */
	public void setDoubleClickDefault(boolean value) {
		// The parameter is primitive, so a setter never stores null. Only
		// unsetDoubleClickDefault() clears the value.
		this.doubleClickDefault = value;
	}

	/**
	 * Returns true if doubleClickDefault is set.
	 */
	public boolean isSetDoubleClickDefault() {
		return (this.doubleClickDefault != null);
	}

	/**
	 * Unsets the value of the doubleClickDefault property.
	 */
	public void unsetDoubleClickDefault() {
		this.doubleClickDefault = null;
	}

	/**
	 * Determines whether or not the table content can be modified.
	 */
	public boolean isEditable() {
		// This throws NullPointerException if editable is not set.
		return editable;
	}

	/**
	 * Sets the value of the editable property.
	 * 
	 */
	public void setEditable(boolean value) {
		this.editable = value;
	}

	/**
	 * Returns true if editable is set.
	 */
	public boolean isSetEditable() {
		return (this.editable != null);
	}

	/**
	 * Unsets the value of the editable property.
	 */
	public void unsetEditable() {
		this.editable = null;
	}

	/**
	 * Defines the height of a row in table.
	 */
	public int getRowHeight() {
		// This throws NullPointerException if rowHeight is not set.
		return rowHeight;
	}

	/**
	 * Sets the value of the rowHeight property.
	 * 
	 */
	public void setRowHeight(int value) {
		// No range check is done, so zero or negative values are stored as given.
		this.rowHeight = value;
	}

	/**
	 * Returns true if rowHeight is set.
	 */
	public boolean isSetRowHeight() {
		return (this.rowHeight != null);
	}

	/**
	 * Unsets the value of the rowHeight property.
	 */
	public void unsetRowHeight() {
		this.rowHeight = null;
	}

	/**
	 * Defines the table's AutoResizeMode, i.e. which columns besides the clicked one should become smaller / larger.
	 */
	public AutoResizeModeEnum getAutoResizeMode() {
		return autoResizeMode;
	}

	/**
	 * Sets the value of the autoResizeMode property.
	 * 
	 */
	public void setAutoResizeMode(AutoResizeModeEnum value) {
		// There is no unset method. Pass null to clear the value.
		this.autoResizeMode = value;
	}

	/**
	 * Returns true if autoResizeMode is set.
	 */
	public boolean isSetAutoResizeMode() {
		return (this.autoResizeMode != null);
	}

	/**
	 * If this value is set to true, the linked PropertyGroup will be submitted (each time) when a cell in the table was double clicked.
	 */
	public boolean isSubmitOnDoubleClick() {
		// This throws NullPointerException if the value is unset, so check
		// isSetSubmitOnDoubleClick() first.
		return submitOnDoubleClick;
	}

	/**
	 * Sets the value of the submitOnDoubleClick property.
	 * 
	 */
	public void setSubmitOnDoubleClick(boolean value) {
		this.submitOnDoubleClick = value;
	}

	/**
	 * Returns true if submitOnDoubleClick is set.
	 */
	public boolean isSetSubmitOnDoubleClick() {
		return (this.submitOnDoubleClick != null);
	}

	/**
	 * Unsets the value of the submitOnDoubleClick property.
	 */
	public void unsetSubmitOnDoubleClick() {
		this.submitOnDoubleClick = null;
	}

	/**
	 * Refers to a Action object that will be used for the submit after double click. If this value does not exist, a global 'update' action will be used (if possible). If this value is set, the referenced Action object can be used for following xPDD functions: VID, UPG_VID.
	 */
	public String getSubmitOnDoubleClickActionId() {
		return submitOnDoubleClickActionId;
	}

	/**
	 * Sets the value of the submitOnDoubleClickActionId property.
	 * 
	 */
	public void setSubmitOnDoubleClickActionId(String value) {
		// This is independent of submitOnDoubleClick, so setting an id does not turn submitting
		// on.
		this.submitOnDoubleClickActionId = value;
	}

	/**
	 * Returns true if submitOnDoubleClickActionId is set.
	 */
	public boolean isSetSubmitOnDoubleClickActionId() {
		return (this.submitOnDoubleClickActionId != null);
	}

	/**
	 * A Table can have a reference to a PopupButtons list of a PropertyGroup. The buttons which are contained will be available in a context menu over the table. Each button defines the action which will be executed. The 'Abort', 'Logout', 'Configuration' and 'Info' buttons will be filtered. If no popup menu is defined in xPDD, it's possible to add additional table related buttons if they are available in the static definition file.
	 */
	public String getPopupButtonsRef() {
		return popupButtonsRef;
	}

	/**
	 * Sets the value of the popupButtonsRef property.
	 * 
	 */
	public void setPopupButtonsRef(String value) {
		// This holds only a reference name, which is not resolved or checked here. Pass null to
		// clear it.
		this.popupButtonsRef = value;
	}

	/**
	 * Returns true if popupButtonsRef is set.
	 */
	public boolean isSetPopupButtonsRef() {
		return (this.popupButtonsRef != null);
	}

	/**
	 * If this exists, the table configuration will be saved with the given key.
	 */
	public String getTableConfSaveKey() {
		return tableConfSaveKey;
	}

	/**
	 * Sets the value of the tableConfSaveKey property.
	 * 
	 */
	public void setTableConfSaveKey(String value) {
		this.tableConfSaveKey = value;
	}

	/**
	 * Returns true if tableConfSaveKey is set.
	 */
	public boolean isSetTableConfSaveKey() {
		return (this.tableConfSaveKey != null);
	}

	/**
	 * If set to true, the rows will be colored. This may depend on the value of previous row.
	 */
	public boolean isUseColoredRows() {
		// This throws NullPointerException if useColoredRows is not set.
		return useColoredRows;
	}

	/**
	 * Sets the value of the useColoredRows property.
	 * 
	 */
	public void setUseColoredRows(boolean value) {
		this.useColoredRows = value;
	}

	/**
	 * Returns true if useColoredRows is set.
	 */
	public boolean isSetUseColoredRows() {
		return (this.useColoredRows != null);
	}

	/**
	 * Unsets the value of the useColoredRows property.
	 */
	public void unsetUseColoredRows() {
		this.useColoredRows = null;
	}

	/**
	 * Defines which grid lines of the table will be visible.
	 */
	public TableGridEnum getGridLines() {
		return gridLines;
	}

	/**
	 * Sets the value of the gridLines property.
	 * 
	 */
	public void setGridLines(TableGridEnum value) {
		this.gridLines = value;
	}

	/**
	 * Returns true if gridLines is set.
	 */
	public boolean isSetGridLines() {
		return (this.gridLines != null);
	}

	/**
	 * Defines the width of the tooltips when someone deviated a row and hovers over the row.
	 */
	public int getTooltipWidth() {
		// This throws NullPointerException if tooltipWidth is not set.
		return tooltipWidth;
	}

	/**
	 * Sets the value of the tooltipWidth property.
	 * 
	 */
	public void setTooltipWidth(int value) {
		// No range check is done, so any int is stored as given.
		this.tooltipWidth = value;
	}

	/**
	 * Returns true if tooltipWidth is set.
	 */
	public boolean isSetTooltipWidth() {
		return (this.tooltipWidth != null);
	}

	/**
	 * Unsets the value of the tooltipWidth property.
	 */
	public void unsetTooltipWidth() {
		this.tooltipWidth = null;
	}

	/**
	 * Defines whether the selection before editing of a table cell is done or not.
	 */
	public boolean isSelectBeforeEdit() {
		// This throws NullPointerException if the value is unset. It returns only the stored flag,
		// and no forcing by cellSelection happens in this method.
		return selectBeforeEdit;
	}

	/**
	 * Sets the value of the selectBeforeEdit property.
	 * 
	 */
	public void setSelectBeforeEdit(boolean value) {
		this.selectBeforeEdit = value;
	}

	/**
	 * Returns true if selectBeforeEdit is set.
	 */
	public boolean isSetSelectBeforeEdit() {
		return (this.selectBeforeEdit != null);
	}

	/**
	 * Unsets the value of the selectBeforeEdit property.
	 */
	public void unsetSelectBeforeEdit() {
		this.selectBeforeEdit = null;
	}

	/**
	 * Enables the icon-view for this table for having it as an alternative to the table-view
	 */
	public boolean isIconViewEnabled() {
		// This throws NullPointerException if iconViewEnabled is not set.
		return iconViewEnabled;
	}

	/**
	 * Sets the value of the iconViewEnabled property.
	 * 
	 */
	public void setIconViewEnabled(boolean value) {
		this.iconViewEnabled = value;
	}

	/**
	 * Returns true if iconViewEnabled is set.
	 */
	public boolean isSetIconViewEnabled() {
		return (this.iconViewEnabled != null);
	}

	/**
	 * Unsets the value of the iconViewEnabled property.
	 */
	public void unsetIconViewEnabled() {
		this.iconViewEnabled = null;
	}

	/**
	 * The name of the column to be used as text-column for the icon-view.
	 */
	public String getIconViewTextCol() {
		return iconViewTextCol;
	}

	/**
	 * Sets the value of the iconViewTextCol property.
	 * 
	 */
	public void setIconViewTextCol(String value) {
		// This holds a column name that is not checked against the column list. The same applies
		// to the tooltip and icon column names below.
		this.iconViewTextCol = value;
	}

	/**
	 * Returns true if iconViewTextCol is set.
	 */
	public boolean isSetIconViewTextCol() {
		return (this.iconViewTextCol != null);
	}

	/**
	 * The name of the column to be used as tooltip-column for the icon-view.
	 */
	public String getIconViewTooltipCol() {
		return iconViewTooltipCol;
	}

	/**
	 * Sets the value of the iconViewTooltipCol property.
	 * 
	 */
	public void setIconViewTooltipCol(String value) {
		this.iconViewTooltipCol = value;
	}

	/**
	 * Returns true if iconViewTooltipCol is set.
	 */
	public boolean isSetIconViewTooltipCol() {
		return (this.iconViewTooltipCol != null);
	}

	/**
	 * The name of the column to be used as icon-column for the icon-view. The column must contain data of type 'path.to.my.image.png'.
	 */
	public String getIconViewIconCol() {
		return iconViewIconCol;
	}

	/**
	 * Sets the value of the iconViewIconCol property.
	 * 
	 */
	public void setIconViewIconCol(String value) {
		this.iconViewIconCol = value;
	}

	/**
	 * Returns true if iconViewIconCol is set.
	 */
	public boolean isSetIconViewIconCol() {
		return (this.iconViewIconCol != null);
	}

	/**
	 * The width of the cells used in the icon-view (leaving out the spacings without other elements).
	 */
	public int getIconViewCellWidth() {
		// This throws NullPointerException if the value is unset. The same applies to the other
		// icon-view size and spacing getters below.
		return iconViewCellWidth;
	}

	/**
	 * Sets the value of the iconViewCellWidth property.
	 * 
	 */
	public void setIconViewCellWidth(int value) {
		// No range check is done, so any int is stored as given. The same applies to the other
		// icon-view size and spacing setters.
		this.iconViewCellWidth = value;
	}

	/**
	 * Returns true if iconViewCellWidth is set.
	 */
	public boolean isSetIconViewCellWidth() {
		return (this.iconViewCellWidth != null);
	}

	/**
	 * Unsets the value of the iconViewCellWidth property.
	 */
	public void unsetIconViewCellWidth() {
		this.iconViewCellWidth = null;
	}

	/**
	 * The height of the cells used in the icon-view (leaving out the spacings without other elements).
	 */
	public int getIconViewCellHeight() {
		// This throws NullPointerException if iconViewCellHeight is not set.
		return iconViewCellHeight;
	}

	/**
	 * Sets the value of the iconViewCellHeight property.
	 * 
	 */
	public void setIconViewCellHeight(int value) {
		this.iconViewCellHeight = value;
	}

	/**
	 * Returns true if iconViewCellHeight is set.
	 */
	public boolean isSetIconViewCellHeight() {
		return (this.iconViewCellHeight != null);
	}

	/**
	 * Unsets the value of the iconViewCellHeight property.
	 */
	public void unsetIconViewCellHeight() {
		this.iconViewCellHeight = null;
	}

	/**
	 * The horizontal space between the most left cells and the 'JList' of the icon-view.
	 */
	public int getIconViewLeftCellSpacing() {
		// This throws NullPointerException if iconViewLeftCellSpacing is not set.
		return iconViewLeftCellSpacing;
	}

	/**
	 * Sets the value of the iconViewLeftCellSpacing property.
	 * 
	 */
	public void setIconViewLeftCellSpacing(int value) {
		this.iconViewLeftCellSpacing = value;
	}

	/**
	 * Returns true if iconViewLeftCellSpacing is set.
	 */
	public boolean isSetIconViewLeftCellSpacing() {
		return (this.iconViewLeftCellSpacing != null);
	}

	/**
	 * Unsets the value of the iconViewLeftCellSpacing property.
	 */
	public void unsetIconViewLeftCellSpacing() {
		this.iconViewLeftCellSpacing = null;
	}

	/**
	 * The horizontal space between the most right cells and the 'JList' of the icon-view.
	 */
	public int getIconViewRightCellSpacing() {
		// This throws NullPointerException if iconViewRightCellSpacing is not set.
		return iconViewRightCellSpacing;
	}

	/**
	 * Sets the value of the iconViewRightCellSpacing property.
	 * 
	 */
	public void setIconViewRightCellSpacing(int value) {
		this.iconViewRightCellSpacing = value;
	}

	/**
	 * Returns true if iconViewRightCellSpacing is set.
	 */
	public boolean isSetIconViewRightCellSpacing() {
		return (this.iconViewRightCellSpacing != null);
	}

	/**
	 * Unsets the value of the iconViewRightCellSpacing property.
	 */
	public void unsetIconViewRightCellSpacing() {
		this.iconViewRightCellSpacing = null;
	}

	/**
	 * If the icon-view is enabled and this flag is set to 'true', the text-value of a cell will be put into the tooltip of the cell. If the icon-view is enabled and this flag is set to 'false', the text-value of a cell will be put under the icon of the cell. If the icon-view is not enabled or the used text-column is not a String-type-column, this flag has no effect.
	 */
	public boolean isIconViewTextAsTooltip() {
		// This throws NullPointerException if the value is unset. The flag is stored and returned
		// even when the icon-view is disabled.
		return iconViewTextAsTooltip;
	}

	/**
	 * Sets the value of the iconViewTextAsTooltip property.
	 * 
	 */
	public void setIconViewTextAsTooltip(boolean value) {
		this.iconViewTextAsTooltip = value;
	}

	/**
	 * Returns true if iconViewTextAsTooltip is set.
	 */
	public boolean isSetIconViewTextAsTooltip() {
		return (this.iconViewTextAsTooltip != null);
	}

	/**
	 * Unsets the value of the iconViewTextAsTooltip property.
	 */
	public void unsetIconViewTextAsTooltip() {
		this.iconViewTextAsTooltip = null;
	}

	/**
	 * Determines which columns are used for grouping the rows of the table.
	 * 
	 * To define multiple columns use comma-separated values e.g.,"firstColumn,secondColumn" or "2,3" (use only of the above separators).
	 * 
	 * If referring to columns by index then the first column has index '1'.
	 * 
	 * If the referred column cannot be used for grouping (e.g. Boolean-column), it will be ignored.
	 */
	public String getGroupingColumns() {
		return groupingColumns;
	}

	/**
	 * Sets the value of the groupingColumns property.
	 * 
	 */
	public void setGroupingColumns(String value) {
		// Pass null to clear the value, since there is no unset method.
		this.groupingColumns = value;
	}

	/**
	 * Returns true if groupingColumns is set.
	 */
	public boolean isSetGroupingColumns() {
		return (this.groupingColumns != null);
	}

	/**
	 * The flag value of this field is used by the client code to indicate whether the sorting of a table supports groups.
	 * <p>
	 * By default groups are supported. In some scenarios a table may be set to be non groupable due to some functional constraints and flag should be set to true to reflect this at runtime.
	 */
	public boolean isGroupingLocked() {
		// This throws NullPointerException if groupingLocked is not set.
		return groupingLocked;
	}

	/**
	 * Sets the value of the groupingLocked property.
	 * 
	 */
	public void setGroupingLocked(boolean value) {
		this.groupingLocked = value;
	}

	/**
	 * Returns true if groupingLocked is set.
	 */
	public boolean isSetGroupingLocked() {
		return (this.groupingLocked != null);
	}

	/**
	 * Unsets the value of the groupingLocked property.
	 */
	public void unsetGroupingLocked() {
		this.groupingLocked = null;
	}

	/**
	 * Defines if table's groups should remember their expansion states. A table that supports grouping will always expand all groups the first time they are presented.
	 * 
	 * For tables with multiple grouping levels and where expand all may not always be desirable set this flag value to true to save expansion states.
	 * 
	 * Expansion save order: first will be saved the expand state of the first level groups, then for each group in the first level will be saved the expansion state of their corresponding second level groups, ....
	 */
	public boolean isGroupingSaveExpansionStates() {
		// This throws NullPointerException if groupingSaveExpansionStates is not set.
		return groupingSaveExpansionStates;
	}

	/**
	 * Sets the value of the groupingSaveExpansionStates property.
	 * 
	 */
	public void setGroupingSaveExpansionStates(boolean value) {
		this.groupingSaveExpansionStates = value;
	}

	/**
	 * Returns true if groupingSaveExpansionStates is set.
	 */
	public boolean isSetGroupingSaveExpansionStates() {
		return (this.groupingSaveExpansionStates != null);
	}

	/**
	 * Unsets the value of the groupingSaveExpansionStates property.
	 */
	public void unsetGroupingSaveExpansionStates() {
		this.groupingSaveExpansionStates = null;
	}

	/**
	 * Defines how many levels of grouping should be expanded when the table is initialized e.g. all, none or only first level.
	 * 
	 * Ignored if {@link #isGroupingSaveExpansionStates() groupSaveExpansionStates} is set to <em>true</em> since in this case the save states will be used.
	 */
	public int getGroupingExpandLevels() {
		// This throws NullPointerException if the value is unset. The stored count is returned
		// whether or not saved expansion states take precedence.
		return groupingExpandLevels;
	}

	/**
	 * Sets the value of the groupingExpandLevels property.
	 * 
	 */
	public void setGroupingExpandLevels(int value) {
		this.groupingExpandLevels = value;
	}

	/**
	 * Returns true if groupingExpandLevels is set.
	 */
	public boolean isSetGroupingExpandLevels() {
		return (this.groupingExpandLevels != null);
	}

	/**
	 * Unsets the value of the groupingExpandLevels property.
	 */
	public void unsetGroupingExpandLevels() {
		this.groupingExpandLevels = null;
	}

	/**
	 * Determines whether the table grouping will also sort the rows inside of a group. An unsorted result can be useful if we want to maintain the current sort order, for example to get a cluster of "identical" rows from the table (imagine a table without sorting columns but with at the same time grouping by le_id - this way we can just click on one row and see all the rows belonging to the same link.
	 * 
	 * If set to true, the grouped table will preserve current sort order and the outcome of sorting a grouped table may be surprising to users.
	 * 
	 * If the {@link #isGroupingLocked()} flag is set then this flag has no effect.
	 */
	public boolean isGroupingUnsorted() {
		// This throws NullPointerException if the value is unset. It is returned as stored even
		// when groupingLocked is true.
		return groupingUnsorted;
	}

	/**
	 * Sets the value of the groupingUnsorted property.
	 * 
	 */
	public void setGroupingUnsorted(boolean value) {
		this.groupingUnsorted = value;
	}

	/**
	 * Returns true if groupingUnsorted is set.
	 */
	public boolean isSetGroupingUnsorted() {
		return (this.groupingUnsorted != null);
	}

	/**
	 * Unsets the value of the groupingUnsorted property.
	 */
	public void unsetGroupingUnsorted() {
		this.groupingUnsorted = null;
	}

	/**
	 * Defines the type id of the context menu which shall be used for the table. If no info exists, the default context menu for the table is used.
	 *
	 * The <tt>tocaMenuType</tt> can also be used with the TOCA version of LANBETO.
	 */
	public String getTocaMenuType() {
		return tocaMenuType;
	}

	/**
	 * Sets the value of the tocaMenuType property.
	 * 
	 */
	public void setTocaMenuType(String value) {
		// There is no unset method. Pass null to clear the value.
		this.tocaMenuType = value;
	}

	/**
	 * Returns true if tocaMenuType is set.
	 */
	public boolean isSetTocaMenuType() {
		return (this.tocaMenuType != null);
	}

	/**
	 * Refers to an Action object that will be used for the submit when the cut shortcut is used.
	 *
	 * The action will be performed only if the focus is inside of the table.
	 *
	 * If this value is set, the referenced Action object can be used for following xPDD functions: VAB.
	 */
	public String getSubmitOnCutActionId() {
		return submitOnCutActionId;
	}

	/**
	 * Sets the value of the submitOnCutActionId property.
	 * 
	 */
	public void setSubmitOnCutActionId(String value) {
		// The cut, copy and paste action ids are stored independently of each other. Pass null to
		// clear any of them.
		this.submitOnCutActionId = value;
	}

	/**
	 * Returns true if submitOnCutActionId is set.
	 */
	public boolean isSetSubmitOnCutActionId() {
		return (this.submitOnCutActionId != null);
	}

	/**
	 * Refers to an Action object that will be used for the submit when the <tt>Ctrl+C</tt> shortcut is used. If this value does not exist, a global 'copy' action will be used (if possible).
	 *
	 * The action will be performed only if the focus is inside of the table.
	 *
	 * If this value is set, the referenced Action object can be used for following xPDD functions: VAB.
	 */
	public String getSubmitOnCopyActionId() {
		return submitOnCopyActionId;
	}

	/**
	 * Sets the value of the submitOnCopyActionId property.
	 * 
	 */
	public void setSubmitOnCopyActionId(String value) {
		this.submitOnCopyActionId = value;
	}

	/**
	 * Returns true if submitOnCopyActionId is set.
	 */
	public boolean isSetSubmitOnCopyActionId() {
		return (this.submitOnCopyActionId != null);
	}

	/**
	 * Refers to an Action object that will be used for the submit when the <tt>Ctrl+V</tt> shortcut is used. If this value does not exist, a global 'paste' action will be used (if possible).
	 *
	 * The action will be performed only if the focus is inside of the table.
	 *
	 * If this value is set, the referenced Action object can be used for following xPDD functions: VAB.
	 */
	public String getSubmitOnPasteActionId() {
		return submitOnPasteActionId;
	}

	/**
	 * Sets the value of the submitOnPasteActionId property.
	 * 
	 */
	public void setSubmitOnPasteActionId(String value) {
		this.submitOnPasteActionId = value;
	}

	/**
	 * Returns true if submitOnPasteActionId is set.
	 */
	public boolean isSetSubmitOnPasteActionId() {
		return (this.submitOnPasteActionId != null);
	}

	/**
	 * Required if submitOnPasteActionId is set.
	 */
	public ClipboardTypeEnum getSubmitOnPasteClipboardType() {
		return submitOnPasteClipboardType;
	}

	/**
	 * Sets the value of the submitOnPasteClipboardType property.
	 * 
	 */
	public void setSubmitOnPasteClipboardType(ClipboardTypeEnum value) {
		// Setting this does not check whether submitOnPasteActionId is set, and it can be cleared
		// by passing null.
		this.submitOnPasteClipboardType = value;
	}

	/**
	 * Returns true if submitOnPasteClipboardType is set.
	 */
	public boolean isSetSubmitOnPasteClipboardType() {
		return (this.submitOnPasteClipboardType != null);
	}

	/**
	 * Defines whether table defines cells by columns and rows instead of rows only.
	 *
	 * If set to <tt>true</tt>, the {@link #setSelectBeforeEdit(boolean) selectBeforeEdit} flag will also be set to <tt>true</tt> (no matter what is set in the xPDD config).
	 */
	public boolean isCellSelection() {
		// This throws NullPointerException if cellSelection is not set.
		return cellSelection;
	}

	/**
	 * Sets the value of the cellSelection property.
	 * 
	 */
	public void setCellSelection(boolean value) {
		// This only stores the flag. selectBeforeEdit keeps its own value in this object.
		this.cellSelection = value;
	}

	/**
	 * Returns true if cellSelection is set.
	 */
	public boolean isSetCellSelection() {
		return (this.cellSelection != null);
	}

	/**
	 * Unsets the value of the cellSelection property.
	 */
	public void unsetCellSelection() {
		this.cellSelection = null;
	}

	/**
	 * Defines whether autoEdit of table cell is done, and if yes then how.
	 * The <em>autoEdit</em> attribute is meaningful for the tables in cellSelection mode.<br>
	 * <ul>
	 * <li>autoEdit="true" Changes the state of the mouse cursor, making the text cursor hovering over the table cells visible.
	 *                     The first click on an unselected cell does not activate editing. A second click will immediately make the cell editable (with some latency).
	 * <li>autoEdit="false" The first click always selects the cell, and triggers the restoration of the saved DisplayRow.
	 *                      A second click will make the cell editable only after the latency interval is over.
	 * </ul>
	 *
	 * If not in cellSelection mode, the <em>autoEdit</em> flag is meaningless.
	 */
	public boolean isAutoEdit() {
		// This throws NullPointerException if the value is unset. It is returned as stored outside
		// cellSelection mode as well.
		return autoEdit;
	}

	/**
	 * Sets the value of the autoEdit property.
	 * 
	 */
	public void setAutoEdit(boolean value) {
		this.autoEdit = value;
	}

	/**
	 * Returns true if autoEdit is set.
	 */
	public boolean isSetAutoEdit() {
		return (this.autoEdit != null);
	}

	/**
	 * Unsets the value of the autoEdit property.
	 */
	public void unsetAutoEdit() {
		this.autoEdit = null;
	}

	/**
	 * Defines if cell values can be dragged via drag&drop.
	 * The feature is in effect only if {@link #setCellSelection(boolean) cellSelection} is set to <tt>true</tt>.
	 *
	 * If not in cellSelection mode, the flag is meaningless.
	 */
	public boolean isDrag() {
		// This throws NullPointerException if the value is unset. It is returned as stored
		// whatever cellSelection holds.
		return drag;
	}

	/**
	 * Sets the value of the drag property.
	 * 
	 */
	public void setDrag(boolean value) {
		this.drag = value;
	}

	/**
	 * Returns true if drag is set.
	 */
	public boolean isSetDrag() {
		return (this.drag != null);
	}

	/**
	 * Unsets the value of the drag property.
	 */
	public void unsetDrag() {
		this.drag = null;
	}

	/**
	 * Defines the table drop compatibility. Possible values are:
	 * <ul>
	 * <li>all - Table will accept drop from any table from any session of the TSC client</li>
	 * <li>table - Table will accept drop only from tables registered with the same drop compatibility</li>
	 * <li>control - Table will accept drop only from it's controller</li>
	 * <li>own - Table will accept drop only from itself</li>
	 * </ul>
	 */
	public String getAllowedDropSources() {
		return allowedDropSources;
	}

	/**
	 * Sets the value of the allowedDropSources property.
	 * 
	 */
	public void setAllowedDropSources(String value) {
		// This is plain text, and the listed values are not checked here, so any string is kept.
		// Pass null to clear it.
		this.allowedDropSources = value;
	}

	/**
	 * Returns true if allowedDropSources is set.
	 */
	public boolean isSetAllowedDropSources() {
		return (this.allowedDropSources != null);
	}

	/**
	 * A table can have a dropActionId which may be used to refer to an action from the models actions if the data drop is done.
	 */
	public String getDropActionId() {
		return dropActionId;
	}

	/**
	 * Sets the value of the dropActionId property.
	 * 
	 */
	public void setDropActionId(String value) {
		// This holds an action name that is not resolved here. Pass null to clear it.
		this.dropActionId = value;
	}

	/**
	 * Returns true if dropActionId is set.
	 */
	public boolean isSetDropActionId() {
		return (this.dropActionId != null);
	}

	/**
	 * Determines whether to enable the search field above the table. If it should be visible, set this flag to <tt>true</tt>.
	 * <p>
	 * The table should have a search id string set in its configuration in order to show the search field.
	 */
	public boolean isEnableSearchField() {
		// This throws NullPointerException if enableSearchField is not set.
		return enableSearchField;
	}

	/**
	 * Sets the value of the enableSearchField property.
	 * 
	 */
	public void setEnableSearchField(boolean value) {
		this.enableSearchField = value;
	}

	/**
	 * Returns true if enableSearchField is set.
	 */
	public boolean isSetEnableSearchField() {
		return (this.enableSearchField != null);
	}

	/**
	 * Unsets the value of the enableSearchField property.
	 */
	public void unsetEnableSearchField() {
		this.enableSearchField = null;
	}

	/**
	 * This table configuration overrides the local or the default table configuration. It is important to override each column definition in the corresponding column-id.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "tableConf" })
	public static class OverrideTableConf {

		// Exactly one TableConf element is expected inside the wrapper, again under the
		// capitalized name. required affects only a generated schema.
		@XmlElement(name = "TableConf", required = true)
		protected TableConf tableConf;

		/**
		 * Gets the value of the tableConf property.
		 *
		 * @return possible object is {@link TableConf }
		 *
		 */
		public TableConf getTableConf() {
			return tableConf;
		}

		/**
		 * Sets the value of the tableConf property.
		 *
		 * @param value
		 *            allowed object is {@link TableConf }
		 *
		 */
		public void setTableConf(TableConf value) {
			// There is no unset method, so passing null clears the inner configuration.
			this.tableConf = value;
		}

		/**
		 * Returns true if tableConf is set.
		 */
		public boolean isSetTableConf() {
			return (this.tableConf != null);
		}

	}

}
