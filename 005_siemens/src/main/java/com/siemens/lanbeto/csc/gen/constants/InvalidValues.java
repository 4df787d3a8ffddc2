/*
 * Sentinels marking unset values: each integer type's minimum, NaN for floating types, null for
 * object types.
 */
package com.siemens.lanbeto.csc.gen.constants;

public class InvalidValues {

    public static final int INVALID_INT = Integer.MIN_VALUE;
    public static final long INVALID_LONG = Long.MIN_VALUE;
    /**
     * NaN never equals itself, so test with Float.isNaN, not ==.
     */
    public static final float INVALID_FLOAT = Float.NaN;
    public static final double INVALID_DOUBLE = Double.NaN;
    public static final Boolean INVALID_BOOLEAN = null;
    public static final String INVALID_STRING = null;

}
