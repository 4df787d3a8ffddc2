/*
 * Runs a check of the runtime zip files once at startup and then again on a repeating schedule.
 * onInit must run first, because startZipTimer reads its four parameters from the stored
 * configuration. startZipTimer works out the first run time from a starting hour, runs one check
 * at once through BuildZipFiles, and then hands an FtpZipTimerTask to a single static Timer shared
 * by every instance. Each run of that task makes the same check and logs which of the two outcomes
 * occurred.
 */
package com.siemens.lanbeto.concert.framework.appstarter;

import com.siemens.lanbeto.concert.framework.runtimecheck.BuildZipFiles;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AppStarter component that checks the runtime zip files and starts the timer task for the periodic check.
 */
public class ProcessRuntimeZipFiles extends OneStepAppstarterComponent
{
	private static final Logger LOG = LoggerFactory.getLogger(FrameworkAppstarter.class.getName());
	/**
	 * One timer thread serves the whole class; a Timer created with this constructor is not a
	 * daemon thread, so its scheduled task keeps running until the timer is cancelled.
	 */
	private static Timer timer = new Timer("FrameworkRuntimeZipTimer");
	
	/**
	 * These parameter names are read from the component configuration: the starting hour, the
	 * interval in hours, and two values passed unchanged to BuildZipFiles.
	 */
	private static final String FTP_ZIP_START = "CheckFtpZipStart";
	private static final String FTP_ZIP_INTERVALL = "CheckFtpZipIntervall";
	private static final String FTP_ZIP_FILES = "CheckFtpZipFiles";
	private static final String FTP_ZIP_ROOT = "CheckFtpZipRoot";

	/**
	 * Progress counter reported to the starter; see getCurrentProgress.
	 */
	private int currentProgress = 0;
	private AppStarterComponentCfg cfg = null;
	
	/**
	 * Periodic task that builds its BuildZipFiles once and reuses it on every run.
	 */
	public static class FtpZipTimerTask extends TimerTask 
	{
		private BuildZipFiles zip = null;
		
		public FtpZipTimerTask(String files, String root)
		{
			super();
			zip = new BuildZipFiles(files, root);
		}
		@Override
		public void run() 
		{
			// A true result is logged as up to date and false as newly created; neither branch
			// stops the task.
			if(zip.checkFiles())
			{
				LOG.info("The runtime zip files are actual");
			}
			else 
			{
				LOG.info("The runtime zip files were successfully created");
			}
		}
	}
	
	/**
	 * Standard constructor
	 */
	public ProcessRuntimeZipFiles()
	{
		//dummy default constructor
	}
	
	/**
	 * start the timer for ftp zip check
	 * @return true or Exception
	 */
	boolean startZipTimer()
	{
		// Without its parameter, the start is hour 0 and the interval 24 hours (a daily check).
		int ftpCheckStartingHour = 0; 
		int ftpCheckIntervall = 24; 
		// A missing parameter stays null, and null file and root values are passed on to
		// BuildZipFiles as they are.
		String ftpCheckStartingHourStr = cfg.getParam(FTP_ZIP_START, null);
		String ftpCheckIntervallStr = cfg.getParam(FTP_ZIP_INTERVALL, null);
		String ftpCheckZipFiles = cfg.getParam(FTP_ZIP_FILES, null);
		String ftpCheckZipRoot = cfg.getParam(FTP_ZIP_ROOT, null);
		if(ftpCheckStartingHourStr != null)
		{
			// Integer.valueOf throws NumberFormatException on text that is not a decimal integer;
			// that exception is unchecked and leaves both startZipTimer and onStartup.
			ftpCheckStartingHour = Integer.valueOf(ftpCheckStartingHourStr);
		}
		if(ftpCheckIntervallStr != null)
		{
			ftpCheckIntervall = Integer.valueOf(ftpCheckIntervallStr);
		}
		// The calendar starts at the current time; if the starting hour is negative it stays
		// there, so the first scheduled run happens immediately.
		GregorianCalendar dest = new GregorianCalendar();
		if (ftpCheckStartingHour >= 0)
		{
			GregorianCalendar diff = new GregorianCalendar();
			diff.setTime(new Date());
			dest.setTime(new Date());
			// Moves to the next day once the hour has been reached. With start hour 3, a time of
			// 14:20 gives 03:00:00 the next day, and a time of 01:10 gives 03:00:00 the same day.
			if(dest.get(Calendar.HOUR_OF_DAY) >= ftpCheckStartingHour)
			{
				dest.set(Calendar.DAY_OF_YEAR, dest.get(Calendar.DAY_OF_YEAR)+1);
			}
			dest.set(Calendar.HOUR_OF_DAY, ftpCheckStartingHour);
			dest.set(Calendar.MINUTE, 0);
			dest.set(Calendar.SECOND, 0);
		}

		// Start runtime zip check
		TimerTask ftpCheckTimerTask = new FtpZipTimerTask(ftpCheckZipFiles, ftpCheckZipRoot);
		if(LOG.isDebugEnabled())
		{
			java.text.DateFormat df = java.text.DateFormat.getDateInstance();
			// The format is date-only, so the log shows the day of the first run; the interval is
			// logged in milliseconds.
			LOG.debug("FTPCheck called with StartTime="+df.format(dest.getTime())+" ftpCheckIntervall="+ftpCheckIntervall * 60 * 60 * 1000);
		}
		// With a non-negative starting hour, one check runs synchronously before the timer is
		// scheduled, so startup waits for it to finish.
		if (ftpCheckStartingHour >= 0)
		{
			BuildZipFiles zip = new BuildZipFiles(ftpCheckZipFiles, ftpCheckZipRoot);
			if(zip.checkFiles())
			{
				LOG.info("The runtime zip files are actual");
			}
			else 
			{
				LOG.info("The runtime zip files were successfully created");
			}
		}
		// The interval is in hours, so 24 gives 86,400,000 ms. Timer rejects a period of zero or
		// less, so a CheckFtpZipIntervall that is given must be positive.
		timer.scheduleAtFixedRate(ftpCheckTimerTask, dest.getTime(), ftpCheckIntervall * 60 * 60 * 1000);
		return true;
	}
	
    /* (non-Javadoc)
     * @see com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent#onInit(com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg)
     */
    @Override
    protected void onInit(AppStarterComponentCfg config) throws AppStarterComponentException
    {
    	cfg = config;
    }

    /* (non-Javadoc)
     * @see com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent#onStartup()
     */
    @Override
    protected void onStartup() throws AppStarterComponentException 
    {
    	startZipTimer();
    }

    public int getCurrentProgress()
    {
    	// Each call adds 10 and returns the new value, so successive calls give 10, 20, 30 and so
    	// on with no upper limit.
    	currentProgress += 10;
        return currentProgress;
    }
}
