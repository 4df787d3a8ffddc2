/*
 * Ties a RemoteModul to the app starter lifecycle: onInit keeps the configuration, onStartup
 * builds the module, opens its Jini lookup cache and registers it with the module repository, and
 * onShutdown undoes this in reverse.
 */
package com.siemens.lanbeto.csc.rplugin;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;
import com.siemens.lanbeto.csc.module.CacsModuleRepository;

public class RemoteModulStarter extends OneStepAppstarterComponent {
    private AppStarterComponentCfg m_cfg;
    private RemoteModul m_modul;

    
    protected void onInit(AppStarterComponentCfg cfg)throws AppStarterComponentException {
        m_cfg = cfg;
    }
    
    protected void onStartup()throws AppStarterComponentException {
    	m_modul = new RemoteModul();
        m_modul.initServiceLookup(m_cfg);
        CacsModuleRepository.getInstance().registerCacsModule(m_modul);
    	
    }
    
    /**
     * Unregistering first takes the module out of the repository before its plugins are released
     * and its lookup cache is terminated; m_modul is only set by onStartup.
     */
    protected void onShutdown()throws AppStarterComponentException {
    	CacsModuleRepository.getInstance().unregisterCacsModule(m_modul);
    	m_modul.onShutdown();
    	m_modul = null;
        m_cfg = null;
    }
}
