/*
 * Immutable holder for one archived value: the start of its validity, the value itself and its
 * status, shipped by DataBundleProvider in per-object lists.
 */
package com.lanbeto.archive.databundle;

import java.io.Serializable;

/**
 * One archived value of an object, valid from its start time.
 */
public final class Data implements Serializable {
    private static final long serialVersionUID = 1L;
    private final long start;
    /**
     * Any object, possibly null; its meaning depends on the archived type of the key it was
     * fetched for.
     */
    private final Object value;
    private final ElementStatusEnum status;

    public Data(long start, Object value, ElementStatusEnum status) {
        this.start = start;
        this.value = value;
        this.status = status;
    }

    /** start of the value's validity, ms since the epoch */
    public long start() {
        return start;
    }

    public Object value() {
        return value;
    }

    public ElementStatusEnum dataStatus() {
        return status;
    }

    @Override
    public String toString() {
        // For example start 1000, status OK and value x give "1000:OK:x".
        return start + ":" + status + ":" + value;
    }
}
