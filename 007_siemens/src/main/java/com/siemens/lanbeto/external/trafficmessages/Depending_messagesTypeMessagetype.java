/*
 * Interns one instance per string in a concurrent table, so equal strings always yield the
 * identical object from fromValue or fromString. getValue and toString both return the string
 * unchanged.
 */
package com.siemens.lanbeto.external.trafficmessages;

/**
 * Enumeration of the project's external interface (its own form of the OCIT-C enumeration, mapped
 * by value): each value stands for itself, so a value read is handed on unchanged.
 */
public class Depending_messagesTypeMessagetype implements java.io.Serializable {
    private static final java.util.Map<java.lang.String, Depending_messagesTypeMessagetype> TABLE = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.lang.String value;

    protected Depending_messagesTypeMessagetype(java.lang.String value) {
        this.value = value;
    }

    public java.lang.String getValue() {
        return value;
    }

    public static Depending_messagesTypeMessagetype fromValue(java.lang.String value) {
        if (value == null) {
            throw new IllegalArgumentException("no value");
        }
        // A null value throws IllegalArgumentException first. Otherwise computeIfAbsent returns
        // the stored instance or stores a new one, so concurrent first calls for a value share one
        // object.
        return TABLE.computeIfAbsent(value, Depending_messagesTypeMessagetype::new);
    }

    public static Depending_messagesTypeMessagetype fromString(java.lang.String value) {
        return fromValue(value);
    }

    @Override
    public java.lang.String toString() {
        return value;
    }
}
