/*
 * Lazily created singleton that ties the template editor ControlDriver to the TSC server's
 * lifecycle. startup copies the description and NLS resources stored beside ControlDriver, then
 * registers a new driver under ControlDriver.SUBSYSTEM_ID using the strings those copies return.
 * shutdown removes the registration with the same id. initialize only logs.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.system;

import com.siemens.lanbeto.concert.framework.print.templateeditor.ControlDriver;
import com.siemens.lanbeto.concert.framework.util.ResourceCopy;
import com.siemens.lanbeto.concert.tsc.server.TSCControlDriverIF;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TSCPrintTemplateEditorService
{
	private static final Logger LOG = LoggerFactory
			.getLogger(TSCPrintTemplateEditorService.class);

	private static TSCPrintTemplateEditorService instance = null;

	private TSCPrintTemplateEditorService()
	{
	}

	/**
	 * Creates the instance on the first call and returns that same object on later calls.
	 */
	public static TSCPrintTemplateEditorService getInstance()
	{
		if (instance == null)
		{
			instance = new TSCPrintTemplateEditorService();
		}
		return instance;
	}

	public void initialize()
	{
		LOG.debug("initialize");
	}

	public void startup()
	{
		LOG.debug("startup");

		// check if the server is available and if yes, register to the TSC server
		
		TSCServer tscServer = TSCServer.getServer();
		if (tscServer != null)
		{
			// The string returned by the copy is what the server receives as the description
			// argument.
			String tscd = ResourceCopy.copyTscdResource(ControlDriver.class, "PrintingTemplateEditor.tscd.xml");

			String nls = ResourceCopy.copyAllNlsResources(ControlDriver.class, "PrintingTemplateEditor.properties");
			
			TSCControlDriverIF controlDriver = new ControlDriver();

			// A refused registration is only logged, so startup returns normally either way.
			if (tscServer.registerControlDriver(ControlDriver.SUBSYSTEM_ID, tscd, nls, controlDriver) == false)
			{
				LOG.error("startup registration to TSC server failed");
			}
		} else
		{
			LOG.error("startup can't access TSC server");
		}
	}

	public void shutdown()
	{
		LOG.debug("shutdown");
		
		// check if the server is available and if it is, unregister from the TSC server 

		try
		{
			
			TSCServer tscServer = TSCServer.getServer();
			if (tscServer != null)
			{
				
				tscServer.unregisterControlDriver(ControlDriver.SUBSYSTEM_ID);
			}
		}
		catch (Exception ex)
		{
			LOG.error("onShutdown failed to shutdown " + ControlDriver.SUBSYSTEM_ID, ex);
		}
	}
}
