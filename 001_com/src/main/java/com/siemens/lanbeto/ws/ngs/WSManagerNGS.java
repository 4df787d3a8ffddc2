/*
 * Adapts a WSManager to the appstarter component lifecycle: onInit creates it and hands it the
 * component config, onStartup starts it and onShutdown stops it.
 */
package com.siemens.lanbeto.ws.ngs;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;
import com.siemens.lanbeto.ws.WSManager;
import com.siemens.lanbeto.ws.helper.InstanceLogger;

public class WSManagerNGS extends OneStepAppstarterComponent
{    
    private static final InstanceLogger log = InstanceLogger.getLogger(WSManagerNGS.class.getName());
    private WSManager m_WSManager = null;

    
    public WSManagerNGS()
    {
        super();
        log.info("WSManagerNGS()");
    }

    
    @Override
    protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException
    {
        log.info("onInit()");
        m_WSManager = new WSManager();
        // The appstarter's config is passed through unchanged.
        m_WSManager.onInit(cfg);
    }


    @Override
    protected void onStartup() throws AppStarterComponentException
    {
        log.info("onStartup()");
        // Requires onInit to have run; otherwise m_WSManager is null and this throws
        // NullPointerException.
        m_WSManager.onStartup();
    }

    
    @Override
    protected void onShutdown() throws AppStarterComponentException
    {
        log.info("onShutdown ...");

        // The null check lets shutdown run safely even when onInit never created the manager.
        if (m_WSManager != null)
            m_WSManager.onShutdown();

        log.info("onShutdown finished!");
    }
}
