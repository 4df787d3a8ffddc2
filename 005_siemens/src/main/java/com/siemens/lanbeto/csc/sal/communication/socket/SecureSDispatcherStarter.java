/*
 * Starter that swaps in the secure dispatcher during init. At startup it sets the CACS login
 * configuration before the acceptor thread starts. Shutdown is inherited unchanged.
 */
package com.siemens.lanbeto.csc.sal.communication.socket;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.security.login.CACSLoginModule;

public class SecureSDispatcherStarter extends SDispatcherStarter {

    @Override
    protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException {
        m_dispatcher = new SecureSDispatcher(cfg);
    }
    
    @Override
    protected void onStartup() throws AppStarterComponentException {
    	// Runs before super.onStartup, so the login configuration is set before any connection is
    	// accepted.
    	CACSLoginModule.setConfiguration();
    	super.onStartup();
    }
    
}
