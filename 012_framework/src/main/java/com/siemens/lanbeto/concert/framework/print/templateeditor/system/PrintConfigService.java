package com.siemens.lanbeto.concert.framework.print.templateeditor.system;

import com.siemens.lanbeto.concert.framework.print.templateeditor.resource.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the print service lifecycle. Only startup touches the file system; initialize and shutdown
 * just log.
 */
public final class PrintConfigService {

    private static final Logger LOG = LoggerFactory.getLogger(PrintConfigService.class);

    private static PrintConfigService instance = null;

    /**
     * hidden constructor -- implementing singleton pattern
     */
    private PrintConfigService() {
        // do nothing
    }

    /**
     * Returns the <CODE>Singleton</CODE> instance of the class.
     * 
     * @return the instance
     */
    public static PrintConfigService getInstance() {
        // The instance is created on the first call and then reused for every later call.
        if (instance == null) {
            instance = new PrintConfigService();
        }
        return instance;
    }

    public void initialize() {
        LOG.debug("initialize");
    }

    /**
     * Copies the print resources into the data and configuration directories.
     */
    public void startup() {
        LOG.debug("startup");
        Resource.initialize();
    }

    public void shutdown() {
        LOG.debug("shutdown");
    }

}
