/*
 * Maps each string to one shared instance in a concurrent table, so fromValue and fromString
 * return the same object for equal strings. Identity comparison therefore works for them, and
 * toString gives back the raw value.
 */
package com.siemens.lanbeto.external.trafficmessages;

/**
 * Enumeration of the project's external interface (its own form of the OCIT-C enumeration, mapped
 * by value): each value stands for itself, so a value read is handed on unchanged.
 */
public class AdminTypePublicdisplayKind implements java.io.Serializable {
    private static final java.util.Map<java.lang.String, AdminTypePublicdisplayKind> TABLE = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.lang.String value;

    protected AdminTypePublicdisplayKind(java.lang.String value) {
        this.value = value;
    }

    public java.lang.String getValue() {
        return value;
    }

    public static AdminTypePublicdisplayKind fromValue(java.lang.String value) {
        if (value == null) {
            throw new IllegalArgumentException("no value");
        }
        // Any non-null string is accepted. A new string gets its instance stored for later calls,
        // and computeIfAbsent makes concurrent first calls agree on a single instance.
        return TABLE.computeIfAbsent(value, AdminTypePublicdisplayKind::new);
    }

    public static AdminTypePublicdisplayKind fromString(java.lang.String value) {
        return fromValue(value);
    }

    @Override
    public java.lang.String toString() {
        return value;
    }
}
