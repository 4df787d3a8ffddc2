/*
 * Process-wide singleton that starts at most one refresh poller per resolved server address. It
 * forwards each dialog refresh a poller reports to the client dialog manager.
 */
package com.siemens.lanbeto.concert.tsc.control;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Refresh implements TSCRefresh.RefreshIF
{
    private static final Logger LOG = LoggerFactory.getLogger(Refresh.class.getName());

    /** Singleton instance. */
    private static Refresh instance;

    /**
     * Keyed by resolved address, so a host name and its IP share one poller. The port is not part
     * of the key. Guarded by synchronizing on the map itself.
     */
    private Map<String, TSCRefresh> refreshClients = new HashMap<String, TSCRefresh>();

    public static synchronized Refresh getInstance()
    {
        if (instance == null)
        {
            instance = new Refresh();
        }
        return instance;
    }

    /**
     * A null host name stays null and becomes its own key. An unresolvable name is logged and used
     * as given.
     */
    private String getHostAddress(String hostname)
    {
        if (hostname == null)
            return null;
        try
        {
            InetAddress address = InetAddress.getByName(hostname);
            return address.getHostAddress();
        }
        catch (UnknownHostException ex)
        {
            LOG.error("getHostAddress exception", ex);
            return hostname;
        }
    }

    public void startPolling(String serverHostname, int port)
    {
        synchronized (refreshClients)
        {
            // Resolving inside the lock means callers naming one host in different ways see the
            // same key.
            serverHostname = getHostAddress(serverHostname);
            TSCRefresh refreshClient = refreshClients.get(serverHostname);
            if (refreshClient == null)
            {
                refreshClient = new TSCRefresh(serverHostname, port, this);
                refreshClients.put(serverHostname, refreshClient);
                refreshClient.startPolling();
            }
        }
    }

    /**
     * Called on a poller's thread once for each refresh job it receives.
     */
    public void refresh(String dialogId)
    {
        ClientDialogManager.getInstance().refreshDialog(dialogId);
    }
}
