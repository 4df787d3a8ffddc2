/*
 * Adapts an OcitCClientComponentImpl to the server framework's component lifecycle. onInit builds
 * it from an XML configuration file named after the component, and onStartup and onShutdown pass
 * through to its start and shutdown. The hooks depend on that order, because the implementation
 * field stays null until onInit has run.
 */
package com.siemens.lanbeto.ocitc.soap;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.ngs.gen.ServerFramework.ServerFrameworkWrapper;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OcitCClientComponent extends ServerFrameworkWrapper {

	private static final Logger LOG = LoggerFactory.getLogger(OcitCClientComponent.class.getName());

	private OcitCClientComponentImpl implementation = null;

	@Override
	protected void onInit(AppStarterComponentCfg componentCfg) throws AppStarterComponentException {
		// The guard skips building the concatenated message when debug logging is off.
		if (LOG.isDebugEnabled()) {
			LOG.debug("onInit(" + "componentCfg=" + componentCfg + ") - start");
		}

		// The file is the lowercased component name plus .xml in the application data directory,
		// so a component named OcitCClient reads ocitcclient.xml.
		String componentName = componentCfg.getName().toLowerCase();
		File configFilename = new File(Application.getDataDir(Application.Root.APP), componentName + ".xml");

		this.implementation = new OcitCClientComponentImpl(configFilename);

		if (LOG.isDebugEnabled()) {
			LOG.debug("onInit(" + "componentCfg=" + componentCfg + ") - end");
		}
	}

	@Override
	protected void onStartup() throws AppStarterComponentException {
		if (LOG.isDebugEnabled()) {
			LOG.debug("onStartup() - start");
		}

		this.implementation.start();

		if (LOG.isDebugEnabled()) {
			LOG.debug("onStartup() - end");
		}
	}

	@Override
	protected void onShutdown() throws AppStarterComponentException {
		if (LOG.isDebugEnabled()) {
			LOG.debug("onShutdown() - start");
		}

		this.implementation.shutdown();

		if (LOG.isDebugEnabled()) {
			LOG.debug("onShutdown() - end");
		}
	}

}
