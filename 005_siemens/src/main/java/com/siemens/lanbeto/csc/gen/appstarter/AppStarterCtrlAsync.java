package com.siemens.lanbeto.csc.gen.appstarter;

import com.siemens.lanbeto.csc.gen.job.JobAsync;

/**
 * This interface is used to control the currently running APPStarter
 * 
 */
public interface AppStarterCtrlAsync
{
	/**
	 * Shuts donw the AppStarter
	 */
	void shutdown(JobAsync job);
}
