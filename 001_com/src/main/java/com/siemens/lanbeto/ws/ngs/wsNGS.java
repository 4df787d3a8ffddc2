/*
 * Adapts a ws instance to the appstarter component lifecycle: onInit creates it with the component
 * config, onStartup starts it and onShutdown stops it.
 */
package com.siemens.lanbeto.ws.ngs;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;
import com.siemens.lanbeto.ws.helper.InstanceLogger;
import com.siemens.lanbeto.ws.ws;

public class wsNGS extends OneStepAppstarterComponent
{    
    private static final InstanceLogger log = InstanceLogger.getLogger(wsNGS.class.getName());
    private ws m_WS = null;

    
    public wsNGS()
    {
        super();
        log.info("wsNGS()");
    }

    
    @Override
    protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException
    {
        log.info("onInit()");
        m_WS = new ws();
        // The appstarter's config is forwarded unchanged.
        m_WS.onInit(cfg);
    }


    @Override
    protected void onStartup() throws AppStarterComponentException
    {
        log.info("onStartup()");
        // Requires a prior onInit; with m_WS still null this throws NullPointerException.
        m_WS.onStartup();
    }

    
    @Override
    protected void onShutdown() throws AppStarterComponentException
    {
        log.info("onShutdown ...");

        // Guarded so shutdown after a missing onInit only logs.
        if (m_WS != null)
            m_WS.onShutdown();

        log.info("onShutdown finished!");
    }
}
