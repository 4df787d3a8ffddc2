package com.siemens.lanbeto.concert.archive.common;

import com.siemens.lanbeto.archive.contract.application.ArchiveReadIF;
import com.siemens.lanbeto.archive.contract.storage.StorageReadIF;

import java.util.EnumSet;

/**
 * Utility methods for archive client and server adapter.
 */
public final class Util {

    /**
     * Private constructor to avoid creation of instances.
     */
    private Util() {
    }

    /**
     * Converts an enum set of type {@link ArchiveReadIF.Option} to an enum set of type {@link StorageReadIF.Option}.
     * <p>
     * If passed {@link EnumSet} contains INCLUDE_ALL, INCLUDE_FIRST, 
     * INCLUDE_LAST, INCLUDE_DELETED, other values are ignored.
     *
     * @param options an enum set of option values to convert
     * @return an enum set of type {@link StorageReadIF.Option}
     */
    public static EnumSet<StorageReadIF.Option> convertOptions(EnumSet<ArchiveReadIF.Option> options) {

        // The result is always a new set, never null. A null or empty input yields an empty set.
        EnumSet<StorageReadIF.Option> result = EnumSet.noneOf(StorageReadIF.Option.class);
        if (options != null) {
            for (ArchiveReadIF.Option option : options) {
                // Options other than the four below are dropped without error.
                switch(option) {

                case INCLUDE_ALL:
                    result.add(StorageReadIF.Option.INCLUDE_ALL);
                    break;

                case INCLUDE_FIRST:
                    result.add(StorageReadIF.Option.INCLUDE_FIRST);
                    break;

                case INCLUDE_LAST:
                    result.add(StorageReadIF.Option.INCLUDE_LAST);
                    break;

                case INCLUDE_DELETED:
                    result.add(StorageReadIF.Option.INCLUDE_DELETED);
                    break;
                }
            }
        }

        return result;
    }
}
