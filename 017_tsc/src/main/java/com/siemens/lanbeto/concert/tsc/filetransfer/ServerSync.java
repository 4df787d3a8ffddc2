/*
 * Static helpers, with no instances, that build lists of target servers from the TocaAccess
 * variable map and push a file or directory to each of them. getServers expands per-data-source
 * templates into Server entries, and getQsServer reads a single host and port pair. upload reads
 * credentials from the FileTransfer topic parameters and runs one FileSynch upload per server, one
 * after another. It records each outcome on the Server objects it is given.
 */
package com.siemens.lanbeto.concert.tsc.filetransfer;

import com.siemens.lanbeto.concert.framework.toca.TocaAccess;
import com.siemens.lanbeto.concert.framework.tsc.Params;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Synching files to servers
 */
public final class ServerSync {
    private static final Logger LOG = LoggerFactory.getLogger(ServerSync.class.getName());
    
    /**
     * In getServers, ALL selects both kinds of entry, AS only the appServer entries and GS only
     * the guiServer entries.
     */
    public enum SyncType { ALL, AS, GS }
    
    /**
     * Name, host and port are fixed at creation; success and synchSummary are filled in later by
     * upload.
     */
    public static class Server {
        private String name = null;
        private String host = null;
        private String port = null;
        private boolean success = false;
        private String synchSummary = null;

        public Server(String name, String host, String port) {
            this.name = name;
            this.host = host;
            this.port = port;
        }
        
        public static Server createServer(String dataSourceId, String nameVar, String hostVar, String portVar) {
            // Example: data source id "2" turns
            // "@%System.DataSourceId%,dataSourceIds,guiServerNames@" into
            // "@2,dataSourceIds,guiServerNames@" before TocaAccess resolves it.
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
        
        public void setSuccess(boolean success) {
            this.success = success;
        }
        
        public boolean isSuccess() {
            return success;
        }
        
        public void setSynchSummary(String synchSummary) {
            this.synchSummary = synchSummary;
        }
        
        public String getSynchSummary() {
            return synchSummary;
        }
        
        public String toString() {
            return host + ":" + port;
        }
    }
    
    private ServerSync() {
    }
    
    public static Collection<Server> getServers(SyncType syncType) {
        Hashtable<String, String> variables = TocaAccess.getInstance().getVariableMap();        
        // Keyed by host, so a later entry with the same host replaces an earlier one and each host
        // appears once. With ALL, an app server on the same host as the GUI server of its data
        // source wins.
        Map<String, Server> servers = new Hashtable<String, Server>();
        
        String dataSourceIds = variables.get("dataSourceIds");
        // A missing or empty dataSourceIds variable yields an empty collection.
        if (dataSourceIds != null && dataSourceIds.length() > 0) {
            // Example: "1,2" yields ids "1" and "2"; the parts are not trimmed.
            String[] dataSources = dataSourceIds.split(",");
            for(int i = 0; i < dataSources.length; ++i) {
                String dataSourceId = dataSources[i];
                if (syncType == SyncType.ALL || syncType == SyncType.GS) {
                    Server gs = Server.createServer(dataSourceId,
                                    "@%System.DataSourceId%,dataSourceIds,guiServerNames@",
                                    "@%System.DataSourceId%,dataSourceIds,guiServerHosts@",
                                    "@%System.DataSourceId%,dataSourceIds,guiServerPorts@");
                    servers.put(gs.getHost(), gs);
                }
                if (syncType == SyncType.ALL || syncType == SyncType.AS) {
                    Server as = Server.createServer(dataSourceId,
                                    "@%System.DataSourceId%,dataSourceIds,appServerNames@",
                                    "@%System.DataSourceId%,dataSourceIds,appServerHosts@",
                                    "@%System.DataSourceId%,dataSourceIds,appServerPorts@");
                    servers.put(as.getHost(), as);
                }
            }
        }
        
        // Hashtable values carry no insertion order, so callers cannot rely on the order of
        // servers.
        return servers.values();
    }
    
    public static Server getQsServer() {
        String host = TocaAccess.getInstance().getVariableMap().get("qsHost");
        String port = TocaAccess.getInstance().getVariableMap().get("qsPort");
        // Null unless both qsHost and qsPort are set; the host also serves as the server name.
        if (host != null && port != null)
            return new Server(host, host, port);
        
        return null;
    }
    
    public static void upload(Collection<Server> servers, String localName, String remoteName, boolean directory) {
        String itemId = "FileTransfer";
        String[] params = TocaAccess.getInstance().getParametersOfTopic(itemId);
        // Without parameters for the topic, nothing is uploaded and no Server's success flag is
        // changed.
        if (params != null) {
            Params tscParams = new Params(false);
            tscParams.parseArgs(params, true);
            
            for (Server server : servers) {
                // Each server gets its own client; no progress listener or customer ids are set,
                // unlike in the dialog component.
                FileTransferClient fileTransfer = new FileTransferClient();
                fileTransfer.setCredentials(tscParams.getUserId(), tscParams.getControlUserId(), tscParams.getControlPassword());
                fileTransfer.setRmiServer(server.getName(), server.getHost(), server.getPort());
                // Both flags are true; in the dialog component these positions carry delete and
                // overwrite-newer.
                FileSynch fileSynch = new FileSynch(fileTransfer, true, true);
                if (directory)
                    fileSynch.addDir(localName, remoteName);
                else
                    fileSynch.addFile(localName, remoteName);
                
                // A failure on one server does not stop the loop. The summary is stored only on
                // success, and on failure any earlier synchSummary is kept.
                if (fileSynch.upload()) {
                    FileSynchSummary summary = fileSynch.getSummary();
                    server.setSuccess(true);
                    server.setSynchSummary(summary.toString());
                }
                else
                    server.setSuccess(false);
            }
        }
        else
            LOG.error("upload missing Toca Topic " + itemId);
    }
}
