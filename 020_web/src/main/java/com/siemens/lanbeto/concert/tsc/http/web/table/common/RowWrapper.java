package com.siemens.lanbeto.concert.tsc.http.web.table.common;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.http.web.table.util.SelectionListHelper;
import com.siemens.lanbeto.concert.tsc.http.web.table.util.TablePrint;
import com.siemens.lanbeto.concert.tsc.server.Util;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLColumns;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionList;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A WRAPPER AROUND ROW DATA WITH CORRESPONDING COLUMN INFO.
 */
public class RowWrapper {

    private final XMLRow row;
    private final XMLColumns columns;
    private final Map<String, XmlBindBase> columnMap;

    /** A MAP OF COLUMN VALUES FOR A GIVEN ROW; KEY IS A COLUMN NAME. */
    private final Map<String, String> columnValues;

    /** A MAP OF COLUMN TEXTS FOR A GIVEN ROW - USED FOR STATIC BITMAP INFORMATION. */
    private final Map<String, String> bitmapColumnTexts;

    /** A MAP OF COLUMN TYPES FOR A GIVEN ROW; KEY IS A COLUMN NAME; VALUE IS A COLUMN TYPE. */
    private final Map<String, String> columnTypes;

    /** A TYPE OF A ROW. USED FOR GROUPING MODES. DEFAULT ROW TYPE IS A DATA ROW. */
    private Type rowType;

    /** A STRING FLAG - IT CAN BE DIFFERENT FOR EVERY ROW; DEFAULT VALUE IS NULL. */
    private String visualizationFlag;

    /** A ROW INDEX. */
    private int rowIndex;

    /** A CUSTOMIZED ROW HEIGHT. */
    private int rowHeight;

    /** TABLE INFO. */
    private final TableInfo tableInfo;

    private static final String COL_ID = "#id#";

    public enum Type {
        DATA, GROUP
    }

    /**
     * CONSTRUCTOR WITH TABLE INFO.
     *
     * @param row ROW OF THE TABLE
     * @param columns COLUMN DETAILS
     * @param tableInfo TABLE INFO
     */
    public RowWrapper(XMLRow row, XMLColumns columns, TableInfo tableInfo) {
        // A NULL ROW IS REJECTED AT ONCE. COLUMNS ARE NOT CHECKED HERE, BUT INITROW DEREFERENCES
        // THEM.
        if (row == null) {
            throw new NullPointerException("Given row cannot be null!");
        }
        this.row = row;
        this.columns = columns;
        columnValues = new LinkedHashMap<>();
        columnTypes = new LinkedHashMap<>();
        bitmapColumnTexts = new LinkedHashMap<>();
        columnMap = new HashMap<>();
        rowType = Type.DATA;
        this.tableInfo = tableInfo;

        rowHeight = Util.getDefaultRowHeight();
        if (row.hasHeight()) {
            // THE DEFAULT HEIGHT IS A LOWER BOUND. IF THE DEFAULT IS 20, A ROW HEIGHT OF 15 GIVES
            // 20 AND A ROW HEIGHT OF 30 GIVES 30.
            rowHeight = Math.max(rowHeight, row.getHeight());
        }

        // THE MAPS MUST BE CREATED BEFORE THIS CALL, BECAUSE INITROW FILLS THEM.
        initRow();
    }

    /**
     * CONSTRUCTOR DEFAULTING TO A NULL TABLE INFO.
     *
     * @param row ROW OF THE TABLE
     * @param columns COLUMN DETAILS
     */
    public RowWrapper(XMLRow row, XMLColumns columns) {
        this(row, columns, null);
    }

    /**
     * RETURN A ROW TYPE.
     *
     * @return A ROW TYPE
     */
    public Type getRowType() {
        return rowType;
    }

    /**
     * SET A ROW TYPE.
     *
     * @param rowType A ROW TYPE
     */
    public void setRowType(Type rowType) {
        this.rowType = rowType;
    }

    /**
     * RETURN VISUALIZATION FLAG OF THIS ROW; THIS FLAG IS NULL by DEFAULT.
     *
     * @return VISUALIZATION FLAG OF THIS ROW; THIS FLAG IS NULL by DEFAULT.
     */
    public String getVisualizationFlag() {
        return visualizationFlag;
    }

    /**
     * SET NEW VISUALIZATION FLAG FOR THIS ROW.
     *
     * @param visualizationFlag NEW VISUALIZATION FLAG FOR THIS ROW
     */
    public void setVisualizationFlag(String visualizationFlag) {
        this.visualizationFlag = visualizationFlag;
    }

    /**
     * Returns all column names of this row
     *
     * @return all column names of this row
     */
    public Set<String> getColumnNames() {
        // THE NAMES KEEP THE ORDER OF THE COLUMN DEFINITIONS, BECAUSE COLUMNTYPES IS A
        // LINKEDHASHMAP.
        return columnTypes.keySet();
    }

    /**
     * Returns the value text of the given column
     *
     * @param columnName the column name
     * @return the value text of the given column
     */
    public String getColumnValueText(String columnName) {
        return columnValues.get(columnName);
    }

    /**
     * RETURN A TEXT ASSIGNED TO A STATIC BITMAP CELL. IF THIS COLUMN IS NOT STATIC BITMAP, THEN RETURN NULL.
     *
     * @param columnName THE COLUMN NAME
     * @return TEXT ASSIGNED TO A STATIC BITMAP, IF EXISTS
     */
    public String getBitmapColumnText(String columnName) {
        if ("staticBitmap".equals(getColumnType(columnName))) {
            return bitmapColumnTexts.get(columnName);
        } else {
            return null;
        }
    }

    /**
     * Returns all column values of this row
     *
     * @return an unmodifiable map of column values of this row
     */
    public Map<String, String> getColumnValues() {
        return Collections.unmodifiableMap(columnValues);
    }

    public String getColumnType(String columnName) {
        return columnTypes.get(columnName);
    }

    public XmlBindBase getColumn(String columnName) {
        return columnMap.get(columnName);
    }

    /**
     * Returns a row id
     *
     * @return a row id
     */
    public String getRowId() {
        return row.getName();
    }

    public XMLRow getRow() {
        return row;
    }

    private void initRow() {
        // THE NAME MUST BE SET FIRST. GETROWID, HASHCODE AND EQUALS ALL DEPEND ON IT.
        checkRowName();

        List<XmlBindBase> columnsList = Arrays.asList(columns.getAllBaseContent());
        for (XmlBindBase column : columnsList) {
            String columnAttrName = column.getValueString("name");

            String columnType = column.getTagName();
            // EVERY COLUMN GETS A TYPE, EVEN WITHOUT A MATCHING CELL. SUCH COLUMNS HAVE A TYPE BUT
            // NO VALUE. IF TWO COLUMNS SHARE A NAME, THE LATER ONE WINS.
            columnTypes.put(columnAttrName, columnType);
            columnMap.put(columnAttrName, column);

            // find particular input
            XmlBindBase cell = null;
            // CELLS ARE MATCHED TO COLUMNS BY NAME, AND THE FIRST MATCHING CELL WINS. CELLS
            // WITHOUT A MATCHING COLUMN ARE IGNORED.
            for (XmlBindBase cellInput : row.getAllBaseContent()) {
                String cellAttrName = cellInput.getValueString("name");
                if (Objects.equals(columnAttrName, cellAttrName)) {
                    cell = cellInput;
                    break;
                }
            }
            // if input is found - initialize it!
            if (cell != null) {
                initCellInput(cell, column);
            }
        }

    }

    private void checkRowName() {
        // check, if a row name is empty
        String rowName = row.getName();
        if (rowName == null || rowName.isEmpty()) {
            // create a name
            rowName = System.currentTimeMillis() + "-" + row.hashCode();
            row.setName(rowName);
        }
    }

    private void initCellInput(XmlBindBase input, XmlBindBase column) {
        String columnType = column.getTagName();

        // initialize concrete STRING representation
        if ("selectionList".equals(columnType)) {
            initSelectionList(input, column);
        } else if ("staticBitmap".equals(columnType)) {
            initStaticBitmap(input, column);
        } else if ("staticText".equals(columnType) || "textInput".equals(columnType)) {
            initStaticTextOrTextInput(input, column);
        } else {
            // other input types - use generic type transfer
            initInputOtherTypes(input, column);
        }
    }

    private void initSelectionList(XmlBindBase input, XmlBindBase column) {
        XMLSelectionList dataColumn = new XMLSelectionList(column);
        XMLSelectionList cellValue = new XMLSelectionList(input);

        // FOR SELECTION LISTS, THE DISPLAYED TEXT OF THE SELECTED ITEM IS STORED AS THE VALUE, NOT
        // THE RAW CELL VALUE.
        String text = SelectionListHelper.getSelectedItemText(dataColumn, cellValue);

        putItemToValueAndTypeMaps(column.getValueString("name"), text, "selectionList");
    }

    private void initStaticBitmap(XmlBindBase input, XmlBindBase column) {
        String value = input.getValueString("value");
        String text = input.getValueString("text");
        String columnName = column.getValueString("name");

        // put staticBitmap CONTENT
        putItemToValueAndTypeMaps(columnName, value, column.getTagName());

        // THE TEXT IS KEPT APART FROM THE VALUE. GETBITMAPCOLUMNTEXT RETURNS IT ONLY FOR STATIC
        // BITMAP COLUMNS.
        bitmapColumnTexts.put(columnName, text);
    }

    private void initStaticTextOrTextInput(XmlBindBase input, XmlBindBase column) {
        String value = input.getValueString("value");
        String columnName = column.getValueString("name");

        // put the text AS VALUE
        putItemToValueAndTypeMaps(columnName, value, column.getTagName());
    }

    private void initInputOtherTypes(XmlBindBase input, XmlBindBase column) {
        String value = input.getValueString("value");
        putItemToValueAndTypeMaps(column.getValueString("name"), value, column.getTagName());
    }

    private void putItemToValueAndTypeMaps(String columnName, String columnValue, String columnType) {
        columnValues.put(columnName, columnValue);
        columnTypes.put(columnName, columnType);
    }

    @Override
    public int hashCode() {
        int prime = 67;
        int hash = 3;
        // USES THE SAME FIELDS AS EQUALS. ROW TYPE, FLAG, INDEX AND HEIGHT ARE LEFT OUT OF BOTH,
        // SO CHANGING THEM DOES NOT AFFECT SET MEMBERSHIP.
        hash = prime * hash + Objects.hashCode(this.columnValues) + Objects.hashCode(this.columnTypes);

        if (this.getRowId() != null) {
            hash = prime * hash + Objects.hashCode(this.getRowId());
        }

        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // COMPARING BY EXACT CLASS MEANS A SUBCLASS INSTANCE NEVER EQUALS A PLAIN ROWWRAPPER.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final RowWrapper other = (RowWrapper) obj;

        if (!Objects.equals(this.getRowId(), other.getRowId())) {
            return false;
        }
        return Objects.equals(this.columnValues, other.columnValues) && Objects.equals(this.columnTypes, other.columnTypes);
    }

    @Override
    public String toString() {
        TablePrint tp = new TablePrint(0);

        // THE ID COLUMN IS ADDED FIRST, SO IT IS PRINTED BEFORE THE DATA COLUMNS.
        tp.addColumn(COL_ID);
        for (String colname : getColumnNames()) {
            tp.addColumn(colname);
        }
        Map<String, String> map = new HashMap<String, String>(getColumnValues());

        map.put(COL_ID, getRow().getName());

        tp.addData(map);

        return tp.toString();
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public int getRowHeight() {
        return rowHeight;
    }

}
