/*
 * Adapts a WSGui to the appstarter component lifecycle: onInit creates it, onStartup starts it and
 * onShutdown stops it, with each call logged.
 */
package com.siemens.lanbeto.ws.ngs;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;
import com.siemens.lanbeto.ws.WSGui;
import com.siemens.lanbeto.ws.helper.InstanceLogger;

public class WSGuiNGS  extends OneStepAppstarterComponent
{    
    private static final InstanceLogger log = InstanceLogger.getLogger(WSGuiNGS.class.getName());
    private WSGui m_WSGui = null;

    
    public WSGuiNGS()
    {
        super();
        log.info("WSGuiNGS()");
    }

    
    @Override
    protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException
    {
        log.info("onInit()");
        // The component config is not forwarded here; WSGui.onInit receives null.
        m_WSGui = new WSGui();
        m_WSGui.onInit(null);
    }


    @Override
    protected void onStartup() throws AppStarterComponentException
    {
        log.info("onStartup()");
        // Relies on onInit having run first, otherwise m_WSGui is null and this throws
        // NullPointerException.
        m_WSGui.onStartup();
    }

    
    @Override
    protected void onShutdown() throws AppStarterComponentException
    {
        log.info("onShutdown ...");

        // Guarded so that shutdown after a skipped or failed onInit only logs.
        if (m_WSGui != null)
            m_WSGui.onShutdown();

        log.info("onShutdown finished!");
    }
}
