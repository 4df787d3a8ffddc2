package com.siemens.lanbeto.csc.gen.appstarter;

import com.siemens.lanbeto.csc.gen.job.Job;

/**
 * This interface is used to control the currently running APPStarter
 */
public interface AppStarterCtrl {

	/**
	 * Shuts donw the AppStarter
	 */
	void shutdown(Job job);

}
