package com.siemens.lanbeto.concert.tsc.common;

import java.awt.Color;

/**
 * Globally visible client constants: nls keys and colors for different UI elements.
 */
public final class ClientConstants {
    /** The nls alias for the tsc client project. */
    public static final String NLS_TSC = "tscclient";

    /** The component name of the client. */
    public static final String NLS_CLIENT = "tscclient";

    /** The standard color for horizontal arranged boxes. */
    public static final Color COLOR_HBOX = Color.blue;
    /** The standard color for vertical arranged boxes. */
    public static final Color COLOR_VBOX = Color.green;

    /**
     * Private constructor, no instances of this class are created.
     */
    private ClientConstants() {
    }
}
