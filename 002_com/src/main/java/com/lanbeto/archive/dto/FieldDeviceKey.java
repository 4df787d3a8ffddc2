/*
 * Immutable key of one field device: the central's key plus the field device number, equal when
 * both match; it supplies the domain for ObjectKey's natural key.
 */
package com.lanbeto.archive.dto;

import java.io.Serializable;

/**
 * Key of a field device of a central; field device 0 is the central itself, with all the objects
 * of its field devices.
 */
public final class FieldDeviceKey implements Serializable {
    private static final long serialVersionUID = 1L;
    private final CentralDeviceKey central;
    /**
     * Field device number within the central; 0 stands for the central itself.
     */
    private final int fnr;

    private FieldDeviceKey(CentralDeviceKey central, int fnr) {
        this.central = central;
        this.fnr = fnr;
    }

    public static FieldDeviceKey create(CentralDeviceKey central, int fnr) {
        return new FieldDeviceKey(central, fnr);
    }

    public CentralDeviceKey central() {
        return central;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldDeviceKey && central.equals(((FieldDeviceKey) o).central) && fnr == ((FieldDeviceKey) o).fnr;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination, consistent with equals over central and fnr.
        return central.hashCode() * 31 + fnr;
    }

    @Override
    public String toString() {
        // Central (D1) and fnr 3 give "Central(D1)/3".
        return central + "/" + fnr;
    }
}
