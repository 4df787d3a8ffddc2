/*
 * Holds one lazily created service with initialize, startup and shutdown hooks. Only startup does
 * any work: it asks ResourceCopy to copy the NLS resources tied to framework.properties.
 */
package com.siemens.lanbeto.concert.framework.system;

import com.siemens.lanbeto.concert.framework.util.ResourceCopy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FrameworkUtilService {

    private static final Logger LOG = LoggerFactory.getLogger(FrameworkUtilService.class);
    private static FrameworkUtilService instance = null;

    private FrameworkUtilService() {
    }

    public static FrameworkUtilService getInstance() {
        // The first call creates the instance, and every later call returns that same object.
        if (instance == null) {
            instance = new FrameworkUtilService();
        }
        return instance;
    }

    public void initialize() {
        LOG.debug("initialize");
    }

    public void startup() {
        LOG.debug("startup");
        ResourceCopy.copyAllNlsResources(FrameworkUtilService.class, "framework.properties");
    }

    public void shutdown() {
        LOG.debug("shutdown");
    }

}
