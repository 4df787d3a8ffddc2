/*
 * Runs an embedded Jetty server that deploys web application archives, each on its own context
 * path, and serves a status page at "/" listing them. onInit must run first: it scans the
 * configuration keys for the port, the host and any number of context-path-to-archive entries, and
 * stores the entries in ctxList. onStartup then wraps each application in a StatisticsHandler
 * inside one ContextHandlerCollection, adds a catch-all root context with RootServlet, and starts
 * the server. RootServlet reads the live handler tree from the server field to build its page, and
 * onShutdown stops that same server.
 */
package com.siemens.lanbeto.concert.framework.appstarter;

import com.siemens.lanbeto.concert.framework.util.Pair;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Connector;
import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.HttpConfiguration;
import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.server.handler.StatisticsHandler;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.servlet.ServletMapping;
import org.eclipse.jetty.webapp.WebAppContext;

public class StartInternalWebServices extends OneStepAppstarterComponent {
    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(StartInternalWebServices.class);

    private static final String SERVER_PORT = "Port";
    private static final String SERVER_HOST = "Host";

    /**
     * Used when the configuration has no "Port" key.
     */
    private int    port = 39106;
    /**
     * Left null when no "Host" key is given; Jetty then binds the connector to all interfaces.
     */
    private String host = null;

    private Server server;
    /**
     * Filled in by onInit with pairs of (context path, archive location) and read once by
     * onStartup to deploy them in configuration order.
     */
    private ArrayList<Pair<String,String>> ctxList = new ArrayList<>();


    @Override
    protected void onInit (final AppStarterComponentCfg config) throws AppStarterComponentException {
        // read configuration:
        // read server port
        // read application entries <ctx path> : <war file> => Pair<String,String>>
        Set<String> keys = config.getParamKeySet();

        // Keys that are not "Port" or "Host" and do not start with "/" are ignored.
        for (String key : keys) {
            if (key.equals(SERVER_PORT)) {
                // A non-numeric port throws NumberFormatException, which is unchecked and passes
                // straight out of onInit.
                port = Integer.parseInt(config.getParam(key));
            }
            else if (key.equals(SERVER_HOST)) {
                host = config.getParam(key);
            }
            else if (key.startsWith("/")) {
                // an application entry
                Pair<String,String> ctx = new Pair<>(key, config.getParam(key));
                // The key itself becomes the context path and its value the archive, so an entry
                // "/ws" with value "app.war" deploys app.war at "/ws".
                ctxList.add(ctx);
            }
        }

        // Prevent Jetty from using its own StdErrLogger. This causes all
        // log output on the console. We set the JettyLogger only, if the
        // property has not already been set.
        String logger = System.getProperty("org.eclipse.jetty.util.log.class");
        // A value already in the project's own package prefix is kept; any other value, or none at
        // all, is replaced with the project JettyLogger.
        if ((logger == null) || !logger.startsWith("com.siemens.lanbeto")) {
            System.setProperty("org.eclipse.jetty.util.log.class", 
                               com.siemens.lanbeto.concert.framework.logging.JettyLogger.class.getName());
        }
    }

    @Override
    protected void onShutdown() throws AppStarterComponentException {
        try {
            // Uses the server created in onStartup, so this relies on startup having run first.
            server.stop();
        }
        catch (Exception ex) {
            throw new AppStarterComponentException("Can't stop HTTP server for web applications: " + ex.getMessage());
        }
    }


    @Override
    protected void onStartup() throws AppStarterComponentException {
        // start jetty server on port as read from config
        // deploy each item in the list on the specified context (map war file to ctx path)
        // also publish a web page on the same port indicating the available services

        LOG.info("Start internal web serices an port " + port);

        server = new Server();

        HttpConfiguration httpConfig = new HttpConfiguration();
        httpConfig.setSecureScheme("https");
        // The secure scheme and port are only recorded in the HTTP configuration; the single
        // connector added here is plain HTTP.
        httpConfig.setSecurePort(8443);
        // Responses are buffered in 32768 bytes (32 KiB) before being written out.
        httpConfig.setOutputBufferSize(32768);

        ServerConnector http = new ServerConnector(server, new HttpConnectionFactory(httpConfig));
        http.setPort(port);
        http.setHost(host);
        http.setIdleTimeout(30000);
        server.setConnectors(new Connector[] { http });

        // create a context handler collection
        ContextHandlerCollection contexts = new ContextHandlerCollection();
        server.setHandler(contexts);

        // configure deployment of web application on server
        for (Pair<String,String> ctxDescr : ctxList) {
            // add a statistics handler for an application context
            StatisticsHandler stats = new StatisticsHandler();
            // Each application gets its own statistics handler, and RootServlet relies on this
            // wrapping to find the applications and their request counts.
            contexts.addHandler(stats);

            // Passing stats as the parent makes the web application the handler wrapped by stats;
            // the archive is the right element of the pair and the context path the left.
            WebAppContext webApp = new WebAppContext(stats, ctxDescr.getRight(), ctxDescr.getLeft());

            // configure context (deployment descriptor, archive handling etc)
            webApp.setExtractWAR(false);
            // The archive is used in place: it is neither unpacked nor copied to a temporary
            // directory.
            webApp.setCopyWebDir(false);
            webApp.setDescriptor("/WEB-INF/web.xml");

            LOG.info("Deploy \"" + ctxDescr.getRight() + "\" on context path " + ctxDescr.getLeft());
        }


        // default context, just serving our list of deployed applications
        ServletContextHandler defCtx =
                new ServletContextHandler(contexts, "/", ServletContextHandler.SESSIONS | ServletContextHandler.SECURITY);

        // Because the collection prefers the longest matching context path, this "/" context only
        // receives requests that no deployed application claims.
        defCtx.addServlet(new ServletHolder(new RootServlet()), "/*");

        // start web server on given port
        try {
            server.start();
        }
        catch (Exception ex) {
            // Only the message of the startup failure is kept in the component exception.
            throw new AppStarterComponentException("Error starting HTTP server for web applications: " + ex.getMessage());
        }
    }


    /**
     * An inner class, so it reads the enclosing component's server field to list what is deployed.
     */
    public class RootServlet extends HttpServlet {
        private static final long serialVersionUID = 5099107404672144244L;

        @Override
        protected void doGet(HttpServletRequest req, HttpServletResponse resp) 
            throws ServletException, IOException
        {
            String ctxPath = req.getPathInfo();

            // return simple HTML response with list of deployed applications
            if (!ctxPath.equals("/")) {
                LOG.info("Illegal request from " + req.getRequestURL().toString());

                resp.setStatus(HttpServletResponse.SC_NOT_FOUND);

                return;
            }

            // context ok
            resp.setContentType("text/html");
            resp.setStatus(HttpServletResponse.SC_OK);

            PrintWriter wrt = resp.getWriter();
            wrt.println("<HTML>\n<HEAD><TITLE>Web Services</TITLE></HEAD>");
            wrt.println("<BODY>\n<H3>List of deployed services:</H3>");

            // return list of endpoints
            Handler serverHandler = server.getHandler();
            // The cast holds because onStartup set a ContextHandlerCollection as the server's
            // handler.
            ContextHandlerCollection ctxHandler  = (ContextHandlerCollection)serverHandler;
            for (Handler handler : ctxHandler.getHandlers()) {
                // Only statistics-wrapped web applications are listed, so the root
                // ServletContextHandler is skipped.
                if (handler instanceof StatisticsHandler) {
                    StatisticsHandler stats = (StatisticsHandler)handler;
                    if (stats.getHandler() instanceof WebAppContext) {
                        WebAppContext appCtx = (WebAppContext)stats.getHandler();
                        wrt.println("<P><B>" + appCtx.getDisplayName() + "</B><BR>Endpoint at ");

                        String url = req.getRequestURL().append(appCtx.getContextPath().substring(1)).toString();

                        ServletHandler servletHandler = appCtx.getServletHandler();
                        ServletHolder[]   servletHolder   = servletHandler.getServlets();
                        ServletMapping[]  servletMappings = servletHandler.getServletMappings();

                        // scan for JAX-WS servlets:
                        for (ServletHolder holder : servletHolder) {
                            // A servlet counts as a web service endpoint only when its class name
                            // starts with this package prefix; other servlets are not listed.
                            if (holder.getClassName().startsWith("com.sun.xml.ws.transport.http.servlet")) {
                                // potential JAX-WS service: get servlet name & search servlet mapping paths
                                String name = holder.getName();
                                for (ServletMapping mapping : servletMappings) {
                                    if (mapping.getServletName().equals(name)) {
                                        // we have the mapping(s) providing JAX-WS access
                                        // => format HTML entry for each
                                        for (String path : mapping.getPathSpecs()) {
                                            String endpoint = url + path;

                                            wrt.println("<A HREF=\"" + endpoint + "\">" + endpoint + "</A>");
                                        }
                                    }
                                }
                            }
                        }

                        wrt.println("</P><TABLE border=\"1\"><COL width=\"20%\"><COL width=\"12%\"><COL width=\"20%\"><COL width=\"12%\"><COL width=\"20%\"><COL width=\"12%\">");

                        // getStatsOnMs gives the time since statistics collection began, so
                        // subtracting it from the current time gives the moment counting started.
                        Date startAt = new Date(System.currentTimeMillis() - stats.getStatsOnMs());
                        wrt.println("<TR><TD>Start at</TD><TD colspan=\"5\">" + startAt.toString() + "</TD></TR>");
                        wrt.println("<TR><TD>Requests:</TD><TD>" + stats.getRequests() + "</TD><TD>Server errors:</TD><TD>" 
                                    + stats.getResponses5xx() + "</TD><td>Client errors:</TD><TD>" + stats.getResponses4xx() + "</TD></TR>");
                        // Request times are the values reported by the StatisticsHandler for this
                        // application since statistics began.
                        wrt.println("<TR><TD>Total duration:</TD><TD>" + stats.getRequestTimeTotal() + "</TD><TD>Max duration:</TD><TD>"
                                    + stats.getRequestTimeMax() + "</TD><TD>Mean duration:</TD><TD>" + stats.getRequestTimeMean() + "</TD></TR>\n</TABLE>");
                    }
                }
            }

            wrt.println("</BODY>\n</HTML>");

        }


        @Override
        protected void doTrace(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
            // TRACE requests are refused with 403 instead of HttpServlet's default behaviour of
            // echoing the request back.
            resp.setStatus(HttpServletResponse.SC_FORBIDDEN);
        }
    }

}
