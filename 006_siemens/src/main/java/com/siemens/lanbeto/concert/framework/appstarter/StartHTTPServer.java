/*
 * Starts an embedded Jetty HTTP server that serves static files from a configured document root
 * and hosts servlets under "/servlet". onInit must run before onStartup: it reads the "Port" and
 * "WebDocRoot" parameters into instance fields and routes Jetty's logging to the project logger.
 * onStartup builds the handler tree, starts the server, then registers the NLS servlet through
 * addServlet. The servlet context is kept in a static field, so other code can call addServlet to
 * add servlets once startup has created that context.
 */
package com.siemens.lanbeto.concert.framework.appstarter;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import javax.servlet.Servlet;

import org.eclipse.jetty.server.Connector;
import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.ContextHandler;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.server.handler.DefaultHandler;
import org.eclipse.jetty.server.handler.HandlerList;
import org.eclipse.jetty.server.handler.ResourceHandler;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

public class StartHTTPServer
        extends OneStepAppstarterComponent
{
    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.
            getLogger(StartHTTPServer.class.getName());

    private static final String HTTP_PORT    = "Port";
    private static final String WEB_DOC_ROOT = "WebDocRoot";

    /**
     * Shared by all instances and set only by onStartup; while it is null, addServlet refuses to
     * register anything.
     */
    private static ServletContextHandler defCtx = null;
    
    /**
     * Stays 0 when no configuration was passed, and a port of 0 lets the operating system choose a
     * free port.
     */
    private int    cfgPort = 0;
    private String cfgWebDocRoot;

    @Override
    protected void onInit(final AppStarterComponentCfg config)
            throws AppStarterComponentException
    {
        if (LOG.isDebugEnabled()) {
            LOG.debug("calling onInit() of StartHTTPServer");
        }

        try {
            if (config != null) {
                String port = config.getParam(HTTP_PORT);
                // A missing "Port" parameter gives parseInt a null argument, which throws
                // NumberFormatException and so fails initialization like a non-numeric value.
                cfgPort = Integer.parseInt(port);
                cfgWebDocRoot = config.getParam(WEB_DOC_ROOT);

                if (LOG.isDebugEnabled()) {
                    LOG.debug("config read: Port = " + port +
                              " - webdocroot = " + cfgWebDocRoot);
                }
            }
        } catch (NumberFormatException e) {
            LOG.error("exception in onInit() :: " + e.getMessage());
            // Only the message is carried over into the component exception; the original
            // exception is not attached.
            throw new AppStarterComponentException(e.getMessage());
        }

        // Prevent Jetty from using its own StdErrLogger. This causes all
        // log output on the console. We set the JettyLogger only, if the
        // property has not already been set.
        String logger = System.getProperty("org.eclipse.jetty.util.log.class");
        // An existing setting is kept only if it already names a class in the project's own
        // package prefix; any other value, including another custom logger, is overwritten.
        if ((logger == null) || !logger.startsWith("com.siemens.lanbeto")) {
            System.setProperty("org.eclipse.jetty.util.log.class", 
                               com.siemens.lanbeto.concert.framework.logging.JettyLogger.class.getName());
        }
    }

    @Override
    protected void onStartup()
        throws AppStarterComponentException

    {
        if (LOG.isDebugEnabled())
            LOG.debug("calling onStartup() of StartHTTPServer");

        try {

            /*
             * Start Jetty Web Server
             */
            Server server = new Server();
            ServerConnector http = new ServerConnector(server);
            http.setPort(cfgPort);
            // Connections with no traffic for 30000 ms (30 seconds) are closed.
            http.setIdleTimeout(30000);
            server.setConnectors(new Connector[] { http });

            /*
             * Resource Handler
             */
            ResourceHandler resourceHandler = new ResourceHandler();
            // A request for a directory is answered with the first of these files found in it.
            resourceHandler.setWelcomeFiles(new String[] { "index.htm", "index.html" });
            resourceHandler.setResourceBase(cfgWebDocRoot);

            if (LOG.isDebugEnabled()) {
                LOG.info("serving " + resourceHandler.getBaseResource());
            }

            /*
             * Context Handler Collection
             */
            ContextHandlerCollection contextHandler = new ContextHandlerCollection();
            server.setHandler(contextHandler);

            /*
             * Handler List
             */
            HandlerList handlers = new HandlerList();
            // HandlerList tries each handler in order until one handles the request, so files are
            // served first and DefaultHandler answers anything left over, such as a missing file.
            handlers.setHandlers(new Handler[] { resourceHandler, new DefaultHandler() });

            /*
             * Context Handler
             */
            ContextHandler rootContext = new ContextHandler("/");
            rootContext.setHandler(handlers);

            // The collection routes each request to the context with the longest matching path, so
            // "/servlet/..." reaches the servlet context below and everything else reaches this
            // root context.
            contextHandler.addHandler(rootContext);

            /*
             * Servlet Context Handler
             */
            defCtx = new ServletContextHandler(contextHandler, "/servlet",
                                               ServletContextHandler.SESSIONS | ServletContextHandler.SECURITY);

            /*
             * Start web server
             */
            if (LOG.isDebugEnabled()) {
                LOG.info("starting web server");
            }

            server.start();

            if (LOG.isDebugEnabled()) {
                LOG.info("joining web server");
            }

            // Added after server.start(), so the servlet is registered on a running context.
            addServlet(new NlsFileServlet(), "/nls");

        } catch (Exception e) {
            LOG.error("exception occured while starting web server :: "
                      + e.getMessage());
            throw new AppStarterComponentException(e.getMessage());
        }
    }

    public static void addServlet(Servlet servlet, String pathSpec)
    {
        // Calls made before onStartup, or after a failed startup, are only logged and dropped.
        if (defCtx == null) {
            LOG.error("HTTP Server not started!");
            return;
        }

        // Every call wraps the servlet in a new holder on the shared "/servlet" context, so
        // pathSpec is relative to "/servlet"; for example, "/nls" is served at "/servlet/nls".
        defCtx.addServlet(new ServletHolder(servlet), pathSpec);
    }

}
