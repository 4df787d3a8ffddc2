package com.lanbeto.archive.dto;

/**
 * A value that the archive keeps, of one of the archived types.
 */
public interface Archivable {
    /** the archived types */
    enum Type {
        /** status of an intersection (IntersectionStatus as XML) */
        dataBundleRelknotenStatus,
        /** name and number of an intersection (RelknotenConfig) */
        names
    }
}
