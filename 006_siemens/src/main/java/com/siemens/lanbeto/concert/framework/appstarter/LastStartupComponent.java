/*
 * Records the process state in marker files in the temp directory and hands startup and shutdown
 * to LastStartupService. onInit writes ProcessState.Starting. onStartup logs the class path and a
 * loaded message, starts the service, then writes ProcessState.Running and removes the Starting
 * marker. onShutdown stops the service and removes both markers, while the static queries forward
 * to the service and K8sReadinessCheck polls isStartupFinished.
 */
package com.siemens.lanbeto.concert.framework.appstarter;

import com.siemens.lanbeto.concert.framework.system.LastStartupService;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarter;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LastStartupComponent extends OneStepAppstarterComponent {
    private static final Logger LOG = LoggerFactory.getLogger(LastStartupComponent.class.getName());
    
    private static String PROCESS_RUNNING = "ProcessState.Running";
    private static String PROCESS_STARTING = "ProcessState.Starting";
    
    @Override
    protected void onInit(AppStarterComponentCfg cfg) {

        LOG.debug("onInit");
        
        Application.getTmpDir(null).mkdirs();
        try {
            // PrintWriter creates or truncates the file; if it cannot be created, the exception is
            // ignored and no marker exists.
            PrintWriter file = new PrintWriter(Application.getTmpDir(null) + File.separator + PROCESS_STARTING);
            file.println("Starting");
            file.close();
        } catch (FileNotFoundException ex) {
        }
        
    }
        
    @Override
    protected void onStartup() {
        
        LOG.info("onStartup");        
        LOG.info("java.class.path=" + System.getProperty("java.class.path"));
        
        String cfgName = AppStarter.getInstance().getName();
        if(cfgName == null) {
            // Fallback name, so the log reads !!! All Starter-Components loaded !!!.
            cfgName = "Starter";
        }

        final Logger appLOG = LoggerFactory.getLogger("AppStarterMsg");
        appLOG.info("!!! All " + cfgName + "-Components loaded !!!");
        
        // The service starts before the Running marker is written; if it throws, the Starting
        // marker stays.
        LastStartupService.getInstance().startup();
        
        try {
            // If Running cannot be written, the jump to the catch also skips deleting the Starting
            // marker.
            PrintWriter file = new PrintWriter(Application.getTmpDir(null) + File.separator + PROCESS_RUNNING);
            file.println("Running");
            file.close();
            File file2 = new File(Application.getTmpDir(null) + File.separator + PROCESS_STARTING);
            file2.delete();
        } catch (FileNotFoundException ex) {
        }       
        
    }
    
    @Override
    protected void onShutdown() {
        
        LOG.info("onShutdown");
        LastStartupService.getInstance().shutdown();

        File file = new File(Application.getTmpDir(null) + File.separator + PROCESS_RUNNING);
        // delete returns false for a missing file and the result is ignored, so shutdown works
        // whether or not startup got this far.
        file.delete();
        
        File file2 = new File(Application.getTmpDir(null) + File.separator + PROCESS_STARTING);
        file2.delete();
        
    }
    
    public static boolean isStartupFinished() {
        return LastStartupService.getInstance().isStartupFinished();
    }

    public static boolean isShutdownRunning() {
        return LastStartupService.getInstance().isShutdownRunning();
    }

    public static boolean isSystemRunning() {
        return LastStartupService.getInstance().isSystemRunning();
    }
    
}
