package com.siemens.lanbeto.concert.tsc.filtereditor.system;

import com.siemens.lanbeto.concert.framework.util.ResourceCopy;
import com.siemens.lanbeto.concert.tsc.filtereditor.controldriver.ControlDriver;
import com.siemens.lanbeto.concert.tsc.server.TSCControlDriverIF;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This Class encapsulates the TSCControlDriverIF implementation, and provides
 * start and stop methods for the implemented TSCControlDriver.
 */
public final class TSCFilterEditorService {

    /** the logger */
    private static final Logger LOG = LoggerFactory.getLogger(TSCFilterEditorService.class);

    /** The singleton instance of TSCFilterEditorService. */
    private static TSCFilterEditorService instance = null;

    /**
     * The private constructor.
     */
    private TSCFilterEditorService() {
    }

    /**
     * Returns the instance of the TSCFilterEditorService
     * @return TSCFilterEditorService
     */
    public static TSCFilterEditorService getInstance() {
        // The instance is created on first use.
        if (instance == null) {
            instance = new TSCFilterEditorService();
        }
        return instance;
    }

    /**
     * Called on TSCFilterEditor service initialization.
     */
    public void initialize() {
        LOG.debug("initialize");
    }

    /**
     * Called on TSCFilterEditor service startup.
     */
    public void startup() {
        LOG.debug("startup");
        TSCServer tscServer = TSCServer.getServer();
        // Without a TSC server, nothing is deployed or registered and the failure is only logged.
        if (tscServer != null) {
            // deploy TSCFilterEditor.tscd.xml file
            String tscd = ResourceCopy.copyTscdResource(ControlDriver.class, "TSCFilterEditor.tscd.xml");
            // deploy NLS properties files
            String nls = ResourceCopy.copyAllNlsResources(ControlDriver.class, "tscfilter_editor.properties");
            // deploy TSCFilterEditor help files:
            ResourceCopy.copyAllNlsResources(ControlDriver.class, "tscfilter_help.properties");

            TSCControlDriverIF controlDriver = new ControlDriver();
            // The name "TSCFilterEditor" must match the one used in shutdown, or unregistration
            // targets a different driver.
            if (!tscServer.registerControlDriver("TSCFilterEditor", tscd, nls, controlDriver)) {
                LOG.error("startup registration to TSC server failed");
            }
        } else {
            LOG.error("startup can't access TSC server");
        }
    }

    /**
     * Called on TSCFilterEditor service shutdown.
     */
    public void shutdown() {
        LOG.debug("shutdown");
        // Any exception during unregistration is logged and not propagated, so shutdown always
        // returns normally.
        try {
            TSCServer tscServer = TSCServer.getServer();
            if (tscServer != null) {
                tscServer.unregisterControlDriver("TSCFilterEditor");
            }
        } catch (Exception ex) {
            LOG.error("onShutdown failed to shutdown TSCFilterEditor", ex);
        }
    }
}
