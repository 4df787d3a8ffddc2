package com.siemens.lanbeto.concert.tsc.http.web.table.sorting;

/**
 * Determines the types of sorting for a column.
 */
public enum SortingEnum {
    /**
     * NONE gives a sign multiplier of 0, so the comparator skips that column entirely.
     */
    ASCENDING, DESCENDING, NONE;

    /**
     * Takes a string of any case and converts it by transposing all
     * chars to upper case (i.e. no regex etc.). If the result equals  
     * one of the sort directions, the direction is returned. For
     * {@code null} the value {@code NONE} is returned; any other string
     * causes an {@link IllegalArgumentException}.
     * @param any String
     * @return Sort direction or NONE
     */
    public static SortingEnum fromAnyString(String any){
        // valueOf throws IllegalArgumentException for anything other than the three names, e.g.
        // "asc" fails while "Ascending" succeeds.
        if (any != null) {
            return SortingEnum.valueOf(SortingEnum.class, any.toUpperCase());
        }
        return NONE;
    }
    
    public String toLowerCaseString() {
        return this.name().toLowerCase();
    }
}
