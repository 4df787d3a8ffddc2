/*
 * Ties the frontend service singleton to an app-starter component in three steps: it is
 * initialized in the init hook, started in the startup hook and shut down in the shutdown hook.
 */
package com.siemens.lanbeto.concert.tsc.http.web.system;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TSCFrontendStarter extends OneStepAppstarterComponent {

	private static final Logger LOG = LoggerFactory.getLogger(TSCFrontendStarter.class.getName());

	@Override
	protected void onInit(AppStarterComponentCfg cfg) {
		LOG.debug("onInit");
		// Unlike the backend and broker starters, this starter gives its service a separate
		// initialize call before startup.
		TSCFrontendService.getInstance().initialize();
	}
	
	@Override
	protected void onStartup() {
		LOG.debug("onStartup");
		TSCFrontendService.getInstance().startup();
	}
	
	@Override
	protected void onShutdown() {
		LOG.debug("onShutdown");
		TSCFrontendService.getInstance().shutdown();
	}

}
