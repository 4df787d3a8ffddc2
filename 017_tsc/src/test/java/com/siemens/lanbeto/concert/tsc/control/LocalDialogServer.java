package com.siemens.lanbeto.concert.tsc.control;

import com.siemens.lanbeto.concert.framework.tsc.RefreshJob;
import com.siemens.lanbeto.concert.framework.tsc.TSCServiceIF;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Request;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test double of a TSC server for the local protocol (LocalDataImpl calls getServer): answers every dialog request
 * with one dialog (a text field, a date picker, a table with a date column and an OK button) and records the action
 * ids it was sent.
 */
public class LocalDialogServer implements TSCServiceIF {
    static final List<String> ACTIONS = new CopyOnWriteArrayList<String>();
    private static final LocalDialogServer INSTANCE = new LocalDialogServer();

    static final String DIALOG =
        "<response result=\"success\"><dialogExchangeResponse operationId=\"Op\" sequenceId=\"Seq\" dialogId=\"d1\">"
        + "<dialogData dialogType=\"modeless\">"
        + "<textInput name=\"Name\" value=\"first\"/>"
        + "<dateInput name=\"Day\" value=\"2020-05-06\"/>"
        + "<action name=\"Ok\" actionType=\"submit\" actionId=\"ok\"/>"
        + "</dialogData>"
        + "<dialogLayout name=\"Dlg\" text=\"Local test dialog\">"
        + "<singleLineText name=\"name\" dialogDataElementRef=\"Name\"/>"
        + "<dateTimePicker name=\"day\" dialogDataElementRef=\"Day\"/>"
        + "<button name=\"ok\" text=\"OK\" dialogDataElementRef=\"Ok\"/>"
        + "</dialogLayout></dialogExchangeResponse></response>";

    public static TSCServiceIF getServer() {
        return INSTANCE;
    }

    public byte[] invoke(byte[] packet, RefreshIF refreshCallback) {
        try {
            Request request = (Request) JaxbConverter.getInstance().bytesToObject(packet, true);
            ACTIONS.add(request.getDialogExchangeRequest().getActionId());
        } catch (Exception ex) {
            ACTIONS.add("invalid request: " + ex);
        }
        return DIALOG.getBytes(StandardCharsets.UTF_8);
    }

    public RefreshJob[] getRefreshJobs(String vmId, String dialogId, long position, long mtime) {
        return new RefreshJob[0];
    }
}
