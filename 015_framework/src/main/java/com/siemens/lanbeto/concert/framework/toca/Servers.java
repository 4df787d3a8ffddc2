/*
 * Builds a set of GUI and application server addresses from the system variables held by
 * TocaAccess. For each id in the comma-separated dataSourceIds variable, getServers fills the
 * array-variable templates for the requested server kind through Server.createServer. It collects
 * the results in a map keyed by host, so each host appears at most once.
 */
package com.siemens.lanbeto.concert.framework.toca;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;

/**
 * Listet GuiServer- und ApplicationServer-IPs oder alle IPs auf
 *
 */
public final class Servers {

    public static class Server {

        private String name = null;
        private String host = null;
        private String port = null;

        public Server(String name, String host, String port) {
            this.name = name;
            this.host = host;
            this.port = port;
        }

        public static Server createServer(
                String dataSourceId, String nameVar, String hostVar, String portVar) {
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
            // Joins host and port with a colon, e.g. main:38200.
            return host + ":" + port;
        }

    }

    /** Typ der Server. */
    public static enum Type {
        /** Alle Server */
        ALL,
        /** Application-Server */
        AS,
        /** GUI-Server */
        GS
    }

    /**
     * Konstruktor.
     */
    private Servers() {
        super();
    }

    /**
     * Liefert die Server-Liste.
     *
     * @param type Typ der Server
     *
     * @return die Server
     */
    public static Collection<Server> getServers(Type type) {
        Hashtable<String, String> variables = TocaAccess.getInstance().getVariableMap();
        String dataSourceIds = variables.get("dataSourceIds");
        // A list such as "1,2" gives two passes, and spaces around the commas stay part of the
        // ids.
        String[] dataSources = dataSourceIds.split(",");
        Map<String, Server> servers = new Hashtable<String, Server>();
        for (int i = 0; i < dataSources.length; i++) {
            String dataSourceId = dataSources[i];
            Server as = null;
            if (type == Type.ALL || type == Type.GS) {
                Server gs = Server.createServer(dataSourceId,
                        "@%System.DataSourceId%,dataSourceIds,guiServerNames@",
                        "@%System.DataSourceId%,dataSourceIds,guiServerHosts@",
                        "@%System.DataSourceId%,dataSourceIds,guiServerPorts@");
                // Because the map is keyed by host, with Type.ALL an application server on the
                // same host replaces the GUI server put just before it. A later data source with
                // that host also replaces an earlier one.
                servers.put(gs.getHost(), gs);
            }
            if (type == Type.ALL || type == Type.AS) {
                as = Server.createServer(dataSourceId,
                        "@%System.DataSourceId%,dataSourceIds,appServerNames@",
                        "@%System.DataSourceId%,dataSourceIds,appServerHosts@",
                        "@%System.DataSourceId%,dataSourceIds,appServerPorts@");
                servers.put(as.getHost(), as);
            }
        }
        // Returns the map's value view, in no defined order.
        return servers.values();
    }

}
