/*
 * Runs a registered menu action on request and reports the outcome to the client. onStart reads
 * the menu name, entry text and msgbox flag from request cookies and finds the entry with
 * findEntry. It then calls the entry's plain ActionListener if there is one, otherwise its
 * ActionListenerResult. Outcomes and exceptions come back as message boxes, except that a result
 * string with msgbox false is written into the ServiceSeq text field.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.framework.guiutil.MenuRegistry;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.server.TSCMessageBox;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.awt.event.ActionListener;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service.
 *
 */
public class ServiceDlg extends DebugGuiOp {
    private static final Logger LOG = LoggerFactory.getLogger(ServiceDlg.class.getName());

    /**
     * Standard constructor.
     *
     * @param request   The client request.
     * @param response  Place holder for the result
     * @param tscd      Subsystem description.
     */
    public ServiceDlg(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd) {
        super(request, response, tscd);
    }

    /**
     * Returns the first entry under the menu name whose text equals text exactly. It returns null
     * when nothing matches or the menu has no entries.
     */
    private MenuRegistry.MenuEntry findEntry(String name, String text) {
        ArrayList<MenuRegistry.MenuEntry> entries = MenuRegistry.getInstance().getMenuEntries(name, true);
        if (entries != null) {
            for (MenuRegistry.MenuEntry entry : entries) {
                if (entry.getText() != null && entry.getText().equals(text)) {
                    return entry;
                }
            }
        }
        return null;
    }

    private boolean executeActionListener(String name, String text, ActionListener actionListener) {
        LOG.info("executeActionListener name={} text={}", name, text);
        try {
            // The listener gets a null event, so a listener that reads its argument fails, and
            // that failure is reported as an exception.
            actionListener.actionPerformed(null);
            TSCMessageBox msgBox = new TSCMessageBox(request);
            // Exceptions are caught and shown in an error box, and the method returns true either
            // way, so the request counts as handled.
            msgBox.createMessageBoxOk(response, "Executed successfully", "Info", null);
        } catch (Exception ex) {
            TSCMessageBox msgBox = new TSCMessageBox(request);
            msgBox.createMessageBoxOk(response, "Exception: " + ex, "Error", null);
        }
        return true;
    }

    private boolean executeActionListenerResult(String name, String text, boolean msgbox, MenuRegistry.ActionListenerResult actionListener) {
        LOG.info("executeActionListenerResult name={} text={}", name, text);
        try {
            String msg = actionListener.actionPerformed();
            // A null result is shown as "No result".
            if (msg == null) {
                msg = "No result";
            }
            if (msgbox) {
                TSCMessageBox msgBox = new TSCMessageBox(request);
                msgBox.createMessageBoxOk(response, msg, "Info", null);
            } else {
                ServiceSeq dataAccess = new ServiceSeq(getFindResponse());
                // The message is escaped before it goes into the text field, and the entry text
                // becomes the dialog layout's text.
                dataAccess.getText().setValue(StringUtil.escape(msg));
                response.getFirstDialogExchangeResponse(true).getFirstDialogLayout(true).setText(text);
            }
        } catch (Exception ex) {
            LOG.error("executeActionListenerResult", ex);
            TSCMessageBox msgBox = new TSCMessageBox(request);
            msgBox.createMessageBoxOk(response, "Exception: " + ex, "Error", null);
        }
        return true;
    }

    public boolean onStart() {
        LOG.debug("onStart");
        String name = getCookieValueRequest("name"); // menu name
        // Missing cookies set error details and return false; every later outcome, errors
        // included, returns true with a message box.
        if (name == null || name.length() == 0) {
            response.setErrorDetails("missing cookie 'name'");
            return false;
        }
        String text = getCookieValueRequest("text"); // menu entry text
        if (text == null || text.length() == 0) {
            response.setErrorDetails("missing cookie 'text'");
            return false;
        }
        // Boolean.parseBoolean gives false for a missing cookie, so by default the result goes
        // into the dialog text rather than a message box.
        boolean msgbox = Boolean.parseBoolean(getCookieValueRequest("msgbox")); // show result in messagebox

        MenuRegistry.MenuEntry entry = findEntry(name, text);
        if (entry == null) {
            TSCMessageBox msgBox = new TSCMessageBox(request);
            String title = "Error";
            String msg = "Cannot find entry\nname=" + name + "\ntext=" + text;
            msgBox.createMessageBoxOk(response, msg, title, null);
            return true;
        }
        ActionListener actionListener = entry.getActionListener();
        // When an entry has both kinds of listener, only the ActionListener runs.
        if (actionListener != null) {
            return executeActionListener(name, text, actionListener);
        }
        MenuRegistry.ActionListenerResult actionListenerResult = entry.getActionListenerResult();
        if (actionListenerResult != null) {
            return executeActionListenerResult(name, text, msgbox, actionListenerResult);
        }
        // Entries with neither listener report "Not implemented" with the name and text.
        TSCMessageBox msgBox = new TSCMessageBox(request);
        String title = "Error";
        String msg = "Not implemented\nname=" + name + "\ntext=" + text;
        msgBox.createMessageBoxOk(response, msg, title, null);
        return true;
    }
}
