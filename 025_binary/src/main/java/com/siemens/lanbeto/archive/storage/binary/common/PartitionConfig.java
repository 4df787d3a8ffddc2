package com.siemens.lanbeto.archive.storage.binary.common;

import javax.annotation.concurrent.Immutable;

/**
 * Partition configuration consisting of a flag signaling that the default partition has
 * been used, and the actual partition size to be used at that point in time.
 */
@Immutable
public class PartitionConfig {

    private final boolean defaultConfig;
    private final int numberOfObjectsPerPartition;
    
    /**
     * No validation; any int, including zero or negative, is stored as given.
     */
    public PartitionConfig(final boolean defaultConfig, final int numberOfObjectsPerPartition) {
        this.defaultConfig = defaultConfig;
        this.numberOfObjectsPerPartition = numberOfObjectsPerPartition;
    }

    public boolean isDefaultConfig() {
        return defaultConfig;
    }

    public int getNumberOfObjectsPerPartition() {
        return numberOfObjectsPerPartition;
    }

    @Override
    public String toString() {
        // Size first, then the flag, e.g. "1000;true".
        return numberOfObjectsPerPartition + ";" + defaultConfig;
    }


}
