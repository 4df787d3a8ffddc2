/*
 * Checks the table service end to end against a four-row lazy-loading table that is put into the
 * shared cache once and revoked after all tests. Each request is JSON text holding a tableId and a
 * tableFilter. It is sent as UTF-8 bytes through processRequest, and the answer bytes are parsed
 * back into a tree. column() flattens the answer's rows into strings, so a single assertEquals
 * checks both row order and content. Tests that need other column types cache their own table
 * under another id and revoke it in a finally block, so the shared table stays as fillCache left
 * it.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.service;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableCacheManager;
import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableId;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.TableInfo;
import com.siemens.lanbeto.concert.tsc.http.web.table.util.TableUtils;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.dom4j.DocumentHelper;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules of the table service behind /tsc/service/table: paging, filtering, sorting and
 * grouping of a cached lazy-loading table.
 */
public class TableServiceTest {

    /**
     * Cache key of the shared table; its id and table name must match those in ID, or requests
     * would not reach this table.
     */
    private static final WebTableId TABLE = new WebTableId("T-rules", "Places", "dialog-1");
    /**
     * Opening member of every request object, so it has no leading comma, while every filter
     * fragment appended after it must start with one.
     */
    private static final String ID = "\"tableId\":{\"id\":\"T-rules\",\"tableName\":\"Places\"}";

    /**
     * Runs once before all tests; the tests only read the table, so they can share it.
     */
    @BeforeClass
    public static void fillCache() throws Exception {
        // Speeds 9, 10, 100 and 2 make numeric and text order differ: as text, "10" and "100"
        // would sort before "2" and "9". Two rows are North and two South, and "Main Street" and
        // "main gate" differ only in case.
        String xml = "<tableInput name=\"Places\" lazyLoading=\"true\"><columns><staticText name=\"name\"/><numberInput name=\"speed\"/>"
                + "<staticText name=\"area\"/></columns><tableData>"
                + row("r1", "Main Street", 9, "North") + row("r2", "Station West", 10, "North")
                + row("r3", "Park Road", 100, "South") + row("r4", "main gate", 2, "South")
                + "</tableData></tableInput>";
        XMLTableInput table = new XMLTableInput(DocumentHelper.parseText(xml).getRootElement());
        // Cached with null as the last argument; the cells test passes a TableInfo there instead.
        WebTableCacheManager.getInstance().updateTable(TABLE, table, true, null);
    }

    @AfterClass
    public static void revoke() {
        // Removes the table from the singleton cache so it does not outlive this class.
        WebTableCacheManager.getInstance().revoke(TABLE);
    }

    private static String row(String name, String text, int speed, String area) {
        // Values are pasted into attribute text unescaped, so they must not contain quotes,
        // ampersands or angle brackets.
        return "<row name=\"" + name + "\"><staticText name=\"name\" value=\"" + text + "\"/><numberInput name=\"speed\" value=\"" + speed
                + "\"/><staticText name=\"area\" value=\"" + area + "\"/></row>";
    }

    private static JsonNode ask(String filter) throws Exception {
        return ask(ID, filter);
    }

    /**
     * Asks for indexes 0 to 100, more than any test table holds, so every matching row comes back;
     * a non-empty filter must begin with a comma because it lands inside tableFilter after
     * endIndex.
     */
    private static JsonNode ask(String id, String filter) throws Exception {
        byte[] answer = TableService.getInstance().processRequest(("{" + id + ",\"tableFilter\":{\"startIndex\":0,\"endIndex\":100" + filter + "}}")
                .getBytes(StandardCharsets.UTF_8));
        return new ObjectMapper().readTree(answer);
    }

    /** The given column of the answer's rows, with the group rows as "+" and their value. */
    private static List<String> column(JsonNode answer, String column) {
        List<String> values = new ArrayList<>();
        for (JsonNode row : answer.get("rows")) {
            // Group rows carry no value under the requested column, so their groupingColumn value
            // is used instead, marked with "+" to tell them apart from data rows.
            if ("group".equals(row.get("rowMetadata").get("rowType").asText())) {
                values.add("+" + row.get("data").get("groupingColumn").get("value").asText());
            } else {
                values.add(row.get("data").get(column).get("value").asText());
            }
        }
        return values;
    }

    @Test
    public void numberColumnsSortByValueAndLaterColumnsBreakTies() throws Exception {
        // Numeric ascending order gives 2, 9, 10, 100; a text comparison would have given 10, 100,
        // 2, 9.
        assertEquals(List.of("2", "9", "10", "100"),
                column(ask(",\"columnSorting\":[{\"columnName\":\"speed\",\"sortDirection\":\"ASCENDING\"}]"), "speed"));
        // Area ascending puts North (9, 10) before South (100, 2); speed descending then orders
        // each area, giving 10, 9 and then 100, 2.
        assertEquals(List.of("10", "9", "100", "2"), column(ask(",\"columnSorting\":[{\"columnName\":\"area\",\"sortDirection\":\"ASCENDING\"},"
                + "{\"columnName\":\"speed\",\"sortDirection\":\"DESCENDING\"}]"), "speed"));
    }

    @Test
    public void columnFiltersMatchPartsWithoutCaseOrWholeValuesAndCanExclude() throws Exception {
        // "MAIN" matches part of a name regardless of case, so "Main Street" and "main gate" are
        // kept and "Station West" and "Park Road" are dropped.
        assertEquals(List.of("Main Street", "main gate"),
                column(ask(",\"columnFiltering\":[{\"columnName\":\"name\",\"textValues\":[\"MAIN\"]}]"), "name"));
        // With exactValues, "main" must equal the whole value, and no name is just "main", so no
        // rows remain.
        assertEquals(List.of(), column(ask(",\"columnFiltering\":[{\"columnName\":\"name\",\"textValues\":[\"main\"],\"exactValues\":true}]"), "name"));
        // inverse keeps the rows whose area is not exactly North, which are r3 and r4.
        assertEquals(List.of("Park Road", "main gate"),
                column(ask(",\"columnFiltering\":[{\"columnName\":\"area\",\"textValues\":[\"North\"],\"exactValues\":true,\"inverse\":true}]"), "name"));
    }

    @Test
    public void aBitmapColumnFilterMatchesTheBitmapTextAlsoBesideAGlobalFilter() throws Exception {
        // Separate table with a bitmap column, so the shared table is left untouched.
        WebTableId signs = new WebTableId("T-signs", "Signs", "dialog-1");
        String xml = "<tableInput name=\"Signs\" lazyLoading=\"true\"><columns><staticText name=\"name\"/><staticBitmap name=\"sign\"/></columns><tableData>"
                + "<row name=\"s1\"><staticText name=\"name\" value=\"Main Street\"/><staticBitmap name=\"sign\" value=\"red.png\" text=\"Stop\"/></row>"
                + "<row name=\"s2\"><staticText name=\"name\" value=\"Main Road\"/><staticBitmap name=\"sign\" value=\"green.png\" text=\"Go\"/></row>"
                + "</tableData></tableInput>";
        WebTableCacheManager.getInstance().updateTable(signs, new XMLTableInput(DocumentHelper.parseText(xml).getRootElement()), true, null);
        try {
            String id = "\"tableId\":{\"id\":\"T-signs\",\"tableName\":\"Signs\"}";
            // Lower-case "stop" is matched against the bitmap's text "Stop", not against its value
            // "red.png".
            String columnFilter = ",\"columnFiltering\":[{\"columnName\":\"sign\",\"textValues\":[\"stop\"]}]";
            assertEquals(List.of("Main Street"), column(ask(id, columnFilter), "name"));
            // The global filter "main" alone would keep both rows, but the column filter still
            // removes "Main Road", so both filters must hold for a row to stay.
            assertEquals(List.of("Main Street"),
                    column(ask(id, columnFilter + ",\"globalFiltering\":{\"textValue\":\"main\",\"visibleColumnNames\":[\"name\"]}"), "name"));
        } finally {
            WebTableCacheManager.getInstance().revoke(signs);
        }
    }

    @Test
    public void globalFilterSearchesOnlyTheVisibleColumns() throws Exception {
        // "south" matches the area value "South" regardless of case, but only because area is
        // listed among visibleColumnNames.
        assertEquals(List.of("Park Road", "main gate"),
                column(ask(",\"globalFiltering\":{\"textValue\":\"south\",\"visibleColumnNames\":[\"name\",\"area\"]}"), "name"));
        // With only name visible, no name contains "south", so the same text finds nothing.
        assertEquals(List.of(), column(ask(",\"globalFiltering\":{\"textValue\":\"south\",\"visibleColumnNames\":[\"name\"]}"), "name"));
    }

    @Test
    public void groupsAreCollapsedOrExpandedByTheirColumnStateAndItsExceptions() throws Exception {
        // Base "col" collapses every area group, leaving only the group rows, North before South.
        assertEquals(List.of("+North", "+South"),
                column(ask(",\"columnGrouping\":{\"area\":{\"base\":\"col\",\"changed\":[]}}"), "name"));
        // group-North is an exception to the collapsed base, so North opens and shows its two rows
        // beneath it.
        assertEquals(List.of("+North", "Main Street", "Station West", "+South"),
                column(ask(",\"columnGrouping\":{\"area\":{\"base\":\"col\",\"changed\":[\"group-North\"]}}"), "name"));
        // Base "exp" expands every group, and the same exception now collapses North, so only
        // South's rows show.
        assertEquals(List.of("+North", "+South", "Park Road", "main gate"),
                column(ask(",\"columnGrouping\":{\"area\":{\"base\":\"exp\",\"changed\":[\"group-North\"]}}"), "name"));
    }

    @Test
    public void selectedCellsInOtherColumnsGiveOneRangePerColumn() throws Exception {
        WebTableId cells = new WebTableId("T-cells", "Cells", "dialog-1");
        String xml = "<tableInput name=\"Cells\" lazyLoading=\"true\"><columns><staticText name=\"name\"/><staticText name=\"area\"/></columns><tableData>"
                + "<row name=\"c1\"><staticText name=\"name\" value=\"a\"/><staticText name=\"area\" value=\"North\"/></row>"
                + "<row name=\"c2\"><staticText name=\"name\" value=\"b\"/><staticText name=\"area\" value=\"North\"/></row>"
                + "<row name=\"c3\"><staticText name=\"name\" value=\"c\"/><staticText name=\"area\" value=\"South\"/></row>"
                + "</tableData></tableInput>";
        // Cached with a TableInfo instead of null.
        WebTableCacheManager.getInstance().updateTable(cells, new XMLTableInput(DocumentHelper.parseText(xml).getRootElement()), true,
                new TableInfo(true, Collections.<String>emptySet(), null));
        try {
            // Sent with no filter and its answer ignored, before createFromTo reads the same cache
            // entry.
            ask("\"tableId\":{\"id\":\"T-cells\",\"tableName\":\"Cells\"}", "");
            // Each "row.column" cell maps to a row index and its column: c1 is row 0 in name, c2
            // is row 1 in area and c3 is row 2 in name. Row 1 is not selected in name, so rows 0
            // and 2 stay two separate name ranges.
            assertEquals("0-0@name, 1-1@area, 2-2@name",
                    TableUtils.createFromTo("c1.name,c2.area,c3.name", WebTableCacheManager.getInstance().getCache(cells), false).toString());
        } finally {
            WebTableCacheManager.getInstance().revoke(cells);
        }
    }

    @Test
    public void pagesIncludeBothEndsAndTheCountFollowsTheFilter() throws Exception {
        // startIndex 1 and endIndex 2 both count, so the rows at indexes 1 and 2 in file order
        // come back: Station West and Park Road.
        byte[] page = TableService.getInstance().processRequest(("{" + ID + ",\"tableFilter\":{\"startIndex\":1,\"endIndex\":2}}").getBytes(StandardCharsets.UTF_8));
        assertEquals(List.of("Station West", "Park Road"), column(new ObjectMapper().readTree(page), "name"));
        // countOnly asks for the number of rows that pass the filter; exactly South matches r3 and
        // r4, so the answer is 2.
        byte[] count = TableService.getInstance().processRequest(("{" + ID + ",\"countOnly\":true,\"tableFilter\":{\"startIndex\":0,\"endIndex\":1,"
                + "\"columnFiltering\":[{\"columnName\":\"area\",\"textValues\":[\"South\"],\"exactValues\":true}]}}").getBytes(StandardCharsets.UTF_8));
        assertEquals(2, new ObjectMapper().readTree(count).get("count").asInt());
    }
}
