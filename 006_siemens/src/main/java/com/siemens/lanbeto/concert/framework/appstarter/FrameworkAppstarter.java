/*
 * Appstarter component that prepares the framework process and its background monitoring. onInit
 * sets data.rootpath from application.rootpath when it is missing, clears temp directories,
 * rereads java.util.logging settings and installs a default uncaught-exception handler that halts
 * the VM on any Error. onStartup reads its parameters from the cfg stored by onInit, so onInit
 * must run first. It then starts the readiness thread, schedules heap monitoring and status
 * updates on the shared timer, optionally starts periodic heap dumps, sets image limits, writes
 * the generated properties file and sends a Bema startup message with the host name. onShutdown
 * sends the matching shutdown message.
 */
package com.siemens.lanbeto.concert.framework.appstarter;

import com.siemens.lanbeto.concert.framework.bema.Bema;
import com.siemens.lanbeto.concert.framework.bema.BemaError;
import com.siemens.lanbeto.concert.framework.bema.BemaMsg;
import com.siemens.lanbeto.concert.framework.logging.ServiceLog;
import com.siemens.lanbeto.concert.framework.om.ColorAndCodeTable;
import com.siemens.lanbeto.concert.framework.om.StatusUpdate;
import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.FileBase;
import com.siemens.lanbeto.concert.framework.util.ProjectType;
import com.siemens.lanbeto.concert.framework.util.ServerRoleUtil;
import com.siemens.lanbeto.concert.framework.util.StackDump;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarter;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.LogManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FrameworkAppstarter extends OneStepAppstarterComponent {
    private static final String DATA_ROOTPATH_PROP = "data.rootpath";
    private static final String APPL_ROOTPATH_PROP = "application.rootpath";
    private static final String BEMA_TYPE = "bemaType";
    private static final String MEM_LOW = "MemLowerBound";
    private static final String MEM_LOW_COUNT = "MemLowerBoundCount";
    private static final String GC_INTERVAL = "GCInterval";
    private static final String IMAGE_MAX_WIDTH = "imageMaxWidth";
    private static final String IMAGE_MAX_HEIGTH = "imageMaxHeight";

    private static final String DYNAMIC_HEAP_DUMP = "DynamicHeapDump";
    private static final String DYNAMIC_HEAP_DUMP_FILEDIR = "DynamicHeapDumpFileDir";
    private static final String DYNAMIC_HEAP_DUMP_INTERVAL = "DynamicHeapDumpInterval";

    private static final Logger LOG = LoggerFactory.getLogger(FrameworkAppstarter.class.getName());
    private static final ServiceLog MSG = new ServiceLog();
    /**
     * One timer thread is shared by the heap report and status update tasks, so a slow task
     * delays the other; the forced-exit task runs on its own timer.
     */
    private static Timer timer  = new Timer("FrameworkStatusUpdateTimer");

    /**
     * Defaults for the image size limits; onStartup replaces them with non-empty config values,
     * and the getters below use them only as defaults for the dynamic property.
     */
    private static int imageMaxWidth = 400;
    private static int imageMaxHeight = 300;
    /**
     * Set in onStartup; if onShutdown runs without it, the message text carries Hostname=null.
     */
    private static String hostName;

    private AppStarterComponentCfg cfg;

    /**
     * Runs once a minute: it logs heap figures, forces a GC every few runs, and asks for shutdown
     * when free memory stays below lowMem MB for lowCount runs in a row.
     */
    public static class HeapTimerTask extends TimerTask {
        private final int lowMem;
        private final int lowCount;
        private int actualCount = 0;
        private int gcInterval = 5;
        private int countTillGC = 0;

        public HeapTimerTask(int lowMem, int lowCount, int gcInterval) {
            this.lowMem = lowMem;
            this.lowCount = lowCount;
            this.gcInterval = gcInterval;
        }

        @Override
        public void run() {
            // The check uses the value before the increment. With gcInterval 5, runs 1 to 6 see 0
            // to 5 and skip, while run 7 sees 6, resets to 0 and calls System.gc(), so a GC
            // follows every gcInterval + 2 runs.
            if (this.gcInterval < this.countTillGC++) {
                this.countTillGC = 0;
                LOG.info("Start System.gc()...");
                System.gc();
                if (LOG.isDebugEnabled()) {
                    LOG.debug(StackDump.getStackDumps());
                }
            }

            final long totalMemory = Runtime.getRuntime().totalMemory();
            final long maxMemory = Runtime.getRuntime().maxMemory();
            final long freeMemory = Runtime.getRuntime().freeMemory();
            // Free heap counts memory not yet reserved plus the free part of the reserved heap:
            // max 1024 MB, total 600 MB and free 100 MB give 524 MB.
            final long totalFree = (maxMemory - totalMemory) + freeMemory;
            LOG.info("Heapsize, HeapMaxSize, FreeMemory, TotalFree:\t" + totalMemory + "\t" + maxMemory + "\t" + freeMemory + "\t"
                    + totalFree);

            // A lowCount of 0, the default, disables the low-memory shutdown; the figures are
            // still logged.
            if (this.lowCount > 0) {
                // Integer division truncates, so 63.9 MB free counts as 63 MB.
                if ((totalFree / (1024 * 1024)) < this.lowMem) {
                    this.actualCount++;
                    // Shutdown needs lowCount consecutive low readings; with lowCount 3 it starts
                    // on the third low minute in a row.
                    if (this.actualCount >= this.lowCount) {
                        LOG.error("!!!!!!!!!!!!!!!!!!\n\nFree Memory less " + this.lowMem + "MB. Shutdown!\n\n!!!!!!!!!!!!!!!!!!");
                        MSG.error("the server will shutdown because free memory less then " + this.lowMem + "MB!");
                        // fallback: force exit if the regular shutdown has not finished after one minute
                        TimerTask exitTask = new TimerTask() {
                            @Override
                            public void run() {
                               LOG.error("Appstarter could not shutDown Applikation within one Minute, call System.exit(1)!");
                               System.exit(1);
                            }
                        };
                        // Scheduled on its own timer before the shutdown request, so the exit still
                        // fires if shutdown blocks this thread; it repeats every second until the VM ends.
                        new Timer("FrameworkExitTimer", true).schedule(exitTask, 60*1000, 1000);
                        // Called on the shared timer thread, so the status update task waits until
                        // this call returns.
                        AppStarter.getInstance().shutdown(true);

                    } else {
                        LOG.error("!!!!!!!!!!!!!!!!!!\n\nFree Memory less " + this.lowMem + "MB. Shutdown count = " + this.actualCount + "/"
                                + this.lowCount + "\n\n!!!!!!!!!!!!!!!!!!");
                    }
                }
                else {
                    // Any reading at or above lowMem restarts the streak.
                    this.actualCount = 0;
                }
            }
        }
    }

    public static class StatusUpdateTimerTask extends TimerTask {
        private final String objectId;

        public StatusUpdateTimerTask(String objectId) {
            this.objectId = objectId;
        }

        @Override
        public void run() {
            StatusUpdate.statusUpdate(this.objectId);

        }

    }

    @Override
    protected void onInit(AppStarterComponentCfg config) throws AppStarterComponentException {
        // Kept for onStartup, which reads all its parameters from this object.
        cfg = config;
        String dataRootpath = System.getProperty(DATA_ROOTPATH_PROP);
        if (dataRootpath == null) {
            // Runs only when data.rootpath is not set; if application.rootpath is missing too,
            // string concatenation yields null/data.
            dataRootpath = System.getProperty(APPL_ROOTPATH_PROP) + "/data";
            System.setProperty(DATA_ROOTPATH_PROP, dataRootpath);
        }

        FileBase.deleteTempDirs();

        // Logs every throwable except OutOfMemoryError. Non-Error exceptions end only their own
        // thread, while any Error ends the whole VM.
        Thread.UncaughtExceptionHandler newEh = new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread t, Throwable e) {
                if (!(e instanceof OutOfMemoryError)) {
                    LOG.error("UncaughtExceptionHandler: Thread " + t.toString()
                            + " died with uncaught Throwable: ", e);
                }
                if (e instanceof Error) {
                    if (!(e instanceof OutOfMemoryError)) {
                        LOG.error("UncaughtExceptionHandler: Caught Error: JAVA VM will be terminated");
                        try {
                            // Pauses one second before the halt below; an interrupt cuts the pause
                            // short.
                            Thread.sleep(1000);
                        } catch (InterruptedException e1) {
                        }
                    } else {
                        try {
                            // OutOfMemoryError is printed to stdout instead of the logger; if
                            // printing itself runs out of memory, the VM halts with status -10.
                            System.out.println("UncaughtExceptionHandler (OutOfMemoryError): Thread " + t.toString()
                                    + " died with uncaught Throwable: " + e.toString());
                        } catch (OutOfMemoryError ex) {
                            Runtime.getRuntime().halt(-10);
                        }
                    }
                     // halt ends the VM at once with status -1, without running shutdown hooks.
                     Runtime.getRuntime().halt(-1);
                }
            }
        };

        LogManager logManager = LogManager.getLogManager();
        try {
            // Rereads java.util.logging settings from the standard configuration source; a failure
            // is only logged.
            logManager.readConfiguration();
        } catch (Exception e) {
            LOG.warn("Failed initializing java logging facility", e);
        }

        // Installed as the default for all threads that have no handler of their own.
        Thread.setDefaultUncaughtExceptionHandler(newEh);
    }

    @Override
    protected void onStartup() throws AppStarterComponentException {
        if (ServerRoleUtil.getInstance().isAS()) {
        }

        // Defaults: lowCount 0 disables the low-memory shutdown and gcInterval is 5; missing
        // parameters keep these values.
        int lowCount = 0;
        int lowMem = 0;
        int gcInterval = 5;

        final String lowCountStr = this.cfg.getParam(MEM_LOW_COUNT, null);
        final String lowMemStr = this.cfg.getParam(MEM_LOW, null);
        final String gcIntervalStr = this.cfg.getParam(GC_INTERVAL, null);

        if (lowCountStr != null) {
            // A non-numeric value throws NumberFormatException out of onStartup, so nothing after
            // it is started.
            lowCount = Integer.valueOf(lowCountStr);
        }

        if (lowMemStr != null) {
            lowMem = Integer.valueOf(lowMemStr);
        }

        if (gcIntervalStr != null) {
            gcInterval = Integer.valueOf(gcIntervalStr);
        }

        final TimerTask heapReportTimerTask = new HeapTimerTask(lowMem, lowCount, gcInterval);


        final K8sReadinessCheck healthCheckK8s = new K8sReadinessCheck();
        // Started here, but it only opens its port after LastStartupComponent reports that startup
        // has finished.
        healthCheckK8s.start();

        // A gcInterval of 0 or less drops the heap task, including the low-memory check. Otherwise
        // the task first runs after 20 minutes and then every minute.
        if (gcInterval > 0) {
            timer.schedule(heapReportTimerTask, 1000 * 60 * 20, 1000 * 60);
        }

        if (ProjectType.getInstance().isConcertServer()) {
            final TimerTask statusUpdateTimerTask = new StatusUpdateTimerTask("Framework");
            // First status update after 30 s, then every 23 s, on the timer shared with the heap
            // task.
            timer.schedule(statusUpdateTimerTask, 30000, 23000);
        }

        ThreadInfo.init();

        String isDynamicHeapDumpValue = cfg.getParam(DYNAMIC_HEAP_DUMP, "false");
        // Boolean.valueOf is true only for "true" in any letter case; anything else, including the
        // default, leaves heap dumps off.
        boolean isDynamicHeapDump = Boolean.valueOf(isDynamicHeapDumpValue);
        if (isDynamicHeapDump) {
            String dynHeapDumpFileName = cfg.getParam(DYNAMIC_HEAP_DUMP_FILEDIR, null);
            String dynHeapDumpInterval = cfg.getParam(DYNAMIC_HEAP_DUMP_INTERVAL, null);
            // A missing interval makes initialize throw NumberFormatException.
            DynamicHeapDump.initialize(dynHeapDumpFileName, dynHeapDumpInterval);
        }

        String maxWidthStr = this.cfg.getParam(IMAGE_MAX_WIDTH, null);
        // An empty value keeps the current limit; a non-numeric one throws NumberFormatException.
        if (maxWidthStr != null && maxWidthStr.length() > 0)
            imageMaxWidth = Integer.valueOf(maxWidthStr);

        String maxHeigthStr = this.cfg.getParam(IMAGE_MAX_HEIGTH, null);
        if (maxHeigthStr != null && maxHeigthStr.length() > 0)
            imageMaxHeight = Integer.valueOf(maxHeigthStr);

        ColorAndCodeTable.loadToMD();

        try {
            // The host name is lowercased and falls back to unknown; it is sent in both the
            // startup and shutdown messages.
            hostName = InetAddress.getLocalHost().getHostName().toLowerCase();
        } catch (UnknownHostException e1) {
            LOG.error("error retrieving host name");
            hostName = "unknown";
        }

        preparePropertiesManager();
        final Bema bema = new Bema();
        // A failed startup message is only logged, and startup continues.
        BemaMsg msg = new BemaMsg((long) 1002, "Process=ConcertService;Hostname="+hostName);
        try {
            bema.writeToBema(msg);
        } catch (BemaError e) {
            LOG.error("error writing bema message: "+e);
        }

    }

    @Override
    protected void onShutdown() {
        LOG.error("shutdown concert");
        final Bema bema = new Bema();
        BemaMsg msg = new BemaMsg((long) 1001, "Hostname="+hostName);
        try {
            bema.writeToBema(msg);
        } catch (BemaError e) {
            LOG.error("error writing bema message: "+e);
        }
    }

    /**
     * The dynamic property wins over the stored value, which is passed as its default, and the
     * result is capped at 600; a property of 800, for example, gives 600.
     */
    public static int getImageMaxWidth()
    {
        final DynamicProperties prop = DynamicProperties.getDynamicProperties();
        return Math.min(prop.getPropertyAsInteger(IMAGE_MAX_WIDTH, imageMaxWidth), 600);
    }

    /**
     * Works as for width, but the result is capped at 400.
     */
    public static int getImageMaxHeight()
    {
        final DynamicProperties prop = DynamicProperties.getDynamicProperties();
        return Math.min(prop.getPropertyAsInteger(IMAGE_MAX_HEIGTH, imageMaxHeight), 400);
    }

    /**
     * Copies PropertiesManager.properties into PropertiesManagerGenerated.properties in the
     * application config directory, replacing that file on each startup. An empty source writes
     * nothing and leaves any earlier file in place.
     */
    private void preparePropertiesManager() {
        final DynamicProperties prop = DynamicProperties.getDynamicProperties("PropertiesManager.properties");
        prop.size();
        if (prop.isEmpty()){
            return;
        }

        File newPropFile = new File(Application.getCfgDir(Application.Root.APP) + File.separator + "PropertiesManagerGenerated.properties");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(newPropFile);

            prop.store(fileOutputStream, "GENERATED by FrameworkAppStarter!\nDo not change this file, it will be overwritten!");
            fileOutputStream.flush();
            fileOutputStream.close();

            } catch (IOException e) {
                // Write failures are logged, and startup continues.
                LOG.error(String.format("Could not write file %s (used for SEM)", newPropFile.getAbsolutePath()), e);
            }

    }


}
