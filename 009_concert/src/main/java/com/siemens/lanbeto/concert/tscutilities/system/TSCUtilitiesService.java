package com.siemens.lanbeto.concert.tscutilities.system;

import com.siemens.lanbeto.concert.framework.util.ResourceCopy;
import com.siemens.lanbeto.concert.tsc.server.TSCControlDriverIF;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tscutilities.controldriver.ControlDriver;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the application specific application service.
 */
public final class TSCUtilitiesService {

    /**
     * Logger shared by all instances; only debug and error messages are written here.
     */
    private static final Logger LOG = LoggerFactory.getLogger(TSCUtilitiesService.class);

    /** Singleton pattern */
    private static TSCUtilitiesService instance = null;

    private TSCUtilitiesService() {
    }

    /**
     * Get singleton instance
     *
     * @return Instance
     */
    public static TSCUtilitiesService getInstance() {
        // Creates the single instance on the first call; every later call returns that same
        // object.
        if (instance == null) {
            instance = new TSCUtilitiesService();
        }
        return instance;
    }

    /**
     * Init service before startup
     */
    public void initialize() {
        LOG.debug("initialize");
    }

    /**
     * Copy resources
     */
    public void copyResources() {
        LOG.debug("copyResources");
        ResourceCopy.copyCfgResource(ControlDriver.class, "help.xsl", null, "help.xsl");
        ResourceCopy.copyCfgResource(ControlDriver.class, "helpPrint.xsl", null, "helpPrint.xsl");
    }

    /**
     * Start service
     */
    public void startup() {
        LOG.debug("startup");
        
        // CFG Resources
        ResourceCopy.copyCfgResource(ControlDriver.class, "help.xsl", null, "help.xsl");
        ResourceCopy.copyCfgResource(ControlDriver.class, "helpPrint.xsl", null, "helpPrint.xsl");
        
        // TSCD
        String tscd = ResourceCopy.copyTscdResource(ControlDriver.class, "tscutilities.tscd.xml");
        // The NLS path returned here is the one passed at registration; the result of the second
        // properties copy is not used.
        String nls = ResourceCopy.copyAllNlsResources(ControlDriver.class, "tscutilities_controldriver.properties");
        ResourceCopy.copyAllNlsResources(ControlDriver.class, "tscutilities.properties");

        // OBJ dialog resources
        ResourceCopy.copyTscdResource(ControlDriver.class, "ObjectDialog.tscd.xml");
        // NLS properties file for the extended response
        ResourceCopy.copyAllNlsResources(ControlDriver.class, "objectdialog.properties");
        // NLS properties and image files for the extern help
        ResourceCopy.copyAllNlsResources(ControlDriver.class, "objectdialog_help.properties");
        
        // Help Manual
        // cover page
        ResourceCopy.copyNlsImageResource(ControlDriver.class, "objectdialog_help", "objectdialog_help_ManualCover.png");
        // help content in extern window
        ResourceCopy.copyNlsImageResource(ControlDriver.class, "objectdialog_help", "objectdialog_help_windows_16.png");

        // register the control driver at the server
        if (TSCServer.isRunning()) {
            // The driver is only created and registered while the server runs; otherwise startup
            // just copies resources.
            TSCControlDriverIF controlDriver = new ControlDriver();
            // The name "tscutilities" must match the one unregistered in shutdown. A failed
            // registration is only logged and startup carries on.
            if (!TSCServer.getServer().registerControlDriver("tscutilities", tscd, nls, controlDriver)) {
                LOG.error("startup registration to TSC server failed"); //NOI18N
            }
        }
    }

    /**
     * Stop service
     */
    public void shutdown() {
        LOG.debug("shutdown");
        // unregister the module at the server
        try {
            TSCServer tscServer = TSCServer.getServer();
            // The server may be absent at shutdown, in which case unregistering is skipped.
            if (tscServer != null) {
                tscServer.unregisterControlDriver("tscutilities");
            }
        } catch (Exception ex) {
            // Any exception is logged and not rethrown, so shutdown always completes.
            LOG.error("shutdown failed to unregister", ex);
        }
    }
}
