package com.siemens.lanbeto.concert.archive.data;

import com.siemens.lanbeto.archive.contract.application.ByTeSizerFilterIF;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.concurrent.NotThreadSafe;

/**
 * Filter for the query of saved datapoint values. For querying a selected set of ObjectKeys and
 * values for each ObjectKey the DatapointValuesFilter is used.
 * 
 * This class is not thread-safe.
 * 
 */

@NotThreadSafe
public class DatapointValuesFilter implements ByTeSizerFilterIF {

    /**
     * Internal class format version (for serialization).
     */
    private static final long serialVersionUID = 1L;

    /**
     * Filter type (defined by the client).
     */
    private final FilterType filterType;

    /**
     * Map of ObjectKeys to their value key sets.
     */
    private final Map<ObjectKey, Set<String>> objectKeyMap = new HashMap<ObjectKey, Set<String>>();

    /**
     * Constructor.
     * 
     * @param filterType filter type
     */
    public DatapointValuesFilter(FilterType filterType) {
        this.filterType = filterType;
    }

    /**
     * Constructor with filter type from {@link FilterType#CLIENT}.
     */
    public DatapointValuesFilter() {
        this(FilterType.CLIENT);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FilterType getFilterType() {
        return filterType;
    }

    /**
     * Add an {@link ObjectKey} and all value keys in an existing value key set to this filter.
     * 
     * @param objectKey ObjectKey
     * @param valueKeys value keys
     */
    public void add(ObjectKey objectKey, Set<String> valueKeys) {

        // Repeated calls for the same ObjectKey merge into its existing set, so value keys
        // accumulate rather than replace earlier ones.
        Set<String> set = objectKeyMap.get(objectKey);
        if (set == null) {
            // copy valueKeys because it may be modified afterwards
            set = new HashSet<String>(valueKeys);
            objectKeyMap.put(objectKey, set);
        } else {
            // The stored set is this filter's own copy, so this addAll never changes a set passed
            // in by a caller.
            set.addAll(valueKeys);
        }
    }

    /**
     * Add an {@link ObjectKey} and a value key to this filter.
     * 
     * @param objectKey ObjectKey
     * @param valueKey value key
     */
    public void add(ObjectKey objectKey, String valueKey) {
        Set<String> set = objectKeyMap.get(objectKey);
        if (set == null) {
            // The first value key for an ObjectKey creates its set here. Later calls add to that
            // set, and a duplicate value key is absorbed by the set.
            set = new HashSet<String>();
            objectKeyMap.put(objectKey, set);
        }
        set.add(valueKey);
    }

    /**
     * Get a copy set of all ObjectKeys set in this filter.
     * 
     * @return copy set
     */
    public Set<ObjectKey> getObjectKeys() {
        // A new set is built on every call, so changing the result leaves the filter unchanged.
        return new HashSet<ObjectKey>(objectKeyMap.keySet());
    }

    /**
     * Get an unmodifiable set of all value keys for a given ObjectKey.
     * 
     * @param objectKey ObjectKey
     * @return unmodifiable set of value keys or null if no set exists
     */
    public Set<String> getValueKeys(ObjectKey objectKey) {
        Set<String> valueKeys = objectKeyMap.get(objectKey);
        if (valueKeys != null) {
            // This is a read-only view, not a copy, so later add calls for the same ObjectKey show
            // through it.
            return Collections.unmodifiableSet(valueKeys);
        }
        // Returning null rather than an empty set marks an ObjectKey that was never added.
        return null;
    }

    /**
     * Clear all entries.
     */
    public void clear() {
        objectKeyMap.clear();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Only the ObjectKey count is printed, however many value keys are held.
        return objectKeyMap.size() + " object key(s)";
    }
}
