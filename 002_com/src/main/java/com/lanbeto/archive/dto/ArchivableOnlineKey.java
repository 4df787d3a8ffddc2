/*
 * Immutable value key naming the archived values of one type on one field device;
 * DataBundleProvider uses it as part of its cache key.
 */
package com.lanbeto.archive.dto;

import java.io.Serializable;

/**
 * Key of the archived values of one type of one field device.
 */
public final class ArchivableOnlineKey implements Serializable {
    private static final long serialVersionUID = 1L;
    private final Archivable.Type type;
    private final FieldDeviceKey fieldDevice;

    /**
     * Private constructor; create is the only way in, and neither argument is checked, though
     * equals and hashCode need both non-null.
     */
    private ArchivableOnlineKey(Archivable.Type type, FieldDeviceKey fieldDevice) {
        this.type = type;
        this.fieldDevice = fieldDevice;
    }

    public static ArchivableOnlineKey create(Archivable.Type type, FieldDeviceKey fieldDevice) {
        return new ArchivableOnlineKey(type, fieldDevice);
    }

    public Archivable.Type type() {
        return type;
    }

    public FieldDeviceKey fieldDevice() {
        return fieldDevice;
    }

    @Override
    public boolean equals(Object o) {
        // The type is an enum constant, so identity comparison is enough for it.
        return o instanceof ArchivableOnlineKey && type == ((ArchivableOnlineKey) o).type && fieldDevice.equals(((ArchivableOnlineKey) o).fieldDevice);
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + fieldDevice.hashCode();
    }

    @Override
    public String toString() {
        // For example names on field device 3 of central (D1) gives "names@Central(D1)/3".
        return type + "@" + fieldDevice;
    }
}
