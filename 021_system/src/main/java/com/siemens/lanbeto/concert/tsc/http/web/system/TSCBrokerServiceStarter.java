/*
 * Ties the broker service singleton to an app-starter component, starting it in the startup hook
 * and stopping it in the shutdown hook, while the init hook only logs.
 */
package com.siemens.lanbeto.concert.tsc.http.web.system;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TSCBrokerServiceStarter extends OneStepAppstarterComponent {

	private static final Logger LOG = LoggerFactory.getLogger(TSCBrokerServiceStarter.class.getName());

	@Override
	protected void onInit(AppStarterComponentCfg cfg) {
		LOG.debug("onInit");
	}
	
	@Override
	protected void onStartup() {
		LOG.debug("onStartup");
		// onInit does no setup, so the broker service is first touched here.
		TSCBrokerService.getInstance().startup();
	}
	
	@Override
	protected void onShutdown() {
		LOG.debug("onShutdown");
		TSCBrokerService.getInstance().shutdown();
	}

}
