/*
 * Holds one static popup server; getServer returns null until init runs, and each later init call
 * replaces it.
 */
package com.siemens.lanbeto.concert.framework.popupdialogs;

public class PopupDialogs {
    private static PopupDialogServerIF popupDialogServerIF = null;

    public static PopupDialogServerIF getServer() {
        return popupDialogServerIF;
    }


    public static void init(PopupDialogServerIF pdsIF) {
        popupDialogServerIF = pdsIF;
    }

}
