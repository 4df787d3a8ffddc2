package com.siemens.lanbeto.concert.tsc.http.web.table.gui;

import com.siemens.lanbeto.concert.framework.nls.NLSAccess;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.WebTableFullFilter;
import com.siemens.lanbeto.concert.tsc.http.web.table.filtering.FilteringEntry;
import com.siemens.lanbeto.concert.tsc.http.web.table.filtering.GlobalFilteringEntry;
import com.siemens.lanbeto.concert.tsc.http.web.table.grouping.ColumnGrouping;
import com.siemens.lanbeto.concert.tsc.http.web.table.sorting.SortingEntry;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSubTreeInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTreeInput;

import java.util.Calendar;
import java.util.Map;

/**
 * Builder for tree, which contains description of used filter in WebTableCache.
 */
public class FilterTreeBuilder {

    /** Instance of NLS access. */
    private static NLSAccess nls = NLSAccess.getNLSAccess();


    /**
     * Fills the tree, which should display filter detail, using the filter defined by parameter 'filter'.
     * Note that the filter tree is new one - it is supposed the old one is removed already from the dialog.
     * @param filterTree Tree into which all filter details have to be filled.
     * @param filter Web table filter, which should be used as an source of the data for the tree.
     */
    public void createFilterTreeContent(XMLTreeInput filterTree, WebTableFullFilter filter) {
        // A null filter leaves the tree without any nodes, so the filter panel stays empty instead
        // of failing.
        if (filter != null) {
            // Nodes appear in the order they are appended: start, end and locale first, then the
            // filter, sorting and grouping sub-trees.
            appendNode(filterTree, "WebTableCache.list.label.start", Integer.valueOf(filter.getStartIndex()));
            appendNode(filterTree, "WebTableCache.list.label.end", Integer.valueOf(filter.getEndIndex()));
            appendNode(filterTree, "WebTableCache.list.label.locale", filter.getLocale());
            appendFilterSubTree(filterTree, filter);
            appendSortingSubTree(filterTree, filter);
            appendGroupingSubTree(filterTree, filter);
        }
    }

    /**
     * Fills out the sub tree node which contains part of the filter, which is common
     * in all other filter, and which can be applied on any table.
     * @param tree Tree for which sub-tree for general filters settings should be filled out.
     * @param filter Filter from which the general filter settings are taken.
     */
    private void appendFilterSubTree(XMLTreeInput tree, WebTableFullFilter filter) {
        // The heading node has no value, so it shows only its label. It is created even when there
        // are no global or column filters, so the section heading is always shown.
        XMLSubTreeInput subTree = appendNode(tree, "WebTableCache.node.label.filter", null);
        appendGlobalFilters(subTree, filter);
        appendColumnFilters(subTree, filter);
    }


    /**
     * All information about sorting is resolved here and saved as a sub-tree node.
     * @param tree Tree which should be filled out with sorting information.
     * @param filter Filter from which the sorting information should be get and set to tree node.
     */
    private void appendSortingSubTree(XMLTreeInput tree, WebTableFullFilter filter) {
        XMLSubTreeInput sortingSubTree = appendNode(tree, "WebTableCache.node.label.sorting", null);
        Map<String, SortingEntry> sortingEntries = filter.getAllSortEntries();
        // One child node per sorted column, in the map's key order, each with its direction and
        // mixed-mode flag as grandchildren.
        for (String columnName : sortingEntries.keySet()) {
            SortingEntry sortingEntry = sortingEntries.get(columnName);
            XMLSubTreeInput subTreeItem = appendNode(sortingSubTree, "WebTableCache.list.label.column", columnName);
            appendNode(subTreeItem, "WebTableCache.list.label.direction", sortingEntry.getSortDirection());
            appendNode(subTreeItem, "WebTableCache.list.label.mixed", Boolean.valueOf(sortingEntry.isMixedMode()));
        }
    }


    /**
     * Appends all information about grouping columns from filter to the tree.
     * @param tree Tree for which the information about grouping have to be set to sub tree.
     * @param filter Filter which should have be used for fill the tree.
     */
    private void appendGroupingSubTree(XMLTreeInput tree, WebTableFullFilter filter) {
        XMLSubTreeInput subTree = appendNode(tree, "WebTableCache.node.label.grouping", null);
        ColumnGrouping grouping = filter.getColumnGrouping();
        // The column list is turned into text with String.valueOf, so it shows in the list's own
        // toString form on a single node.
        appendNode(subTree, "WebTableCache.list.label.columns", grouping.getColumnsAsList());
    }

    /**
     * Adds column filter information as a new line item to the tree.
     * @param tree Tree where the information about column-filters have to be set as a sub-tree to the dialog tree.
     * @param filter Filter which should have be used for fill the tree.
     */
    private void appendColumnFilters(XMLSubTreeInput tree, WebTableFullFilter filter) {
        XMLSubTreeInput columnsSubTree = appendNode(tree, "WebTableCache.node.label.filter.columns", null);
        Map<String, FilteringEntry> filteringEntries = filter.getAllColumnFilterEntries();
        // One child node per filtered column, in the map's key order, each holding its text values
        // and exclude flag.
        for (String columnName : filteringEntries.keySet()) {
            FilteringEntry filteringEntry = filteringEntries.get(columnName);
            XMLSubTreeInput column = appendNode(columnsSubTree, "WebTableCache.list.label.column", columnName);
            appendNode(column, "WebTableCache.list.label.text", filteringEntry.getTextValues());
            appendNode(column, "WebTableCache.list.label.exclude", Boolean.valueOf(filteringEntry.isExcludeValues()));
        }
    }

    /**
     * Appends the tree sub-node with information about global filer.
     * @param tree Tree to be filled with information about global filter.
     * @param filter Filter which should have be used for fill the tree.
     */
    private void appendGlobalFilters(XMLSubTreeInput tree, WebTableFullFilter filter) {
        XMLSubTreeInput gloablFilterSubTree = appendNode(tree, "WebTableCache.node.label.filter.global", null);
        GlobalFilteringEntry globalFilter = filter.getGlobalFilterEntry();
        // Without a global filter, the global heading node is still appended but gets no children.
        if (globalFilter != null) {
            appendNode(gloablFilterSubTree, "WebTableCache.list.label.visible.columns", globalFilter.getVisibleColumnNames());
            appendNode(gloablFilterSubTree, "WebTableCache.list.label.text", globalFilter.getTextValue());
        }
    }

    /**
     * Appends a generic node into the tree; the node text is composed from text defined
     * by parameter 'nodeLabelKey', and value given by parameter 'nodeValue'.
     * @param tree Tree into which the node have to be added.
     * @param nodeLabelKey Key for retrieving of the text, which should be used as a label
     *           for add node (for NLS).
     * @param nodeValue Value, which has to be appended to the node.
     * @return Instance of the node, which have been created and returned
     */
    private XMLSubTreeInput appendNode(XMLTreeInput tree, String nodeLabelKey, Object nodeValue) {
        // Every node is appended to the end of its parent, so call order decides display order.
        XMLSubTreeInput result = tree.appendSubTreeInput();
        setNodeInfo(result, nodeLabelKey, nodeValue);
        return result;
    }

    /**
     * Appends a generic node into the sub-tree; the node text is composed from text defined
     * by parameter 'nodeLabelKey', and value given by parameter 'nodeValue'.
     * @param subTree Sub-tree into which the node have to be added.
     * @param nodeLabelKey Key for retrieving of the text, which should be used as a label
     *           for add node (for NLS).
     * @param nodeValue Value, which has to be appended to the node.
     * @return Instance of the node, which have been created and returned
     */
    private XMLSubTreeInput appendNode(XMLSubTreeInput subTree, String nodeLabelKey, Object nodeValue) {
        XMLSubTreeInput result = subTree.appendSubTreeInput();
        setNodeInfo(result, nodeLabelKey, nodeValue);
        return result;
    }

    /**
     * Set label and text for the created sub-tree tree input element.
     * @param node Node for which the information should be set.
     * @param nodeLabelKey Key for retrieving of the text, which should be used as a label
     *           for add node (for NLS).
     * @param nodeValue Value which should be associated with the new created node.
     */
    private void setNodeInfo(XMLSubTreeInput node, String nodeLabelKey, Object nodeValue) {
        // Label and value are joined into the node text here; the name and submit flag are set on
        // the same node.
        node.setText(createResultText(nodeLabelKey, nodeValue));
        // The name is the label key plus the current time in milliseconds. Nodes with the same key
        // appended within one millisecond, such as several column nodes in one loop, get the same
        // name.
        node.setName(nodeLabelKey + Calendar.getInstance().getTimeInMillis());
        // The nodes are marked not to be submitted, so the tree is display only.
        node.setDontSubmit(true);
    }

    /**
     * Create NLS text for new node in filter tree; the text get created from text for 'nodeLabelKey' and
     * value given by 'nodeValue'.
     * @param nodeLabelKey Key for retrieving of the text, which should be used as a label
     *           for add node (for NLS).
     * @param nodeValue Value which should be associated with the new created node.
     * @return Full label text with NLS text and label text.
     */
    private String createResultText(String nodeLabelKey, Object nodeValue) {
        // The label is never null here, because getNlsString returns an empty string for a missing
        // key or text.
        StringBuilder result = new StringBuilder(getNlsString(nodeLabelKey));
        // A null value gives the label alone, with no trailing space.
        if (nodeValue != null) {
            result.append(" ");
            result.append(String.valueOf(nodeValue));
        }
        // Trimming removes the separator space when the label is empty. For example, an empty
        // label with value 5 gives "5", not " 5".
        return result.toString().trim();
    }

    /**
     * Simple getter for NLS connection.
     * @param key Key of the text to be looked up.
     * @return Result of search for text for given key.
     */
    private String getNlsString(String key) {
        // A null key skips the lookup and falls through to the empty string.
        String result = null;
        if (key != null) {
            result = nls.getNlsText(GUIConstants.NLS_FILE_NAME,
                                    GUIConstants.NLS_FOLDER_NAME,
                                    key);
        }
        // A missing text is mapped to an empty string, so callers never get null.
        if (result == null) {
            result = "";
        }
        return result;
    }
}
