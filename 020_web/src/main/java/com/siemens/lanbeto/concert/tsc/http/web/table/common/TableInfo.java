package com.siemens.lanbeto.concert.tsc.http.web.table.common;

import java.util.Set;

/**
 * TABLE INFORMATION.
 */
public class TableInfo {

    /** FLAG FOR A CELL SELECTION. */
    private final boolean cellSelection;

    /** CELL IDS OF COLUMNS THAT SHOULD BE DISPLAYED WITH MULTILINE CONTENT. */
    private final Set<String> multilineColumns;

    /** ROW HEIGHT VALUE; ZERO MEANS ROWS MAY HAVE DIFFERENT HEIGHTS. */
    private final Integer rowHeight;

    /**
     * @param cellSelection TRUE IF CELL SELECTION SHOULD BE ENABLED
     * @param multilineColumns SET OF CELL IDS OF COLUMNS THAT SHOULD BE SHOWN MULTILINE
     * @param rowHeight ROW HEIGHT VALUE
     */
    public TableInfo(boolean cellSelection, Set<String> multilineColumns, Integer rowHeight) {
        this.cellSelection = cellSelection;
        this.multilineColumns = multilineColumns;
        this.rowHeight = rowHeight;
    }

    /**
     * FLAG FOR A CELL SELECTION.
     *
     * @return TRUE IF CELL SELECTION SHOULD BE ENABLED
     */
    public boolean isCellSelection() {
        return cellSelection;
    }

    /**
     * CELL IDS OF COLUMNS THAT SHOULD BE DISPLAYED WITH MULTILINE CONTENT.
     *
     * @return MULTILINE COLUMNS
     */
    public Set<String> getMultilineColumns() {
        return multilineColumns;
    }

    /**
     * FLAG FOR A CONST ROW HEIGHT - TRUE IF NO ROW HEIGHT IS GIVEN.
     *
     * @return TRUE IF ALL ROWS SHOULD HAVE THE SAME HEIGHT
     */
    public boolean isConstRowHeight() {
        // NULL OR ANY NONZERO VALUE MEANS CONSTANT HEIGHT. ONLY ZERO ALLOWS DIFFERENT HEIGHTS.
        // NULL GIVES TRUE, 25 GIVES TRUE, 0 GIVES FALSE.
        return rowHeight == null || rowHeight != 0;
    }

}
