package com.siemens.lanbeto.concert.archive.data;

import com.siemens.lanbeto.archive.contract.application.ByTeSizerIF;
import com.siemens.lanbeto.archive.contract.application.ByTeSizerRegistryIF;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.NotThreadSafe;

/**
 * The ByTeSizer registry.
 */

@NotThreadSafe
public class ByTeSizerRegistry implements ByTeSizerRegistryIF {

    /** All default ByTeSizers by type. */
    private Map<String, ByTeSizerIF> defaultByTeSizers = new HashMap<String, ByTeSizerIF>();

    /** All specific ByTeSizers by type and version. */
    private Map<String, Map<Integer, ByTeSizerIF>> versionByTeSizers = new HashMap<String, Map<Integer, ByTeSizerIF>>();

    /**
     * Default constructor.
     */
    public ByTeSizerRegistry() {
    }

    /**
     * Puts the default ByTeSizer.
     * 
     * @param type the type
     * @param byTeSizer the default ByTeSizer for this type
     * @throws NullPointerException if type or byTeSizer is null
     */
    @Override
    public synchronized void putDefault(String type, ByTeSizerIF byTeSizer) {

        if (type == null)
            throw new NullPointerException("type is null");

        if (byTeSizer == null)
            throw new NullPointerException("byTeSizer is null");

        // A later call for the same type replaces the earlier default.
        defaultByTeSizers.put(type, byTeSizer);
    }

    /**
     * Puts the ByTeSizer for a specific version.
     * 
     * @param type the type
     * @param version the version the ByTeSizer serves
     * @param byTeSizer the ByTeSizer for this type
     * @throws NullPointerException if type or byTeSizer is null
     */
    public synchronized void put(String type, int version, ByTeSizerIF byTeSizer) {

        if (type == null)
            throw new NullPointerException("type is null");

        if (byTeSizer == null)
            throw new NullPointerException("byTeSizer is null");

        Map<Integer, ByTeSizerIF> byTeSizerMap = versionByTeSizers.get(type);
        if (byTeSizerMap == null) {
            byTeSizerMap = new HashMap<Integer, ByTeSizerIF>();
            versionByTeSizers.put(type, byTeSizerMap);
        }

        // A later call for the same type and version replaces the earlier entry without affecting
        // other versions of the type.
        byTeSizerMap.put(version, byTeSizer);
    }

    @Override
    public ByTeSizerIF get(ObjectKey objectKey, int version) {
 
        if (objectKey == null)
            throw new NullPointerException("objectKey is null");

        String type = objectKey.getType();

        // A ByTeSizer registered for the exact version takes precedence over the type's default.
        // With no version entries at all, the lookup goes straight to the default.
        if (!versionByTeSizers.isEmpty()) {

            // try ByTeSizers by versions
            Map<Integer, ByTeSizerIF> byTeSizerMap = versionByTeSizers.get(type);

            if (byTeSizerMap != null) {
                ByTeSizerIF byTeSizer = byTeSizerMap.get(version);
                if (byTeSizer != null) {
                    return byTeSizer;
                }
            }
        }

        ByTeSizerIF byTeSizer = defaultByTeSizers.get(type);
        // With neither a version match nor a default for the type, the lookup fails instead of
        // returning null, so callers never get a null ByTeSizer.
        if (byTeSizer == null)
            throw new IllegalArgumentException("missing ByTeSizer for " + type);

        return byTeSizer;
    }
}
