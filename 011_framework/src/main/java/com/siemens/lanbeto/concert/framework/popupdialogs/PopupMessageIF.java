/*
 * Describes a popup message for a job, with start and end times, clients, customer ids, and text
 * chosen by language with a default.
 */
package com.siemens.lanbeto.concert.framework.popupdialogs;

import java.util.List;

public interface PopupMessageIF {

    String getType(String language, String defaultLanguage);

    long getStartTime();

    String getJobId();

    String getJobName();

    String getMessage(String language, String defaultLanguage);

    long getEndTime();

    List<String> getClients();

    String getCustomerIds();

    String getDetailDialogUnit();
}
