/*
 * Decodes a UTF-8 JSON table request with Jackson, resolves the table id and filter through
 * JsonMappingFactory, and hands the request to one of four handlers that read from the shared
 * WebTableCacheManager and serialize a JSON reply. The handler is chosen in a fixed order:
 * countOnly wins over columnValuesOnly, which wins over cellValues, and full rows are returned
 * otherwise. A null table id or any exception produces the JSON literal null. One lazily created
 * instance keeps the cache manager it fetched at construction.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableCache;
import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableCacheManager;
import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableId;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.RowWrapper;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.WebTableFullFilter;
import com.siemens.lanbeto.concert.tsc.http.web.table.service.dto.JsonCellValue;
import com.siemens.lanbeto.concert.tsc.http.web.table.service.dto.JsonFromTo;
import com.siemens.lanbeto.concert.tsc.http.web.table.service.dto.JsonMappingFactory;
import com.siemens.lanbeto.concert.tsc.http.web.table.service.dto.JsonTableColumnValuesResponse;
import com.siemens.lanbeto.concert.tsc.http.web.table.service.dto.JsonTableRequest;
import com.siemens.lanbeto.concert.tsc.http.web.table.service.dto.JsonTableResponse;
import com.siemens.lanbeto.concert.tsc.http.web.table.util.TableUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TableService {

    private static final Logger LOG = LoggerFactory.getLogger(TableService.class);

    /**
     * Created on the first getInstance call; that method is synchronized, so concurrent first
     * calls still produce a single instance.
     */
    private static TableService instance = null;
    private final WebTableCacheManager cacheManager;

    private TableService() {
        cacheManager = WebTableCacheManager.getInstance();
    }

    public static synchronized TableService getInstance() {
        if (instance == null) {
            instance = new TableService();
        }
        return instance;
    }

    /**
     * Process the request.
     * 
     * @param  request JSON request in UTF-8
     * @return         JSON response in UTF-8
     */
    public byte[] processRequest(byte[] request) {

        try {
            // A fresh mapper is built per request; ORDER_MAP_ENTRIES_BY_KEYS sorts entries of any
            // Map serialized in the response by key.
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(SerializationFeature.ORDER_MAP_ENTRIES_BY_KEYS, true);

            JsonTableRequest jsonRequest = mapper.readValue(request, JsonTableRequest.class);

            JsonMappingFactory jsonMappingFactory = JsonMappingFactory.getInstance();

            WebTableId tableId = jsonMappingFactory.getTableId(jsonRequest);
            if (tableId != null) {

                WebTableFullFilter filter = jsonMappingFactory.getTableFilter(jsonRequest);
                // The branch order sets precedence, so a request with countOnly set ignores any
                // columnValuesOnly or cellValues it also carries.
                if (jsonRequest.isCountOnly()) {
                    JsonFromTo selection = jsonRequest.getSelection();

                    return processTableRowCount(tableId, filter, mapper, selection);

                } else if (jsonRequest.getColumnValuesOnly() != null) {
                    return processColumnValues(tableId, filter, mapper, jsonRequest.getColumnValuesOnly());
                } else if (jsonRequest.getCellValues() != null) {
                    return processGetValues(tableId, jsonRequest.getCellValues(), mapper);
                } else {
                    return processTableRows(tableId, filter, mapper);
                }
            } else {
                LOG.warn("Unable to provide data for unknown (null) tableId");
            }
        } catch (Exception ex) {
            // Parse and handler failures are logged and swallowed, so the caller never sees an
            // exception, only the null reply below.
            LOG.error("Request processing exception", ex);
        }

        // Reached when the table id is null or an exception was caught; the body is the four-byte
        // JSON literal null.
        return "null".getBytes(StandardCharsets.UTF_8);
    }

    private byte[] processColumnValues(WebTableId tableId, WebTableFullFilter fullFilter, ObjectMapper mapper,
        String columnId) throws IOException {

        List<RowWrapper> rows = cacheManager.getTableRows(tableId, fullFilter);

        // Counts how often each distinct text occurs and keeps first-seen order; rows with texts
        // A, B, A give A=2 then B=1.
        Map<String, Integer> columnValueMap = new LinkedHashMap<>();
        for (RowWrapper row : rows) {
            String columnValueText = row.getColumnValueText(columnId);

            // For staticBitmap columns the text from getColumnValueText is discarded and replaced
            // by getBitmapColumnText.
            if ("staticBitmap".equals(row.getColumnType(columnId))) {
                // bitmap is special one requiring other method to be called than getColumnValueText()
                columnValueText = row.getBitmapColumnText(columnId);
            }

            // Null and empty texts are not counted, so blank cells never appear as a value in the
            // response.
            if (columnValueText != null && columnValueText.length() > 0) {
                Integer count = columnValueMap.get(columnValueText);
                if (count == null) {
                    count = 1;
                } else {
                    count = count + 1;
                }
                columnValueMap.put(columnValueText, count);
            }
        }

        JsonTableColumnValuesResponse jsonResponse = JsonMappingFactory.getInstance().getJsonColumnValuesResponse(
            columnValueMap);

        return mapper.writeValueAsBytes(jsonResponse);
    }

    private byte[] processTableRowCount(WebTableId tableId, WebTableFullFilter filter, ObjectMapper mapper,
        JsonFromTo selection) throws IOException {

        long start = System.currentTimeMillis();
        // Grouping counts as active when the filter has at least one grouping column.
        final boolean grouped = !filter.getColumnGrouping().getColumnsAsList().isEmpty();

        WebTableCache cache = cacheManager.getCache(tableId);
        Set<String> selectedNameSet = null;
        // Names are resolved from the client's index ranges only when grouping is active and cache
        // and selection are both present; otherwise the set stays null and no grouped reselection
        // happens below.
        if (grouped && cache != null && selection != null && selection.getSelection() != null) {
            selectedNameSet = cache.getNamesFromSelection(selection.getSelection());
        }

        int count = cacheManager.getTableRowCount(tableId, filter);

        JsonFromTo newSelection = null;
        // Only a valid filter can produce a new selection. A stored default name takes precedence
        // and is cleared right after use, so it applies to one count request only; failing that,
        // grouped tables re-map the earlier selected names through removeUnselectedNames.
        if (filter.isValid()) {

            // override check, if in cache a name was set to persist selection
            if (cache != null && cache.getDefaultSelectedNames() != null && cache.getDefaultSelectedNames().length() > 0) {
                newSelection = TableUtils.createFromTo(cache.getDefaultSelectedNames(), cache, false);
                cache.setDefaultSelectedNames(null);
            } else if (grouped && cache != null && selectedNameSet != null) {
                newSelection = cache.removeUnselectedNames(selectedNameSet);
            }
        }

        // Heights stay null when the table has no cache.
        int[] heights = null;
        if (cache != null) {
            heights = cache.getLastHeights();
        }

        // A count reply carries no rows or filter, only the optional new selection, the row count
        // and the heights.
        JsonTableResponse jsonResponse = JsonMappingFactory.getInstance().getJsonResponse(null, null, newSelection,
            count, heights);

        byte[] bytes = mapper.writeValueAsBytes(jsonResponse);

        if (LOG.isDebugEnabled()) {
            LOG.debug("processTableRowCount duration=" + (System.currentTimeMillis() - start) + "ms");
        }

        return bytes;
    }

    private byte[] processTableRows(WebTableId tableId, WebTableFullFilter filter, ObjectMapper mapper)
        throws IOException {

        long start = System.currentTimeMillis();

        List<RowWrapper> rows = cacheManager.getTableRows(tableId, filter);

        // A rows reply carries the filtered rows and the filter, with selection, count and heights
        // left null.
        JsonTableResponse jsonResponse = JsonMappingFactory.getInstance().getJsonResponse(rows, filter, null, null,
            null);

        byte[] bytes = mapper.writeValueAsBytes(jsonResponse);

        if (LOG.isDebugEnabled()) {
            LOG.debug("processTableRows duration=" + (System.currentTimeMillis() - start) + "ms");
        }

        return bytes;
    }

    private byte[] processGetValues(WebTableId tableId, List<JsonCellValue> list, ObjectMapper mapper)
        throws IOException {

        long start = System.currentTimeMillis();

        // Without a cache the reply still serializes, holding an empty list of cell values.
        List<JsonCellValue> cellValues = Collections.emptyList();
        WebTableCache cache = cacheManager.getCache(tableId);
        if (cache != null) {
            cellValues = cache.getCellValues(list);
        }

        JsonTableResponse jsonResponse = JsonMappingFactory.getInstance().getJsonResponse(cellValues);

        byte[] bytes = mapper.writeValueAsBytes(jsonResponse);

        if (LOG.isDebugEnabled()) {
            LOG.debug("processGetValues duration=" + (System.currentTimeMillis() - start) + "ms");
        }

        return bytes;
    }

}
