/*
 * Handles a remote shutdown request by logging it through the job and starting a ShutdownThread,
 * so the call returns without waiting for that thread.
 */
package com.siemens.lanbeto.csc.gen.appstarter;

import com.siemens.lanbeto.csc.gen.job.Job;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AppStarterCtrlImpl implements AppStarterCtrl
{
	private static final long serialVersionUID = 2L;
	private static final Logger log = LogManager.getLogger(AppStarterCtrlImpl.class);

	protected AppStarterCtrlImpl()
	{		
	}
	
	public void shutdown(Job job)
	{	
		job.logInfo(log, "Received Shutdown Request");
		Thread t = new ShutdownThread();
		t.start();
	}
}
