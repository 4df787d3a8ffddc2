/*
 * Runs Tomcat as a separate JVM process rather than inside this one. onInit reads paths and
 * options from the parameters and opens two log files under CATALINA_BASE/logs, which it hands to
 * a PumpStreamHandler. onStartup executes the Bootstrap command line ending in "start" and
 * connects the child's stdout and stderr to that pump. onShutdown executes the same command ending
 * in "stop" through the same pump. onInit must run first, because both later calls use the pump it
 * creates.
 */
package com.siemens.lanbeto.csc.gen.appstarter.webserver;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;
import com.siemens.lanbeto.csc.gen.appstarter.PumpStreamHandler;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.log4j.Logger;

public class TomcatComponent extends OneStepAppstarterComponent{
    private static final Logger log = Logger.getLogger(TomcatComponent.class.getName());



    /**
     * Holds the most recently launched process; after onShutdown this is the stop command, not the
     * running server.
     */
    private Process m_Process;
    private String m_CatalinaHome;
    private String m_CatalinaBase;
    private String m_JavaHome;
    private String m_Basedir;
    private String m_CatalinaTmpDir;
    private String m_SecurityPolicyFile;
    private String m_JavaOpts;
    private String m_Codebase;


    public TomcatComponent()
    {
    }

    protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException {

        m_CatalinaHome = cfg.getParam("CATALINA_HOME");
        // JAVA_HOME defaults to the running JVM's java.home and falls back to a fixed path only if
        // that property is missing.
        m_JavaHome     = cfg.getParam("JAVA_HOME", System.getProperty("java.home", "n:/csc/extern/jdk"));
        m_Basedir      = cfg.getParam("BASEDIR");
        m_CatalinaBase = cfg.getParam("CATALINA_BASE");
        m_CatalinaTmpDir = cfg.getParam("CATALINA_TMPDIR");
        m_SecurityPolicyFile = cfg.getParam("SECURITY_POLICY_FILE");
        m_JavaOpts = cfg.getParam("JAVA_OPTS", "");
        m_Codebase = cfg.getParam("java.rmi.server.codebase");

        // Concatenating a missing CATALINA_BASE yields "null/logs/TomcatCmdLog.txt". A logs
        // directory that does not exist makes FileOutputStream fail, which is reported below.
        String errorLog = m_CatalinaBase+"/logs/TomcatCmdErrorLog.txt";
        String outputLog = m_CatalinaBase+"/logs/TomcatCmdLog.txt";

        try {
            m_Pump = new PumpStreamHandler(new FileOutputStream(outputLog), new FileOutputStream(errorLog));
        }
        catch (Exception e) {
            // Only the original message is kept; the cause is not attached.
            throw(new AppStarterComponentException("Failed to initialize tomcat!"+e.getMessage()));
        }
    }


    protected void onStartup() throws AppStarterComponentException {

        StringBuffer buffer = new StringBuffer();
        makeStartCmdLine(buffer, true);
        log.info("Starting tomcat with: "+buffer.toString());

        try {
            Runtime runtime = Runtime.getRuntime();
            // Runtime.exec(String) splits the command on whitespace, so none of the configured
            // paths or values may contain spaces.
            m_Process = runtime.exec(buffer.toString());
            // The child's stdout is what getInputStream returns on this side.
            m_Pump.setProcessOutputStream(m_Process.getInputStream());
            m_Pump.setProcessErrorStream(m_Process.getErrorStream());
            m_Pump.start();
        }
        catch (Exception ex) {
            throw new AppStarterComponentException("Failed to start tomcat within Appstarter! "+ex.getMessage());
        }

        if (m_Process!=null) {
            log.info("tomcat successfully started!");
        }
        else {
            log.error("Failed to start tomcat!");
            throw(new AppStarterComponentException("Failed to start tomcat!"));
        }
    }

    protected void onShutdown() throws AppStarterComponentException {

        StringBuffer buffer = new StringBuffer();
        // The stop command is identical to the start command except for its final word.
        makeStartCmdLine(buffer, false);

        log.info("Stoping tomcat with: "+buffer.toString());
        try {
            Runtime runtime = Runtime.getRuntime();
            m_Process = runtime.exec(buffer.toString());
            m_Pump.setProcessOutputStream(m_Process.getInputStream());
            m_Pump.setProcessErrorStream(m_Process.getErrorStream());
            m_Pump.start();
        }
        catch (Exception ex) {
            throw new AppStarterComponentException("Failed to stop tomcat within Appstarter! "+ex.getMessage());
        }

        // Logged as soon as the stop command is launched, without waiting for it to exit.
        log.info("tomcat is stopped!");
    }

    /**
     * Builds one command line for start (true) or stop (false); unset parameters other than
     * JAVA_OPTS appear as the text "null".
     */
    private void makeStartCmdLine(StringBuffer cmdLine, boolean startStopFlag) {
        // Layout: <JAVA_HOME>/bin/java
        // -Djava.endorsed.dirs=<BASEDIR>/bin:<BASEDIR>/common/endorsed <JAVA_OPTS> -classpath
        // <JAVA_HOME>/lib/tools.jar:<CATALINA_HOME>/bin/bootstrap.jar followed by the -D options
        // and "Bootstrap start". The separator is ":" on Unix and ";" on Windows.
        cmdLine.append(m_JavaHome);
        cmdLine.append("/bin/java");
        cmdLine.append(" -Djava.endorsed.dirs=");
        cmdLine.append(m_Basedir);
        cmdLine.append("/bin");
        cmdLine.append(File.pathSeparator);
        cmdLine.append(m_Basedir);
        cmdLine.append("/common/endorsed ");
        cmdLine.append(m_JavaOpts);
        cmdLine.append(" -classpath ");
        cmdLine.append(m_JavaHome);
        cmdLine.append("/lib/tools.jar");
        cmdLine.append(File.pathSeparator);
        cmdLine.append(m_CatalinaHome);
        cmdLine.append("/bin/bootstrap.jar ");
        // The child always runs under a security manager with the configured policy file.
        cmdLine.append("-Djava.security.manager ");
        cmdLine.append("-Djava.security.policy=");
        cmdLine.append(m_SecurityPolicyFile);
        cmdLine.append(" -Djava.rmi.server.codebase=");
        cmdLine.append(m_Codebase);
        cmdLine.append(" -Dcatalina.base=");
        cmdLine.append(m_CatalinaBase);
        cmdLine.append(" -Dcatalina.home=");
        cmdLine.append(m_CatalinaHome);
        cmdLine.append(" -Djava.io.tmpdir=");
        cmdLine.append(m_CatalinaTmpDir);
        cmdLine.append(" org.apache.catalina.startup.Bootstrap ");
        if (startStopFlag) {
            cmdLine.append("start");
        }
        else {
            cmdLine.append("stop");
        }
    }
    /**
     * Assigned in onInit and shared by the start and the stop launch.
     */
    private PumpStreamHandler m_Pump = null;





}
