/*
 * Runs the RMI activation daemon as an external process within the app-starter component
 * lifecycle. onInit reads the tool, policy, log and wait settings plus system properties, and
 * opens the two output log files. onStartup depends on those fields, so it must follow onInit; it
 * optionally wipes the daemon's persistence directory, launches the daemon and hands the process's
 * output and error streams to the pump. onShutdown launches a second process with -stop on the
 * same port. The directory deleted at startup is the same application-root/log-option path that is
 * passed to the daemon as -log.
 */
package com.siemens.lanbeto.csc.gen.jini.starters;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;
import com.siemens.lanbeto.csc.gen.appstarter.PumpStreamHandler;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.log4j.Logger;

/**
 * This class starts/stops a Jini RMI Demon.
 */
public class RmidStarter extends OneStepAppstarterComponent {

    private static final Logger log = Logger.getLogger("AppStarterMsg");

    private static final String PARAM_TIME_TO_WAIT = "TIME_TO_WAIT";
    private static final String PARAM_RMID_TOOL = "RMID_TOOL";
    private static final String PARAM_RMID_POLICY = "RMID_POLICY";
    private static final String PARAM_RMID_LOG = "RMID_LOG";
    private static final String RMID_PORT = "RMID_PORT";

    /**
     * Milliseconds slept after launch; the default -1, or 0, means no wait.
     */
    private int m_TimeToWait = -1;
    private String m_rmidPort = null;
    private String m_ApplRoot = null;
    private String m_JavaHome = null;
    private String m_ToolName = null;
    private String m_PolicyOption = null;
    private String m_LogOption = null;
    private Process m_Process = null;
    private PumpStreamHandler m_Pump = null;
    /**
     * Compared case-sensitively with "true", so any other value, e.g. "TRUE", keeps the
     * persistence files.
     */
    private String m_Delete_Jini_Log = null;

    @Override
    protected void onInit(AppStarterComponentCfg cfg)
            throws AppStarterComponentException {
        
        try {
            // A non-numeric TIME_TO_WAIT throws NumberFormatException, which the catch below turns
            // into an AppStarterComponentException.
            m_TimeToWait = Integer.parseInt(cfg.getParam(PARAM_TIME_TO_WAIT, "-1"));
            m_ApplRoot = System.getProperty("application.rootpath", "n:/csc");
            m_JavaHome = System.getProperty("java.home", "%JAVA_HOME%");
            // The port comes from a system property, not from the component configuration, and
            // defaults to 1098.
            m_rmidPort = System.getProperty(RMID_PORT, "1098");
            m_ToolName = cfg.getParam(PARAM_RMID_TOOL, null);
            m_PolicyOption = cfg.getParam(PARAM_RMID_POLICY, null);
            m_LogOption = cfg.getParam(PARAM_RMID_LOG, null);
            m_Delete_Jini_Log = cfg.getParam("DELETE_JINI_LOG", "false");

            if (m_ToolName == null || m_PolicyOption == null || m_LogOption == null) {
                // This exception is itself caught by the catch below, so the caller sees its text
                // prefixed with "Invalid or inconsistent parameter".
                throw new AppStarterComponentException(
                    "One of the parameters for starting RMI Demon was not initialized: " +
                    "RmidStarter" +
                    " (ToolName=" + m_ToolName +
                    ", Policy Option=" + m_PolicyOption +
                    ", Log Option=" + m_LogOption +
                    ")");
            }
            
            String errorLog = m_ApplRoot + "/log/RmidErrorLog.txt";
            String outputLog = m_ApplRoot + "/log/RmidLog.txt";
        
            // Opening these streams creates or truncates both files, and a missing log directory
            // under the application root makes init fail.
            m_Pump = new PumpStreamHandler(
                new FileOutputStream(outputLog),
                new FileOutputStream(errorLog));
                
        } catch (Exception ex) {
            log.error("Invalid or inconsistent parameter ", ex);
            throw new AppStarterComponentException(
                "Invalid or inconsistent parameter " + ex.getMessage());
        }
    }

    @Override
    protected void onStartup() throws AppStarterComponentException {
        
        // Delete persistence files before starting the daemon
        if (m_Delete_Jini_Log.equals("true" ) ) {
            // Runs before exec so that the daemon starts with no activation state left from an
            // earlier run.
            deletePersistenceFiles( );
        }
    
        // Example: java.home /jdk, tool bin/rmid, policy java.security.policy=p, port 1098, root
        // /app and log option rmidlog give "/jdk/bin/rmid -J-Djava.security.policy=p -port 1098
        // -log /app/rmidlog".
        StringBuffer buffer = new StringBuffer();
        buffer.append(m_JavaHome);
        buffer.append("/");
        buffer.append(m_ToolName);
        buffer.append(" -J-D");
        buffer.append(m_PolicyOption);
        buffer.append(" -port ");
        buffer.append(m_rmidPort);
        buffer.append(" -log ");
        buffer.append(m_ApplRoot);
        buffer.append("/");
        buffer.append(m_LogOption);
        log.info("Starting RMI Demon with: " + buffer.toString());

        try {
            Runtime runtime = Runtime.getRuntime();
            // exec(String) splits the command on whitespace, so none of the concatenated values
            // may contain spaces.
            m_Process = runtime.exec(buffer.toString());
            // Both streams are attached before start so that the pump reads from this process.
            m_Pump.setProcessOutputStream(m_Process.getInputStream());
            m_Pump.setProcessErrorStream(m_Process.getErrorStream());
            m_Pump.start();

            // Lets the daemon come up before this method returns and the next component starts.
            if (m_TimeToWait > 0) {
                Thread.sleep(m_TimeToWait);
            }

        } catch (Exception ex) {
            // Any launch, stream or sleep failure ends here, and the original exception is not
            // passed on.
            log.error("Failed to start RMI Demon !");
            throw new AppStarterComponentException("Failed to start RMI Demon !");
        }
        
        if (m_Process != null) {
            log.info("RMI Demon  successfully started!");
        } else {
            log.error("Failed to start RMI Demon !");
            throw new AppStarterComponentException("Failed to start RMI Demon !");
        }
    }

    @Override
    protected void onShutdown() throws AppStarterComponentException {
        
        StringBuffer buffer = new StringBuffer();
        buffer.append(m_JavaHome);
        buffer.append("/");
        buffer.append(m_ToolName);
        buffer.append(" -stop");
        buffer.append(" -port ");
        buffer.append(m_rmidPort);
        log.info("Stopping RMI Demon with: " + buffer.toString());
            
        try {
            Runtime runtime = Runtime.getRuntime();
            // The stop command runs as a separate process, and this method does not wait for it to
            // finish, so the daemon may still be running when it returns.
            m_Process = runtime.exec(buffer.toString());
            
        } catch (Exception ex) {
            log.error("Failed to stop RMI Daemon !");
            throw new AppStarterComponentException("Failed to stop RMI Daemon !");
        }
        
        if (m_Process != null) {
            m_Process = null;
            log.info("RMI Daemon successfully stopped!");
        } else {
            log.error("Failed to stop RMI Daemon !");
            throw new AppStarterComponentException("Failed to start RMI Demon !");
        }
    }
    
    private void deletePersistenceFiles( ) {
        File fApplRoot = new File( m_ApplRoot );
        // This is the same path that onStartup passes to -log.
        File fLog = new File( fApplRoot, m_LogOption );
        
        if ( deleteRecursive( fLog ) ) {
            log.debug( "Deleted RMID persistence files " + (fLog == null ? "null" : fLog.getAbsolutePath() ));
        } else {
            log.warn("RMID persistence files cannot be deleted " + (fLog == null ? "null" : fLog.getAbsolutePath() ));
        }
    }
    
    private boolean deleteRecursive( File fileOrDir ) {
        try {
            // A missing file counts as success, so cleaning up an absent directory returns true.
            if ( fileOrDir == null || !fileOrDir.exists() )
                return true;
                
            if ( fileOrDir.isFile() ) {
                return fileOrDir.delete();
            }
            
            // Folder
            boolean bRet = true;
            // Children are deleted first because File.delete fails on a non-empty directory. The
            // &= keeps deleting after a failed child and still reports false at the end. listFiles
            // returns null on an I/O error, and then only the directory's own delete is tried.
            File[] subDirOrFileArr = fileOrDir.listFiles();
            if (subDirOrFileArr != null ) {
                for ( int i = 0; i < subDirOrFileArr.length; i++  ) {
                    File subDirOrFile = subDirOrFileArr[ i ];
                    bRet &= deleteRecursive( subDirOrFile );
                }
            }
            bRet &= fileOrDir.delete();
            return bRet;
        } catch( SecurityException e ) {
            log.warn("Not all files have been deleted recursively", e );
            return false;
        }
    }
}
