/*
 * Keeps one process-wide CustomerConfig loaded from CustomerConfig.properties in the Client folder
 * of the APP data directory, and replaces it when a FileMonitor reports a change to that file. The
 * first getInstance call runs initialize. Its constructor does the first load; it then registers
 * the instance as a listener, so each change event runs reload. The static load and save work on
 * any root and never touch the shared instance. Readers and reload meet only in synchronized
 * methods, so a reader always gets one complete CustomerConfig object.
 */
package com.siemens.lanbeto.concert.framework.customer;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.filemonitor.FileChangeEvent;
import com.siemens.lanbeto.concert.framework.util.filemonitor.FileMonitor;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This object is used to observe the customer configuration file in the
 * Application.Root.APP directory. After a configuration file change, the
 * reload method is called. Then a new class CustomerConfig is filled with
 * the new values. There is only one instance of this class.
 */
public final class
CustomerConfigServer
implements FileMonitor.FileMonitorListenerIF
{
    private static final Logger LOG = LoggerFactory.getLogger(CustomerConfigServer.class.getName());

    private static final String CONFIG_FILENAME = "CustomerConfig.properties";
    private static CustomerConfigServer instance = null;

    private CustomerConfig customerConfig = new CustomerConfig();
    private FileMonitor    fileMonitor    = null;

    private
    CustomerConfigServer()
    {
        super();
        // Passing true makes the startup load log at debug level, while later reloads log at info.
        reload(true);
    }

    public static synchronized CustomerConfigServer
    getInstance()
    {
        if (instance == null) {
            initialize();
        }
        return instance;
    }

    public static synchronized void
    initialize()
    {
        // Each call builds a fresh instance and file monitor; the previous monitor is not closed
        // here.
        instance = new CustomerConfigServer();
        File dir  = Application.getDataDir(Application.Root.APP, "Client");
        File file = new File(dir, CONFIG_FILENAME);

        // watch the config file for changes
        instance.fileMonitor = FileMonitor.createFileMonitor(file.getPath(), 60);
        // After this, every reported change reaches onEvent, which rereads the file.
        instance.fileMonitor.addListener(instance);
    }

    @Override
    public void
    onEvent(FileChangeEvent event)
    {
        LOG.debug("onEvent event=" + event);
        reload(false);
    }

    public static synchronized void
    shutdown()
    {
        // Only the monitor is closed. The instance and its config stay in place, so a later
        // getInstance returns the same object, which no longer watches the file.
        if (instance != null && instance.fileMonitor != null) {
            instance.fileMonitor.close();
        }
    }

    /**
     * this method load the CustomerConfig file.
     */
    public static CustomerConfig
    load(Application.Root root)
    {
        LOG.debug("load " + root);
        File dir = Application.getDataDir(root, "Client");
        // A missing data directory gives null, whereas a missing file below gives an empty config.
        if (dir == null) {
            return null;
        }
        File file = new File(dir, CONFIG_FILENAME);
        if (file.exists()) {
            return CustomerConfig.load(file.getPath());
        }
        else {
            return new CustomerConfig();
        }
    }

    /**
     * this method saves the CustomerConfig file.
     */
    public static boolean
    save(CustomerConfig customerConfig, Application.Root root)
    {
        LOG.debug("save " + root);
        File dir = Application.getDataDir(root, "Client");
        if (dir == null) {
            return false;
        }
        File file = new File(dir, CONFIG_FILENAME);
        // Returns false only when no data directory exists; otherwise it returns the result of
        // CustomerConfig.save.
        return CustomerConfig.save(customerConfig, file.getPath());
    }

    /**
     * this method reloads the CustomerConfig file.
     */
    public synchronized void
    reload(boolean init)
    {
        File dir = Application.getDataDir(Application.Root.APP, "Client");
        File file = new File(dir, CONFIG_FILENAME);
        CustomerConfig tmpCustomerConfig = CustomerConfig.load(file.getPath());
        if (tmpCustomerConfig != null) {
            // The whole object is swapped rather than updated, so a CustomerConfig that a caller
            // already holds keeps its old contents.
            customerConfig = tmpCustomerConfig;
        }
        if (init) {
            LOG.debug("reload Customer Config");
        }
        else {
            LOG.info("reload Customer Config");
        }
    }

    public synchronized CustomerConfig
    getCustomerConfig()
    {
        // Returns the shared object itself, not a copy.
        return customerConfig;
    }
}
