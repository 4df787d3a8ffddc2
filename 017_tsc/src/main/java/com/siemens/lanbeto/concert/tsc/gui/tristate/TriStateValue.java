/*
 * Three states of a tri-state check box, with a case-insensitive lookup by constant name that
 * returns null when no constant matches.
 */
package com.siemens.lanbeto.concert.tsc.gui.tristate;

/** The states of a tri-state check box. */
public enum TriStateValue {
    UNCHECKED, CHECKED, INDETERMINATE;

    /** The state of its name (as toString writes it); null for an unknown name. */
    public static TriStateValue fromString(String name) {
        for (TriStateValue value : values()) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return null;
    }
}
