package com.siemens.lanbeto.concert.tsc.gui.impl.table.helper;

/**
 * Interface to indicate table cells span more than one column.
 */
public interface ColumnSpanningTableIF {
    
    /**
     * Returns the number of spanned cells at the given position.
     * @param rowIndex - row position
     * @param colIndex - column position
     * @return - number of spanned cells
     */
    int getSpanCount(int rowIndex, int colIndex);

    /**
     * Returns the position of the first spanned cell horizontally.
     * @param rowIndex - row position
     * @param colIndex - column position
     * @return - spanned cells column index
     */
    int getFirstSpanCell(int rowIndex, int colIndex);
}
