/*
 * Holds no members, and its private constructor prevents instantiation.
 */
package com.siemens.lanbeto.concert.tsc.gui.helper;

public final class DateTypeHelper {
    /**
     * Private default constructor
     */
    private DateTypeHelper() {
    }

}
