/*
 * Hooks a one-step appstarter component into its lifecycle: initialization and shutdown only log,
 * while startup calls ArchiveServer.initializeByTeSizers. Each callback is synchronized on the
 * instance, so lifecycle calls on one starter never run at the same time.
 */
package com.siemens.lanbeto.concert.archive.system;

import com.siemens.lanbeto.concert.archive.server.ArchiveServer;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import javax.annotation.concurrent.ThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MD Archive Client Appstarter.
 */
@ThreadSafe
public class MDArchiveClientAppStarter extends OneStepAppstarterComponent {

    private static final Logger LOG = LoggerFactory.getLogger(MDArchiveClientAppStarter.class);


    @Override
    protected synchronized void onInit(final AppStarterComponentCfg cfg) {
        LOG.debug("onInit");
    }
    
    @SuppressWarnings("synthetic-access")
    @Override
    protected synchronized void onStartup() {
        LOG.debug("onStartup");
        // Startup is the only step that reaches the archive server, and unlike the server starter
        // it passes no configuration map.
        ArchiveServer.initializeByTeSizers();
    }
    
    @Override
    protected synchronized void onShutdown() {
        LOG.debug("onShutdown");
    }

}
