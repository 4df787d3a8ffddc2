/*
 * Base class for startup components that register control drivers with the shared TSCServer and
 * wrap table models in table managers, remembering both so they can be torn down later. The
 * protected add methods fill two lists. A successful registration appends the subsystem id to
 * advisedControlDriver, and each model that initializes gets its own TSCTableManager in
 * advisedTableManager. onShutdown walks both lists, unregistering the recorded subsystems first
 * and then calling cleanUp on every recorded manager.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.framework;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.guirequestprocessor.deltarefresh.tsctable.TSCTableManager;
import com.siemens.lanbeto.concert.guirequestprocessor.deltarefresh.tsctable.TSCTableModelIF;
import com.siemens.lanbeto.concert.tsc.server.TSCControlDriverIF;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import java.io.File;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultFrameworkWrapper extends OneStepAppstarterComponent
{
	protected static final Logger LOG = LoggerFactory.getLogger(DefaultFrameworkWrapper.class.getName());
	
	/**
	 * Prefix for every log line and error text, set by the constructor.
	 */
	private String logName;
	
	/**
	 * Subsystem ids this component registered itself; onShutdown unregisters exactly these, so ids
	 * found already registered are never added and never unregistered here.
	 */
	List<String> advisedControlDriver = new Vector <String>();
	List<TSCTableManager> advisedTableManager = new Vector <TSCTableManager>();
	/**
	 * Evaluated once when the object is built; addControlDriver prefixes both file names with it
	 * and the platform separator, e.g. root /app and file a.tscd give /app/a.tscd.
	 */
	String appRootPath = Application.getRootDir(Application.Root.APP).getPath();
	
	// Constructor
	protected DefaultFrameworkWrapper(final String logName)
	{
		this.logName = logName;
	}
	
	protected void onStartup() throws AppStarterComponentException
	{
		LOG.debug(logName + ": onStartup()");		
	}

	// Shutdown all control drivers registered by this component.
	protected void onShutdown() throws AppStarterComponentException
	{				
		// Without a server the subsystem loop is skipped, but the table managers below are still
		// cleaned up.
		TSCServer tscServer = TSCServer.getServer();
		if (tscServer != null)
		{
			for(int i = 0; i < advisedControlDriver.size(); i++)
			{
				String subsystem = advisedControlDriver.get(i);
				
				LOG.debug(logName + ": Unadvise Subsystem " + subsystem);			
			
				tscServer.unregisterControlDriver(subsystem);	
			}
		}										
		
		//clean up Tables
		for(int i = 0; i < advisedTableManager.size(); i++)
		{
			TSCTableManager tm = advisedTableManager.get(i);
			tm.cleanUp();
		}										
	}
	
	/**
	 * Add and initializes a new table model class. 
	 * 
	 * @param tableModelIF
	 */
	protected void addTableModel(TSCTableModelIF tableModelIF)
	{
		if(tableModelIF == null)
			throw new NullPointerException();
		
		try
		{
			// A model whose initialization throws is logged and dropped: no manager is created, so
			// shutdown never cleans it up.
			tableModelIF.initilize();
		}
		catch(Exception e)
		{
			LOG.error(logName + ": Exception initiliazing the class " + tableModelIF.getClass().getName() , e);
			return;
		}
		
		// Create a table manager with the given model for the 
		//adding tsc table model with deltaRefresh and given inactive time
		TSCTableManager tm = new TSCTableManager();
		// Every model is added with the same fixed arguments, 0 and 3600000.
		tm.addTSCTableModel(tableModelIF,
							0,
							3600000);
		advisedTableManager.add(tm);
	}
	
	/**
	 * Adds a TSCControlDriver
	 * 
	 * @param controlDriver
	 * @param subsystemId
	 * @param tscdFile
	 * @param nlsFile
	 * @throws AppStarterComponentException
	 */
	protected void addControlDriver(TSCControlDriverIF controlDriver, String subsystemId, String tscdFile, String nlsFile) throws AppStarterComponentException
	{
		if(controlDriver == null || subsystemId == null || tscdFile == null || nlsFile == null)
			throw new NullPointerException();
		
		LOG.debug(logName + ": Init ControlDriver, className=" + controlDriver.getClass().getName() + ", Subsystem=" + subsystemId + 
				", TSCD=" + tscdFile + ", NLS=" + nlsFile);
		// Register this control driver to the the TSCServer
		//
		TSCServer tscServer = com.siemens.lanbeto.concert.tsc.server.TSCServer.getServer();
		if(tscServer != null)
		{
			boolean success = tscServer.registerControlDriver(subsystemId, 
					appRootPath + File.separatorChar + tscdFile, 
					appRootPath + File.separatorChar + nlsFile,
					controlDriver);
			if(!success)
			{
				String errText = logName + ": Can't register ControlDriver " + controlDriver.getClass().getName();					
				LOG.error(errText);
				// A failed registration is fatal only when the server has no description for the
				// id; otherwise it is treated as already registered, only a warning is logged, and
				// the id is not recorded.
				if(tscServer.getDescription(subsystemId) == null)
				{
					throw new AppStarterComponentException(errText);
				}
				else
				{
					LOG.warn("Ignore ControlDriver registration, already registered!");
				}
			}
			else
			{
				// Register success, so advised the subsystemId.
				advisedControlDriver.add(subsystemId);
			}
		}
		else
		{
			// Unlike onShutdown, which skips silently, a missing server here is an error and
			// throws.
			LOG.error(logName + ": TSCServer.getServer()=null -> TSCServer initialized?");
			throw new AppStarterComponentException("TSCServer not initialized!");
		}			
	}
}
