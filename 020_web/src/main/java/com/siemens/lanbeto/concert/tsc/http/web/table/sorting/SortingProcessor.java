package com.siemens.lanbeto.concert.tsc.http.web.table.sorting;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.RowWrapper;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Exposes only one sorting method - {@link #sortRows(List, SortableIF)} - and gets the
 * locale-sensitive collator from {@link StringUtil}.
 */
public class SortingProcessor {
    
    public SortingProcessor() {
    }
    
    /**
     * 
     * @param rows     The rows to be sorted
     * @param sorting  A sorting object containing the parameters after which the table's rows
     *                 will be sorted
     * @return A list of rows re-sorted, or the given list itself if there are no sort entries.
     */
    public List<RowWrapper> sortRows(List<RowWrapper> rows, SortableIF sorting) {

        // With no sort entries, the caller gets back the very same list instance rather than a
        // copy. getAllSortEntries must not return null.
        if (sorting.getAllSortEntries().isEmpty()) {
            return rows;
        }

        // Sorting a copy leaves the caller's list in its original order. Collections.sort is
        // stable, so rows that compare equal keep their input order.
        List<RowWrapper> result = new LinkedList<>(rows);
        Comparator<RowWrapper> comparator = this.getComparator(sorting);
        Collections.sort(result, comparator);
        return result;
    }
    
    /**
     * The comparator instance is constructed here based on the locale-sensitive collator
     * obtained from the {@link StringUtil} and the sorting entity initialised outside this
     * method.
     * @return The row comparator.
     */
    private Comparator<RowWrapper> getComparator(SortableIF sorting) {
        
        // The locale must be non-null; only its language and country reach the collator.
        Locale locale = sorting.getLocale();
        Collator collator = StringUtil.getCollator(locale.getLanguage(), locale.getCountry());
        
        return new SortingRowComparator(sorting, collator);
        
    }
}
