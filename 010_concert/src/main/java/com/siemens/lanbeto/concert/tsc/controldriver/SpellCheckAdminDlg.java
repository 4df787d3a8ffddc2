/*
 * Drives the spell-check administration dialog. It shows whether spell checking is active, lists
 * the dictionary filenames, lets the user open or reload the selected dictionary, and on OK pushes
 * the active flag to every configured server. onStart reads the state from
 * SpellCheckerService.getAdmin() into the "SpellCheckOp"/"AdminSeq" dialog data. onOk, onEdit and
 * onReload read the user's choices back from the request through getFindRequest. onSetActive
 * answers the "SetActiveSeq" sequence and reads an "active" value, which matches what
 * sendActiveChanged sends to each server.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.framework.toca.Servers;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.spellcheck.SpellCheckerService;
import com.siemens.lanbeto.concert.tsc.server.TSCClient;
import com.siemens.lanbeto.concert.tsc.server.TSCMessageBox;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionItem;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionList;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Spellcheck admin.
 */
public class SpellCheckAdminDlg
    extends SpellCheckOp
{
    private static final Logger LOG = LoggerFactory.getLogger(SpellCheckAdminDlg.class.getName());

    public SpellCheckAdminDlg(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd)
    {
        super(request, response, tscd);
    }

    /**
     * Called on start.
     */
    public boolean onStart()
    {
        LOG.debug("onStart");

        // load XML data from object repository
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        dialogExchangeResponse.loadDialogData(tscd, "SpellCheckOp", "AdminSeq");

        AdminSeq dataAccess = new AdminSeq(getFindResponse());
        // The checkbox starts from the service's current state, not from earlier dialog data.
        dataAccess.getActive().setValue(SpellCheckerService.getAdmin().isActive());

        // get dictionary list ==> load into selection list
        String[] filenames = SpellCheckerService.getAdmin().getDictionaryFilenames();
        XMLSelectionList table = dataAccess.getDictionaries();
        for (String filename : filenames)
        {
            // Each filename serves as both the item name and its text, so getSelectedNames in
            // onEdit and onReload yields the filename directly.
            XMLSelectionItem item = table.appendSelectionItem();
            item.setName(filename); // filename as id
            item.setText(filename); // for now filename as text
        }

        return true;
    }

    /**
     * Change spellcheck active property.
     */
    public boolean onSetActive()
    {
        LOG.debug("onSetActive");

        response.getFirstDialogExchangeResponse(true).setOperationId("SpellCheckOp");
        response.getFirstDialogExchangeResponse(true).setSequenceId("SetActiveSeq");

        String activeCookieValue = this.getCookieValueRequest("active");
        if (activeCookieValue != null)
        {
            // parseBoolean gives true only for "true" in any letter case; any other value switches
            // spell checking off.
            boolean active = Boolean.parseBoolean(activeCookieValue);
            return SpellCheckerService.getAdmin().setActive(active);
        }
        // When no "active" value is present, nothing changes and false is returned.
        return false;
    }

    /**
     * Asks one server to switch spell checking on or off and reports whether it confirmed. It
     * returns true only when a response arrives with a successful result. Invalid params, a null
     * response, a failed result or any exception are logged and give false, so a failing server
     * never stops onOk from trying the rest.
     */
    private boolean sendActiveChanged(Servers.Server server, boolean active)
    {

        try
        {
            Params params = new Params();
            params.setTopicRef("SpellCheck");
            params.replaceTopicRef();
            params.setSequenceId("SetActiveSeq");
            params.setServerName(server.getName());
            params.setHost(server.getHost());
            params.setPort(server.getPort());
            params.addParam("active", Boolean.toString(active));
            // Parameters that fail verify are never sent.
            if (!params.verify())
            {
                LOG.error("sendActiveChanged invalid params " + params.getCommandLine());
                return false;
            }

            TSCClient client = new TSCClient(request);
            // This local variable shadows the dialog's response field, so the remote server's
            // reply is not written into the dialog's own response.
            XMLResponse response = client.invoke(params);
            if (response == null)
            {
                LOG.error("sendActiveChanged response==null");
                return false;
            }

            if (response.hasResult() && response.isResultSuccess())
            {
                // Success
                return true;
            }

            LOG.error("sendActiveChanged call to server failed, result=" + response.getResult() + " details="
                + response.getErrorDetails());
        }
        catch (Exception ex)
        {
            LOG.error("sendActiveChanged exception", ex);
        }

        return false;
    }

    /**
     * Called on ok
     */
    public boolean onOk()
    {
        LOG.debug("onOk");

        AdminSeq dataAccess = new AdminSeq(getFindRequest());
        boolean active = dataAccess.getActive().getValue();

        // send to all servers
        Collection<Servers.Server> servers = Servers.getServers(Servers.Type.ALL);
        ArrayList<Servers.Server> failedServers = new ArrayList<Servers.Server>();

        for (Servers.Server server : servers)
        {
            if (!sendActiveChanged(server, active))
            {
                failedServers.add(server);
            }
        }

        // alert ?
        if (!failedServers.isEmpty())
        {
            StringBuilder buffer = new StringBuilder();
            for (Servers.Server failedServer : failedServers)
            {
                if (buffer.length() > 0)
                {
                    buffer.append(", ");
                }

                buffer.append(failedServer.toString());
            }

            TSCMessageBox msgBox = new TSCMessageBox(request);
            String title = TSCServer.getServer().getNlsText("TSCServer", request.getLanguage(),
                request.getCountry(), "tscserver.title.error");
            String msg = TSCServer.getServer().getNlsText("TSCServer", request.getLanguage(),
                request.getCountry(), "tscserver.msg.serverUpdateFailed", new String[] { buffer.toString() });
            msgBox.createMessageBoxOk(response, msg, title, null);

            // True is returned here as well; only the message box tells the user that an update
            // failed.
            return true;
        }

        // set OK response
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        XMLDialogData dialogData = dialogExchangeResponse.getFirstDialogData(true);
        // The dialog closes only when every server accepted the change.
        dialogData.setDialogTypeClose();
        dialogExchangeResponse.setOperationId("SpellCheckOp");
        dialogExchangeResponse.setSequenceId("AdminSeq");

        return true;
    }

    /**
     * Called on Details of a dictionary in edit mode.
     */
    public boolean onEdit()
    {
        LOG.debug("onEdit");

        AdminSeq dataAccess = new AdminSeq(getFindRequest());
        // The selected item names are the dictionary filenames set in onStart.
        String filename = dataAccess.getDictionaries().getSelectedNames();

        SpellCheckDictionaryDlg dialog = new SpellCheckDictionaryDlg(request, response, tscd);
        // The details dialog works on the same request and response, and its onStart result
        // becomes this handler's result.
        return dialog.onStart(filename);
    }

    /**
     * Called to reload the selected dictionary.
     */
    public boolean onReload()
    {
        LOG.debug("onReload");

        AdminSeq dataAccess = new AdminSeq(getFindRequest());
        String filename = dataAccess.getDictionaries().getSelectedNames();
        // The selected dictionary is reloaded, and the response keeps the admin dialog open with
        // no dialog change.
        SpellCheckerService.getAdmin().reloadDictionary(filename);

        // set OK response
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        XMLDialogData dialogData = dialogExchangeResponse.getFirstDialogData(true);
        dialogData.setDialogTypeNothing();
        dialogExchangeResponse.setOperationId("SpellCheckOp");
        dialogExchangeResponse.setSequenceId("AdminSeq");

        return true;
    }
}
