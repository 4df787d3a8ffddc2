/*
 * Holds the RMI registry and its port after RMIRegistryService.startup has created them, in one
 * lazily created shared instance. Both getters return null before that, and also when the registry
 * is disabled.
 */
package com.siemens.lanbeto.concert.framework.rmi;

import java.rmi.registry.Registry;

public final class RegistryProvider {

    private static RegistryProvider instance;

    private Registry registry = null;
    private Integer port = null;

    private RegistryProvider() {

    }

    public static synchronized RegistryProvider getInstance() {
        if (instance == null) {
            instance = new RegistryProvider();
        }
        return instance;
    }

    public void setRegistry(Registry registry) {
        this.registry = registry;
    }

    public Registry getRegistry() {
        return this.registry;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public Integer getPort() {
        return this.port;
    }
}
