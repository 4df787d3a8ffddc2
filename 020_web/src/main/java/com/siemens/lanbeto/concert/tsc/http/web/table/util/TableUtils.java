package com.siemens.lanbeto.concert.tsc.http.web.table.util;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableCache;
import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableId;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.RowWrapper;
import com.siemens.lanbeto.concert.tsc.http.web.table.service.dto.JsonFromTo;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLColumns;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.dom4j.Element;

/**
 * Utility class for tables.
 */
public final class TableUtils {

    private static final String ELEMENT_ATTRIBUTE_NAME = "name";
    private static final String ELEMENT_ATTRIBUTE_INVISIBLE = "invisible";
    private static final String ELEMENT_ATTRIBUTE_VALUE_TRUE = "true";
    /**
     * The counter is seeded with the current time, so generated ids differ across restarts. The
     * first generated id uses the seed plus 1.
     */
    private static AtomicLong tableIndex = new AtomicLong(System.currentTimeMillis());

    private TableUtils() {
    }

    /**
     * Create a table layout rolename.
     *
     * @param superRolename
     *            the superRolename may be an empty String
     * @param tableName
     *            the table name
     * @return the complete table layout rolename.
     */
    public static String createTableRolename(String superRolename, String tableName) {

        // A null or empty super rolename gives the table name alone. For example, ("a", "b") gives
        // "a.b".
        if (superRolename == null || superRolename.isEmpty()) {
            return tableName;
        } else {
            return superRolename + "." + tableName;
        }
    }

    /**
     * Create the {@link WebTableId} from the given {@link XMLTableInput} and dialog id.
     *
     * @param table
     *            the given {@link XMLTableInput}
     * @param dialogId
     *            the dialog id
     * @return {@link WebTableId}
     */
    public static WebTableId createWebTableId(XMLTableInput table, String dialogId) {
        String id = table.getTableId();
        // The generated id is not stored on the table. Each call for a table without an id returns
        // a new id.
        if (id == null || id.isEmpty()) {
            id = createTableId(table);
        }
        return new WebTableId(id, table.getName(), dialogId);
    }

    /**
     * Add all row data to the table input. <br/>
     *
     * @param tableInput
     *            {@link XMLTableInput}. It's ok to pass 'null'. No rows are added if tableInput is null.
     * @param rows
     *            the rows. It's ok to pass 'null'; no rows are added if rows is null. Do not
     *            add null entries in the given <i>rows</i> list.
     */
    public static void addRowsToTable(XMLTableInput tableInput, List<RowWrapper> rows) {

        if (tableInput != null && rows != null) {
            XMLTableData xmlTableData = tableInput.getFirstTableData(true);
            // Tables marked dontSubmit get no rows. The visible-rows variant does not check this
            // flag.
            if (!xmlTableData.getDontSubmit()) {
                fillTableDataElement(xmlTableData.getDomElement(), rows);
            }
        }
    }

    /**
     * Add all data of visible columns to the table input. <br/>
     *
     * @param tableInput
     *            {@link XMLTableInput}. It's ok to pass 'null'. No rows are added if tableInput is null.
     * @param rows
     *            the rows. It's ok to pass 'null'; no rows are added if rows is null. Do not
     *            add null entries in the given <i>rows</i> list.
     */
    public static void addVisibleRowsDataToTable(XMLTableInput tableInput, List<RowWrapper> rows) {

        // A null anywhere in the table, its columns or its rows stops the copy silently. Rows
        // appended before that point stay in the table data.
        try {
            if (tableInput != null && rows != null) {
                XMLTableData xmlTableData = tableInput.getFirstTableData(true);
                Set<String> invisibleColumns = TableUtils.getInvisibleColumnNames(tableInput);
                fillVisibleTableDataElement(invisibleColumns, xmlTableData.getDomElement(), rows);
            }
        } catch (NullPointerException e) {
            // incomplete table data is ignored
        }
    }

    /**
     * Gets and removes any invisible columns (XMLColumn) from the table input.
     *
     * @param tableInput
     *            input
     * @return a not <tt>null</tt> Set of all invisible (column) names collected
     */
    public static Set<String> removeInvisibleColumns(XMLTableInput tableInput) {
        return getAndRemoveInvisibleColumnNames(tableInput, true);
    }

    /**
     * Gets any invisible columns (XMLColumn) from the table input. See {@link TableUtils#removeInvisibleColumns(XMLTableInput)}
     * for more information.
     *
     * @param tableInput
     *            input
     * @return a not <tt>null</tt> Set of all invisible (column) names collected
     */
    public static Set<String> getInvisibleColumnNames(XMLTableInput tableInput) {
        return TableUtils.getAndRemoveInvisibleColumnNames(tableInput, false);
    }

    /*
     * Iterates over all columns elements and collects the all invisible (column) names. If param 'remove' is true also
     * the columns from the tsc.xml are deleted.
     */
    private static Set<String> getAndRemoveInvisibleColumnNames(XMLTableInput tableInput, boolean remove) {

        Set<String> result = new HashSet<>();
        // Only direct children of each columns element are checked. The flag must equal "true"
        // exactly. An invisible element without a name is neither collected nor removed.
        for (XMLColumns columns : tableInput.getAllColumns()) {
            Iterator<Element> iterator = columns.getDomElement().elementIterator();
            while (iterator.hasNext()) {
                Element element = iterator.next();
                if (element.attribute(ELEMENT_ATTRIBUTE_INVISIBLE) != null
                        && ELEMENT_ATTRIBUTE_VALUE_TRUE.equals(element.attribute(ELEMENT_ATTRIBUTE_INVISIBLE).getValue())
                        && element.attribute(ELEMENT_ATTRIBUTE_NAME) != null) {
                    result.add(element.attribute(ELEMENT_ATTRIBUTE_NAME).getValue());
                    if (remove) {
                        // The element is removed through the iterator so the loop can go on over
                        // the remaining siblings.
                        iterator.remove();
                    }
                }
            }
        }
        return result;
    }

    /*
     * Create a table id from the {@link XMLTableInput}
     */
    private static String createTableId(XMLTableInput table) {
        // Ids have the form "<table name>-<counter>". The counter is shared by all tables.
        return table.getName() + "-" + tableIndex.incrementAndGet();
    }

    private static void fillVisibleTableDataElement(Set<String> invisibleColumns, Element tableDataDomElement, List<RowWrapper> rows) {

        if (tableDataDomElement != null) {
            for (RowWrapper rowWrapper : rows) {
                // Each row is copied before invisible cells are removed, so the source rows keep
                // all their cells.
                Element rowCopy = getVisibleRowDataAndRemoveInvisibleRowData(invisibleColumns, rowWrapper);
                tableDataDomElement.elements().add((Element) rowCopy.detach());
            }
        }
    }

    /*
     * Gets the visible row data and deletes invisible row data.
     */
    private static Element getVisibleRowDataAndRemoveInvisibleRowData(Set<String> invisibleColumns, RowWrapper rowWrapper) {

        Element rowDomElement = rowWrapper.getRow().getDomElement();
        Element rowCopy = rowDomElement.createCopy();
        Iterator<Element> iterator = rowCopy.elementIterator();
        while (iterator.hasNext()) {
            Element element = iterator.next();
            // Cells are matched by their name attribute. Cells without a name are always kept.
            if (element.attribute(ELEMENT_ATTRIBUTE_NAME) != null && invisibleColumns.contains(element.attribute(ELEMENT_ATTRIBUTE_NAME).getValue())) {
                iterator.remove();
            }
        }
        return rowCopy;
    }

    private static void fillTableDataElement(Element tableDataDomElement, List<RowWrapper> rows) {

        if (tableDataDomElement != null) {
            for (RowWrapper rowWrapper : rows) {
                Element rowDomElement = rowWrapper.getRow().getDomElement();
                Element rowCopy = rowDomElement.createCopy();
                // Copies are appended in list order after any existing children. The source rows
                // are left unchanged.
                tableDataDomElement.elements().add((Element) rowCopy.detach());
            }
        }
    }

    public static JsonFromTo createFromTo(String selectedNames, WebTableCache cache, boolean setDefaultSelectedNames) {
        JsonFromTo jsonFromTo = new JsonFromTo();
        List<JsonFromTo.FromTo> selection = new LinkedList<JsonFromTo.FromTo>();
        // Consecutive filtered indices of the same column are merged into ranges in the order the
        // names are given.
        // For example, indices 3, 4, 7 give [3..4] and [7..7], while 4, 3 give [4..4] and [3..3].
        if (selectedNames != null && selectedNames.length() > 0 && cache != null) {
            String[] selectedNamesArray = selectedNames.split(",");
            int start = -1;
            int end = -1;
            String column = null;
            String nameColumn = null;
            Map<String, Integer> filteredIndexMap = cache.getNameToFilteredIndexMap();
            // When no filtered index map exists yet, no ranges are returned. If requested, the
            // names are stored as the cache's default selection instead.
            if (filteredIndexMap == null) {
                if (selectedNames != null && selectedNames.length() > 0 && setDefaultSelectedNames) {
                    cache.setDefaultSelectedNames(selectedNames);
                }
            } else {
                for (String selectedName : selectedNamesArray) {
                    String row = selectedName;
                    if (cache.getTableInfo() != null && cache.getTableInfo().isCellSelection()) {
                        // With cell selection, a name of the form "row.column" is split, and only
                        // the row part is looked up. Names without exactly one dot are looked up
                        // whole.
                        String[] parts = selectedName.split("\\.");
                        if (parts.length == 2) {
                            row = parts[0];
                            nameColumn = parts[1];
                        }
                    }
                    Integer filteredOrderInt = filteredIndexMap.get(row);
                    // Names missing from the map are skipped and do not end the current range.
                    if (filteredOrderInt != null) {
                        int index = filteredOrderInt;
                        if (start == -1) {
                            start = index;
                            end = index;
                            column = nameColumn;
                        } else {
                            if (index == end + 1 && Objects.equals(nameColumn, column)) {
                                end++;
                            } else {
                                selection.add(new JsonFromTo.FromTo(start, end, column));
                                start = index;
                                end = index;
                                column = nameColumn;
                            }
                        }
                    }
                }
                if (start != -1) {
                    selection.add(new JsonFromTo.FromTo(start, end, column));
                }
            }
        }

        jsonFromTo.setSelection(selection);
        return jsonFromTo;
    }

    /**
     * Builds a dotted path from the root down to the node, skipping nodes without a name. For
     * example, "dlg", then an unnamed node, then "tbl" gives "dlg.tbl".
     */
    public static String getAbsoluteName(XmlBindBase xmlNode) {
        StringBuilder rolename = new StringBuilder();
        XmlBindBase xmlParent = xmlNode;
        while (xmlParent != null) {
            String name = xmlParent.getValueString("name");
            if (name != null && name.length() > 0) {
                if (rolename.length() > 0) {
                    rolename.insert(0, '.');
                    rolename.insert(0, name);
                } else {
                    rolename.append(name);
                }
            }
            xmlParent = xmlParent.getParent();
        }
        return rolename.toString();
    }

    /**
     * The search is depth-first and returns the first match. A child's subtree is searched before
     * that child's later siblings. The node passed in is not itself checked.
     */
    public static XmlBindBase findReferencingLayoutElement(XmlBindBase xmlNode, String rolename) {
        for (XmlBindBase xmlChild : xmlNode.getAllContent()) {
            String dialogDataElementRef = xmlChild.getValueString("dialogDataElementRef");
            if (dialogDataElementRef != null && dialogDataElementRef.equals(rolename)) {
                return xmlChild;
            }
            XmlBindBase xmlLayoutElement = findReferencingLayoutElement(xmlChild, rolename);
            if (xmlLayoutElement != null) {
                return xmlLayoutElement;
            }
        }
        return null;
    }

    public static boolean isLazyLoading(XMLTableInput tableInput) {
        // A missing lazyLoading value counts as false.
        if (tableInput.hasLazyLoading()) {
            return tableInput.getLazyLoading();
        }
        return false;
    }
}
