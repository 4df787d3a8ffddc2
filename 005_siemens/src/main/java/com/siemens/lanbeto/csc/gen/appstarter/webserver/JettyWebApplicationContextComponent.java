/*
 * Runs an embedded Jetty web server as an AppStarter component. onInit copies the parameters into
 * fields. onStartup calls initJetty, which builds the Server either from a jetty.xml file (when
 * jettyConfig is set) or from those fields, and then starts it on the calling thread or on a
 * separate daemon thread. onShutdown stops whatever Server the jetty field holds. onInit must run
 * before onStartup, because the fields, including the Boolean flags that are unboxed there, are
 * set only in onInit.
 */
package com.siemens.lanbeto.csc.gen.appstarter.webserver;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;
import com.siemens.lanbeto.csc.gen.constants.PathInfo;
import com.siemens.lanbeto.csc.gen.log4jhelper.ExtLevel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.eclipse.jetty.jmx.MBeanContainer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.util.log.Log;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.xml.XmlConfiguration;
import org.xml.sax.SAXException;

/**
 * This class starts the Jetty web server. The web server can be configured in two ways:
 * <ol>
 * <li>By configuration of this AppStarter with required parameters of JettyWebApplicationContextComponent (see {@link #onInit(AppStarterComponentCfg)}</li>
 * <li>By providing 'jettyConfig' parameter with path to 'jetty.xml' configuration file.</li>
 * </ol>
 * To configure with 'jetty.xml' add AppStarter parameter 'jettyConfig' with path to file.
 */
public class JettyWebApplicationContextComponent extends OneStepAppstarterComponent{

    private static final Logger LOG = LogManager.getLogger(JettyWebApplicationContextComponent.class);
    private static final String PARAM_JETTY_CONFIG = "jettyConfig";

    /**
     * The port of the web server
     */
    private int port;

    /**
     * If true JMX for supervising web server
     */
    private Boolean jmx;

    /**
     * if true web-server starts asynchronously
     */
    private Boolean async;

    /**
     * path to the web.xml
     */
    private String descriptor;

    /**
     * Base directory for all resources:
     * localhost:port/{resourceBase}/fooo.xhtml
     */
    private String resourceBase;

    /**
     * context path of deployment:
     * localhost:port{contextPath}/foo.xthml
     */
    private String contextPath;

    /**
     * Path to jetty.xml
     */
    private String jettyConfigFilePath;

    /**
     * The Jetty Web Server
     */
    private Server jetty;

    @Override
    protected void onInit(final AppStarterComponentCfg cfg) throws AppStarterComponentException {
        // Defaults to port 80. A non-numeric value makes parseInt throw NumberFormatException,
        // which is unchecked and leaves onInit without being wrapped.
        final String strPort = cfg.getParam("port", "80");
        this.port = Integer.parseInt(strPort);

        this.descriptor = cfg.getParam("descriptor", "/WEB-INF/web.xml");

        this.resourceBase = cfg.getParam("resourceBase", "");

        this.contextPath = cfg.getParam("contextPath", "/");

        final String sJmx = cfg.getParam("jmx", "false");
        // Boolean.valueOf gives true only for "true" in any letter case, so a value such as "yes"
        // or "1" turns JMX off.
        this.jmx = Boolean.valueOf(sJmx);

        // There is no default, so this is null when the parameter is absent, and null makes
        // initJetty configure from the parameters instead.
        this.jettyConfigFilePath = cfg.getParam(PARAM_JETTY_CONFIG);

        final String sasync = cfg.getParam("async", "false");
        this.async = Boolean.valueOf(sasync);

        // Cleared so that onShutdown finds no server until onStartup has built one.
        this.jetty = null;
    }

    @Override
    protected void onStartup() throws AppStarterComponentException {

        try {
            initJetty();

            if (this.async) {
                final Runnable jettyRunner = new Runnable() {
                    @Override
                    public void run() {
                        Thread.currentThread().setName("jettyLauncher");
                        LOG.log(ExtLevel.STATE, "launching jetty async");
                        try {
                            // In async mode a failure to start is only logged on this thread,
                            // because onStartup has already returned without error.
                            JettyWebApplicationContextComponent.this.jetty.start();
                        }
                        catch (final Exception e) {
                            LOG.error("General Error Exception: ", e);
                        }
                    }
                };

                final Thread jettyThread = new Thread(jettyRunner);
                // Daemon, so this launcher thread does not by itself keep the JVM alive.
                jettyThread.setDaemon(true);
                jettyThread.start();
            }
            else {//synchronous
                this.jetty.start();
            }
        }
        catch (final Exception e) {
            // Any failure while configuring or starting synchronously reaches the caller as the
            // cause of this exception.
            final AppStarterComponentException ex = new AppStarterComponentException();
            ex.initCause(e);
            throw ex;
        }
    }

    private void initJetty() throws SAXException, IOException, Exception, FileNotFoundException {
        // A configured file path takes precedence, and the port, descriptor, resourceBase,
        // contextPath and jmx fields are then not used at all.
        if (this.jettyConfigFilePath != null) {
            final String msg =
                    String.format("AppStarter parameter '%s' found. Using '%s' for Jetty configuration. "
                            + "WARNING: All other AppStarter parameters are ignored. "
                            + "To use other AppStarter parameters delete '%1$s' from AppStarter configuration",
                            PARAM_JETTY_CONFIG,
                            this.jettyConfigFilePath);
            LOG.log(ExtLevel.STATE, msg);

            this.jetty = configureJettyFromConfigFile();

        }
        else {
            final String msg =
                    String.format("AppStarter parameter '%s' not found. Using AppStarter parameters to configure Jetty. "
                            + "NOTICE: To use jetty.xml to configure Jetty add AppStarter parameter '%1$s' with path to configuration file.",
                            PARAM_JETTY_CONFIG);
            LOG.log(ExtLevel.STATE, msg);

            this.jetty = configureJettyFromAppStarterParams();
        }
    }

    private Server configureJettyFromAppStarterParams() {
        final Server jetty = new Server(this.port);

        final File webdocroot = PathInfo.webdocroot.getPath();

        final WebAppContext context = new WebAppContext();

        // Descriptor and resource base are resolved under webdocroot; for example, the default
        // "/WEB-INF/web.xml" becomes <webdocroot>/WEB-INF/web.xml.
        final File fullDesc = new File(webdocroot, this.descriptor);
        context.setDescriptor(fullDesc.getPath());

        final File fullRes = new File(webdocroot, this.resourceBase);
        context.setResourceBase(fullRes.getPath());

        context.setContextPath(this.contextPath);
        // Classes are looked up in the parent class loader before the web application's own.
        context.setParentLoaderPriority(true);

        jetty.setHandler(context);

        // Registering the MBeanContainer both as listener and as bean exposes the server's
        // components as MBeans on the platform MBean server.
        if (this.jmx) {
            final MBeanServer mBeanServer = ManagementFactory.getPlatformMBeanServer();
            final MBeanContainer mBeanContainer = new MBeanContainer(mBeanServer);
            jetty.addEventListener(mBeanContainer);
            jetty.addBean(mBeanContainer);
            jetty.addBean(Log.getLog());
        }
        return jetty;
    }

    private Server configureJettyFromConfigFile() throws SAXException, IOException, Exception, FileNotFoundException {
        final File cfg = new File(this.jettyConfigFilePath);

        // A path that does not exist as given is retried under the application.rootpath system
        // property (default /opt/jappl); for example, "etc/jetty.xml" becomes
        // /opt/jappl/etc/jetty.xml on Unix. The field itself is rewritten.
        if (!cfg.exists()) {
            this.jettyConfigFilePath = System.getProperty("application.rootpath", "/opt/jappl")
                    + File.separator + this.jettyConfigFilePath;
        }

        final FileInputStream jettyConfigFis = new FileInputStream(this.jettyConfigFilePath);

        final XmlConfiguration jettyConfig = new XmlConfiguration(jettyConfigFis);
        // The XML's root object must be a Server; any other type fails the cast, and onStartup
        // wraps that failure.
        this.jetty = (Server) jettyConfig.configure();
        return this.jetty;
    }

    @Override
    protected void onShutdown() throws AppStarterComponentException {
        try {
            // The field is null if onStartup never built a server.
            if (this.jetty != null) {
                this.jetty.stop();
            }
            // After a successful stop the field is cleared, so a second shutdown does nothing; if
            // stop throws, the error is only logged and not rethrown.
            this.jetty = null;
        }
        catch (final Exception e) {
            LOG.error("Error when shutting down Jetty Web Server", e);
        }
    }
}
