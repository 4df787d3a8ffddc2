package com.siemens.lanbeto.concert.tsc.http.web.table.sorting;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.RowWrapper;

import java.text.Collator;
import java.util.Comparator;
import java.util.Map;

/**
 * Compares rows column by column according to the sort entries. This class can be tested
 * for the business logic on its own.
 */
public class SortingRowComparator implements Comparator<RowWrapper> {
    
    protected final SortableIF sorting;
    
    protected final Collator collator;
    
    /**
     * A list of cell types that are NUMBER values as text. The numbers
     * have to be converted back to Double values. Which are then
     * numerically compared.
     */
    private static final String[] CELL_TYPES_WITH_NUMERIC_VALUES = 
            {"numberInput", "floatInput", "doubleInput", "durationInput", "utcTime"};

    /**
     * Simple constructor. It throws a {@link NullPointerException} if any argument is null.
     * 
     * @param sorting  Sort entries and locale.
     * @param collator Collator according to the locale.
     */
    public SortingRowComparator(SortableIF sorting, Collator collator) {
        
        // Checked once here so that compare never has to guard against null.
        if ((sorting == null) || (collator == null)) {
            throw new NullPointerException("Neither sorting nor collator can be null!");
        }
        
        this.sorting = sorting;
        this.collator = collator;
    }

    /**
     * Compares two {@link RowWrapper} objects column by column in the order of the sort entries.
     * The first column giving a non-zero result decides; columns without a sort direction are skipped.
     * @param row1 Row 1
     * @param row2 Row 2
     * @return negative, zero or positive according to the comparator specification
     */
    @Override
    public int compare(RowWrapper row1, RowWrapper row2) {
                
        // Entry order is priority order: the first column with a non-zero result decides, and
        // later columns only break ties.
        for (Map.Entry<String,SortingEntry> columnSorting : sorting.getAllSortEntries().entrySet()) {
            
            int signMultiplier = this.getSignMultiplier(columnSorting.getValue());
            int result;
            if (signMultiplier != 0) {

                if (this.isNumericSorting(row1, row2, columnSorting)) {
                    // The multiplier also flips the null ordering, so null values come first when
                    // ascending and last when descending.
                    result = signMultiplier * this.compareRowsNumerically(row1, row2, columnSorting);
                } else {
                    result = signMultiplier * this.compareRowsLexicographically(row1, row2, columnSorting);
                }

                if (result != 0) {
                    return result;
                }
            }

        }
        
        return 0;
    }

    /**
     * Returns a multiplicand according to the sort direction. It is a correction factor
     * determining whether rows are sorted in the ascending or the descending order.
     *
     * @param sortEntry Sort entry
     * @return Multiplier
     */
    private int getSignMultiplier(SortingEntry sortEntry) {
        int signMultiplier;
        
        // A null direction makes this switch throw NullPointerException.
        switch (sortEntry.getSortDirection()) {
            case ASCENDING:
                signMultiplier = 1;
                break;
            case DESCENDING:
                signMultiplier = -1;
                break;
            default:
                signMultiplier = 0;
        }
        return signMultiplier;
    }

    /**
     * Checks whether the column has the same numeric cell type in both rows,
     * in which case Double values are compared as opposed to strings.
     * @param row1 Row 1
     * @param row2 Row 2
     * @param columnSorting Column name and its sort entry
     * @return {@code true} if the column is to be compared numerically
     */
    private boolean isNumericSorting(RowWrapper row1, RowWrapper row2, Map.Entry<String, SortingEntry> columnSorting) {
        String cell1 = columnSorting.getKey();
        
        for (int i=0; i < CELL_TYPES_WITH_NUMERIC_VALUES.length; i++) {
            if (
                (CELL_TYPES_WITH_NUMERIC_VALUES[i].equals(row1.getColumnType(cell1))) &&
                (CELL_TYPES_WITH_NUMERIC_VALUES[i].equals(row2.getColumnType(cell1))) 
               )
                return true;        
        }
        return false;
    }
    
    /**
     * Compares the column values as numbers; values that cannot be parsed are treated as null.
     * @param row1 Row 1
     * @param row2 Row 2
     * @param columnSorting Column name and its sort entry
     * @return Comparison result
     */
    private int compareRowsNumerically(RowWrapper row1, RowWrapper row2, Map.Entry<String, SortingEntry> columnSorting) {
        String columnName = columnSorting.getKey();
        String value1 = row1.getColumnValueText(columnName);
        String value2 = row2.getColumnValueText(columnName);
        Double number1 = this.convertStringToDoubleSafely(value1);
        Double number2 = this.convertStringToDoubleSafely(value2);
        // Unparsable text becomes null, so it sorts with nulls before all numbers. For example,
        // "abc" against null gives 0, and "abc" against "3" gives -1.
        Integer comparingResult = this.compareValuesWithNull(number1, number2);
        
        if (comparingResult != null) {
            return comparingResult;
        }
        
        // Double.compareTo puts NaN above every other value and -0.0 below 0.0. "NaN" parses, so
        // it sorts last when ascending.
        return number1.compareTo(number2);
    }
    
    private int compareRowsLexicographically(RowWrapper row1, RowWrapper row2, Map.Entry<String, SortingEntry> columnSorting) {
        String columnName = columnSorting.getKey();
        String value1 = row1.getColumnValueText(columnName);
        String value2 = row2.getColumnValueText(columnName);
        
        // The bitmap text replaces the value text only when both rows have a staticBitmap cell in
        // this column.
        if ("staticBitmap".equals(row1.getColumnType(columnName)) && "staticBitmap".equals(row2.getColumnType(columnName)))
        {
        	value1=row1.getBitmapColumnText(columnName);
        	value2=row2.getBitmapColumnText(columnName);
        }

        Integer comparingResult = this.compareValuesWithNull(value1, value2);
        
        if (comparingResult != null) {
            return comparingResult;
        }

        boolean isMixedMode = columnSorting.getValue().isMixedMode();

        return StringUtil.compareText(collator, value1, value2, isMixedMode);
    }
    
    /**
     * Converts a string to double safely, returning null instead of
     * throwing for null or unparsable strings.
     * @param numberString String to convert
     * @return Double value or null
     */
    private Double convertStringToDoubleSafely(String numberString) {
        if (numberString == null) {
            return null;
        } else {            
            try {
                return Double.valueOf(numberString);
            } catch (NumberFormatException nfe) {
                return null;
            }
    
        }        
    }
    
    /**
     * Orders null values before non-null values.
     * @param value1 First value
     * @param value2 Second value
     * @return 0, -1 or 1 if at least one value is null, otherwise {@code null}
     */
    private Integer compareValuesWithNull(Object value1, Object value2) {
        // Both null counts as equal and a single null sorts first. A null result tells the caller
        // that both values are present and a real comparison is still needed.
        if (value1 == null && value2 == null) {
            return new Integer(0);
        } else if (value1 == null) {
            return new Integer(0 - 1);
        } else if (value2 == null) {
            return new Integer(0 + 1);
        } else {
            return null;
        }
        
        
    }  
}
