/*
 * Builds an administration table of dialogs and also collects the same data from other servers.
 * onStart loads the RemoteSeq dialog data, takes dialog info from RemoteDialogManager and writes
 * one row for each locked or unlocked dialog. getDialogInfo works the other way round. getServers
 * builds GUI and application server addresses for each data source id, and each server is called
 * with the TSCServerGetDialogInfo topic parameters. parseResponse then turns the returned table
 * rows back into DialogInfo objects. Both directions use the same column names.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.framework.toca.TocaAccess;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlDateTime;
import com.siemens.lanbeto.concert.tsc.refresh.DialogInfo;
import com.siemens.lanbeto.concert.tsc.refresh.RemoteDialogManager;
import com.siemens.lanbeto.concert.tsc.refresh.TSCClientInfo;
import com.siemens.lanbeto.concert.tsc.server.TSCClient;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDateTimeInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLNumberInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Display remote dialogs (not owned by current server).
 */
public final class RemoteDlg extends AdminOp {
    private static final Logger LOG = LoggerFactory.getLogger(RemoteDlg.class.getName());

    /**
     * Server name, host, port.
     */
    public static class Server {
        private String name = null;
        private String host = null;
        private String port = null;

        public Server(String name, String host, String port) {
            this.name = name;
            this.host = host;
            this.port = port;
        }

        public static Server createServer(String dataSourceId, String nameVar, String hostVar, String portVar) {
            String name = nameVar.replaceFirst("%System.DataSourceId%", dataSourceId);
            name = TocaAccess.getInstance().replaceArrayVariables(name, false);
            String host = hostVar.replaceFirst("%System.DataSourceId%", dataSourceId);
            host = TocaAccess.getInstance().replaceArrayVariables(host, false);
            String port = portVar.replaceFirst("%System.DataSourceId%", dataSourceId);
            port = TocaAccess.getInstance().replaceArrayVariables(port, false);
            return new Server(name, host, port);
        }

        public String getName() {
            return name;
        }

        public String getHost() {
            return host;
        }

        public String getPort() {
            return port;
        }

        @Override
        public String toString() {
            return host + ":" + port;
        }
    }

    public RemoteDlg(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd) {
        super(request, response, tscd);
    }

    public void onStart() {
        LOG.debug("onStart");
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);

        // Rows are written only when the dialog data loads; otherwise this method adds no table
        // content.
        if (dialogExchangeResponse.loadDialogData(tscd, "AdminOp", "RemoteSeq")) {
            AdminOp.RemoteSeq dataAccess = new AdminOp.RemoteSeq(getFindResponse());

            ArrayList<DialogInfo> dialogInfos = new ArrayList<>();
            // Fills the list passed in rather than returning one.
            RemoteDialogManager.getInstance().getAdminInfo(dialogInfos);

            XMLTableInput table = dataAccess.getTable();
            // Existing rows are cleared, so the table shows only the current dialogs.
            table.removeAllRows();
            for (int i = 0; i < dialogInfos.size(); i++) {
                DialogInfo dialogInfo = dialogInfos.get(i);

                // Dialogs in any other lock state get no row.
                if (dialogInfo.getLockState() != TSCClientInfo.LockState.LOCKED
                        && dialogInfo.getLockState() != TSCClientInfo.LockState.UNLOCKED) {
                    continue;
                }

                // The row key is the index in the unfiltered list, so keys can have gaps: states
                // LOCKED, other, UNLOCKED give rows keyed "0" and "2".
                int rowIndex = table.appendRow(String.valueOf(i));

                XMLStaticText subsystemId = (XMLStaticText) table.getValue(rowIndex, "SubsystemId", true);
                subsystemId.setValue(dialogInfo.getSubsystemId());
                XMLStaticText operationId = (XMLStaticText) table.getValue(rowIndex, "OperationId", true);
                operationId.setValue(dialogInfo.getOperationId());
                XMLStaticText sequenceId = (XMLStaticText) table.getValue(rowIndex, "SequenceId", true);
                sequenceId.setValue(dialogInfo.getSequenceId());
                // The ObjectId cell is created only when there is an id; parseResponse accepts a
                // missing or null cell.
                if (dialogInfo.getObjectId() != null) {
                    XMLStaticText objectId = (XMLStaticText) table.getValue(rowIndex, "ObjectId", true);
                    objectId.setValue(dialogInfo.getObjectId());
                }
                XMLDateTimeInput start = (XMLDateTimeInput) table.getValue(rowIndex, "Start", true);
                // Start is held as milliseconds since the epoch and wrapped in a Date for the
                // table.
                start.setValue(new XmlDateTime(new Date(dialogInfo.getStart()), 2));
                XMLStaticText title = (XMLStaticText) table.getValue(rowIndex, "Title", true);
                title.setValue(dialogInfo.getTitle());
                XMLStaticText server = (XMLStaticText) table.getValue(rowIndex, "Server", true);
                server.setValue(dialogInfo.getServer());
                XMLStaticText client = (XMLStaticText) table.getValue(rowIndex, "Client", true);
                client.setValue(dialogInfo.getClient());
                XMLStaticText dialogId = (XMLStaticText) table.getValue(rowIndex, "DialogId", true);
                dialogId.setValue(dialogInfo.getDialogId());
                XMLStaticText userId = (XMLStaticText) table.getValue(rowIndex, "UserId", true);
                userId.setValue(dialogInfo.getUserId());
                XMLStaticText lockState = (XMLStaticText) table.getValue(rowIndex, "LockState", true);
                // Stored as the enum constant name, which parseResponse turns back into the enum
                // with valueOf.
                lockState.setValue(dialogInfo.getLockState().name());
                XMLNumberInput timeout = (XMLNumberInput) table.getValue(rowIndex, "Timeout", true);
                timeout.setValue(dialogInfo.getTimeout());
            }

        }
    }

    private static Collection<Server> getServers() {
        Hashtable<String, String> variables = TocaAccess.getInstance().getVariableMap();
        // Each listed id contributes one GUI server and one application server.
        String dataSourceIds = variables.get("dataSourceIds"); // comma separated
        String[] dataSources = dataSourceIds.split(",");
        // Servers are keyed by host, so a later server on the same host replaces an earlier one.
        // When the GUI and application server of an id share a host, only the application server
        // remains, and ids "A,B" give at most four entries.
        Map<String, Server> servers = new Hashtable<String, Server>();
        for (int i = 0; i < dataSources.length; i++) {
            String dataSourceId = dataSources[i];
            Server guiServer = Server.createServer(dataSourceId, "@%System.DataSourceId%,dataSourceIds,guiServerNames@", "@%System.DataSourceId%,dataSourceIds,guiServerHosts@", "@%System.DataSourceId%,dataSourceIds,guiServerPorts@");
            servers.put(guiServer.getHost(), guiServer);
            Server appServer = Server.createServer(dataSourceId, "@%System.DataSourceId%,dataSourceIds,appServerNames@", "@%System.DataSourceId%,dataSourceIds,appServerHosts@", "@%System.DataSourceId%,dataSourceIds,appServerPorts@");
            servers.put(appServer.getHost(), appServer);
        }
        // Hashtable values have no defined order, so servers are queried in no fixed order.
        return servers.values();
    }

    private static void parseResponse(XMLResponse response, ArrayList<DialogInfo> dialogInfos) {
        XMLDialogData dialogData = response.getFirstDialogExchangeResponse(true).getFirstDialogData(true);

        AdminOp.RemoteSeq dataAccess = new AdminOp.RemoteSeq(dialogData.getFind());

        XMLTableInput table = dataAccess.getTable();

        for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
            // Cells are read with false, as opposed to the true that onStart uses when writing.
            // Every cell except ObjectId is dereferenced without a null check.
            XMLStaticText xmlSubsystemId = (XMLStaticText) table.getValue(rowIndex, "SubsystemId", false);
            String subsystemId = xmlSubsystemId.getValue();
            XMLStaticText xmlOperationId = (XMLStaticText) table.getValue(rowIndex, "OperationId", false);
            String operationId = xmlOperationId.getValue();
            XMLStaticText xmlSequenceId = (XMLStaticText) table.getValue(rowIndex, "SequenceId", false);
            String sequenceId = xmlSequenceId.getValue();
            String objectId = null;
            XMLStaticText xmlObjectId = (XMLStaticText) table.getValue(rowIndex, "ObjectId", false);
            if (xmlObjectId != null && !xmlObjectId.isNull()) {
                objectId = xmlObjectId.getValue();
            }

            XMLDateTimeInput xmlStart = (XMLDateTimeInput) table.getValue(rowIndex, "Start", false);
            long start = xmlStart.getValue().getDate().getTime(); // as long in milliseconds
            XMLStaticText xmlTitle = (XMLStaticText) table.getValue(rowIndex, "Title", false);
            String title = xmlTitle.getValue();
            XMLStaticText xmlServer = (XMLStaticText) table.getValue(rowIndex, "Server", false);
            String server = xmlServer.getValue();
            XMLStaticText xmlClient = (XMLStaticText) table.getValue(rowIndex, "Client", false);
            String client = xmlClient.getValue();
            XMLStaticText xmlDialogId = (XMLStaticText) table.getValue(rowIndex, "DialogId", false);
            String dialogId = xmlDialogId.getValue();
            XMLStaticText xmlUserId = (XMLStaticText) table.getValue(rowIndex, "UserId", false);
            String userId = xmlUserId.getValue();
            XMLStaticText xmlLockState = (XMLStaticText) table.getValue(rowIndex, "LockState", false);
            // An unknown name makes valueOf throw IllegalArgumentException. Rows appended before
            // it stay in the caller's list, and getDialogInfo logs the error for that server.
            TSCClientInfo.LockState lockState = TSCClientInfo.LockState.valueOf(xmlLockState.getValue());
            XMLNumberInput xmlTimeout = (XMLNumberInput) table.getValue(rowIndex, "Timeout", false);
            int timeout = xmlTimeout.getValue();

            // Fields the table does not carry are passed as null or 0.
            DialogInfo dialogInfo = new DialogInfo(subsystemId, operationId, sequenceId, objectId,
                    null, null, start, title, 0, 0, 0, server, client,
                    null, dialogId, userId, lockState, timeout);
            dialogInfos.add(dialogInfo);
        }
    }

    /**
     * Appends to the given list, so the results from all servers add up in one list.
     */
    public void getDialogInfo(ArrayList<DialogInfo> dialogInfos) {
        Collection<Server> servers = getServers();
        for (Server serverInfo : servers) {
            String host = serverInfo.getHost();
            String port = serverInfo.getPort();
            try {
                // The topic parameters are fetched again for each server, then overridden with
                // that server's host, name and port.
                String[] args = TocaAccess.getInstance().getParametersOfTopic("TSCServerGetDialogInfo");
                if (args == null) {
                    // A missing topic ends the whole call, not just the current server.
                    LOG.error("getDialogInfo can't get parameters");
                    return;
                }
                Params params = new Params(false);
                params.parseArgs(args, true);
                params.setHost(host);
                params.setServerName(serverInfo.getName());
                params.setPort(serverInfo.getPort());
                TSCClient client = new TSCClient(request);
                // The permissions go with the request as a comma-separated list.
                client.setPermissions("Basic_Visualize,Admin_Debug");
                XMLResponse response = client.invoke(params);
                if (response != null) {
                    // Successful responses add rows; a failed result is logged and the loop moves
                    // on to the next server.
                    if (response.isResultSuccess()) {
                        parseResponse(response, dialogInfos);
                    } else {
                        LOG.error("getDialogInfo call to server failed, result=" + response.getResult() + " details=" + response.getErrorDetails());
                    }
                } else {
                    // A null response stops the loop, so servers not yet visited are not queried.
                    return;
                }
            } catch (Exception ex) {
                // Any exception is logged for this server only, and the loop continues.
                LOG.error("getDialogInfo exception " + host + ":" + port, ex);
            }
        }
    }
}
