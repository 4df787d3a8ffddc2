/*
 * Prepares the server side at startup. onStartup first downloads the current runtime files through
 * RuntimeCheck and stops with an exception if that download reports failure. It then schedules
 * StartupTimerTask on a shared static timer, which polls every ten seconds until
 * LastStartupComponent reports that startup has finished. At that point it writes one Bema message
 * carrying the local host name and cancels itself. If both simulator parameters read in onInit are
 * positive, a BemaSimulatorImpl is also started. writeToBemaFile is a separate static helper that
 * writes one message as a text file under the Bema share of the configured host.
 */
package com.siemens.lanbeto.concert.framework.appstarter;

import com.siemens.lanbeto.concert.framework.bema.Bema;
import com.siemens.lanbeto.concert.framework.bema.BemaError;
import com.siemens.lanbeto.concert.framework.bema.BemaMsg;
import com.siemens.lanbeto.concert.framework.runtimecheck.RuntimeCheck;
import com.siemens.lanbeto.concert.framework.toca.TocaAccess;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RetrieveServerRuntime extends OneStepAppstarterComponent 
{
    public static class StartupTimerTask extends TimerTask 
    {
        /*
         * check if startup is finished every ten seconds - 
         * as soon as startup is over cancel this task forever!
         * 
         */
        @Override
        public void run() 
        {
		try
                {
                    // Returning without cancel keeps the task scheduled, so the check repeats on
                    // the next tick.
                    if(LastStartupComponent.isStartupFinished())
                    {
                        if(LOG.isDebugEnabled())
                        {
                            LOG.debug("startup finished! Write Bema message to file");
                        }
                        // The host name is looked up three times. An UnknownHostException from any
                        // of these lookups skips both the write and the cancel, so the whole
                        // attempt is retried ten seconds later.
                        BemaMsg msg = new BemaMsg(1002L, "Process=Java-ApplicationServer;Hostname="+InetAddress.getLocalHost().getHostName());
                        msg.setObjectId(InetAddress.getLocalHost().getHostName());
                        msg.setObjectIdDesc(InetAddress.getLocalHost().getHostName());
                        if(LOG.isDebugEnabled())
                        {
                            LOG.debug("bema message parameter: "+msg.getParameter());
                        }
                        Bema bema = new Bema();
                        // A BemaError is logged, but the task is still cancelled below, so a
                        // failed write is not retried.
                        try
			{
			    bema.writeToBema(msg);
			}
			catch (BemaError e)
			{
			    LOG.error("Error writing bema message: " + e);
			}
			cancel();
                    }
                    else
                    {
                        if(LOG.isDebugEnabled())
                        {
                            LOG.debug("startup not jet finished - wait for another ten seconds");
                        }
                    }
                }
                catch (UnknownHostException e)
                {
                    LOG.error("error writing bema message for statup: " + e);
                }
        }
    }

    private static final Logger LOG = LoggerFactory.getLogger(RetrieveServerRuntime.class.getName());
    private static final String CONASHOST = "conasHost";
    private static final String CONCERT_PORT = "concertPort";
    private static final String BEMA_SIM_PERIOD = "BemaSimPeriod";
    private static final String BEMA_SIM_COUNT = "BemaSimCount";
    private static final String RUNTIMEFILE = "rtcServer.xml";
    /**
     * The timer is shared by all instances, so every onStartup adds another polling task to the
     * same thread.
     */
    private static Timer timer = new Timer("FrameworkStartupTimer");
    /**
     * period and count both stay 0 unless they are configured, and the simulator starts only when
     * both are above 0.
     */
    private long period = 0;
    private int count = 0;


    @Override
    protected void onInit(AppStarterComponentCfg config) throws AppStarterComponentException 
    {
        LOG.debug("onInit() on class " + getClass().getName() + " called");
        if (config != null)
        {
            try 
            {
                String cfgPeriod = config.getParam(BEMA_SIM_PERIOD);
                String cfgCount = config.getParam(BEMA_SIM_COUNT);
                if (cfgPeriod != null && cfgPeriod.length() > 0)
                {
                    period = Long.parseLong(cfgPeriod);
                }
                if(cfgCount != null && cfgCount.length() > 0)
                {
                    count = Integer.parseInt(cfgCount);
                }
            }
            catch(NumberFormatException e)
            {
                LOG.error("Error in Config-File BemaNGS.xml : ", e);
            }
        }
    }
    @Override
    protected void onStartup() throws AppStarterComponentException 
    {
        if(LOG.isDebugEnabled())
        {
            LOG.debug("calling getServerRuntime()");
        }
        boolean success = getServerRuntime();
        if(!success)
        {
            throw new AppStarterComponentException("Forcing restart because of important config file change!!!");
        }
        if(LOG.isDebugEnabled())
        {
            LOG.debug("starting timer for checking startup state");
        }
        TimerTask startupTimerTask = new StartupTimerTask();
        // The first check runs after 10,000 ms and then every 10,000 ms until the task cancels
        // itself.
        timer.schedule(startupTimerTask, 10000, 10000);
        if(period > 0 && count > 0)
        {
            startTimer(period, count);
        }
    }
    /*
     * start the timer task of the bema simulator
     */
    public void startTimer(long periode, int anzahl)
    {
	BemaSimulatorImpl bema = new BemaSimulatorImpl();
	bema.startTimerTask(periode, anzahl);
    }

    /*
     * get the latest versions of server side runtime files
     */
    static boolean getServerRuntime()
    {
        if(LOG.isDebugEnabled()) LOG.debug("check and transfer server runtime files");
        TocaAccess toca = TocaAccess.getInstance();
        Hashtable<String, String> tocaVarMap = toca.getVariableMap();
        String serverHost = tocaVarMap.get(CONASHOST);
        String serverPort = tocaVarMap.get(CONCERT_PORT);
        // The port value is cut at the first ':', so "1234:5" gives "1234". A value with no ':'
        // makes substring throw, and a missing concertPort entry throws NullPointerException here.
        int endPos = serverPort.indexOf(':');
        if(LOG.isDebugEnabled()) LOG.debug("use server "+serverHost+" and file "+RUNTIMEFILE+" for runtime check");
        RuntimeCheck runtimeCheck = new RuntimeCheck(serverHost, serverPort.substring(0, endPos), RUNTIMEFILE);
        // File names must be loaded before downloadFiles is called, and its result becomes the
        // return value.
        runtimeCheck.loadFileNames();
        return runtimeCheck.downloadFiles();
    }
    /**
     * write new created bema messages into file - to be fetched by conas
     * 
     * @param msg BemaMsg instance to write to bema file
     * 
     * @return nothing - error will be swallowed with log entry...
     */
    public static void writeToBemaFile(BemaMsg msg)
    {
	if(LOG.isDebugEnabled())
	{
	    LOG.debug("writing new bema message to file for TextID="+msg.getTextId());
	}
        TocaAccess toca = TocaAccess.getInstance();
        Hashtable<String, String> tocaVarMap = toca.getVariableMap();
        String hostName = tocaVarMap.get(CONASHOST);
        // The time string goes into the file unchanged, but the file name uses it with colons
        // replaced by dots, so a time part of 13:05:09 becomes 13.05.09 in the name.
        SimpleDateFormat fmt = new SimpleDateFormat();
        // HH is the 24-hour field, so 13:05:09 formats as 13:05:09.
        fmt.applyPattern("yyyy.MM.dd_HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        String timeString = fmt.format(cal.getTime());
        // The host comes from the same conasHost variable that getServerRuntime uses, so messages
        // are written to that server's Bema share.
        String fileName = getNewFileName(hostName, timeString.replace(':', '.'));
        try 
        {
            File bemaFile = new File(fileName);
            // getNewFileName already returned a name that did not exist; this check only skips the
            // write if a file with that name appeared in between.
            if(!bemaFile.exists())
            {
                FileWriter stream = new FileWriter(bemaFile);
                stream.write("Timestamp="+timeString+"\n");
                stream.write("Parameter=" + msg.getParameter() + "\n");
                // Category and Degree are always 0 and both subsystem fields are empty; the other
                // values come from the message.
                stream.write("Category=0\n");
                stream.write("Degree=0\n");
                stream.write("ObjectId=" + msg.getObjectId() + "\n");
                stream.write("ObjectIdDesc=" + msg.getObjectIdDesc() + "\n");
                stream.write("ObjectTypeDesc=" + msg.getObjectTypeDesc() + "\n");
    	        stream.write("Subsystem=\n");
                stream.write("SubsystemDesc=\n");
                stream.write("TextId=" + msg.getTextId() + "\n");
                stream.close();
            }
        } 
        catch (IOException e) 
        {
            // Failures are only logged, and the method returns normally.
            LOG.error("error writing bema message to file "+fileName);
        }
    }    
    private static String getNewFileName(String hostName, String baseName)
    {
        // Builds a UNC path; host h with base name B gives \\h\Bema\B.000_0.txt for n = 0.
        String fileName = "\\\\"+hostName+"\\Bema\\"+baseName;
        String fullName = null;
        File bemaFile = null;
        // Tries indices from 0 upward and stops at the first unused one, so if suffixes 0 and 1
        // are taken it returns the name ending in .000_2.txt; the loop has no upper limit.
        for(int n = 0;;n++)
        {
            fullName = fileName+".000_"+n+".txt";
            bemaFile = new File(fullName);
            if(!bemaFile.exists()) break;
        }
        if(LOG.isDebugEnabled())
        {
            LOG.debug("returning new file name for bema message: "+fullName);
        }
        return fullName;
    }
}
