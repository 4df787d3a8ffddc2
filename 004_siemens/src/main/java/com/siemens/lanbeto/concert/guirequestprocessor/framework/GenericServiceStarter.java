/*
 * Startup component whose work is driven by its configuration parameters: it loads and
 * instantiates the classes listed as viewables and as control drivers. onInit must run first,
 * because it stores the configuration and the log name that get and every log line depend on.
 * onStartup initializes each accessible viewable, wraps table models in TSCTableManager instances,
 * and registers each control driver with TSCServer, recording what it created in two lists.
 * onShutdown then unregisters the recorded subsystems and cleans up the recorded table managers.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.framework;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.guirequestprocessor.accessible.AccessibleIF;
import com.siemens.lanbeto.concert.guirequestprocessor.deltarefresh.tsctable.TSCTableManager;
import com.siemens.lanbeto.concert.guirequestprocessor.deltarefresh.tsctable.TSCTableModelIF;
import com.siemens.lanbeto.concert.tsc.server.TSCControlDriverIF;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import java.io.File;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenericServiceStarter extends OneStepAppstarterComponent
{
	protected static final Logger LOG = LoggerFactory.getLogger(GenericServiceStarter.class.getName());
	
	private String logName;
	
	List<String> advisedControlDriver = new Vector <String>();
	List<TSCTableManager> advisedTableManager = new Vector <TSCTableManager>();
	String appRootPath = Application.getRootDir(Application.Root.APP).getPath();
	
    /**
     * Null until onInit; every get call dereferences it.
     */
    private AppStarterComponentCfg cfg;
	
	protected void onInit(AppStarterComponentCfg config) throws AppStarterComponentException
	{
		cfg = config;
		logName =  config.getName();
	}
		
	protected void onStartup() throws AppStarterComponentException
	{
		// Both count keys are read through get, so they must be present even when the count is
		// zero, and a non-numeric value makes Integer.valueOf throw NumberFormatException. Indices
		// are 1-based: ViewableCount=2 reads Viewable.1 and Viewable.2.
		int viewableCount = Integer.valueOf(get("ViewableCount"));
		for (int i = 1; i <= viewableCount; i++ )
		{
			final String className = get("Viewable."+i);			
			
			// Load the viewable class from file
			//
			Class accessClass = null;
			try 
			{
				// Viewables are loaded through the thread's context class loader, while the
				// control drivers below use this class's own loader.
				accessClass = Thread.currentThread().getContextClassLoader().loadClass(className);
			}
			catch (ClassNotFoundException e) 
			{
				LOG.error(logName+": Exception loading the class "+className, e);
				// A missing or uninstantiable class stops the whole startup, whereas an
				// initialization failure below only skips that one entry.
				throw new AppStarterComponentException(e.toString());
			}
			
			// Get prototype of viewable
			// 
			Object prototype = null;
			try 
			{
				// newInstance needs an accessible no-argument constructor; any failure, including
				// an exception thrown by the constructor, is wrapped here.
				prototype = accessClass.newInstance();
			} 
			catch (Exception e) 
			{
				LOG.error(logName+": Exception accessing the class "+className, e);
				throw new AppStarterComponentException("Could not instance the class " + className+": "+e);
			}
			
			// check if viewable implements AccessibleIF
			if(prototype instanceof AccessibleIF)
			{
				
				// Initialize viewable
				//
				LOG.info(logName+": initialize as accessible");
				try
				{
					// Table models are skipped here so they are not initialized twice, since
					// addTableModel initializes them.
					if(!(prototype instanceof TSCTableModelIF))
						((AccessibleIF)prototype).initilize();
				}
				catch(Exception e)
				{
					LOG.error(logName+": Exception initiliazing the class " + className , e);
					continue;
				}
					
				// Check if viewable implements TSCTableModelIF and use it as a table model
				if(prototype instanceof TSCTableModelIF)
				{
					LOG.info(logName+": use as tsc table model");
					// addTableModel calls initilize() on this instance.
					addTableModel((TSCTableModelIF)prototype);
				}
			}
			else
			{
				// Such classes are instantiated but otherwise ignored, and the loop moves on to
				// the next index.
				LOG.error(logName+": The class " + className + " does not implement the interface AccessibleIF");
			}			
		}				
		  		
		
		int cdCount = Integer.valueOf(get("ControlDriverCount"));
		for ( int i = 1; i <= cdCount; i++ )
        {
			// All four keys for index i are read before loading, so a missing file name aborts
			// startup even if the class exists.
			final String className = get("ClassName."+i);			  
			final String subsystemId = get("SubsystemID."+i);
			final String tscdFile = get("TSCDFileName."+i);
			final String nlsFile = get("NLSFileName."+i);
			
			// Load the class ControlDriver class from file, get and initialize control driver 
			//
			Class controlDriverClass = null;
			try 
			{
				controlDriverClass = getClass().getClassLoader().loadClass(className);
			}
			catch (ClassNotFoundException e) 
			{
				LOG.error(logName+": "+e+" - loading the class "+className, e);
				throw new AppStarterComponentException("Couldn't find the class " + className);
			}
			
			TSCControlDriverIF controlDriver = null;
			try 
			{
				// A class that does not implement TSCControlDriverIF fails this cast with
				// ClassCastException, which is caught and reported like an instantiation failure.
				controlDriver = (TSCControlDriverIF)controlDriverClass.newInstance();
			} 
			catch (Exception e) 
			{
				LOG.error(logName+": "+e+" - instanting the class "+className, e);
				throw new AppStarterComponentException("Couldn't instance the class " + className);
			}
			
			// Adds the new control driver to the list of successfully initialized
			//
			addControlDriver(controlDriver, subsystemId, tscdFile, nlsFile);
        }		
	}
	
	/**
	 * Returns the parameter's value, treating null and the empty string alike as missing and
	 * failing with AppStarterComponentException.
	 */
	private String get(String param) throws AppStarterComponentException
    {
    	String value = cfg.getParam(param);
    	if(value == null || value.length() == 0)
    	{
    		String txtError = logName+": Can't read parameter " + param + " or it is empty!";
    		throw new AppStarterComponentException(txtError);
    	}
    	
    	return value;
    }	
    
	/**
	 * Add and initializes a new table model class. 
	 * 
	 * @param tableModelIF
	 */
	private void addTableModel(TSCTableModelIF tableModelIF)
	{
		if(tableModelIF == null)
			throw new NullPointerException();
		
		try
		{
			// A model whose initialization throws is logged and dropped with no manager, so
			// startup goes on and shutdown never touches it.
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
		// Every model gets the same fixed arguments, 0 and 3600000.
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
	private void addControlDriver(TSCControlDriverIF controlDriver, String subsystemId, String tscdFile, String nlsFile) throws AppStarterComponentException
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
			// Check if the subsystem has already been registered
			//
			if(!tscServer.isRegistered(subsystemId))
			{
				boolean success = tscServer.registerControlDriver(subsystemId, 
						appRootPath + File.separatorChar + tscdFile, 
						appRootPath + File.separatorChar + nlsFile,
						controlDriver);
				if(!success)
				{
					String errText = logName + ": Can't register ControlDriver " + controlDriver.getClass().getName();					
					LOG.error(errText);
					// A failed registration of a new id aborts startup; drivers registered for
					// earlier indices stay in advisedControlDriver.
					throw new AppStarterComponentException(errText);
				}
				else
				{
					// Register success, so advised the subsystemId.
					advisedControlDriver.add(subsystemId);
				}				
			}
			else
			{
				LOG.warn(logName + ": ControlDriver already registered: " + controlDriver.getClass().getName());
			}
		}
		else
		{
			LOG.error(logName + ": TSCServer.getServer()=null -> TSCServer initialized?");
			// A missing server is fatal here, unlike in onShutdown.
			throw new AppStarterComponentException("TSCServer not initialized!");
		}			
	}
	
	// Shutdown all control drivers registered by this component.
	protected void onShutdown() throws AppStarterComponentException
	{				
		// Without a server the subsystem loop is skipped, but the table managers are still cleaned
		// up.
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
}
