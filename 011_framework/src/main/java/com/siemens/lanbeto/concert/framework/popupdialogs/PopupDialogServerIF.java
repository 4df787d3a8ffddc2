/*
 * Declares a server that adds popup messages, returning a String, and removes them by job id.
 */
package com.siemens.lanbeto.concert.framework.popupdialogs;

import java.util.Map;

public interface PopupDialogServerIF {
    Map<String, String> getHostMap();

    String addPopup(PopupMessageIF popupMessageIF);

    boolean removePopup(String jobId, boolean closeGlobal);
}
