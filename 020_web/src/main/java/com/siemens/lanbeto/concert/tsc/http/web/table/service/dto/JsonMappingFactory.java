/*
 * Shared entry point to the table JSON mapping in both directions. Requests become a filter and a
 * table id through JsonToJavaMapping, and rows or cell values become response objects through
 * JavaToJsonMapping. It is an eagerly created singleton with a private constructor, and both
 * mappers are built once, so any state added to them would be shared by every caller. The
 * constants name JSON keys; ENTRIES matches the "entries" key written for selection-list cells.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.service.dto;

import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableId;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.RowWrapper;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.WebTableFullFilter;

import java.util.List;
import java.util.Map;

public final class JsonMappingFactory {

    public static final String ATTRIBUTE_NAME = "name";

    public static final String ATTRIBUTE_VALUE = "value";

    public static final String ATTRIBUTE_TEXT = "text";

    public static final String ATTRIBUTE_SELECTED_NAMES = "selectedNames";

    public static final String ENTRIES = "entries";

    private static final JsonMappingFactory SINGLETON = new JsonMappingFactory();

    private JsonToJavaMapping jsonToJava = new JsonToJavaMapping();
    private JavaToJsonMapping javaToJson = new JavaToJsonMapping();

    private JsonMappingFactory() {

    }

    public static JsonMappingFactory getInstance() {
        return SINGLETON;
    }

    public WebTableFullFilter getTableFilter(JsonTableRequest request) {
        return jsonToJava.getTableFilter(request);
    }

    public WebTableId getTableId(JsonTableRequest request) {
        return jsonToJava.getTableId(request);
    }

    public List<JsonTableRow> getJsonRows(List<RowWrapper> rows) {
        return javaToJson.getJsonRows(rows);
    }

    public JsonTableResponse getJsonResponse(List<RowWrapper> rows, WebTableFullFilter filter, JsonFromTo newSelection, Integer count, int[] heights) {
        return javaToJson.getJsonResponse(rows, filter, newSelection, count, heights);
    }

    public JsonTableColumnValuesResponse getJsonColumnValuesResponse(Map<String, Integer> columnValues) {
        return javaToJson.getJsonColumnValuesResponse(columnValues);
    }

    /**
     * This overload takes cell values rather than rows and returns a response carrying only those
     * values.
     */
    public JsonTableResponse getJsonResponse(List<JsonCellValue> cellValues) {
        return javaToJson.getCellValuesResponse(cellValues);
    }
}
