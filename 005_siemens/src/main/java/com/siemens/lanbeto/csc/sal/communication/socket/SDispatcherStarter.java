/*
 * Runs the socket dispatcher as an application-starter component: init builds it from the
 * component configuration, startup starts its acceptor thread and shutdown terminates it.
 */
package com.siemens.lanbeto.csc.sal.communication.socket;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

public class SDispatcherStarter extends OneStepAppstarterComponent{

    /**
     * Protected so a subclass's onInit can put a different dispatcher here before onStartup uses
     * it.
     */
    protected SDispatcher     m_dispatcher; 
    
    @Override
    protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException {
        m_dispatcher= new SDispatcher(cfg);        
    }

    @Override
    protected void onStartup() throws AppStarterComponentException {
        m_dispatcher.initAcceptorThread();
    }


    @Override
    protected void onShutdown() throws AppStarterComponentException {
        // Null when onInit never ran or failed, so shutdown has nothing to terminate.
        if (m_dispatcher!=null) {
            m_dispatcher.terminate();
        }

    }




}
