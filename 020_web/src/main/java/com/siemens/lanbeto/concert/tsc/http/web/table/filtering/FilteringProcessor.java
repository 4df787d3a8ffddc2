/*
 * Narrows a list of table rows by the column and global filters of a FilterableIF, and cuts a page
 * out of a list using a PageableIF's start and end indexes. filterRows handles null input and then
 * picks one of three strategies by which filters are present: column filters only, the global
 * filter only, or both. A row passes column filtering only if every filtered column accepts its
 * cell text. It passes global filtering if at least one visible column's text matches the global
 * entry. Filtering builds new lists, while limitRows returns a view of its input.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.filtering;

import com.siemens.lanbeto.concert.tsc.http.web.table.common.RowWrapper;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Applies filtering and limiting on collection of rows
 */
public class FilteringProcessor {

    private static final Logger LOG = LoggerFactory.getLogger(FilteringProcessor.class);

    public FilteringProcessor() {
    }

    /**
     * Null rows give a new, empty, mutable list. A null filter, or a filter with neither kind of
     * entry, gives back the same list object, not a copy.
     */
    public List<RowWrapper> filterRows(List<RowWrapper> rows, FilterableIF filter) {
        LOG.debug("Filtering rows");

        if (rows == null) {
            LOG.debug("No rows to filter");
            return new LinkedList<RowWrapper>();
        }

        if (filter == null) {
            LOG.debug("No filter is provided");
            return rows;
        }

        return filterRowsInternal(rows, filter);
    }
    
    /**
     * The end index is inclusive and is turned into an exclusive bound capped at the list size.
     * Example: start 10 and end 19 on 100 rows give subList(10, 20), which is ten rows; on 15 rows
     * they give subList(10, 15). Null or empty input returns the immutable empty list, and a null
     * paging returns the input unchanged.
     */
    public List<RowWrapper> limitRows(List<RowWrapper> rows, PageableIF paging) {
        LOG.debug("Reducing (limiting) rows");

        if (rows == null || rows.size() == 0) {
            LOG.debug("No rows to limit");
            return Collections.emptyList();
        }
        
        if (paging == null) {
            LOG.debug("No paging is provided");
            return rows;
        }
        
        int startIndex = paging.getStartIndex();
        int endIndex = rows.size();
        if (paging.getEndIndex() < Integer.MAX_VALUE) {
            // Original value COULD be += 1 - but such operation produces overflow when paging.getEndIndex() == Integer.MAX_VALUE
            endIndex = Math.min(rows.size(), paging.getEndIndex() + 1);
        }
        
        // A start beyond the capped end, such as start 20 on 15 rows, yields an empty list instead
        // of reaching subList.
        if (startIndex > endIndex) {
            return Collections.<RowWrapper>emptyList();
        }
        
        // subList is a view backed by rows, so the page reflects that list and depends on it not
        // being structurally changed while the page is in use.
        return rows.subList(startIndex, endIndex);
    }

    private List<RowWrapper> filterRowsInternal(List<RowWrapper> rows, FilterableIF filter) {
        // Column filtering is on when the map has any entry; global filtering is on when the
        // global entry is non-null.
        boolean isColumnFiltering = !filter.getAllColumnFilterEntries().isEmpty();
        boolean isGlobalFiltering = filter.getGlobalFilterEntry() != null;

        if (isColumnFiltering && isGlobalFiltering) {
            LOG.debug("Filtering according to columns and global filters");
            return filterColumnsAndGlobal(rows, filter);
        } else if (isColumnFiltering) {
            LOG.debug("Filtering according to column filters");
            return filterColumns(rows, filter);
        } else if (isGlobalFiltering) {
            LOG.debug("Filtering according to global filter");
            return filterGlobal(rows, filter);
        }

        LOG.debug("Returning original list");
        return rows;
    }

    private List<RowWrapper> filterColumnsAndGlobal(List<RowWrapper> rows, FilterableIF filter) {
        Map<String, FilteringEntry> columnFilteringMap = filter.getAllColumnFilterEntries();
        GlobalFilteringEntry globalFiltering = filter.getGlobalFilterEntry();

        List<RowWrapper> result = new LinkedList<RowWrapper>();

        // Column filters are checked first, and the global check runs only for rows that passed
        // them.
        for (RowWrapper row : rows) {
            boolean isColumnFilterMatch = true;
            boolean isGlobalFilterMatch = false;
            Collection<String> columnNames = columnFilteringMap.keySet();
            for (String columnName : columnNames) {
                String cellText = row.getColumnValueText(columnName);
                // Cells of type staticBitmap are compared by their bitmap text instead of their
                // value text; the global check below always uses value text.
                if ("staticBitmap".equals(row.getColumnType(columnName))) {
                    cellText = row.getBitmapColumnText(columnName);
                }

                FilteringEntry filteringColumnEntry = filter.getColumnFilterEntry(columnName);
                if (filteringColumnEntry != null
                        && !filteringColumnEntry.isContained(cellText)) {
                    isColumnFilterMatch = false;
                    break;
                }
            }

            if (isColumnFilterMatch) {
                columnNames = globalFiltering.getVisibleColumnNames();
                for (String columnName : columnNames) {
                    String cellText = row.getColumnValueText(columnName);

                    // Once one visible column matches, isContained is no longer called for the
                    // remaining columns.
                    if (!isGlobalFilterMatch 
                            && globalFiltering.isContained(cellText)) {
                        isGlobalFilterMatch = true;
                    }
                }
            }

            // A row can be kept only if it passes both checks. When there are no visible columns,
            // the global match stays false and every row is dropped.
            if (isColumnFilterMatch && isGlobalFilterMatch) {
                result.add(row);
            }
        }

        return result;
    }

    private List<RowWrapper> filterColumns(List<RowWrapper> rows, FilterableIF filter) {
        Map<String, FilteringEntry> filteringMap = filter.getAllColumnFilterEntries();
        Set<String> columnNames = filteringMap.keySet();
        List<RowWrapper> result = new LinkedList<RowWrapper>();

        for (RowWrapper row : rows) {
            boolean isColumnFilterMatch = true;

            // Stops at the first column whose filter rejects the cell, so later columns are not
            // read for that row.
            for (String columnName : columnNames) {
                String cellText = row.getColumnValueText(columnName);
                if ("staticBitmap".equals(row.getColumnType(columnName))) {
                    cellText = row.getBitmapColumnText(columnName);
                }

                FilteringEntry filteringColumnEntry = filter.getColumnFilterEntry(columnName);
                if (!filteringColumnEntry.isContained(cellText)) {
                    isColumnFilterMatch = false;
                    break;
                }
            }

            if (isColumnFilterMatch) {
                result.add(row);
            }
        }

        return result;
    }

    private List<RowWrapper> filterGlobal(List<RowWrapper> rows, FilterableIF filter) {
        GlobalFilteringEntry globalFiltering = filter.getGlobalFilterEntry();
        List<String> columnNames = globalFiltering.getVisibleColumnNames();
        List<RowWrapper> result = new LinkedList<RowWrapper>();

        for (RowWrapper row : rows) {
            // The break after adding keeps a row from being added once for each matching column.
            for (String columnName : columnNames) {
                String cellText = row.getColumnValueText(columnName);

                if (globalFiltering.isContained(cellText)) {
                    result.add(row);
                    break;
                }
            }
        }

        return result;
    }

}
