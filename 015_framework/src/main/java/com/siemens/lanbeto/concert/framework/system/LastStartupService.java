/*
 * Tracks the application's lifecycle phase through two flags, set by startup and by shutdown, and
 * reports whether the system is running. Both flags start false and nothing resets them, so
 * isSystemRunning is true only after startup and before the first shutdown.
 */
package com.siemens.lanbeto.concert.framework.system;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LastStartupService {

    private static final Logger LOG = LoggerFactory.getLogger(LastStartupService.class);
    private static LastStartupService instance = null;

    private LastStartupService() {
    }

    public static LastStartupService getInstance() {
        if (instance == null) {
            instance = new LastStartupService();
        }
        return instance;
    }

    public void initialize() {
        LOG.debug("initialize");
    }

    public void startup() {
        LOG.debug("startup");
        startupFinished = true;
    }

    public void shutdown() {
        LOG.debug("shutdown");
        shutdownRunning = true;
    }

    /**
     * The flags are static, so they belong to the class; the private constructor leaves
     * getInstance as the only way to get an object.
     */
    private static boolean startupFinished = false;
    private static boolean shutdownRunning = false;

    public boolean isStartupFinished() {
        return startupFinished;
    }

    public boolean isShutdownRunning() {
        return shutdownRunning;
    }

    public boolean isSystemRunning() {
        return startupFinished && !shutdownRunning;
    }

}
