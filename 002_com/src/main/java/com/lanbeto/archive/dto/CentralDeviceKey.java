/*
 * Immutable key of an intersection group's central device, wrapping its NkIg; equal when the NkIg
 * keys are equal.
 */
package com.lanbeto.archive.dto;

import com.lanbeto.nkey.NkIg;

import java.io.Serializable;

/**
 * Key of the central device of an intersection group.
 */
public final class CentralDeviceKey implements Serializable {
    private static final long serialVersionUID = 1L;
    private final NkIg ig;

    private CentralDeviceKey(NkIg ig) {
        this.ig = ig;
    }

    public static CentralDeviceKey create(NkIg ig) {
        return new CentralDeviceKey(ig);
    }

    public NkIg ig() {
        return ig;
    }

    @Override
    public boolean equals(Object o) {
        // NkIg equality is domain equality, so two centrals of the same domain are one key.
        return o instanceof CentralDeviceKey && ig.equals(((CentralDeviceKey) o).ig);
    }

    @Override
    public int hashCode() {
        return ig.hashCode();
    }

    @Override
    public String toString() {
        // NkIg has no numbers, so its toStr is only the domain, as in "Central(D1)".
        return "Central" + ig.toStr();
    }
}
