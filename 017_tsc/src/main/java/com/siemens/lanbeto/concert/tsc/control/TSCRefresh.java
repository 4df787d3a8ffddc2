/*
 * Long-polls a server for refresh jobs on a daemon thread and passes each job's dialog id to a
 * callback. The server is reached by an RMI lookup of TSCServer at the given host and port. With a
 * null host, it is instead a server object obtained by reflection in this VM. Each request sends
 * this VM's id, the optional dialog id, the last position seen and how long the server may wait.
 * startPolling starts the thread once, and stopPolling sets a flag that ends the loop after the
 * current request returns.
 */
package com.siemens.lanbeto.concert.tsc.control;

import com.siemens.lanbeto.concert.framework.tsc.RefreshJob;
import com.siemens.lanbeto.concert.framework.tsc.TSCServiceIF;
import com.siemens.lanbeto.concert.framework.tsc.VirtualMachineId;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.Naming;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Periodically pull refresh data from application server.
 */
public class TSCRefresh extends Thread
{
    private static final Logger LOG = LoggerFactory.getLogger(TSCRefresh.class.getName());

    /** Server host name or IP address. */
    private final String serverHostname;
    /** RMI port. */
    private final int port;
    /** Callback interface. */
    private final RefreshIF refreshIf;
    /** Dialog id to poll refreshes for. */
    private String dialogId = null;

    /**
     * Created on the first startPolling. Once it is set, later startPolling calls do nothing, even
     * after stopPolling.
     */
    private Thread thread = null;
    /**
     * Volatile because the caller of stopPolling sets it and the polling thread reads it.
     */
    private volatile boolean terminate;

    /** Position in queue on server. */
    private long position = 0;

    /** Server side wait milliseconds. */
    private long waitMillis = 15000;

    /**
     * Constructor.
     * @param serverHostname Server host name or IP address.
     * @param port RMI port.
     * @param refreshIf Callback interface.
     */
    public TSCRefresh(String serverHostname, int port, RefreshIF refreshIf)
    {
        this.serverHostname = serverHostname;
        this.port = port;
        this.refreshIf = refreshIf;
    }

    private String getHostAddress(String hostname)
    {
        try
        {
            // Convert name into IP address
            InetAddress address = InetAddress.getByName(hostname);
            return address.getHostAddress();
        }
        catch (UnknownHostException ex)
        {
            LOG.error("getHostAddress exception", ex);
            return hostname;
        }
    }

    public void setDialogId(String dialogId)
    {
        this.dialogId = dialogId;
    }

    public void setWaitMillis(long waitMillis)
    {
        this.waitMillis = waitMillis;
    }

    public void startPolling()
    {
        if (thread != null)
        {
            return;
        }
        String hostAddress = getHostAddress(serverHostname);
        // The name is TSCRefresh- followed by address:port and, when set, a space and the dialog
        // id. The dialog id must be set before this call to appear.
        String threadName = "TSCRefresh-" + hostAddress + ":" + port;
        if (dialogId != null)
        {
            threadName += " " + dialogId;
        }
        thread = new Thread(threadName)
        {
            @Override
            public void run()
            {
                poll();
            }
        };
        // Daemon, so a poller that is still running does not keep the VM from exiting.
        thread.setDaemon(true);
        thread.start();
    }

    public void stopPolling(boolean wait)
    {
        // Only the first call acts; later calls return at once without waiting.
        if (terminate)
        {
            return;
        }
        terminate = true;
        if (wait && (thread != null))
        {
            // With the default 15000 ms this waits up to 30000 ms, enough for a server request in
            // progress to return. The thread is not interrupted, so it ends only when that request
            // comes back.
            try
            {
                // Give it a little bit more time.
                thread.join(waitMillis * 2);
            }
            catch (InterruptedException ex)
            {
                LOG.error("stopPolling exception", ex);
            }
        }
    }

    /**
     * Continue to poll server until terminate is set.
     */
    private void poll()
    {
        // Each pass makes one blocking request. The flag is checked only between requests, so a
        // stop takes effect after the current one returns.
        while (!terminate)
        {
            try
            {
                String vmId = VirtualMachineId.getInstance().getVmid().toString();

                // Ask Server for refresh
                RefreshJob[] refreshJobs = null;
                if (serverHostname != null)
                {
                    // The stub is looked up anew on every pass rather than kept.
                    String name = "rmi://" + serverHostname + ":" + String.valueOf(port) + "/" + "TSCServer";
                    TSCServiceIF invokeIF = (TSCServiceIF)Naming.lookup(name);
                    refreshJobs = invokeIF.getRefreshJobs(vmId, dialogId, position, waitMillis);
                }
                else
                {
                    // In internal mode the server is obtained via reflection.
                    Class<?> clazz = Class.forName("com.siemens.lanbeto.concert.tsc.server.TSCServer");
                    // Calls the static getServer with no arguments, so this path needs the server
                    // classes loaded in the same VM.
                    Method method = clazz.getMethod("getServer", (Class[])null);
                    TSCServiceIF server = (TSCServiceIF)method.invoke(null);
                    refreshJobs = server.getRefreshJobs(vmId, dialogId, position, waitMillis);
                }

                if (LOG.isDebugEnabled())
                {
                    LOG.debug("poll " + Arrays.toString(refreshJobs));
                }

                if (refreshJobs != null)
                {
                    for (RefreshJob refreshJob : refreshJobs)
                    {
                        String jobDialogId = refreshJob.getDialogId();
                        // Math.max keeps the position from moving back if jobs arrive out of
                        // order. The callback runs on this polling thread.
                        position = Math.max(position, refreshJob.getPosition());
                        refreshIf.refresh(jobDialogId);
                    }
                }
            }
            catch (Exception ex)
            {
                LOG.error("poll exception", ex);
                try
                {
                    // After any failure, including a failed lookup, waits 5 seconds before trying
                    // again. An interrupt during this wait is only logged, so only the terminate
                    // flag ends the loop.
                    Thread.sleep(5000);
                }
                catch (InterruptedException ex2)
                {
                    LOG.error("poll exception2", ex2);
                }
            }
        }
    }

    @Override
    public String toString()
    {
        return serverHostname + ":" + port;
    }

    /**
     * Callback interface.
     */
    public interface RefreshIF
    {
        void refresh(String dialogId);
    }
}
