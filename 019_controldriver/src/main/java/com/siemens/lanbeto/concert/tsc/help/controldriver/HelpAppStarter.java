/*
 * Ties the help service's lifecycle to the app starter by keeping the configuration on init, then
 * starting and later shutting down the shared help service singleton.
 */
package com.siemens.lanbeto.concert.tsc.help.controldriver;

import com.siemens.lanbeto.concert.tsc.help.system.TSCHelpService;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

/**
 * HelpAppStarter component
 *
 */
public class HelpAppStarter extends OneStepAppstarterComponent {

    /** Component configuration. */
    protected AppStarterComponentCfg cfg;

    @Override
    protected void onInit(AppStarterComponentCfg cfg) {
        this.cfg = cfg;
    }

    @Override
    public void onStartup() {
        // start help service
        TSCHelpService.getInstance().startup();
    }

    /**
     * Uses the same singleton returned by getInstance, so this stops the service started in
     * onStartup.
     */
    @Override
    public void onShutdown() {
        // shutdown help service
        TSCHelpService.getInstance().shutdown();
    }
}
