/*
 * Converts a JSON table request into the server-side table filter model. getTableFilter hands the
 * request's table filter to mapJsonTableFilter, which copies the locale, index range, global
 * filter, column filters, sort entries, grouping and validity flag into a new WebTableFullFilter,
 * with one private helper for each part. A null request or table filter yields null, and null
 * column filter or sort lists leave those entries null. The helpers use linked maps so that
 * entries keep the order of the JSON lists.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.service.dto;

import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableId;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.WebTableFullFilter;
import com.siemens.lanbeto.concert.tsc.http.web.table.filtering.FilteringEntry;
import com.siemens.lanbeto.concert.tsc.http.web.table.filtering.GlobalFilteringEntry;
import com.siemens.lanbeto.concert.tsc.http.web.table.grouping.ColumnGrouping;
import com.siemens.lanbeto.concert.tsc.http.web.table.sorting.SortingEntry;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Contains methods for mapping back the transferred filtering data model in Json format on the server.
 */
class JsonToJavaMapping {
    /**
     * Maps the data from the TableRequest to a WebTableFullFilter instance.
     * @param fullFilterRequest TableRequest to take the filters from
     * @return Mapped filters
     */
    public WebTableFullFilter getTableFilter(JsonTableRequest fullFilterRequest) {
        if (fullFilterRequest != null) {
            JsonTableFilter jsonTableFilter = fullFilterRequest.getTableFilter();
            if (jsonTableFilter != null) {
                return this.mapJsonTableFilter(jsonTableFilter);
            }
        }
        return null;
    }

    /**
     * Maps the data from the TableRequest to a WebTableId instance.
     * @param fullFilterRequest TableRequest 
     * @return WebTableId
     */
    public WebTableId getTableId(JsonTableRequest fullFilterRequest) {
        if (fullFilterRequest != null) {
            return (fullFilterRequest.getTableId());
        }
        return null;
    }

    
    private WebTableFullFilter mapJsonTableFilter(JsonTableFilter jsonTableFilter) {
        WebTableFullFilter fullFilter = new WebTableFullFilter();

        fullFilter.setLocale(mapLocale(jsonTableFilter.getLocale()));
        fullFilter.setStartIndex(jsonTableFilter.getStartIndex());
        fullFilter.setEndIndex(jsonTableFilter.getEndIndex());
        fullFilter.setGlobalFilterEntry(mapGlobalFiltering(jsonTableFilter.getGlobalFiltering()));
        fullFilter.setAllFilteringEntries(mapColumnFiltering(jsonTableFilter.getColumnFiltering()));
        fullFilter.setAllSortEntries(mapSorting(jsonTableFilter.getColumnSorting()));
        // Grouping is set only when the JSON carries it, so otherwise the filter keeps whatever
        // value its constructor gives it; this check is also the non-null precondition of
        // mapColumnGroupingFromJson.
        if (jsonTableFilter.getColumnGrouping() != null)
        {
            fullFilter.setColumnGrouping(mapColumnGroupingFromJson(jsonTableFilter.getColumnGrouping()));
        }
        fullFilter.setValid(jsonTableFilter.isValid());
        return fullFilter;
    }

    private Locale mapLocale(String localeString) {
        if (localeString != null) {
            // Splitting on the underscore gives "de_AT" -> ["de", "AT"] -> Locale("de", "AT") and
            // "en" -> ["en"] -> Locale("en"); any parts after the second are ignored, and a null
            // string falls through to the JVM default locale.
            Pattern p = Pattern.compile("_");
            String[] languageCountry = p.split(localeString);
            if (languageCountry.length > 1) {
                return new Locale(languageCountry[0], languageCountry[1]);
            } 
            if (languageCountry.length > 0) {
                return new Locale(languageCountry[0]);
            }
        }
        return Locale.getDefault();
    }

    private GlobalFilteringEntry mapGlobalFiltering(GlobalFilteringEntry globalFiltering) {
        // A global filter with null or empty text becomes null, so a blank search applies no
        // global filtering; otherwise the same instance is passed through unchanged.
        if (globalFiltering != null && 
            globalFiltering.getTextValue() != null && 
            !globalFiltering.getTextValue().isEmpty()) {
            
                return globalFiltering;
        }
        return null;
    }

    private Map<String, FilteringEntry> mapColumnFiltering(List<JsonTableColumnFiltering> columnFiltering) {
        if (columnFiltering != null) {
            Map<String, FilteringEntry> result = 
                    new LinkedHashMap<String, FilteringEntry>();
            for (JsonTableColumnFiltering f : columnFiltering) {
                // The HashSet drops duplicate and null text values and does not keep their order.
                Set<String> textValues = new HashSet<String>();
                if (f.getTextValues() != null) {
                    for (String s : f.getTextValues()) {
                        if (s != null) {
                            textValues.add(s);
                        }
                    }
                }
                FilteringEntry entry = new FilteringEntry(textValues, f.isExactValues(),f.getInverse());
                // If a column name repeats, the later entry replaces the earlier one's value but
                // keeps the first entry's position in the map.
                result.put(f.getColumnName(), entry);
            }
            return result;
        }
        return null;
    }

    private LinkedHashMap<String, SortingEntry> mapSorting(List<JsonTableColumnSorting> columnSorting) {
        if (columnSorting != null) {
            LinkedHashMap<String, SortingEntry> result = 
                    new LinkedHashMap<String, SortingEntry>();
            for (JsonTableColumnSorting s : columnSorting) {
                // A null direction becomes ASCENDING inside the SortingEntry constructor.
                SortingEntry entry = new SortingEntry(s.getSortDirection(),s.isMixedMode());
                // Insertion order is the sort priority: SortingRowComparator walks these entries
                // in order, and the first column that gives a non-zero result decides.
                result.put(s.getColumnName(), entry);
            }
            return result;
        }
        return null;
    }
    
    
    private ColumnGrouping mapColumnGroupingFromJson(Map<String,JsonTableColumnGrouping> columnGrouping)
    {
    	Map<String,ColumnGrouping.ColumnGroupingItem> columnMap = new LinkedHashMap<String,ColumnGrouping.ColumnGroupingItem>();
    	for(Map.Entry<String,JsonTableColumnGrouping> entry : columnGrouping.entrySet())
    	{
    		// Each item is keyed by column name; the base id is converted by BaseType.fromId, and
    		// the changed values are copied into a LinkedHashSet, which keeps their order and
    		// drops duplicates.
    		ColumnGrouping.ColumnGroupingItem gi=new ColumnGrouping.ColumnGroupingItem(entry.getKey(), ColumnGrouping.BaseType.fromId(entry.getValue().getBase()), new LinkedHashSet<String>(entry.getValue().getChanged()));
    		columnMap.put(entry.getKey(), gi);
    	}
    	return new ColumnGrouping(columnMap);
    }

}
