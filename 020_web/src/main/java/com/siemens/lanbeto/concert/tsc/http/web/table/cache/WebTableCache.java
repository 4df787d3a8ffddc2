/*
 * Keeps the rows of one web table, keyed by row id in insertion order, and serves filtered, sorted
 * and grouped views of them. getRowsInternal runs filtering, sorting and grouping in that order.
 * It caches the result together with the filter that produced it, and a later filter with equal
 * filtering, sorting and grouping settings reuses that list. updateRows merges incoming rows,
 * renumbers them, and then either drops the cached view or rebuilds it. Each cached view also gets
 * a table mapping every view position to a row id and original index, which the selection,
 * cell-value and index methods read. Those methods therefore return null or empty results until a
 * view has been built or carried over by the copy constructor.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.cache;

import com.siemens.lanbeto.concert.tsc.http.web.table.common.RowWrapper;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.TableInfo;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.WebTableFullFilter;
import com.siemens.lanbeto.concert.tsc.http.web.table.filtering.FilterableIF;
import com.siemens.lanbeto.concert.tsc.http.web.table.filtering.FilteringProcessor;
import com.siemens.lanbeto.concert.tsc.http.web.table.grouping.GroupableIF;
import com.siemens.lanbeto.concert.tsc.http.web.table.grouping.GroupingProcessor;
import com.siemens.lanbeto.concert.tsc.http.web.table.service.dto.JsonCellValue;
import com.siemens.lanbeto.concert.tsc.http.web.table.service.dto.JsonFromTo;
import com.siemens.lanbeto.concert.tsc.http.web.table.sorting.SortableIF;
import com.siemens.lanbeto.concert.tsc.http.web.table.sorting.SortingProcessor;
import com.siemens.lanbeto.concert.tsc.http.web.table.util.TablePrint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the cached data of one table
 *
 */
public class WebTableCache {

    /**
     * Column heading under which toString prints each row's id next to its column values.
     */
    private static final String COL_ID = "#row-id#";
    /**
     * Lists longer than this appear in debug output as an item count only.
     */
    private static final int MAX_LIST_ITEMS_TO_LOG_IN_DEBUG = 100;

    /**
     * Pairs a row id with that row's position in originalData, so that positions in the filtered
     * view can be mapped back to rows.
     */
    public static class NameAndIndex {

        private String name;
        private int index;

        public NameAndIndex(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public String getName() {
            return name;
        }

        public int getIndex() {
            return index;
        }

        @Override
        public String toString() {
            return index + "-" + name;
        }

    }

    private static final Logger LOG = LoggerFactory.getLogger(WebTableCache.class);
    private final FilteringProcessor filteringProcessor = new FilteringProcessor();
    private final SortingProcessor sortingProcessor = new SortingProcessor();
    private final GroupingProcessor groupingProcessor = new GroupingProcessor();
    /**
     * Source rows keyed by row id; insertion order defines each row's index, and replacing an
     * existing key keeps its position.
     */
    private final LinkedHashMap<String, RowWrapper> originalData = new LinkedHashMap<>();
    /**
     * Rows last built for lastFilter; null means there is no valid view, which forces the next
     * filtered request to rebuild.
     */
    private List<RowWrapper> lastCachedData = null;
    /**
     * One height per row of lastCachedData, or null when row heights are constant or table info is
     * missing.
     */
    private int[] lastHeights = null;
    private WebTableFullFilter lastFilter = null;
    /**
     * Same length as lastCachedData; slot i describes row i of the view and stays null for
     * non-DATA rows.
     */
    private NameAndIndex[] lastCacheRowNameAndIndex = null;
    private TableInfo tableInfo = null;
    private Date timestamp = null;
    private WebTableId tableId;
    private String defaultSelectedNames;

    public WebTableCache() {
        this.timestamp = new Date();
    }

    /**
     * Starts with no rows and no cached view but keeps the old filter, position table and table
     * info, so lookups keep working against the old view until the next rebuild; the array
     * reference is shared with the old cache.
     */
    public WebTableCache(WebTableCache old) {
        this.timestamp = new Date();
        if (old != null) {
            this.lastCacheRowNameAndIndex = old.lastCacheRowNameAndIndex;
            this.lastFilter = old.lastFilter;
            this.tableInfo = old.tableInfo;
        }
    }

    public List<RowWrapper> getRows() {
        LOG.debug("Getting rows (without any filter)");
        // Returns a snapshot copy, so callers cannot alter the cache's row order.
        return new ArrayList<>(originalData.values());
    }

    /**
     * A null filter returns all rows unchanged; otherwise the cached or rebuilt view is passed
     * through limitRows, which may reduce it according to the filter.
     */
    public List<RowWrapper> getRows(WebTableFullFilter filter) {
        if (filter == null) {
            return getRows();
        }

        LOG.debug("Getting rows (with filter)");
        List<RowWrapper> tempList = getRowsInternal(filter);

        logList("Limiting rows [before]: ", tempList);
        List<RowWrapper> result = filteringProcessor.limitRows(tempList, filter);
        logList("Limiting rows [after]: ", result);

        return result;
    }

    public int getRowsCount() {
        LOG.debug("Getting row count (without any filter)");
        return originalData.size();
    }

    /**
     * Counts the whole filtered view, which is not passed through limitRows, so it can exceed the
     * size returned by getRows(filter).
     */
    public int getRowsCount(WebTableFullFilter filter) {
        if (filter == null) {
            return getRowsCount();
        }

        LOG.debug("Getting row count (with filter)");
        return getRowsInternal(filter).size();
    }

    /**
     * Indices are positions in originalData, not in the filtered view, and out-of-range values are
     * skipped. Example: with rows a, b, c, indices {2, 5, 0} give [c, a].
     */
    public List<String> getRowNames(int[] indices) {
        List<String> result = new ArrayList<>();
        if (indices != null && indices.length > 0) {
            List<RowWrapper> list = new ArrayList<>(originalData.values());
            for (int index : indices) {
                if (index >= 0 && index < list.size()) {
                    result.add(list.get(index).getRowId());
                }
            }
        }
        return result;
    }

    /**
     * Appends, for view positions from start (inclusive) to end (exclusive), each DATA row's id
     * and original index to the caller's lists; positions outside the view and non-DATA rows are
     * skipped.
     */
    public void addOriginIndicesAndNames(int start, int end, List<Integer> originalIndices, List<String> originalNames) {
        if (lastCacheRowNameAndIndex == null) {
            LOG.error("lastCacheRowNameAndIndex not set for table id " + tableId);
            return;
        }
        for (int index = start; index < end; index++) {
            if (index >= 0 && index < lastCacheRowNameAndIndex.length) {
                NameAndIndex ni = lastCacheRowNameAndIndex[index];
                if (ni != null) {
                    originalNames.add(ni.getName());
                    originalIndices.add(ni.getIndex());
                }
            }
        }
    }

    /**
     * Each range is inclusive at both ends and read against the last filtered view; ids are
     * collected in range order without duplicates.
     */
    public Set<String> getNamesFromSelection(List<JsonFromTo.FromTo> list) {
        Set<String> selectedNameSet = new LinkedHashSet<>();
        if (lastCacheRowNameAndIndex == null) {
            return selectedNameSet;
        }
        for (JsonFromTo.FromTo fromTo : list) {
            for (int index = fromTo.getMinIndex(); index <= fromTo.getMaxIndex(); index++) {
                if (index >= 0 && index < lastCacheRowNameAndIndex.length) {
                    NameAndIndex ni = lastCacheRowNameAndIndex[index];
                    if (ni != null) {
                        selectedNameSet.add(ni.getName());
                    }
                }
            }
        }
        return selectedNameSet;
    }

    /**
     * Maps each DATA row id to its position in the last filtered view; if an id occurs twice, its
     * last position wins.
     */
    public Map<String, Integer> getNameToFilteredIndexMap() {
        if (lastCacheRowNameAndIndex == null) {
            // this happens if there is no sorting/filtering active!
            LOG.error("lastCacheRowNameAndIndex = null for tableId " + tableId);
            return null;
        }

        int index = 0;
        Map<String, Integer> result = new HashMap<>();
        for (NameAndIndex item : lastCacheRowNameAndIndex) {
            if (item != null) {
                result.put(item.getName(), index);
            }
            index++;
        }

        return result;
    }

    /**
     * Positions are found in originalData order by a linear search per name; unknown names are
     * skipped, and an empty table or a null argument gives an empty array.
     */
    public int[] getRowIndexes(String... rowNames) {
        if (rowNames == null || originalData.keySet().isEmpty()) {
            return new int[0];
        }

        List<String> list = new ArrayList<>(originalData.keySet());
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < rowNames.length; i++) {
            int index = list.indexOf(rowNames[i]);
            if (index >= 0) {
                result.add(index);
            }
        }

        return toIntArray(result);
    }

    /**
     * Rows with a merge type are dispatched on it and rows without one are stored by id;
     * afterwards all rows are renumbered.
     */
    public void updateRows(List<RowWrapper> newRows, boolean updateFilteredRows) {
        if (newRows == null) {
            return;
        }

        for (RowWrapper row : newRows) {
            String mergeType = row.getRow().getMergeType();
            if (mergeType != null && !mergeType.isEmpty()) {
                processMergeTypeRow(row, mergeType);
            } else {
                createOrUpdateRow(row);
            }
        }
        updateRowIndex();

        // With updateFilteredRows the view is rebuilt at once for the last filter, because the
        // cleared lastCachedData makes getRowsInternal miss the cache; without it the view is only
        // dropped, and only when the batch is non-empty.
        if (updateFilteredRows) {
            if (lastFilter == null) {
                resetCachedData();
            } else {
                WebTableFullFilter filter = lastFilter;
                resetCachedData();
                getRowsInternal(filter);
            }
        } else if (newRows.size() > 0) {
            // check if at least one row was updated
            resetCachedData();
        }
    }

    /**
     * Renumbers rows from 0 in map order, so deleting b from rows a, b, c leaves a=0 and c=1.
     */
    private void updateRowIndex() {
        int index = 0;
        for (Map.Entry<String, RowWrapper> entry : originalData.entrySet()) {
            entry.getValue().setRowIndex(index++);
        }
    }

    /**
     * Returns a copy, which is empty when no view is cached.
     */
    public List<RowWrapper> getLastCachedData() {
        if (lastCachedData != null) {
            return new ArrayList<>(lastCachedData);
        }
        return new ArrayList<>();
    }

    public WebTableFullFilter getLastUsedFilter() {
        return lastFilter;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    /**
     * Returns a copy of the filtered, sorted and grouped rows; the result is cached for the given filter.
     */
    private List<RowWrapper> getRowsInternal(WebTableFullFilter filter) {
        // A cache hit needs equal filtering, sorting and grouping settings; other filter
        // properties are not compared, so requests differing only in them share one cached view.
        if (isDataForFilterCached(filter)) {
            return new ArrayList<>(lastCachedData);
        }

        // Grouping runs last, on rows that are already filtered and sorted.
        List<RowWrapper> tempList = new ArrayList<>(originalData.values());
        tempList = processFiltering(tempList, filter);
        tempList = processSorting(tempList, filter);
        tempList = processGrouping(tempList, filter);
        // Stores the list itself and returns a copy, so callers can modify the result without
        // touching the cache.
        updateCachedData(filter, tempList);

        return new ArrayList<>(lastCachedData);
    }

    private boolean isDataForFilterCached(WebTableFullFilter filter) {
        return isCachedData()
                && filteringEquals(lastFilter, filter)
                && sortingEquals(lastFilter, filter)
                && groupingEquals(lastFilter, filter);
    }

    /**
     * Objects.equals treats two null entries as equal, so two unset filters match.
     */
    private boolean filteringEquals(FilterableIF filter1, FilterableIF filter2) {
        return Objects.equals(filter1.getAllColumnFilterEntries(), filter2.getAllColumnFilterEntries())
                && Objects.equals(filter1.getGlobalFilterEntry(), filter2.getGlobalFilterEntry());
    }

    private boolean sortingEquals(SortableIF sortable1, SortableIF sortable2) {
        return Objects.equals(sortable1.getLocale(), sortable2.getLocale())
                && Objects.equals(sortable1.getAllSortEntries(), sortable2.getAllSortEntries());
    }

    private boolean groupingEquals(GroupableIF groupable1, GroupableIF groupable2) {
        return Objects.equals(groupable1.getColumnGrouping(), groupable2.getColumnGrouping());
    }

    private List<RowWrapper> processFiltering(List<RowWrapper> list, WebTableFullFilter filter) {
        logList("Filtering rows [before]: ", list);
        List<RowWrapper> result = filteringProcessor.filterRows(list, filter);
        logList("Filtering rows [after]: ", result);
        return result;
    }

    private List<RowWrapper> processSorting(List<RowWrapper> list, WebTableFullFilter filter) {
        logList("Sorting rows [before]: ", list);
        List<RowWrapper> result = sortingProcessor.sortRows(list, filter);
        logList("Sorting rows [after]: ", result);
        return result;
    }

    private List<RowWrapper> processGrouping(List<RowWrapper> list, WebTableFullFilter filter) {
        logList("Grouping rows [before]: ", list);
        // Grouping is the only step given tableInfo, which may be null at this point.
        List<RowWrapper> result = groupingProcessor.groupRows(list, filter, tableInfo);
        logList("Grouping rows [after]: ", result);
        return result;
    }

    private void resetCachedData() {
        lastCachedData = null;
    }

    /**
     * Rebuilds the position table and the heights from the new view in one pass. Example: view
     * [group row, row x with index 7] gives position table [null, 7-x].
     */
    private void updateCachedData(WebTableFullFilter filter, List<RowWrapper> data) {
        lastFilter = filter;
        lastCachedData = data;

        LOG.debug("Update lastCacheRowNameAndIndex for tableId " + tableId + ", size: " + data.size());
        lastCacheRowNameAndIndex = new NameAndIndex[data.size()];
        int index = 0;
        // Heights are kept only when table info is present and states that rows do not have
        // constant height.
        if (tableInfo == null) {
            LOG.warn("updateCachedData(): TableInfo is missing for table " + tableId);
            this.lastHeights = null;
        } else if (tableInfo.isConstRowHeight()) {
            this.lastHeights = null;
        } else {
            this.lastHeights = new int[data.size()];
        }
        for (int i = 0; i < data.size(); i++) {
            RowWrapper rw = data.get(i);
            if (rw.getRowType() == RowWrapper.Type.DATA) {
                lastCacheRowNameAndIndex[index] = new NameAndIndex(rw.getRowId(), rw.getRowIndex());
            }
            // index advances on every row, so it always equals i and slots stay aligned with view
            // positions.
            index++;
            if (lastHeights != null) {
                lastHeights[i] = rw.getRowHeight();
            }
        }
    }

    /**
     * Both fields must be set; updateRows clears only lastCachedData, which is enough to force a
     * rebuild.
     */
    private boolean isCachedData() {
        return lastFilter != null && lastCachedData != null;
    }

    /**
     * A delete of an unknown id changes nothing; deleteAll also removes rows added earlier in the
     * same batch; an unknown type is logged and its row ignored.
     */
    private void processMergeTypeRow(RowWrapper row, String mergeType) {
        switch (mergeType) {
            case "createOrUpdate":
                createOrUpdateRow(row);
                break;
            case "delete":
                originalData.remove(row.getRowId());
                break;
            case "deleteAll":
                originalData.clear();
                break;
            default:
                LOG.error("Row contains unknown merge type: " + mergeType);
                break;
        }
    }

    private int[] toIntArray(List<Integer> list) {
        int[] result = new int[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    /**
     * Replaces any row with the same id in place, keeping its position and thus its index.
     */
    private void createOrUpdateRow(RowWrapper row) {
        originalData.put(row.getRowId(), row);
    }

    /**
     * Checks the level first, so lists are not turned into strings when debug output is off.
     */
    private void logList(String text, List<RowWrapper> list) {
        if (LOG.isDebugEnabled()) {
            if (list.size() <= MAX_LIST_ITEMS_TO_LOG_IN_DEBUG) {
                LOG.debug(text + list);
            } else {
                LOG.debug(text + list.size() + " items");
            }
        }
    }

    @Override
    public String toString() {
        // Columns are gathered from every row before data is added; each row's values are copied,
        // so adding the id column leaves the row unchanged.
        TablePrint tp = new TablePrint(0);
        tp.addColumn(COL_ID);
        for (RowWrapper row : originalData.values()) {
            for (String colname : row.getColumnNames()) {
                tp.addColumn(colname);
            }
        }
        for (Map.Entry<String, RowWrapper> entry : originalData.entrySet()) {
            Map<String, String> valueCopy = new HashMap<>(entry.getValue().getColumnValues());
            valueCopy.put(COL_ID, entry.getKey());
            tp.addData(valueCopy);
        }
        return tp.toString();
    }

    public void setWebTableId(WebTableId tableId) {
        this.tableId = tableId;
    }

    public void setTableInfo(TableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }

    public TableInfo getTableInfo() {
        return tableInfo;
    }

    /**
     * Each requested index is a position in the last filtered view, but the row is read from
     * originalData by id. Rows deleted since the view was built are therefore skipped, as are
     * non-DATA positions and positions beyond the view.
     */
    public List<JsonCellValue> getCellValues(List<JsonCellValue> list) {
        if (lastCacheRowNameAndIndex == null || lastCacheRowNameAndIndex.length == 0) {
            return Collections.emptyList();
        }
        List<JsonCellValue> result = new ArrayList<>(list.size());
        for (JsonCellValue value : list) {
            int filteredIndex = value.getIndex();
            if (filteredIndex >= lastCacheRowNameAndIndex.length) {
                continue;
            }
            NameAndIndex nameAndIndex = lastCacheRowNameAndIndex[filteredIndex];
            if (nameAndIndex == null) {
                continue;
            }
            RowWrapper rowWrapper = originalData.get(nameAndIndex.getName());
            if (rowWrapper != null) {
                // The pseudo-column #rowName# returns the row id instead of a cell value; columns
                // without text produce no entry.
                if (value.getCol().equals("#rowName#")) {
                    result.add(new JsonCellValue(value.getIndex(), value.getCol(), rowWrapper.getRowId()));
                    continue;
                }
                String columnValueText = rowWrapper.getColumnValueText(value.getCol());
                if (columnValueText != null) {
                    result.add(new JsonCellValue(value.getIndex(), value.getCol(), columnValueText));
                }
            }
        }
        return result;
    }

    /**
     * Builds the index ranges of the selected names within the last cached data.
     */
    public JsonFromTo removeUnselectedNames(Set<String> selectedNameSet) {
        // Consecutive filtered indices of the same column are merged into ranges in set iteration
        // order. Example: names at 3, 4, 5, 9 give ranges 3-5 and 9-9. Names at 5 then 4 give two
        // separate ranges.
        if (lastCacheRowNameAndIndex == null) {
            return null;
        }
        // Positions come from the last filtered view, so names that are not in that view are
        // skipped below.
        Map<String, Integer> nameToFilteredIndexMap = getNameToFilteredIndexMap();
        int start = -1;
        int end = -1;
        String column = null;
        String rangeColumn = null;
        List<JsonFromTo.FromTo> selection = new LinkedList<>();
        for (String selectedName : selectedNameSet) {
            String row = selectedName;
            // In cell-selection tables each name has the form RowName.ColumnName; a name that does
            // not split into exactly two parts is looked up whole.
            if (tableInfo != null && tableInfo.isCellSelection()) {
                // we must cut the column: RowName.ColumnName
                String[] parts = selectedName.split("\\.");
                if (parts.length == 2) {
                    row = parts[0];
                    column = parts[1];
                }
            }
            Integer index = nameToFilteredIndexMap.get(row);
            if (index == null) {
                continue;
            }
            if (start == -1) {
                start = index;
                end = index;
                rangeColumn = column;
                continue;
            }
            if (index == end + 1 && Objects.equals(column, rangeColumn)) {
                end++;
                continue;
            }
            // 'index' does not follow the current range or has another column, so close this range
            // and start a new one
            selection.add(new JsonFromTo.FromTo(start, end, rangeColumn));
            start = index;
            end = index;
            rangeColumn = column;
        }
        // Closes the last open range; an empty or fully unmatched set gives a result with no
        // ranges rather than null.
        if (start != -1) {
            selection.add(new JsonFromTo.FromTo(start, end, rangeColumn));
        }
        return new JsonFromTo(selection);
    }

    public void setDefaultSelectedNames(String selectedNames) {
        this.defaultSelectedNames = selectedNames;
    }

    public String getDefaultSelectedNames() {
        return this.defaultSelectedNames;
    }

    /**
     * Returns the internal array itself, aligned with the positions of getLastCachedData.
     */
    public int[] getLastHeights() {
        return lastHeights;
    }
}
