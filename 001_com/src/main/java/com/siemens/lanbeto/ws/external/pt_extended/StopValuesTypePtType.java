/*
 * Enumeration with two shared instances, tram and bus, each registering itself in a static
 * insertion-ordered map as it is constructed; fromValue and fromString look the value up there.
 */
package com.siemens.lanbeto.ws.external.pt_extended;

/**
 * Enumeration of the project's extended public-transport interface: the kind of vehicle a stop's
 * values are of.
 */
public class StopValuesTypePtType implements java.io.Serializable {
    private final java.lang.String value;
    /**
     * Must stay above the constants: static fields initialise in source order, so the map has to
     * exist before their constructors call put.
     */
    private static final java.util.Map<java.lang.String, StopValuesTypePtType> TABLE = new java.util.LinkedHashMap<>();
    public static final java.lang.String _tram = "tram";
    public static final java.lang.String _bus = "bus";
    public static final StopValuesTypePtType tram = new StopValuesTypePtType(_tram);
    public static final StopValuesTypePtType bus = new StopValuesTypePtType(_bus);

    protected StopValuesTypePtType(java.lang.String value) {
        this.value = value;
        TABLE.put(value, this);
    }

    public java.lang.String getValue() {
        return value;
    }

    public static StopValuesTypePtType fromValue(java.lang.String value) {
        StopValuesTypePtType e = TABLE.get(value);
        if (e == null) {
            // An unknown or null value throws, with the given value as the whole message.
            throw new IllegalArgumentException(value);
        }
        return e;
    }

    public static StopValuesTypePtType fromString(java.lang.String value) {
        return fromValue(value);
    }

    @Override
    public java.lang.String toString() {
        return value;
    }
}
