/*
 * Holds one eagerly created shared instance whose GUI check reads the system property anew on
 * every call.
 */
package com.siemens.lanbeto.ws;

import java.awt.GraphicsEnvironment;

/**
 * Settings of the web-service host. The GUI (dialogs and menu) is on when the system property
 * WS_GUI is "true" and the VM has a display.
 */
public class WSConfig
{
    public final static String WS_GUI = "WS_GUI";

    private static final WSConfig sm_this = new WSConfig();

    public static WSConfig getInstance()
    {
        return sm_this;
    }

    public boolean isGuiEnabled()
    {
        // parseBoolean gives false for a missing property and ignores case, so "TRUE" also enables
        // the GUI.
        return Boolean.parseBoolean(System.getProperty(WS_GUI)) && !GraphicsEnvironment.isHeadless();
    }
}
