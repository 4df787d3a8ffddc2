package com.siemens.lanbeto.csc.gen.job;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import org.apache.log4j.Level;

/**
 * Root job component.
 * 
 * <p>
 * This component only checks the parameters VmIdString and jobLevel
 * of its configuration.
 * </p>
 *
 */
public class RootJobComponent extends OneStepAppstarterComponent
{
	/**
	 * @see com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent#onInit(com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg)
	 */
	protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException
	{
		//VmIdString
		String VmIdString = cfg.getParam("VmIdString");
		// Only validates. Neither value is stored or used by this component.
		if (VmIdString == null)
		{
			throw new AppStarterComponentException("no VmIdString");
		}
		
		//jobLevel
		String jobLevelString = cfg.getParam("jobLevel");
		Level jobLevel = null;
		if (jobLevelString == null)
		{
			// A missing jobLevel defaults to INFO.
			jobLevel  = Level.INFO;
		}
		else
		{
			// This uses the log4j 1 Level. Passing null as the default makes an unknown name come
			// back as null, which is rejected below.
			jobLevel = Level.toLevel(jobLevelString, null);
		}

		if (jobLevel == null)
		{
			throw new AppStarterComponentException("invalid jobLevel:" + jobLevelString);
		}
	}

	/**
	 * @see com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent#onStartup()
	 */
	protected void onStartup() throws AppStarterComponentException
	{
		//startup not necessary for this component
	}

	/**
	 * @see com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent#onShutdown()
	 */
	protected void onShutdown() throws AppStarterComponentException
	{
	}

}
