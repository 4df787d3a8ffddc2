/*
 * Starts a local RMI registry during startup on the port read from the dynamic properties, and
 * publishes it through RegistryProvider so other code can reach it. initialize and shutdown only
 * log. The class is a lazily created singleton.
 */
package com.siemens.lanbeto.concert.framework.rmi;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RMIRegistryService {

    private static final Logger LOG = LoggerFactory.getLogger(RMIRegistryService.class);

    private static RMIRegistryService instance = null;

    private RMIRegistryService() {

    }

    public static RMIRegistryService getInstance() {
        if (instance == null) {
            instance = new RMIRegistryService();
        }
        return instance;
    }

    public void initialize() {
        LOG.debug("initialize");
    }

    /**
     * Reads RMI.Registry.port and falls back to 38200 when it is not set. A negative value, such
     * as -1, skips creating the registry and leaves RegistryProvider empty. A RemoteException from
     * creating the registry, for example when the port is already in use, is only logged, and
     * startup returns without a registry.
     */
    public void startup() {
        LOG.debug("startup");
        try {
            DynamicProperties props = DynamicProperties.getDynamicProperties();
        	int port = props.getPropertyAsInteger("RMI.Registry.port", 38200);

            if (port >= 0) {
                Registry registry = LocateRegistry.createRegistry(port);
                RegistryProvider.getInstance().setRegistry(registry);
                RegistryProvider.getInstance().setPort(port);
                LOG.info("startup RMI registry, port=" + port);
            } else {
                LOG.info("startup RMI registry disabled, port=" + port);
            }
        } catch (RemoteException ex) {
            LOG.error("startup exception", ex);
        }
    }

    public void shutdown() {
        LOG.debug("shutdown");
    }
}
