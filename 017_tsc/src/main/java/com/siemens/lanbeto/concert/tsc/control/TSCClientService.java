package com.siemens.lanbeto.concert.tsc.control;

import com.siemens.lanbeto.concert.framework.util.ResourceCopy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Startup and shutdown the TSCClientService jar file.
 */
public final class TSCClientService
{
    /** Logger for this class. */
    private static final Logger LOG = LoggerFactory.getLogger(TSCClientService.class);

    /** Singleton instance. */
    private static TSCClientService instance = null;

    /**
     * Private constructor since this class is singleton.
     */
    private TSCClientService()
    {
    }

    /**
     * Method to access the singleton object.
     */
    public static TSCClientService getInstance()
    {
        // Created on first access; later calls return the same object.
        if (instance == null)
        {
            instance = new TSCClientService();
        }

        return instance;
    }

    /**
     * Initialize TSCClientService.
     */
    public void initialize()
    {
        LOG.debug("initialize");
    }

    /**
     * Startup TSCClientService.
     */
    public void startup()
    {
        LOG.debug("startup");
        // Copies the NLS resources belonging to tscclient.properties at startup, with no copy
        // options.
        ResourceCopy.copyAllNlsResources(TSCClientService.class, "tscclient.properties", new ResourceCopy.Option[0]);
    }

    /**
     * Shutdown TSCClientService.
     */
    public void shutdown()
    {
        LOG.debug("shutdown");
    }
}
