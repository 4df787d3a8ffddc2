/*
 * Ties the backend to an app-starter component: the init hook only logs, the startup hook brings
 * up four singleton services one after another, and the shutdown hook stops the backend service
 * alone.
 */
package com.siemens.lanbeto.concert.tsc.http.web.system;

import com.siemens.lanbeto.concert.framework.print.templateeditor.system.PrintConfigService;
import com.siemens.lanbeto.concert.framework.system.FrameworkUtilService;
import com.siemens.lanbeto.concert.tscutilities.system.TSCUtilitiesService;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TSCBackendStarter extends OneStepAppstarterComponent {

	private static final Logger LOG = LoggerFactory.getLogger(TSCBackendStarter.class.getName());

	@Override
	protected void onInit(AppStarterComponentCfg cfg) {
		LOG.debug("onInit");
	}	
	
	@Override
	protected void onStartup() {
		LOG.debug("onStartup");
		// The services start in this fixed order, each reached through its own getInstance
		// singleton, with the backend service first.
		TSCBackendService.getInstance().startup();
		TSCUtilitiesService.getInstance().startup();
		FrameworkUtilService.getInstance().startup();
		PrintConfigService.getInstance().startup();
	}
	
	@Override
	protected void onShutdown() {
		LOG.debug("onShutdown");
		// Only the backend service is stopped here; the utilities, framework util and print config
		// services get no shutdown call.
		TSCBackendService.getInstance().shutdown();
	}	
	
}
